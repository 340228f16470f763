/*
 * Connects the ten view fields of one CheerListAdapter row holder to the views in that row's
 * layout, and sets them back to null on unbind. The DetailViewHolder constructor triggers it
 * through ButterKnife.bind, so every row built by onCreateViewHolder gets its own instance.
 * Utils.findRequiredViewAsType requires each id to exist in adapter_cheer_item with the declared
 * view type, including the FluidLayout used for tags. The adapter's onBindViewHolder reads these
 * fields on every bind, so a missing or mistyped id fails when the holder is built rather than
 * when data is shown.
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

public class CheerListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
    public CheerListAdapter.DetailViewHolder target;

    @UiThread
    public CheerListAdapter$DetailViewHolder_ViewBinding(CheerListAdapter.DetailViewHolder target,
                                                         View source) {
        // The target is kept only so that unbind can clear the same holder later.
        this.target = target;

        target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mTvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'mTvNavigation'", TextView.class);
        target.mLlTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mLlTags'", FluidLayout.class);
        target.mTvCheer = Utils.findRequiredViewAsType(source, R.id.tv_cheer, "field 'mTvCheer'", TextView.class);
        target.mIvShopStar = Utils.findRequiredViewAsType(source, R.id.iv_shop_star, "field 'mIvShopStar'",
            ImageView.class);
        target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheerListAdapter.DetailViewHolder target = this.target;
        // A second call throws. Clearing the target first leaves the binding with no reference to
        // the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvShop = null;
        target.mTvTitle = null;
        target.mTvFlag = null;
        target.mTvAddress = null;
        target.mTvDistance = null;
        target.mTvNavigation = null;
        target.mLlTags = null;
        target.mTvCheer = null;
        target.mIvShopStar = null;
        target.mRlItem = null;
    }
}
