/*
 * Binds ActionActivity's back container, title, PDF-save image, web view, progress bar, content
 * layout and title layout by looking up ids from the com.m7.imkfsdk resources. One lookup of the
 * save image serves both as a typed field and as the source of clicks. Those clicks reach
 * ActionActivity.save through a debouncing listener. unbind nulls every bound field, removes the
 * save click listener and drops its own reference to the activity. A second unbind call throws
 * IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.webPage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m7.imkfsdk.R;

public class ActionActivity_ViewBinding implements Unbinder {
  public ActionActivity target;

  public View pdfSaveView;

  @UiThread
  public ActionActivity_ViewBinding(final ActionActivity target, View source) {
    this.target = target;

    View view;
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing view says
    // which binding required it.
    view = Utils.findRequiredView(source, R.id.iv_pdf_save, "field 'mIvPdfSave' and method 'save'");
    // castView checks that the view found above is an ImageView before it is stored on the
    // activity.
    target.mIvPdfSave = Utils.castView(view, R.id.iv_pdf_save, "field 'mIvPdfSave'", ImageView.class);
    // Held separately because unbind nulls mIvPdfSave but still needs the view to detach its click
    // listener.
    pdfSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionActivity target = this.target;
    // Because target is cleared below, calling unbind twice fails here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mIvPdfSave = null;
    target.mWebView = null;
    target.mProgress = null;
    target.mContentView = null;
    target.mLayoutTitle = null;

    // Runs after the activity's fields are cleared, using this binding's own reference to the save
    // view.
    pdfSaveView.setOnClickListener(null);
    pdfSaveView = null;
  }
}
