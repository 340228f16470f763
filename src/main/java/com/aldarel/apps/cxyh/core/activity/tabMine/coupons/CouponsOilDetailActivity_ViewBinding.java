/*
 * Binds the views of a CouponsOilDetailActivity's layout into its fields and wires six clickable
 * views to its single onViewClicked handler, using ButterKnife's helpers. The constructor runs
 * every lookup once against the given root view and writes each result straight into the
 * activity's fields. The six clickable views are also kept in this object's own fields. unbind
 * reverses this: it clears every activity field, detaches the six click listeners and drops the
 * references, and it may run only once per binding.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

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
 * Implementing ButterKnife's Unbinder lets the owner release these bindings through that interface
 * without knowing this class.
 */
public class CouponsOilDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  public CouponsOilDetailActivity target;

  /**
   * Each of these six fields holds a view that got a click listener in the constructor, kept so
   * unbind can remove that listener; only the last one has no matching field in the activity.
   */
  public View viewCfLocation;

  public View viewCfCall;

  public View viewOrderCancel;

  public View viewContactCustomer;

  public View viewTtTel;

  public View viewOnViewClicked;

  /**
   * Must run on the main thread after the activity's layout is in place, because source has to
   * contain every id looked up below; a missing id or a view of another class makes ButterKnife
   * throw an IllegalStateException that quotes the description string, so the layout and field
   * types must stay in step.
   */
  @UiThread
  public CouponsOilDetailActivity_ViewBinding(final CouponsOilDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs the same reference for the cast into the
    // activity field, for the saved field and for the listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts it to the given class in one
    // step; the quoted string only feeds error messages.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mIvCfAvatar = Utils.findRequiredViewAsType(source, R.id.iv_cf_avatar, "field 'mIvCfAvatar'", CircleImageView.class);
    target.mTvCfName = Utils.findRequiredViewAsType(source, R.id.tv_cf_name, "field 'mTvCfName'", TextView.class);
    target.mTvCfAddress = Utils.findRequiredViewAsType(source, R.id.tv_cf_address, "field 'mTvCfAddress'", TextView.class);
    target.mTvCfLevel = Utils.findRequiredViewAsType(source, R.id.tv_cf_level, "field 'mTvCfLevel'", TextView.class);
    // Clickable views are fetched as plain Views first, so one lookup serves the cast, the saved
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_cf_location, "field 'mTvCfLocation' and method 'onViewClicked'");
    target.mTvCfLocation = Utils.castView(view, R.id.tv_cf_location, "field 'mTvCfLocation'", TextView.class);
    viewCfLocation = view;
    // The debouncing listener drops a repeat tap that arrives before its posted re-enable runs, so
    // a quick double tap reaches onViewClicked once; the clicked view is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cf_call, "field 'mTvCfCall' and method 'onViewClicked'");
    target.mTvCfCall = Utils.castView(view, R.id.tv_cf_call, "field 'mTvCfCall'", TextView.class);
    viewCfCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlCf = Utils.findRequiredViewAsType(source, R.id.rl_cf, "field 'mRlCf'", RelativeLayout.class);
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
    target.mTvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'mTvCodeTitle'", TextView.class);
    target.mTvCodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_code_number, "field 'mTvCodeNumber'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mIvUse = Utils.findRequiredViewAsType(source, R.id.iv_use, "field 'mIvUse'", ImageView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mTvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'mTvServiceAddress'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'mTvServiceNumber'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'mTvOrderCancel' and method 'onViewClicked'");
    target.mTvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'mTvOrderCancel'", TextView.class);
    viewOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOrderChange = Utils.findRequiredViewAsType(source, R.id.tv_order_change, "field 'mTvOrderChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_customer, "field 'mTvContactCustomer' and method 'onViewClicked'");
    target.mTvContactCustomer = Utils.castView(view, R.id.tv_contact_customer, "field 'mTvContactCustomer'", TextView.class);
    viewContactCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPetrolPost = Utils.findRequiredViewAsType(source, R.id.tv_petrol_post, "field 'mTvPetrolPost'", TextView.class);
    target.mFlBot = Utils.findRequiredViewAsType(source, R.id.fl_bot, "field 'mFlBot'", FrameLayout.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mLlPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'mLlPic'", LinearLayout.class);
    target.mRecyclerPic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'mRecyclerPic'", MaxRecyclerView.class);
    target.mTvServiceCheer = Utils.findRequiredViewAsType(source, R.id.tv_service_cheer, "field 'mTvServiceCheer'", TextView.class);
    target.mFlCheer = Utils.findRequiredViewAsType(source, R.id.fl_cheer, "field 'mFlCheer'", FrameLayout.class);
    target.mTvTtName = Utils.findRequiredViewAsType(source, R.id.tv_tt_name, "field 'mTvTtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tt_tel, "field 'mIvTtTel' and method 'onViewClicked'");
    target.mIvTtTel = Utils.castView(view, R.id.iv_tt_tel, "field 'mIvTtTel'", ImageView.class);
    viewTtTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two lookups take no class argument, so the fields receive the plain View with no cast
    // and no type check.
    target.mVTtLine = Utils.findRequiredView(source, R.id.v_tt_line, "field 'mVTtLine'");
    target.mVMiddleLine = Utils.findRequiredView(source, R.id.v_middle_line, "field 'mVMiddleLine'");
    // The class here is FrameLayout, so the view with this id in the layout must be a FrameLayout
    // or a subclass for the cast to succeed.
    target.mLlTtx = Utils.findRequiredViewAsType(source, R.id.ll_ttx, "field 'mLlTtx'", FrameLayout.class);
    target.mLlHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'mLlHint'", LinearLayout.class);
    target.mTvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'mTvTopHint'", TextView.class);
    target.mRecycler4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'mRecycler4'", MaxRecyclerView.class);
    target.mLlItemCheer = Utils.findRequiredViewAsType(source, R.id.ll_item_cheer, "field 'mLlItemCheer'", LinearLayout.class);
    target.mLlServiceFee = Utils.findRequiredViewAsType(source, R.id.ll_service_fee, "field 'mLlServiceFee'", LinearLayout.class);
    target.mTvFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_fee_title, "field 'mTvFeeTitle'", TextView.class);
    target.mTvCheerTitle = Utils.findRequiredViewAsType(source, R.id.tv_cheer_title, "field 'mTvCheerTitle'", TextView.class);
    target.mTvStep4 = Utils.findRequiredViewAsType(source, R.id.tv_step_4, "field 'mTvStep4'", TextView.class);
    target.mLlReal = Utils.findRequiredViewAsType(source, R.id.ll_real, "field 'mLlReal'", FrameLayout.class);
    target.mTvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'mTvRealPrice'", TextView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    target.mTvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvServiceRemit = Utils.findRequiredViewAsType(source, R.id.tv_service_remit, "field 'mTvServiceRemit'", TextView.class);
    target.mTvOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_time_title, "field 'mTvOrderTimeTitle'", TextView.class);
    target.mFlRemit = Utils.findRequiredViewAsType(source, R.id.fl_remit, "field 'mFlRemit'", FrameLayout.class);
    // This id has no matching field in the activity; only the click listener is installed, and
    // viewOnViewClicked is the sole reference kept to the view.
    view = Utils.findRequiredView(source, R.id.ember, "method 'onViewClicked'");
    viewOnViewClicked = view;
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
    CouponsOilDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a later call hits the check above even though the local
    // copy is still used below.
    this.target = null;

    // After this, any access to these activity fields sees null, and the activity no longer holds
    // its views through them.
    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mIvCfAvatar = null;
    target.mTvCfName = null;
    target.mTvCfAddress = null;
    target.mTvCfLevel = null;
    target.mTvCfLocation = null;
    target.mTvCfCall = null;
    target.mRlCf = null;
    target.mRlCode = null;
    target.mTvCodeTitle = null;
    target.mTvCodeNumber = null;
    target.mIvCode = null;
    target.mIvUse = null;
    target.mTvServiceType = null;
    target.mTvServiceAddress = null;
    target.mTvServiceTime = null;
    target.mTvServiceNumber = null;
    target.mTvServiceFee = null;
    target.mTvOrderCancel = null;
    target.mTvOrderChange = null;
    target.mTvContactCustomer = null;
    target.mTvPetrolPost = null;
    target.mFlBot = null;
    target.mTvOrder = null;
    target.mLlPic = null;
    target.mRecyclerPic = null;
    target.mTvServiceCheer = null;
    target.mFlCheer = null;
    target.mTvTtName = null;
    target.mIvTtTel = null;
    target.mVTtLine = null;
    target.mVMiddleLine = null;
    target.mLlTtx = null;
    target.mLlHint = null;
    target.mTvTopHint = null;
    target.mRecycler4 = null;
    target.mLlItemCheer = null;
    target.mLlServiceFee = null;
    target.mTvFeeTitle = null;
    target.mTvCheerTitle = null;
    target.mTvStep4 = null;
    target.mLlReal = null;
    target.mTvRealPrice = null;
    target.mTvCouponPrice = null;
    target.mTvCouponTitle = null;
    target.mTvOrderNum = null;
    target.mTvServiceRemit = null;
    target.mTvOrderTimeTitle = null;
    target.mFlRemit = null;

    // Each anonymous listener holds the activity through target, so removing them stops the views
    // from keeping the activity reachable after unbinding.
    viewCfLocation.setOnClickListener(null);
    viewCfLocation = null;
    viewCfCall.setOnClickListener(null);
    viewCfCall = null;
    viewOrderCancel.setOnClickListener(null);
    viewOrderCancel = null;
    viewContactCustomer.setOnClickListener(null);
    viewContactCustomer = null;
    viewTtTel.setOnClickListener(null);
    viewTtTel = null;
    viewOnViewClicked.setOnClickListener(null);
    viewOnViewClicked = null;
  }
}
