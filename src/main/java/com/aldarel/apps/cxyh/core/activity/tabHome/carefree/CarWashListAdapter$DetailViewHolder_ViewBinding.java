/*
 * Binds the views of one detail-list row to the public fields of a
 * CarWashListAdapter.DetailViewHolder, and later releases them. The constructor looks up each view
 * by resource id inside the inflated row and casts it to the field's type. unbind drops the holder
 * reference and nulls every field that the constructor set. The constructor is marked for the UI
 * thread, and each step runs once, in that order.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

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

public class CarWashListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
    public CarWashListAdapter.DetailViewHolder target;

    @UiThread
    public CarWashListAdapter$DetailViewHolder_ViewBinding(CarWashListAdapter.DetailViewHolder target, View source) {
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
        target.mRlItem = Utils.findRequiredViewAsType(source
                , R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarWashListAdapter.DetailViewHolder target = this.target;
        // Because this.target is copied to a local and cleared before the fields are nulled, a
        // second call hits this null check and throws instead of silently repeating the work.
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
        target.mRlItem = null;
    }
}
