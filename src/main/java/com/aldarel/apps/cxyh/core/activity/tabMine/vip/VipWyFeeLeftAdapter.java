/*
 * Feeds the left column of the comparison table with one row per entry of the reply's price list,
 * showing that entry's purchase price. setData swaps in a new reply and theme flag and redraws
 * every row; until then the count is zero.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VipPriceCompareBean;

public class VipWyFeeLeftAdapter extends RecyclerView.Adapter<VipWyFeeLeftAdapter.VipTopDetailViewHolder> {

    public final LayoutInflater inflater;
    /**
     * True selects the yellow row colors and false the blue ones; it is set by the constructor and
     * again by each setData call.
     */
    public boolean yellowTheme;
    public VipPriceCompareBean priceCompare;

    public VipWyFeeLeftAdapter(Context context, boolean yellowTheme) {
        this.yellowTheme = yellowTheme;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public VipTopDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_vip_price_compare, parent, false);
        return new VipTopDetailViewHolder(inflate);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(VipTopDetailViewHolder holder, int position) {
        // Even positions get the tinted color and odd ones white, so position 0 is tinted, 1 is
        // white and 2 is tinted.
        boolean singular = position % 2 == 0;
        if (yellowTheme) {
            holder.mLlContent.setBackgroundColor(singular ? holder.mYelCf5 : holder.mWhite);
        } else {
            holder.mLlContent.setBackgroundColor(singular ? holder.mBlueF5f : holder.mWhite);
        }
        //标题
        holder.mTvNewCar.setTextColor(yellowTheme ? holder.mYelC3a : holder.mBlue71A);
        // priceCompare and its list are non-null here because getItemCount returns 0 otherwise; an
        // empty price skips setText.
        if (!TextUtils.isEmpty(priceCompare.getVipPriceCompareList().get(position).getPurchasePrice())) {
            holder.mTvNewCar.setText(priceCompare.getVipPriceCompareList().get(position).getPurchasePrice());
        }
    }

    @Override
    public int getItemCount() {
        if (priceCompare == null) return 0;
        // A reply whose list is null counts as zero rows, as does no reply at all.
        return priceCompare.getVipPriceCompareList()!=null ? priceCompare.getVipPriceCompareList().size() :0 ;
    }

    public void setData(VipPriceCompareBean priceCompare, boolean yellowTheme) {
        this.priceCompare = priceCompare;
        this.yellowTheme = yellowTheme;
        notifyDataSetChanged();
    }

    public static class VipTopDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvNewCar;
        public ConstraintLayout mLlContent;
        public int mWhite;
        public int mYelCf5;
        public int mYelC3a;
        public int mBlueF5f;
        public int mBlue71A;

        public VipTopDetailViewHolder(View itemView) {
            super(itemView);
            // Fills the view and color fields from the item view through the matching binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
