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

import com.aldarel.apps.cxyh.wediget.FluidLayout;

/**
 * Binds the fragment's views. Six clickable views all route to the fragment's single onBindClick,
 * which must tell them apart by view id.
 */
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
    // findRequiredView and castView throw when the id is missing or the view has another type, so
    // layout and field types must stay in step.
    view = Utils.findRequiredView(source, 2131232355, "field 'mTvCallService' and method 'onBindClick'");
    target.mTvCallService = Utils.castView(view, 2131232355, "field 'mTvCallService'", TextView.class);
    // The view is also kept here so unbind can detach its listener.
    callServiceView = view;
    // The debouncing listener drops rapid repeat taps before they reach onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mTvTramSlogan = Utils.findRequiredViewAsType(source, 2131232993, "field 'mTvTramSlogan'", TextView.class);
    view = Utils.findRequiredView(source, 2131231604, "field 'mIvTramRule' and method 'onBindClick'");
    target.mIvTramRule = Utils.castView(view, 2131231604, "field 'mIvTramRule'", ImageView.class);
    tramRuleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mTvTramContentFee = Utils.findRequiredViewAsType(source, 2131232992, "field 'mTvTramContentFee'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, 2131231193, "field 'mFlContainer'", FluidLayout.class);
    target.mTvWashHint1 = Utils.findRequiredViewAsType(source, 2131233058, "field 'mTvWashHint1'", TextView.class);
    target.mTvWashHint2 = Utils.findRequiredViewAsType(source, 2131233059, "field 'mTvWashHint2'", TextView.class);
    view = Utils.findRequiredView(source, 2131232343, "field 'mTvBtnWash' and method 'onBindClick'");
    target.mTvBtnWash = Utils.castView(view, 2131232343, "field 'mTvBtnWash'", TextView.class);
    washButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mTvServiceHint1 = Utils.findRequiredViewAsType(source, 2131232828, "field 'mTvServiceHint1'", TextView.class);
    target.mTvServiceHint2 = Utils.findRequiredViewAsType(source, 2131232829, "field 'mTvServiceHint2'", TextView.class);
    view = Utils.findRequiredView(source, 2131232340, "field 'mTvBtnService' and method 'onBindClick'");
    target.mTvBtnService = Utils.castView(view, 2131232340, "field 'mTvBtnService'", TextView.class);
    serviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131232321, "field 'mTvBtnBuy' and method 'onBindClick'");
    target.mTvBtnBuy = Utils.castView(view, 2131232321, "field 'mTvBtnBuy'", TextView.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // The check box has no click binding. Its state is read by the fragment, not pushed here.
    target.mBtnCheck = Utils.findRequiredViewAsType(source, 2131230900, "field 'mBtnCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, 2131230919, "field 'mBtnTramRule' and method 'onBindClick'");
    target.mBtnTramRule = Utils.castView(view, 2131230919, "field 'mBtnTramRule'", TextView.class);
    tramRuleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mRlBot = Utils.findRequiredViewAsType(source, 2131231999, "field 'mRlBot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTramOperationFragment target = this.target;
    // Calling unbind twice throws. The target is cleared first so a later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the views after the fragment's view is destroyed.
    // Fields are unusable after this.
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

    // Listeners are detached so the held views no longer call back into the fragment.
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
