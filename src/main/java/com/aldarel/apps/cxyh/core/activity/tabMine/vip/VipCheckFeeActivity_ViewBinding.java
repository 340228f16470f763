/*
 * Wires VipCheckFeeActivity to its layout. The constructor looks up each required view and stores
 * it in the activity's fields, attaches listeners that pass clicks and the check box state on to
 * the activity, and reads a set of colors into int fields. The eight View fields here keep the
 * views that carry listeners, including two that have no activity field, so that unbind can detach
 * them. unbind may run at most once; it nulls the activity's view fields, removes every listener
 * added here and drops the reference to the activity.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

public class VipCheckFeeActivity_ViewBinding implements Unbinder {
    public VipCheckFeeActivity target;
    /**
     * Each of these holds a view that a listener was set on. They exist only so unbind can call
     * setOnClickListener(null) or setOnCheckedChangeListener(null) on those same objects.
     */
    public View flCardYearView;
    public View flCardMonthView;
    public View btnCheckView;
    public View btnTimesPayView;
    public View tvPayView;
    public View ivVipExplainView;
    public View llBottomView;
    public View btn2View;

    /**
     * Must run on the UI thread with the inflated activity view as source. Any lookup whose id is
     * missing throws, and the description string names the field or method in that error, so a
     * layout without one of these ids fails at bind time rather than later.
     */
    @UiThread
    public VipCheckFeeActivity_ViewBinding(final VipCheckFeeActivity target, View source) {
        this.target = target;

        // Reused as a scratch variable for each view that needs both a field and a listener.
        View view;
        target.mTvExtension = Utils.findRequiredViewAsType(source, R.id.tv_extension, "field 'mTvExtension'", TextView.class);
        target.mTvCardYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_year_title, "field 'mTvCardYearTitle'", TextView.class);
        target.mIvLeftCard1 = Utils.findRequiredViewAsType(source, R.id.iv_left_card_1, "field 'mIvLeftCard1'", ImageView.class);
        target.mIvRightCard1 = Utils.findRequiredViewAsType(source, R.id.iv_right_card_1, "field 'mIvRightCard1'", ImageView.class);
        target.mTvMoneyYear = Utils.findRequiredViewAsType(source, R.id.tv_money_year, "field 'mTvMoneyYear'", TextView.class);
        target.mTvYearBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_year_base_price, "field 'mTvYearBasePrice'", TextView.class);
        target.mTvYearBotBg = Utils.findRequiredViewAsType(source, R.id.tv_year_bot_bg, "field 'mTvYearBotBg'", TextView.class);
        target.mTvMonthBotBg = Utils.findRequiredViewAsType(source, R.id.tv_month_bot_bg, "field 'mTvMonthBotBg'", TextView.class);
        target.mRlCardYearBg = Utils.findRequiredViewAsType(source, R.id.rl_card_year_bg, "field 'mRlCardYearBg'", RelativeLayout.class);
        target.mTvFlagYear = Utils.findRequiredViewAsType(source, R.id.tv_flag_year, "field 'mTvFlagYear'", TextView.class);
        // The year card is found untyped first so the same object can be cast into the FrameLayout
        // field and also receive the click listener. castView throws if the view is not a
        // FrameLayout.
        view = Utils.findRequiredView(source, R.id.fl_card_year, "field 'mFlCardYear' and method 'onViewClick'");
        target.mFlCardYear = Utils.castView(view, R.id.fl_card_year, "field 'mFlCardYear'", FrameLayout.class);
        flCardYearView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click through such
        // a listener has not yet been released, so a quick double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvCardMonthTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_month_title, "field 'mTvCardMonthTitle'", TextView.class);
        target.mIvLeftCard2 = Utils.findRequiredViewAsType(source, R.id.iv_left_card_2, "field 'mIvLeftCard2'", ImageView.class);
        target.mIvRightCard2 = Utils.findRequiredViewAsType(source, R.id.iv_right_card_2, "field 'mIvRightCard2'", ImageView.class);
        target.mTvMoneyMonth = Utils.findRequiredViewAsType(source, R.id.tv_money_month, "field 'mTvMoneyMonth'", TextView.class);
        target.mTvMonthAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_all_price, "field 'mTvMonthAllPrice'", TextView.class);
        target.mRlCardMonthBg = Utils.findRequiredViewAsType(source, R.id.rl_card_month_bg, "field 'mRlCardMonthBg'", RelativeLayout.class);
        target.mTvFlagMonth = Utils.findRequiredViewAsType(source, R.id.tv_flag_month, "field 'mTvFlagMonth'", TextView.class);
        // The month card goes to the same onViewClick handler as the year card, so that handler
        // must tell them apart by the View it receives.
        view = Utils.findRequiredView(source, R.id.fl_card_month, "field 'mFlCardMonth' and method 'onViewClick'");
        target.mFlCardMonth = Utils.castView(view, R.id.fl_card_month, "field 'mFlCardMonth'", FrameLayout.class);
        flCardMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
        target.mLlMileage = Utils.findRequiredViewAsType(source, R.id.ll_mileage, "field 'mLlMileage'", LinearLayout.class);
        // Only the new checked state is passed to the activity, not the button. The cast to
        // CompoundButton is what gives access to setOnCheckedChangeListener.
        view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onCheckedChanged'");
        target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
        btnCheckView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(isChecked);
            }
        });
        // Unlike the two cards, the times-pay button, pay text, explain icon, bottom bar and btn2
        // all go to onViewClicked, which also receives the clicked View.
        view = Utils.findRequiredView(source, R.id.btn_times_pay, "field 'mBtnTimesPay' and method 'onViewClicked'");
        target.mBtnTimesPay = Utils.castView(view, R.id.btn_times_pay, "field 'mBtnTimesPay'", TextView.class);
        btnTimesPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vip_explain, "field 'mIvVipExplain' and method 'onViewClicked'");
        target.mIvVipExplain = Utils.castView(view, R.id.iv_vip_explain, "field 'mIvVipExplain'", ImageView.class);
        ivVipExplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_bottom and btn2 are looked up only to attach a listener. The activity has no field
        // for them, so the View fields here are their only stored reference.
        view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
        llBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "method 'onViewClicked'");
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Colors are read once from the source view's context and stored as ints, so they reflect
        // the resources at bind time. ContextCompat.getColor also covers older API levels.
        Context context = source.getContext();
        target.mWhite = ContextCompat.getColor(context, R.color.white);
        target.mBrown712 = ContextCompat.getColor(context, R.color.brown712);
        target.mBrown732 = ContextCompat.getColor(context, R.color.brown732);
        target.mBrown8c6 = ContextCompat.getColor(context, R.color.brown8c6);
        target.mBrownD09 = ContextCompat.getColor(context, R.color.brownD09);
        target.mYelB98 = ContextCompat.getColor(context, R.color.yelB98);
        target.mBrown6e2 = ContextCompat.getColor(context, R.color.brown6e2);
        target.mGray6e6 = ContextCompat.getColor(context, R.color.gray6e6);
        target.mBlack = ContextCompat.getColor(context, R.color.black);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second call throw
        // IllegalStateException instead of touching an already released activity.
        VipCheckFeeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every view field set in the constructor, so the activity no longer holds its
        // views after unbinding.
        target.mTvExtension = null;
        target.mTvCardYearTitle = null;
        target.mIvLeftCard1 = null;
        target.mIvRightCard1 = null;
        target.mTvMoneyYear = null;
        target.mTvYearBasePrice = null;
        target.mTvYearBotBg = null;
        target.mTvMonthBotBg = null;
        target.mRlCardYearBg = null;
        target.mTvFlagYear = null;
        target.mFlCardYear = null;
        target.mTvCardMonthTitle = null;
        target.mIvLeftCard2 = null;
        target.mIvRightCard2 = null;
        target.mTvMoneyMonth = null;
        target.mTvMonthAllPrice = null;
        target.mRlCardMonthBg = null;
        target.mTvFlagMonth = null;
        target.mFlCardMonth = null;
        target.mTvExplain = null;
        target.mRecycler = null;
        target.mLlMileage = null;
        target.mBtnCheck = null;
        target.mBtnTimesPay = null;
        target.mTvPay = null;
        target.mIvVipExplain = null;
        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable. The holder fields are then nulled as well.
        flCardYearView.setOnClickListener(null);
        flCardYearView = null;
        flCardMonthView.setOnClickListener(null);
        flCardMonthView = null;
        ((CompoundButton) btnCheckView).setOnCheckedChangeListener(null);
        btnCheckView = null;
        btnTimesPayView.setOnClickListener(null);
        btnTimesPayView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        ivVipExplainView.setOnClickListener(null);
        ivVipExplainView = null;
        llBottomView.setOnClickListener(null);
        llBottomView = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
    }
}
