/*
 * Shows shop search results as RecyclerView rows, each inflated from layout_item_shops and wired
 * to its views by ButterKnife through ServiceDetailViewHolder. onBindViewHolder reads the
 * ItemsBean at the row's position and fills the picture, type label, star icon, wash prices, name,
 * score, tags, address, comment count and distance, then makes the row open ShopsDetailActivity.
 * It calls addTags for the tag strip and setTopMargin for the address spacing. The items list is
 * read by every bind and click; setItems swaps it and rebinds all rows, and onViewRecycled cancels
 * image loads on rows that leave the screen.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.ServiceListBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.ShopsDetailActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.bumptech.glide.Glide;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.List;

/**
 * 门店搜索列表
 */
public class ShopsListAdapter extends RecyclerView.Adapter<ShopsListAdapter.ServiceDetailViewHolder> {
    /**
     * Used for image loading, inflating tag views and starting ShopsDetailActivity; onViewRecycled
     * skips its Glide clear when this is null.
     */
    public Context context;
    public final LayoutInflater inflater;
    /**
     * May be null, which getItemCount reports as zero rows; onBindViewHolder and the click handler
     * index it directly.
     */
    public List<ServiceListBean.ResultBean.ItemsBean> items;

    public ShopsListAdapter(Context context, List<ServiceListBean.ResultBean.ItemsBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference outright, and notifyDataSetChanged rebinds every row because no
     * item-level change is reported.
     */
    public void setItems(List<ServiceListBean.ResultBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ServiceDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_item_shops, parent, false);
        return new ServiceDetailViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ServiceDetailViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the Glide request here stops a load that finishes after recycling from landing
        // on the next shop shown in this row.
        ImageView view = holder.mTvImg;
        if (view != null) {
            //判断Activity是否存在
            if (context != null) {
                //取消并清除该View上的图片加载
                Glide.with(context).clear(view);
            }
        }
    }

