/*
 * Binds FinanceServiceActivity's views and clicks with ButterKnife helpers. The constructor looks
 * up each view in the given source and stores it in the activity's fields, and it routes clicks
 * from the back row, the type selector and the submit button to onViewClicked through debouncing
 * listeners. unbind reverses all of this and may run only once: a second call throws, because
 * target is already null.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m7.imkfsdk.R;

public class FinanceServiceActivity_ViewBinding implements Unbinder {
    public FinanceServiceActivity target;

    /**
     * These three views are kept so that unbind can still detach their click listeners after the
     * activity's fields are cleared.
     */
    public View viewBack;
    public View viewSelect;
    public View viewComments;

    @UiThread
    public FinanceServiceActivity_ViewBinding(final FinanceServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found under source, and the description names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout before it is stored in the
        // activity's field.
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onViewClicked'");
        target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
        viewSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'mEtComments'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_comments, "field 'mTvBtnComments' and method 'onViewClicked'");
        target.mTvBtnComments = Utils.castView(view, R.id.tv_btn_comments, "field 'mTvBtnComments'", TextView.class);
        viewComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanceServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call fails at the check above
        // instead of running again.
        this.target = null;

        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvSelect = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mEtComments = null;
        target.mTvBtnComments = null;

        // The listeners are removed so that these views no longer call back into the released
        // activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSelect.setOnClickListener(null);
        viewSelect = null;
        viewComments.setOnClickListener(null);
        viewComments = null;
    }
}
