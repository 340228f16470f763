/*
 * Sets the guide detail activity's title and WebView fields from the given view. unbind clears
 * them, removes the back icon's listener and throws on a second call.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.guide;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

/**
 * GuideDetailActivity 的视图绑定，返回按钮点击调用 back()
 */
public class GuideDetailActivity_ViewBinding implements Unbinder {
    public GuideDetailActivity target;
    /**
     * Kept so unbind can detach the click listener.
     */
    public View backView;

    @UiThread
    public GuideDetailActivity_ViewBinding(GuideDetailActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each required lookup throws if the layout lacks the id or holds a view of another class.
        target.webGuideDetail = Utils.findRequiredViewAsType(source, R.id.web_guide_detail, "field 'webGuideDetail'", WebView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        // Debounced, so a click right after one just handled is ignored.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeat unbind meets the check above.
        this.target = null;
        target.tvTitle = null;
        target.webGuideDetail = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
