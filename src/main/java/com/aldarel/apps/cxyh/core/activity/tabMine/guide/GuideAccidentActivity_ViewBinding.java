/*
 * Sets the accident guide activity's title and list fields from the given view. unbind clears
 * them, detaches the back icon's listener and throws if called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.guide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

/**
 * GuideAccidentActivity 的视图绑定，返回按钮点击调用 back()
 */
public class GuideAccidentActivity_ViewBinding implements Unbinder {
    public GuideAccidentActivity target;
    /**
     * Kept so unbind can remove the click listener added below.
     */
    public View backView;

    @UiThread
    public GuideAccidentActivity_ViewBinding(GuideAccidentActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvGuide = Utils.findRequiredViewAsType(source, R.id.rv_guide, "field 'rvGuide'", RecyclerView.class);
        // Looked up as a plain View, since only its click is used; the lookup throws if the layout
        // lacks the id.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        // The debouncing listener ignores clicks that come right after one it has just handled, so
        // a quick double tap calls back once.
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
        GuideAccidentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the exception above.
        this.target = null;
        target.tvTitle = null;
        target.rvGuide = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
