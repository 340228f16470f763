/*
 * Wires MyCouponsOldActivity to its layout, filling mTvTitle, mRecycler and mIvNoData and routing
 * debounced back-button clicks to onViewClicked. unbind may run once per binding; it nulls the
 * three fields, detaches the back listener and drops the target, and a repeated call throws
 * IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class MyCouponsOldActivity_ViewBinding<T extends MyCouponsOldActivity> implements Unbinder {
  public T target;

  public View backView;

  @UiThread
  public MyCouponsOldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or holds a different view type, so a
    // successful binding leaves none of these fields null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.mIvNoData, "field 'mIvNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mRecycler = null;
    target.mIvNoData = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
