/*
 * Feeds the second horizontal list of the VIP screen, one card per item. setItems stores a list
 * and redraws, onCreateViewHolder inflates a card narrower than the screen, and onBindViewHolder
 * fills title, scope, intro and a numbered label and wires the rule link. The fragment hands this
 * adapter the same list as VipEquityTopAdapter, so positions in the two lists match.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VipInfoBean;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.List;

public class VipEquityBotAdapter extends RecyclerView.Adapter<VipEquityBotAdapter.viewHolder> {


    public final LayoutInflater inflater;
    /**
     * Null until setItems is called; getItemCount treats null as empty, so onBindViewHolder only
     * runs once a list is present.
     */
    public List<VipInfoBean.ItemsBean> items;
    public Context context;

    public VipEquityBotAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, final int position) {
        // Labels are 1-based: position 0 shows the prefix followed by 1, position 2 the prefix
        // followed by 3.
        holder.mTvIndex.setText("权益" + (position + 1));
        // An empty title, intro or scope clears the view, so no text from a previously bound item
        // remains.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.mTvTitle.setText(items.get(position).getTitle());
        } else {
            holder.mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getIntro())) {
            holder.mTvContent.setText(items.get(position).getIntro());
        } else {
            holder.mTvContent.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getServiceUser())) {
            holder.mTvScope.setText(items.get(position).getServiceUser());
        } else {
            holder.mTvScope.setText("");
        }

        // INVISIBLE rather than GONE keeps the rule view's space, so cards with and without a rule
        // URL keep the same layout.
        if (!TextUtils.isEmpty(items.get(position).getExtUrl())) {
            holder.mTvRule.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRule.setVisibility(View.INVISIBLE);
        }


        // Clicks return early when Util.checkClickInterval() reports false, and the page opens
        // only when TTUtil.isValidUrl accepts the item's URL.
        holder.mTvRule.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            if (TTUtil.isValidUrl(items.get(position).getExtUrl())) {
                // Opens ActionActivity with the URL under the "urls" extra, plus a fixed title and
                // the "isUrl" and "isHide" flags.
                Intent intent = new Intent(context, ActionActivity.class);
                intent.putExtra("top_title", "规则");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                intent.putExtra("urls", items.get(position).getExtUrl());
                context.startActivity(intent);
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
        View view = inflater.inflate(R.layout.rcy_item_vip_equity_bot, parent, false);
        // Each card's width is the screen width minus 62dp in pixels; e.g. on a 1080px screen at
        // 3x density it is 1080 - 186 = 894px.
        view.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - MoorDensityUtil.dp2px(62.0F);
        return new viewHolder(view);
    }

    /**
     * Keeps the caller's list by reference and redraws every row; passing null shows an empty
     * list.
     */
    public void setItems(List<VipInfoBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Holds one card's views; ButterKnife.bind fills the fields through
     * VipEquityBotAdapter$viewHolder_ViewBinding.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {

        public TextView mTvTitle;
        public TextView mTvScope;
        public TextView mTvIndex;
        public TextView mTvRule;
        public TextView mTvContent;
        public RelativeLayout mRlItem;

        public viewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
