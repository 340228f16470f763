/*
 * Butter Knife binding for DisDetailActivity. The constructor looks up seven views by id and
 * assigns them to the activity's fields. It attaches debouncing click listeners that send taps on
 * the thumbs, comment and share views to onViewClicked, and unbind reverses all of this.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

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

public class DisDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  public DisDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  public View thumbsView;
  public View commentView;
  public View shareView;

  @UiThread
  public DisDetailActivity_ViewBinding(DisDetailActivity target, View source) {
    this.target = target;

    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mLlBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'mLlBot'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", RelativeLayout.class);
    // The thumbs view is both a field and a click source, so it is looked up once and then cast to
    // ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_thumbs, "field 'mIvThumbs' and method 'onViewClicked'");
    target.mIvThumbs = Utils.castView(view, R.id.iv_thumbs, "field 'mIvThumbs'", ImageView.class);
    thumbsView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, on top of the interval check
    // inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onViewClicked'");
    shareView = view;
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
    DisDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled here, which is why activity callbacks null-check views such as mProgress
    // and mIvThumbs.
    target.mLlBack = null;
    target.mLlBot = null;
    target.mTvTitle = null;
    target.mWebView = null;
    target.mProgress = null;
    target.mContentView = null;
    target.mIvThumbs = null;

    thumbsView.setOnClickListener(null);
    thumbsView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
