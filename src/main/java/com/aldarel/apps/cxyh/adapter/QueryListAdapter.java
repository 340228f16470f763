/*
 * Shows BreakRulesListBean records, one per row, with title, time, address, score and money
 * fields. A dealMode flag fixed at construction switches the score and money text between the
 * holder's blue and red colors and shows or hides the mIvDeal image. setData swaps the list and
 * redraws every row.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.QueryVioBean;

import java.util.List;

public class QueryListAdapter extends RecyclerView.Adapter<QueryListAdapter.QueryDetailViewHolder> {
    public final LayoutInflater inflater;
    public List<QueryVioBean.BreakRulesListBean> data;
    /**
     * Set only in the constructor. True gives blue text with mIvDeal visible; false gives red text
     * with mIvDeal INVISIBLE.
     */
    public boolean dealMode;

    public QueryListAdapter(Context context, List<QueryVioBean.BreakRulesListBean> data, boolean dealMode) {
        this.data = data;
        this.dealMode = dealMode;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(QueryDetailViewHolder holder, int position) {
        holder.mTvTitle.setText(data.get(position).getWzxw());
        holder.mTvTime.setText(data.get(position).getWzsj());
        holder.mTvAddress.setText(data.get(position).getWzdd());
        holder.mTvScore.setTextColor(dealMode ? holder.mBlue : holder.mRed);
        holder.mTvMoney.setTextColor(dealMode ? holder.mBlue : holder.mRed);
        // Prefixing with "" makes a String, so the CharSequence overload of setText is used; an
        // int passed directly would be read as a string resource id.
        holder.mTvScore.setText("" + data.get(position).getWzjf());
        holder.mTvMoney.setText("" + data.get(position).getWzfk());

        holder.mIvDeal.setVisibility(dealMode ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public QueryDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = inflater.inflate(R.layout.query_detail_item, parent, false);
        return new QueryDetailViewHolder(itemview);
    }

    /**
     * Replaces the list reference and refreshes all rows; a null list shows no rows.
     */
    public void setData(List<QueryVioBean.BreakRulesListBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }


    public static class QueryDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvTime;
        public TextView mTvAddress;
        public TextView mTvScore;
        public TextView mTvMoney;
        public ImageView mIvDeal;
        public LinearLayout mLlItem;

        public int mRed;
        public int mBlue;

        public QueryDetailViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the views and the mRed and mBlue colors through
            // QueryListAdapter$QueryDetailViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
