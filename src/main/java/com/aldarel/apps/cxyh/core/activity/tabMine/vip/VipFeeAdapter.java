/*
 * Shows a single row of VIP price information whose layout is fixed by the feeType passed at
 * construction: 0 gives a comparison of two prices, while 2 and 3 each give the details of one
 * membership. setPriceCompare supplies the data and refreshes, and until then the list is empty.
 * getItemViewType turns feeType into a view type, onCreateViewHolder picks the layout and holder
 * for it, and onBindViewHolder fills the holder according to its class.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VipPriceCompareBean;
import com.aldarel.apps.cxyh.util.TTUtil;

public class VipFeeAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public VipPriceCompareBean priceCompare;
    /**
     * Set by the constructor and read on every getItemViewType call.
     */
    public int feeType = 0;

    public VipFeeAdapter(Context mContext, int feeType) {
        this.feeType = feeType;
        inflater = LayoutInflater.from(mContext);
    }

    public void setPriceCompare(VipPriceCompareBean priceCompare) {
        this.priceCompare = priceCompare;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // At most one row, present only once priceCompare is non-null, which onBindViewHolder
        // relies on.
        return priceCompare == null ? 0 : 1;
    }

    // 65283: compare layout, 65284: LULU layout, 65285: YILU layout
    @Override
    public int getItemViewType(int position) {
        // Any feeType other than 0, 2 or 3, such as 1, falls back to the LULU layout.
        switch (feeType) {
            case 0:
                return 65283;
            case 2:
                return 65284;
            case 3:
                return 65285;
            default:
                return 65284;
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example for the comparison row: an available day of 30 shows as 30 followed by 天; each
        // price is turned into a string with %s before TTUtil.formatPrice formats it.
        if (holder instanceof VipBotViewHolder) {
            ((VipBotViewHolder) holder).mTvVipDate.setText(String.format("%s天", priceCompare.getAvailableDay()));
            ((VipBotViewHolder) holder).mTvVipLulu.setText(TTUtil.formatPrice(String.format("%s", priceCompare.getAllRoadPrice())));
            ((VipBotViewHolder) holder).mTvVipYilu.setText(TTUtil.formatPrice(String.format("%s", priceCompare.getaRoadPrice())));
        } else if (holder instanceof VipBotLULUViewHolder) {
            // getAllRoadMemberDetail() is dereferenced without a check, so this layout needs a
            // non-null detail; an empty day or join way leaves that TextView's current text in
            // place.
            if (!TextUtils.isEmpty(priceCompare.getAllRoadMemberDetail().getAvailableDay()))
                ((VipBotLULUViewHolder) holder).mTvVipDate.setText(String.format("%s天", priceCompare.getAllRoadMemberDetail().getAvailableDay()));
            if (!TextUtils.isEmpty(priceCompare.getAllRoadMemberDetail().getJoinWay()))
                ((VipBotLULUViewHolder) holder).mTvVipLulu.setText(priceCompare.getAllRoadMemberDetail().getJoinWay());
        } else if (holder instanceof VipBotYILUViewHolder) {
            // Same rules as the LULU branch, using getaRoadMemberDetail() and mTvVipYilu.
            if (!TextUtils.isEmpty(priceCompare.getaRoadMemberDetail().getAvailableDay()))
                ((VipBotYILUViewHolder) holder).mTvVipDate.setText(String.format("%s天", priceCompare.getaRoadMemberDetail().getAvailableDay()));
            if (!TextUtils.isEmpty(priceCompare.getaRoadMemberDetail().getJoinWay()))
                ((VipBotYILUViewHolder) holder).mTvVipYilu.setText(priceCompare.getaRoadMemberDetail().getJoinWay());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three view types match the values from getItemViewType one to one.
        if (viewType == 65283) {
            View view = inflater.inflate(R.layout.rcy_item_vip_fee_bot_compare, parent, false);
            return new VipBotViewHolder(view);
        } else if (viewType == 65284) {
            View view = inflater.inflate(R.layout.rcy_item_vip_fee_bot_lulu, parent, false);
            return new VipBotLULUViewHolder(view);
        } else if (viewType == 65285) {
            View view = inflater.inflate(R.layout.rcy_item_vip_fee_bot_yilu, parent, false);
            return new VipBotYILUViewHolder(view);
        }
        return null;
    }

    /**
     * Holder for the comparison layout; ButterKnife.bind fills its fields through
     * VipFeeAdapter$VipBotViewHolder_ViewBinding.
     */
    public static class VipBotViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvVipDate;
        public TextView mTvVipLulu;
        public TextView mTvVipYilu;
        public LinearLayout mLlContent;

        public VipBotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for feeType 2 and for any feeType not otherwise listed.
     */
    public static class VipBotLULUViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvVipDate;
        public TextView mTvVipLulu;
        public LinearLayout mLlContent;

        public VipBotLULUViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for feeType 3.
     */
    public static class VipBotYILUViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvVipDate;
        public TextView mTvVipYilu;
        public LinearLayout mLlContent;

        public VipBotYILUViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
