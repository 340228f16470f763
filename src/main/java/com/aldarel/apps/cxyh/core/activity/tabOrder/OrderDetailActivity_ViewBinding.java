/*
 * Connects OrderDetailActivity to its layout: each view is looked up by id in the root view and
 * stored in the matching activity field, with a type check for typed fields. Nine views send
 * clicks to the activity's onViewClicked through debouncing listeners; eight of them are also
 * stored in activity fields, while ll_service_action only gets a listener. unbind nulls every
 * activity field set here, removes the nine listeners and can run only once per binding.
 */
package com.aldarel.apps.cxyh.core.activity.tabOrder;

import android.view.View;
import android.view.ViewStub;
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
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first and uses the null to refuse a second call.
   */
  public OrderDetailActivity target;

  /**
   * Each view* field keeps a clickable view so unbind can remove its listener; for
   * ll_service_action this field is the binding's only handle on it.
   */
  public View viewBack;

  public View viewTtLocation;

  public View viewTtCall;

  public View viewOrderBtn;

  public View viewContactCustomer;

  public View viewOrderPay;

  public View viewTtOrder;

  public View viewFwsOrder;

  public View viewServiceAction;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each listener is attached before the next lookup
    // overwrites it.
    View view;
    // The view is found once and used both for the field, through castView's type check, and for
    // the listener; the description string only appears in the exception thrown when the id is
    // missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.iv_back, "field 'mLlBack'", ImageView.class);
    viewBack = view;
    // Every listener calls target.onViewClicked with the clicked view, so the activity tells the
    // nine sources apart by the view it receives; the debouncing base class ignores a click that
    // follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are looked up and type-checked in one call, so a missing id or wrong type fails
    // here during binding rather than later in the activity.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mIvTtAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tt_avatar, "field 'mIvTtAvatar'", CircleImageView.class);
    target.mTvTtName = Utils.findRequiredViewAsType(source, R.id.tv_tt_name, "field 'mTvTtName'", TextView.class);
    target.mTvTtPhone = Utils.findRequiredViewAsType(source, R.id.tv_tt_phone, "field 'mTvTtPhone'", TextView.class);
    target.mTvTtLevel = Utils.findRequiredViewAsType(source, R.id.tv_tt_level, "field 'mTvTtLevel'", TextView.class);
    // Same pattern as the back button: field and listener share one lookup.
    view = Utils.findRequiredView(source, R.id.tv_tt_location, "field 'mTvTtLocation' and method 'onViewClicked'");
    target.mTvTtLocation = Utils.castView(view, R.id.tv_tt_location, "field 'mTvTtLocation'", TextView.class);
    viewTtLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tt_call, "field 'mTvTtCall' and method 'onViewClicked'");
    target.mTvTtCall = Utils.castView(view, R.id.tv_tt_call, "field 'mTvTtCall'", TextView.class);
    viewTtCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'mRlTt'", RelativeLayout.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mTvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'mTvServiceAddress'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'mTvServiceNumber'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mTvServiceLab = Utils.findRequiredViewAsType(source, R.id.tv_service_lab, "field 'mTvServiceLab'", TextView.class);
    target.mLlSchedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'mLlSchedule'", FrameLayout.class);
    target.mLlLab = Utils.findRequiredViewAsType(source, R.id.ll_lab, "field 'mLlLab'", FrameLayout.class);
    target.mLlReal = Utils.findRequiredViewAsType(source, R.id.ll_real, "field 'mLlReal'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_btn, "field 'mTvOrderBtn' and method 'onViewClicked'");
    target.mTvOrderBtn = Utils.castView(view, R.id.tv_order_btn, "field 'mTvOrderBtn'", TextView.class);
    viewOrderBtn = view;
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
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'mTvOrderPay' and method 'onViewClicked'");
    target.mTvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'mTvOrderPay'", TextView.class);
    viewOrderPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlBot = Utils.findRequiredViewAsType(source, R.id.fl_bot, "field 'mFlBot'", FrameLayout.class);
    // The stub itself is held; once inflated it leaves the hierarchy, so this field keeps pointing
    // at the stub, not at the inflated layout.
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'", ViewStub.class);
    target.mTvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'mTvRealPrice'", TextView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    // Looked up with no cast, so a view of any type with this id is accepted.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    view = Utils.findRequiredView(source, R.id.fl_tt_order, "field 'mFlTtOrder' and method 'onViewClicked'");
    target.mFlTtOrder = Utils.castView(view, R.id.fl_tt_order, "field 'mFlTtOrder'", FrameLayout.class);
    viewTtOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_fws_order, "field 'mFlFwsOrder' and method 'onViewClicked'");
    target.mFlFwsOrder = Utils.castView(view, R.id.fl_fws_order, "field 'mFlFwsOrder'", FrameLayout.class);
    viewFwsOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlSubScribe = Utils.findRequiredViewAsType(source, R.id.fl_subscribe, "field 'mFlSubScribe'", FrameLayout.class);
    target.mFlServiceFee = Utils.findRequiredViewAsType(source, R.id.fl_service_fee, "field 'mFlServiceFee'", FrameLayout.class);
    target.mTvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'mTvSubscribeTime'", TextView.class);
    target.mTvPdfTitle = Utils.findRequiredViewAsType(source, R.id.tv_pdf_title, "field 'mTvPdfTitle'", TextView.class);
    // The custom FluidLayout and MaxRecyclerView classes are checked like the platform ones, so
    // the layout must use these types or subclasses of them.
    target.mFlExampleNj = Utils.findRequiredViewAsType(source, R.id.fl_example_nj, "field 'mFlExampleNj'", FluidLayout.class);
    target.mRecyclerNj = Utils.findRequiredViewAsType(source, R.id.recyclerNj, "field 'mRecyclerNj'", MaxRecyclerView.class);
    target.mLlPdfUpload = Utils.findRequiredViewAsType(source, R.id.ll_pdf_upload, "field 'mLlPdfUpload'", LinearLayout.class);
    // Only a listener is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_service_action, "method 'onViewClicked'");
    viewServiceAction = view;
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
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so code that runs after
    // unbind must treat them as null.
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mLayoutTitle = null;
    target.mIvTtAvatar = null;
    target.mTvTtName = null;
    target.mTvTtPhone = null;
    target.mTvTtLevel = null;
    target.mTvTtLocation = null;
    target.mTvTtCall = null;
    target.mRlTt = null;
    target.mTvServiceType = null;
    target.mTvServiceAddress = null;
    target.mTvServiceTime = null;
    target.mTvServiceNumber = null;
    target.mTvServiceFee = null;
    target.mTvServiceLab = null;
    target.mLlSchedule = null;
    target.mLlLab = null;
    target.mLlReal = null;
    target.mTvOrderBtn = null;
    target.mTvContactCustomer = null;
    target.mTvOrderPay = null;
    target.mFlBot = null;
    target.mViewStub = null;
    target.mTvRealPrice = null;
    target.mTvCouponPrice = null;
    target.mVLine = null;
    target.mFlTtOrder = null;
    target.mFlFwsOrder = null;
    target.mFlSubScribe = null;
    target.mFlServiceFee = null;
    target.mTvSubscribeTime = null;
    target.mTvPdfTitle = null;
    target.mFlExampleNj = null;
    target.mRecyclerNj = null;
    target.mLlPdfUpload = null;

    // Listeners are removed through the binding's own view fields, which stay set even though the
    // activity's fields are already null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTtLocation.setOnClickListener(null);
    viewTtLocation = null;
    viewTtCall.setOnClickListener(null);
    viewTtCall = null;
    viewOrderBtn.setOnClickListener(null);
    viewOrderBtn = null;
    viewContactCustomer.setOnClickListener(null);
    viewContactCustomer = null;
    viewOrderPay.setOnClickListener(null);
    viewOrderPay = null;
    viewTtOrder.setOnClickListener(null);
    viewTtOrder = null;
    viewFwsOrder.setOnClickListener(null);
    viewFwsOrder = null;
    // ll_service_action is released only through this field, as it has no activity field.
    viewServiceAction.setOnClickListener(null);
    viewServiceAction = null;
  }
}
