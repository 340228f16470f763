package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills one DetailViewHolder's views and colors. It runs through ButterKnife.bind in the holder
 * constructor, once per inflated row.
 */
public class WyCoinListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
    public WyCoinListAdapter.DetailViewHolder target;

    @UiThread
    public WyCoinListAdapter$DetailViewHolder_ViewBinding(WyCoinListAdapter.DetailViewHolder detailViewHolder, View view) {
        this.target = detailViewHolder;
        // Any id missing from the row layout throws here, when the holder is created.
        detailViewHolder.mTvFlag = Utils.findRequiredViewAsType(view, 2131232521, "field 'mTvFlag'", TextView.class);
        detailViewHolder.mTvOrderId = Utils.findRequiredViewAsType(view, 2131232727, "field 'mTvOrderId'", TextView.class);
        detailViewHolder.mTvTypeName = Utils.findRequiredViewAsType(view, 2131233006, "field 'mTvTypeName'", TextView.class);
        detailViewHolder.mTvSubsidyFlag = Utils.findRequiredViewAsType(view, 2131232942, "field 'mTvSubsidyFlag'", TextView.class);
        detailViewHolder.mTvWyCoinNew = Utils.findRequiredViewAsType(view, 2131233070, "field 'mTvWyCoinNew'", TextView.class);
        detailViewHolder.mTvWyCoinOld = Utils.findRequiredViewAsType(view, 2131233071, "field 'mTvWyCoinOld'", TextView.class);
        detailViewHolder.mTvTime = Utils.findRequiredViewAsType(view, 2131232963, "field 'mTvTime'", TextView.class);
        detailViewHolder.mTvRefund = Utils.findRequiredViewAsType(view, 2131232780, "field 'mTvRefund'", TextView.class);
        detailViewHolder.mTvBtnDetail = Utils.findRequiredViewAsType(view, 2131232329, "field 'mTvBtnDetail'", TextView.class);
        detailViewHolder.mTvBtnStatus = Utils.findRequiredViewAsType(view, 2131232341, "field 'mTvBtnStatus'", TextView.class);
        detailViewHolder.mWyGroup = Utils.findRequiredViewAsType(view, 2131233324, "field 'mWyGroup'", Group.class);
        // Colors come from the row view's context and are resolved separately for each holder.
        Context context = view.getContext();
        detailViewHolder.mGray = ContextCompat.getColor(context, 2131034572);
        detailViewHolder.mRed = ContextCompat.getColor(context, 2131034676);
        detailViewHolder.mGreen = ContextCompat.getColor(context, 2131034616);
        detailViewHolder.mYel = ContextCompat.getColor(context, 2131034688);
        detailViewHolder.mBlue = ContextCompat.getColor(context, 2131034484);
        detailViewHolder.mBlack = ContextCompat.getColor(context, 2131034468);
        detailViewHolder.mGray88 = ContextCompat.getColor(context, 2131034568);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. Only view references are cleared; the color ints stay.
        WyCoinListAdapter.DetailViewHolder detailViewHolder = this.target;
        if (detailViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        detailViewHolder.mTvFlag = null;
        detailViewHolder.mTvOrderId = null;
        detailViewHolder.mTvTypeName = null;
        detailViewHolder.mTvSubsidyFlag = null;
        detailViewHolder.mTvWyCoinNew = null;
        detailViewHolder.mTvWyCoinOld = null;
        detailViewHolder.mTvTime = null;
        detailViewHolder.mTvRefund = null;
        detailViewHolder.mTvBtnDetail = null;
        detailViewHolder.mTvBtnStatus = null;
        detailViewHolder.mWyGroup = null;
    }
}
