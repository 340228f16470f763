/*
 * Binds QueryListOldActivity's title and recycler fields from the layout and sends back-icon
 * clicks to onViewClicked. unbind clears the fields, detaches the listener and nulls target, so a
 * second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class QueryListOldActivity_ViewBinding<T extends QueryListOldActivity> implements Unbinder {
  public T target;

  public View backView;

  @UiThread
  public QueryListOldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The recycler in the layout must be an XRecyclerView, or this lookup throws.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept only so unbind can detach the click listener.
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
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mRecycler = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
