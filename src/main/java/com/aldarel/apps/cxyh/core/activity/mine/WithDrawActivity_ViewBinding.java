/*
 * Wires a WithDrawActivity's views and click handlers from its inflated layout, and later undoes
 * that wiring. The constructor looks up each required view by id and stores it in the matching
 * field of the target. For each clickable view it also keeps its own reference, so unbind can
 * detach the listener later. Five of the clickable views forward to target.onViewClicked with the
 * clicked view, so that method must tell them apart by view; the back icon calls target.llBack
 * instead. unbind works once after construction: it nulls the target's fields, clears every
 * listener it set, then drops the target.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

/**
 * Describe:提现
 */
public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public T target;
    /**
     * Clickable views are kept only so unbind can remove the listeners set on them: the add-bank,
     * bank-info, all-cash, cash-button, bank-action and back views, in that order.
     */
    public View viewAddBank;
    public View viewBankInfo;
    public View viewAllCash;
    public View viewBtnCash;
    public View viewBankAction;
    public View viewBack;

    /**
     * Runs on the UI thread, with source being the activity's root view. findRequiredView throws
     * if any id is absent from the layout, so the layout and these ids must stay in step.
     */
    @UiThread
    public WithDrawActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into the target field,
        // remembered for unbind and given a listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mTvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'mTvBalanceMoney'", TextView.class);
        target.mTvNoCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_no_cash_money, "field 'mTvNoCashMoney'", TextView.class);
        target.mTvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'mTvCashMoney'", TextView.class);
        // The description string is used only in the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'mTvAddBank' and method 'onViewClicked'");
        target.mTvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'mTvAddBank'", TextView.class);
        viewAddBank = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so rapid taps
        // do not run onViewClicked several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_bank_info, "field 'mLayoutBankInfo' and method 'onViewClicked'");
        target.mLayoutBankInfo = Utils.castView(view, R.id.layout_bank_info, "field 'mLayoutBankInfo'", RelativeLayout.class);
        viewBankInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_allCash, "field 'mTvAllCash' and method 'onViewClicked'");
        target.mTvAllCash = Utils.castView(view, R.id.tv_allCash, "field 'mTvAllCash'", TextView.class);
        viewAllCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCashRule = Utils.findRequiredViewAsType(source, R.id.tv_cash_rule, "field 'mTvCashRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btnCash, "field 'mTvBtnCash' and method 'onViewClicked'");
        target.mTvBtnCash = Utils.castView(view, R.id.tv_btnCash, "field 'mTvBtnCash'", TextView.class);
        viewBtnCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'mTvBankCode'", TextView.class);
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
        // action_bank has no field in the target; only its listener is bound, and it shares
        // onViewClicked with the other views.
        view = Utils.findRequiredView(source, R.id.action_bank, "method 'onViewClicked'");
        viewBankAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back icon calls llBack rather than onViewClicked.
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
        // A local copy, so the null check and the field clears use the same reference.
        T target = this.target;
        // A second unbind fails here, because the last step nulls this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the view fields lets the views be released once the activity is done with them;
        // code that uses them after unbind gets null.
        target.tvTitle = null;
        target.mTvBalanceMoney = null;
        target.mTvNoCashMoney = null;
        target.mTvCashMoney = null;
        target.mTvAddBank = null;
        target.mIvBankLogo = null;
        target.mTvBankName = null;
        target.mLayoutBankInfo = null;
        target.mTvAllCash = null;
        target.mTvCashRule = null;
        target.mTvBtnCash = null;
        target.mTvBankCode = null;
        target.mEtMoney = null;

        // Listeners are removed before the references are cleared. Each one captured target, so
        // leaving them set would keep the activity reachable from its views.
        viewAddBank.setOnClickListener(null);
        viewAddBank = null;
        viewBankInfo.setOnClickListener(null);
        viewBankInfo = null;
        viewAllCash.setOnClickListener(null);
        viewAllCash = null;
        viewBtnCash.setOnClickListener(null);
        viewBtnCash = null;
        viewBankAction.setOnClickListener(null);
        viewBankAction = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
