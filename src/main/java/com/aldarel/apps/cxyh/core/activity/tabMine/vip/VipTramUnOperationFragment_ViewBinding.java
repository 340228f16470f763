/*
 * Assigns the 19 view fields of VipTramUnOperationFragment from the source view. Seven of those
 * views send their clicks to target.onBindClick through debouncing listeners. Those seven views
 * are also kept in this object's own fields, so that unbind can null the target's fields and then
 * detach each listener. The constructor must run on the UI thread, and unbind may succeed only
 * once.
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

public class VipTramUnOperationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value to detect a repeated
   * call.
   */
  public VipTramUnOperationFragment target;

  /**
   * This and the six View fields below hold the clickable views, so that unbind can remove their
   * listeners after the target's fields have been cleared.
   */
  public View callServiceView;

  public View tramRuleIconView;

  public View washButtonView;

  public View insuranceButtonView;

  public View serviceButtonView;

  public View buyButtonView;

  public View tramRuleButtonView;

  /**
   * findRequiredView fails when an id is absent from source, and castView or
   * findRequiredViewAsType fails when the view has the wrong type; in both cases the quoted text
   * names the field in the message.
   */
  @UiThread
  public VipTramUnOperationFragment_ViewBinding(final VipTramUnOperationFragment target,
      View source) {
    this.target = target;

    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    // This one local is reused for each clickable view, so it is copied into its own field before
    // it is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_call_service, "field 'mTvCallService' and method 'onBindClick'");
    target.mTvCallService = Utils.castView(view, R.id.tv_call_service, "field 'mTvCallService'", TextView.class);
    callServiceView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its posted reset
    // has run, so a quick double tap reaches onBindClick once. The listener passes the clicked
    // view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tram_rule, "field 'mIvTramRule' and method 'onBindClick'");
    target.mIvTramRule = Utils.castView(view, R.id.iv_tram_rule, "field 'mIvTramRule'", ImageView.class);
    tramRuleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mTvTramSlogan = Utils.findRequiredViewAsType(source, R.id.tv_tram_slogan, "field 'mTvTramSlogan'", TextView.class);
    target.mTvTramContentFee = Utils.findRequiredViewAsType(source, R.id.tv_tram_content_fee, "field 'mTvTramContentFee'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FluidLayout.class);
    target.mTvWashHint1 = Utils.findRequiredViewAsType(source, R.id.tv_wash_hint_1, "field 'mTvWashHint1'", TextView.class);
    target.mTvWashHint2 = Utils.findRequiredViewAsType(source, R.id.tv_wash_hint_2, "field 'mTvWashHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_wash, "field 'mTvBtnWash' and method 'onBindClick'");
    target.mTvBtnWash = Utils.castView(view, R.id.tv_btn_wash, "field 'mTvBtnWash'", TextView.class);
    washButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mTvInsuranceHint1 = Utils.findRequiredViewAsType(source, R.id.tv_insurance_hint_1, "field 'mTvInsuranceHint1'", TextView.class);
    target.mTvInsuranceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_insurance_hint_2, "field 'mTvInsuranceHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_insurance, "field 'mTvBtnInsurance' and method 'onBindClick'");
    target.mTvBtnInsurance = Utils.castView(view, R.id.tv_btn_insurance, "field 'mTvBtnInsurance'", TextView.class);
    insuranceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mTvServiceHint1 = Utils.findRequiredViewAsType(source, R.id.tv_service_hint_1, "field 'mTvServiceHint1'", TextView.class);
    target.mTvServiceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_service_hint_2, "field 'mTvServiceHint2'", TextView.class);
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
    // The check box is bound as a field only; no listener is attached to it here.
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
    // Taking a local copy first lets the fields be cleared through it after this.target has been
    // set to null.
    VipTramUnOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvCallService = null;
    target.mIvTramRule = null;
    target.mTvTramSlogan = null;
    target.mTvTramContentFee = null;
    target.mFlContainer = null;
    target.mTvWashHint1 = null;
    target.mTvWashHint2 = null;
    target.mTvBtnWash = null;
    target.mTvInsuranceHint1 = null;
    target.mTvInsuranceHint2 = null;
    target.mTvBtnInsurance = null;
    target.mTvServiceHint1 = null;
    target.mTvServiceHint2 = null;
    target.mTvBtnService = null;
    target.mTvBtnBuy = null;
    target.mBtnCheck = null;
    target.mBtnTramRule = null;
    target.mRlBot = null;

    // Each anonymous listener captures the target fragment. Removing the listeners before the
    // views are dropped means the views stop referring to the fragment after unbind.
    callServiceView.setOnClickListener(null);
    callServiceView = null;
    tramRuleIconView.setOnClickListener(null);
    tramRuleIconView = null;
    washButtonView.setOnClickListener(null);
    washButtonView = null;
    insuranceButtonView.setOnClickListener(null);
    insuranceButtonView = null;
    serviceButtonView.setOnClickListener(null);
    serviceButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    tramRuleButtonView.setOnClickListener(null);
    tramRuleButtonView = null;
  }
}
