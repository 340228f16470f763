/*
 * Feeds the lower grid of service items and routes a tap on each cell to the screen that matches
 * the item's id. getView reuses cell views through a ViewHolder kept in the view's tag, binds the
 * title, picture and an optional flag, and installs a new click listener on each bind. The
 * listener compares the item id against a fixed chain of ids. Ids without a branch of their own
 * fall through to ServiceOrderActivity with the item's subscribe type, id and title. Two ids
 * require the login flag captured at construction; otherwise they start the one-tap login prompt.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.ServiceGoodsAllBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.TyreSafeguardActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.LiveTrafficActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.QueryVioActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipStatusActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MyGridView;
import com.bumptech.glide.Glide;

import java.util.List;

public class AllServiceBotAdapter extends BaseAdapter {

    public Context context;
    /**
     * May be null; getCount then reports zero, so no row is ever requested from it.
     */
    public List<ServiceGoodsAllBean.ServiceGoodsBean> goods;
    public final boolean isLogin;

    public AllServiceBotAdapter(Context context, List<ServiceGoodsAllBean.ServiceGoodsBean> goods) {
        this.context = context;
        this.goods = goods;
        // Read from stored preferences once, when the adapter is built; clicks use this snapshot,
        // not the current login state.
        isLogin = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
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
        // The row index doubles as the id; items have no stable id here.
        return position;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell inflates the layout and keeps its holder in the tag; a recycled cell gets its
        // holder back from the tag, so every cell comes from this one layout.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_detail_service, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // While MyGridView reports that it is measuring, only the cell's size matters. Binding,
        // image loading and listener setup are skipped, and the view is returned as it is.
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
        int type = goods.get(position).getType();
        // The flag text shows only for id 62 with type 2. Every other cell sets the flag
        // INVISIBLE, which keeps its space; this reset is needed because a recycled cell may still
        // show the flag from an earlier item.
        if (goods.get(position).getId() == 62 && type == 2) {
            holder.tvFlag.setText("兑换");
            holder.tvFlag.setVisibility(View.VISIBLE);
        } else {
            holder.tvFlag.setVisibility(View.INVISIBLE);
        }
        // The lambda captures position, and each bind replaces the listener, so a recycled cell
        // always acts for the item it currently shows.
        convertView.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;//快速点击判断
            if (goods.get(position).getId() == 28) {// 景区实时路况
                context.startActivity(new Intent(context, LiveTrafficActivity.class));
            } else if (goods.get(position).getId() == 29) {// 车主服务--查违章
                // Uses the login snapshot; without a login, the one-tap login prompt opens instead
                // and no screen starts.
                if (isLogin) {
                    context.startActivity(new Intent(context, QueryVioActivity.class));
                } else {
                    // 唤起一键登录提示框
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
                }
            } else if (goods.get(position).getId() == 56) {// 车险
                context.startActivity(new Intent(context, CarSchemeOneActivity.class));
            } else if (goods.get(position).getId() == 57) {
                // Same extras as the fallback branch, but handed to ActionXsActivity.
                Intent intent = new Intent(context, ActionXsActivity.class);
                intent.putExtra("subscribe_Type", goods.get(position).getSubscribeType());
                intent.putExtra("service_goods_id", goods.get(position).getId());
                intent.putExtra("service_title", goods.get(position).getTitle());
                context.startActivity(intent);
            } else if (goods.get(position).getId() == 63) {// vip
                context.startActivity(new Intent(context, VipStatusActivity.class));
            } else if (goods.get(position).getId() == 61) {
                // The web page opens only if extUrl is non-empty and passes TTUtil.isValidUrl;
                // otherwise the tap does nothing. The title extra is an empty string here.
                if (!TextUtils.isEmpty(goods.get(position).getExtUrl()) && TTUtil.isValidUrl(goods.get(position).getExtUrl())) {
                    Intent intent = new Intent(context, ActionActivity.class);
                    intent.putExtra("top_title", "");
                    intent.putExtra("isUrl", true);
                    intent.putExtra("isHide", false);
                    intent.putExtra("urls", goods.get(position).getExtUrl());
                    context.startActivity(intent);
                }
            } else if (goods.get(position).getId() == 62) {
                // Same URL check as for id 61, but with a fixed store title and no isHide extra.
                if (!TextUtils.isEmpty(goods.get(position).getExtUrl()) && TTUtil.isValidUrl(goods.get(position).getExtUrl())) {
                    Intent intent = new Intent(context, ActionActivity.class);
                    intent.putExtra("top_title", "示例商店");
                    intent.putExtra("isUrl", true);
                    intent.putExtra("urls", goods.get(position).getExtUrl());
                    context.startActivity(intent);
                }
            } else if (goods.get(position).getId() == 74) {
                // Same login gate as id 29.
                if (isLogin) {
                    context.startActivity(new Intent(context, TyreSafeguardActivity.class));
                } else {
                    // 唤起一键登录提示框
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
                }
            } else if (goods.get(position).getId() == 75) {
                // Unlike ids 61, 62 and 77, this branch forwards extUrl without checking it.
                Intent intent = new Intent(context, ActionActivity.class);
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", true);
                intent.putExtra("urls", goods.get(position).getExtUrl());
                int id1 = goods.get(position).getBandParentId();
                int id2 = goods.get(position).getId();
                // Example: bandParentId 12 and id 75 give "&serviceGoodsId=12&serviceGoodsIds=75";
                // id2 is always 75 in this branch.
                intent.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", id1, id2));
                context.startActivity(intent);
            } else if (goods.get(position).getId() == 77) {
                if (!TextUtils.isEmpty(goods.get(position).getExtUrl()) && TTUtil.isValidUrl(goods.get(position).getExtUrl())) {
                    Intent intent = new Intent(context, ActionActivity.class);
                    // The title comes from the item itself rather than a fixed string.
                    intent.putExtra("top_title", goods.get(position).getTitle());
                    intent.putExtra("isUrl", true);
                    intent.putExtra("isHide", false);
                    intent.putExtra("urls", goods.get(position).getExtUrl());
                    context.startActivity(intent);
                }
            } else if (goods.get(position).getId() == 301) { // 保养
                // Ids 301 to 303 all open ServiceListActivity and differ only in the fixed type
                // code and title they pass.
                Intent intent = new Intent(context, ServiceListActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("title", "保养");
                context.startActivity(intent);
            } else if (goods.get(position).getId() == 302) { // 洗车
                Intent intent = new Intent(context, ServiceListActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("title", "洗车");
                context.startActivity(intent);
            } else if (goods.get(position).getId() == 303) { // 维修
                Intent intent = new Intent(context, ServiceListActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("title", "维修");
                context.startActivity(intent);
            } else {
                // Fallback for every id without its own branch above.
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
     * Its views are assigned by AllServiceBotAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind.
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
