/*
 * Connects VipCheckFeeCompanyActivity to its layout. The constructor looks up each view by id
 * under source, stores it in the activity's fields, and attaches listeners. Clicks go to
 * target.onViewClicked and check changes go to target.onCheckedChanged. The six View fields keep
 * the views that carry a listener so that unbind can detach them. Construction must finish before
 * the activity reads its fields, and unbind works once; a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

public class VipCheckFeeCompanyActivity_ViewBinding implements Unbinder {
    public VipCheckFeeCompanyActivity target;
    /**
     * These are the views that carry a listener, kept so unbind can clear it. backView is the only
     * one not also stored in an activity field.
     */
    public View carefreeView;
    public View checkView;
    public View explainView;
    public View backView;
    public View infoCopyView;
    public View payView;

    /**
     * Runs on the main thread, and every id below must be inside source. Each findRequired call
     * throws if its id is missing or the view has another type, so a layout that drops or retypes
     * a view fails here rather than later with a null field. The quoted description string is used
     * only in that error message.
     */
    @UiThread
    public VipCheckFeeCompanyActivity_ViewBinding(final VipCheckFeeCompanyActivity target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAllTopHint = Utils.findRequiredViewAsType(source, R.id.tv_all_top_hint, "field 'mTvAllTopHint'", TextView.class);
        target.mTvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'mTvFlag1'", TextView.class);
        target.mCbWyAll = Utils.findRequiredViewAsType(source, R.id.cb_wy_all, "field 'mCbWyAll'", CheckBox.class);
        target.mTvWyAll = Utils.findRequiredViewAsType(source, R.id.tv_wy_all, "field 'mTvWyAll'", TextView.class);
        target.mTvAllBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_all_base_price, "field 'mTvAllBasePrice'", TextView.class);
        target.mTvTtGold = Utils.findRequiredViewAsType(source, R.id.tv_tt_gold, "field 'mTvTtGold'", TextView.class);
        target.mClCardAll = Utils.findRequiredViewAsType(source, R.id.cl_card_all, "field 'mClCardAll'", ConstraintLayout.class);
        target.mTvWyExplain = Utils.findRequiredViewAsType(source, R.id.tv_wy_explain, "field 'mTvWyExplain'", TextView.class);
        target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
        // For a view that is both a field and a click target, the raw view is fetched once. It is
        // then cast for the field, saved in explainView and given the listener, so all three refer
        // to the same object.
        View view = Utils.findRequiredView(source, R.id.iv_vip_explain, "field 'mIvVipExplain' and method 'onViewClicked'");
        target.mIvVipExplain = Utils.castView(view, R.id.iv_vip_explain, "field 'mIvVipExplain'", ImageView.class);
        this.explainView = view;
        // The debouncing listener suppresses a burst of repeated clicks. Every click target here
        // calls the same onViewClicked, so the activity must branch on the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvStep1Hint = Utils.findRequiredViewAsType(source, R.id.tv_step_1_hint, "field 'mTvStep1Hint'", TextView.class);
        target.mTvStep1Title = Utils.findRequiredViewAsType(source, R.id.tv_step_1_title, "field 'mTvStep1Title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_info_copy, "field 'mTvInfoCopy' and method 'onViewClicked'");
        target.mTvInfoCopy = Utils.castView(view, R.id.tv_info_copy, "field 'mTvInfoCopy'", TextView.class);
        this.infoCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvStep1AccountName = Utils.findRequiredViewAsType(source, R.id.tv_step_1_account_name, "field 'mTvStep1AccountName'", TextView.class);
        target.mTvStep1BankName = Utils.findRequiredViewAsType(source, R.id.tv_step_1_bank_name, "field 'mTvStep1BankName'", TextView.class);
        target.mTvStep1AccountCode = Utils.findRequiredViewAsType(source, R.id.tv_step_1_account_code, "field 'mTvStep1AccountCode'", TextView.class);
        target.mTvStep1InputHint = Utils.findRequiredViewAsType(source, R.id.tv_step_1_input_hint, "field 'mTvStep1InputHint'", TextView.class);
        target.mTvStep2Hint = Utils.findRequiredViewAsType(source, R.id.tv_step_2_hint, "field 'mTvStep2Hint'", TextView.class);
        target.mTvStep2Title = Utils.findRequiredViewAsType(source, R.id.tv_step_2_title, "field 'mTvStep2Title'", TextView.class);
        target.mTvCompanyHint = Utils.findRequiredViewAsType(source, R.id.tv_company_hint, "field 'mTvCompanyHint'", TextView.class);
        target.mSlScroll = Utils.findRequiredViewAsType(source, R.id.sl_scroll, "field 'mSlScroll'", ScrollView.class);
        // btn_check gets a plain check-change listener with no debouncing, and only the boolean
        // reaches the activity. Android also fires it when code calls setChecked with a new state,
        // so setting the box from the activity re-enters onCheckedChanged.
        view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onCheckedChanged'");
        target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
        this.checkView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChanged(checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_carefree, "field 'mBtnCarefree' and method 'onViewClicked'");
        target.mBtnCarefree = Utils.castView(view, R.id.btn_carefree, "field 'mBtnCarefree'", TextView.class);
        this.carefreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        this.payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFlPay = Utils.findRequiredViewAsType(source, R.id.fl_pay, "field 'mFlPay'", LinearLayout.class);
        target.mLlCompanyCopy = Utils.findRequiredViewAsType(source, R.id.ll_company_copy, "field 'mLlCompanyCopy'", ConstraintLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
        target.mLlMileage = Utils.findRequiredViewAsType(source, R.id.ll_mileage, "field 'mLlMileage'", LinearLayout.class);
        // iv_back is bound for its click only: no activity field receives it, so the castView step
        // is skipped because no type is needed.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local lets the method null the field first and still clear the
        // activity's references. A null field means unbind already ran, so a second call throws
        // IllegalStateException.
        VipCheckFeeCompanyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field the constructor set on the activity is nulled so the activity does not keep
        // views after unbinding. A binding added to the constructor needs a matching line here.
        target.mTvTitle = null;
        target.mTvAllTopHint = null;
        target.mTvFlag1 = null;
        target.mCbWyAll = null;
        target.mTvWyAll = null;
        target.mTvAllBasePrice = null;
        target.mTvTtGold = null;
        target.mClCardAll = null;
        target.mTvWyExplain = null;
        target.mTvExplain = null;
        target.mIvVipExplain = null;
        target.mTvStep1Hint = null;
        target.mTvStep1Title = null;
        target.mTvInfoCopy = null;
        target.mTvStep1AccountName = null;
        target.mTvStep1BankName = null;
        target.mTvStep1AccountCode = null;
        target.mTvStep1InputHint = null;
        target.mTvStep2Hint = null;
        target.mTvStep2Title = null;
        target.mTvCompanyHint = null;
        target.mSlScroll = null;
        target.mBtnCheck = null;
        target.mBtnCarefree = null;
        target.mTvPay = null;
        target.mFlPay = null;
        target.mLlCompanyCopy = null;
        target.mRecycler = null;
        target.mLlMileage = null;
        // Each listener is removed before its stored view is dropped, because the anonymous
        // listeners capture target and would keep the activity reachable through the view.
        // checkView is typed as View, so it is cast back to CompoundButton to reach
        // setOnCheckedChangeListener.
        this.explainView.setOnClickListener(null);
        this.explainView = null;
        this.infoCopyView.setOnClickListener(null);
        this.infoCopyView = null;
        ((CompoundButton) this.checkView).setOnCheckedChangeListener(null);
        this.checkView = null;
        this.carefreeView.setOnClickListener(null);
        this.carefreeView = null;
        this.payView.setOnClickListener(null);
        this.payView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
