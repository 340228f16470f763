/*
 * Binds the invite-cash withdrawal screen's views into InviteCashActivity and routes clicks back
 * to it. The constructor looks up five text views by id and writes them into the activity's
 * fields. It then attaches debouncing click listeners to three views, and all three call the
 * single target.onViewClicked, which must tell them apart by view id. unbind reverses this and may
 * run only once per binding; a second call throws.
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

/**
 * 邀请金提现 binding
 */

public class InviteCashActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value here marks the binding as already cleared.
     */
    public InviteCashActivity target;
    public View mBtnFirst;
    public View mBtnSecond;
    public View mBtnBack;

    @UiThread
    public InviteCashActivity_ViewBinding(final InviteCashActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the layout lacks the id or the view has
        // another type, so layout ids and activity fields must change together.
        target.mTvAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'mTvAlipayName'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvCashHint = Utils.findRequiredViewAsType(source, R.id.tv_cash_hint, "field 'mTvCashHint'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mTvWithDrawHint = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_hint, "field 'mTvWithDrawHint'", TextView.class);
        mBtnFirst = Utils.findRequiredView(source, R.id.btn_first, "method 'onViewClicked'");
        mBtnFirst.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        // Stored in the second-button field but found by the withdraw id, so onViewClicked sees
        // R.id.tv_withdraw for this view.
        mBtnSecond = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
        mBtnSecond.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        mBtnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        mBtnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteCashActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAlipayName = null;
        target.mTvMoney = null;
        target.mTvCashHint = null;
        target.tvTitle = null;
        target.mTvWithDrawHint = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes, which capture target.
        mBtnFirst.setOnClickListener(null);
        mBtnFirst = null;
        mBtnSecond.setOnClickListener(null);
        mBtnSecond = null;
        mBtnBack.setOnClickListener(null);
        mBtnBack = null;
    }
}
