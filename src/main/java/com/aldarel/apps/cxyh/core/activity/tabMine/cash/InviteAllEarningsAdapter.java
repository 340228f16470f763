/*
 * Lists earnings records in a RecyclerView and opens an order detail screen for records of type 0.
 * setItems replaces the list and redraws. onCreateViewHolder inflates item_invite_all_earnings,
 * and viewHolder binds its views through ButterKnife. onBindViewHolder writes the type text,
 * amount, creation time and a balance line, and shows the iv_skip image only for type 0. The same
 * type check gates the row tap, which starts InviteOrderDetailActivity with the record id.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BalanceRecordListBean;
import com.aldarel.apps.cxyh.util.TTUtil;

import java.util.List;

public class InviteAllEarningsAdapter extends RecyclerView.Adapter<InviteAllEarningsAdapter.viewHolder> {

    /**
     * Null before setItems; getItemCount treats that as zero rows.
     */
    public List<BalanceRecordListBean.ItemDetailBean> items;
    public Context context;
    public final LayoutInflater inflater;

    public InviteAllEarningsAdapter(Context mContext) {
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Type text, amount and time are set only when non-empty; an empty value leaves that view
        // as it was.
        if (!TextUtils.isEmpty(items.get(position).getTypeText()))
        holder.mTvName.setText(items.get(position).getTypeText());
        if (!TextUtils.isEmpty(items.get(position).getIncomeExpenses()))
            holder.mTvMoney.setText(items.get(position).getIncomeExpenses());
        if (!TextUtils.isEmpty(items.get(position).getCreateTime()))
        holder.mTvDate.setText(items.get(position).getCreateTime());
        // The record line is always set, using the balance formatted by TTUtil.formatPrice.
        holder.mTvRecord.setText(String.format("收益 %s", TTUtil.formatPrice(items.get(position).getBalance())));
        // Type 0 rows show the iv_skip image; any other type hides it with GONE, so it takes no
        // space.
        if (items.get(position).getType() == 0)
        holder.mIvSkip.setVisibility(View.VISIBLE);
        else
            holder.mIvSkip.setVisibility(View.GONE);

        holder.mLayout.setOnClickListener(v -> {
            // Taps on rows of any type other than 0 are ignored, matching the hidden iv_skip
            // image.
            if (items.get(position).getType() != 0) return;
            Intent intent = new Intent(context,InviteOrderDetailActivity.class);
            // The detail screen receives the record id under the key id.
            intent.putExtra("id",items.get(position).getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_invite_all_earnings, parent, false);
        return new viewHolder(view);
    }

    public static class viewHolder extends RecyclerView.ViewHolder {

        public TextView mTvName;
        public TextView mTvMoney;
        public TextView mTvDate;
        public TextView mTvRecord;
        public ImageView mIvSkip;
        public ConstraintLayout mLayout;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setItems(List<BalanceRecordListBean.ItemDetailBean> list){
        this.items = list;
        notifyDataSetChanged();
    }
}
