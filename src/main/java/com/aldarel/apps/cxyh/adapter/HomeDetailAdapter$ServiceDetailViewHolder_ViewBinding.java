/*
 * Binds the merchant row's view fields to their views inside a given root view and clears them
 * again. The constructor looks each field up by resource id and type, and unbind() later nulls the
 * same fields. Unbind may run only once per binding, because it drops its target reference first.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

public class HomeDetailAdapter$ServiceDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind(), so a null value marks a binding that is
   * already cleared.
   */
  public HomeDetailAdapter.ServiceDetailViewHolder target;

  @UiThread
  public HomeDetailAdapter$ServiceDetailViewHolder_ViewBinding(
      HomeDetailAdapter.ServiceDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view under that id with the given type; the quoted field name is used
    // in the error raised when it is not there.
    target.mTvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'mTvImg'", ImageView.class);
    target.mIvShopStar = Utils.findRequiredViewAsType(source, R.id.iv_shop_star, "field 'mIvShopStar'", ImageView.class);
    target.mTvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'mTvMerchant'", TextView.class);
    target.mllTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mllTags'", FluidLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mllItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mllItem'", RelativeLayout.class);
    target.mTvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
    target.mTvWashPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_wash_price_1, "field 'mTvWashPrice1'", TextView.class);
    target.mTvWashPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_wash_price_2, "field 'mTvWashPrice2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailAdapter.ServiceDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind() call fails at
    // the null check above.
    this.target = null;

    target.mTvImg = null;
    target.mIvShopStar = null;
    target.mTvMerchant = null;
    target.mllTags = null;
    target.mTvScore = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mllItem = null;
    target.mTvShopType = null;
    target.mTvWashPrice1 = null;
    target.mTvWashPrice2 = null;
  }
}
