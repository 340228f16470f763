/*
 * Connects VipCheckShiftUpActivity to its layout with the Butter Knife library. The constructor
 * finds each required view by id, stores it in the activity's field, and adds click listeners that
 * call onViewClicked, plus a check listener that calls onCheckedChanged. Each view that gets a
 * listener is also kept in a field here, so unbind can remove the listener. unbind clears the
 * target and every stored view and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipCheckShiftUpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public VipCheckShiftUpActivity target;

    /**
     * Views that carry listeners, kept only so unbind can detach them. back_view and btn_copy have
     * no field in the activity and are held only here.
     */
    public View viewCarefree;
    public View viewCheck;
    public View viewBack;
    public View viewCopy;
    public View viewPay;
    public View viewSelMileage;

    @UiThread
    public VipCheckShiftUpActivity_ViewBinding(final VipCheckShiftUpActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws if the id is missing or the view has another type, and the quoted
        // field name goes into that message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'mTvTitleTop'", TextView.class);
        target.mTvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'mTvTitleDetail'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvBaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_base_money, "field 'mTvBaseMoney'", TextView.class);
        target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'mTvHint2'", TextView.class);
        target.mTvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'mTvHint3'", TextView.class);
        target.mTvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'mTvVipDate'", TextView.class);
        target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
        // Looked up once and then cast, so the same view fills the field and gets the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_sel_mileage, "field 'mTvSelMileage' and method 'onViewClicked'");
        target.mTvSelMileage = Utils.castView(view, R.id.tv_sel_mileage, "field 'mTvSelMileage'", TextView.class);
        viewSelMileage = view;
        // The debouncing listener drops rapid repeat clicks before the activity's own interval
        // check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlSelMileage = Utils.findRequiredViewAsType(source, R.id.ll_sel_mileage, "field 'mLlSelMileage'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onCheckedChanged'");
        target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
        viewCheck = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_carefree, "field 'mBtnCarefree' and method 'onViewClicked'");
        target.mBtnCarefree = Utils.castView(view, R.id.btn_carefree, "field 'mBtnCarefree'", TextView.class);
        viewCarefree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvStep1Title = Utils.findRequiredViewAsType(source, R.id.tv_step1_title, "field 'mTvStep1Title'", TextView.class);
        target.mTvStep1InputHint = Utils.findRequiredViewAsType(source, R.id.tv_step1_input_hint, "field 'mTvStep1InputHint'", TextView.class);
        target.mTvCompanyHint = Utils.findRequiredViewAsType(source, R.id.tv_company_hint, "field 'mTvCompanyHint'", TextView.class);
        target.mLlCompanyCopy = Utils.findRequiredViewAsType(source, R.id.ll_company_copy, "field 'mLlCompanyCopy'", ConstraintLayout.class);
        // back_view and btn_copy are bound for clicks only; onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The color is read once, at bind time, from the layout's context.
        target.mBlack1c1 = ContextCompat.getColor(source.getContext(), R.color.color15);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call finds target null and throws instead of clearing twice.
        VipCheckShiftUpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, so any later unbind fails at the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mTvTitleTop = null;
        target.mTvTitleDetail = null;
        target.mTvMoney = null;
        target.mTvBaseMoney = null;
        target.mTvHint2 = null;
        target.mTvHint3 = null;
        target.mTvVipDate = null;
        target.mTvExplain = null;
        target.mTvSelMileage = null;
        target.mLlSelMileage = null;
        target.mBtnCheck = null;
        target.mBtnCarefree = null;
        target.mTvPay = null;
        target.mTvStep1Title = null;
        target.mTvStep1InputHint = null;
        target.mTvCompanyHint = null;
        target.mLlCompanyCopy = null;

        // Removing the listeners, which capture the activity, keeps these views from holding it
        // after unbind.
        viewSelMileage.setOnClickListener(null);
        viewSelMileage = null;
        ((CompoundButton) viewCheck).setOnCheckedChangeListener(null);
        viewCheck = null;
        viewCarefree.setOnClickListener(null);
        viewCarefree = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
    }
}
