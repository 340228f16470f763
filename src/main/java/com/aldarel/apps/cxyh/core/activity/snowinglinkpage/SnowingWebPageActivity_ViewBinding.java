/*
 * Binds SnowingWebPageActivity's WebView and title fields from its layout and routes taps on the
 * back area to back(), following ButterKnife's Unbinder contract. unbind clears those fields,
 * detaches the click listener and drops the target, and it throws if called again.
 */
package com.aldarel.apps.cxyh.core.activity.snowinglinkpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class SnowingWebPageActivity_ViewBinding<T extends SnowingWebPageActivity> implements Unbinder {
    public T target;

    public View backView;

    @UiThread
    public SnowingWebPageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.webSnowing = Utils.findRequiredViewAsType(source, R.id.web_snowing, "field 'webSnowing'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back area has no field on the activity; it is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails fast on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.webSnowing = null;
        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
