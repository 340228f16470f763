/*
 * Adapts a list of repair detail items into rows showing a title, a creation time and a rounded
 * cover image. Items arrive through setItems, which redraws the whole list. Tapping a row opens
 * WebPageVideoActivity with the item's repair URL and title, but only when that URL is non-empty
 * and passes TTUtil.isValidUrl. Rapid repeat taps are filtered by Util.checkClickInterval.
 */
package com.aldarel.apps.cxyh.core.activity.tabOrder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.RepairDetailBean;
import com.aldarel.apps.cxyh.core.activity.webPage.WebPageVideoActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.List;

public class OrderScheduleAdapter extends RecyclerView.Adapter<OrderScheduleAdapter.ViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    public final LayoutInflater inflater;
    public Context context;
    /**
     * This is null until setItems is first called. The list reference is stored as given, not
     * copied.
     */
    public List<RepairDetailBean.ItemDetailBean> items;

    public OrderScheduleAdapter(Context ctx) {
        context = ctx;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public OrderScheduleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 给ViewHolder设置布局文件
        View view = inflater.inflate(R.layout.item_order_schedule, parent, false);
        // Not attaching to parent keeps the row's layout params while RecyclerView adds it itself.
        return new OrderScheduleAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderScheduleAdapter.ViewHolder holder, final int position) {
        // An empty or null title, time or cover clears the view, so no earlier row's data remains
        // shown.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.mTvTitle.setText(items.get(position).getTitle());
        } else {
            holder.mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getCreateTimeStr())) {
            holder.mTvTime.setText(items.get(position).getCreateTimeStr());
        } else {
            holder.mTvTime.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getSurfaceUrl())) {
            // Corners are rounded with a 2dp radius converted to pixels, and a placeholder shows
            // while the image loads.
            GlideUtil.loadRoundedSized(context, items.get(position).getSurfaceUrl(), holder.mIvCover, R.drawable.ic_placeholder_cover, MoorDensityUtil.dp2px(2.0F));
        } else {
            holder.mIvCover.setImageDrawable(null);
        }
        // Each bind replaces the row's listener, so a recycled row never opens the item it showed
        // before. The listener reads the item at the position captured during this bind.
        holder.mRlItem.setOnClickListener(view -> {
            if (!Util.checkClickInterval()) return;
            // Both checks must pass; an empty or invalid URL makes the tap do nothing.
            if (!TextUtils.isEmpty(items.get(position).getRepairUrl()))
                if (TTUtil.isValidUrl(items.get(position).getRepairUrl())) {
                    Intent intent = new Intent(context, WebPageVideoActivity.class);
                    intent.putExtra("SNOWING_WEB_LINK", items.get(position).getRepairUrl());
                    intent.putExtra("SNOWING_WEB_TITLE", items.get(position).getTitle());
                    context.startActivity(intent);
                }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 before setItems is called, so no row binds against a null list.
        return items == null ? 0 : items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvCover;
        public TextView mTvTitle;
        public TextView mTvTime;
        public RelativeLayout mRlItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setItems(List<RepairDetailBean.ItemDetailBean> items) {
        this.items = items;
        // A full data-set change redraws every visible row, since no item diff is computed.
        notifyDataSetChanged();
    }

}
