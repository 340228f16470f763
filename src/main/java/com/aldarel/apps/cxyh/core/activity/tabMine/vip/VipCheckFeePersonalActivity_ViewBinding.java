/*
 * Connects VipCheckFeePersonalActivity to its layout in one constructor pass. Each id under source
 * is looked up, typed and stored in an activity field. Interactive views get listeners routed to
 * four activity methods: onCheckClicked for the two check containers, onSelClicked for the three
 * times options, onCheckedChanged for btn_check, and onViewClicked for pay, explain, back and
 * carefree. The ten View fields hold those interactive views so unbind can detach their listeners.
 * unbind reverses this work once and throws on a repeat call.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

public class VipCheckFeePersonalActivity_ViewBinding implements Unbinder {
    public VipCheckFeePersonalActivity target;
    public View carefreeView;
    public View checkView;
    public View explainView;
    public View backView;
    public View payView;
    /**
     * There is one field per times option. All three share onSelClicked, so the activity tells
     * them apart by the clicked view.
     */
    public View timesSel1View;
    public View timesSel2View;
    public View timesSel3View;
    public View checkContainer1View;
    public View checkContainer2View;

    /**
     * Runs on the main thread. An id missing from source, or a view of the wrong type, makes the
     * lookup throw at once, with the field named in the message.
     */
    @UiThread
    public VipCheckFeePersonalActivity_ViewBinding(final VipCheckFeePersonalActivity target, View source) {
        this.target = target;
        // A plain lookup like this one only fills a field. No listener is set, so the binding
        // keeps no reference for it.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvExtension = Utils.findRequiredViewAsType(source, R.id.tv_extension, "field 'mTvExtension'", TextView.class);
        // Field names and ids differ here: mTvStepTitle1 and mTvStepTitle2 are read from tv_flag1
        // and tv_flag2, so renaming either side must keep this mapping.
        target.mTvStepTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'mTvStepTitle1'", TextView.class);
        target.mTvStepTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'mTvStepTitle2'", TextView.class);
        target.mClCardAll = Utils.findRequiredViewAsType(source, R.id.cl_card_all, "field 'mClCardAll'", ConstraintLayout.class);
        target.mClCardTimes = Utils.findRequiredViewAsType(source, R.id.cl_card_times, "field 'mClCardTimes'", ConstraintLayout.class);
        target.mCbWyAll = Utils.findRequiredViewAsType(source, R.id.cb_wy_all, "field 'mCbWyAll'", CheckBox.class);
        // The container is stored as a plain View with no castView step, since the field needs no
        // narrower type. The same reference goes to the field, to checkContainer1View and to the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.v_check_container_1, "field 'mVCheckContainer1' and method 'onCheckClicked'");
        target.mVCheckContainer1 = view;
        this.checkContainer1View = view;
        // Both containers route debounced clicks to onCheckClicked, and the activity has to tell
        // v_check_container_1 from v_check_container_2 by the view it receives. The cb_wy
        // checkboxes themselves get no listener here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckClicked(v);
            }
        });
        target.mTvWyAll = Utils.findRequiredViewAsType(source, R.id.tv_wy_all, "field 'mTvWyAll'", TextView.class);
        target.mTvAllBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_all_base_price, "field 'mTvAllBasePrice'", TextView.class);
        target.mTvTtGold = Utils.findRequiredViewAsType(source, R.id.tv_tt_gold, "field 'mTvTtGold'", TextView.class);
        target.mTvTtGoldHint = Utils.findRequiredViewAsType(source, R.id.tv_tt_gold_hint, "field 'mTvTtGoldHint'", TextView.class);
        target.mCbWyTimes = Utils.findRequiredViewAsType(source, R.id.cb_wy_times, "field 'mCbWyTimes'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.v_check_container_2, "field 'mVCheckContainer2' and method 'onCheckClicked'");
        target.mVCheckContainer2 = view;
        this.checkContainer2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckClicked(v);
            }
        });
        target.mTvTimesTopHint = Utils.findRequiredViewAsType(source, R.id.tv_times_top_hint, "field 'mTvTimesTopHint'", TextView.class);
        target.mTvWyTimes = Utils.findRequiredViewAsType(source, R.id.tv_wy_times, "field 'mTvWyTimes'", TextView.class);
        target.mTvTimesBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_times_base_price, "field 'mTvTimesBasePrice'", TextView.class);
        target.mTvInsTtGold = Utils.findRequiredViewAsType(source, R.id.tv_ins_tt_gold, "field 'mTvInsTtGold'", TextView.class);
        // Each times option is fetched, cast to TextView and saved before its listener is set.
        // This is the same order used for every field that also has a handler.
        view = Utils.findRequiredView(source, R.id.tv_times_sel_1, "field 'mTvTimesSel1' and method 'onSelClicked'");
        target.mTvTimesSel1 = Utils.castView(view, R.id.tv_times_sel_1, "field 'mTvTimesSel1'", TextView.class);
        this.timesSel1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_times_sel_2, "field 'mTvTimesSel2' and method 'onSelClicked'");
        target.mTvTimesSel2 = Utils.castView(view, R.id.tv_times_sel_2, "field 'mTvTimesSel2'", TextView.class);
        this.timesSel2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_times_sel_3, "field 'mTvTimesSel3' and method 'onSelClicked'");
        target.mTvTimesSel3 = Utils.castView(view, R.id.tv_times_sel_3, "field 'mTvTimesSel3'", TextView.class);
        this.timesSel3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelClicked(v);
            }
        });
        target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
        // mVBot1 and mVBot2 use findRequiredView without a type, so any View subclass in the
        // layout satisfies them.
        target.mVBot1 = Utils.findRequiredView(source, R.id.v_bot_1, "field 'mVBot1'");
        target.mVBot2 = Utils.findRequiredView(source, R.id.v_bot_2, "field 'mVBot2'");
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
        target.mLlMileage = Utils.findRequiredViewAsType(source, R.id.ll_mileage, "field 'mLlMileage'", LinearLayout.class);
        // btn_check gets a check-change listener, not a debounced click one. Only the new state
        // reaches onCheckedChanged, and it also fires when code changes the state with setChecked.
        view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onCheckedChanged'");
        target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
        this.checkView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChanged(checked);
            }
        });
        // Pay and the explain icon share onViewClicked with back and carefree, so that method must
        // branch on the id of v to handle all four.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        this.payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vip_explain, "field 'mIvVipExplain' and method 'onViewClicked'");
        target.mIvVipExplain = Utils.castView(view, R.id.iv_vip_explain, "field 'mIvVipExplain'", ImageView.class);
        this.explainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back and carefree are bound for clicks only: their views go into backView and
        // carefreeView but into no activity field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_carefree, "method 'onViewClicked'");
        this.carefreeView = view;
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
        // A null target means the bindings were already cleared, so a second unbind throws.
        // Nulling the field before clearing the rest means even a partly finished unbind is not
        // repeated.
        VipCheckFeePersonalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each field the constructor set on the activity is reset here. Adding a binding above
        // requires a matching null.
        target.mTvTitle = null;
        target.mTvExtension = null;
        target.mTvStepTitle1 = null;
        target.mTvStepTitle2 = null;
        target.mClCardAll = null;
        target.mClCardTimes = null;
        target.mCbWyAll = null;
        target.mVCheckContainer1 = null;
        target.mTvWyAll = null;
        target.mTvAllBasePrice = null;
        target.mTvTtGold = null;
        target.mTvTtGoldHint = null;
        target.mCbWyTimes = null;
        target.mVCheckContainer2 = null;
        target.mTvTimesTopHint = null;
        target.mTvWyTimes = null;
        target.mTvTimesBasePrice = null;
        target.mTvInsTtGold = null;
        target.mTvTimesSel1 = null;
        target.mTvTimesSel2 = null;
        target.mTvTimesSel3 = null;
        target.mTvExplain = null;
        target.mVBot1 = null;
        target.mVBot2 = null;
        target.mRecycler = null;
        target.mLlMileage = null;
        target.mBtnCheck = null;
        target.mTvPay = null;
        target.mIvVipExplain = null;
        // Each listener is detached before its view reference is dropped, because the anonymous
        // listeners capture target and would keep the activity reachable. checkView is typed as
        // View, so it is cast back to CompoundButton for its listener.
        this.checkContainer1View.setOnClickListener(null);
        this.checkContainer1View = null;
        this.checkContainer2View.setOnClickListener(null);
        this.checkContainer2View = null;
        this.timesSel1View.setOnClickListener(null);
        this.timesSel1View = null;
        this.timesSel2View.setOnClickListener(null);
        this.timesSel2View = null;
        this.timesSel3View.setOnClickListener(null);
        this.timesSel3View = null;
        ((CompoundButton) this.checkView).setOnCheckedChangeListener(null);
        this.checkView = null;
        this.payView.setOnClickListener(null);
        this.payView = null;
        this.explainView.setOnClickListener(null);
        this.explainView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.carefreeView.setOnClickListener(null);
        this.carefreeView = null;
    }
}
