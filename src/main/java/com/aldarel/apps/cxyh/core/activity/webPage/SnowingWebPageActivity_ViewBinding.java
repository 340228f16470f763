/*
 * Binds SnowingWebPageActivity's layout. The constructor assigns the web view, title, content
 * container and progress bar to the activity, and routes clicks on the back area to back().
 * unbind() clears those fields, detaches the listener, and throws if called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.webPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class SnowingWebPageActivity_ViewBinding<T extends SnowingWebPageActivity> implements Unbinder {
  public T target;

  public View viewBack;

  @UiThread
  public SnowingWebPageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webSnowing = Utils.findRequiredViewAsType(source, R.id.web_snowing, "field 'webSnowing'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'mContentView'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
    // The back area is looked up only for its click. viewBack holds it so unbind() can clear the
    // listener, which otherwise keeps target reachable.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewBack = view;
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
    // Target is null only after a previous unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webSnowing = null;
    target.tvTitle = null;
    target.mContentView = null;
    target.mProgress = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
