/*
 * Binds the views of one priced car-wash row to the public fields of a
 * CarWashListAdapter.WashViewHolder, and releases them again. It repeats the detail-row binding
 * for the ten ids the two rows share, then adds two price text views in place of the row
 * container. The constructor fills the holder's fields and unbind nulls them, once each and in
 * that order.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

public class CarWashListAdapter$WashViewHolder_ViewBinding implements Unbinder {
    public CarWashListAdapter.WashViewHolder target;

    @UiThread
    public CarWashListAdapter$WashViewHolder_ViewBinding(CarWashListAdapter.WashViewHolder target, View source) {
        this.target = target;
        target.mIvShop = Utils.findRequiredViewAsType(source
                , R.id.iv_shop, "field 'mIvShop'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source
                , R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvFlag = Utils.findRequiredViewAsType(source
                , R.id.tv_flag, "field 'mTvFlag'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source
                , R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source
                , R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mTvNavigation = Utils.findRequiredViewAsType(source
                , R.id.tv_navigation, "field 'mTvNavigation'", TextView.class);
        target.mLlTags = Utils.findRequiredViewAsType(source
                , R.id.ll_tags, "field 'mLlTags'", FluidLayout.class);
        target.mTvWashCar = Utils.findRequiredViewAsType(source
                , R.id.tv_wash_car, "field 'mTvWashCar'", TextView.class);
        target.mTvShopType = Utils.findRequiredViewAsType(source
                , R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
        target.mIvShopStar = Utils.findRequiredViewAsType(source
                , R.id.iv_shop_star, "field 'mIvShopStar'", ImageView.class);
        // The row passed in must also contain these two price views; the adapter inflates the wash
        // layout for every WashViewHolder it creates.
        target.mTvWashPrice1 = Utils.findRequiredViewAsType(source
                , R.id.tv_wash_price1, "field 'mTvWashPrice1'", TextView.class);
        target.mTvWashPrice2 = Utils.findRequiredViewAsType(source
                , R.id.tv_wash_price2, "field 'mTvWashPrice2'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarWashListAdapter.WashViewHolder target = this.target;
        // Nulling this.target first means a second unbind finds null here and throws, rather than
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvShop = null;
        target.mTvTitle = null;
        target.mTvFlag = null;
        target.mTvAddress = null;
        target.mTvDistance = null;
        target.mTvNavigation = null;
        target.mLlTags = null;
        target.mTvWashCar = null;
        target.mTvShopType = null;
        target.mIvShopStar = null;
        target.mTvWashPrice1 = null;
        target.mTvWashPrice2 = null;
    }
}
