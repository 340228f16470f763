/*
 * Connects CouponsJsdDetailActivity's view fields to layout views by id and routes clicks to its
 * onViewClicked. The constructor looks up each required view and fills the matching public field
 * on the activity. Four clickable views get a DebouncingOnClickListener: the voucher frame, the
 * order-check text, the contact text and the back view. Those views are also kept here so unbind
 * can detach them. unbind sets the activity's view fields back to null and removes the listeners,
 * so the activity must not use those fields after it runs.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CouponsJsdDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; when it is null, the bindings have already been cleared.
   */
  public CouponsJsdDetailActivity target;

  public View viewFlFwsOrder;

  public View viewOrderCheck;

  public View viewContactCustomer;

  public View viewBack;

  @UiThread
  public CouponsJsdDetailActivity_ViewBinding(final CouponsJsdDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has the wrong type, so
    // layout and fields must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'mTvCodeTitle'", TextView.class);
    target.mIvUse = Utils.findRequiredViewAsType(source, R.id.iv_use, "field 'mIvUse'", ImageView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mTvCodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_code_number, "field 'mTvCodeNumber'", TextView.class);
    target.mTvCouponsTime = Utils.findRequiredViewAsType(source, R.id.tv_coupons_time, "field 'mTvCouponsTime'", TextView.class);
    target.mTvCouponRules = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rules, "field 'mTvCouponRules'", TextView.class);
    // The view is kept both as the typed field and in viewFlFwsOrder, so unbind can remove its
    // listener after clearing the field.
    view = Utils.findRequiredView(source, R.id.fl_fws_order, "field 'mFlFwsOrder' and method 'onViewClicked'");
    target.mFlFwsOrder = Utils.castView(view, R.id.fl_fws_order, "field 'mFlFwsOrder'", FrameLayout.class);
    viewFlFwsOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_check, "field 'mTvOrderCheck' and method 'onViewClicked'");
    target.mTvOrderCheck = Utils.castView(view, R.id.tv_order_check, "field 'mTvOrderCheck'", TextView.class);
    viewOrderCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_customer, "field 'mTvContactCustomer' and method 'onViewClicked'");
    target.mTvContactCustomer = Utils.castView(view, R.id.tv_contact_customer, "field 'mTvContactCustomer'", TextView.class);
    viewContactCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the activity; it is kept only to route its clicks and to
    // detach the listener later.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsJsdDetailActivity target = this.target;
    // A second unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvCodeTitle = null;
    target.mIvUse = null;
    target.mIvCode = null;
    target.mTvCodeNumber = null;
    target.mTvCouponsTime = null;
    target.mTvCouponRules = null;
    target.mFlFwsOrder = null;
    target.mTvOrderCheck = null;
    target.mTvContactCustomer = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewFlFwsOrder.setOnClickListener(null);
    viewFlFwsOrder = null;
    viewOrderCheck.setOnClickListener(null);
    viewOrderCheck = null;
    viewContactCustomer.setOnClickListener(null);
    viewContactCustomer = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
