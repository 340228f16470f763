/*
 * Fills a WyCoinListAdapter row holder from its row view. Eleven required views are looked up by
 * id and cast into the holder's fields, then seven colors are resolved from the view's context
 * into int fields that the adapter uses when binding. unbind clears the holder reference and the
 * view fields and throws if called again, while the color ints stay set. No click listeners are
 * attached here; the adapter sets them itself on each bind.
 */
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
import com.aldarel.apps.cxyh.R;

public class WyCoinListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; the null check in unbind depends on that.
     */
    public WyCoinListAdapter.DetailViewHolder target;

    /**
     * Runs once per holder, so view lookups and color resolution happen at creation and not on
     * each rebind; a row layout missing any of these ids fails here, with the quoted field named
     * in the error.
     */
    @UiThread
    public WyCoinListAdapter$DetailViewHolder_ViewBinding(WyCoinListAdapter.DetailViewHolder detailViewHolder, View view) {
        this.target = detailViewHolder;
        detailViewHolder.mTvFlag = Utils.findRequiredViewAsType(view, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
        detailViewHolder.mTvOrderId = Utils.findRequiredViewAsType(view, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
        detailViewHolder.mTvTypeName = Utils.findRequiredViewAsType(view, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
        detailViewHolder.mTvSubsidyFlag = Utils.findRequiredViewAsType(view, R.id.tv_subsidy_flag, "field 'mTvSubsidyFlag'", TextView.class);
        detailViewHolder.mTvWyCoinNew = Utils.findRequiredViewAsType(view, R.id.tv_wy_coin_new, "field 'mTvWyCoinNew'", TextView.class);
        detailViewHolder.mTvWyCoinOld = Utils.findRequiredViewAsType(view, R.id.tv_wy_coin_old, "field 'mTvWyCoinOld'", TextView.class);
        detailViewHolder.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        detailViewHolder.mTvRefund = Utils.findRequiredViewAsType(view, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
        detailViewHolder.mTvBtnDetail = Utils.findRequiredViewAsType(view, R.id.tv_btn_detail, "field 'mTvBtnDetail'", TextView.class);
        detailViewHolder.mTvBtnStatus = Utils.findRequiredViewAsType(view, R.id.tv_btn_status, "field 'mTvBtnStatus'", TextView.class);
        detailViewHolder.mWyGroup = Utils.findRequiredViewAsType(view, R.id.wy_group, "field 'mWyGroup'", Group.class);
        // Colors are resolved against the row view's context, giving the holder ready-to-use int
        // values.
        Context context = view.getContext();
        detailViewHolder.mGray = ContextCompat.getColor(context, R.color.gray_2);
        detailViewHolder.mRed = ContextCompat.getColor(context, R.color.red_3);
        detailViewHolder.mGreen = ContextCompat.getColor(context, R.color.green);
        detailViewHolder.mYel = ContextCompat.getColor(context, R.color.yel_2);
        detailViewHolder.mBlue = ContextCompat.getColor(context, R.color.blue_3);
        detailViewHolder.mBlack = ContextCompat.getColor(context, R.color.black_2);
        detailViewHolder.mGray88 = ContextCompat.getColor(context, R.color.gray88);
    }

    @Override
    @CallSuper
    public void unbind() {
        WyCoinListAdapter.DetailViewHolder detailViewHolder = this.target;
        if (detailViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind throw instead of repeating the
        // work.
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
