/*
 * Shows a comparison of VIP fees. It fills two rows of four icon-and-text cells and writes two
 * yearly prices taken from the launching intent's "bundle" extra. The stored USER_VIP level
 * decides whether the check button, the notification bar and a scrolling marquee are shown. If
 * they are shown, onPause and onResume stop and restart the marquee. Every view field, the mYel
 * colour and both click handlers are assigned by VipCompareFeeActivity_ViewBinding. initEvent
 * therefore depends on that binding having already run.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MarqueeTextView;
import com.moor.imkf.lib.utils.MoorDensityUtil;

public class VipCompareFeeActivity extends BaseActivity {
    public LinearLayout mLlItem1;
    public LinearLayout mLlItem2;
    public TextView mTvLeftMoney;
    public TextView mTvRightMoney;
    public TextView mTvCheck;
    public LinearLayout mLlNotification;
    public MarqueeTextView mTvMarquee;
    /**
     * Colour resolved from R.color.color_yel by the binding; initEvent applies it to the marquee
     * text.
     */
    public int mYel;
    /**
     * Taken from the "AllPrice" key and otherwise only used to fill the right-hand price label.
     */
    public double allPrice;

    public int[] topIconIds = new int[]{
            R.mipmap.ic_vip_compare_1,
            R.mipmap.ic_vip_compare_2,
            R.mipmap.ic_vip_compare_3,
            R.mipmap.ic_vip_compare_4
    };
    public int[] bottomIconIds = new int[]{
            R.mipmap.ic_vip_compare_5,
            R.mipmap.ic_vip_compare_6,
            R.mipmap.ic_vip_compare_7,
            R.mipmap.ic_vip_compare_8
    };
    public String[] itemTitles = new String[]{
            "套餐内\n加油每单95折",
            "24小时\n随呼随到",
            "交通事故\n全程代办",
            "维修超支\n补贴可达40%"
    };
    public String[] itemDescriptions = new String[]{
            "所有损失\n包修包赔",
            "兑换官方\n授权礼品",
            "全年不限次\n搭电充气",
            "全年不限次\n洗车"
    };
    /**
     * Holds the intent's "bundle" extra and is forwarded unchanged to VipCheckFeePersonalActivity;
     * while it is null, tapping the check view starts nothing.
     */
    public Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_compare_fee;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBar(this);
    }

    @Override
    public void initEvent() {
        // A missing USER_VIP entry reads as 0, which takes the branch that shows the marquee and
        // check views.
        int vipLevel = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        populateItems();
        // Levels 5 and 7 hide the check view and the notification; onPause and onResume repeat the
        // same test, so the marquee is only started when it was configured here.
        if (vipLevel != 5 && vipLevel != 7) {
            //说明
            mTvMarquee.setTextSize(getResources().getDimension(R.dimen.font_sub_title));
            mTvMarquee.setTextColor(mYel);
            mTvMarquee.setTextSpeed(1.5f);
            mTvMarquee.setText(getResources().getString(R.string.same_vip_txt));

            mTvCheck.setVisibility(View.VISIBLE);
            mLlNotification.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the hidden views still take up their layout space.
            mTvCheck.setVisibility(View.INVISIBLE);
            mLlNotification.setVisibility(View.INVISIBLE);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, the price labels keep their layout text and bundle stays
            // null.
            bundle = intent.getBundleExtra("bundle");
            if(bundle != null){
                double yearPrice = bundle.getDouble("YearPrice", 0);
                allPrice = bundle.getDouble("AllPrice", 0);
                // The double is turned into a string by concatenation before TTUtil.formatPrice; a
                // missing key gives 0 through the default.
                mTvLeftMoney.setText(String.format("%s元/年", TTUtil.formatPrice(yearPrice + "")));
                mTvRightMoney.setText(String.format("%s元/年", TTUtil.formatPrice(allPrice + "")));
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public final void populateItems(){
        mLlItem1.removeAllViews();
        mLlItem2.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Splits the screen width minus 35dp across four cells with integer division; for example,
        // 1080px minus 105px gives 975/4 = 243px each.
        layoutParams.width = (ScreenUtil.getScreenWidth(this) - MoorDensityUtil.dp2px(35))/4;
        // One index reads all four arrays, so each array needs at least four entries or the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            View top = View.inflate(this, R.layout.item_icon_txt_vertical, null);
            View bottom = View.inflate(this, R.layout.item_icon_txt_vertical, null);
            ImageView ivIcon1 = top.findViewById(R.id.iv_icon);
            TextView tvName1 = top.findViewById(R.id.tv_name);
            ImageView ivIcon2 = bottom.findViewById(R.id.iv_icon);
            TextView tvName2 = bottom.findViewById(R.id.tv_name);
            LinearLayout llItem1 = top.findViewById(R.id.ll_item1);
            LinearLayout llItem2 = bottom.findViewById(R.id.ll_item1);
            // All eight cells share this one LayoutParams instance, so any change to it affects
            // every cell.
            llItem1.setLayoutParams(layoutParams);
            llItem2.setLayoutParams(layoutParams);
            ivIcon1.setImageResource(topIconIds[i]);
            ivIcon2.setImageResource(bottomIconIds[i]);
            tvName1.setText(itemTitles[i]);
            tvName2.setText(itemDescriptions[i]);
            mLlItem1.addView(top);
            mLlItem2.addView(bottom);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The level is read again here rather than cached, so a change in the stored value changes
        // pause behaviour.
        int vipLevel = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        if (vipLevel != 5 && vipLevel != 7) {
            if (mTvMarquee != null) {
                // The isScrolling check keeps setScroll from being called when the state already
                // matches.
                if (mTvMarquee.isScrolling()) {
                    mTvMarquee.setScroll(false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int vipLevel = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        if (vipLevel != 5 && vipLevel != 7) {
            if (mTvMarquee != null) {
                if (!mTvMarquee.isScrolling()) {
                    mTvMarquee.setScroll(true);
                }
            }
        }
    }

    /**
     * Bound to the back icon; it closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    public void onViewClicked(View view) {
        // 点击时间间隔
        if (!Util.checkClickInterval())
            return;
        if (bundle != null) {
            //个人
            Intent intent = new Intent(this, VipCheckFeePersonalActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }
}
