/*
 * Shows coupon items as rows of name and address text. setItems replaces the whole list and
 * redraws every row. onCreateViewHolder inflates item_coupons_use for each new row, and the row's
 * holder binds its two text views through ButterKnife. onBindViewHolder then copies the item at
 * each position into those views.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CouponsUseListBean;

import java.util.List;

public class CouponsUseListAdapter extends RecyclerView.Adapter<CouponsUseListAdapter.UseCouponsHolder> {
    /**
     * Null until setItems is first called; getItemCount reports 0 until then, so onBindViewHolder
     * is never reached without a list.
     */
    public List<CouponsUseListBean.ResultBean.ItemsBean> items;

    public final LayoutInflater inflater;

    public CouponsUseListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept as passed and is not copied, so if a caller later changes it, setItems or a
     * notify method must run again for the rows to follow.
     */
    public void setItems(List<CouponsUseListBean.ResultBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull UseCouponsHolder holder, int position) {
        // An empty name or address clears the view, so a recycled row shows nothing old.
        if (!TextUtils.isEmpty(items.get(position).getName())) {
            holder.mName.setText(items.get(position).getName());
        } else {
            holder.mName.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getAddress())) {
            holder.mAddress.setText(items.get(position).getAddress());
        } else {
            holder.mAddress.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public UseCouponsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coupons_use, parent, false);
        return new UseCouponsHolder(view);
    }

    public static class UseCouponsHolder extends RecyclerView.ViewHolder {
        public TextView mName;
        public TextView mAddress;

        public UseCouponsHolder(View itemView) {
            super(itemView);
            // Fills mName and mAddress from the row view through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
