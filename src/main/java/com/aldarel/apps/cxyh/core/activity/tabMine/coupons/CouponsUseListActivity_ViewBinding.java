/*
 * Binds a CouponsUseListActivity's title, list and no-data views from a source view, and sends
 * taps on the back view to its llBack method. The constructor stores each found view in a field of
 * the target. It also keeps the back view in backView so that unbind can detach its listener
 * later. unbind clears those fields and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class CouponsUseListActivity_ViewBinding implements Unbinder {
  public CouponsUseListActivity target;

  public View backView;

  @UiThread
  public CouponsUseListActivity_ViewBinding(final CouponsUseListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    // Kept in backView because unbind needs this same view to remove the click listener set below.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'llBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsUseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecycler = null;
    target.mIvNoData = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
