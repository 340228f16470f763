/*
 * Connects a VipPreSchemePersonalActivity to its inflated layout. The constructor finds each view
 * by resource ID under source, casts it to the expected widget type and stores it in the
 * activity's fields. It then routes taps on 23 of those views to one of three activity methods,
 * onBindClick, setCheck or onSelImg, passing the tapped View so the activity can tell them apart
 * by ID. Views that carry a listener are also kept in this object's own fields, because unbind
 * needs them to detach the listeners. unbind may run once: it nulls the activity's view fields,
 * removes every listener set here and drops its own references, so a second call throws
 * IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every binding
 * through unbind; the object only tracks views, it never inflates or replaces them.
 */
public class VipPreSchemePersonalActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, and a null here is how unbind detects a
     * repeated call. The click listeners do not read this field: they capture the constructor
     * parameter, so clearing this field alone would not stop them from reaching the activity.
     */
    public VipPreSchemePersonalActivity target;

    /**
     * One field per view that received a click listener, 23 in all, each matching a listener
     * attached in the constructor. unbind reads these to call setOnClickListener(null), so a new
     * listener added in the constructor needs a matching field and a matching cleanup line in
     * unbind, or it stays attached.
     */
    public View carMileageView;
    public View cbWyYearAllView;
    public View tvWyYearAllPreView;
    public View cbWyYearTimesView;
    public View tvWyYearTimesPreView;
    public View tvNoticeTimesHintView;
    public View tvNoticeTimesPriceYearHintView;
    public View cbWyDayAllView;
    public View tvWyDayAllPreView;
    public View tvNoticeTimesDay1HintView;
    public View tvNoticeTimesDay2HintView;
    public View cbWyDayTimesView;
    public View tvWyDayTimesPreView;
    public View tvNoticeTimesPriceDayHintView;
    public View ivAdd1View;
    public View ivAdd2View;
    public View ivAdd3View;
    public View ivClose1View;
    public View ivClose2View;
    public View ivClose3View;
    /**
     * The last three hold views bound only for clicks: the back icon, scheme row and buy button
     * have no field in the activity, so these references are the only place the binding keeps
     * them.
     */
    public View clickTarget1;
    public View clickTarget2;
    public View clickTarget3;

    /**
     * Must run on the main thread once source holds the inflated layout, and source must contain
     * every ID listed below. A missing ID or a view of the wrong class makes the ButterKnife
     * lookup throw IllegalStateException quoting the description string, and fields bound before
     * that point stay set on the activity.
     */
    @UiThread
    public VipPreSchemePersonalActivity_ViewBinding(final VipPreSchemePersonalActivity target, View source) {
        this.target = target;

        // Plain bindings: findRequiredViewAsType looks up and casts in one step, and these views
        // get no listener, so this class needs no field for them.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCarTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_type_title, "field 'mTvCarTypeTitle'", TextView.class);
        target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
        target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", TextView.class);
        // Views that are both a field and a click source are looked up once as a plain View, then
        // cast, so the same instance ends up in the activity field, in this class's field and
        // under the listener. For example, a tap on the mileage text calls onBindClick with this
        // view, whose getId() is R.id.tv_car_mileage.
        View carMileageTemp = Utils.findRequiredView(source, R.id.tv_car_mileage, "field 'mTvCarMileage' and method 'onBindClick'");
        // castView receives the ID and the field description only to build its error message if
        // the view is not a TextView.
        target.mTvCarMileage = Utils.castView(carMileageTemp, R.id.tv_car_mileage, "field 'mTvCarMileage'", TextView.class);
        carMileageView = carMileageTemp;
        // DebouncingOnClickListener forwards to doClick only when no other debounced click is
        // pending. In ButterKnife the enabled flag is shared by all such listeners and re-enabled
        // by a post to the main thread, so two quick taps on different bound views within one
        // frame deliver only the first.
        carMileageTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.mTvEquityYearDate = Utils.findRequiredViewAsType(source, R.id.tv_equity_year_date, "field 'mTvEquityYearDate'", TextView.class);
        target.mTvWyYearAll = Utils.findRequiredViewAsType(source, R.id.tv_wy_year_all, "field 'mTvWyYearAll'", TextView.class);
        target.mTvAllBasePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_all_base_price1, "field 'mTvAllBasePrice1'", TextView.class);
        target.mTvYearTtGold = Utils.findRequiredViewAsType(source, R.id.tv_year_tt_gold, "field 'mTvYearTtGold'", TextView.class);
        target.mTvYearTtGoldHint = Utils.findRequiredViewAsType(source, R.id.tv_year_tt_gold_hint, "field 'mTvYearTtGoldHint'", TextView.class);
        // From here through the day-times price hint, 13 views share setCheck: the year and day
        // checkboxes, their price labels and the notice hints. Because one method receives them
        // all, setCheck must branch on v.getId(). For a CheckBox the framework has already toggled
        // isChecked when setCheck runs, while a tap on a TextView label changes no state by
        // itself.
        View cbYearAllTemp = Utils.findRequiredView(source, R.id.cb_wy_year_all, "field 'mCbWyYearAll' and method 'setCheck'");
        target.mCbWyYearAll = Utils.castView(cbYearAllTemp, R.id.cb_wy_year_all, "field 'mCbWyYearAll'", CheckBox.class);
        cbWyYearAllView = cbYearAllTemp;
        cbYearAllTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        // The price label goes to the same setCheck as its checkbox, but v is the label, so any
        // state change must come from setCheck rather than from the tap.
        View tvYearAllPreTemp = Utils.findRequiredView(source, R.id.tv_wy_year_all_pre, "field 'mTvWyYearAllPre' and method 'setCheck'");
        target.mTvWyYearAllPre = Utils.castView(tvYearAllPreTemp, R.id.tv_wy_year_all_pre, "field 'mTvWyYearAllPre'", TextView.class);
        tvWyYearAllPreView = tvYearAllPreTemp;
        tvYearAllPreTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        View cbYearTimesTemp = Utils.findRequiredView(source, R.id.cb_wy_year_times, "field 'mCbWyYearTimes' and method 'setCheck'");
        target.mCbWyYearTimes = Utils.castView(cbYearTimesTemp, R.id.cb_wy_year_times, "field 'mCbWyYearTimes'", CheckBox.class);
        cbWyYearTimesView = cbYearTimesTemp;
        cbYearTimesTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        View tvYearTimesPreTemp = Utils.findRequiredView(source, R.id.tv_wy_year_times_pre, "field 'mTvWyYearTimesPre' and method 'setCheck'");
        target.mTvWyYearTimesPre = Utils.castView(tvYearTimesPreTemp, R.id.tv_wy_year_times_pre, "field 'mTvWyYearTimesPre'", TextView.class);
        tvWyYearTimesPreView = tvYearTimesPreTemp;
        tvYearTimesPreTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        // The notice icon is bound without a listener, so only its hint text next to it reacts to
        // taps.
        target.mIvNoticeTimes = Utils.findRequiredViewAsType(source, R.id.iv_notice_times, "field 'mIvNoticeTimes'", ImageView.class);
        View tvNoticeTimesHintTemp = Utils.findRequiredView(source, R.id.tv_notice_times_hint, "field 'mTvNoticeTimesHint' and method 'setCheck'");
        target.mTvNoticeTimesHint = Utils.castView(tvNoticeTimesHintTemp, R.id.tv_notice_times_hint, "field 'mTvNoticeTimesHint'", TextView.class);
        tvNoticeTimesHintView = tvNoticeTimesHintTemp;
        tvNoticeTimesHintTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        View tvNoticeTimesPriceYearHintTemp = Utils.findRequiredView(source, R.id.tv_notice_times_price_year_hint, "field 'mTvNoticeTimesPriceYearHint' and method 'setCheck'");
        target.mTvNoticeTimesPriceYearHint = Utils.castView(tvNoticeTimesPriceYearHintTemp, R.id.tv_notice_times_price_year_hint, "field 'mTvNoticeTimesPriceYearHint'", TextView.class);
        tvNoticeTimesPriceYearHintView = tvNoticeTimesPriceYearHintTemp;
        tvNoticeTimesPriceYearHintTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        // Containers and titles of the day scheme follow; none of them, the day arrow icon
        // included, is clickable through this binding.
        target.mRlContainer1 = Utils.findRequiredViewAsType(source, R.id.rl_container1, "field 'mRlContainer1'", RelativeLayout.class);
        target.mTvSchemeDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_scheme_day_title, "field 'mTvSchemeDayTitle'", TextView.class);
        target.mTvDayTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_day_title1, "field 'mTvDayTitle1'", TextView.class);
        target.mIvDayArrow = Utils.findRequiredViewAsType(source, R.id.iv_day_arrow, "field 'mIvDayArrow'", ImageView.class);
        target.mTvEquityDayDate = Utils.findRequiredViewAsType(source, R.id.tv_equity_day_date, "field 'mTvEquityDayDate'", TextView.class);
        target.mTvWyDayAll = Utils.findRequiredViewAsType(source, R.id.tv_wy_day_all, "field 'mTvWyDayAll'", TextView.class);
        target.mTvAllBasePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_all_base_price2, "field 'mTvAllBasePrice2'", TextView.class);
        target.mTvDayTtGold = Utils.findRequiredViewAsType(source, R.id.tv_day_tt_gold, "field 'mTvDayTtGold'", TextView.class);
        target.mTvDayMileageUse = Utils.findRequiredViewAsType(source, R.id.tv_day_mileage_use, "field 'mTvDayMileageUse'", TextView.class);
        // The field name drops the day part of the ID, so search for R.id.iv_notice_times_day_top,
        // not the field name, when tracing this view in the layout.
        target.mIvNoticeTimesTop = Utils.findRequiredViewAsType(source, R.id.iv_notice_times_day_top, "field 'mIvNoticeTimesTop'", ImageView.class);
        target.mTvNoticeTimesTopHint = Utils.findRequiredViewAsType(source, R.id.tv_notice_times_day_top_hint, "field 'mTvNoticeTimesTopHint'", TextView.class);
        View cbDayAllTemp = Utils.findRequiredView(source, R.id.cb_wy_day_all, "field 'mCbWyDayAll' and method 'setCheck'");
        target.mCbWyDayAll = Utils.castView(cbDayAllTemp, R.id.cb_wy_day_all, "field 'mCbWyDayAll'", CheckBox.class);
        cbWyDayAllView = cbDayAllTemp;
        cbDayAllTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        View tvDayAllPreTemp = Utils.findRequiredView(source, R.id.tv_wy_day_all_pre, "field 'mTvWyDayAllPre' and method 'setCheck'");
        target.mTvWyDayAllPre = Utils.castView(tvDayAllPreTemp, R.id.tv_wy_day_all_pre, "field 'mTvWyDayAllPre'", TextView.class);
        tvWyDayAllPreView = tvDayAllPreTemp;
        tvDayAllPreTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        // Day notice icons 1 and 2 are plain bindings, while the hint texts beside them are
        // clickable and go to setCheck.
        target.mIvNoticeTimesDay1 = Utils.findRequiredViewAsType(source, R.id.iv_notice_times_day1, "field 'mIvNoticeTimesDay1'", ImageView.class);
        View tvNoticeDay1HintTemp = Utils.findRequiredView(source, R.id.tv_notice_times_day1_hint, "field 'mTvNoticeTimesDay1Hint' and method 'setCheck'");
        target.mTvNoticeTimesDay1Hint = Utils.castView(tvNoticeDay1HintTemp, R.id.tv_notice_times_day1_hint, "field 'mTvNoticeTimesDay1Hint'", TextView.class);
        tvNoticeTimesDay1HintView = tvNoticeDay1HintTemp;
        tvNoticeDay1HintTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        target.mIvNoticeTimesDay2 = Utils.findRequiredViewAsType(source, R.id.iv_notice_times_day2, "field 'mIvNoticeTimesDay2'", ImageView.class);
        View tvNoticeDay2HintTemp = Utils.findRequiredView(source, R.id.tv_notice_times_day2_hint, "field 'mTvNoticeTimesDay2Hint' and method 'setCheck'");
        target.mTvNoticeTimesDay2Hint = Utils.castView(tvNoticeDay2HintTemp, R.id.tv_notice_times_day2_hint, "field 'mTvNoticeTimesDay2Hint'", TextView.class);
        tvNoticeTimesDay2HintView = tvNoticeDay2HintTemp;
        tvNoticeDay2HintTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        View cbDayTimesTemp = Utils.findRequiredView(source, R.id.cb_wy_day_times, "field 'mCbWyDayTimes' and method 'setCheck'");
        target.mCbWyDayTimes = Utils.castView(cbDayTimesTemp, R.id.cb_wy_day_times, "field 'mCbWyDayTimes'", CheckBox.class);
        cbWyDayTimesView = cbDayTimesTemp;
        cbDayTimesTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        View tvDayTimesPreTemp = Utils.findRequiredView(source, R.id.tv_wy_day_times_pre, "field 'mTvWyDayTimesPre' and method 'setCheck'");
        target.mTvWyDayTimesPre = Utils.castView(tvDayTimesPreTemp, R.id.tv_wy_day_times_pre, "field 'mTvWyDayTimesPre'", TextView.class);
        tvWyDayTimesPreView = tvDayTimesPreTemp;
        tvDayTimesPreTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        // Last of the setCheck views: the day section wires seven clickable views against six in
        // the year section, so setCheck's ID checks must cover all 13.
        View tvNoticePriceDayHintTemp = Utils.findRequiredView(source, R.id.tv_notice_times_price_day_hint, "field 'mTvNoticeTimesPriceDayHint' and method 'setCheck'");
        target.mTvNoticeTimesPriceDayHint = Utils.castView(tvNoticePriceDayHintTemp, R.id.tv_notice_times_price_day_hint, "field 'mTvNoticeTimesPriceDayHint'", TextView.class);
        tvNoticeTimesPriceDayHintView = tvNoticePriceDayHintTemp;
        tvNoticePriceDayHintTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        // The warranty section has three add icons and three close icons, and all six go to
        // onSelImg, which must tell add from close and slot 1, 2 or 3 apart by ID. For example, a
        // tap on the second close icon arrives with getId() equal to R.id.iv_close_2.
        target.mTvUploadWarrantyTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_warranty_title, "field 'mTvUploadWarrantyTitle'", TextView.class);
        View ivAdd1Temp = Utils.findRequiredView(source, R.id.iv_add_1, "field 'mIvAdd1' and method 'onSelImg'");
        target.mIvAdd1 = Utils.castView(ivAdd1Temp, R.id.iv_add_1, "field 'mIvAdd1'", ImageView.class);
        ivAdd1View = ivAdd1Temp;
        ivAdd1Temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelImg(v);
            }
        });
        View ivAdd2Temp = Utils.findRequiredView(source, R.id.iv_add_2, "field 'mIvAdd2' and method 'onSelImg'");
        target.mIvAdd2 = Utils.castView(ivAdd2Temp, R.id.iv_add_2, "field 'mIvAdd2'", ImageView.class);
        ivAdd2View = ivAdd2Temp;
        ivAdd2Temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelImg(v);
            }
        });
        View ivAdd3Temp = Utils.findRequiredView(source, R.id.iv_add_3, "field 'mIvAdd3' and method 'onSelImg'");
        target.mIvAdd3 = Utils.castView(ivAdd3Temp, R.id.iv_add_3, "field 'mIvAdd3'", ImageView.class);
        ivAdd3View = ivAdd3Temp;
        ivAdd3Temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelImg(v);
            }
        });
        // Close icons reuse onSelImg rather than a separate handler. Adding another slot means a
        // new pair of lookups here, two new fields, two cleanup pairs in unbind and new cases in
        // onSelImg.
        View ivClose1Temp = Utils.findRequiredView(source, R.id.iv_close_1, "field 'mIvClose1' and method 'onSelImg'");
        target.mIvClose1 = Utils.castView(ivClose1Temp, R.id.iv_close_1, "field 'mIvClose1'", ImageView.class);
        ivClose1View = ivClose1Temp;
        ivClose1Temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelImg(v);
            }
        });
        View ivClose2Temp = Utils.findRequiredView(source, R.id.iv_close_2, "field 'mIvClose2' and method 'onSelImg'");
        target.mIvClose2 = Utils.castView(ivClose2Temp, R.id.iv_close_2, "field 'mIvClose2'", ImageView.class);
        ivClose2View = ivClose2Temp;
        ivClose2Temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelImg(v);
            }
        });
        View ivClose3Temp = Utils.findRequiredView(source, R.id.iv_close_3, "field 'mIvClose3' and method 'onSelImg'");
        target.mIvClose3 = Utils.castView(ivClose3Temp, R.id.iv_close_3, "field 'mIvClose3'", ImageView.class);
        ivClose3View = ivClose3Temp;
        ivClose3Temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelImg(v);
            }
        });
        // ConstraintLayout Group views: a Group applies its visibility to the views it references,
        // so changing mGroupPrice or mGroupNoPrice affects all their member views at once.
        target.mGroupPrice = Utils.findRequiredViewAsType(source, R.id.groupPrice, "field 'mGroupPrice'", Group.class);
        target.mGroupNoPrice = Utils.findRequiredViewAsType(source, R.id.groupNoPrice, "field 'mGroupNoPrice'", Group.class);
        target.mRlContainer2 = Utils.findRequiredViewAsType(source, R.id.rl_container2, "field 'mRlContainer2'", RelativeLayout.class);
        target.mClDay = Utils.findRequiredViewAsType(source, R.id.cl_day, "field 'mClDay'", ConstraintLayout.class);
        // Bound only by method: the activity has no field for this view and reaches it only
        // through the View passed to onBindClick, alongside the mileage text wired earlier.
        clickTarget1 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBindClick'");
        clickTarget1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        clickTarget2 = Utils.findRequiredView(source, R.id.tv_scheme_row, "method 'onBindClick'");
        clickTarget2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        // The buy button shares onBindClick with the back icon, the scheme row and the mileage
        // text. Together with the shared debounce flag, a back tap followed by a buy tap within
        // one frame reaches only the back handling.
        clickTarget3 = Utils.findRequiredView(source, R.id.tv_btn_buy, "method 'onBindClick'");
        clickTarget3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
    }

    /**
     * Marked CallSuper, so a subclass that overrides unbind must still run this body. Once it
     * returns, the activity's bound view fields read null.
     */
    @Override
    @CallSuper
    public void unbind() {
        VipPreSchemePersonalActivity target = this.target;
        // A second call finds null here and throws, so a repeated unbind fails at once rather than
        // running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the cleanup, so if a later line throws, a retry is still
        // rejected by the check above.
        this.target = null;

        // Nulls all 48 view fields the constructor set on the activity, so activity code that
        // touches a view after unbind must check for null first.
        target.mTvTitle = null;
        target.mTvCarTypeTitle = null;
        target.mTvCarType = null;
        target.mTvCarPrice = null;
        target.mTvCarMileage = null;
        target.mTvEquityYearDate = null;
        target.mTvWyYearAll = null;
        target.mTvAllBasePrice1 = null;
        target.mTvYearTtGold = null;
        target.mTvYearTtGoldHint = null;
        target.mCbWyYearAll = null;
        target.mTvWyYearAllPre = null;
        target.mCbWyYearTimes = null;
        target.mTvWyYearTimesPre = null;
        target.mIvNoticeTimes = null;
        target.mTvNoticeTimesHint = null;
        target.mTvNoticeTimesPriceYearHint = null;
        target.mRlContainer1 = null;
        target.mTvSchemeDayTitle = null;
        target.mTvDayTitle1 = null;
        target.mIvDayArrow = null;
        target.mTvEquityDayDate = null;
        target.mTvWyDayAll = null;
        target.mTvAllBasePrice2 = null;
        target.mTvDayTtGold = null;
        target.mTvDayMileageUse = null;
        target.mIvNoticeTimesTop = null;
        target.mTvNoticeTimesTopHint = null;
        target.mCbWyDayAll = null;
        target.mTvWyDayAllPre = null;
        target.mIvNoticeTimesDay1 = null;
        target.mTvNoticeTimesDay1Hint = null;
        target.mIvNoticeTimesDay2 = null;
        target.mTvNoticeTimesDay2Hint = null;
        target.mCbWyDayTimes = null;
        target.mTvWyDayTimesPre = null;
        target.mTvNoticeTimesPriceDayHint = null;
        target.mTvUploadWarrantyTitle = null;
        target.mIvAdd1 = null;
        target.mIvAdd2 = null;
        target.mIvAdd3 = null;
        target.mIvClose1 = null;
        target.mIvClose2 = null;
        target.mIvClose3 = null;
        target.mGroupPrice = null;
        target.mGroupNoPrice = null;
        target.mRlContainer2 = null;
        target.mClDay = null;

        // Detaching matters beyond nulling fields: each anonymous listener holds the activity
        // captured from the constructor, so a view that outlives unbind would otherwise keep the
        // activity reachable and could still call its handlers. Each reference is dropped only
        // after its listener is removed, since that call needs the view.
        carMileageView.setOnClickListener(null);
        carMileageView = null;
        cbWyYearAllView.setOnClickListener(null);
        cbWyYearAllView = null;
        tvWyYearAllPreView.setOnClickListener(null);
        tvWyYearAllPreView = null;
        cbWyYearTimesView.setOnClickListener(null);
        cbWyYearTimesView = null;
        tvWyYearTimesPreView.setOnClickListener(null);
        tvWyYearTimesPreView = null;
        tvNoticeTimesHintView.setOnClickListener(null);
        tvNoticeTimesHintView = null;
        tvNoticeTimesPriceYearHintView.setOnClickListener(null);
        tvNoticeTimesPriceYearHintView = null;
        cbWyDayAllView.setOnClickListener(null);
        cbWyDayAllView = null;
        tvWyDayAllPreView.setOnClickListener(null);
        tvWyDayAllPreView = null;
        tvNoticeTimesDay1HintView.setOnClickListener(null);
        tvNoticeTimesDay1HintView = null;
        tvNoticeTimesDay2HintView.setOnClickListener(null);
        tvNoticeTimesDay2HintView = null;
        cbWyDayTimesView.setOnClickListener(null);
        cbWyDayTimesView = null;
        tvWyDayTimesPreView.setOnClickListener(null);
        tvWyDayTimesPreView = null;
        tvNoticeTimesPriceDayHintView.setOnClickListener(null);
        tvNoticeTimesPriceDayHintView = null;
        ivAdd1View.setOnClickListener(null);
        ivAdd1View = null;
        ivAdd2View.setOnClickListener(null);
        ivAdd2View = null;
        ivAdd3View.setOnClickListener(null);
        ivAdd3View = null;
        ivClose1View.setOnClickListener(null);
        ivClose1View = null;
        ivClose2View.setOnClickListener(null);
        ivClose2View = null;
        ivClose3View.setOnClickListener(null);
        ivClose3View = null;
        // The method-only views are released the same way; leaving one out would let a tap call
        // onBindClick on an activity whose view fields are already null.
        clickTarget1.setOnClickListener(null);
        clickTarget1 = null;
        clickTarget2.setOnClickListener(null);
        clickTarget2 = null;
        clickTarget3.setOnClickListener(null);
        clickTarget3 = null;
    }
}
