/*
 * Feeds a grid of service tiles from a list of ServiceGoodsBean, showing each item's title and
 * Glide-loaded picture and marking id 62 with a text badge. Rows are recycled through a
 * ButterKnife-bound ViewHolder stored in the view tag. Each row's click listener maps the item's
 * id to a screen: fixed activities, a web page for items with a valid external URL, a filtered
 * service list, a login prompt, or the order screen as fallback. Login state is read once in the
 * constructor and used by the tyre item's tap.
 */
package com.aldarel.apps.cxyh.adapter;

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
import com.aldarel.apps.cxyh.bean.HomeInfoBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.AllServiceActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionHyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.TyreSafeguardActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MyGridView;
import com.bumptech.glide.Glide;

import java.util.List;

public class ConvenienceServiceAdapter extends BaseAdapter {

    public Context context;
    public List<HomeInfoBean.ServiceGoodsBean> goods;
    /**
     * Read from SpManager under IS_LOGIN when the adapter is built, defaulting to false; a login
     * after that is not seen until a new adapter is created.
     */
    public final boolean isLoggedIn;

    public ConvenienceServiceAdapter(Context context, List<HomeInfoBean.ServiceGoodsBean> goods) {
        this.context = context;
        this.goods = goods;
        this.isLoggedIn = (Boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not bean ids.
        return position;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflate and attach a holder only when no row is offered for reuse; otherwise the holder
        // saved in the tag is reused.
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_convenience_service, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // While the grid reports it is measuring, the row is returned without binding data or a
        // listener; a later call binds it.
        if ((viewGroup instanceof MyGridView)) {
            if (((MyGridView) viewGroup).isMeasuring()) {
                return view;
            }
        }
        HomeInfoBean.ServiceGoodsBean goodsBean = goods.get(position);
        viewHolder.tvTitle.setText(goodsBean.getTitle());
        Glide.with(viewGroup.getContext())
                .load(goodsBean.getPicture())
                .into(viewHolder.ivNavigation);
        goods.get(position).getType();
        // Only id 62 shows the badge; other rows hide it with INVISIBLE so a recycled row never
        // keeps the badge and its space stays reserved.
        if (goods.get(position).getId() == 62) {
            viewHolder.tvFlag.setText("兑换");
            viewHolder.tvFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvFlag.setVisibility(View.INVISIBLE);
        }
        view.setOnClickListener(v -> {
            // Taps are ignored when Util.checkClickInterval returns false.
            if (!Util.checkClickInterval()) {
                return;
            }
            if (goods.get(position).getId() == 56) {
                context.startActivity(new Intent(context, CarSchemeOneActivity.class));
            } else if (goods.get(position).getId() == 83) {
                context.startActivity(new Intent(context, ActionDragonActivity.class));
            } else if (goods.get(position).getId() == 84) {
                context.startActivity(new Intent(context, ActionHyActivity.class));
            } else if (goods.get(position).getId() == 57) {
                Intent intent = new Intent(context, ActionXsActivity.class);
                intent.putExtra("subscribe_Type", goods.get(position).getSubscribeType());
                intent.putExtra("service_goods_id", goods.get(position).getId());
                intent.putExtra("service_title", goods.get(position).getTitle());
                context.startActivity(intent);
            } else if (goods.get(position).getId() == 61) {
                // Ids 61 and 62 open the web screen only if the external URL is non-empty and
                // passes TTUtil.isValidUrl; otherwise the tap does nothing. 61 sends an empty
                // title and isHide false, while 62 sends a fixed title and no isHide extra.
                if (!TextUtils.isEmpty(goods.get(position).getExtUrl())) {
                    if (TTUtil.isValidUrl(goods.get(position).getExtUrl())) {
                        Intent intent = new Intent(context, ActionActivity.class);
                        intent.putExtra("top_title", "");
                        intent.putExtra("isUrl", true);
                        intent.putExtra("isHide", false);
                        intent.putExtra("urls", goods.get(position).getExtUrl());
                        context.startActivity(intent);
                    }
                }
            } else if (goods.get(position).getId() == 62) {
                if (!TextUtils.isEmpty(goods.get(position).getExtUrl())) {
                    if (TTUtil.isValidUrl(goods.get(position).getExtUrl())) {
                        Intent intent = new Intent(context, ActionActivity.class);
                        intent.putExtra("top_title", "示例商城");
                        intent.putExtra("isUrl", true);
                        intent.putExtra("urls", goods.get(position).getExtUrl());
                        context.startActivity(intent);
                    }
                }
            } else if (goods.get(position).getId() == 75) {
                Intent intent = new Intent(context, ActionActivity.class);
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", true);
                intent.putExtra("urls", goods.get(position).getExtUrl());
                // For band parent 5 and id 75 the format gives
                // &serviceGoodsId=5&serviceGoodsIds=75.
                intent.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", goods.get(position).getBandParentId(), goods.get(position).getId()));
                context.startActivity(intent);
            } else if (goods.get(position).getId() == 74) {
                // Uses the login flag captured at construction; when false the one-key login flow
                // is started with the home-fragment source tag instead of opening the screen.
                if (isLoggedIn) {
                    context.startActivity(new Intent(context, TyreSafeguardActivity.class));
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
                }
            } else if (goods.get(position).getId() == 301) {
                // Ids 301, 302 and 303 share ServiceListActivity and differ only in the type
                // string, 4, 2 or 3, and the title passed with it.
                Intent intent = new Intent(context, ServiceListActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("title", "保养");
                context.startActivity(intent);
            } else if (goods.get(position).getId() == 302) {
                Intent intent = new Intent(context, ServiceListActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("title", "洗车");
                context.startActivity(intent);
            } else if (goods.get(position).getId() == 303) {
                Intent intent = new Intent(context, ServiceListActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("title", "维修");
                context.startActivity(intent);
            } else if (goods.get(position).getId() == 999) {
                // Id 999 opens the full service list.
                context.startActivity(new Intent(context, AllServiceActivity.class));
            } else {//首页服务订单下单界面
                // Every id not listed above falls back to the order screen with subscribe type, id
                // and title.
                Intent intent = new Intent(context, ServiceOrderActivity.class);
                intent.putExtra("subscribe_Type", goods.get(position).getSubscribeType());
                intent.putExtra("service_goods_id", goods.get(position).getId());
                intent.putExtra("service_title", goods.get(position).getTitle());
                context.startActivity(intent);
            }

        });
        return view;

    }

    /**
     * Bound by ConvenienceServiceAdapter$ViewHolder_ViewBinding from item_convenience_service; all
     * three views must exist in that layout.
     */
    public static class ViewHolder {
        public ImageView ivNavigation;
        public TextView tvTitle;
        public TextView tvFlag;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
