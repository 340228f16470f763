/*
 * Shows a list of coupon-use entries in a RecyclerView, each row a name and an address. setItems
 * stores the list and redraws everything; onCreateViewHolder inflates a row whose holder binds its
 * text views, and onBindViewHolder fills them by position.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.bean.CouponsUseListBean;

import java.util.List;

public class CouponsUseListAdapter extends RecyclerView.Adapter<CouponsUseListAdapter.UseCouponsHolder> {

    /**
     * Null until setItems is called; getItemCount reports 0 for null, so onBindViewHolder is not
     * reached before a list is set. The caller's list itself is kept, so later changes to it show
     * only after another notify call.
     */
    public List<CouponsUseListBean.ResultBean.ItemsBean> items;
    public final LayoutInflater inflater;

    public CouponsUseListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public UseCouponsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself; the parent
        // is still passed so the row's layout params apply.
        View itemView = inflater.inflate(2131427591, parent, false);
        return new UseCouponsHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull UseCouponsHolder holder, int position) {
        // An empty or null name or address clears whatever text the recycled row already shows.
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

    public void setItems(List<CouponsUseListBean.ResultBean.ItemsBean> items) {
        this.items = items;
        // notifyDataSetChanged rebinds every visible row, with no per-item animation.
        notifyDataSetChanged();
    }

    public static class UseCouponsHolder extends RecyclerView.ViewHolder {

        public TextView mAddress;
        public TextView mName;

        public UseCouponsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
