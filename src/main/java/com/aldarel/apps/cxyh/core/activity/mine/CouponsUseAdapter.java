/*
 * Lists coupons the user can use. setItems replaces the list and redraws everything, and each row
 * is inflated from the shared coupon layout. onBindViewHolder sets the ticket background from the
 * item type and fills title, expiry and condition. It also builds a price label with a smaller
 * tail and makes the row open CouponsDetailActivity for that coupon. The holder keeps the layout's
 * starting ticket background so a reused row can be restored to it.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.aldarel.apps.cxyh.bean.CouponsUseBean;
import com.aldarel.apps.cxyh.util.TTUtil;

import java.util.List;

public class CouponsUseAdapter extends RecyclerView.Adapter<CouponsUseAdapter.CouponsHolder> {
    public final LayoutInflater inflater;
    public List<CouponsUseBean.ItemsBean> items;
    /**
     * Kept for starting the detail screen from a row click.
     */
    public Context context;
    public String discountUnit;

    public CouponsUseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CouponsHolder holder, final int position) {

        // Types 3 to 6 each have their own ticket background. Other types get the layout's own background.
        int type = items.get(position).getType();
        switch (type) {
            case 3:
                holder.mLayoutTicket.setBackgroundResource(R.drawable.bg_coupons_3);
                break;
            case 4:
                holder.mLayoutTicket.setBackgroundResource(R.drawable.bg_coupons_4);
                break;
            case 5:
                holder.mLayoutTicket.setBackgroundResource(R.drawable.bg_coupons_5);
                break;
            case 6:
                holder.mLayoutTicket.setBackgroundResource(R.drawable.bg_coupons_6);
                break;
            default:
                // Restoring the saved drawable matters because holders are reused. Without it, a
                // row of another type would keep the background set for the previous item.
                holder.mLayoutTicket.setBackground(holder.mDefaultTicketBackground);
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

        // Shared field, set on every bind; a type other than 0 to 2 gets no unit.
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

        // The price text is the formatted price followed by the unit. A formatted "8.5" with the
        // unit "折" gives "8.5折": the dot is at index 1, and indices 1 to 4 drop to half size.
        String price = "" + items.get(position).getPrice();
        price = TTUtil.formatPrice(price);
        price = price + discountUnit;
        SpannableStringBuilder builder = new SpannableStringBuilder(price);
        if (price.contains(".")) {
            int i = price.indexOf(".");
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            builder.setSpan(sizeSpan, i, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // With no dot only the final character, normally the unit, is drawn at 0.4 size; for
            // "20次" that is index 2 to 3.
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.4f);
            int i = price.length();
            builder.setSpan(sizeSpan, i - 1, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        holder.mTvPrice.setText(builder);
        holder.mTvCondition.setText(items.get(position).getUseCondition());

        // A new listener replaces the old one on each bind. It reads the item at the bound
        // position when clicked and sends its id to the detail screen.
        holder.mLayoutItem.setOnClickListener(view -> {
            Intent intent = new Intent(context, CouponsDetailActivity.class);
            // The id is turned into a string by concatenation, so the extra named id is stored as
            // a String.
            intent.putExtra("id", "" + items.get(position).getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // No list yet means no rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CouponsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_coupons, parent, false);
        return new CouponsHolder(itemView);
    }

    public void setItems(List<CouponsUseBean.ItemsBean> items) {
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
        /**
         * Captured in the constructor before any bind changes the background, so it is the
         * layout's own drawable.
         */
        private final Drawable mDefaultTicketBackground;

        public CouponsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mDefaultTicketBackground = mLayoutTicket.getBackground();
        }
    }
}
