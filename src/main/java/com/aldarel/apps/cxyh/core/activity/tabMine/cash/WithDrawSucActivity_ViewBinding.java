/*
 * Binds WithDrawSucActivity's title view and hooks the confirm button to onViewClicked and the
 * back area to llBack through ButterKnife, removing both listeners on unbind.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class WithDrawSucActivity_ViewBinding implements Unbinder {
    public WithDrawSucActivity target;

    public View viewConfirm;
    public View viewBack;

    @UiThread
    public WithDrawSucActivity_ViewBinding(final WithDrawSucActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws when the id is missing, naming the bound method in its message,
        // so both clickable views must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_fragment_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        // The debouncing listener ignores taps that land while an earlier one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'llBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WithDrawSucActivity target = this.target;
        // A second unbind throws because target is already null; setting the listeners to null
        // stops both views from holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
