/*
 * Wires FinanceServiceActivity's fields to its layout views and routes clicks on the back,
 * type-select and submit views to onViewClicked through ButterKnife's DebouncingOnClickListener.
 * The three clickable views are also kept in fields here, so unbind can remove their listeners,
 * while the other fields are only looked up and cast. unbind clears everything, and a second call
 * throws IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinanceServiceActivity_ViewBinding<T extends FinanceServiceActivity> implements Unbinder {
    public T target;

    /**
     * Kept only so unbind can detach the listener set in the constructor.
     */
    public View viewLlBack;

    public View viewTvBtnComments;

    public View viewTvSelect;

    @UiThread
    public FinanceServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView lets the error message name both the field and the
        // click method when the id is missing; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        viewLlBack = view;
        // A debouncing listener ignores clicks that arrive before an earlier click from any such
        // listener has been handled on the main thread. The activity's own interval check still
        // runs after that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onViewClicked'");
        target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
        viewTvSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'mEtComments'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_comments, "field 'mTvBtnComments' and method 'onViewClicked'");
        target.mTvBtnComments = Utils.castView(view, R.id.tv_btn_comments, "field 'mTvBtnComments'", TextView.class);
        viewTvBtnComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvSelect = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mEtComments = null;
        target.mTvBtnComments = null;

        // Listeners are removed before the view references are dropped, so these views no longer
        // call into the unbound activity.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvSelect.setOnClickListener(null);
        viewTvSelect = null;
        viewTvBtnComments.setOnClickListener(null);
        viewTvBtnComments = null;

        this.target = null;
    }
}
