/*
 * Shows a list of coupon records in a RecyclerView, styling each card by coupon type and status
 * and routing button taps to screens or listener callbacks. setItems stores the list and refreshes
 * it. onCreateViewHolder inflates the card layout, whose views CouponsHolder binds through Butter
 * Knife. onBindViewHolder sets the colors, labels, time text and price spans, then installs the
 * click listeners. The main button delegates to handleCouponAction, which reads the stored
 * certificate flags at tap time and runs an ordered chain of checks before starting an activity or
 * calling OnBoomClickListener.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.aldarel.apps.cxyh.bean.CouponsUseBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewGiftActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter over CouponsUseBean.ItemsBean records. Each item's expand state lives on the bean itself
 * (isUserClicked/setUserClicked), not in the holder, and every bind resets it to collapsed.
 */
public class CouponsUseAdapter extends RecyclerView.Adapter<CouponsUseAdapter.CouponsHolder> {

    public Context context;
    public final LayoutInflater inflater;
    /**
     * Stays null until setItems is called. getItemCount treats null as zero rows, so no bind
     * happens before data arrives.
     */
    public List<CouponsUseBean.ItemsBean> items;
    /**
     * VIP level read once at construction. A later change in SpManager is not seen until a new
     * adapter is built. It is passed to listener callbacks and decides which order screen types 9
     * to 13 open.
     */
    public final int userVip;
    /**
     * Optional receiver for the taps that the adapter does not turn into an activity itself. Each
     * call site checks it for null, so leaving it unset turns those taps into no-ops.
     */
    public OnBoomClickListener boomClickListener;
    /**
     * Scratch field rewritten on every bind from discountType and read right after in the same
     * bind. Its value between binds has no meaning.
     */
    public String discountUnit;

    public CouponsUseAdapter(Context context) {
        this.context = context;
        // Reads the stored level with default 0 and casts the result to int. The cast assumes the
        // stored value is an Integer.
        this.userVip = (int) SpManager.getInstance(context).get("USER_VIP", 0);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CouponsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself. The parent is still
        // passed so the layout params in the XML are applied.
        View view = inflater.inflate(R.layout.item_coupon_use, parent, false);
        return new CouponsHolder(view);
    }

