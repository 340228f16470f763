/*
 * Shows a list of old-style coupons in a RecyclerView and sends taps to detail screens. setItems
 * stores the list and triggers a full redraw, and onBindViewHolder then styles each recycled row.
 * The row's look comes from two numeric codes, the coupon type and the status, and the price text
 * is built from a discount-type unit with size and bold spans. Tapping the explanation text or
 * arrow toggles an expand flag kept on the item itself. The use button opens a detail activity
 * chosen by type. fillTags fills the tag strip for each row.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CouponsOldBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeDetailActivity;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CouponsOldAdapter extends RecyclerView.Adapter<CouponsOldAdapter.CouponsHolder> {

    /**
     * The list is kept by reference and never copied, so the caller and the adapter share it;
     * until setItems runs it is null, and getItemCount reports 0.
     */
    public List<CouponsOldBean.ResultBean.ItemsBean> items;

    public Context context;
    public final LayoutInflater inflater;
    /**
     * Shared by every bind and overwritten on each call; it only carries the unit from the
     * discount-type switch into the price string of the row being bound.
     */
    public String unit;

    public CouponsOldAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CouponsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still gives the root the parent's layout params.
        View view = inflater.inflate(R.layout.item_coupons_list, parent, false);
        return new CouponsHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull CouponsHolder holder, final int position) {
        int type = items.get(position).getType();
        final int status = items.get(position).getStatus();
        int couponId = items.get(position).getCouponId();
        // Every bind starts with the explanation collapsed and the item's flag cleared. A recycled
        // holder can still be showing the expanded state of an earlier row, and without this reset
        // it would carry that state over.
        holder.mTvUseExplainExpand.setVisibility(View.GONE);
        items.get(position).setUserClicked(false);
        // Only coupon id 54 shows the action label; other ids make it INVISIBLE, so it still takes
        // up its space in the layout.
        if (couponId == 54) {
            holder.mTvAction.setVisibility(View.VISIBLE);
            holder.mTvAction.setText("每平方");
        } else {
            holder.mTvAction.setVisibility(View.INVISIBLE);
            holder.mTvAction.setText("");
        }
        // Backgrounds, arrow and gray text colors are set again on every bind, because a recycled
        // row must not keep styling from its last use.
        holder.mRlHeader.setBackgroundResource(R.mipmap.bg_coupons_list_header);
        holder.mVLineDash.setBackgroundResource(R.drawable.draw_dash_gray_coupon_line);
        holder.mRlBot.setBackgroundResource(R.mipmap.bg_coupons_list_bot);
        holder.mIvExpandArrow.setImageResource(R.mipmap.ic_dropdown);
        holder.mTvUseCoupon.setBackgroundResource(R.drawable.shape_gray_radius_3);
        holder.mTvAction.setBackgroundResource(R.drawable.shape_gray_radius_left_bot_4);
        holder.mTvPrice.setTextColor(holder.mGray);
        holder.mTvTitle.setTextColor(holder.mGray);
        holder.mTvCondition.setTextColor(holder.mGray);
        holder.mTvTime.setTextColor(holder.mGray);
        holder.mTvUseExplain.setTextColor(holder.mGray);
        holder.mTvUseExplainExpand.setTextColor(holder.mGray);
        //具体根据type控制
        switch (type) {
            case 15:
            case 16:
            case 19:
            case 21:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
                switch (status) {
                    case 0:
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                        holder.mIvCouponStatus.setImageResource(R.mipmap.bg_coupons_status_used);
                        break;
                    case 2:
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                        holder.mIvCouponStatus.setImageResource(R.mipmap.bg_coupons_status_unuse);
                        break;
                    case 5:
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                        holder.mIvCouponStatus.setImageResource(R.mipmap.bg_coupons_status_used);
                        break;
                    default: //默认界面
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                        holder.mIvCouponStatus.setImageResource(0);
                        break;
                }
                // An empty list clears any tags left from a previous row and adds none.
                fillTags(holder.mllTags, new ArrayList<>());
                break;
            case 14:
            case 17:
            case 18:
                switch (status) {
                    case 0:
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                        holder.mIvCouponStatus.setImageResource(R.mipmap.bg_coupons_status_used);
                        break;
                    case 2:
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.VISIBLE);
                        holder.mIvCouponStatus.setImageResource(R.mipmap.bg_coupons_status_unuse);
                        break;
                    case 5:
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                        holder.mIvCouponStatus.setImageResource(R.mipmap.bg_coupons_status_used);
                        break;
                    default: //默认界面
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                        holder.mIvCouponStatus.setImageResource(0);
                        break;
                }
                // These types always show the same two fixed tags; fillTags reads exactly two
                // entries.
                List<String> list = new ArrayList<>(Arrays.asList("杭州", "绍兴"));
                fillTags(holder.mllTags, list);
                break;
            case 32:
                holder.mTvUseCoupon.setText("去查看");
                holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                holder.mIvCouponStatus.setImageResource(0);
                fillTags(holder.mllTags, new ArrayList<>());
                break;
            default:
                switch (status) {
                    case 0:
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                        holder.mIvCouponStatus.setImageResource(R.mipmap.bg_coupons_status_used);
                        break;
                    case 2:
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.VISIBLE);
                        holder.mIvCouponStatus.setImageResource(R.mipmap.bg_coupons_status_unuse);
                        break;
                    case 5:
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                        holder.mIvCouponStatus.setImageResource(R.mipmap.bg_coupons_status_used);
                        break;
                    default: //默认界面
                        holder.mTvUseCoupon.setText("去查看");
                        holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                        holder.mIvCouponStatus.setImageResource(0);
                        break;
                }
                fillTags(holder.mllTags, new ArrayList<>());
                break;
        }


        // Both empty and null titles become "", so no old title stays on a recycled row.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.mTvTitle.setText(items.get(position).getTitle());
        } else {
            holder.mTvTitle.setText("");
        }
        // Only the start time is checked, so a row with a start time but no end time still shows
        // the range text.
        if (!TextUtils.isEmpty(items.get(position).getStartTime())) {
            holder.mTvTime.setText(String.format("%s - %s", items.get(position).getStartTime(), items.get(position).getEndTime()));
        } else {
            holder.mTvTime.setText("");
        }
        // Discount type 1 gives 折, 2 gives 次, 4 gives the two-character 元起, and any other value
        // gives 元. The spans below depend on how many characters the unit has.
        int discountType = items.get(position).getDiscountType();
        switch (discountType) {
            case 1:
                unit = "折";
                break;
            case 2:
                unit = "次";
                break;
            case 4:
                unit = "元起";
                break;
            default:
                unit = "元";
                break;
        }

        String s = TTUtil.formatPrice("" + items.get(position).getPrice()) + unit;
        SpannableStringBuilder spanString = new SpannableStringBuilder(s);
        // With a decimal point, everything from the point to the end is set to 16dp, and all but
        // the last character is bold. For example "12.5折" gets 16dp on ".5折" and bold on "12.5".
        if (s.contains(".")) {
            int start = s.indexOf(".");
            int end = s.length();
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
            spanString.setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE); // 设置字号大小，begin与end定义作用范围
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spanString.setSpan(styleSpan, 0, s.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            int end = s.length();
            // Without a decimal point and with the two-character unit, "100元起" (length 5) gets
            // 15dp on 元 at [3,4), 10dp on 起 at [4,5), and bold on "100" at [0,3).
            if (discountType == 4) {
                AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(15, true);
                spanString.setSpan(absoluteSizeSpan1, end - 2, end - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE); // 设置字号大小，begin与end定义作用范围
                AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(10, true);
                spanString.setSpan(absoluteSizeSpan2, end - 1, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE); // 设置字号大小，begin与end定义作用范围
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spanString.setSpan(styleSpan, 0, s.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // With a one-character unit, "100元" (length 4) gets 15dp on 元 at [3,4) and bold on
                // "100".
                AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(15, true);
                spanString.setSpan(absoluteSizeSpan1, end - 1, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE); // 设置字号大小，begin与end定义作用范围
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spanString.setSpan(styleSpan, 0, s.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        holder.mTvPrice.setText(spanString);

        holder.mTvCondition.setText(items.get(position).getUseCondition());
        if (!TextUtils.isEmpty(items.get(position).getIntro())) {
            holder.mTvUseExplainExpand.setText(items.get(position).getIntro());
        } else {
            holder.mTvUseExplainExpand.setText("暂无");
        }

        // The expand state lives on the item, not on the holder. Tapping either the text or the
        // arrow flips the same flag, so both controls always agree. The flag is cleared again on
        // the next bind.
        holder.mTvUseExplain.setOnClickListener(view -> {
            if (items.get(position).isUserClicked()) {
                holder.mTvUseExplainExpand.setVisibility(View.GONE);
                holder.mIvExpandArrow.setImageResource(R.mipmap.ic_dropdown);
                items.get(position).setUserClicked(false);
            } else {
                holder.mTvUseExplainExpand.setVisibility(View.VISIBLE);
                holder.mIvExpandArrow.setImageResource(R.mipmap.ic_dropup);
                items.get(position).setUserClicked(true);
            }
        });

        holder.mIvExpandArrow.setOnClickListener(view -> {
            if (items.get(position).isUserClicked()) {
                holder.mTvUseExplainExpand.setVisibility(View.GONE);
                holder.mIvExpandArrow.setImageResource(R.mipmap.ic_dropdown);
                items.get(position).setUserClicked(false);
            } else {
                holder.mTvUseExplainExpand.setVisibility(View.VISIBLE);
                holder.mIvExpandArrow.setImageResource(R.mipmap.ic_dropup);
                items.get(position).setUserClicked(true);
            }
        });

        //使用
        holder.mTvUseCoupon.setOnClickListener(view -> {
            // Tapping use does nothing for types 24, 25, 15, 16, 19 and 32. Types 9 to 14, 17 and
            // 18 act only when status is 2. For those, a non-empty related service id opens the
            // service detail; otherwise the coupon number opens the oil coupon detail.
            switch (type) {
                case 24:
                    break;
                case 25:
                case 15:
                case 16:
                case 19:
                case 32:
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 17:
                case 18:
                case 14:
                    if (status == 2) {
                        if (!TextUtils.isEmpty(items.get(position).getRelevancyServiceId())) {
                            //直接跳转线上销售套餐详情
                            Intent intent = new Intent(context, CarefreeDetailActivity.class);
                            intent.putExtra("serviceId", items.get(position).getRelevancyServiceId());
                            context.startActivity(intent);
                        } else {
                            //跳转优惠券详情
                            Intent intent = new Intent(context, CouponsOilDetailActivity.class);
                            intent.putExtra("couponNum", items.get(position).getCouponNum());
                            context.startActivity(intent);
                        }
                    }
                    break;
                case 22:
                case 23:
                    // Types 22 and 23 open the same detail screen as 31, but without the useType
                    // extra.
                    Intent intent1 = new Intent(context, CouponsJsdDetailActivity.class);
                    intent1.putExtra("couponNum", items.get(position).getCouponNum());
                    context.startActivity(intent1);
                    break;
                case 31:
                    Intent intent3 = new Intent(context, CouponsJsdDetailActivity.class);
                    intent3.putExtra("couponNum", items.get(position).getCouponNum());
                    intent3.putExtra("useType", 1);
                    context.startActivity(intent3);
                    break;
                case 33:
                    // Type 33 does nothing when there is no related service id.
                    if (!TextUtils.isEmpty(items.get(position).getRelevancyServiceId())) {
                        //直接跳转线上销售套餐详情
                        Intent intent = new Intent(context, CarefreeDetailActivity.class);
                        intent.putExtra("serviceId", items.get(position).getRelevancyServiceId());
                        context.startActivity(intent);
                    }
                    break;
                default:  //跳转优惠券详情
                    // Every other type passes the coupon id as a string under "id".
                    Intent intent = new Intent(context, CouponsDetailActivity.class);
                    intent.putExtra("id", items.get(position).getId() + "");
                    context.startActivity(intent);
                    break;
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<CouponsOldBean.ResultBean.ItemsBean> items) {
        this.items = items;
        // A full refresh redraws every row. That also resets each row's expand flag, because
        // binding clears it.
        notifyDataSetChanged();
    }

    /**
     * Always removes old tags first. A non-empty list must hold at least two entries, because the
     * loop reads indexes 0 and 1 regardless of size. Anything past the second entry is ignored.
     */
    public final void fillTags(FluidLayout fluidLayout, List<String> list) {
        fluidLayout.removeAllViews();
        if (list.size() == 0) {
            return;
        }
        for (int i = 0; i < 2; i++) {
            // Each tag is inflated with no parent and then added, so it takes the layout params
            // the FluidLayout gives it.
            View tagView = View.inflate(context, R.layout.item_tag, null);
            TextView tvTag = tagView.findViewById(R.id.tv_tag);
            tvTag.setText(list.get(i));
            fluidLayout.addView(tagView);
        }
    }

    /**
     * Holds the views of one row. All fields stay null until ButterKnife fills them in the
     * constructor.
     */
    public static class CouponsHolder extends RecyclerView.ViewHolder {

        public LinearLayout mLayoutItem;
        public TextView mTvTitle;
        public TextView mTvTime;
        public TextView mTvPrice;
        public TextView mTvCondition;
        public ImageView mIvExpandArrow;
        public TextView mTvUseExplain;
        public TextView mTvUseExplainExpand;
        public TextView mTvAction;
        public TextView mTvUseCoupon;
        public ImageView mIvCouponStatus;
        public View mVLineDash;
        public RelativeLayout mRlHeader;
        public RelativeLayout mRlBot;
        public FluidLayout mllTags;

        /**
         * Filled by the generated binding from the row's context, and used as the default text
         * color for each bind.
         */
        public int mGray;

        public CouponsHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every view field is set before onBindViewHolder
            // ever sees the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
