/*
 * Connects MyCarSchemeActivity to its layout: it stores the title view in mTvTitle and routes
 * clicks on the back view to onViewClicked through ButterKnife's debouncing listener. unbind
 * clears the field and the listener and may run once; a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class MyCarSchemeActivity_ViewBinding<T extends MyCarSchemeActivity> implements Unbinder {
  public T target;

  public View backView;

  @UiThread
  public MyCarSchemeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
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

    // The listener is removed before the reference is dropped so the view no longer holds the
    // activity through the listener's captured target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
