/*
 * Renders each withdrawal record as a row with its amount, creation time and a status label. The
 * activity hands over its item list through setItems, which keeps that list by reference and
 * redraws all rows. getItemCount treats a null list as empty. Each holder binds its views and
 * status colors in its constructor, and onBindViewHolder picks the label and color from the
 * record's status code.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.WithDrawListBean;
import com.aldarel.apps.cxyh.util.TTUtil;

import java.util.List;

/**
 * Describe:提现记录适配器
 */

public class WithDrawListAdapter extends RecyclerView.Adapter<WithDrawListAdapter.WithDrawHolder> {

    /**
     * Null until setItems is first called; the owning activity passes its own list, so later
     * changes to that list appear here.
     */
    public List<WithDrawListBean.ResultBean.ItemsBean> items;
    public final LayoutInflater inflater;

    public WithDrawListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public WithDrawHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_wd_list, parent, false);
        return new WithDrawHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull WithDrawHolder holder, int position) {
        // The amount goes through TTUtil.formatPrice; a fixed label and two tabs come before both
        // the amount and the time.
        holder.mTvMakeMoney.setText("提现金额\t\t" + TTUtil.formatPrice(items.get(position).getPrice()));
        holder.mTvTime.setText("发起时间\t\t" + items.get(position).getCreateTime());
        // Status codes 0, 1 and 2 map to labels shown in red, blue and gray; any other code sets
        // neither the text nor the color.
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
        // Redraws every row, since no finer change is reported.
        this.notifyDataSetChanged();
    }

    public static class WithDrawHolder extends RecyclerView.ViewHolder {
        public TextView mTvMakeMoney;
        public TextView mTvTime;
        public TextView mTvStatus;

        public int mRed;
        public int mBlue;
        public int mGray;

        /**
         * ButterKnife.bind fills the text views and the color ints through
         * WithDrawListAdapter$WithDrawHolder_ViewBinding.
         */
        public WithDrawHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
