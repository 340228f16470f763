/*
 * Connects an ActionMonthActivity to the views in its inflated layout, and later undoes that link.
 * The constructor looks up each required view by id under source, writes the typed ones into the
 * activity's fields, and attaches click listeners that forward to onEquityClick, onItemClick or
 * onViewClicked on the activity. Each clickable view is also kept in a field of this object so
 * unbind can later remove its listener. The constructor must run on the UI thread after the layout
 * exists, and unbind may run only once after it.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity and the clickable views until unbind; a null target marks the bindings as
 * already cleared.
 */
public class ActionMonthActivity_ViewBinding implements Unbinder {
  public ActionMonthActivity target;

  /**
   * These view fields exist only so unbind can detach listeners; the activity keeps its own typed
   * references separately.
   */
  public View viewOilUse1;

  public View viewOilUse2;

  public View viewUseCashCoupon;

  public View viewWxBtn;

  public View viewByBtn;

  public View viewCdBtn;

  public View viewXcBtn;

  public View viewBtnBuy;

  public View viewBottom;

  public View viewItem1;

  public View viewItem2;

  public View viewItem3;

  /**
   * Every lookup is required, so a missing id makes Utils throw, and the quoted description, such
   * as field 'mTvActionTime', names the binding that failed; the layout must therefore contain all
   * of these ids. The anonymous listeners capture target, so the activity stays reachable from its
   * views until unbind removes them.
   */
  @UiThread
  public ActionMonthActivity_ViewBinding(final ActionMonthActivity target, View source) {
    this.target = target;

    View view;
    // Display-only text views are bound straight as TextView and get no listener.
    target.mTvActionTime = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'mTvActionTime'", TextView.class);
    target.mTvEquityExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_equity_explain1, "field 'mTvEquityExplain1'", TextView.class);
    target.mTvOilMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_oil_money1, "field 'mTvOilMoney1'", TextView.class);
    target.mTvOilMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_oil_money2, "field 'mTvOilMoney2'", TextView.class);
    target.mTvCashCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_coupon_money, "field 'mTvCashCouponMoney'", TextView.class);
    target.mTvEquityMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_equity_money3, "field 'mTvEquityMoney3'", TextView.class);
    target.mTvEquityMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_equity_money4, "field 'mTvEquityMoney4'", TextView.class);
    target.mTvEquityMoney5 = Utils.findRequiredViewAsType(source, R.id.tv_equity_money5, "field 'mTvEquityMoney5'", TextView.class);
    // A view that is both a field and a click target is found once, then cast separately, so a
    // wrong widget type fails in castView with the field name rather than in the lookup.
    view = Utils.findRequiredView(source, R.id.tv_oil_use1, "field 'mTvOilUse1' and method 'onEquityClick'");
    target.mTvOilUse1 = Utils.castView(view, R.id.tv_oil_use1, "field 'mTvOilUse1'", TextView.class);
    viewOilUse1 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the next main-thread pass; the flag is shared by every such listener, so two quick taps,
    // even on different buttons, reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    // The seven buttons from tv_oil_use1 through tv_xc_btn all forward to onEquityClick with the
    // clicked view, so that method can branch on v.getId().
    view = Utils.findRequiredView(source, R.id.tv_oil_use2, "field 'mTvOilUse2' and method 'onEquityClick'");
    target.mTvOilUse2 = Utils.castView(view, R.id.tv_oil_use2, "field 'mTvOilUse2'", TextView.class);
    viewOilUse2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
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
    view = Utils.findRequiredView(source, R.id.tv_cd_btn, "field 'mTvCdBtn' and method 'onEquityClick'");
    target.mTvCdBtn = Utils.castView(view, R.id.tv_cd_btn, "field 'mTvCdBtn'", TextView.class);
    viewCdBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xc_btn, "field 'mTvXcBtn' and method 'onEquityClick'");
    target.mTvXcBtn = Utils.castView(view, R.id.tv_xc_btn, "field 'mTvXcBtn'", TextView.class);
    viewXcBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    // tv_btn_buy is the only field-bound button here that goes to onItemClick instead of
    // onEquityClick.
    view = Utils.findRequiredView(source, R.id.tv_btn_buy, "field 'mTvBtnBuy' and method 'onItemClick'");
    target.mTvBtnBuy = Utils.castView(view, R.id.tv_btn_buy, "field 'mTvBtnBuy'", TextView.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // mFlBot is bound for display only; it has no listener and therefore no matching view field to
    // clean up.
    target.mFlBot = Utils.findRequiredViewAsType(source, R.id.fl_bot, "field 'mFlBot'", FrameLayout.class);
    // bottom_view gets a listener but no activity field, and onViewClicked takes no argument, so
    // the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.bottom_view, "method 'onViewClicked'");
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The three item views share onItemClick with tv_btn_buy; the method receives the view and can
    // tell them apart by id.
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

  @Override
  @CallSuper
  public void unbind() {
    ActionMonthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that still reads these fields sees null.
    target.mTvActionTime = null;
    target.mTvEquityExplain1 = null;
    target.mTvOilMoney1 = null;
    target.mTvOilMoney2 = null;
    target.mTvCashCouponMoney = null;
    target.mTvEquityMoney3 = null;
    target.mTvEquityMoney4 = null;
    target.mTvEquityMoney5 = null;
    target.mTvOilUse1 = null;
    target.mTvOilUse2 = null;
    target.mTvUseCashCoupon = null;
    target.mTvWxBtn = null;
    target.mTvByBtn = null;
    target.mTvCdBtn = null;
    target.mTvXcBtn = null;
    target.mTvBtnBuy = null;
    target.mFlBot = null;

    // Removing each listener breaks the path from the view through the anonymous listener back to
    // the activity; any binding added to the constructor needs a matching detach-and-null pair
    // here, or its listener keeps holding the activity.
    viewOilUse1.setOnClickListener(null);
    viewOilUse1 = null;
    viewOilUse2.setOnClickListener(null);
    viewOilUse2 = null;
    viewUseCashCoupon.setOnClickListener(null);
    viewUseCashCoupon = null;
    viewWxBtn.setOnClickListener(null);
    viewWxBtn = null;
    viewByBtn.setOnClickListener(null);
    viewByBtn = null;
    viewCdBtn.setOnClickListener(null);
    viewCdBtn = null;
    viewXcBtn.setOnClickListener(null);
    viewXcBtn = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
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
