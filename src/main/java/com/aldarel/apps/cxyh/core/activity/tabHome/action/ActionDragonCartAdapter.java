/*
 * Shows cart line items from a List of DragonCartListBean.ItemBean in a RecyclerView, one row per
 * item, each with a check box, name, title, price and count. The caller hands in the list with
 * setItems and a callback with setListener. A row tap flips the item's checked flag in place and
 * reports the list back. Add and subtract taps only report the item's combo type, position and
 * current count. Counts change through increaseNum and decreaseNum; each rewrites the item and
 * redraws just that row.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.DragonCartListBean;
import com.aldarel.apps.cxyh.util.TTUtil;

import java.util.List;

public class ActionDragonCartAdapter extends RecyclerView.Adapter<ActionDragonCartAdapter.DetailViewHolder> {
    /**
     * Shared with the caller: setItems stores the list reference itself, so the adapter's edits to
     * checked and num also appear in the caller's list.
     */
    public List<DragonCartListBean.ItemBean> items;

    public final LayoutInflater inflater;
    public OnItemClickListener listener;

    public ActionDragonCartAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_installedtool, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        // getItemCount returns 0 while items is null, so binding only happens after a list has
        // been set.
        holder.mBtnCheck.setChecked(items.get(position).isChecked());
        // A null or empty name, or title below, clears the text view.
        if (!TextUtils.isEmpty(items.get(position).getName())) {
            holder.mTvTitle.setText(items.get(position).getName());
        } else {
            holder.mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.mTvContent.setText(items.get(position).getTitle());
        } else {
            holder.mTvContent.setText("");
        }
        setPriceText(TTUtil.formatPrice(items.get(position).getUnitPrice() + ""), holder.mTvPrice);
        holder.mTvNum.setText(String.format("%d", items.get(position).getNum()));
        // The lambdas capture the position passed to this bind and read the count when clicked, so
        // the listener gets the value before any change. The adapter itself does not change the
        // count here.
        holder.mIvAdd.setOnClickListener(v -> {
            if (items == null || items.size() == 0) return;
            if (listener != null) {
                listener.onAddClick(items.get(position).getComboType(), position, items.get(position).getNum());
            }
        });
        holder.mIvSubtract.setOnClickListener(v -> {
            if (items == null || items.size() == 0) return;
            if (listener != null) {
                listener.onSubtractClick(items.get(position).getComboType(), position, items.get(position).getNum());
            }
        });
        holder.mVItem.setOnClickListener(v -> {
            toggleChecked(position);
        });
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * Keeps the count at 1 or more. A count of 3 becomes 2 and the row is redrawn; a count of 1
     * stays 1 and nothing is redrawn.
     */
    public void decreaseNum(int position) {
        if (items == null || items.size() == 0) return;
        if (items.get(position).getNum() > 1) {
            items.get(position).setNum(items.get(position).getNum() - 1);
            notifyItemChanged(position);
        }
    }

    public void increaseNum(int position) {
        if (items == null || items.size() == 0) return;
        // There is no upper limit; each call adds one and redraws the row.
        items.get(position).setNum(items.get(position).getNum() + 1);
        notifyItemChanged(position);
    }

    public final void setPriceText(String price, TextView textView) {
        // A price of "12.50" gives "¥12.50". The span below covers only index 0 to 1, the sign, so
        // the digits keep the view's own text size.
        String priceText = String.format("¥%s", price);
        SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
        // the currency sign is drawn at 12dp
        builder.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    public final void toggleChecked(int position) {
        if (items == null || items.size() == 0) return;
        // The flag is flipped before the listener runs, so onItemChecked sees the new state.
        // notifyItemChanged then rebinds the row so the check box matches.
        items.get(position).setChecked(!items.get(position).isChecked());
        if (listener != null) {
            listener.onItemChecked(items, position);
        }
        notifyItemChanged(position);
    }

    public void setItems(List<DragonCartListBean.ItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_check)
        public CheckBox mBtnCheck;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_content)
        public TextView mTvContent;
        @BindView(R.id.tv_price)
        public TextView mTvPrice;
        @BindView(R.id.tv_num)
        public TextView mTvNum;
        @BindView(R.id.iv_subtract)
        public ImageView mIvSubtract;
        @BindView(R.id.iv_add)
        public ImageView mIvAdd;
        @BindView(R.id.v_item)
        public View mVItem;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every method defaults to doing nothing, so an implementer overrides only the events it
     * needs. The first String argument of the two click methods carries the item's combo type.
     */
    public interface OnItemClickListener {
        default void onItemChecked(List<DragonCartListBean.ItemBean> items, int position) {

        }

        default void onAddClick(String name, int position, int num) {

        }

        default void onSubtractClick(String name, int position, int num) {

        }
    }
}
