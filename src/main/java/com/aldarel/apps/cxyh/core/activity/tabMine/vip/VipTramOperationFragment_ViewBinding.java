/*
 * Binds a VipTramOperationFragment's views. It looks up fifteen views by id into the fragment's
 * fields, and six of them also get debouncing click listeners that forward to the fragment's
 * onBindClick. Every click view is also kept in a field of this class, so unbind can later remove
 * its listener after clearing the fragment's references. A second unbind call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

public class VipTramOperationFragment_ViewBinding implements Unbinder {
  public VipTramOperationFragment target;

  public View callServiceView;

  public View tramRuleIconView;

  public View washButtonView;

  public View serviceButtonView;

  public View buyButtonView;

  public View tramRuleButtonView;

  @UiThread
  public VipTramOperationFragment_ViewBinding(final VipTramOperationFragment target,
      View source) {
    this.target = target;

    View view;
    // For views that are both fields and click targets, the view is found once as a plain View,
    // then castView checks its type. A wrong type throws with the field name in the message.
    view = Utils.findRequiredView(source, R.id.tv_call_service, "field 'mTvCallService' and method 'onBindClick'");
    target.mTvCallService = Utils.castView(view, R.id.tv_call_service, "field 'mTvCallService'", TextView.class);
    // Holding this reference lets unbind detach the listener even after the fragment's own field
    // has been nulled.
    callServiceView = view;
    // DebouncingOnClickListener passes every click on to onBindClick, which receives the clicked
    // view and can tell the six targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Display-only views are looked up and cast in a single call and get no listener.
    target.mTvTramSlogan = Utils.findRequiredViewAsType(source, R.id.tv_tram_slogan, "field 'mTvTramSlogan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tram_rule, "field 'mIvTramRule' and method 'onBindClick'");
    target.mIvTramRule = Utils.castView(view, R.id.iv_tram_rule, "field 'mIvTramRule'", ImageView.class);
    tramRuleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mTvTramContentFee = Utils.findRequiredViewAsType(source, R.id.tv_tram_content_fee, "field 'mTvTramContentFee'", TextView.class);
    // The view with id layout_2 must be a FluidLayout, or the cast fails when binding.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'mFlContainer'", FluidLayout.class);
    target.mTvWashHint1 = Utils.findRequiredViewAsType(source, R.id.tv_wash_hint1, "field 'mTvWashHint1'", TextView.class);
    target.mTvWashHint2 = Utils.findRequiredViewAsType(source, R.id.tv_wash_hint2, "field 'mTvWashHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_wash, "field 'mTvBtnWash' and method 'onBindClick'");
    target.mTvBtnWash = Utils.castView(view, R.id.tv_btn_wash, "field 'mTvBtnWash'", TextView.class);
    washButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mTvServiceHint1 = Utils.findRequiredViewAsType(source, R.id.tv_service_hint1, "field 'mTvServiceHint1'", TextView.class);
    target.mTvServiceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_service_hint2, "field 'mTvServiceHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_service, "field 'mTvBtnService' and method 'onBindClick'");
    target.mTvBtnService = Utils.castView(view, R.id.tv_btn_service, "field 'mTvBtnService'", TextView.class);
    serviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_buy, "field 'mTvBtnBuy' and method 'onBindClick'");
    target.mTvBtnBuy = Utils.castView(view, R.id.tv_btn_buy, "field 'mTvBtnBuy'", TextView.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // The check box is bound only as a field; no listener is set on it here.
    target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_tram_rule, "field 'mBtnTramRule' and method 'onBindClick'");
    target.mBtnTramRule = Utils.castView(view, R.id.btn_tram_rule, "field 'mBtnTramRule'", TextView.class);
    tramRuleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mRlBot = Utils.findRequiredViewAsType(source, R.id.rl_bot, "field 'mRlBot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTramOperationFragment target = this.target;
    // target is set to null at once, so a repeat call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field this class set is nulled, so the fragment holds no references to views
    // from a destroyed layout.
    target.mTvCallService = null;
    target.mTvTramSlogan = null;
    target.mIvTramRule = null;
    target.mTvTramContentFee = null;
    target.mFlContainer = null;
    target.mTvWashHint1 = null;
    target.mTvWashHint2 = null;
    target.mTvBtnWash = null;
    target.mTvServiceHint1 = null;
    target.mTvServiceHint2 = null;
    target.mTvBtnService = null;
    target.mTvBtnBuy = null;
    target.mBtnCheck = null;
    target.mBtnTramRule = null;
    target.mRlBot = null;

    // Listeners are removed through the kept views, because the fragment's fields were already
    // cleared above.
    callServiceView.setOnClickListener(null);
    callServiceView = null;
    tramRuleIconView.setOnClickListener(null);
    tramRuleIconView = null;
    washButtonView.setOnClickListener(null);
    washButtonView = null;
    serviceButtonView.setOnClickListener(null);
    serviceButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    tramRuleButtonView.setOnClickListener(null);
    tramRuleButtonView = null;
  }
}
