/*
 * Connects an ActionMonthNewActivity to the views in its inflated layout, and undoes that link in
 * unbind. The constructor finds each required id under source, stores typed TextViews in the
 * activity's fields, and wires debouncing click listeners to onEquityClick, onItemClick or
 * onViewClicked. Each clickable view is also stored in a field here so unbind can clear its
 * listener later. The constructor runs on the UI thread once, and unbind may follow it only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionMonthNewActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null while the bindings are live; unbind sets it to null and uses that to reject
   * a repeat call.
   */
  public ActionMonthNewActivity target;

  /**
   * Kept only for unbind, which needs each clickable view to remove its listener.
   */
  public View viewShareBtn;

  public View viewBtnBuy;

  public View viewWxBtn;

  public View viewByBtn;

  public View viewXcBtn;

  public View viewKfBtn;

  public View viewUseCashCoupon;

  public View viewUseRechargeCoupon;

  public View viewBottom;

  public View viewItem1;

  public View viewItem2;

  public View viewItem3;

  /**
   * Lookups are required, so an absent id throws, and the quoted description names the field or
   * method being bound. The listeners capture target, so the activity is referenced by its views
   * until unbind.
   */
  @UiThread
  public ActionMonthNewActivity_ViewBinding(final ActionMonthNewActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast to TextView in a separate step, so a wrong widget type
    // is reported against the field.
    view = Utils.findRequiredView(source, R.id.tv_share_btn, "field 'mTvShareBtn' and method 'onEquityClick'");
    target.mTvShareBtn = Utils.castView(view, R.id.tv_share_btn, "field 'mTvShareBtn'", TextView.class);
    viewShareBtn = view;
    // Debouncing lets a burst of taps through only once: the listener disables itself until the
    // next main-thread pass, and the flag is shared by all of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    // tv_btn_buy and tv_kf_btn go to onItemClick, while the share, the three equity buttons and
    // both coupon buttons go to onEquityClick; each method gets the view and can branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_btn_buy, "field 'mTvBtnBuy' and method 'onItemClick'");
    target.mTvBtnBuy = Utils.castView(view, R.id.tv_btn_buy, "field 'mTvBtnBuy'", TextView.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // Amount labels such as this one are read-only text, bound without any listener.
    target.mTvEquityMoneyBy = Utils.findRequiredViewAsType(source, R.id.tv_equity_money_by, "field 'mTvEquityMoneyBy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_btn, "field 'mTvWxBtn' and method 'onEquityClick'");
    target.mTvWxBtn = Utils.castView(view, R.id.tv_wx_btn, "field 'mTvWxBtn'", TextView.class);
    viewWxBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_by_btn, "field 'mTvByBtn' and method 'onEquityClick'");
    target.mTvByBtn = Utils.castView(view, R.id.tv_by_btn, "field 'mTvByBtn'", TextView.class);
    viewByBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    target.mTvEquityMoneyBh = Utils.findRequiredViewAsType(source, R.id.tv_equity_money_bh, "field 'mTvEquityMoneyBh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xc_btn, "field 'mTvXcBtn' and method 'onEquityClick'");
    target.mTvXcBtn = Utils.castView(view, R.id.tv_xc_btn, "field 'mTvXcBtn'", TextView.class);
    viewXcBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    target.mTvEquityMoneySc = Utils.findRequiredViewAsType(source, R.id.tv_equity_money_sc, "field 'mTvEquityMoneySc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kf_btn, "field 'mTvKfBtn' and method 'onItemClick'");
    target.mTvKfBtn = Utils.castView(view, R.id.tv_kf_btn, "field 'mTvKfBtn'", TextView.class);
    viewKfBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_cashCoupon, "field 'mTvUseCashCoupon' and method 'onEquityClick'");
    target.mTvUseCashCoupon = Utils.castView(view, R.id.tv_use_cashCoupon, "field 'mTvUseCashCoupon'", TextView.class);
    viewUseCashCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    target.mTvCashCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_coupon_money, "field 'mTvCashCouponMoney'", TextView.class);
    // The recharge coupon button follows the same pattern as the cash coupon one and also goes to
    // onEquityClick.
    view = Utils.findRequiredView(source, R.id.tv_use_rechargeCoupon, "field 'mTvUseRechargeCoupon' and method 'onEquityClick'");
    target.mTvUseRechargeCoupon = Utils.castView(view, R.id.tv_use_rechargeCoupon, "field 'mTvUseRechargeCoupon'", TextView.class);
    viewUseRechargeCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    target.mTvRechargeCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_coupon_money, "field 'mTvRechargeCouponMoney'", TextView.class);
    // bottom_view has no activity field and onViewClicked receives no view, so only the click
    // itself reaches the activity.
    view = Utils.findRequiredView(source, R.id.bottom_view, "method 'onViewClicked'");
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The three item views have no activity fields; their only binding is the onItemClick
    // listener.
    view = Utils.findRequiredView(source, R.id.item_view1, "method 'onItemClick'");
    viewItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_view2, "method 'onItemClick'");
    viewItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_view3, "method 'onItemClick'");
    viewItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  /**
   * The target is nulled before anything else, so calling this twice throws IllegalStateException
   * rather than reaching null view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActionMonthNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's text view fields are null, so code that runs later must not rely
    // on them.
    target.mTvShareBtn = null;
    target.mTvBtnBuy = null;
    target.mTvEquityMoneyBy = null;
    target.mTvWxBtn = null;
    target.mTvByBtn = null;
    target.mTvEquityMoneyBh = null;
    target.mTvXcBtn = null;
    target.mTvEquityMoneySc = null;
    target.mTvKfBtn = null;
    target.mTvUseCashCoupon = null;
    target.mTvCashCouponMoney = null;
    target.mTvUseRechargeCoupon = null;
    target.mTvRechargeCouponMoney = null;

    // Detaching listeners drops the views' path back to the activity; every view field set in the
    // constructor needs a matching pair of lines here.
    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewWxBtn.setOnClickListener(null);
    viewWxBtn = null;
    viewByBtn.setOnClickListener(null);
    viewByBtn = null;
    viewXcBtn.setOnClickListener(null);
    viewXcBtn = null;
    viewKfBtn.setOnClickListener(null);
    viewKfBtn = null;
    viewUseCashCoupon.setOnClickListener(null);
    viewUseCashCoupon = null;
    viewUseRechargeCoupon.setOnClickListener(null);
    viewUseRechargeCoupon = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewItem1.setOnClickListener(null);
    viewItem1 = null;
    viewItem2.setOnClickListener(null);
    viewItem2 = null;
    viewItem3.setOnClickListener(null);
    viewItem3 = null;
  }
}
