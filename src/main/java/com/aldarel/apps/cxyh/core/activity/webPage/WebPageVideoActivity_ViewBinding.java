/*
 * Binds the video activity's WebView, title text, content container, full-screen frame, progress
 * bar and title bar by view id, failing at bind time if any is missing. It also wires the back
 * button's click to target.back(). unbind() nulls the fields and detaches the click listener, and
 * may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.webPage;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m7.imkfsdk.R;

public class WebPageVideoActivity_ViewBinding implements Unbinder {
  public WebPageVideoActivity target;

  /**
   * Kept so unbind() can remove the click listener it attached.
   */
  public View backView;

  @UiThread
  public WebPageVideoActivity_ViewBinding(final WebPageVideoActivity target, View source) {
    this.target = target;

    View view;
    target.webSnowing = Utils.findRequiredViewAsType(source, R.id.web_snowing, "field 'webSnowing'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTitle'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'mLayout'", FrameLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    backView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so rapid taps call back() once.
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
    WebPageVideoActivity target = this.target;
    // A second unbind() throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webSnowing = null;
    target.tvTitle = null;
    target.mContentView = null;
    target.mLayout = null;
    target.mProgress = null;
    target.mLayoutTitle = null;

    // Clearing the listener drops the anonymous class's reference to the activity held by the
    // view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
