/*
 * Feeds the first horizontal list of the VIP screen with one short row per item showing its title.
 * setItems stores the list and redraws, and the fragment gives it the same list as
 * VipEquityBotAdapter so a tapped position maps to the matching card.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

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
import com.aldarel.apps.cxyh.bean.VipInfoBean;

import java.util.List;

public class VipEquityTopAdapter extends RecyclerView.Adapter<VipEquityTopAdapter.viewHolder> {


    public final LayoutInflater inflater;
    /**
     * Null until setItems; getItemCount returns 0 for null, so onBindViewHolder never reads a null
     * list.
     */
    public List<VipInfoBean.ItemsBean> items;

    public VipEquityTopAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, final int position) {
        // An empty title clears any text left over from a recycled row.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.mTvContent.setText(items.get(position).getTitle());
        } else {
            holder.mTvContent.setText("");
        }
        holder.mTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rcy_item_vip_equity_top, parent, false);
        return new viewHolder(view);
    }

    /**
     * Stores the list by reference and redraws all rows; null shows an empty list.
     */
    public void setItems(List<VipInfoBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills mTvContent through VipEquityTopAdapter$viewHolder_ViewBinding.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {

        public TextView mTvContent;

        public viewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
