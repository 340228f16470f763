/*
 * Binds the views of an ActionFragment layout to its fields, sends taps on the floating image to
 * setIvFloatShow, and undoes both in unbind. The constructor runs on the UI thread with the
 * inflated root. Each required lookup fails if its id is missing or has the wrong type, and the
 * error names the field. The target field also records whether the binding is live, so a second
 * unbind throws.
 */
package com.aldarel.apps.cxyh.core.fragment.orderfragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m7.imkfsdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActionFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the click listener set on it; the other views need nothing
     * more than their fragment fields cleared.
     */
    public View ivFloatShowView;
    public ActionFragment target;

    @UiThread
    public ActionFragment_ViewBinding(final ActionFragment target, View view) {
        this.target = target;
        target.mContentView = Utils.findRequiredViewAsType(view, R.id.content_view, "field 'mContentView'", RelativeLayout.class);
        target.mLlBack = Utils.findRequiredViewAsType(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'mWebView'", WebView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(view, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        // Looked up once as a plain View so the same reference can be cast into the field and can
        // also take the click listener.
        View floatShowView = Utils.findRequiredView(view, R.id.iv_float_show, "field 'mIvFloatShow' and method 'setIvFloatShow'");
        target.mIvFloatShow = Utils.castView(floatShowView, R.id.iv_float_show, "field 'mIvFloatShow'", ImageView.class);
        this.ivFloatShowView = floatShowView;
        // DebouncingOnClickListener filters out rapid repeat taps, so a burst of taps does not
        // call setIvFloatShow once per tap.
        floatShowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.setIvFloatShow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call hit the exception above.
        this.target = null;
        target.mContentView = null;
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mWebView = null;
        target.mLayoutTitle = null;
        target.mSrlRefresh = null;
        target.mIvFloatShow = null;
        // Removing the listener drops the anonymous class's reference to the fragment captured as
        // target.
        this.ivFloatShowView.setOnClickListener(null);
        this.ivFloatShowView = null;
    }
}
