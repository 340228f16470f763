/*
 * Binds the shop activity's WebView, content container and progress bar by view id, failing at
 * bind time if any is missing. unbind() nulls them and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.webPage;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m7.imkfsdk.R;

public class WebPageShopActivity_ViewBinding implements Unbinder {
  public WebPageShopActivity target;

  @UiThread
  public WebPageShopActivity_ViewBinding(WebPageShopActivity target, View source) {
    this.target = target;

    target.webSnowing = Utils.findRequiredViewAsType(source, R.id.web_snowing, "field 'webSnowing'", WebView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPageShopActivity target = this.target;
    // A second unbind() throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webSnowing = null;
    target.mContentView = null;
    target.mProgress = null;
  }
}
