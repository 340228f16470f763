/*
 * Lists service comparison rows, each with a title and three column texts, on alternating white
 * and gray backgrounds. setItems supplies the list and redraws every row. Until then, or with a
 * null list, the item count is 0, so onBindViewHolder never reads items. Each holder gets its
 * views and colours from ButterKnife binding in the holder constructor.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VipCompareBean;

import java.util.List;

public class VipLevelAdapter extends RecyclerView.Adapter<VipLevelAdapter.viewHolder> {

    public final LayoutInflater inflater;
    /**
     * Kept exactly as passed to setItems, because the method stores the reference directly.
     */
    public List<VipCompareBean.ItemsBean> items;

    public VipLevelAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which is what keeps onBindViewHolder from indexing into
        // null.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_level, parent, false);
        return new viewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Even positions are white and odd ones gray, so rows 0, 1 and 2 get white, gray and
        // white. The colour is set on every bind because a recycled holder keeps the previous
        // row's background.
        holder.mLlContent.setBackgroundColor(position % 2 == 0 ? holder.mWhite : holder.mGray);

        // A null or empty value leaves that TextView blank.
        holder.mTvTitle.setText("");
        // All four texts are cleared before filling, so a recycled holder shows no leftovers from
        // its last row.
        holder.mTvYiLu.setText("");
        holder.mTvLuLu.setText("");
        holder.mTvCommon.setText("");
        if (!TextUtils.isEmpty(items.get(position).getTitle()))
            holder.mTvTitle.setText(items.get(position).getTitle());
        if (!TextUtils.isEmpty(items.get(position).getaRoadTitle()))
            holder.mTvYiLu.setText(items.get(position).getaRoadTitle());
        if (!TextUtils.isEmpty(items.get(position).getAllRoadTitle()))
            holder.mTvLuLu.setText(items.get(position).getAllRoadTitle());
        if (!TextUtils.isEmpty(items.get(position).getCommonTitle()))
            holder.mTvCommon.setText(items.get(position).getCommonTitle());
    }

    /**
     * notifyDataSetChanged is required because getItemCount and onBindViewHolder read items only
     * when asked; without it the list would keep its old count and rows.
     */
    public void setItems(List<VipCompareBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvYiLu;
        public TextView mTvLuLu;
        public TextView mTvCommon;
        public LinearLayout mLlContent;

        public int mWhite;
        public int mGray;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up VipLevelAdapter$viewHolder_ViewBinding, which fills the public view fields
            // and the mWhite and mGray colours.
            ButterKnife.bind(this, itemView);
        }
    }
}
