/*
 * Binds a coupon card's views and colors from an inflated item layout into a
 * CouponsUseAdapter.CouponsHolder, and clears the view references again on unbind. The constructor
 * fills every view field by resource id and resolves six color resources once per holder. unbind
 * may run once; a second call throws because target has already been set to null.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

public class CouponsUseAdapter$CouponsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, which is also how a
   * repeated unbind is detected.
   */
  public CouponsUseAdapter.CouponsHolder target;

  /**
   * Runs from ButterKnife.bind in the CouponsHolder constructor. It must run on the UI thread, and
   * source must be the inflated item root so that every id below can be found in it.
   */
  @UiThread
  public CouponsUseAdapter$CouponsHolder_ViewBinding(CouponsUseAdapter.CouponsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class, so a
    // layout change shows up as a failure when the holder is created rather than later. The quoted
    // field name only goes into that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    target.mTvActionFlag = Utils.findRequiredViewAsType(source, R.id.tv_action_flag, "field 'mTvActionFlag'", TextView.class);
    target.mTvUseCouponLeft = Utils.findRequiredViewAsType(source, R.id.tv_use_coupon_left, "field 'mTvUseCouponLeft'", TextView.class);
    target.mTvUseBoom = Utils.findRequiredViewAsType(source, R.id.tv_use_boom, "field 'mTvUseBoom'", TextView.class);
    target.mTvUseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_use_coupon, "field 'mTvUseCoupon'", TextView.class);
    target.mTvUseExplain = Utils.findRequiredViewAsType(source, R.id.tv_use_explain, "field 'mTvUseExplain'", TextView.class);
    target.mTvUseExplainExpand = Utils.findRequiredViewAsType(source, R.id.tv_use_explain_expand, "field 'mTvUseExplainExpand'", TextView.class);
    target.mIvCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'mIvCouponStatus'", ImageView.class);
    target.mIvExpandArrow = Utils.findRequiredViewAsType(source, R.id.iv_expand_arrow, "field 'mIvExpandArrow'", ImageView.class);
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    // The dashed divider is bound as a plain View because the adapter only sets a background on
    // it.
    target.mVLineDash = Utils.findRequiredView(source, R.id.v_line_dash, "field 'mVLineDash'");
    target.mRlBot = Utils.findRequiredViewAsType(source, R.id.rl_bot, "field 'mRlBot'", RelativeLayout.class);
    target.mllTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mllTags'", FluidLayout.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);

    // The colors come from the view's own context, so they follow that context's theme and
    // configuration. They are resolved once here so that each bind can reuse the stored ints.
    Context context = source.getContext();
    target.mBrown915 = ContextCompat.getColor(context, R.color.brown915);
    target.mBrown935 = ContextCompat.getColor(context, R.color.brown935);
    target.mBrownB77 = ContextCompat.getColor(context, R.color.brownB77);
    target.mRedFF3 = ContextCompat.getColor(context, R.color.redFF3);
    target.mBlack = ContextCompat.getColor(context, R.color.black);
    target.mGray = ContextCompat.getColor(context, R.color.gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy into a local, then null the field first, so the holder can be released even while its
    // views are being cleared.
    CouponsUseAdapter.CouponsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared. The color ints are plain values, hold no views and
    // stay as they are.
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvCondition = null;
    target.mTvActionFlag = null;
    target.mTvUseCouponLeft = null;
    target.mTvUseBoom = null;
    target.mTvUseCoupon = null;
    target.mTvUseExplain = null;
    target.mTvUseExplainExpand = null;
    target.mIvCouponStatus = null;
    target.mIvExpandArrow = null;
    target.mRlHeader = null;
    target.mVLineDash = null;
    target.mRlBot = null;
    target.mllTags = null;
    target.mLayoutItem = null;
  }
}
