/*
 * Shows a list of VIP fee comparisons in a RecyclerView, with one row per entry of the bean's
 * comparison list. Each row has a low half and a high half, filled from the first and second child
 * of that entry. setPriceCompare stores the bean and the colour flag and asks for a full rebind.
 * getItemCount reports zero until a bean with a list is set, so binding never runs against a
 * missing bean. onCreateViewHolder inflates the row, and the holder's constructor has ButterKnife
 * fill its view and colour fields. onBindViewHolder then writes the stripe colour first, and next
 * each half from its child, or "-" when that child is absent.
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
import com.aldarel.apps.cxyh.util.TTUtil;

/**
 * getItemViewType is not overridden, so every position shares one layout and one holder type.
 */
public class VipWyFeeAdapter extends RecyclerView.Adapter<VipWyFeeAdapter.VipTopDetailViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    public final LayoutInflater inflater;
    /**
     * Null until setPriceCompare is called; getItemCount checks for that before any row is bound.
     */
    public VipPriceCompareBean priceCompare;
    /**
     * Chooses the tint for even rows: yel_cf5 when true, blue_f5f when false.
     */
    public boolean highlighted;

    /**
     * The adapter starts without data, so the list shows no rows until setPriceCompare is called.
     */
    public VipWyFeeAdapter(Context context, boolean highlighted) {
        this.highlighted = highlighted;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Every non-empty field is written as text and every empty one as "-". A child entry that is
     * not present shows "-" throughout its half of the row.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(final VipTopDetailViewHolder holder, int position) {
        // Even rows get the tinted background of the selected colour scheme, odd rows stay white
        holder.mLlContent.setBackgroundColor(position % 2 == 0 ? highlighted ? holder.mYelCf5 : holder.mBlueF5f : holder.mWhite);
        // The count is read once and decides which halves are filled. A half without its child
        // shows "-" in every view.
        int vipPriceCompareChildListSize = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().size();
        // Example: with one child, the low half is filled from index 0 and the high half goes
        // through clearHalf. With zero children, both halves are cleared. Children at index 2 and
        // above are never shown.
        if (vipPriceCompareChildListSize > 0) {
            // Each getter walks the bean from the top again, but all ten values come from the same
            // child at index 0.
            String level = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(0).getLevel();
            String mileage = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(0).getMileage();
            String carAgeLessThree = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(0).getCarAgeLessThree();
            String carAgeFourToSix = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(0).getCarAgeFourToSix();
            String carAgeSevenToNine = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(0).getCarAgeSevenToNine();
            String carAgeGreaterTen = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(0).getCarAgeGreaterTen();
            String carAgeLessThreeOriginal = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(0).getCarAgeLessThreeOriginal();
            String carAgeFourToSixOriginal = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(0).getCarAgeFourToSixOriginal();
            String carAgeSevenToNineOriginal = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(0).getCarAgeSevenToNineOriginal();
            String carAgeGreaterTenOriginal = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(0).getCarAgeGreaterTenOriginal();
            // TextUtils.isEmpty is true for null as well as for "", so a missing field also shows
            // "-".
            if (!TextUtils.isEmpty(level)) {
                holder.mTvVipLevelLow.setText(level);
            } else {
                holder.mTvVipLevelLow.setText("-");
            }
            if (!TextUtils.isEmpty(mileage)) {
                holder.mTvVipMileageLow.setText(mileage);
            } else {
                holder.mTvVipMileageLow.setText("-");
            }
            // The four car-age values pass through TTUtil.formatPrice before display. Level and mileage are
            // shown unchanged.
            if (!TextUtils.isEmpty(carAgeLessThree)) {
                holder.mTvVipOld1Low.setText(TTUtil.formatPrice(carAgeLessThree));
            } else {
                holder.mTvVipOld1Low.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeFourToSix)) {
                holder.mTvVipOld2Low.setText(TTUtil.formatPrice(carAgeFourToSix));
            } else {
                holder.mTvVipOld2Low.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeSevenToNine)) {
                holder.mTvVipOld3Low.setText(TTUtil.formatPrice(carAgeSevenToNine));
            } else {
                holder.mTvVipOld3Low.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeGreaterTen)) {
                holder.mTvVipOld4Low.setText(TTUtil.formatPrice(carAgeGreaterTen));
            } else {
                holder.mTvVipOld4Low.setText("-");
            }
            // The "Original" values go into the Base views, paired with the plain values in the
            // matching Old views: Old1 is less than three, Old2 is four to six, Old3 is seven to
            // nine and Old4 is greater than ten.
            if (!TextUtils.isEmpty(carAgeLessThreeOriginal)) {
                holder.mTvVipOld1LowBase.setText(TTUtil.formatPrice(carAgeLessThreeOriginal));
            } else {
                holder.mTvVipOld1LowBase.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeFourToSixOriginal)) {
                holder.mTvVipOld2LowBase.setText(TTUtil.formatPrice(carAgeFourToSixOriginal));
            } else {
                holder.mTvVipOld2LowBase.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeSevenToNineOriginal)) {
                holder.mTvVipOld3LowBase.setText(TTUtil.formatPrice(carAgeSevenToNineOriginal));
            } else {
                holder.mTvVipOld3LowBase.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeGreaterTenOriginal)) {
                holder.mTvVipOld4LowBase.setText(TTUtil.formatPrice(carAgeGreaterTenOriginal));
            } else {
                holder.mTvVipOld4LowBase.setText("-");
            }
        } else {
            // Holders are recycled, so without writing "-" here the low half would keep the text
            // of whatever row this holder showed before.
            clearHalf(holder.mTvVipLevelLow, holder.mTvVipMileageLow, holder.mTvVipOld1Low, holder.mTvVipOld2Low,
                    holder.mTvVipOld3Low, holder.mTvVipOld4Low, holder.mTvVipOld1LowBase, holder.mTvVipOld2LowBase,
                    holder.mTvVipOld3LowBase, holder.mTvVipOld4LowBase);
        }
        // This check is separate from the first one: a size of exactly 1 passes the first check
        // and fails this one.
        if (vipPriceCompareChildListSize > 1) {
            // The same reads as the low half, but from the child at index 1, feeding the High
            // views.
            String level = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(1).getLevel();
            String mileage = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(1).getMileage();
            String carAgeLessThree = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(1).getCarAgeLessThree();
            String carAgeFourToSix = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(1).getCarAgeFourToSix();
            String carAgeSevenToNine = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(1).getCarAgeSevenToNine();
            String carAgeGreaterTen = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(1).getCarAgeGreaterTen();
            String carAgeLessThreeOriginal = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(1).getCarAgeLessThreeOriginal();
            String carAgeFourToSixOriginal = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(1).getCarAgeFourToSixOriginal();
            String carAgeSevenToNineOriginal = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(1).getCarAgeSevenToNineOriginal();
            String carAgeGreaterTenOriginal = priceCompare.getVipPriceCompareList().get(position).getVipPriceCompareChildList().get(1).getCarAgeGreaterTenOriginal();
            if (!TextUtils.isEmpty(level)) {
                holder.mTvVipLevelHigh.setText(level);
            } else {
                holder.mTvVipLevelHigh.setText("-");
            }
            if (!TextUtils.isEmpty(mileage)) {
                holder.mTvVipMileageHigh.setText(mileage);
            } else {
                holder.mTvVipMileageHigh.setText("-");
            }
            // Same mapping as the low half: formatted car-age values go into Old1High to Old4High,
            // and the originals into Old1HighBase to Old4HighBase.
            if (!TextUtils.isEmpty(carAgeLessThree)) {
                holder.mTvVipOld1High.setText(TTUtil.formatPrice(carAgeLessThree));
            } else {
                holder.mTvVipOld1High.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeFourToSix)) {
                holder.mTvVipOld2High.setText(TTUtil.formatPrice(carAgeFourToSix));
            } else {
                holder.mTvVipOld2High.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeSevenToNine)) {
                holder.mTvVipOld3High.setText(TTUtil.formatPrice(carAgeSevenToNine));
            } else {
                holder.mTvVipOld3High.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeGreaterTen)) {
                holder.mTvVipOld4High.setText(TTUtil.formatPrice(carAgeGreaterTen));
            } else {
                holder.mTvVipOld4High.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeLessThreeOriginal)) {
                holder.mTvVipOld1HighBase.setText(TTUtil.formatPrice(carAgeLessThreeOriginal));
            } else {
                holder.mTvVipOld1HighBase.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeFourToSixOriginal)) {
                holder.mTvVipOld2HighBase.setText(TTUtil.formatPrice(carAgeFourToSixOriginal));
            } else {
                holder.mTvVipOld2HighBase.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeSevenToNineOriginal)) {
                holder.mTvVipOld3HighBase.setText(TTUtil.formatPrice(carAgeSevenToNineOriginal));
            } else {
                holder.mTvVipOld3HighBase.setText("-");
            }
            if (!TextUtils.isEmpty(carAgeGreaterTenOriginal)) {
                holder.mTvVipOld4HighBase.setText(TTUtil.formatPrice(carAgeGreaterTenOriginal));
            } else {
                holder.mTvVipOld4HighBase.setText("-");
            }
        } else {
            // Cleared for the same recycling reason as the low half; with fewer than two children,
            // the high half must be reset.
            clearHalf(holder.mTvVipLevelHigh, holder.mTvVipMileageHigh, holder.mTvVipOld1High, holder.mTvVipOld2High,
                    holder.mTvVipOld3High, holder.mTvVipOld4High, holder.mTvVipOld1HighBase, holder.mTvVipOld2HighBase,
                    holder.mTvVipOld3HighBase, holder.mTvVipOld4HighBase);
        }
    }

    /**
     * Sets "-" on each view passed in; the callers pass all ten views of one half in a single
     * call.
     */
    private static void clearHalf(TextView... views) {
        for (TextView view : views) {
            view.setText("-");
        }
    }

    /**
     * RecyclerView asks for this count before binding, so the positions passed to onBindViewHolder
     * stay inside the list.
     */
    @Override
    public int getItemCount() {
        // Zero rows until setPriceCompare supplies a bean; a bean whose list is null also counts
        // as empty.
        if (priceCompare == null) {
            return 0;
        }
        if (priceCompare.getVipPriceCompareList() != null) {
            return priceCompare.getVipPriceCompareList().size();
        } else {
            return 0;
        }
    }

    /**
     * viewType is ignored, since one layout serves all rows.
     */
    @Override
    public VipTopDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so the row's layout params apply.
        View itemView = inflater.inflate(R.layout.vip_wy_fee_adapter_item, parent, false);
        return new VipTopDetailViewHolder(itemView);
    }

    /**
     * Replaces the data and the colour scheme together; the old bean is dropped, not merged.
     */
    public void setPriceCompare(VipPriceCompareBean priceCompare, boolean highlighted) {
        this.priceCompare = priceCompare;
        this.highlighted = highlighted;
        // A full refresh rebinds every visible row, so new data and a changed stripe colour both
        // appear at once.
        notifyDataSetChanged();
    }

    /**
     * The fields are public because the generated binding class assigns them, not this class.
     */
    public static class VipTopDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvVipLevelLow;
        public TextView mTvVipMileageLow;
        public TextView mTvVipLevelHigh;
        public TextView mTvVipMileageHigh;
        public TextView mTvVipOld1Low;
        public TextView mTvVipOld2Low;
        public TextView mTvVipOld3Low;
        public TextView mTvVipOld4Low;
        public TextView mTvVipOld1LowBase;
        public TextView mTvVipOld2LowBase;
        public TextView mTvVipOld3LowBase;
        public TextView mTvVipOld4LowBase;
        public TextView mTvVipOld1High;
        public TextView mTvVipOld2High;
        public TextView mTvVipOld3High;
        public TextView mTvVipOld4High;
        public TextView mTvVipOld1HighBase;
        public TextView mTvVipOld2HighBase;
        public TextView mTvVipOld3HighBase;
        public TextView mTvVipOld4HighBase;
        public ConstraintLayout mLlContent;

        /**
         * Colour ints set by the binding at construction; onBindViewHolder reads mWhite, mYelCf5
         * and mBlueF5f for the stripes.
         */
        public int mWhite, mYelCf5, mYelC3a, mBlueF5f, mBlue71A;

        public VipTopDetailViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated binding for this holder type and fills the view
            // and colour fields before onCreateViewHolder returns the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
