/*
 * Connects ActionActivity's view fields to the layout views by id; ButterKnife's required-view
 * lookup fails when an id is missing or the view has the wrong type, and unbind reverses the
 * binding.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActionActivity_ViewBinding<T extends ActionActivity> implements Unbinder {
    /**
     * Held until unbind, after which null marks the bindings as cleared.
     */
    public T target;

    @UiThread
    public ActionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    }

    /**
     * Nulls every bound field and then the target, so a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlBack = null;
        target.mTvTitle = null;
        target.mWebView = null;
        target.mProgress = null;
        target.mContentView = null;
        target.mLayoutTitle = null;

        this.target = null;
    }
}
