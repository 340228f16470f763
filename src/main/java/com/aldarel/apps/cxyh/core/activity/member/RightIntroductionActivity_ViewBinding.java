/*
 * Connects RightIntroductionActivity to its layout. The constructor looks up the title text and
 * the web view by id, stores them in the activity's fields, and makes the cancel view call back()
 * when tapped. unbind reverses all of this and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class RightIntroductionActivity_ViewBinding<T extends RightIntroductionActivity> implements Unbinder {
  public T target;

  public View backView;

  @UiThread
  public RightIntroductionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webInstruction = Utils.findRequiredViewAsType(source, R.id.web_instruction, "field 'webInstruction'", WebView.class);
    // If the layout lacks this id the lookup fails, and the quoted text names the binding in the
    // error.
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'back'");
    backView = view;
    // Taps go through a debouncing listener before reaching target.back().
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
    // A second unbind fails here instead of clearing the fields of an activity that is already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.webInstruction = null;

    // Removing the listener drops the anonymous class that holds the target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }

}
