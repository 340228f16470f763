/*
 * Connects the nine view fields of a ServiceListJsdAdapter.DetailViewHolder to views in its row
 * layout, and later clears them. The constructor looks up each view by resource ID in the source
 * view and casts it, failing if a view is missing or has the wrong type. unbind drops the holder
 * reference first and then nulls every field, so a second unbind call throws instead of running
 * twice.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

public class ServiceListJsdAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value is what marks the bindings as
   * already cleared.
   */
  public ServiceListJsdAdapter.DetailViewHolder target;

  @UiThread
  public ServiceListJsdAdapter$DetailViewHolder_ViewBinding(ServiceListJsdAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    // The navigation field is bound to the view with ID tv_title_4, and the title field to
    // tv_title_5. The field names do not follow the IDs, so check the layout before renaming
    // either one.
    target.mTvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'mTvNavigation'", TextView.class);
    target.mLlTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mLlTags'", FluidLayout.class);
    target.mTvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
    target.mIvShopStar = Utils.findRequiredViewAsType(source, R.id.iv_shop_star, "field 'mIvShopStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListJsdAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShop = null;
    target.mTvTitle = null;
    target.mTvFlag = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mTvNavigation = null;
    target.mLlTags = null;
    target.mTvShopType = null;
    target.mIvShopStar = null;
  }
}
