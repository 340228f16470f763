/*
 * Feeds income records from InitWithDrawBean into a RecyclerView whose rows are inflated from
 * item_invite_cash_log. setItems stores the list and redraws everything. onBindViewHolder writes
 * each row's name, amount, date and balance line. For records of type 0 it also shows an arrow and
 * makes the row open InviteOrderDetailActivity with the record's id. Each view holder binds its
 * own views through ButterKnife when it is created.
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
import com.aldarel.apps.cxyh.bean.InitWithDrawBean;
import com.aldarel.apps.cxyh.util.TTUtil;

import java.util.List;

/**
 * 邀请金收益列表 adapter
 */

public class InviteEarningsAdapter extends RecyclerView.Adapter<InviteEarningsAdapter.viewHolder> {

    public final LayoutInflater mInflater;
    public Context mContext;
    /**
     * Holds the list reference passed to setItems; null means no rows.
     */
    public List<InitWithDrawBean.PageBean.ItemDetailBean> mItems;

    public InviteEarningsAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Before any items are set the count is 0, so onBindViewHolder is never asked for a row.
        return mItems == null ? 0 : mItems.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder, final int position) {
        // Empty values are written as "" rather than skipped, so a recycled row does not keep the
        // previous record's text.
        if (!TextUtils.isEmpty(mItems.get(position).getTypeText())) {
            viewHolder.mTvName.setText(mItems.get(position).getTypeText());
        } else {
            viewHolder.mTvName.setText("");
        }
        if (!TextUtils.isEmpty(mItems.get(position).getIncomeExpenses())) {
            viewHolder.mTvMoney.setText(mItems.get(position).getIncomeExpenses());
        } else {
            viewHolder.mTvMoney.setText("");
        }
        if (!TextUtils.isEmpty(mItems.get(position).getCreateTime())) {
            viewHolder.mTvDate.setText(mItems.get(position).getCreateTime());
        } else {
            viewHolder.mTvDate.setText("");
        }
        // This line is always set from the balance. It is "收益 " followed by the formatted
        // balance.
        viewHolder.mTvRecord.setText("收益 " + TTUtil.formatPrice(mItems.get(position).getBalance()));

        // Type 0 rows get a visible arrow and a working click; every other type hides the arrow,
        // and the listener below ignores the tap.
        if (mItems.get(position).getType() == 0) {
            viewHolder.mIvSkip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvSkip.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on every bind. It reads the list at click time,
        // using the position captured here.
        viewHolder.mLayout.setOnClickListener(view -> {
            if (mItems.get(position).getType() != 0) return;
            Intent intent = new Intent(mContext, InviteOrderDetailActivity.class);
            intent.putExtra("id", mItems.get(position).getId());
            mContext.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
        View convertView = mInflater.inflate(R.layout.item_invite_cash_log, viewGroup, false);
        return new viewHolder(convertView);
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

    public void setItems(List<InitWithDrawBean.PageBean.ItemDetailBean> items) {
        mItems = items;
        // Every row is rebound, so one call after replacing the list is enough; passing null
        // leaves zero rows.
        notifyDataSetChanged();
    }
}
