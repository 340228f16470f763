/*
 * Connects MessageActivity to its layout. The constructor finds the title, the XRecyclerView list
 * and the empty-state layout by id and puts them into the activity's fields. It then wires the
 * cancel view to back(). unbind clears those fields and the listener, and a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  public T target;

  public View backView;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view with this id must be an XRecyclerView, otherwise the typed lookup fails.
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", XRecyclerView.class);
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'back'");
    backView = view;
    // Taps on the cancel view go through a debouncing listener before reaching target.back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rvMessage = null;
    target.llNoMessage = null;

    // Removing the listener drops the anonymous class that holds the target.
    backView.setOnClickListener(null);
    backView = null;

    // Setting target to null last makes the check at the top of unbind reject any later call.
    this.target = null;
  }

}
