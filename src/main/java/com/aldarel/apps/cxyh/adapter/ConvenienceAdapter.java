/*
 * Feeds a grid of service tiles from a list of ServiceGoodsBean: each row shows a title, a picture
 * loaded through Glide and, for a few ids, a corner badge. getView recycles rows through a
 * ButterKnife-bound ViewHolder kept in the view tag, and sets a click listener that picks the
 * screen to start from the item's id. The badge ids and the tap ids are chosen in two separate
 * switches that only partly overlap, so editing one does not change the other. resumeAnimation and
 * pauseAnimation act only on the AnimatorSet held in the public field.
 */
package com.aldarel.apps.cxyh.adapter;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.HomeInfoBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionHyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MyGridView;
import com.bumptech.glide.Glide;

import java.util.List;

public class ConvenienceAdapter extends BaseAdapter {

    public Context context;
    public List<HomeInfoBean.ServiceGoodsBean> goods;
    /**
     * Read only by resumeAnimation and pauseAnimation, both of which do nothing while it is null.
     */
    public AnimatorSet animatorSet;

    public ConvenienceAdapter(Context context, List<HomeInfoBean.ServiceGoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    /**
     * 恢复动画执行
     */
    public void resumeAnimation() {
        // Resuming is guarded so a set that is running, ended or never paused is left alone.
        if (animatorSet != null && animatorSet.isPaused()) {
            animatorSet.resume();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are not called for it.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, not the bean's id.
        return position;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its holder stored in the tag only when there is nothing to
        // recycle; a recycled row reuses that holder.
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_convenience, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // During the grid's measuring pass the row is returned unbound, so no title, image load or
        // click listener is set then; the real bind happens on a later getView call.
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
        int id = goods.get(position).getId();
        // Badge per id: 350 and 351 show 668 and 352 shows 198 in the number text size, 83 and 84
        // show HOT and 500 shows NEW in the label size. Every other id hides the frame with
        // INVISIBLE, which keeps its layout space and hides a badge left on a recycled row; the
        // old tvFlag text is not reset, only hidden.
        switch (id) {
            case 350:
            case 351:
                viewHolder.tvFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.flag_text_size_number));
                viewHolder.tvFlag.setText("668");
                viewHolder.FlFlag.setVisibility(View.VISIBLE);
                break;
            case 352:
                viewHolder.tvFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.flag_text_size_number));
                viewHolder.tvFlag.setText("198");
                viewHolder.FlFlag.setVisibility(View.VISIBLE);
                break;
            case 83:
            case 84:
                viewHolder.tvFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.flag_text_size_label));
                viewHolder.tvFlag.setText("HOT");
                viewHolder.FlFlag.setVisibility(View.VISIBLE);
                break;
            case 500:
                viewHolder.tvFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.flag_text_size_label));
                viewHolder.tvFlag.setText("NEW");
                viewHolder.FlFlag.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.FlFlag.setVisibility(View.INVISIBLE);
                break;
        }
        // The listener is replaced on every bind so it matches this position. The id is read from
        // goods when tapped, not when bound.
        view.setOnClickListener(v -> {
            // A tap is dropped when Util.checkClickInterval returns false.
            if (!Util.checkClickInterval()) {
                return;
            }
            if (goods.get(position).getId() == 500) {
                context.startActivity(new Intent(context, VipTramNewActivity.class));
            } else if (goods.get(position).getId() == 350) {
                context.startActivity(new Intent(context, ActionMonthActivity.class));
            } else if (goods.get(position).getId() == 351) {
                context.startActivity(new Intent(context, ActionMonthNewActivity.class));
            } else if (goods.get(position).getId() == 352) {
                context.startActivity(new Intent(context, ActionCastrolActivity.class));
            } else if (goods.get(position).getId() == 300) {
                context.startActivity(new Intent(context, CarefreeCheerOrderActivity.class));
            } else if (goods.get(position).getId() == 56) {
                context.startActivity(new Intent(context, CarSchemeOneActivity.class));
            } else if (goods.get(position).getId() == 66) { //VIP特权
                context.startActivity(new Intent(context, VipWySpecialActivity.class));
            } else if (goods.get(position).getId() == 83) {
                context.startActivity(new Intent(context, ActionDragonActivity.class));
            } else if (goods.get(position).getId() == 84) {
                context.startActivity(new Intent(context, ActionHyActivity.class));
            } else if (goods.get(position).getId() == 75) {
                Intent intent = new Intent(context, ActionActivity.class);
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", true);
                intent.putExtra("urls", goods.get(position).getExtUrl());
                // Builds a query fragment from two numbers; for band parent 12 and id 75 it yields
                // &serviceGoodsId=12&serviceGoodsIds=75.
                intent.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", goods.get(position).getBandParentId(), goods.get(position).getId()));
                context.startActivity(intent);
            } else if (goods.get(position).getId() == 57) {
                // Id 57 passes the same three extras as the fallback branch but opens
                // ActionXsActivity.
                Intent intent = new Intent(context, ActionXsActivity.class);
                intent.putExtra("subscribe_Type", goods.get(position).getSubscribeType());
                intent.putExtra("service_goods_id", goods.get(position).getId());
                intent.putExtra("service_title", goods.get(position).getTitle());
                context.startActivity(intent);
            } else {//首页服务订单下单界面
                // Any id not matched above goes to the order screen with the item's subscribe
                // type, id and title.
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
     * 暂停动画
     */
    public void pauseAnimation() {
        // Pausing is guarded to a running set, so resumeAnimation later finds it paused.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.pause();
        }

    }

    /**
     * Fields are filled by ButterKnife.bind through ConvenienceAdapter$ViewHolder_ViewBinding,
     * which fails if any of the four views is missing from item_convenience.
     */
    public static class ViewHolder {
        public ImageView ivNavigation;
        public TextView tvTitle;
        public TextView tvFlag;
        public FrameLayout FlFlag;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
