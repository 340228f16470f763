/*
 * Shows a list of benefit rows, each with a title, a numbered heading and an intro. setItems
 * installs the caller's list and asks the RecyclerView to redraw. onCreateViewHolder inflates a
 * row, and onBindViewHolder fills it from the item at the same index.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.TramEquityInfoBean;
import com.aldarel.apps.cxyh.util.NumberConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class VipTramEquityAdapter extends RecyclerView.Adapter<VipTramEquityAdapter.DetailViewHolder> {

    public List<TramEquityInfoBean.TramProductBean> items = new ArrayList<>();
    public final LayoutInflater inflater;

    public VipTramEquityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        // A missing or empty title falls back to a dash, and the intro below does the same, so a
        // recycled row never keeps old text.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.mTvTitle.setText(items.get(position).getTitle());
        } else {
            holder.mTvTitle.setText("-");
        }
        // Numbering is one-based: the first row passes 1 to convertToChinese and the second passes
        // 2, each shown after the fixed heading text.
        holder.mTvEquityStep.setText(String.format("权益%s", NumberConvertUtils.convertToChinese(position + 1)));
        if (!TextUtils.isEmpty(items.get(position).getIntro())) {
            holder.mTvContent.setText(items.get(position).getIntro());
        } else {
            holder.mTvContent.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, because setItems stores whatever reference it is given.
        return items == null ? 0 : items.size();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_tram_equity, parent, false);
        return new DetailViewHolder(view);
    }

    public void setItems(List<TramEquityInfoBean.TramProductBean> items) {
        // Keeps the caller's list itself rather than a copy. Later changes the caller makes to
        // that list only show after another notify call.
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * Row views, filled by the generated VipTramEquityAdapter$DetailViewHolder_ViewBinding when
     * the constructor binds.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_equity_step)
        public TextView mTvEquityStep;
        @BindView(R.id.tv_content)
        public TextView mTvContent;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
