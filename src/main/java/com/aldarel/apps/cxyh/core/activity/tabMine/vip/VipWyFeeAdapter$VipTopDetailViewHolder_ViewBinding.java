/*
 * Looks up the twenty-one views of one VIP fee comparison row by resource id and stores them in
 * the fields of a VipWyFeeAdapter.VipTopDetailViewHolder, along with five colours resolved from
 * resources. The holder's constructor starts this through ButterKnife.bind, so the fields are
 * filled before the adapter's onBindViewHolder reads them. unbind undoes only the view part: it
 * clears the holder reference and the view fields, and a second call fails.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

/**
 * Implements Unbinder so the owner can release all the view references of one holder with a single
 * call.
 */
public class VipWyFeeAdapter$VipTopDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses null here to detect a repeated
     * call.
     */
    public VipWyFeeAdapter.VipTopDetailViewHolder target;

    /**
     * Must run on the main thread, because it reads views from the inflated item and resolves
     * colours from the item's context.
     */
    @UiThread
    public VipWyFeeAdapter$VipTopDetailViewHolder_ViewBinding(VipWyFeeAdapter.VipTopDetailViewHolder vipTopDetailViewHolder, View view) {
        this.target = vipTopDetailViewHolder;
        // findRequiredViewAsType throws if the id is not in the layout or the view is not a
        // TextView. The quoted field name only feeds that error message, so removing an id from
        // the layout fails at bind time, not later at setText.
        vipTopDetailViewHolder.mTvVipLevelLow = Utils.findRequiredViewAsType(view, R.id.tv_vip_level_low, "field 'mTvVipLevelLow'", TextView.class);
        vipTopDetailViewHolder.mTvVipMileageLow = Utils.findRequiredViewAsType(view, R.id.tv_vip_mileage_low, "field 'mTvVipMileageLow'", TextView.class);
        vipTopDetailViewHolder.mTvVipLevelHigh = Utils.findRequiredViewAsType(view, R.id.tv_vip_level_high, "field 'mTvVipLevelHigh'", TextView.class);
        vipTopDetailViewHolder.mTvVipMileageHigh = Utils.findRequiredViewAsType(view, R.id.tv_vip_mileage_high, "field 'mTvVipMileageHigh'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld1Low = Utils.findRequiredViewAsType(view, R.id.tv_vip_old1_low, "field 'mTvVipOld1Low'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld2Low = Utils.findRequiredViewAsType(view, R.id.tv_vip_old2_low, "field 'mTvVipOld2Low'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld3Low = Utils.findRequiredViewAsType(view, R.id.tv_vip_old3_low, "field 'mTvVipOld3Low'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld4Low = Utils.findRequiredViewAsType(view, R.id.tv_vip_old4_low, "field 'mTvVipOld4Low'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld1LowBase = Utils.findRequiredViewAsType(view, R.id.tv_vip_old1_low_base, "field 'mTvVipOld1LowBase'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld2LowBase = Utils.findRequiredViewAsType(view, R.id.tv_vip_old2_low_base, "field 'mTvVipOld2LowBase'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld3LowBase = Utils.findRequiredViewAsType(view, R.id.tv_vip_old3_low_base, "field 'mTvVipOld3LowBase'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld4LowBase = Utils.findRequiredViewAsType(view, R.id.tv_vip_old4_low_base, "field 'mTvVipOld4LowBase'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld1High = Utils.findRequiredViewAsType(view, R.id.tv_vip_old1_high, "field 'mTvVipOld1High'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld2High = Utils.findRequiredViewAsType(view, R.id.tv_vip_old2_high, "field 'mTvVipOld2High'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld3High = Utils.findRequiredViewAsType(view, R.id.tv_vip_old3_high, "field 'mTvVipOld3High'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld4High = Utils.findRequiredViewAsType(view, R.id.tv_vip_old4_high, "field 'mTvVipOld4High'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld1HighBase = Utils.findRequiredViewAsType(view, R.id.tv_vip_old1_high_base, "field 'mTvVipOld1HighBase'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld2HighBase = Utils.findRequiredViewAsType(view, R.id.tv_vip_old2_high_base, "field 'mTvVipOld2HighBase'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld3HighBase = Utils.findRequiredViewAsType(view, R.id.tv_vip_old3_high_base, "field 'mTvVipOld3HighBase'", TextView.class);
        vipTopDetailViewHolder.mTvVipOld4HighBase = Utils.findRequiredViewAsType(view, R.id.tv_vip_old4_high_base, "field 'mTvVipOld4HighBase'", TextView.class);
        // The row root is bound as a ConstraintLayout, and the adapter paints the striped
        // background on it.
        vipTopDetailViewHolder.mLlContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'mLlContent'", ConstraintLayout.class);
        // Colours are resolved once per holder from the item view's context, so the adapter reuses
        // plain ints on every bind instead of resolving them each time.
        Context context = view.getContext();
        vipTopDetailViewHolder.mWhite = ContextCompat.getColor(context, R.color.white);
        vipTopDetailViewHolder.mYelCf5 = ContextCompat.getColor(context, R.color.yel_cf5);
        vipTopDetailViewHolder.mYelC3a = ContextCompat.getColor(context, R.color.yel_c3a);
        vipTopDetailViewHolder.mBlueF5f = ContextCompat.getColor(context, R.color.blue_f5f);
        vipTopDetailViewHolder.mBlue71A = ContextCompat.getColor(context, R.color.blue_71a);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the target field be nulled first while the holder's fields can still
        // be reached through it.
        VipWyFeeAdapter.VipTopDetailViewHolder vipTopDetailViewHolder = this.target;
        if (vipTopDetailViewHolder != null) {
            // Clearing the target before the fields means a second call sees null and throws
            // instead of running again.
            this.target = null;
            // Only view references are released; the five colour ints stay, since they hold no
            // view.
            vipTopDetailViewHolder.mTvVipLevelLow = null;
            vipTopDetailViewHolder.mTvVipMileageLow = null;
            vipTopDetailViewHolder.mTvVipLevelHigh = null;
            vipTopDetailViewHolder.mTvVipMileageHigh = null;
            vipTopDetailViewHolder.mTvVipOld1Low = null;
            vipTopDetailViewHolder.mTvVipOld2Low = null;
            vipTopDetailViewHolder.mTvVipOld3Low = null;
            vipTopDetailViewHolder.mTvVipOld4Low = null;
            vipTopDetailViewHolder.mTvVipOld1LowBase = null;
            vipTopDetailViewHolder.mTvVipOld2LowBase = null;
            vipTopDetailViewHolder.mTvVipOld3LowBase = null;
            vipTopDetailViewHolder.mTvVipOld4LowBase = null;
            vipTopDetailViewHolder.mTvVipOld1High = null;
            vipTopDetailViewHolder.mTvVipOld2High = null;
            vipTopDetailViewHolder.mTvVipOld3High = null;
            vipTopDetailViewHolder.mTvVipOld4High = null;
            vipTopDetailViewHolder.mTvVipOld1HighBase = null;
            vipTopDetailViewHolder.mTvVipOld2HighBase = null;
            vipTopDetailViewHolder.mTvVipOld3HighBase = null;
            vipTopDetailViewHolder.mTvVipOld4HighBase = null;
            vipTopDetailViewHolder.mLlContent = null;
            return;
        }
        // Reached only when unbind has already run once, so a double release is reported as an
        // error.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