    /**
     * Works in stages: resets the per-bind state, styles the card by type and status, fills title,
     * time, price, condition and intro, then installs listeners. The listeners capture the type,
     * status, availability, couponId and url read here.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CouponsHolder holder, int position) {
        final int type = items.get(position).getType();
        final int status = items.get(position).getStatus();
        final int isAvailable = items.get(position).getIsAvailable();
        int couponId = this.items.get(position).getCouponId();
        final int isSupportGive = this.items.get(position).getSupportGive();
        final String url = items.get(position).getUrl();
        // A recycled holder may still show an expanded intro from another item. Collapsing it
        // here, and marking the bean collapsed on the next line, keeps the view and the bean's
        // flag in agreement.
        holder.mTvUseExplainExpand.setVisibility(View.GONE);
        items.get(position).setUserClicked(false);
        holder.mTvActionFlag.setVisibility(View.INVISIBLE);
        // Each branch sets the visibility of the action flag and the three buttons, the card
        // styling and the tag row. A recycled view must not keep another type's red styling, extra
        // buttons or tags, so every branch sets all of them.
        switch (type) {
            // Every type without its own case lands here, including types 9 to 13, 15, 19, 21, 23
            // to 29, 31 and 33, which handleCouponAction treats separately on tap.
            default:
                // couponId 54 gets a fixed flag label with the plain card. Otherwise, more than
                // one unused copy shows a count label on the tabbed card. For example, unUsedNum 3
                // formats the label with 3. A single copy hides the flag.
                if (couponId == 54) {
                    styleHolder(holder, false);
                    holder.mTvActionFlag.setVisibility(View.VISIBLE);
                    holder.mTvActionFlag.setText("每平方");
                } else if (items.get(position).getUnUsedNum() > 1) {
                    styleHolder(holder, true);
                    holder.mTvActionFlag.setVisibility(View.VISIBLE);
                    holder.mTvActionFlag.setText(String.format("共%d张", items.get(position).getUnUsedNum()));
                }else {
                    styleHolder(holder, false);
                    holder.mTvActionFlag.setVisibility(View.INVISIBLE);
                    holder.mTvActionFlag.setText("");
                }
                // A giftable coupon hides the main button and shows the left button plus the give
                // button. This default branch is the only place where mTvUseCouponLeft or
                // mTvUseBoom becomes visible; every other case hides both.
                if (isSupportGive == 1) {
                    holder.mTvUseCoupon.setVisibility(View.INVISIBLE);
                    holder.mTvUseCouponLeft.setVisibility(View.VISIBLE);
                    holder.mTvUseBoom.setVisibility(View.VISIBLE);
                    holder.mTvUseBoom.setText("去转赠");
                }else {
                    holder.mTvUseBoom.setVisibility(View.INVISIBLE);
                    holder.mTvUseCoupon.setVisibility(View.VISIBLE);
                    holder.mTvUseCouponLeft.setVisibility(View.INVISIBLE);
                }
                // Status 3 shows the review icon and a grey button. Status 4 clears the icon and
                // uses the active background. Any other status is grey only when isAvailable is 0.
                switch (status) {
                    case 3:
                        holder.mTvUseCoupon.setText("审核中");
                        holder.mIvCouponStatus.setImageResource(R.mipmap.icon_coupon_verify);
                        holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius_gray);
                        break;
                    case 4:
                        // Within this default branch, type 12 in status 4 gets its own button
                        // label, matching its separate time text further down.
                        holder.mTvUseCoupon.setText(type == 12 ? "去生效" : "去使用");
                        holder.mIvCouponStatus.setImageResource(0);
                        holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius);
                        break;
                    default:
                        holder.mTvUseCoupon.setText("去使用");
                        holder.mIvCouponStatus.setImageResource(0);
                        // With isAvailable 0 the button still takes taps, and handleCouponAction
                        // shows the unavailable toast for most types.
                        if (isAvailable == 0)
                            holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius_gray);
                        else
                            holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius);
                        break;
                }
                // An empty list removes any tags left from a recycled card.
                fillTags(holder.mllTags, new ArrayList<String>());
                break;
            // Types 14, 17 and 18 never show the flag or the give buttons and are the only cards
            // with location tags. Their status handling matches the default branch except that
            // status 4 always gets the plain use label.
            case 14:
            case 17:
            case 18:
                holder.mTvActionFlag.setVisibility(View.INVISIBLE);
                holder.mTvUseCoupon.setVisibility(View.VISIBLE);
                holder.mTvUseCouponLeft.setVisibility(View.INVISIBLE);
                holder.mTvUseBoom.setVisibility(View.INVISIBLE);
                holder.mTvActionFlag.setText("");
                styleHolder(holder, false);
                switch (status) {
                    case 3:
                        holder.mTvUseCoupon.setText("审核中");
                        holder.mIvCouponStatus.setImageResource(R.mipmap.icon_coupon_verify);
                        holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius_gray);
                        break;
                    case 4:
                        holder.mTvUseCoupon.setText("去使用");
                        holder.mIvCouponStatus.setImageResource(0);
                        holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius);
                        break;
                    default:
                        holder.mTvUseCoupon.setText("去使用");
                        holder.mIvCouponStatus.setImageResource(0);
                        if (isAvailable == 0)
                            holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius_gray);
                        else
                            holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius);
                        break;
                }
                // fillTags reads exactly two entries, so this list supplies two.
                fillTags(holder.mllTags, new ArrayList<String>(Arrays.asList("杭州", "绍兴")));
                break;
            // Type 16 always shows its own fixed flag label on the plain card, whatever the unused
            // count.
            case 16:
                holder.mTvActionFlag.setVisibility(View.VISIBLE);
                holder.mTvUseCoupon.setVisibility(View.VISIBLE);
                holder.mTvUseCouponLeft.setVisibility(View.INVISIBLE);
                holder.mTvUseBoom.setVisibility(View.INVISIBLE);
                holder.mTvActionFlag.setText("已爆涨");
                styleHolder(holder, false);
                switch (status) {
                    case 3:
                        holder.mTvUseCoupon.setText("审核中");
                        holder.mIvCouponStatus.setImageResource(R.mipmap.icon_coupon_verify);
                        holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius_gray);
                        break;
                    case 4:
                        holder.mTvUseCoupon.setText("去使用");
                        holder.mIvCouponStatus.setImageResource(0);
                        holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius);
                        break;
                    default:
                        holder.mTvUseCoupon.setText("去使用");
                        holder.mIvCouponStatus.setImageResource(0);
                        if (isAvailable == 0)
                            holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius_gray);
                        else
                            holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius);
                        break;
                }
                fillTags(holder.mllTags, new ArrayList<String>());
                break;
            // Type 32 ignores status and availability for display and always shows the claim label
            // on an active button. Its tap goes through the certificate checks in
            // handleCouponAction instead.
            case 32:
                holder.mTvActionFlag.setVisibility(View.INVISIBLE);
                holder.mTvActionFlag.setText("");
                holder.mTvUseCoupon.setVisibility(View.VISIBLE);
                holder.mTvUseCouponLeft.setVisibility(View.INVISIBLE);
                holder.mTvUseBoom.setVisibility(View.INVISIBLE);
                styleHolder(holder, false);
                holder.mTvUseCoupon.setText("去领取");
                holder.mIvCouponStatus.setImageResource(0);
                holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius);
                fillTags(holder.mllTags, new ArrayList<String>());
                break;
            // Types 22 and 30 always show a flag text, but it is visible only when there is more
            // than one unused copy. For example, unUsedNum 2 shows the label with x2; a single
            // copy sets the text but leaves it invisible.
            case 22:
            case 30:
                holder.mTvUseCoupon.setVisibility(View.VISIBLE);
                holder.mTvUseCouponLeft.setVisibility(View.INVISIBLE);
                holder.mTvUseBoom.setVisibility(View.INVISIBLE);
                if (items.get(position).getUnUsedNum() > 1) {
                    styleHolder(holder, true);
                    holder.mTvActionFlag.setVisibility(View.VISIBLE);
                    holder.mTvActionFlag.setText(String.format("洗车券x%d张", items.get(position).getUnUsedNum()));
                } else {
                    styleHolder(holder, false);
                    holder.mTvActionFlag.setVisibility(View.INVISIBLE);
                    holder.mTvActionFlag.setText("洗车券");
                }
                switch (status) {
                    case 3:
                        holder.mTvUseCoupon.setText("审核中");
                        holder.mIvCouponStatus.setImageResource(R.mipmap.icon_coupon_verify);
                        holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius_gray);
                        break;
                    case 4:
                        holder.mTvUseCoupon.setText("去使用");
                        holder.mIvCouponStatus.setImageResource(0);
                        holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius);
                        break;
                    default:
                        holder.mTvUseCoupon.setText("去使用");
                        holder.mIvCouponStatus.setImageResource(0);
                        if (isAvailable == 0)
                            holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius_gray);
                        else
                            holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_orange_radius);
                        break;
                }
                fillTags(holder.mllTags, new ArrayList<String>());
                break;
            // Type 20 does not call styleHolder and instead sets every background, arrow and text
            // color itself. A change to styleHolder's set of styled views has to be repeated here,
            // or recycled cards will mix the two looks.
            case 20:
                // invitation coupon uses its own red/brown styling
                holder.mTvActionFlag.setVisibility(View.VISIBLE);
                holder.mTvUseCoupon.setVisibility(View.VISIBLE);
                holder.mTvUseCouponLeft.setVisibility(View.INVISIBLE);
                holder.mTvUseBoom.setVisibility(View.INVISIBLE);
                holder.mRlHeader.setBackgroundResource(R.mipmap.bg_coupon_red_top);
                holder.mVLineDash.setBackgroundResource(R.mipmap.view_dotted_line_red);
                holder.mRlBot.setBackgroundResource(R.drawable.bg_coupon_red_bot);
                holder.mIvExpandArrow.setImageResource(R.mipmap.voucher_btn_close_red);
                holder.mTvUseCoupon.setBackgroundResource(R.drawable.bg_coupon_red_radius);
                holder.mTvActionFlag.setText("邀请赚");
                holder.mTvUseCoupon.setText("去邀请");
                holder.mIvCouponStatus.setImageResource(0);
                // The brown colors were resolved per holder in the binding class, so no resource
                // lookup happens during bind.
                holder.mTvPrice.setTextColor(holder.mBrown915);
                holder.mTvTitle.setTextColor(holder.mBrown935);
                holder.mTvCondition.setTextColor(holder.mBrown935);
                holder.mTvTime.setTextColor(holder.mBrownB77);
                holder.mTvUseExplain.setTextColor(holder.mBrown935);
                holder.mTvUseExplainExpand.setTextColor(holder.mBrown935);
                fillTags(holder.mllTags, new ArrayList<String>());
                break;
        }
        //slot1 title
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.mTvTitle.setText(items.get(position).getTitle());
        } else {
            holder.mTvTitle.setText("");
        }
        //slot2 时间
        if (!TextUtils.isEmpty(items.get(position).getEndTime()) && type != 20) {
            // For status 4, type 12 shows a start-to-end range with its own suffix, types 21 and
            // 24 show the normal range, and every other type shows a deadline text built from the
            // end time alone.
            if (status == 4) {
                if (type == 12) {
                    holder.mTvTime.setText(String.format("%s - %s内可生效", items.get(position).getStartTime(), items.get(position).getEndTime()));
                } else if (type == 21 || type == 24) {
                    holder.mTvTime.setText(String.format("%s - %s内可用", items.get(position).getStartTime(), items.get(position).getEndTime()));
                } else {
                    holder.mTvTime.setText(String.format("%s前上传两证可用", items.get(position).getEndTime()));
                }
            } else {
                // For these types outside status 4, the text depends on whether USER_CARD is 0. It
                // is read on every bind, so a newly uploaded certificate changes the text once the
                // list is rebound.
                if (type == 11 || type == 13 || type == 10 || type == 14 || type == 17 || type == 18 || type == 26
                        || type == 27 || type == 30) {
                    int userCard = (int) SpManager.getInstance(context).get("USER_CARD", 0);
                    if (userCard == 0) {
                        holder.mTvTime.setText(String.format("%s前上传两证可用", items.get(position).getEndTime()));
                    } else {
                        holder.mTvTime.setText(String.format("%s - %s内可用", items.get(position).getStartTime(), items.get(position).getEndTime()));
                    }
                } else {
                    holder.mTvTime.setText(String.format("%s - %s内可用", items.get(position).getStartTime(), items.get(position).getEndTime()));
                }
            }
        }
        // Runs only for type 20, which the block above skips, and sets the end time with no
        // formatting.
        if (!TextUtils.isEmpty(items.get(position).getEndTime()) && type == 20) {
            holder.mTvTime.setText(items.get(position).getEndTime());
        }
        // Covers every type. With no end time the field is cleared rather than left with the
        // previous item's text.
        if (TextUtils.isEmpty(items.get(position).getEndTime())) {
            holder.mTvTime.setText("");
        }

        //slot3 priceUnit
        final int discountType = items.get(position).getDiscountType();
        switch (discountType) {
            case 1:
                discountUnit = "折";
                break;
            case 2:
                discountUnit = "次";
                break;
            case 4:
                discountUnit = "元起";
                break;
            default:
                discountUnit = "元";
                break;
        }
        //价格类
        String numPrice = TTUtil.formatPrice(items.get(position).getPrice() + "") + discountUnit;
        SpannableStringBuilder builderPrice = new SpannableStringBuilder(numPrice);
        // A decimal point decides the styling. For example, if the formatted text were "12.5" plus
        // a one-character unit, pointIndex is 2: ".5" and the unit are drawn at 16dp, and indices
        // 0 to 3 are bold, leaving only the last character regular.
        if (numPrice.contains(".")) {
            int pointIndex = numPrice.indexOf(".");
            // The true flag makes AbsoluteSizeSpan read 16 as dip rather than pixels, so the size
            // scales with screen density.
            builderPrice.setSpan(new AbsoluteSizeSpan(16, true), pointIndex, numPrice.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builderPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, numPrice.length() - 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // Without a decimal point, the spans only target the unit characters at the end of the
            // string.
            int priceLength = numPrice.length();
            // Type 4's two-character unit gets two sizes. For "30" plus the unit, length is 4:
            // index 2 is drawn at 15dp, index 3 at 10dp, and indices 0 to 1 are bold.
            if (discountType == 4) {
                builderPrice.setSpan(new AbsoluteSizeSpan(15, true), priceLength - 2, priceLength - 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builderPrice.setSpan(new AbsoluteSizeSpan(10, true), priceLength - 1, priceLength,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builderPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, priceLength - 2,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // A one-character unit is drawn at 15dp and everything before it is bold. For "30"
                // plus the unit, length 3, index 2 is the unit and indices 0 to 1 are bold.
                builderPrice.setSpan(new AbsoluteSizeSpan(15, true), priceLength - 1, priceLength,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builderPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, priceLength - 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        holder.mTvPrice.setText(builderPrice);
        //slot4 条件
        holder.mTvCondition.setText(items.get(position).getUseCondition());
        //slot5 详情
        if (!TextUtils.isEmpty(items.get(position).getIntro())) {
            holder.mTvUseExplainExpand.setText(items.get(position).getIntro());
        } else {
            holder.mTvUseExplainExpand.setText("暂无");
        }
        //Click
        holder.mTvUseExplain.setOnClickListener(view -> {
            if (items.get(position).isUserClicked()) {
                holder.mTvUseExplainExpand.setVisibility(View.GONE);
                holder.mIvExpandArrow.setImageResource(type == 20 ? R.mipmap.voucher_btn_close_red : R.mipmap.voucher_btn_close);
                items.get(position).setUserClicked(false);
            } else {
                holder.mTvUseExplainExpand.setVisibility(View.VISIBLE);
                holder.mIvExpandArrow.setImageResource(type == 20 ? R.mipmap.voucher_btn_extend_red : R.mipmap.voucher_btn_extend);
                items.get(position).setUserClicked(true);
            }
        });
        // Same toggle as the explain text, so a tap on either view flips the same bean flag.
        holder.mIvExpandArrow.setOnClickListener(view -> {
            if (items.get(position).isUserClicked()) {
                holder.mTvUseExplainExpand.setVisibility(View.GONE);
                holder.mIvExpandArrow.setImageResource(type == 20 ? R.mipmap.voucher_btn_close_red : R.mipmap.voucher_btn_close);
                items.get(position).setUserClicked(false);
            } else {
                holder.mTvUseExplainExpand.setVisibility(View.VISIBLE);
                holder.mIvExpandArrow.setImageResource(type == 20 ? R.mipmap.voucher_btn_extend_red : R.mipmap.voucher_btn_extend);
                items.get(position).setUserClicked(true);
            }
        });

        // All the main button's rules live in handleCouponAction so the tap logic can be changed
        // apart from the display logic.
        holder.mTvUseCoupon.setOnClickListener(view -> handleCouponAction(type, status, isAvailable, position, url, couponId, view));
        // Left button for giftable coupons. It uses a shorter version of handleCouponAction's
        // checks that does not switch on the full set of types.
        holder.mTvUseCouponLeft.setOnClickListener(view -> {
            // Both flags are read at tap time, not at bind time, so a certificate status that
            // changed since the list was drawn is respected.
            int userCard = (int) SpManager.getInstance(context).get("USER_CARD", 0);
            int checkCard = (int) SpManager.getInstance(context).get("check_status", 0);
            // Type 12 skips the missing-certificate redirect here and goes on to the later checks,
            // which can still stop it with a toast.
            if (userCard == 0 && type != 12) {
                Intent intent = new Intent(context, CertificateMyActivity.class);
                intent.putExtra("CompleteStatus", 0);
                context.startActivity(intent);
            } else if (checkCard == 3) {
                ToastUtil.showToastWithDuration(context, "证件审核未通过，请重新上传～", ToastUtil.duration);
            } else if (status == 4 && userCard == 1) {
                ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
            } else if (checkCard != 2) {
                ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
            } else if (status == 4) {
                ToastUtil.showToastWithDuration(context, "该优惠券暂未生效！", ToastUtil.duration);
            } else {
                // Returns early so an unavailable coupon never reaches the type switch below.
                if (isAvailable == 0) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                    return;
                }
                // Type 31 opens the detail screen with a useType of 2 for three listed coupon ids
                // and 1 otherwise. Type 33 goes to the listener. Every other type opens the action
                // screen with type 3 unless its status is 3.
                switch (type) {
                    case 31:
                        Intent intent = new Intent(context, CouponsJsdDetailActivity.class);
                        //couponNum
                        intent.putExtra("couponNum", this.items.get(position).getCouponNum());
                        if (couponId == 64 || couponId == 67 || couponId == 68)
                            intent.putExtra("useType", 2);
                        else
                            intent.putExtra("useType", 1);
                        context.startActivity(intent);
                        break;
                    // With no listener set, the tap does nothing and no toast is shown.
                    case 33:
                        if (boomClickListener != null) {
                            boomClickListener.onTypedCouponUse(items.get(position).getCouponNum(), type);
                        }
                        break;
                    default:
                        if (status != 3) {
                            Intent intent2 = new Intent(context, CarefreeCheerActionActivity.class);
                            intent2.putExtra("id", "" + this.items.get(position).getId());
                            intent2.putExtra("type", 3);
                            context.startActivity(intent2);
                        } else {
                            ToastUtil.showToastWithDuration(context, "平台审核中，请耐心等待～", ToastUtil.duration);
                        }
                        break;
                }
            }
        });
        // Give button. Taps that come too fast after an earlier one are dropped by
        // Util.checkClickInterval before the listener is reached.
        holder.mTvUseBoom.setOnClickListener(view -> {
            if (!Util.checkClickInterval())
                return;
            if (boomClickListener != null) {
                boomClickListener.onBoomClick(items.get(position).getCouponNum());
            }
        });
    }

    /**
     * Decides what a main-button tap does. Many types share one gate chain: no certificate opens
     * the certificate screen; check_status 3 shows the rejected toast; status 4 with USER_CARD 1
     * shows the review toast; any check_status other than 2 shows the same review toast; status 4
     * shows the not-yet-effective toast; isAvailable 0 shows the unavailable toast; only then does
     * the type's own target run. Because the third test comes first, USER_CARD 1 with status 4
     * always gets the review toast.
     */
    public void handleCouponAction(final int type, final int status, final int isAvailable, int position, String url, int couponId, View view) {
        // Both flags are read with default 0. USER_CARD 0 counts as no certificate, and
        // check_status 2 is the only value that lets a gated type through.
        int userCard = (int) SpManager.getInstance(context).get("USER_CARD", 0);
        int checkCard = (int) SpManager.getInstance(context).get("check_status", 0);
        switch (type) {
            // Type 32 runs the gate chain without the status-4 and availability steps and then
            // opens the new-gift screen.
            case 32:
                if (userCard == 0) {
                    Intent intent = new Intent(context, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    context.startActivity(intent);
                } else if (checkCard == 3) {
                    ToastUtil.showToastWithDuration(context, "证件审核未通过，请重新上传～", ToastUtil.duration);
                } else if (status == 4 && userCard == 1) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (checkCard != 2) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else {
                    context.startActivity(new Intent(context, ActionNewGiftActivity.class));
                }
                break;
            // Type 20 runs no certificate checks. The web page opens only when the url is
            // non-empty and passes TTUtil.isValidUrl; otherwise the tap does nothing.
            case 20:
                if (!TextUtils.isEmpty(url) && TTUtil.isValidUrl(url)) {
                    Intent intent = new Intent(context, ActionActivity.class);
                    intent.putExtra("isHide", false);
                    intent.putExtra("top_title", "");
                    intent.putExtra("isUrl", true);
                    intent.putExtra("urls", url);
                    context.startActivity(intent);
                }
                break;
            // These ungated types check only availability before opening their screen. 15 and 16
            // pass couponNum as a string.
            case 15:
            case 16:
                if (isAvailable == 0) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                } else {
                    Intent intent = new Intent(context, ActionMonthActivity.class);
                    intent.putExtra("couponNum", "" + this.items.get(position).getCouponNum());
                    context.startActivity(intent);
                }
                break;
            // Invite-type coupons go to the listener with the title and VIP level. Nothing happens
            // when no listener is set.
            case 21:
            case 24:
                if (boomClickListener != null) {
                    boomClickListener.onInviteAction(items.get(position).getCouponNum(), items.get(position).getTitle(), userVip);
                }
                break;
            // Same availability-only pattern as 15 and 16, but it also passes the price to the
            // special-offer screen.
            case 19:
            case 25:
                if (isAvailable == 0) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                } else {
                    Intent intent = new Intent(context, VipWySpecialActivity.class);
                    intent.putExtra("couponNum", "" + this.items.get(position).getCouponNum());
                    intent.putExtra("couponPrice", this.items.get(position).getPrice());
                    context.startActivity(intent);
                }
                break;
            // Types 22 and 23 share the full gate chain and open the same service list. Only the
            // "type" extra differs ("2" or "3"), and couponNum is passed as-is rather than as a
            // string.
            case 22:
                if (userCard == 0) {
                    Intent intent = new Intent(context, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    context.startActivity(intent);
                } else if (checkCard == 3) {
                    ToastUtil.showToastWithDuration(context, "证件审核未通过，请重新上传～", ToastUtil.duration);
                } else if (status == 4 && userCard == 1) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (checkCard != 2) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (status == 4) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂未生效！", ToastUtil.duration);
                } else {
                    // The return leaves the method early; with or without it, nothing runs after
                    // this switch.
                    if (isAvailable == 0) {
                        ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                        return;
                    } else {
                        Intent intent = new Intent(context, ServiceListJsdActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("couponNum", this.items.get(position).getCouponNum());
                        context.startActivity(intent);
                    }
                }
                break;
            case 23:
                if (userCard == 0) {
                    Intent intent = new Intent(context, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    context.startActivity(intent);
                } else if (checkCard == 3) {
                    ToastUtil.showToastWithDuration(context, "证件审核未通过，请重新上传～", ToastUtil.duration);
                } else if (status == 4 && userCard == 1) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (checkCard != 2) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (status == 4) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂未生效！", ToastUtil.duration);
                } else {
                    if (isAvailable == 0) {
                        ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                        return;
                    } else {
                        Intent intent = new Intent(context, ServiceListJsdActivity.class);
                        intent.putExtra("type", "3");
                        intent.putExtra("couponNum", this.items.get(position).getCouponNum());
                        context.startActivity(intent);
                    }
                }
                break;
            // After the full gate chain, type 26 opens the order screen directly, with no VIP
            // check.
            case 26:
                if (userCard == 0) {
                    Intent intent = new Intent(context, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    context.startActivity(intent);
                } else if (checkCard == 3) {
                    ToastUtil.showToastWithDuration(context, "证件审核未通过，请重新上传～", ToastUtil.duration);
                } else if (status == 4 && userCard == 1) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (checkCard != 2) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (status == 4) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂未生效！", ToastUtil.duration);
                } else {
                    if (isAvailable == 0) {
                        ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                        return;
                    } else {
                        Intent intent = new Intent(context, CarefreeCheerOrderActivity.class);
                        intent.putExtra("couponNum", "" + this.items.get(position).getCouponNum());
                        context.startActivity(intent);
                    }
                }
                break;
            // After the gates, status 3 shows the platform-review toast. Otherwise the stored VIP
            // level picks the screen: levels 5, 7 and 10 open the order screen with couponNum, and
            // any other level opens the action screen with the item id and type 2.
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                if (userCard == 0) {
                    Intent intent = new Intent(context, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    context.startActivity(intent);
                } else if (checkCard == 3) {
                    ToastUtil.showToastWithDuration(context, "证件审核未通过，请重新上传～", ToastUtil.duration);
                } else if (status == 4 && userCard == 1) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (checkCard != 2) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (status == 4) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂未生效！", ToastUtil.duration);
                } else {
                    if (isAvailable == 0) {
                        ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                        return;
                    } else {
                        if (status != 3) {
                            // userVip comes from the constructor, so a level change during the
                            // adapter's life does not affect this choice.
                            if (this.userVip == 5 || this.userVip == 7 || this.userVip == 10) {
                                Intent intent = new Intent(context, CarefreeCheerOrderActivity.class);
                                intent.putExtra("couponNum", "" + this.items.get(position).getCouponNum());
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, CarefreeCheerActionActivity.class);
                                intent.putExtra("id", "" + this.items.get(position).getId());
                                intent.putExtra("type", 2);
                                context.startActivity(intent);
                            }
                        } else {
                            ToastUtil.showToastWithDuration(context, "平台审核中，请耐心等待～", ToastUtil.duration);
                        }
                    }
                }
                break;
            // Same path as types 9 to 13 for non-VIP users, but with type 3 and the coupon type
            // passed, so the action screen can tell 14, 17 and 18 apart.
            case 14:
            case 17:
            case 18:
                if (userCard == 0) {
                    Intent intent = new Intent(context, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    context.startActivity(intent);
                } else if (checkCard == 3) {
                    ToastUtil.showToastWithDuration(context, "证件审核未通过，请重新上传～", ToastUtil.duration);
                } else if (status == 4 && userCard == 1) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (checkCard != 2) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (status == 4) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂未生效！", ToastUtil.duration);
                } else {
                    if (isAvailable == 0) {
                        ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                        return;
                    } else {
                        if (status != 3) {
                            Intent intent = new Intent(context, CarefreeCheerActionActivity.class);
                            intent.putExtra("id", "" + this.items.get(position).getId());
                            intent.putExtra("type", 3);
                            // Unlike the type-2 path above, this passes couponType, since three
                            // types share the branch.
                            intent.putExtra("couponType", type);
                            context.startActivity(intent);
                        } else {
                            ToastUtil.showToastWithDuration(context, "平台审核中，请耐心等待～", ToastUtil.duration);
                        }
                    }
                }
                break;
            // Type 27 hands a coupon that passes the gates to the listener together with the VIP
            // level. It opens no screen itself.
            case 27:
                if (userCard == 0) {
                    Intent intent = new Intent(context, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    context.startActivity(intent);
                } else if (checkCard == 3) {
                    ToastUtil.showToastWithDuration(context, "证件审核未通过，请重新上传～", ToastUtil.duration);
                } else if (status == 4 && userCard == 1) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (checkCard != 2) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (status == 4) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂未生效！", ToastUtil.duration);
                } else {
                    if (isAvailable == 0) {
                        ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                        return;
                    } else {
                        if (boomClickListener != null)
                            boomClickListener.onCouponUse(items.get(position).getCouponNum(), userVip);
                    }
                }

                break;
            // Types 29 and 28 check only availability, then open their screens with couponNum as a
            // string and the price.
            case 29:
                if (isAvailable == 0) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                } else {
                    Intent intent = new Intent(context, ActionDragonActivity.class);
                    intent.putExtra("couponNum", "" + this.items.get(position).getCouponNum());
                    intent.putExtra("couponPrice", this.items.get(position).getPrice());
                    context.startActivity(intent);
                }
                break;
            case 28:
                if (isAvailable == 0) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                } else {
                    Intent intent = new Intent(context, VipTramNewActivity.class);
                    intent.putExtra("couponNum", "" + this.items.get(position).getCouponNum());
                    intent.putExtra("couponPrice", this.items.get(position).getPrice());
                    context.startActivity(intent);
                }
                break;
            // Type 30 passes the gate chain and opens the general service list with a fixed title
            // extra and couponNum as a string. It matches type 22's "type" value but uses a
            // different screen.
            case 30:
                if (userCard == 0) {
                    Intent intent = new Intent(context, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    context.startActivity(intent);
                } else if (checkCard == 3) {
                    ToastUtil.showToastWithDuration(context, "证件审核未通过，请重新上传～", ToastUtil.duration);
                } else if (status == 4 && userCard == 1) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (checkCard != 2) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (status == 4) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂未生效！", ToastUtil.duration);
                } else {
                    if (isAvailable == 0) {
                        ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                    } else {
                        Intent intent = new Intent(context, ServiceListActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("title", "洗车");
                        intent.putExtra("couponNum", "" + this.items.get(position).getCouponNum());
                        context.startActivity(intent);
                    }
                }
                break;
            // Same target and useType rule as the left button's type 31 case, here behind the full
            // gate chain.
            case 31:
                if (userCard == 0) {
                    Intent intent = new Intent(context, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    context.startActivity(intent);
                } else if (checkCard == 3) {
                    ToastUtil.showToastWithDuration(context, "证件审核未通过，请重新上传～", ToastUtil.duration);
                } else if (status == 4 && userCard == 1) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (checkCard != 2) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (status == 4) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂未生效！", ToastUtil.duration);
                } else {
                    if (isAvailable == 0) {
                        ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                        return;
                    } else {
                        Intent intent = new Intent(context, CouponsJsdDetailActivity.class);
                        //couponNum
                        intent.putExtra("couponNum", this.items.get(position).getCouponNum());
                        // Three listed coupon ids get useType 2 and every other id gets 1.
                        if (couponId == 64 || couponId == 67 || couponId == 68)
                            intent.putExtra("useType", 2);
                        else
                            intent.putExtra("useType", 1);
                        context.startActivity(intent);
                    }
                }
                break;
            // Type 33 runs the full gate chain as a flat else-if sequence and reports the use to
            // the listener with its type.
            case 33:
                if (userCard == 0) {
                    Intent intent = new Intent(context, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    context.startActivity(intent);
                } else if (checkCard == 3) {
                    ToastUtil.showToastWithDuration(context, "证件审核未通过，请重新上传～", ToastUtil.duration);
                } else if (status == 4 && userCard == 1) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (checkCard != 2) {
                    ToastUtil.showToastWithDuration(context, "证件审核中，请耐心等待！", ToastUtil.duration);
                } else if (status == 4) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂未生效！", ToastUtil.duration);
                } else if (isAvailable == 0) {
                    ToastUtil.showToastWithDuration(context, "该优惠券暂不可用！", ToastUtil.duration);
                } else if (boomClickListener != null) {
                    boomClickListener.onTypedCouponUse(items.get(position).getCouponNum(), type);
                }
                break;
            // Any type with no case above opens the detail screen by item id, with no certificate
            // or availability check.
            default:
                Intent intent = new Intent(context, CouponsDetailActivity.class);
                intent.putExtra("id", "" + this.items.get(position).getId());
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Resets a card to the plain look used by every type except 20. Because type 20 changes the
     * same views, every other branch must call this, or a recycled card keeps the red look.
     * isShowTabFlag selects the bottom background and bottom padding used when the count flag is
     * shown.
     */
    public final void styleHolder(CouponsUseAdapter.CouponsHolder holder, boolean isShowTabFlag) {
        holder.mRlHeader.setBackgroundResource(R.drawable.bg_coupon_white_top);// bg_coupon_white_top
        holder.mVLineDash.setBackgroundResource(R.mipmap.view_dotted_line_orange);
        if (isShowTabFlag) {
            holder.mRlBot.setBackgroundResource(R.drawable.bg_coupon_white_no_top);
            // The 14dp bottom padding is converted with MoorDensityUtil, and the else branch sets
            // it back to 0, since padding would otherwise carry over between recycled cards.
            holder.mRlBot.setPadding(0, 0, 0, MoorDensityUtil.dp2px(14));
        } else {
            holder.mRlBot.setBackgroundResource(R.drawable.bg_coupon_white_bot);
            holder.mRlBot.setPadding(0, 0, 0, 0);
        }
        // Puts the collapsed arrow back, matching the collapsed intro that onBindViewHolder sets.
        holder.mIvExpandArrow.setImageResource(R.mipmap.voucher_btn_close);
        holder.mTvPrice.setTextColor(holder.mRedFF3);
        holder.mTvTitle.setTextColor(holder.mBlack);
        holder.mTvCondition.setTextColor(holder.mBlack);
        holder.mTvTime.setTextColor(holder.mGray);
        holder.mTvUseExplain.setTextColor(holder.mGray);
        holder.mTvUseExplainExpand.setTextColor(holder.mGray);
    }

    /**
     * Rebuilds the tag row. Callers pass either an empty list or one with at least two entries;
     * exactly the first two become tag views, and any further entries are ignored.
     */
    public final void fillTags(FluidLayout flLayout, List<String> tempList) {
        // Tags are cleared first so a recycled card starts empty even when the new list is empty.
        flLayout.removeAllViews();
        if (tempList.size() == 0) return;
        for (int i = 0; i < 2; i++) {
            // Each tag is inflated with no parent and then added to the FluidLayout, which does
            // its own layout.
            View view = View.inflate(context, R.layout.list_item_tag_deco, null);
            TextView textView = view.findViewById(R.id.tv_name);
            textView.setText(tempList.get(i));
            flLayout.addView(view);
        }
    }

    /**
     * Replaces the list reference without copying it and redraws every row. Changing the caller's
     * list later changes what the adapter shows once it redraws.
     */
    public void setItems(List<CouponsUseBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * The listener can be replaced or set to null at any time; every call site checks it at tap
     * time.
     */
    public void setBoomClickListener(OnBoomClickListener boomClickListener) {
        this.boomClickListener = boomClickListener;
    }


    /**
     * Callbacks for taps that the adapter passes on instead of handling. Each method has an empty
     * default, so an implementer overrides only the ones it needs.
     */
    public interface OnBoomClickListener {

        /**
         * Called from the give button with the coupon number, after the click-interval check.
         */
        default void onBoomClick(String couponNum) {

        }

        /**
         * Called for types 21 and 24 from the main button, with no certificate checks.
         */
        default void onInviteAction(String couponNum, String title, int userVip) {

        }

        /**
         * Called for type 33 from either button after that button's checks pass.
         */
        default void onTypedCouponUse(String couponNum, int type) {

        }

        /**
         * Called for type 27 after the full gate chain, with the VIP level read when the adapter
         * was built.
         */
        default void onCouponUse(String couponNum, int userVip) {

        }
    }

    /**
     * Holds the card's views and per-holder color ints. The fields are public so the binding class
     * can assign them and the adapter can style them directly.
     */
    public static class CouponsHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvTime;
        public TextView mTvPrice;
        public TextView mTvCondition;
        public TextView mTvActionFlag;
        public TextView mTvUseCouponLeft;
        public TextView mTvUseBoom;
        public TextView mTvUseCoupon;
        public TextView mTvUseExplain;
        public TextView mTvUseExplainExpand;
        public ImageView mIvCouponStatus;
        public ImageView mIvExpandArrow;
        public RelativeLayout mRlHeader;
        public View mVLineDash;
        public RelativeLayout mRlBot;
        public FluidLayout mllTags;
        public LinearLayout mLayoutItem;

        /**
         * Color ints filled in by the binding class from the item view's context. The adapter
         * reads them on every bind instead of looking up resources each time.
         */
        public int mBrown915;
        public int mBrown935;
        public int mBrownB77;
        public int mRedFF3;
        public int mGray;
        public int mBlack;

        public CouponsHolder(View itemView) {
            super(itemView);
            // Fills every view and color field through the Butter Knife binding. The fields are
            // valid only after this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
