/*
 * Connects a MyCouponsOldActivity to its layout. The constructor finds the title, list and
 * empty-state views in source, stores them in the activity's fields, and sends clicks on the back
 * view to onViewClicked. unbind clears those fields and the click listener, and throws if it is
 * called again.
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

public class MyCouponsOldActivity_ViewBinding implements Unbinder {
  public MyCouponsOldActivity target;

  public View viewBack;

  @UiThread
  public MyCouponsOldActivity_ViewBinding(final MyCouponsOldActivity target, View source) {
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
    // Kept so unbind can detach the listener, since the activity holds no field for the back view.
    viewBack = view;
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
    MyCouponsOldActivity target = this.target;
    // this.target is cleared on the first call, so any repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycler = null;
    target.mIvNoData = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
