/*
 * Binds VipPreSchemeRenewActivity's view fields to layout ids through ButterKnife's Utils lookups
 * and sends clicks to the activity's handlers, and unbind undoes all of it. The constructor
 * assigns the activity's fields and also keeps each clickable view in a field of its own, so
 * unbind can later remove that view's listener. Clicks go to three handlers: onBindClick for the
 * mileage text, back, rule and pay; setCheck for the P checkbox and check_all; and setRlContainer
 * for the C checkbox and the C container. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipPreSchemeRenewActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind; that null is how a repeated unbind is detected.
     */
    public VipPreSchemeRenewActivity target;
    /**
     * Clickable views kept only so unbind can remove their listeners; each is non-null from the
     * end of the constructor until unbind.
     */
    public View carMileageView;
    public View wyYearAllPCheckView;
    public View wyYearAllCCheckView;
    public View renewContainerCView;
    public View backView;
    public View ruleView;
    public View payView;
    public View checkAllView;

    @UiThread
    public VipPreSchemeRenewActivity_ViewBinding(final VipPreSchemeRenewActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
        target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", TextView.class);
        // findRequiredView throws if source lacks the id, so the layout must contain every id
        // looked up here; the quoted string names the field and method for that error message, and
        // castView then checks the view's type.
        View view = Utils.findRequiredView(source, R.id.tv_car_mileage, "field 'mTvCarMileage' and method 'onBindClick'");
        target.mTvCarMileage = Utils.castView(view, R.id.tv_car_mileage, "field 'mTvCarMileage'", TextView.class);
        carMileageView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a quick
        // double tap reaches onBindClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.mTvEquityYearDateP = Utils.findRequiredViewAsType(source, R.id.tv_equity_year_date_p, "field 'mTvEquityYearDateP'", TextView.class);
        target.mTvWyYearAllP = Utils.findRequiredViewAsType(source, R.id.tv_wy_year_all_p, "field 'mTvWyYearAllP'", TextView.class);
        target.mTvAllBasePrice1P = Utils.findRequiredViewAsType(source, R.id.tv_all_base_price1_p, "field 'mTvAllBasePrice1P'", TextView.class);
        target.mTvYearTtGoldP = Utils.findRequiredViewAsType(source, R.id.tv_year_tt_gold_p, "field 'mTvYearTtGoldP'", TextView.class);
        target.mTvYearTtGoldHintP = Utils.findRequiredViewAsType(source, R.id.tv_year_tt_gold_hint_p, "field 'mTvYearTtGoldHintP'", TextView.class);
        // This checkbox and check_all both call setCheck, so that handler receives two different
        // views.
        view = Utils.findRequiredView(source, R.id.cb_wy_year_all_p, "field 'mCbWyYearAllP' and method 'setCheck'");
        target.mCbWyYearAllP = Utils.castView(view, R.id.cb_wy_year_all_p, "field 'mCbWyYearAllP'", CheckBox.class);
        wyYearAllPCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
        target.mRlContainerP = Utils.findRequiredViewAsType(source, R.id.rl_container_p, "field 'mRlContainerP'", RelativeLayout.class);

        // Tapping either the C checkbox or the C container reaches setRlContainer, so both share
        // one code path in the activity.
        view = Utils.findRequiredView(source, R.id.cb_wy_year_all_c, "field 'mCbWyYearAllC' and method 'setRlContainer'");
        target.mCbWyYearAllC = Utils.castView(view, R.id.cb_wy_year_all_c, "field 'mCbWyYearAllC'", CheckBox.class);
        wyYearAllCCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setRlContainer(v);
            }
        });
        target.mTvWyYearAllC = Utils.findRequiredViewAsType(source, R.id.tv_wy_year_all_c, "field 'mTvWyYearAllC'", TextView.class);
        target.mTvAllBasePrice1C = Utils.findRequiredViewAsType(source, R.id.tv_all_base_price1_c, "field 'mTvAllBasePrice1C'", TextView.class);
        target.mTvYearTtGoldC = Utils.findRequiredViewAsType(source, R.id.tv_year_tt_gold_c, "field 'mTvYearTtGoldC'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_container_c, "field 'mRlContainerC' and method 'setRlContainer'");
        target.mRlContainerC = Utils.castView(view, R.id.rl_container_c, "field 'mRlContainerC'", RelativeLayout.class);
        renewContainerCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setRlContainer(v);
            }
        });

        // back, rule and pay have no field on the activity and get only a listener; together with
        // the mileage text, four different views reach onBindClick.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBindClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule, "method 'onBindClick'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay, "method 'onBindClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_all, "method 'setCheck'");
        checkAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCheck(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before any clearing, so a second unbind fails
        // the null check and throws instead of clearing again.
        VipPreSchemeRenewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references into the view tree it was bound to.
        target.mTvTitle = null;
        target.mTvCarType = null;
        target.mTvCarPrice = null;
        target.mTvCarMileage = null;
        target.mTvEquityYearDateP = null;
        target.mTvWyYearAllP = null;
        target.mTvAllBasePrice1P = null;
        target.mTvYearTtGoldP = null;
        target.mTvYearTtGoldHintP = null;
        target.mCbWyYearAllP = null;
        target.mRlContainerP = null;
        target.mCbWyYearAllC = null;
        target.mTvWyYearAllC = null;
        target.mTvAllBasePrice1C = null;
        target.mTvYearTtGoldC = null;
        target.mRlContainerC = null;

        // Each anonymous listener captures the target, so removing the listeners stops the views
        // from holding the activity.
        carMileageView.setOnClickListener(null);
        carMileageView = null;
        wyYearAllPCheckView.setOnClickListener(null);
        wyYearAllPCheckView = null;
        wyYearAllCCheckView.setOnClickListener(null);
        wyYearAllCCheckView = null;
        renewContainerCView.setOnClickListener(null);
        renewContainerCView = null;
        backView.setOnClickListener(null);
        backView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        payView.setOnClickListener(null);
        payView = null;
        checkAllView.setOnClickListener(null);
        checkAllView = null;
    }
}
