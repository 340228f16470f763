/*
 * Connects PayTimesActivity to its layout. The constructor finds each view by id and stores it in
 * the activity's fields. The rules link, the pay-advance button and the back button are routed to
 * onViewClicked, and the three radio buttons to onRadioCheck. It also resolves the blue colour the
 * activity reads in initData. The views that carry listeners are kept here so that unbind can
 * detach them and then clear every field it set.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayTimesActivity_ViewBinding implements Unbinder {
    public PayTimesActivity target;
    public View exView;
    public View rbOneView;
    public View rbTwoView;
    public View rbThreeView;
    public View payAdvanceView;
    public View backView;

    @UiThread
    public PayTimesActivity_ViewBinding(PayTimesActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A single lookup serves both the tvEx field and the click listener. castView checks that
        // the view found is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_ex, "field 'tvEx' and method 'onViewClicked'");
        target.tvEx = Utils.castView(view, R.id.tv_ex, "field 'tvEx'", TextView.class);
        exView = view;
        // The debouncing listener drops clicks that arrive in immediate succession, on top of the
        // interval check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'mTvCardTitle'", TextView.class);
        target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_one, "field 'mRbOne' and method 'onRadioCheck'");
        target.mRbOne = Utils.castView(view, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
        rbOneView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_two, "field 'mRbTwo' and method 'onRadioCheck'");
        target.mRbTwo = Utils.castView(view, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
        rbTwoView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_three, "field 'mRbThree' and method 'onRadioCheck'");
        target.mRbThree = Utils.castView(view, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
        rbThreeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        // The group is only stored; tab changes are seen through each button's own listener.
        target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_advance, "field 'mTvPayAdvance' and method 'onViewClicked'");
        target.mTvPayAdvance = Utils.castView(view, R.id.tv_pay_advance, "field 'mTvPayAdvance'", TextView.class);
        payAdvanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'mLlBot'", LinearLayout.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The colour is resolved from the source view's context at bind time, before initData uses
        // it for the rules text.
        target.mBlue = ContextCompat.getColor(source.getContext(), R.color.color_40A7E6);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayTimesActivity target = this.target;
        // A second unbind throws because target is already null, and the view references it would
        // need are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvEx = null;
        target.mTvCardTitle = null;
        target.mTvPayMoney = null;
        target.mRbOne = null;
        target.mRbTwo = null;
        target.mRbThree = null;
        target.mRgGroup = null;
        target.mRecycler = null;
        target.mTvPayAdvance = null;
        target.mLlBot = null;
        target.mRlNoData = null;

        exView.setOnClickListener(null);
        exView = null;
        ((CompoundButton) rbOneView).setOnCheckedChangeListener(null);
        rbOneView = null;
        ((CompoundButton) rbTwoView).setOnCheckedChangeListener(null);
        rbTwoView = null;
        ((CompoundButton) rbThreeView).setOnCheckedChangeListener(null);
        rbThreeView = null;
        payAdvanceView.setOnClickListener(null);
        payAdvanceView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
