/*
 * Ties an ActionDragonActivity to a layout built around four numbered steps. The constructor fills
 * the activity's fields for a title, a flag, a FluidLayout and each step's views, then wires click
 * sources to three handlers. onBindClick serves ten sources (four buy buttons, the back icon, the
 * title row and four bind-card rows). onBindCoupon serves six coupon rows, and onAddCart serves
 * three step titles plus the task item. Each handler receives the clicked view and must branch on
 * it. unbind clears everything once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

public class ActionDragonActivity_ViewBinding implements Unbinder {
  /**
   * Set here and nulled first by unbind; a null value marks the bindings as already cleared.
   */
  public ActionDragonActivity target;

  /**
   * One stored View per click source, twenty in all, kept so unbind can clear each listener. Only
   * the four buy buttons among them also have a field on the activity.
   */
  public View viewStep1Buy;

  public View viewStep2Buy;

  public View viewStep3Buy;

  public View viewStep4Buy;

  public View viewBack;

  public View viewItemCommTitle;

  public View viewBindCardStep1;

  public View viewBindCardStep2;

  public View viewBindCardStep3;

  public View viewBindCardStep4;

  public View viewStep2Coupon1;

  public View viewStep2Coupon2;

  public View viewStep2Coupon3;

  public View viewStep3Coupon1;

  public View viewStep3Coupon2;

  public View viewStep3Coupon3;

  public View viewTitleStep1;

  public View viewTitleStep2;

  public View viewTitleStep3;

  public View viewTaskItem;

  @UiThread
  public ActionDragonActivity_ViewBinding(final ActionDragonActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException carrying the quoted
    // field description, so the layout and the activity fields must change together.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvActionFlag = Utils.findRequiredViewAsType(source, R.id.tv_action_flag, "field 'mTvActionFlag'", TextView.class);
    // Bound by its own class, so the view at this id must be a FluidLayout or a subclass of it.
    target.mFlDragonItem = Utils.findRequiredViewAsType(source, R.id.fl_dragon_item, "field 'mFlDragonItem'", FluidLayout.class);
    target.mTvStep1BuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_step1_buy_title, "field 'mTvStep1BuyTitle'", TextView.class);
    target.mTvStep1OilMoney = Utils.findRequiredViewAsType(source, R.id.tv_step1_oil_money, "field 'mTvStep1OilMoney'", TextView.class);
    target.mTvStep1EquityRule = Utils.findRequiredViewAsType(source, R.id.tv_step1_equity_rule, "field 'mTvStep1EquityRule'", TextView.class);
    // Step 1's buy button is found once as a View, stored on the activity after a TextView cast,
    // and kept in viewStep1Buy. Steps 2 to 4 repeat this pattern.
    view = Utils.findRequiredView(source, R.id.tv_step1_buy, "field 'mTvStep1Buy' and method 'onBindClick'");
    target.mTvStep1Buy = Utils.castView(view, R.id.tv_step1_buy, "field 'mTvStep1Buy'", TextView.class);
    viewStep1Buy = view;
    // The listener captures the final target parameter rather than this.target. It would keep
    // reaching the activity even after unbind nulls the field, which is why unbind removes the
    // listener itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Step 2 holds a buy title, then three groups of title, coupon money and coupon count views,
    // then its buy button.
    target.mTvStep2BuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_step2_buy_title, "field 'mTvStep2BuyTitle'", TextView.class);
    // Although named with an Iv prefix, these title views are bound as TextView. The views at
    // these ids must therefore be TextViews or subclasses, and the activity fields must accept a
    // TextView.
    target.mIvStep2Title1 = Utils.findRequiredViewAsType(source, R.id.iv_step2_title_1, "field 'mIvStep2Title1'", TextView.class);
    target.mTvStep2CouponMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_step2_coupon_money_1, "field 'mTvStep2CouponMoney1'", TextView.class);
    target.mTvStep2CouponNum1 = Utils.findRequiredViewAsType(source, R.id.tv_step2_coupon_num_1, "field 'mTvStep2CouponNum1'", TextView.class);
    target.mIvStep2Title2 = Utils.findRequiredViewAsType(source, R.id.iv_step2_title_2, "field 'mIvStep2Title2'", TextView.class);
    target.mTvStep2CouponMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_step2_coupon_money_2, "field 'mTvStep2CouponMoney2'", TextView.class);
    target.mTvStep2CouponNum2 = Utils.findRequiredViewAsType(source, R.id.tv_step2_coupon_num_2, "field 'mTvStep2CouponNum2'", TextView.class);
    target.mIvStep2Title3 = Utils.findRequiredViewAsType(source, R.id.iv_step2_title_3, "field 'mIvStep2Title3'", TextView.class);
    target.mTvStep2CouponMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_step2_coupon_money_3, "field 'mTvStep2CouponMoney3'", TextView.class);
    target.mTvStep2CouponNum3 = Utils.findRequiredViewAsType(source, R.id.tv_step2_coupon_num_3, "field 'mTvStep2CouponNum3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_step2_buy, "field 'mTvStep2Buy' and method 'onBindClick'");
    target.mTvStep2Buy = Utils.castView(view, R.id.tv_step2_buy, "field 'mTvStep2Buy'", TextView.class);
    viewStep2Buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Step 3 has the same shape as step 2: a buy title, three title, money and count groups, and a
    // buy button.
    target.mTvStep3BuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_step3_buy_title, "field 'mTvStep3BuyTitle'", TextView.class);
    target.mIvStep3Title1 = Utils.findRequiredViewAsType(source, R.id.iv_step3_title_1, "field 'mIvStep3Title1'", TextView.class);
    target.mTvStep3CouponMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_step3_coupon_money_1, "field 'mTvStep3CouponMoney1'", TextView.class);
    target.mTvStep3CouponNum1 = Utils.findRequiredViewAsType(source, R.id.tv_step3_coupon_num_1, "field 'mTvStep3CouponNum1'", TextView.class);
    target.mIvStep3Title2 = Utils.findRequiredViewAsType(source, R.id.iv_step3_title_2, "field 'mIvStep3Title2'", TextView.class);
    target.mTvStep3CouponMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_step3_coupon_money_2, "field 'mTvStep3CouponMoney2'", TextView.class);
    target.mTvStep3CouponNum2 = Utils.findRequiredViewAsType(source, R.id.tv_step3_coupon_num_2, "field 'mTvStep3CouponNum2'", TextView.class);
    target.mIvStep3Title3 = Utils.findRequiredViewAsType(source, R.id.iv_step3_title_3, "field 'mIvStep3Title3'", TextView.class);
    target.mTvStep3CouponMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_step3_coupon_money_3, "field 'mTvStep3CouponMoney3'", TextView.class);
    target.mTvStep3CouponNum3 = Utils.findRequiredViewAsType(source, R.id.tv_step3_coupon_num_3, "field 'mTvStep3CouponNum3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_step3_buy, "field 'mTvStep3Buy' and method 'onBindClick'");
    target.mTvStep3Buy = Utils.castView(view, R.id.tv_step3_buy, "field 'mTvStep3Buy'", TextView.class);
    viewStep3Buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Step 4 repeats that shape, and its buy button is the last view that is both a field and a
    // click source.
    target.mTvStep4BuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_step4_buy_title, "field 'mTvStep4BuyTitle'", TextView.class);
    target.mIvStep4Title1 = Utils.findRequiredViewAsType(source, R.id.iv_step4_title_1, "field 'mIvStep4Title1'", TextView.class);
    target.mTvStep4CouponMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_step4_coupon_money_1, "field 'mTvStep4CouponMoney1'", TextView.class);
    target.mTvStep4CouponNum1 = Utils.findRequiredViewAsType(source, R.id.tv_step4_coupon_num_1, "field 'mTvStep4CouponNum1'", TextView.class);
    target.mIvStep4Title2 = Utils.findRequiredViewAsType(source, R.id.iv_step4_title_2, "field 'mIvStep4Title2'", TextView.class);
    target.mTvStep4CouponMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_step4_coupon_money_2, "field 'mTvStep4CouponMoney2'", TextView.class);
    target.mTvStep4CouponNum2 = Utils.findRequiredViewAsType(source, R.id.tv_step4_coupon_num_2, "field 'mTvStep4CouponNum2'", TextView.class);
    target.mIvStep4Title3 = Utils.findRequiredViewAsType(source, R.id.iv_step4_title_3, "field 'mIvStep4Title3'", TextView.class);
    target.mTvStep4CouponMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_step4_coupon_money_3, "field 'mTvStep4CouponMoney3'", TextView.class);
    target.mTvStep4CouponNum3 = Utils.findRequiredViewAsType(source, R.id.tv_step4_coupon_num_3, "field 'mTvStep4CouponNum3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_step4_buy, "field 'mTvStep4Buy' and method 'onBindClick'");
    target.mTvStep4Buy = Utils.castView(view, R.id.tv_step4_buy, "field 'mTvStep4Buy'", TextView.class);
    viewStep4Buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // mTvAddNum is the final field lookup; everything after it only installs listeners on views
    // the activity has no field for.
    target.mTvAddNum = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'mTvAddNum'", TextView.class);
    // The back icon also goes to onBindClick, not to a separate back method, so that handler must
    // recognise iv_back among its ten sources.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBindClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // The title row shares onBindClick as well, so a change to how onBindClick branches affects
    // the back icon and title row too.
    view = Utils.findRequiredView(source, R.id.rl_item_comm_title, "method 'onBindClick'");
    viewItemCommTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // The four bind-card rows, one per step, share onBindClick with the step buy buttons. The
    // handler can tell them apart only through the view it is passed.
    view = Utils.findRequiredView(source, R.id.rl_bind_card_step1, "method 'onBindClick'");
    viewBindCardStep1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_card_step2, "method 'onBindClick'");
    viewBindCardStep2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_card_step3, "method 'onBindClick'");
    viewBindCardStep3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_card_step4, "method 'onBindClick'");
    viewBindCardStep4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Coupon rows are wired for steps 2 and 3, three each, all to onBindCoupon. The stored fields
    // run from viewStep2Coupon1 to viewStep3Coupon3.
    view = Utils.findRequiredView(source, R.id.ll_coupon_step2_1, "method 'onBindCoupon'");
    viewStep2Coupon1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindCoupon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_step2_2, "method 'onBindCoupon'");
    viewStep2Coupon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindCoupon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_step2_3, "method 'onBindCoupon'");
    viewStep2Coupon3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindCoupon(v);
      }
    });
    // Step 3's rows follow, sent to the same handler, so onBindCoupon must read both the step and
    // the row from the passed view.
    view = Utils.findRequiredView(source, R.id.ll_coupon_step3_1, "method 'onBindCoupon'");
    viewStep3Coupon1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindCoupon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_step3_2, "method 'onBindCoupon'");
    viewStep3Coupon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindCoupon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_step3_3, "method 'onBindCoupon'");
    viewStep3Coupon3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindCoupon(v);
      }
    });
    // The three step title views and the task item share onAddCart.
    view = Utils.findRequiredView(source, R.id.tv_title_step1, "method 'onAddCart'");
    viewTitleStep1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_step2, "method 'onAddCart'");
    viewTitleStep2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_step3, "method 'onAddCart'");
    viewTitleStep3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCart(v);
      }
    });
    // The task item is the last listener installed; unbind detaches the views in the same order
    // they were bound.
    view = Utils.findRequiredView(source, R.id.fl_task_item, "method 'onAddCart'");
    viewTaskItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCart(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below still has the activity
    // to write to.
    ActionDragonActivity target = this.target;
    // After one successful unbind, a second call fails here rather than calling setOnClickListener
    // on the already-null stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, 41 in all, so the activity no longer
    // holds the layout's views. This list must track the constructor whenever a binding is added
    // or removed.
    target.mTvTitle = null;
    target.mTvActionFlag = null;
    target.mFlDragonItem = null;
    target.mTvStep1BuyTitle = null;
    target.mTvStep1OilMoney = null;
    target.mTvStep1EquityRule = null;
    target.mTvStep1Buy = null;
    target.mTvStep2BuyTitle = null;
    target.mIvStep2Title1 = null;
    target.mTvStep2CouponMoney1 = null;
    target.mTvStep2CouponNum1 = null;
    target.mIvStep2Title2 = null;
    target.mTvStep2CouponMoney2 = null;
    target.mTvStep2CouponNum2 = null;
    target.mIvStep2Title3 = null;
    target.mTvStep2CouponMoney3 = null;
    target.mTvStep2CouponNum3 = null;
    target.mTvStep2Buy = null;
    target.mTvStep3BuyTitle = null;
    target.mIvStep3Title1 = null;
    target.mTvStep3CouponMoney1 = null;
    target.mTvStep3CouponNum1 = null;
    target.mIvStep3Title2 = null;
    target.mTvStep3CouponMoney2 = null;
    target.mTvStep3CouponNum2 = null;
    target.mIvStep3Title3 = null;
    target.mTvStep3CouponMoney3 = null;
    target.mTvStep3CouponNum3 = null;
    target.mTvStep3Buy = null;
    target.mTvStep4BuyTitle = null;
    target.mIvStep4Title1 = null;
    target.mTvStep4CouponMoney1 = null;
    target.mTvStep4CouponNum1 = null;
    target.mIvStep4Title2 = null;
    target.mTvStep4CouponMoney2 = null;
    target.mTvStep4CouponNum2 = null;
    target.mIvStep4Title3 = null;
    target.mTvStep4CouponMoney3 = null;
    target.mTvStep4CouponNum3 = null;
    target.mTvStep4Buy = null;
    target.mTvAddNum = null;

    // Each of the twenty stored views loses its listener before being dropped, because that
    // listener still holds the activity captured at bind time.
    viewStep1Buy.setOnClickListener(null);
    viewStep1Buy = null;
    viewStep2Buy.setOnClickListener(null);
    viewStep2Buy = null;
    viewStep3Buy.setOnClickListener(null);
    viewStep3Buy = null;
    viewStep4Buy.setOnClickListener(null);
    viewStep4Buy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewItemCommTitle.setOnClickListener(null);
    viewItemCommTitle = null;
    viewBindCardStep1.setOnClickListener(null);
    viewBindCardStep1 = null;
    viewBindCardStep2.setOnClickListener(null);
    viewBindCardStep2 = null;
    viewBindCardStep3.setOnClickListener(null);
    viewBindCardStep3 = null;
    viewBindCardStep4.setOnClickListener(null);
    viewBindCardStep4 = null;
    viewStep2Coupon1.setOnClickListener(null);
    viewStep2Coupon1 = null;
    viewStep2Coupon2.setOnClickListener(null);
    viewStep2Coupon2 = null;
    viewStep2Coupon3.setOnClickListener(null);
    viewStep2Coupon3 = null;
    viewStep3Coupon1.setOnClickListener(null);
    viewStep3Coupon1 = null;
    viewStep3Coupon2.setOnClickListener(null);
    viewStep3Coupon2 = null;
    viewStep3Coupon3.setOnClickListener(null);
    viewStep3Coupon3 = null;
    viewTitleStep1.setOnClickListener(null);
    viewTitleStep1 = null;
    viewTitleStep2.setOnClickListener(null);
    viewTitleStep2 = null;
    viewTitleStep3.setOnClickListener(null);
    viewTitleStep3 = null;
    // A stored view left out of this sequence would keep its listener, and with it a reference to
    // the activity.
    viewTaskItem.setOnClickListener(null);
    viewTaskItem = null;
  }
}
