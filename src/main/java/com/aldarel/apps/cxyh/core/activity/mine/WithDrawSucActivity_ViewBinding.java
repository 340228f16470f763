/*
 * Binds WithDrawSucActivity's title and connects the confirm button to onViewClicked and the back
 * icon to llBack, both through debouncing listeners. Only the title is stored on the target. The
 * two clickable views are held here so unbind can remove their listeners before clearing the
 * target; after that, another unbind throws.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

/**
 * Describe:提现成功
 */

public class WithDrawSucActivity_ViewBinding<T extends WithDrawSucActivity> implements Unbinder {
    public T target;
    public View viewConfirm;
    public View viewBack;

    @UiThread
    public WithDrawSucActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Confirm has no field in the target; onViewClicked is called without the view because
        // that method takes no argument.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'llBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;

        // Each listener captured target, so removing it lets the activity be released.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
