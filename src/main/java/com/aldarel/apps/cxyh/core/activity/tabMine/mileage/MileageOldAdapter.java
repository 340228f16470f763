/*
 * Shows mileage records in a RecyclerView. setItems replaces the whole list and refreshes every
 * row, and getItemCount reports 0 until then. onBindViewHolder fills a row with the name, the
 * mileage with a km suffix, the time and the photo of the item at that position. Each holder looks
 * up its four views once, when it is created.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.mileage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MileageOldListBean;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One mileage record per row: the service it came from, the mileage, the time and the photo.
 * The list comes only from setItems.
 */
public class MileageOldAdapter extends RecyclerView.Adapter<MileageOldAdapter.MileageHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Null until setItems is called. The reference is stored, not copied, so changing that list
     * elsewhere without calling setItems again leaves the rows stale.
     */
    public List<MileageOldListBean.resultBean.itemsBean> items;

    public MileageOldAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MileageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MileageHolder(inflater.inflate(R.layout.item_mileage_old, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MileageHolder holder, int position) {
        MileageOldListBean.resultBean.itemsBean item = items.get(position);
        holder.mTvName.setText(item.getServiceName());
        // The mileage is formatted with %s, so a mileage of 1200 is shown as "1200km".
        holder.mTvMileage.setText(String.format("%skm", item.getMileage()));
        holder.mTvTime.setText(item.getCreateTime());
        // Rows are recycled, so when there is no photo the earlier image request on this view is
        // cleared; otherwise the previous record's photo could stay visible.
        if (!TextUtils.isEmpty(item.getMileagePic())) {
            GlideUtil.loadPlain(context, item.getMileagePic(), holder.mIvPic);
        } else {
            Glide.with(context).clear(holder.mIvPic);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero while items is null, so the adapter can be attached before any data
        // arrives.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<MileageOldListBean.resultBean.itemsBean> items) {
        this.items = items;
        // Every row is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public static class MileageHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvMileage;
        public TextView mTvTime;
        public ImageView mIvPic;

        public MileageHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvMileage = itemView.findViewById(R.id.tv_mileage_num);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mIvPic = itemView.findViewById(R.id.iv_mileage_img);
        }
    }
}
