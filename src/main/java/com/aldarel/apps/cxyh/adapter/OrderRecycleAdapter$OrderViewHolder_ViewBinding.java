/*
 * Binds an OrderRecycleAdapter.OrderViewHolder to its row: the constructor looks up ten views by
 * resource id into the holder's public fields, checking each against its expected type, and
 * resolves two color resources into the holder's mBlue and mGray ints. unbind() later clears those
 * view fields and this object's link to the holder, and may be called only once.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class OrderRecycleAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set by the constructor and nulled by unbind(), which uses the null to
   * detect a second call.
   */
  public OrderRecycleAdapter.OrderViewHolder target;

  @UiThread
  public OrderRecycleAdapter$OrderViewHolder_ViewBinding(OrderRecycleAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the row or the view has another type, so a layout change fails when the holder is
    // created rather than later as a null.
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvSubsidyFlag = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_flag, "field 'tvSubsidyFlag'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivPetrolStatus = Utils.findRequiredViewAsType(source, R.id.iv_petrol_status, "field 'ivPetrolStatus'", ImageView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.tvOrderBtn = Utils.findRequiredViewAsType(source, R.id.tv_order_btn, "field 'tvOrderBtn'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);

    // Both colors are resolved once per holder, so onBindViewHolder only picks between two ints.
    Context context = source.getContext();
    target.mBlue = ContextCompat.getColor(context, R.color.colorPrimary);
    target.mGray = ContextCompat.getColor(context, R.color.colorTextGray3);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecycleAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; mBlue and mGray are plain ints and keep their values.
    target.tvOrderTitle = null;
    target.tvSubsidyFlag = null;
    target.tvOrderStatus = null;
    target.ivPetrolStatus = null;
    target.tvOrderAddress = null;
    target.tvOrderTime = null;
    target.tvOrderNumber = null;
    target.tvOrderPay = null;
    target.tvOrderBtn = null;
    target.llBtn = null;
  }
}
