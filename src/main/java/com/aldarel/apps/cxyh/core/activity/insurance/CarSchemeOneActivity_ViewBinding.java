/*
 * Binds CarSchemeOneActivity's views by id and forwards their events to it. The constructor looks
 * up each required view in source and stores it in the activity's fields. It attaches click
 * listeners that call onViewClicked and check-change listeners that call onRadioCheck. The
 * listened views are also kept here so that unbind can detach those listeners, clear the
 * activity's fields and drop the target; a second unbind throws.
 */
package com.aldarel.apps.cxyh.core.activity.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class CarSchemeOneActivity_ViewBinding<T extends CarSchemeOneActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    public T target;
    /**
     * These references are kept only so unbind can remove the listeners set on these views.
     */
    public View viewTvType;
    public View viewRbTrue;
    public View viewRbFalse;
    public View viewTvSelCity;
    public View viewLlBack;
    public View viewSubmit;

    @UiThread
    public CarSchemeOneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView raises an error naming the quoted field and method when the id is
        // absent from source, so a layout that drops an id stops binding here.
        View view = Utils.findRequiredView(source, R.id.tv_sel, "field 'mTvType' and method 'onViewClicked'");
        target.mTvType = Utils.castView(view, R.id.tv_sel, "field 'mTvType'", TextView.class);
        viewTvType = view;
        // Butterknife's DebouncingOnClickListener drops rapid repeat clicks, and onViewClicked
        // applies its own Util.checkClickInterval gate on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtCardCode = Utils.findRequiredViewAsType(source, R.id.et_car_code, "field 'mEtCardCode'", CleanableEditText.class);
        // Both radio buttons forward to the same onRadioCheck and pass the button itself, which is
        // how the activity tells them apart; the listener fires on uncheck as well as check.
        view = Utils.findRequiredView(source, R.id.rb_true, "field 'mRbTrue' and method 'onRadioCheck'");
        target.mRbTrue = Utils.castView(view, R.id.rb_true, "field 'mRbTrue'", RadioButton.class);
        viewRbTrue = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onRadioCheck(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_false, "field 'mRbFalse' and method 'onRadioCheck'");
        target.mRbFalse = Utils.castView(view, R.id.rb_false, "field 'mRbFalse'", RadioButton.class);
        viewRbFalse = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onRadioCheck(button, isChecked);
            }
        });
        // The group is bound as a field only and gets no listener; choices arrive through the two
        // buttons.
        target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_sel_city, "field 'mTvSelCity' and method 'onViewClicked'");
        target.mTvSelCity = Utils.castView(view, R.id.tv_sel_city, "field 'mTvSelCity'", TextView.class);
        viewTvSelCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", CleanableEditText.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_submit has no field on the activity, only a listener, so its view is held here
        // purely for unbind.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewSubmit = view;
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
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields leaves the activity with no references to the bound views.
        target.mTvType = null;
        target.mEtCardCode = null;
        target.mRbTrue = null;
        target.mRbFalse = null;
        target.mRgGroup = null;
        target.mTvSelCity = null;
        target.mEtPhone = null;
        target.mLlBack = null;

        // Removing each listener drops the view's link to the anonymous listener, which itself
        // holds target.
        viewTvType.setOnClickListener(null);
        viewTvType = null;
        ((CompoundButton) viewRbTrue).setOnCheckedChangeListener(null);
        viewRbTrue = null;
        ((CompoundButton) viewRbFalse).setOnCheckedChangeListener(null);
        viewRbFalse = null;
        viewTvSelCity.setOnClickListener(null);
        viewTvSelCity = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        // Cleared last; any later unbind call throws.
        this.target = null;
    }
}
