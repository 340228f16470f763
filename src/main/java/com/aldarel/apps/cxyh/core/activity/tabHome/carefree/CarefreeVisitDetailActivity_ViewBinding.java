/*
 * Binds the views of an order detail layout to fields of CarefreeVisitDetailActivity and sends
 * clicks on eight of them to its single onViewClicked handler. The constructor looks up every view
 * against the given root, casts each one to its field's type, and keeps each clickable view in a
 * field here. unbind clears the activity's view fields, detaches the listeners it set and nulls
 * the stored views. It runs once and throws if called again.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butter Knife's Unbinder: the owner holds this object and calls unbind when the views
 * go away, so the activity stops holding them.
 */
public class CarefreeVisitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so null marks a binding that has already been cleared.
   */
  public CarefreeVisitDetailActivity target;

  /**
   * These fields keep the views that were given click listeners, only so that unbind can detach
   * them. Views without listeners are stored only on the activity.
   */
  public View locationView;
  public View callView;
  public View ttOrderView;
  public View fwsOrderView;
  public View orderCancelView;
  public View orderChangeView;
  public View contactCustomerView;
  public View clickableView;

  /**
   * Must run on the UI thread. Every lookup is required, so a missing id or a view of another type
   * makes the helper throw with the quoted field or method description, leaving the binding partly
   * done.
   */
  @UiThread
  public CarefreeVisitDetailActivity_ViewBinding(CarefreeVisitDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The avatar must be a CircleImageView from the hdodenhof library; a plain ImageView with this
    // id would fail the typed lookup.
    target.mIvCfAvatar = Utils.findRequiredViewAsType(source, R.id.iv_cf_avatar, "field 'mIvCfAvatar'", CircleImageView.class);
    target.mTvCfName = Utils.findRequiredViewAsType(source, R.id.tv_cf_name, "field 'mTvCfName'", TextView.class);
    target.mTvCfPhone = Utils.findRequiredViewAsType(source, R.id.tv_cf_phone, "field 'mTvCfPhone'", TextView.class);
    target.mTvCfLevel = Utils.findRequiredViewAsType(source, R.id.tv_cf_level, "field 'mTvCfLevel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cf_location, "field 'mTvCfLocation' and method 'onViewClicked'");
    target.mTvCfLocation = Utils.castView(view, R.id.tv_cf_location, "field 'mTvCfLocation'", TextView.class);
    locationView = view;
    // The debounced listener drops extra clicks that arrive before the current click is handled,
    // so a double tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every clickable view calls the same onViewClicked, so the handler can tell them apart only
    // through the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_cf_call, "field 'mTvCfCall' and method 'onViewClicked'");
    target.mTvCfCall = Utils.castView(view, R.id.tv_cf_call, "field 'mTvCfCall'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fetched as a plain View with no cast, so any view type works for this id.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mRlCf = Utils.findRequiredViewAsType(source, R.id.rl_cf, "field 'mRlCf'", RelativeLayout.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mTvServiceShop = Utils.findRequiredViewAsType(source, R.id.tv_service_shop, "field 'mTvServiceShop'", TextView.class);
    target.mTvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'mTvServiceAddress'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'mTvServiceNumber'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mLlServiceFee = Utils.findRequiredViewAsType(source, R.id.ll_service_fee, "field 'mLlServiceFee'", LinearLayout.class);
    target.mTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'mTvAddressTitle'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    // Typed as the project's MaxRecyclerView, so the layout must use that class for this id.
    target.mRecyclerPic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'mRecyclerPic'", MaxRecyclerView.class);
    target.mLlPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'mLlPic'", LinearLayout.class);
    target.mFlBot = Utils.findRequiredViewAsType(source, R.id.fl_bot, "field 'mFlBot'", FrameLayout.class);
    target.mFlShop = Utils.findRequiredViewAsType(source, R.id.fl_shop, "field 'mFlShop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_tt_order, "field 'mFlTtOrder' and method 'onViewClicked'");
    target.mFlTtOrder = Utils.castView(view, R.id.fl_tt_order, "field 'mFlTtOrder'", FrameLayout.class);
    ttOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_fws_order, "field 'mFlFwsOrder' and method 'onViewClicked'");
    target.mFlFwsOrder = Utils.castView(view, R.id.fl_fws_order, "field 'mFlFwsOrder'", FrameLayout.class);
    fwsOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvServiceRemit = Utils.findRequiredViewAsType(source, R.id.tv_service_remit, "field 'mTvServiceRemit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'mTvOrderCancel' and method 'onViewClicked'");
    target.mTvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'mTvOrderCancel'", TextView.class);
    orderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_change, "field 'mTvOrderChange' and method 'onViewClicked'");
    target.mTvOrderChange = Utils.castView(view, R.id.tv_order_change, "field 'mTvOrderChange'", TextView.class);
    orderChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_customer, "field 'mTvContactCustomer' and method 'onViewClicked'");
    target.mTvContactCustomer = Utils.castView(view, R.id.tv_contact_customer, "field 'mTvContactCustomer'", TextView.class);
    contactCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlRemit = Utils.findRequiredViewAsType(source, R.id.fl_remit, "field 'mFlRemit'", FrameLayout.class);
    target.mFlSubScribe = Utils.findRequiredViewAsType(source, R.id.fl_sub_scribe, "field 'mFlSubScribe'", FrameLayout.class);
    target.mTvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'mTvSubscribeTime'", TextView.class);
    // The field name differs from the iv_status id. The description string uses the field name, so
    // a failure here names the field rather than the id.
    target.mIvRemitOtherStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvRemitOtherStatus'", ImageView.class);
    // This view has no activity field; it only gets the shared click listener.
    view = Utils.findRequiredView(source, R.id.clickable, "method 'onViewClicked'");
    clickableView = view;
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
    // Keeps the activity in a local while the field is cleared, so the view fields can still be
    // reset below.
    CarefreeVisitDetailActivity target = this.target;
    // A second call throws because target is already null, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds references to the released views, even
    // if the activity object itself stays alive.
    target.mTvTitle = null;
    target.mIvCfAvatar = null;
    target.mTvCfName = null;
    target.mTvCfPhone = null;
    target.mTvCfLevel = null;
    target.mTvCfLocation = null;
    target.mTvCfCall = null;
    target.mVLine = null;
    target.mRlCf = null;
    target.mTvServiceType = null;
    target.mTvServiceShop = null;
    target.mTvServiceAddress = null;
    target.mTvServiceTime = null;
    target.mTvServiceNumber = null;
    target.mTvServiceFee = null;
    target.mLlServiceFee = null;
    target.mTvAddressTitle = null;
    target.mTvOrder = null;
    target.mRecyclerPic = null;
    target.mLlPic = null;
    target.mFlBot = null;
    target.mFlShop = null;
    target.mFlTtOrder = null;
    target.mFlFwsOrder = null;
    target.mTvServiceRemit = null;
    target.mTvOrderCancel = null;
    target.mTvOrderChange = null;
    target.mTvContactCustomer = null;
    target.mFlRemit = null;
    target.mFlSubScribe = null;
    target.mTvSubscribeTime = null;
    target.mIvRemitOtherStatus = null;

    // Detaching each listener removes the anonymous object that refers to the activity. The stored
    // view is then nulled too.
    locationView.setOnClickListener(null);
    locationView = null;
    callView.setOnClickListener(null);
    callView = null;
    ttOrderView.setOnClickListener(null);
    ttOrderView = null;
    fwsOrderView.setOnClickListener(null);
    fwsOrderView = null;
    orderCancelView.setOnClickListener(null);
    orderCancelView = null;
    orderChangeView.setOnClickListener(null);
    orderChangeView = null;
    contactCustomerView.setOnClickListener(null);
    contactCustomerView = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
