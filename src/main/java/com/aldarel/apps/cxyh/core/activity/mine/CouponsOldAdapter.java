/*
 * Shows a list of past coupons in a RecyclerView. setItems stores the list and refreshes the whole
 * view. onCreateViewHolder inflates the shared coupon row layout, and the holder fills its view
 * fields through ButterKnife. onBindViewHolder fills one row from the item at that position: it
 * picks a background by status and builds a price label whose tail is drawn smaller. No click
 * handling is attached to rows.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CouponsOldBean;
import com.aldarel.apps.cxyh.util.TTUtil;

import java.util.List;

public class CouponsOldAdapter extends RecyclerView.Adapter<CouponsOldAdapter.CouponsHolder> {

    public final LayoutInflater inflater;

    /**
     * Null until setItems is called; getItemCount treats null as zero rows.
     */
    public List<CouponsOldBean.ResultBean.ItemsBean> items;

    /**
     * Kept as a field but only read within a single bind, and written anew on each bind.
     */
    public String discountUnit;

    public CouponsOldAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CouponsHolder holder, int position) {

        int status = items.get(position).getStatus();
        // Only statuses 0 and 2 pick a background here.
        switch (status) {
            case 0:
                holder.mLayoutTicket.setBackgroundResource(R.drawable.bg_coupons_0);
                break;
            case 2:
                holder.mLayoutTicket.setBackgroundResource(R.drawable.bg_coupons_2);
                break;
        }

        // An empty title or end time clears that text view.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.mTvTitle.setText(items.get(position).getTitle());
        } else {
            holder.mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getEndTime())) {
            holder.mTvTime.setText("有效期至" + items.get(position).getEndTime());
        } else {
            holder.mTvTime.setText("");
        }


        // The discount type picks the unit suffix added to the end of the price.
        switch (items.get(position).getDiscountType()) {
            case 0:
                discountUnit = "元";
                break;
            case 1:
                discountUnit = "折";
                break;
            case 2:
                discountUnit = "次";
                break;
            default:
                discountUnit = "";
                break;
        }

        // The text is the formatPrice output plus the unit. With "12.50" and the type 0 unit the
        // text is "12.50元". The dot sits at index 2, and the half-size span covers index 2 to 6,
        // so ".50元" shrinks while "12" keeps full size.
        String price = "" + items.get(position).getPrice();
        price = TTUtil.formatPrice(price);
        price = price + discountUnit;
        SpannableStringBuilder builder = new SpannableStringBuilder(price);
        if (price.contains(".")) {
            int i = price.indexOf(".");
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            builder.setSpan(sizeSpan, i, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // Without a dot only the last character shrinks. "12元" has length 3, so index 2 to 3,
            // the unit, is drawn at 0.4 size; with an empty unit it is the last digit.
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.4f);
            int i = price.length();
            builder.setSpan(sizeSpan, i - 1, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        holder.mTvPrice.setText(builder);
        holder.mTvCondition.setText(items.get(position).getUseCondition());

    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CouponsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_coupons, parent, false);
        return new CouponsHolder(itemView);
    }

    public void setItems(List<CouponsOldBean.ResultBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class CouponsHolder extends RecyclerView.ViewHolder {
        public TextView mTvPrice;
        public TextView mTvCondition;
        public TextView mTvTitle;
        public TextView mTvTime;
        public LinearLayout mLayoutTicket;
        public FrameLayout mLayoutItem;

        public CouponsHolder(View itemView) {
            super(itemView);
            // Fills the view fields below from itemView through the matching view binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
