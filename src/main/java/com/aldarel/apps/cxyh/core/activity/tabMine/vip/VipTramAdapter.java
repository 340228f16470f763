/*
 * Drives the card list on the VIP purchase screen. setItems copies the card items in and stores a
 * card type code, and onBindViewHolder then styles the first two rows. For each of those rows it
 * uses that code and the item's renew flag to choose a product-fee line, a renew layout or a buy
 * layout. Buy and renew taps go to the registered OnListener with the row index, period, price and
 * identifier, while the rule link opens an agreement page in ActionActivity. Each row is created
 * at screen width minus 50dp.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.TramCardInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.List;

public class VipTramAdapter extends RecyclerView.Adapter<VipTramAdapter.VipInfoHolder> {

    /**
     * The adapter's own list, filled by copying in setItems. The field is never reassigned here,
     * so the adapter does not share the caller's list object.
     */
    public List<TramCardInfoBean.ItemsBean> items = new ArrayList<>();

    public final LayoutInflater inflater;
    /**
     * Code stored by setItems and switched on per row in onBindViewHolder. Rows 0 and 1 read the
     * same codes differently: 8 picks the renew layout only for row 0, and 9 only for row 1.
     */
    public int cardType;
    /**
     * Receives buy and renew taps. It may be null, in which case a tap passes the interval and
     * agreement checks and then does nothing.
     */
    public OnListener onListener;
    /**
     * Used for the toast, the agreement Intent and the screen width, so it must stay valid while
     * rows are bound.
     */
    public Context context;

    public VipTramAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The click listeners capture the bind-time position, which is what the RecyclerView lint
     * suppression covers. They rely on setItems calling notifyDataSetChanged so that every row is
     * rebound after the list changes.
     */
    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull VipInfoHolder holder, int position) {
        // Only the value 1 switches to the renew layout, and only under the one renew code for
        // that row. Every other value shows the plain expiry line.
        int isRenew = items.get(position).getIsRenew();
        // Only positions 0 and 1 are styled. Any later row passes through with no view changed,
        // keeping whatever the inflated or recycled row showed.
        if (position == 0) {
            holder.mClItem.setBackgroundResource(R.mipmap.bg_tram_card_first);
            holder.mTvSlogan.setText(items.get(position).getProductCardSlogan());
            // Each branch sets the visibility of both groups and the first date line, because a
            // recycled holder may carry the previous row's layout.
            switch (cardType) {
                case 3:
                case 5:
                case 7:
                case 9:
                case 10:
                    holder.mGrBuy.setVisibility(View.INVISIBLE);
                    holder.mGrRenew.setVisibility(View.INVISIBLE);
                    holder.mTvBuyDate1.setVisibility(View.VISIBLE);
                    // A price of zero leaves the line blank instead of showing a fee of 0 per
                    // year.
                    if (items.get(position).getBuyPrice() != 0) {
                        holder.mTvBuyDate1.setText(String.format("%s%s元/年", "产品费：", TTUtil.formatPrice(items.get(position).getBuyPrice() + "")));
                    } else {
                        holder.mTvBuyDate1.setText("");
                    }
                    break;
                case 8:
                    holder.mGrBuy.setVisibility(View.INVISIBLE);
                    // With the renew flag set, the expiry goes in the second date line next to a
                    // renew price button. Otherwise only the first date line shows the expiry.
                    if (isRenew == 1) {
                        holder.mTvBuyDate1.setVisibility(View.INVISIBLE);
                        holder.mGrRenew.setVisibility(View.VISIBLE);
                        // An empty or null end date blanks the text rather than showing the bare
                        // expiry suffix.
                        if (!TextUtils.isEmpty(items.get(position).getBuyProductEnd())) {
                            holder.mTvBuyDate2.setText(String.format("%s到期", items.get(position).getBuyProductEnd()));
                        } else {
                            holder.mTvBuyDate2.setText("");
                        }
                        // The label is built from the currency sign, the formatted price, the
                        // per-year suffix, a space and a four-character action text. The spans
                        // below index into it by these parts.
                        String priceLabel = String.format("¥%s/年 立即续费", TTUtil.formatPrice(items.get(position).getBuyPrice() + ""));
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(priceLabel);
                        // This must use the same formatted price that went into priceLabel, or the
                        // price spans land on the wrong characters.
                        int split = TTUtil.formatPrice(items.get(position).getBuyPrice() + "").length();
                        // Used only to find the action text at the end of the label.
                        int length = priceLabel.length();
                        // The true flag makes these sizes dp: 11 for the currency sign and the
                        // suffix, 16 for the price.
                        AbsoluteSizeSpan textSize14 = new AbsoluteSizeSpan(11, true);
                        AbsoluteSizeSpan textSize18 = new AbsoluteSizeSpan(16, true);
                        AbsoluteSizeSpan textSize14b = new AbsoluteSizeSpan(11, true);
                        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                        StyleSpan styleSpan2 = new StyleSpan(android.graphics.Typeface.BOLD);
                        // Worked example: a formatted price "99" gives "¥99/年 立即续费", which has
                        // length 10, so split is 2. The currency sign at 0–1 is 11dp, the price at
                        // 1–3 is 16dp and bold, the suffix at 3–5 is 11dp, and the action text at
                        // 6–10 is bold.
                        spannableString.setSpan(textSize14, 0,
                                1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(textSize18, 1,
                                1 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // Assumes the suffix after the price is exactly two characters, the slash
                        // and the year character.
                        spannableString.setSpan(textSize14b, 1 + split,
                                3 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(styleSpan, 1,
                                1 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // length - 4 only lands on the action text while that text is four
                        // characters long. Changing the wording means changing this offset too.
                        spannableString.setSpan(styleSpan2, length - 4,
                                length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        holder.mTvRenewTram.setText(spannableString);

                        // A tap that checkClickInterval rejects as too soon after the previous one
                        // is dropped.
                        holder.mTvRenewTram.setOnClickListener(view -> {
                            if (!Util.checkClickInterval()) {
                                return;
                            }
                            if (onListener != null) {
                                // Row 0 always reports group 0. The period is the item's available
                                // days turned into a string.
                                onListener.onSelect(0, items.get(position).getAvailableDay() + "", items.get(position).getBuyPrice(), items.get(position).getIdentify());
                            }
                        });
                    } else {
                        holder.mTvBuyDate1.setVisibility(View.VISIBLE);
                        holder.mGrRenew.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(items.get(position).getBuyProductEnd())) {
                            holder.mTvBuyDate1.setText(String.format("%s到期", items.get(position).getBuyProductEnd()));
                        } else {
                            holder.mTvBuyDate1.setText("");
                        }
                    }
                    break;
                // Every code not listed above gets the buy layout, with the agreement checkbox and
                // the rule link.
                default:
                    holder.mGrBuy.setVisibility(View.VISIBLE);
                    holder.mGrRenew.setVisibility(View.INVISIBLE);
                    holder.mTvBuyDate1.setVisibility(View.INVISIBLE);
                    // Same label structure and span offsets as the renew button, but the action
                    // text here is a buy label of the same four-character length.
                    String priceLabel = String.format("¥%s/年 立即购买", TTUtil.formatPrice(items.get(position).getBuyPrice() + ""));
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(priceLabel);
                    // Recomputed from the same price so that split matches the characters placed
                    // into priceLabel.
                    int split = TTUtil.formatPrice(items.get(position).getBuyPrice() + "").length();
                    int length = priceLabel.length();
                    AbsoluteSizeSpan textSize14 = new AbsoluteSizeSpan(11, true);
                    AbsoluteSizeSpan textSize18 = new AbsoluteSizeSpan(16, true);
                    AbsoluteSizeSpan textSize14b = new AbsoluteSizeSpan(11, true);
                    StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                    StyleSpan styleSpan2 = new StyleSpan(android.graphics.Typeface.BOLD);
                    spannableString.setSpan(textSize14, 0,
                            1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(textSize18, 1,
                            1 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(textSize14b, 1 + split,
                            3 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(styleSpan, 1,
                            1 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(styleSpan2, length - 4,
                            length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // The buy button gets its own listener on every bind, replacing the one from
                    // any earlier row held by this holder.
                    holder.mTvBuyTram.setText(spannableString);

                    holder.mTvBuyTram.setOnClickListener(view -> {
                        if (!Util.checkClickInterval()) {
                            return;
                        }
                        // A purchase needs the agreement box ticked. If it is not, a toast asks
                        // for it and nothing is reported to the listener.
                        if (!holder.mBtnCheck.isChecked()) {
                            ToastUtil.showToastWithDuration(context, context.getResources().getString(R.string.tram_agree_agreement_first), ToastUtil.duration);
                            return;
                        }
                        if (onListener != null) {
                            onListener.onSelect(0, items.get(position).getAvailableDay() + "", items.get(position).getBuyPrice(), items.get(position).getIdentify());
                        }
                    });

                    /**
                     * Vip跳转
                     */
                    holder.mBtnTramRule.setOnClickListener(view -> {
                        if (!Util.checkClickInterval()) {
                            return;
                        }
                        // Opens the agreement as a URL page with an empty title and isHide false.
                        // Row 0 uses the agreement-non path appended to the H5 base URL.
                        Intent intent = new Intent(context, ActionActivity.class);
                        intent.putExtra("top_title", "");
                        intent.putExtra("isUrl", true);
                        intent.putExtra("isHide", false);
                        intent.putExtra("urls", ApiConfig.h5BaseUrl + "electric/agreement-non");
                        context.startActivity(intent);
                    });
                    break;
            }
        } else if (position == 1) {
            holder.mClItem.setBackgroundResource(R.mipmap.bg_tram_card_second);
            holder.mTvSlogan.setText(items.get(position).getProductCardSlogan());
            switch (cardType) {
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                    holder.mGrBuy.setVisibility(View.INVISIBLE);
                    holder.mGrRenew.setVisibility(View.INVISIBLE);
                    holder.mTvBuyDate1.setVisibility(View.VISIBLE);
                    // As in row 0, a zero price blanks the fee line.
                    if (items.get(position).getBuyPrice() != 0) {
                        holder.mTvBuyDate1.setText(String.format("%s%s元/年", "产品费：", TTUtil.formatPrice(items.get(position).getBuyPrice() + "")));
                    } else {
                        holder.mTvBuyDate1.setText("");
                    }
                    break;
                case 9:
                    holder.mGrBuy.setVisibility(View.INVISIBLE);
                    // Same renew-or-expiry split as code 8 in row 0, driven by this row's own
                    // renew flag.
                    if (isRenew == 1) {
                        holder.mTvBuyDate1.setVisibility(View.INVISIBLE);
                        holder.mGrRenew.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(items.get(position).getBuyProductEnd())) {
                            holder.mTvBuyDate2.setText(String.format("%s到期", items.get(position).getBuyProductEnd()));
                        } else {
                            holder.mTvBuyDate2.setText("");
                        }
                        String priceLabel = String.format("¥%s/年 立即续费", TTUtil.formatPrice(items.get(position).getBuyPrice() + ""));
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(priceLabel);
                        // Must match the formatted price inside priceLabel, or the size and bold
                        // spans fall on the wrong characters.
                        int split = TTUtil.formatPrice(items.get(position).getBuyPrice() + "").length();
                        int length = priceLabel.length();
                        AbsoluteSizeSpan textSize14 = new AbsoluteSizeSpan(11, true);
                        AbsoluteSizeSpan textSize18 = new AbsoluteSizeSpan(16, true);
                        AbsoluteSizeSpan textSize14b = new AbsoluteSizeSpan(11, true);
                        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                        StyleSpan styleSpan2 = new StyleSpan(android.graphics.Typeface.BOLD);
                        spannableString.setSpan(textSize14, 0,
                                1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(textSize18, 1,
                                1 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(textSize14b, 1 + split,
                                3 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(styleSpan, 1,
                                1 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(styleSpan2, length - 4,
                                length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        holder.mTvRenewTram.setText(spannableString);
                        holder.mTvRenewTram.setOnClickListener(view -> {
                            if (!Util.checkClickInterval()) {
                                return;
                            }
                            if (onListener != null) {
                                // Group 1 tells the listener the tap came from the second card.
                                onListener.onSelect(1, items.get(position).getAvailableDay() + "", items.get(position).getBuyPrice(), items.get(position).getIdentify());
                            }
                        });
                    } else {
                        holder.mTvBuyDate1.setVisibility(View.VISIBLE);
                        holder.mGrRenew.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(items.get(position).getBuyProductEnd())) {
                            holder.mTvBuyDate1.setText(String.format("%s到期", items.get(position).getBuyProductEnd()));
                        } else {
                            holder.mTvBuyDate1.setText("");
                        }
                    }
                    break;
                default:
                    holder.mGrBuy.setVisibility(View.VISIBLE);
                    holder.mGrRenew.setVisibility(View.INVISIBLE);
                    holder.mTvBuyDate1.setVisibility(View.INVISIBLE);
                    // Same label and span layout as row 0's buy button. Only the listener's group
                    // index and the rule page differ.
                    String priceLabel = String.format("¥%s/年 立即购买", TTUtil.formatPrice(items.get(position).getBuyPrice() + ""));
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(priceLabel);
                    int split = TTUtil.formatPrice(items.get(position).getBuyPrice() + "").length();
                    int length = priceLabel.length();
                    AbsoluteSizeSpan textSize14 = new AbsoluteSizeSpan(11, true);
                    AbsoluteSizeSpan textSize18 = new AbsoluteSizeSpan(16, true);
                    AbsoluteSizeSpan textSize14b = new AbsoluteSizeSpan(11, true);
                    StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                    StyleSpan styleSpan2 = new StyleSpan(android.graphics.Typeface.BOLD);
                    spannableString.setSpan(textSize14, 0,
                            1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(textSize18, 1,
                            1 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(textSize14b, 1 + split,
                            3 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(styleSpan, 1,
                            1 + split, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(styleSpan2, length - 4,
                            length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.mTvBuyTram.setText(spannableString);

                    holder.mTvBuyTram.setOnClickListener(view -> {
                        if (!Util.checkClickInterval()) {
                            return;
                        }
                        // The agreement check reads this holder's checkbox, so each card has its
                        // own tick state.
                        if (!holder.mBtnCheck.isChecked()) {
                            ToastUtil.showToastWithDuration(context, context.getResources().getString(R.string.tram_agree_agreement_first), ToastUtil.duration);
                            return;
                        }
                        if (onListener != null) {
                            onListener.onSelect(1, items.get(position).getAvailableDay() + "", items.get(position).getBuyPrice(), items.get(position).getIdentify());
                        }
                    });

                    /**
                     * Vip跳转
                     */
                    holder.mBtnTramRule.setOnClickListener(view -> {
                        if (!Util.checkClickInterval()) {
                            return;
                        }
                        Intent intent = new Intent(context, ActionActivity.class);
                        intent.putExtra("top_title", "");
                        intent.putExtra("isUrl", true);
                        intent.putExtra("isHide", false);
                        // Row 1 opens the plain agreement path, while row 0 opens the
                        // agreement-non path.
                        intent.putExtra("urls", ApiConfig.h5BaseUrl + "electric/agreement");
                        context.startActivity(intent);
                    });
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Guards against the public field being set to null from outside. setItems itself never
        // nulls it.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public VipInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it gives the root RecyclerView layout
        // params. The next line needs those params to be non-null.
        View view = inflater.inflate(R.layout.item_vip_tram, parent,
                false);
        // Fixed row width: a 1080px screen at density 3 gives 1080 - 150 = 930px. viewType is
        // ignored because there is a single row layout.
        view.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - MoorDensityUtil.dp2px(50.0F);
        VipInfoHolder holder = new VipInfoHolder(view);
        return holder;
    }

    /**
     * Copies the given items into the owned list, so passing a null list throws from addAll before
     * cardType is updated.
     */
    public void setItems(List<TramCardInfoBean.ItemsBean> items, int isAbroad, int cardType) {
        this.items.clear();
        this.items.addAll(items);
        this.cardType = cardType;
        // A full refresh rebinds every visible row, so both the new card type and the new
        // positions reach the listeners.
        notifyDataSetChanged();
    }

    /**
     * Row views, filled by the generated VipTramAdapter$VipInfoHolder_ViewBinding when the
     * constructor calls bind.
     */
    public static class VipInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_item)
        public ConstraintLayout mClItem;
        @BindView(R.id.iv_tram_title)
        public ImageView mIvTramTitle;
        @BindView(R.id.tv_slogan)
        public TextView mTvSlogan;
        @BindView(R.id.tv_buy_tram)
        public TextView mTvBuyTram;
        @BindView(R.id.btn_check)
        public CheckBox mBtnCheck;
        @BindView(R.id.btn_tram_rule)
        public TextView mBtnTramRule;
        @BindView(R.id.tv_buy_date1)
        public TextView mTvBuyDate1;
        @BindView(R.id.tv_buy_date2)
        public TextView mTvBuyDate2;
        @BindView(R.id.tv_renew_tram)
        public TextView mTvRenewTram;
        @BindView(R.id.gr_buy)
        public Group mGrBuy;
        @BindView(R.id.gr_renew)
        public Group mGrRenew;

        /**
         * Binding happens here, once per inflated row. The Unbinder that bind returns is not kept.
         */
        public VipInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns buy and renew taps into no-ops.
     */
    public void setOnListener(OnListener listener) {
        this.onListener = listener;
    }

    public interface OnListener {
        /**
         * groupid is 0 for the first card and 1 for the second. price is the raw buy price, not
         * the formatted text.
         */
        void onSelect(int groupid, String period, double price, String identify);
    }


}
