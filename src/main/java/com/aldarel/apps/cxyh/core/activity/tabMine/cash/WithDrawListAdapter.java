/*
 * Turns withdrawal items into rows that show the amount, the creation time and a colored status.
 * The activity passes its own list through setItems, which keeps that reference and redraws every
 * row. Each holder gets its views and colors filled by ButterKnife when it is created.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.WithDrawListBean;
import com.aldarel.apps.cxyh.util.TTUtil;

import java.util.List;

public class WithDrawListAdapter extends RecyclerView.Adapter<WithDrawListAdapter.WithDrawHolder> {

    public final LayoutInflater inflater;
    /**
     * Null until setItems is first called; until then getItemCount reports 0, so no row is bound.
     */
    public List<WithDrawListBean.ResultBean.ItemsBean> items;

    public WithDrawListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public WithDrawHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_withdraw_list, parent, false);
        return new WithDrawHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull WithDrawHolder holder, int position) {
        // The price goes through TTUtil.formatPrice before display, and tab characters separate
        // each label from its value.
        holder.mTvMakeMoney.setText("提现金额\t\t" + TTUtil.formatPrice(items.get(position).getPrice()));
        holder.mTvTime.setText("发起时间\t\t" + items.get(position).getCreateTime());
        // Status 0, 1 and 2 each set their own label and use the holder's red, blue or gray color
        // in that order.
        switch (items.get(position).getStatus()) {
            case 0:
                holder.mTvStatus.setText("待通过");
                holder.mTvStatus.setTextColor(holder.mRed);
                break;
            case 1:
                holder.mTvStatus.setText("提现成功");
                holder.mTvStatus.setTextColor(holder.mBlue);
                break;
            case 2:
                holder.mTvStatus.setText("提现失败");
                holder.mTvStatus.setTextColor(holder.mGray);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<WithDrawListBean.ResultBean.ItemsBean> items) {
        this.items = items;
        // Redraws everything, since the caller may have cleared or appended any number of rows.
        notifyDataSetChanged();
    }

    public static class WithDrawHolder extends RecyclerView.ViewHolder {
        public TextView mTvMakeMoney;
        public TextView mTvTime;
        public TextView mTvStatus;

        public int mRed;
        public int mBlue;
        public int mGray;

        public WithDrawHolder(View itemView) {
            super(itemView);
            // Fills the text views and color ints through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
