/*
 * Feeds a RecyclerView with a list of merchants followed by one trailing row, choosing among four
 * row kinds. setData() swaps in the list and the hasMore flag and triggers a full refresh.
 * getItemCount() and getItemViewType() then turn that state into row kinds, onCreateViewHolder()
 * inflates the matching layout, and onBindViewHolder() fills merchant rows and wires the footer
 * click. The serviceType string given at construction decides which price lines, tags and address
 * spacing a merchant row gets; fillTags() and setTopMargin() are helpers used while binding.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.HomeSwitchBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.ShopsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.ShopsListActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.List;

public class HomeDetailAdapter extends RecyclerView.Adapter {
    public List<HomeSwitchBean.ProviderListBean> providerList;//服务品项列表
    /**
     * Read only for the trailing row: true makes it the clickable footer, false makes it the
     * no-more footer.
     */
    public boolean hasMore;//是否展示查看所有选项
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Compared with "1", "2" and "5" while binding; "2" turns on the wash price lines, and every
     * value except "1" and "5" fills tags.
     */
    public String serviceType;
    /**
     * The four row kinds only need to be distinct from each other; getItemViewType() returns them
     * and onCreateViewHolder() switches on them.
     */
    private static final int TYPE_DATA = 0xff09;//数据
    private static final int TYPE_FOOTER = 0xff10;//底部“查看更多”
    private static final int TYPE_NO_DATA = 0xff11;//无数据
    private static final int TYPE_NO_More_DATA = 0xff12;//底部“没有更多服务了”

    //普通构造
    public HomeDetailAdapter(Context ctx, String serviceType) {
        this.context = ctx;
        this.serviceType = serviceType;
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * 有数据时多出一项作为底部
     */
    @Override
    public int getItemCount() {
        // A null list gives no rows at all, while a loaded list always gives one extra row: 3
        // merchants give 4 rows, and an empty list gives 1 row, which getItemViewType() turns into
        // the no-data row.
        return providerList == null ? 0 : providerList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list makes every position, in practice the single row, the no-data row.
        if (providerList == null || providerList.size() == 0)
            return TYPE_NO_DATA;//无数据
        // Example with 3 merchants and hasMore true: positions 0 to 2 are data rows and position 3
        // is the footer.
        if (position < providerList.size())
            return TYPE_DATA;//数据
        else
            return hasMore ? TYPE_FOOTER : TYPE_NO_More_DATA;//底部（显示查看更多或者没有更多了）
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only merchant rows get data. The "no data" row and the "no more" footer get no binding
        // here.
        if (holder instanceof ServiceDetailViewHolder) {
            ServiceDetailViewHolder viewHolder = (ServiceDetailViewHolder) holder;
            //图片
            if (providerList.get(position).getPicture() != null && providerList.get(position).getPicture().size() != 0) {
                // Only the first picture is shown, cropped with 8 dp rounded corners; with no
                // pictures a default image is set, so a recycled row does not keep an older
                // merchant's image.
                GlideUtil.loadCroppedRounded(context, providerList.get(position).getPicture().get(0), viewHolder.mTvImg, MoorDensityUtil.dp2px(8));
            } else {
                viewHolder.mTvImg.setImageResource(R.drawable.double_merchant_default_figure);
            }
            //店铺类型
            switch (providerList.get(position).getBusinessType()) {
                case 1:
                    viewHolder.mTvShopType.setText("加油站");
                    break;
                case 2:
                    viewHolder.mTvShopType.setText("洗美店");
                    break;
                case 3:
                    viewHolder.mTvShopType.setText("修理厂");
                    break;
                case 4:
                    viewHolder.mTvShopType.setText("4S店");
                    break;
                case 5:
                    viewHolder.mTvShopType.setText("检测站");
                    break;
                case 6:
                    viewHolder.mTvShopType.setText("快修店");
                    break;
                // Unknown business types clear the label, so a recycled row does not show the
                // previous merchant's type.
                default:
                    viewHolder.mTvShopType.setText("");
                    break;
            }
            //店铺等级星级
            switch (providerList.get(position).getStars()) {
                case 1:
                    viewHolder.mIvShopStar.setImageResource(R.drawable.shop_level_one);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewHolder.mIvShopStar.setImageResource(R.drawable.shop_level_two);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    viewHolder.mIvShopStar.setImageResource(R.drawable.shop_level_three);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    viewHolder.mIvShopStar.setImageResource(R.drawable.shop_level_four);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    viewHolder.mIvShopStar.setImageResource(R.drawable.shop_level_five);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                // Without a star level from 1 to 5 the star view is hidden but keeps its space,
                // since INVISIBLE still takes part in layout.
                default:
                    viewHolder.mIvShopStar.setVisibility(View.INVISIBLE);
                    break;
            }
            //洗美店的洗车套餐
            if (serviceType.equals("2")) {
                viewHolder.mTvWashPrice1.setVisibility(View.VISIBLE);
                viewHolder.mTvWashPrice2.setVisibility(View.VISIBLE);
                //门店价部分置灰并加删除线
                String tmp_1 = String.format("SUV洗车价：¥%s\t", TTUtil.formatPrice(providerList.get(position).getPriceRangeSuv() + ""));
                String tmp_2 = String.format("门店价：¥%s ", TTUtil.formatPrice(providerList.get(position).getRetailPriceRangeSuv() + ""));
                // tLength minus tmp_2's length is just tmp_1's length, so both spans cover exactly
                // the store-price part; with 12 and 9 characters the spans run from 12 to 21.
                int tLength = tmp_1.length() + tmp_2.length();
                SpannableStringBuilder all = new SpannableStringBuilder(tmp_1 + tmp_2);
                all.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), tLength - tmp_2.length(), tLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                all.setSpan(new StrikethroughSpan(), tLength - tmp_2.length(), tLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.mTvWashPrice1.setText(all);
                //门店价部分置灰并加删除线
                String tmp_3 = String.format("普通轿车洗车价：¥%s\t", TTUtil.formatPrice(providerList.get(position).getPriceRangeCar() + ""));
                String tmp_4 = String.format("门店价：¥%s ", TTUtil.formatPrice(providerList.get(position).getRetailPriceRangeCar() + ""));
                // Same span arithmetic as above, applied to the sedan prices.
                int pLength = tmp_3.length() + tmp_4.length();
                SpannableStringBuilder all2 = new SpannableStringBuilder(tmp_3 + tmp_4);
                all2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), pLength - tmp_4.length(), pLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                all2.setSpan(new StrikethroughSpan(), pLength - tmp_4.length(), pLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.mTvWashPrice2.setText(all2);

            } else {
                // Other service types hide both price lines with GONE, so they take no space.
                viewHolder.mTvWashPrice1.setVisibility(View.GONE);
                viewHolder.mTvWashPrice2.setVisibility(View.GONE);
            }
            //标签
            switch (serviceType) {
                // Fuel and inspection rows get a 33 dp gap above the address and no tag filling;
                // washing rows use 4 dp and all other types 10 dp, both with tags.
                case "1"://加油
                    setTopMargin(viewHolder.mTvAddress, MoorDensityUtil.dp2px(33));
                    break;
                case "2"://洗美
                    setTopMargin(viewHolder.mTvAddress, MoorDensityUtil.dp2px(4));
                    fillTags(viewHolder.mllTags, providerList.get(position).getTagsName());
                    break;
                case "5"://检测
                    setTopMargin(viewHolder.mTvAddress, MoorDensityUtil.dp2px(33));
                    break;
                default:
                    setTopMargin(viewHolder.mTvAddress, MoorDensityUtil.dp2px(10));
                    fillTags(viewHolder.mllTags, providerList.get(position).getTagsName());
                    break;
            }
            //商家名
            if (!TextUtils.isEmpty(providerList.get(position).getName()))
                viewHolder.mTvMerchant.setText(providerList.get(position).getName());
            else
                viewHolder.mTvMerchant.setText("");
            //评分
            String tmpScore = String.format("%s分", providerList.get(position).getScore() + "");
            // The score is made a string by concatenation, so the unit character is always last;
            // AbsoluteSizeSpan with true reads 10 as dp, and the span covers only that final
            // character.
            SpannableStringBuilder builder = new SpannableStringBuilder(tmpScore);
            //“分”字使用10dp字号
            builder.setSpan(new AbsoluteSizeSpan(10, true), tmpScore.length() - 1, tmpScore.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.mTvScore.setText(builder);
            //地址
            if (!TextUtils.isEmpty(providerList.get(position).getAddress()))
                viewHolder.mTvAddress.setText(providerList.get(position).getAddress());
            else
                viewHolder.mTvAddress.setText("");
            // Name, address and distance fall back to empty text, so recycled rows never keep
            // stale values.
            if (!TextUtils.isEmpty(providerList.get(position).getDistance()))
                viewHolder.mTvDistance.setText(providerList.get(position).getDistance());
            else
                viewHolder.mTvDistance.setText("");

            //监听
            viewHolder.itemView.setOnClickListener(v -> {
                // Util.checkClickInterval() returning false drops the click. The same check guards the footer
                // click.
                if (!Util.checkClickInterval())
                    return;
                // position is the one captured when this row was bound, and the list is read again
                // at click time, so the merchant id and business type come from the current list
                // at that index.
                Intent intent = new Intent(context, ShopsDetailActivity.class);
                intent.putExtra("id", providerList.get(position).getId());
                intent.putExtra("type", providerList.get(position).getBusinessType());
                context.startActivity(intent);
            });

        }
        //查看更多服务
        if (holder instanceof FooterMoreHolder) {
            ((FooterMoreHolder) holder).itemView.setOnClickListener(v -> {
                if (!Util.checkClickInterval())
                    return;
                // The footer opens the full shop list without passing any extras.
                Intent intent = new Intent(context, ShopsListActivity.class);
                context.startActivity(intent);
            });
        }

    }

    /**
     * 把每一项的布局进行加载
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each row kind returned by getItemViewType() has its own layout; the view is inflated
        // with the parent for its layout params but not attached, because RecyclerView attaches it
        // itself.
        switch (viewType) {
            case TYPE_DATA:
                View view = inflater.inflate(R.layout.item_single_service_shops_by_homepage, viewGroup, false);
                return new ServiceDetailViewHolder(view);
            case TYPE_FOOTER:
                View v2 = inflater.inflate(R.layout.item_homeserve_shops_footer_more, viewGroup, false);
                return new FooterMoreHolder(v2);
            case TYPE_NO_DATA:
                View v3 = inflater.inflate(R.layout.view_no_data, viewGroup, false);
                return new NoDataHolder(v3);
            case TYPE_NO_More_DATA:
                View v4 = inflater.inflate(R.layout.item_homeserve_shops_footer_no_more, viewGroup, false);
                return new FooterNoMoreHolder(v4);
        }
        // Reached only for a type other than the four constants, which getItemViewType() never
        // returns.
        return null;
    }


    //单品服务item的ViewHolder
    public static class ServiceDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView mTvImg;//封面
        public ImageView mIvShopStar;//店铺星级
        public TextView mTvMerchant;//名称
        public FluidLayout mllTags;//标签列表
        public TextView mTvScore;//得分
        public TextView mTvAddress;//地址
        public TextView mTvDistance;//距离
        public RelativeLayout mllItem;
        public TextView mTvShopType;
        public TextView mTvWashPrice1;
        public TextView mTvWashPrice2;

        public ServiceDetailViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the public fields through the generated
            // HomeDetailAdapter$ServiceDetailViewHolder_ViewBinding, so each bound field must
            // exist in the row layout with a matching type.
            ButterKnife.bind(this, view);
        }
    }

    //查看更多服务
    public static class FooterMoreHolder extends RecyclerView.ViewHolder {
        /**
         * Carries no fields; its click listener is set in onBindViewHolder().
         */
        public FooterMoreHolder(View view) {
            super(view);
        }
    }

    /**
     * 到底了的ViewHolder
     */
    public static class FooterNoMoreHolder extends RecyclerView.ViewHolder {
        /**
         * Nothing is bound to this row; it only shows its inflated layout.
         */
        public FooterNoMoreHolder(View view) {
            super(view);
        }
    }

    /**
     * 无数据的viewholder
     */
    public static class NoDataHolder extends RecyclerView.ViewHolder {
        /**
         * Nothing is bound to this row; it only shows its inflated layout.
         */
        public NoDataHolder(View view) {
            super(view);
        }
    }

    /**
     * 填充标签
     */
    public final void fillTags(FluidLayout mllTags, List<String> strings) {
        // Old tags are removed first, so a null or empty list leaves the row with no tags.
        mllTags.removeAllViews();
        if (strings == null || strings.size() == 0) {
            return;
        }
        // At most five tags are shown: a list of 7 adds items 0 to 4, while a list of 3 adds all
        // three.
        if (strings.size() > 4) {
            for (int i = 0; i < 5; i++) {
                // Each tag is a fresh view from item_home_tag, inflated without a parent and added
                // afterwards.
                View tag = View.inflate(context, R.layout.item_home_tag, null);
                ((TextView) tag.findViewById(R.id.tv_title)).setText(strings.get(i));
                mllTags.addView(tag);
            }
        } else {
            for (int i = 0; i < strings.size(); i++) {
                View tag = View.inflate(context, R.layout.item_home_tag, null);
                ((TextView) tag.findViewById(R.id.tv_title)).setText(strings.get(i));
                mllTags.addView(tag);
            }
        }
    }

    /**
     * 设置marginTop
     */
    public void setTopMargin(View view, int margin) {
        // The view's layout params must be MarginLayoutParams or the cast fails; only the top
        // margin changes and the other three are kept.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, margin, layoutParams.rightMargin, layoutParams.bottomMargin);
        // Setting the params back makes the view request a new layout with the new margin.
        view.setLayoutParams(layoutParams);
    }

    /**
     * 加数据
     */
    public void setData(List<HomeSwitchBean.ProviderListBean> providerList, boolean hasMore) {
        // The list is held by reference, and notifyDataSetChanged rebinds all rows, including the
        // trailing one whose kind depends on hasMore.
        this.providerList = providerList;
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }


}
