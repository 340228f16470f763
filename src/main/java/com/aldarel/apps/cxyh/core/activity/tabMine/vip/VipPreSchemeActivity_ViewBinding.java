/*
 * Binds the views of a VIP scheme screen's layout into fields of the target activity, routes their
 * clicks into three handler methods, and undoes all of it in unbind. The constructor looks each
 * view up under the source root and casts it when a field is set. Each clickable view gets a
 * ButterKnife debouncing listener that passes the clicked view to setCheck, onSelImg or
 * onBindClick. Every view that has a listener is also kept in a field here so unbind can detach
 * it. The constructor must run once on the UI thread before use, and unbind exactly once
 * afterwards; a second unbind throws.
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

public class VipPreSchemeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null between construction and unbind, and unbind resets it to
     * null so a repeated call can be detected.
     */
    public VipPreSchemeActivity target;
    /**
     * These views received a click listener and are held so unbind can remove each one. Thirteen
     * go to setCheck, six to onSelImg and three to onBindClick.
     */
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
    public View backView;
    public View payView;
    public View schemeView;

    /**
     * An id missing from source, or a view of the wrong widget type, makes the matching Utils call
     * throw IllegalStateException that names the quoted field or method. Binding then fails at
     * construction rather than leaving a null field for later code to trip over.
     */
    @UiThread
    public VipPreSchemeActivity_ViewBinding(final VipPreSchemeActivity target, View source) {
        this.target = target;

        // Reused for every view that needs both a field and a listener. The untyped lookup result
        // is cast for the activity field, and that same instance is stored and wired, so the field
        // and the listener always refer to one view.
        View view;
        // Display-only views are found and cast in one step and get no listener, so unbind only
        // has to null their fields.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
                TextView.class);
        target.mTvCarTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_type_title, "field 'mTvCarTypeTitle'",
                TextView.class);
        target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'",
                TextView.class);
        target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'",
                TextView.class);
        target.mTvCarMileage = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage, "field 'mTvCarMileage'",
                TextView.class);
        target.mTvEquityYearDate = Utils.findRequiredViewAsType(source, R.id.tv_equity_year_date, "field 'mTvEquityYearDate'",
                TextView.class);
        target.mTvWyYearAll = Utils.findRequiredViewAsType(source, R.id.tv_wy_year_all, "field 'mTvWyYearAll'",
                TextView.class);
        target.mTvAllBasePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_all_base_price_1, "field 'mTvAllBasePrice1'",
                TextView.class);
        target.mTvYearTtGold = Utils.findRequiredViewAsType(source, R.id.tv_year_tt_gold, "field 'mTvYearTtGold'",
                TextView.class);
        target.mTvYearTtGoldHint = Utils.findRequiredViewAsType(source, R.id.tv_year_tt_gold_hint, "field 'mTvYearTtGoldHint'",
                TextView.class);
        // The description names both the field and the method, so a failed lookup reports both
        // uses of this id.
        view = Utils.findRequiredView(source, R.id.cb_wy_year_all, "field 'mCbWyYearAll' and method 'setCheck'");
        target.mCbWyYearAll = Utils.castView(view, R.id.cb_wy_year_all, "field 'mCbWyYearAll'",
                CheckBox.class);
        cbWyYearAllView = view;
        // The listener captures target, not this binding, and passes the clicked view. Thirteen
        // views share setCheck, so the activity must tell them apart from that argument alone. The
        // debouncing base drops a click that comes while an earlier debounced click's re-enable is
        // still pending on the main thread, even if the earlier click was on another bound view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        // This text view calls the same setCheck as the checkbox bound above; the handler receives
        // whichever of the two was clicked.
        view = Utils.findRequiredView(source, R.id.tv_wy_year_all_pre, "field 'mTvWyYearAllPre' and method 'setCheck'");
        target.mTvWyYearAllPre = Utils.castView(view, R.id.tv_wy_year_all_pre, "field 'mTvWyYearAllPre'",
                TextView.class);
        tvWyYearAllPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_wy_year_times, "field 'mCbWyYearTimes' and method 'setCheck'");
        target.mCbWyYearTimes = Utils.castView(view, R.id.cb_wy_year_times, "field 'mCbWyYearTimes'",
                CheckBox.class);
        cbWyYearTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wy_year_times_pre, "field 'mTvWyYearTimesPre' and method 'setCheck'");
        target.mTvWyYearTimesPre = Utils.castView(view, R.id.tv_wy_year_times_pre, "field 'mTvWyYearTimesPre'",
                TextView.class);
        tvWyYearTimesPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        // The image is bound as a field only, while the hint text bound next also forwards its
        // clicks to setCheck.
        target.mIvNoticeTimes = Utils.findRequiredViewAsType(source, R.id.iv_notice_times, "field 'mIvNoticeTimes'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_notice_times_hint, "field 'mTvNoticeTimesHint' and method 'setCheck'");
        target.mTvNoticeTimesHint = Utils.castView(view, R.id.tv_notice_times_hint, "field 'mTvNoticeTimesHint'",
                TextView.class);
        tvNoticeTimesHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        // Same pattern again: the castView result fills the field, the untyped view is kept for
        // unbind, and the click goes to setCheck.
        view = Utils.findRequiredView(source, R.id.tv_notice_times_price_year_hint, "field 'mTvNoticeTimesPriceYearHint' and method 'setCheck'");
        target.mTvNoticeTimesPriceYearHint = Utils.castView(view, R.id.tv_notice_times_price_year_hint, "field 'mTvNoticeTimesPriceYearHint'",
                TextView.class);
        tvNoticeTimesPriceYearHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        // From here to the day checkboxes, views are bound as fields only; none of them gets a
        // click handler.
        target.mRlContainer1 = Utils.findRequiredViewAsType(source, R.id.rl_container_1, "field 'mRlContainer1'",
                RelativeLayout.class);
        target.mTvSchemeDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_scheme_day_title, "field 'mTvSchemeDayTitle'",
                TextView.class);
        target.mTvDayTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_day_title_1, "field 'mTvDayTitle1'",
                TextView.class);
        target.mIvDayArrow = Utils.findRequiredViewAsType(source, R.id.iv_day_arrow, "field 'mIvDayArrow'",
                ImageView.class);
        target.mTvEquityDayDate = Utils.findRequiredViewAsType(source, R.id.tv_equity_day_date, "field 'mTvEquityDayDate'",
                TextView.class);
        target.mTvWyDayAll = Utils.findRequiredViewAsType(source, R.id.tv_wy_day_all, "field 'mTvWyDayAll'",
                TextView.class);
        target.mTvAllBasePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_all_base_price_2, "field 'mTvAllBasePrice2'",
                TextView.class);
        target.mTvDayTtGold = Utils.findRequiredViewAsType(source, R.id.tv_day_tt_gold, "field 'mTvDayTtGold'",
                TextView.class);
        target.mTvDayMileageUse = Utils.findRequiredViewAsType(source, R.id.tv_day_mileage_use, "field 'mTvDayMileageUse'",
                TextView.class);
        target.mIvNoticeTimesTop = Utils.findRequiredViewAsType(source, R.id.iv_notice_times_top, "field 'mIvNoticeTimesTop'",
                ImageView.class);
        target.mTvNoticeTimesTopHint = Utils.findRequiredViewAsType(source, R.id.tv_notice_times_top_hint, "field 'mTvNoticeTimesTopHint'",
                TextView.class);
        // The day-side checkbox and text bindings mirror the year-side ones above and use the same
        // setCheck entry point, so setCheck serves both halves of the screen.
        view = Utils.findRequiredView(source, R.id.cb_wy_day_all, "field 'mCbWyDayAll' and method 'setCheck'");
        target.mCbWyDayAll = Utils.castView(view, R.id.cb_wy_day_all, "field 'mCbWyDayAll'",
                CheckBox.class);
        cbWyDayAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wy_day_all_pre, "field 'mTvWyDayAllPre' and method 'setCheck'");
        target.mTvWyDayAllPre = Utils.castView(view, R.id.tv_wy_day_all_pre, "field 'mTvWyDayAllPre'",
                TextView.class);
        tvWyDayAllPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        target.mIvNoticeTimesDay1 = Utils.findRequiredViewAsType(source, R.id.iv_notice_times_day1, "field 'mIvNoticeTimesDay1'",
                ImageView.class);
        // Both day hint texts are clickable and forward to setCheck, while their images, bound
        // just before each, are fields only.
        view = Utils.findRequiredView(source, R.id.tv_notice_times_day1_hint, "field 'mTvNoticeTimesDay1Hint' and method 'setCheck'");
        target.mTvNoticeTimesDay1Hint = Utils.castView(view, R.id.tv_notice_times_day1_hint, "field 'mTvNoticeTimesDay1Hint'",
                TextView.class);
        tvNoticeTimesDay1HintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        target.mIvNoticeTimesDay2 = Utils.findRequiredViewAsType(source, R.id.iv_notice_times_day2, "field 'mIvNoticeTimesDay2'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_notice_times_day2_hint, "field 'mTvNoticeTimesDay2Hint' and method 'setCheck'");
        target.mTvNoticeTimesDay2Hint = Utils.castView(view, R.id.tv_notice_times_day2_hint, "field 'mTvNoticeTimesDay2Hint'",
                TextView.class);
        tvNoticeTimesDay2HintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_wy_day_times, "field 'mCbWyDayTimes' and method 'setCheck'");
        target.mCbWyDayTimes = Utils.castView(view, R.id.cb_wy_day_times, "field 'mCbWyDayTimes'",
                CheckBox.class);
        cbWyDayTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wy_day_times_pre, "field 'mTvWyDayTimesPre' and method 'setCheck'");
        target.mTvWyDayTimesPre = Utils.castView(view, R.id.tv_wy_day_times_pre, "field 'mTvWyDayTimesPre'",
                TextView.class);
        tvWyDayTimesPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_notice_times_price_day_hint, "field 'mTvNoticeTimesPriceDayHint' and method 'setCheck'");
        target.mTvNoticeTimesPriceDayHint = Utils.castView(view, R.id.tv_notice_times_price_day_hint, "field 'mTvNoticeTimesPriceDayHint'",
                TextView.class);
        tvNoticeTimesPriceDayHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCheck(p0);
            }
        });
        // A field only, with no listener.
        target.mTvUploadWarrantyTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_warranty_title, "field 'mTvUploadWarrantyTitle'",
                TextView.class);
        // The three add and three close image views all call onSelImg with the clicked view, so
        // the handler must distinguish six sources from the view alone.
        view = Utils.findRequiredView(source, R.id.iv_add_1, "field 'mIvAdd1' and method 'onSelImg'");
        target.mIvAdd1 = Utils.castView(view, R.id.iv_add_1, "field 'mIvAdd1'",
                ImageView.class);
        ivAdd1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelImg(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_2, "field 'mIvAdd2' and method 'onSelImg'");
        target.mIvAdd2 = Utils.castView(view, R.id.iv_add_2, "field 'mIvAdd2'",
                ImageView.class);
        ivAdd2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelImg(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_3, "field 'mIvAdd3' and method 'onSelImg'");
        target.mIvAdd3 = Utils.castView(view, R.id.iv_add_3, "field 'mIvAdd3'",
                ImageView.class);
        ivAdd3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelImg(p0);
            }
        });
        // Close views are bound like the add views; the only difference between them is the id, so
        // onSelImg decides what a click means.
        view = Utils.findRequiredView(source, R.id.iv_close_1, "field 'mIvClose1' and method 'onSelImg'");
        target.mIvClose1 = Utils.castView(view, R.id.iv_close_1, "field 'mIvClose1'",
                ImageView.class);
        ivClose1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelImg(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_2, "field 'mIvClose2' and method 'onSelImg'");
        target.mIvClose2 = Utils.castView(view, R.id.iv_close_2, "field 'mIvClose2'",
                ImageView.class);
        ivClose2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelImg(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_3, "field 'mIvClose3' and method 'onSelImg'");
        target.mIvClose3 = Utils.castView(view, R.id.iv_close_3, "field 'mIvClose3'",
                ImageView.class);
        ivClose3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelImg(p0);
            }
        });
        // Group is the ConstraintLayout helper whose visibility applies to the views it
        // references; both groups are bound without listeners.
        target.mGroupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'mGroupPrice'",
                Group.class);
        target.mGroupNoPrice = Utils.findRequiredViewAsType(source, R.id.group_no_price, "field 'mGroupNoPrice'",
                Group.class);
        target.mRlContainer2 = Utils.findRequiredViewAsType(source, R.id.rl_container_2, "field 'mRlContainer2'",
                RelativeLayout.class);
        // The field is filled from the view with id cl_bg_4, not from an id matching its name, so
        // searching the layout for the field's name will not find it.
        target.mClDay = Utils.findRequiredViewAsType(source, R.id.cl_bg_4, "field 'mClDay'",
                ConstraintLayout.class);
        // These three views have no field on the activity, only a listener, so the only references
        // kept to them are the fields here. All three share onBindClick and are told apart by the
        // view passed in.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBindClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onBindClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scheme_wy, "method 'onBindClick'");
        schemeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    /**
     * Clears every reference the constructor created: first the activity's view fields, then each
     * stored view's listener and the stored reference itself.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before nulling the field lets the rest of the method keep
        // using it while this.target already marks the binding as cleared.
        VipPreSchemeActivity target = this.target;
        if (target == null) {
            // Reaching this means unbind already ran; without the check, the listener views below,
            // already null, would be dereferenced.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its references to these views after unbind. Activity
        // code must not use these fields after this point.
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

        // Listeners are removed in the order they were installed. Each anonymous listener holds
        // the activity through the captured target, so a listener left in place would keep the
        // activity reachable from its view.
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
        // The six image views share onSelImg, so their listeners are cleared together.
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
        // The three onBindClick views come last, matching their order in the constructor.
        backView.setOnClickListener(null);
        backView = null;
        payView.setOnClickListener(null);
        payView = null;
        schemeView.setOnClickListener(null);
        schemeView = null;
    }
}
