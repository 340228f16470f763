/*
 * Shows benefit cards sized at a quarter of the usable screen width, styling the first four as a
 * header row and the rest as regular cells, and binds each card's brief item and phrase. Tapping a
 * card routes by its jumpMark and jumpGoodId to a native service screen, a web page in
 * ActionActivity, the VIP screen, or a coin-detail screen that first checks a stored login flag.
 * The holder's views and colours are bound through ButterKnife in DetailViewHolder.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.HomeInfoBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.TyreSafeguardActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.WyCoinDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;

import java.util.List;

public class HomeCarefreeAdapter extends RecyclerView.Adapter<HomeCarefreeAdapter.DetailViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<HomeInfoBean.CardEquityBean> cardEquities;

    @Override
    public int getItemCount() {
        return cardEquities == null ? 0 : cardEquities.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {

        // four items per row
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // If getScreenWidth gives 1080 and dp2px gives 141 for the 47dp margin, the width is (1080
        // - 141) / 4 = 234 after integer division.
        params.width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 47f)) / 4;
        holder.mLlItem.setLayoutParams(params);
        // Positions 0 to 3 get the header look, and both branches set the same properties so a
        // recycled holder never keeps the other style.
        if (position < 4) {
            holder.mLlItem.setBackgroundResource(R.mipmap.bg_service_title);

            holder.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.dp_15));
            holder.mVLine.setVisibility(View.GONE);
            holder.mTvContent.setTextColor(holder.mBrown);
            holder.mTvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.mLlItem.setBackgroundResource(R.mipmap.bg_service);

            holder.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.dp_14));
            holder.mVLine.setVisibility(View.VISIBLE);
            holder.mTvContent.setTextColor(holder.mRed);
            holder.mTvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Styling above runs even without data, while text and the click handler are skipped when
        // the list is null.
        if (cardEquities == null) {
            return;
        }
        // Empty texts are set to "" rather than skipped so a recycled view does not keep a
        // previous card's text.
        if (!TextUtils.isEmpty(cardEquities.get(position).getBriefItem())) {
            holder.mTvTitle.setText(cardEquities.get(position).getBriefItem());
        } else {
            holder.mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(cardEquities.get(position).getBriefPhrase())) {
            holder.mTvContent.setText(cardEquities.get(position).getBriefPhrase());
        } else {
            holder.mTvContent.setText("");
        }

        // The jump fields are read at bind time and captured by the click listener below.
        int jumpMark = cardEquities.get(position).getJumpMark();
        int jumpGoodId = cardEquities.get(position).getJumpGoodId();
        String jumpUrl = cardEquities.get(position).getJumpUrl();
        holder.mLlItem.setOnClickListener(v -> {
            // jumpMark 1 opens a native screen chosen by jumpGoodId; the checks are independent
            // ifs, and an id matching none of them does nothing.
            if (jumpMark == 1) {
                if (jumpGoodId == 68) {
                    context.startActivity(new Intent(context, CarefreeCheerOrderActivity.class));
                }
                // Ids 69, 71 and 72 open the same list screen, differing only in the type extra
                // ("2", "4" or "3") and the title.
                if (jumpGoodId == 69) {//洗车
                    Intent intent = new Intent(context, ServiceListActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("title", "洗车");
                    context.startActivity(intent);
                }

                if (jumpGoodId == 71) {//车辆保养
                    Intent intent = new Intent(context, ServiceListActivity.class);
                    intent.putExtra("type", "4");
                    intent.putExtra("title", "保养");
                    context.startActivity(intent);
                }

                if (jumpGoodId == 72) {//车辆维修
                    Intent intent = new Intent(context, ServiceListActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("title", "维修");
                    context.startActivity(intent);
                }
                if (jumpGoodId == 74) {//轮胎守护
                    context.startActivity(new Intent(context, TyreSafeguardActivity.class));
                }
                // Id 33 also passes subscribe_Type 1 and uses the card's own brief item as title,
                // while id 30 below uses a fixed title.
                if (jumpGoodId == 33) {
                    Intent intent = new Intent(context, ServiceOrderActivity.class);
                    intent.putExtra("subscribe_Type", 1);
                    intent.putExtra("service_goods_id", jumpGoodId);
                    intent.putExtra("service_title", cardEquities.get(position).getBriefItem());
                    context.startActivity(intent);
                }
                if (jumpGoodId == 30) {//现场帮护
                    Intent intent = new Intent(context, ServiceOrderActivity.class);
                    intent.putExtra("service_goods_id", jumpGoodId);
                    intent.putExtra("service_title", "现场帮护");
                    context.startActivity(intent);
                }
            }

            // jumpMark 2 opens the URL in ActionActivity, and nothing happens when the URL is
            // empty.
            if (jumpMark == 2) {
                if (!TextUtils.isEmpty(jumpUrl)) {
                    Intent intent = new Intent(context, ActionActivity.class);
                    // Good 67 gets a fixed top title, while any other good hides the top bar
                    // unless its URL contains "addTopBar".
                    if (jumpGoodId == 67) {
                        intent.putExtra("top_title", "替替商城");//标题
                        intent.putExtra("isUrl", true);
                        intent.putExtra("urls", jumpUrl);//网页
                    } else {
                        boolean addTopBar = false;
                        if (jumpUrl.contains("addTopBar")) {
                            addTopBar = true;
                        }
                        intent.putExtra("isUrl", true);
                        intent.putExtra("isHide", !addTopBar);
                        intent.putExtra("urls", jumpUrl);
                        // For jumpGoodId 70 this gives "&serviceGoodsId=66&serviceGoodsIds=70";
                        // the first id is always 66.
                        intent.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", 66, jumpGoodId));
                    }
                    context.startActivity(intent);
                }
            }

            if (jumpMark == 3) {//VIP专享
                context.startActivity(new Intent(context, VipWySpecialActivity.class));
            }

            if (jumpMark == 4) {
                // The flag is read from SpManager with false as default, so a missing flag starts
                // one-key login instead of opening the coin details.
                boolean is_login = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
                if (is_login) {
                    context.startActivity(new Intent(context, WyCoinDetailActivity.class));
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
                }
            }
        });
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(inflater.inflate(R.layout.item_home_service, parent, false));
    }

    /**
     * mRed and mBrown are filled by the ButterKnife binding, not from the layout, and
     * onBindViewHolder uses them for the content text.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvContent;
        public LinearLayout mLlItem;
        public View mVLine;
        public int mRed;
        public int mBrown;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every field is set before the holder is first
            // bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