    /**
     * Binds one shop row. Rows are recycled, so each view is set on every branch.
     */
    @Override
    public void onBindViewHolder(final @NonNull ServiceDetailViewHolder holder, final int position) {
        //图片
        if (items.get(position).getPicture() == null || items.get(position).getPicture().size() == 0) {
            // A null or empty picture list falls back to re_bg; setting it also replaces any image
            // left from the row's previous use.
            holder.mTvImg.setImageResource(R.mipmap.re_bg);
        } else {
            // Only the first picture is shown, with 6dp converted to pixels as the last argument.
            GlideUtil.loadCroppedRounded(context, items.get(position).getPicture().get(0), holder.mTvImg, MoorDensityUtil.dp2px(6));
        }

        //门店类型（1-加油站，2-洗美店，3-修理厂，4-4s店，5-检测站，6-快修店）
        switch (items.get(position).getBusinessType()) {
            case 1:
                holder.mTvShopType.setText("加油站");
                break;
            case 2:
                holder.mTvShopType.setText("洗美店");
                break;
            case 3:
                holder.mTvShopType.setText("修理厂");
                break;
            case 4:
                holder.mTvShopType.setText("4S店");
                break;
            case 5:
                holder.mTvShopType.setText("检测站");
                break;
            case 6:
                holder.mTvShopType.setText("快修店");
                break;
            default:
                holder.mTvShopType.setText("");
                break;
        }

        //星级（1-5）
        switch (items.get(position).getStars()) {
            case 1:
                holder.mIvShopStar.setImageResource(R.mipmap.star1);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.mIvShopStar.setImageResource(R.mipmap.star2);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.mIvShopStar.setImageResource(R.mipmap.star3);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.mIvShopStar.setImageResource(R.mipmap.star4);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.mIvShopStar.setImageResource(R.mipmap.star5);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            default:
                holder.mIvShopStar.setVisibility(View.INVISIBLE);
                break;
        }

        //洗美价
        if (items.get(position).getPriceRangeCar() == 0) {
            holder.mTvWashPrice1.setVisibility(View.GONE);
            holder.mTvWashPrice2.setVisibility(View.GONE);
        } else {

            holder.mTvWashPrice1.setVisibility(View.VISIBLE);
            holder.mTvWashPrice2.setVisibility(View.VISIBLE);

            // Each line is a wash price followed by a store price, and the store part is grayed
            // and struck through.
            String s0 = String.format("SUV洗车价：¥%s\t", TTUtil.formatPrice("" + items.get(position).getPriceRangeSuv()));
            String s1 = String.format("门店价：¥%s ", TTUtil.formatPrice("" + items.get(position).getRetailPriceRangeSuv()));
            int length0 = s0.length() + s1.length();
            SpannableStringBuilder builder0 = new SpannableStringBuilder(s0 + s1);
            // length0 - s1.length() equals s0.length(), so both spans cover exactly s1. If
            // formatPrice returned "25" and "30", s0 = "SUV洗车价：¥25\t" has 11 chars and s1 =
            // "门店价：¥30 " has 8, giving the range 11 to 19.
            builder0.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), length0 - s1.length(), length0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder0.setSpan(new StrikethroughSpan(), length0 - s1.length(), length0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.mTvWashPrice1.setText(builder0);

            String s2 = String.format("普通轿车洗车价：¥%s\t", TTUtil.formatPrice("" + items.get(position).getPriceRangeCar()));
            String s3 = String.format("门店价：¥%s ", TTUtil.formatPrice("" + items.get(position).getRetailPriceRangeCar()));
            int length1 = s2.length() + s3.length();
            SpannableStringBuilder builder1 = new SpannableStringBuilder(s2 + s3);
            // Built the same way as the SUV line: the spans start at s2.length() and cover only
            // the store-price part.
            builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), length1 - s3.length(), length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder1.setSpan(new StrikethroughSpan(), length1 - s3.length(), length1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.mTvWashPrice2.setText(builder1);
        }


        //门店名
        if (!TextUtils.isEmpty(items.get(position).getName())) {
            holder.mTvMerchant.setText(items.get(position).getName());
        } else {
            // A blank name is written as empty text rather than skipped, so the previous shop's
            // name does not survive recycling; address and distance below follow the same rule.
            holder.mTvMerchant.setText("");
        }

        //评分
        String s = String.format("%s分", items.get(position).getScore());
        SpannableStringBuilder span = new SpannableStringBuilder(s);
        // Only the trailing 分 character gets the 10dp size (the dip flag is true); a score printed
        // as "4.8" gives "4.8分" with the span on index 3 to 4.
        span.setSpan(new AbsoluteSizeSpan(10, true), s.length() - 1, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.mTvScore.setText(span);

        //支持标签
        if (items.get(position).getBusinessType() == 1 || items.get(position).getBusinessType() == 5) {//加油站和检测站没有标签
            // Gas stations (1) and test stations (5) get no tags and a 30dp address top margin in
            // place of the tag row, while other types use 4dp. Passing null still empties the tag
            // layout, which clears tags left on a recycled row.
            setTopMargin(holder.mTvAddress, MoorDensityUtil.dp2px(30));
            addTags(holder.mllTags, null);
        } else {
            setTopMargin(holder.mTvAddress, MoorDensityUtil.dp2px(4));
            addTags(holder.mllTags, items.get(position).getTagsName());
        }

        //地址
        if (!TextUtils.isEmpty(items.get(position).getAddress())) {
            holder.mTvAddress.setText(items.get(position).getAddress());
        } else {
            holder.mTvAddress.setText("");
        }

        //评论
        holder.mTvComments.setText(items.get(position).getCommentTotal());

        //距离
        if (!TextUtils.isEmpty(items.get(position).getDistanceString())) {
            holder.mTvDistance.setText(items.get(position).getDistanceString());
        } else {
            holder.mTvDistance.setText("");
        }
        //条目点击
        holder.itemView.setOnClickListener(v -> {
            // A click that Util.checkClickInterval rejects is dropped.
            if (!Util.checkClickInterval()){
                return;
            }
            Intent intent = new Intent(context, ShopsDetailActivity.class);
            // The detail screen receives the shop id under "id" and the business type under
            // "type", both read at the position captured when the row was bound.
            intent.putExtra("id", items.get(position).getId());
            intent.putExtra("type", items.get(position).getBusinessType());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the bind code is never asked for a position in it.
        return items == null ? 0 : items.size();
    }

    /**
     * Clears the layout first on every call, then inflates one item_keywords_canc view per string
     * and puts the string on that view's title TextView; a null or empty list leaves the layout
     * empty.
     */
    public final void addTags(FluidLayout layout, List<String> list) {
        layout.removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(context, R.layout.item_keywords_canc, null);
            TextView hot_keyword = view.findViewById(R.id.title);
            hot_keyword.setText(list.get(i));
            layout.addView(view);
        }
    }

    /**
     * 设置 上边距
     */
    public void setTopMargin(View view, int margin) {
        // The cast requires the view's parent to supply MarginLayoutParams, otherwise it throws
        // ClassCastException; only the top margin changes and the other three are kept.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        //设置view的margin
        mlp.setMargins(mlp.leftMargin, margin, mlp.rightMargin, mlp.bottomMargin);
        // Setting the params again is what makes the view lay out with the new margin.
        view.setLayoutParams(mlp);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through
     * ShopsListAdapter$ServiceDetailViewHolder_ViewBinding.
     */
    public static class ServiceDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView mTvImg;//图片
        public ImageView mIvShopStar;//星级
        public TextView mTvMerchant;//门店名
        public FluidLayout mllTags;//标签
        public TextView mTvScore;//评分
        public TextView mTvComments;//评论
        public TextView mTvAddress;//地址
        public TextView mTvDistance;//距离
        public TextView mTvShopType;//门店类型
        public TextView mTvWashPrice1;//洗美门店价1
        public TextView mTvWashPrice2;//洗美门店价2

        public ServiceDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
