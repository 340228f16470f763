/*
 * Wires the eleven view fields of ShopsListAdapter.ServiceDetailViewHolder to views inside one
 * list row, and releases them again. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's binary name plus "_ViewBinding" and calls its two-argument constructor. unbind
 * reverses that and may run only once for each binding.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

public class ShopsListAdapter$ServiceDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it becomes null once unbind has run, which is how a
   * repeated call is detected.
   */
  public ShopsListAdapter.ServiceDetailViewHolder target;

  @UiThread
  public ShopsListAdapter$ServiceDetailViewHolder_ViewBinding(
      ShopsListAdapter.ServiceDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is not found under source or the view is
    // not of the given class; the quoted field name only appears in that error message.
    target.mTvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mTvImg'", ImageView.class);
    target.mIvShopStar = Utils.findRequiredViewAsType(source, R.id.iv_shop_star, "field 'mIvShopStar'", ImageView.class);
    target.mTvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'mTvMerchant'", TextView.class);
    target.mllTags = Utils.findRequiredViewAsType(source, R.id.flLayout, "field 'mllTags'", FluidLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'mTvComments'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
    target.mTvWashPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_wash_price1, "field 'mTvWashPrice1'", TextView.class);
    target.mTvWashPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_wash_price2, "field 'mTvWashPrice2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsListAdapter.ServiceDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind fails at the check above instead of
    // running again; nulling the fields drops the holder's references to the row's views.
    this.target = null;

    target.mTvImg = null;
    target.mIvShopStar = null;
    target.mTvMerchant = null;
    target.mllTags = null;
    target.mTvScore = null;
    target.mTvComments = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mTvShopType = null;
    target.mTvWashPrice1 = null;
    target.mTvWashPrice2 = null;
  }
}
