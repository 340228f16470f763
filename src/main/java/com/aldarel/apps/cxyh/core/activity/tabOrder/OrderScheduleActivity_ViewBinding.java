/*
 * Binds OrderScheduleActivity's title, list and no-data views from its inflated layout by id. It
 * also routes clicks on the back view to onViewClicked through a debouncing listener. unbind
 * clears those fields and removes the listener again.
 */
package com.aldarel.apps.cxyh.core.activity.tabOrder;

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

public class OrderScheduleActivity_ViewBinding implements Unbinder {
  public OrderScheduleActivity target;

  public View backView;

  @UiThread
  public OrderScheduleActivity_ViewBinding(final OrderScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", RelativeLayout.class);
    // The back view only carries a click handler, so it is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener after the activity's fields are cleared.
    backView = view;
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
    OrderScheduleActivity target = this.target;
    // A second unbind finds target already null and fails instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycler = null;
    target.mIvNoData = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
