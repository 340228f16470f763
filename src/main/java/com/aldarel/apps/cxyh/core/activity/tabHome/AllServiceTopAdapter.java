/*
 * Feeds the upper grid of service items and opens a screen chosen by each item's id when its cell
 * is tapped. Cell reuse follows the same holder-in-tag pattern as AllServiceBotAdapter, but only
 * the title and picture are set; tvFlag is bound yet left as the layout defines it. No branch here
 * checks login. Ids without a branch of their own open ServiceOrderActivity with the subscribe
 * type, id and title.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.ServiceGoodsAllBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MyGridView;
import com.bumptech.glide.Glide;

import java.util.List;

public class AllServiceTopAdapter extends BaseAdapter {

    public Context context;
    /**
     * May be null; getCount then returns zero.
     */
    public List<ServiceGoodsAllBean.ServiceGoodsBean> goods;

    public AllServiceTopAdapter(Context context, List<ServiceGoodsAllBean.ServiceGoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is used as the id.
        return position;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New cells inflate item_detail_home_convenience and store the holder in the tag; recycled
        // cells reuse that holder.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_detail_home_convenience, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // During MyGridView's measuring pass the cell is returned unbound, which skips image loads
        // and listener setup when only the size is needed.
        if (parent instanceof MyGridView) {
            boolean isExpanded = ((MyGridView) parent).isMeasuring();
            if (isExpanded) {
                return convertView;
            }
        }
        ServiceGoodsAllBean.ServiceGoodsBean bean = goods.get(position);
        holder.tvTitle.setText(bean.getTitle());
        Glide.with(parent.getContext())
                .load(bean.getPicture())
                .into(holder.ivNavigation);
        // Set on every bind, so a recycled cell acts on the position it currently shows.
        convertView.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;//快速点击判断
            // Ids 350, 351, 352, 300, 56 and 66 each open one fixed screen with no extras.
            if (goods.get(position).getId() == 350) {
                context.startActivity(new Intent(context, ActionMonthActivity.class));
            } else if (goods.get(position).getId() == 351) {
                context.startActivity(new Intent(context, ActionMonthNewActivity.class));
            } else if (goods.get(position).getId() == 352) {
                context.startActivity(new Intent(context, ActionCastrolActivity.class));
            } else if (goods.get(position).getId() == 300) {
                context.startActivity(new Intent(context, CarefreeCheerOrderActivity.class));
            } else if (goods.get(position).getId() == 56) {// 车险
                context.startActivity(new Intent(context, CarSchemeOneActivity.class));
            } else if (goods.get(position).getId() == 66) {// vip
                context.startActivity(new Intent(context, VipWySpecialActivity.class));
            } else if (goods.get(position).getId() == 75) {
                // Same as in AllServiceBotAdapter: extUrl is passed unchecked, and bandParentId 12
                // would give the id extra "&serviceGoodsId=12&serviceGoodsIds=75".
                Intent intent = new Intent(context, ActionActivity.class);
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", true);
                intent.putExtra("urls", goods.get(position).getExtUrl());
                int id1 = goods.get(position).getBandParentId();
                int id2 = goods.get(position).getId();
                intent.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", id1, id2));
                context.startActivity(intent);
            } else if (goods.get(position).getId() == 57) {
                // Same extras as the fallback branch, sent to ActionXsActivity.
                Intent intent = new Intent(context, ActionXsActivity.class);
                intent.putExtra("subscribe_Type", goods.get(position).getSubscribeType());
                intent.putExtra("service_goods_id", goods.get(position).getId());
                intent.putExtra("service_title", goods.get(position).getTitle());
                context.startActivity(intent);
            } else {
                // Fallback for every other id.
                Intent intent = new Intent(context, ServiceOrderActivity.class);
                intent.putExtra("subscribe_Type", goods.get(position).getSubscribeType());
                intent.putExtra("service_goods_id", goods.get(position).getId());
                intent.putExtra("service_title", goods.get(position).getTitle());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Its views are assigned through ButterKnife.bind by
     * AllServiceTopAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        public ImageView ivNavigation;
        public TextView tvFlag;
        public TextView tvTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
