/*
 * Binds VIP membership cards in a RecyclerView, one card per VipUserBean.ItemsBean passed to
 * setData along with the VIP flag, tier level and card type. For a VIP user, level picks the card
 * styling and tier, and the texts and price come from the first item. A non-VIP user sees row 0
 * styled as tier 1 and row 1 as tier 2, each with its own item. Each row's openFlag chooses
 * between showing the buy button and showing the membership end date. Buy taps go to the
 * OnListener with the tier number and a formatted price.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VipUserBean;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.List;

public class VipStatusAdapter extends RecyclerView.Adapter<VipStatusAdapter.VipInfoHolder> {

    public Context context;
    /**
     * Owned by the adapter: setData copies into this list instead of keeping the caller's list.
     */
    public List<VipUserBean.ItemsBean> items = new ArrayList<>();
    public final LayoutInflater inflater;
    public boolean isVip;
    /**
     * Tier selector used only while isVip is true; values 1 and 2 are styled, and other values
     * leave the row as it was.
     */
    public int level;
    /**
     * Card type codes that hide the buy button and show the card slogan in the date field; the set
     * differs by level.
     */
    public int cardType;
    public OnListener listener;

    public VipStatusAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull VipInfoHolder holder, final int position) {

        // openFlag is read from the bound row, while the VIP branch takes its texts and price from
        // items.get(0). A value of 1 hides the button, shows a fixed slogan and puts the end date
        // with a suffix in mTvDate. Any other value shows the button and the item's own text, and
        // clears the date.
        int openFlag = items.get(position).getOpenFlag();
        final String sloganStr1 = "您已是一路通会员";
        final String sloganStr2 = "您已是路路通会员";

        // For VIP users the tier comes from level, not position, so every row gets the same tier
        // styling.
        if (isVip) {
            if (level == 1) {

                holder.mRlItem.setBackgroundResource(R.mipmap.bg_vip_card_lulu);
                holder.mIvCarefree.setBackgroundResource(R.mipmap.ic_vip_carefree_lulu);
                holder.mTvSlogan.setTextColor(holder.mOranE78);
                holder.mTvDate.setTextColor(holder.mOranE78);
                holder.mTvBuyVip.setText("立即开通");
                holder.mTvSlogan.setText(openFlag == 1 ? sloganStr2 : items.get(0).getContext());
                // These card types hide the buy button and show the card slogan instead
                if (cardType == 7 || cardType == 4 || cardType == 5) {
                    // INVISIBLE rather than GONE keeps the button's space, so the card's layout
                    // does not shift.
                    holder.mTvBuyVip.setVisibility(View.INVISIBLE);
                    holder.mTvDate.setText(items.get(0).getVipMemberCardSlogan());
                } else {
                    holder.mTvBuyVip.setVisibility(openFlag == 1 ? View.INVISIBLE : View.VISIBLE);
                    // The empty string matters on recycled rows, clearing a date left from a
                    // previous bind.
                    holder.mTvDate.setText(openFlag == 1 ? items.get(0).getVipMemberEnd() + "到期" : "");
                }
                // The listener is set again on every bind so a recycled view reports this row's
                // tier. Taps rejected by Util.checkClickInterval are dropped.
                holder.mTvBuyVip.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) return;
                    if (listener != null) {
                        // The price is concatenated into a String before formatting, and tier 1 is
                        // reported whichever row was tapped.
                        listener.onBuyClick(1, TTUtil.formatPrice(items.get(0).getPrice() + ""));
                    }
                });

            } else if (level == 2) {

                holder.mRlItem.setBackgroundResource(R.mipmap.bg_vip_card_yilu);
                holder.mIvCarefree.setBackgroundResource(R.mipmap.ic_vip_carefree_yilu);
                holder.mTvSlogan.setTextColor(holder.mOranC57);
                holder.mTvDate.setTextColor(holder.mOranC57);
                holder.mTvBuyVip.setText("立即开通");
                holder.mTvSlogan.setText(openFlag == 1 ? sloganStr1 : items.get(0).getContext());
                // Level 2 adds cardType 2 to the set that hides the button, so that card type
                // shows its slogan only at this tier.
                if (cardType == 2 || cardType == 7 || cardType == 4 || cardType == 5) {
                    holder.mTvBuyVip.setVisibility(View.INVISIBLE);
                    holder.mTvDate.setText(items.get(0).getVipMemberCardSlogan());
                } else {
                    holder.mTvBuyVip.setVisibility(openFlag == 1 ? View.INVISIBLE : View.VISIBLE);
                    holder.mTvDate.setText(openFlag == 1 ? items.get(0).getVipMemberEnd() + "到期" : "");
                }
                holder.mTvBuyVip.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) return;
                    if (listener != null) {
                        // Reports tier 2 with the first item's price, regardless of the tapped
                        // row.
                        listener.onBuyClick(2, TTUtil.formatPrice(items.get(0).getPrice() + ""));
                    }
                });
            }
        } else {
            // Non-VIP users get one card per tier by row: position 0 is tier 1 and position 1 is
            // tier 2, each using its own item's text and price.
            switch (position) {
                case 0:
                    holder.mRlItem.setBackgroundResource(R.mipmap.bg_vip_card_lulu);
                    holder.mIvCarefree.setBackgroundResource(R.mipmap.ic_vip_carefree_lulu);
                    holder.mTvSlogan.setTextColor(holder.mOranE78);
                    holder.mTvDate.setTextColor(holder.mOranE78);
                    holder.mTvBuyVip.setVisibility(openFlag == 1 ? View.INVISIBLE : View.VISIBLE);
                    holder.mTvBuyVip.setText("立即开通");
                    holder.mTvSlogan.setText(openFlag == 1 ? sloganStr2 : items.get(position).getContext());
                    holder.mTvDate.setText(openFlag == 1 ? items.get(position).getVipMemberEnd() + "到期" : "");
                    holder.mTvBuyVip.setOnClickListener(v -> {
                        if (!Util.checkClickInterval()) return;
                        if (listener != null) {
                            // The item is read at click time through the captured position, so the
                            // price comes from the list as it stands when tapped.
                            listener.onBuyClick(1, TTUtil.formatPrice(items.get(position).getPrice() + ""));
                        }
                    });
                    break;
                case 1:
                    holder.mRlItem.setBackgroundResource(R.mipmap.bg_vip_card_yilu);
                    holder.mIvCarefree.setBackgroundResource(R.mipmap.ic_vip_carefree_yilu);
                    holder.mTvSlogan.setTextColor(holder.mOranC57);
                    holder.mTvDate.setTextColor(holder.mOranC57);
                    holder.mTvBuyVip.setVisibility(openFlag == 1 ? View.INVISIBLE : View.VISIBLE);
                    holder.mTvBuyVip.setText("立即开通");
                    holder.mTvSlogan.setText(openFlag == 1 ? sloganStr1 : items.get(position).getContext());
                    holder.mTvDate.setText(openFlag == 1 ? items.get(position).getVipMemberEnd() + "到期" : "");
                    holder.mTvBuyVip.setOnClickListener(v -> {
                        if (!Util.checkClickInterval()) return;
                        if (listener != null) {
                            listener.onBuyClick(2, TTUtil.formatPrice(items.get(position).getPrice() + ""));
                        }
                    });
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // items is a public field, so it is checked for null before counting.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public VipInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHead = inflater.inflate(R.layout.item_vip_status, parent, false);
        // Inflating with a parent and attachToRoot false gives the view layout params, so this
        // write is not on null. Each card is 56dp narrower than the screen; on a 1080-pixel screen
        // at density 3, 56dp is 168 pixels, giving 912-pixel cards.
        viewHead.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - MoorDensityUtil.dp2px(56);
        return new VipInfoHolder(viewHead);
    }

    public void setData(List<VipUserBean.ItemsBean> items, boolean isVip, int level, int cardType) {
        // Clearing before adding replaces the whole list. notifyDataSetChanged then rebinds every
        // visible row with the new flags, since isVip, level and cardType affect all rows.
        this.items.clear();
        this.items.addAll(items);
        this.isVip = isVip;
        this.level = level;
        this.cardType = cardType;
        notifyDataSetChanged();
    }

    public static class VipInfoHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRlItem;
        public ImageView mIvCarefree;
        public TextView mTvSlogan;
        public TextView mTvBuyVip;
        public TextView mTvDate;

        /**
         * Filled from color resources when the holder is created. mOranE78 colors tier 1 text and
         * mOranC57 colors tier 2 text.
         */
        public int mPurpleC48;
        public int mOranE78;
        public int mOranC57;
        public int mWhite;

        public VipInfoHolder(View itemView) {
            super(itemView);
            // Until this call the view and color fields are null or zero.
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {

        /**
         * levelId is 1 or 2 as chosen in onBindViewHolder; price is the result of
         * TTUtil.formatPrice.
         */
        void onBuyClick(int levelId, String price);
    }

}
