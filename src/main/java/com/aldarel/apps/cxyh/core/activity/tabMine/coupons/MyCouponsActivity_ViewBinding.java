/*
 * Binds the coupon screen's title, list and empty-state views into a MyCouponsActivity, and sends
 * clicks on the back and history-coupons views to its onViewClicked handler. The constructor looks
 * up each view in the given source layout and writes it into the target's fields. unbind undoes
 * this once, clearing those fields and detaching both click listeners.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class MyCouponsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  public MyCouponsActivity target;

  public View viewBack;

  public View viewHistoryCoupons;

  @UiThread
  public MyCouponsActivity_ViewBinding(final MyCouponsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source,
        R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source,
        R.id.recycler_view, "field 'mRecycler'", XRecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source,
        R.id.rl_no_data, "field 'mIvNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source,
        R.id.ll_back, "method 'onViewClicked'");
    // The view is kept in a field so unbind can remove its listener later.
    viewBack = view;
    // Both views below call the same onViewClicked, so the activity must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_history_coupons, "method 'onViewClicked'");
    viewHistoryCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsActivity target = this.target;
    // A second unbind fails loudly, because this.target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycler = null;
    target.mIvNoData = null;

    // Listeners are removed from the stored views, since the activity's fields never referenced
    // these two views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHistoryCoupons.setOnClickListener(null);
    viewHistoryCoupons = null;
  }
}
