/*
 * Connects DiscoverDetailActivity to its layout. The constructor assigns the title, article title,
 * time and WebView fields on the target from source and routes taps on tv_back to target.back
 * through a debouncing listener. Unbind nulls those four fields, detaches the listener and clears
 * target, after which a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscoverDetailActivity_ViewBinding<T extends DiscoverDetailActivity> implements Unbinder {
  public T target;

  public View backView;

  @UiThread
  public DiscoverDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDisCoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_discover_title, "field 'tvDisCoverTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The WebView must be bound before the activity's initData runs, since that method reads its
    // settings right away.
    target.webDisCover = Utils.findRequiredViewAsType(source, R.id.web_discover, "field 'webDisCover'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.tvDisCoverTitle = null;
    target.tvTime = null;
    target.webDisCover = null;

    // Detaching the listener first keeps the view from calling back into a released activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
