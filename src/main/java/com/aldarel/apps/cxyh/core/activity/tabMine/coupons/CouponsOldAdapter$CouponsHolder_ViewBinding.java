/*
 * Binds one coupon list row's views onto a CouponsOldAdapter.CouponsHolder and clears them again.
 * The constructor looks up every view by id from the row's root view, stores each one in a holder
 * field, and resolves the gray text color once. unbind() nulls the same fields and can run only
 * once per binding.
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

public class CouponsOldAdapter$CouponsHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs, and becomes null after that so a second unbind can
   * be detected.
   */
  public CouponsOldAdapter.CouponsHolder target;

  @UiThread
  public CouponsOldAdapter$CouponsHolder_ViewBinding(CouponsOldAdapter.CouponsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not of the given class, so a layout change that drops or retypes one of these views fails
    // here at bind time rather than later in the adapter.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.item_tv_condition, "field 'mTvCondition'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    target.mTvUseCoupon = Utils.findRequiredViewAsType(source, R.id.item_tv_use_coupon, "field 'mTvUseCoupon'", TextView.class);
    target.mTvUseExplain = Utils.findRequiredViewAsType(source, R.id.tv_use_explain, "field 'mTvUseExplain'", TextView.class);
    target.mTvUseExplainExpand = Utils.findRequiredViewAsType(source, R.id.tv_use_explain_expand, "field 'mTvUseExplainExpand'", TextView.class);
    target.mIvCouponStatus = Utils.findRequiredViewAsType(source, R.id.item_iv_coupon_status, "field 'mIvCouponStatus'", ImageView.class);
    target.mIvExpandArrow = Utils.findRequiredViewAsType(source, R.id.iv_expand_arrow, "field 'mIvExpandArrow'", ImageView.class);
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    // The dash line is only used for its background, so it is looked up as a plain View with no
    // type check.
    target.mVLineDash = Utils.findRequiredView(source, R.id.v_line_dash, "field 'mVLineDash'");
    target.mRlBot = Utils.findRequiredViewAsType(source, R.id.rl_bot, "field 'mRlBot'", RelativeLayout.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLayoutItem'", LinearLayout.class);
    target.mllTags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mllTags'", FluidLayout.class);

    // The color is read once per holder from the row's context, so onBindViewHolder can reuse
    // mGray without another resource lookup.
    Context context = source.getContext();
    target.mGray = ContextCompat.getColor(context, R.color.colorLightGray);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsOldAdapter.CouponsHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding keeps no link
    // to the holder afterwards.
    this.target = null;

    // Only the view fields are cleared; mGray is an int and stays as it was.
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvCondition = null;
    target.mTvAction = null;
    target.mTvUseCoupon = null;
    target.mTvUseExplain = null;
    target.mTvUseExplainExpand = null;
    target.mIvCouponStatus = null;
    target.mIvExpandArrow = null;
    target.mRlHeader = null;
    target.mVLineDash = null;
    target.mRlBot = null;
    target.mLayoutItem = null;
    target.mllTags = null;
  }
}
