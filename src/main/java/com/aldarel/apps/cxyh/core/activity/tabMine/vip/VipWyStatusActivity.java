/*
 * Shows a membership status screen with a card whose look switches between four layouts, a notice
 * marquee, two rows of five service shortcuts and a two-tab pager. loadCarefreeIndex fetches card
 * data for a personal or enterprise key when the screen starts, and again on resume once an
 * earlier request has finished. Its callback picks a layout through applyStatusLayout, writes the
 * expiry or renew line through showRenewInfo, rebuilds the shortcuts and posts a MessageEvent. The
 * status, carefreeVip, serviceGoods and synthesizeBill fields are shared between these callbacks
 * and the click handlers, which read them later to choose the next screen. The tabs must exist
 * before any layout is applied, because applyStatusLayout reads the first tab's custom view.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.adapter.VipStatusPagerAdapter;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarefreeVipBean;
import com.aldarel.apps.cxyh.bean.ExistSchemeBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.SynthesizeBillBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyRepairActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.TyreSafeguardActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.BraetheInterpolator;
import com.aldarel.apps.cxyh.wediget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 无忧车主会员状态页
 */
@Deprecated
public class VipWyStatusActivity extends BaseActivity {
    /**
     * None of the view fields are assigned in this class, so they have to be bound before
     * initEvent runs, which already uses mTvFlag1 and mTvMarquee.
     */
    public ImageView mIvCard;
    public TextView mTvSlogan;
    public TextView mTvDate;
    public ImageView mIvNt;
    public ImageView mIvCarefree;
    public RelativeLayout mRlNotice;
    public MarqueeTextView mTvMarquee;
    public FrameLayout mflItemBg;
    public LinearLayout mLlItemBg;
    public LinearLayout mLlItem1;
    public LinearLayout mLlItem2;
    public LinearLayout mLlViewPager;
    public TextView mTvFlag1;
    public TextView mTvBuyVip;
    public TextView mTvTitle;
    public TextView mTvBtnPersonal;
    public TextView mTvBtnCompany;
    public Group mGroupSel;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public LinearLayout mLlContainer;

    /**
     * Icons for the first service row, indexed by column 0 to 4 in initServiceItems; altIconRes
     * supplies the second row the same way, so each array needs exactly five entries.
     */
    public int[] iconRes = {R.mipmap.ic_wy_service_gift, R.mipmap.ic_wy_service_refuel, R.mipmap.ic_wy_service_wash, R.mipmap.ic_wy_service_insurance, R.mipmap.ic_wy_service_maintain};
    public int[] altIconRes = {R.mipmap.ic_wy_service_repair, R.mipmap.ic_wy_service_inspection, R.mipmap.ic_wy_service_tire, R.mipmap.ic_wy_service_compensation, R.mipmap.ic_wy_service_all_day};
    /**
     * Fallback labels for a service good whose title is empty; firstRowTitles pairs with goods 0
     * to 4 and secondRowTitles with goods 5 to 9. When fewer goods are returned, the label keeps
     * whatever text the item layout gives it.
     */
    public String[] firstRowTitles = {"礼品", "加油", "洗车", "保险保障", "保养"};
    public String[] secondRowTitles = {"车辆维修", "年检取送车", "轮胎保障", "损失包赔", "全天候服务"};

    /**
     * Every index callback sets this true, even on error or a null body, and onResume clears it
     * before reloading. A reload on resume therefore only happens after a previous request has
     * finished.
     */
    public boolean needRefresh = false;  // 页面是否可刷新
    /**
     * Service shortcut clicks return at once while this is false, so they stay inert until a
     * non-null index response arrives, and again after a failed request.
     */
    public boolean indexLoaded = false;  // 页面主接口是否获取成功过
    /**
     * onResume sets this true just before loadSynthesizeBill, and both of its callbacks clear it,
     * so a second bill request never starts while one is pending.
     */
    public boolean billRequested;  // 综合账单接口是否请求中

    public int mWhite, mBlack, mBrown, mYel, mBlue, mBlack1e2, mPurple;
    /**
     * Holds the breathing animation of mTvFlag1: startBreathAnimation creates it once, onPause
     * pauses it, onResume resumes it and onDestroy cancels it.
     */
    public AnimatorSet animatorSet;

    /**
     * Tab labels added by initTabTitles and read by position in createTabView; pagerTitles holds
     * the same two strings for the adapter.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Goods from the last index response that carried a list. Positions 0 to 9 map onto the two
     * shortcut rows, and several click handlers read fixed positions such as 3, 6, 8 and 9.
     */
    public List<CarefreeVipBean.carefreeServiceGoodBean> serviceGoods = new ArrayList<>();

    public VipStatusPagerAdapter pagerAdapter;
    public List<String> pagerTitles = new ArrayList<>();

    public VipCarefreeFragment carefreeFragment;
    public VipWyFeeFragment feeFragment;

    public SynthesizeBillBean synthesizeBill;

    /**
     * Last non-null index response. The buy button sends the user to login while this is null, and
     * showRenewInfo reads its renew info and card.
     */
    public CarefreeVipBean carefreeVip;
    // 0：车主个人版   1：车主企业版  2：无忧车主个人版  3：无忧车主企业版
    public int status = 0;
    /**
     * Coupon extras read from the launching intent in initEvent. openSchemePage forwards them only
     * when couponNum is non-empty, and couponPrice defaults to 0.
     */
    public String couponNum;
    public double couponPrice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_wy_status;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        if (getIntent() != null) {
            couponNum = getIntent().getStringExtra("couponNum");
            couponPrice = getIntent().getDoubleExtra("couponPrice", 0);
        }
        // The card key comes from the cached USER_VIP value: 7 selects the enterprise card, while
        // any other value, or a logged-out user, selects the personal card. The request is
        // asynchronous, so the tabs below are built before its callback applies a layout.
        if (isLogin()) {
            int vipStatus = (int) SpManager.getInstance(this).get("USER_VIP", 0);
            if (vipStatus == 7) {
                loadCarefreeIndex("CAREFREE_ENTERPRISE", false);
            } else {
                loadCarefreeIndex("CAREFREE_PERSON", false);
            }
        } else {
            loadCarefreeIndex("CAREFREE_PERSON", false);
        }
        // Order matters here: setupWithViewPager in initViewPager rebuilds the tabs from the
        // adapter, so the custom tab views have to be attached afterwards by initTabCustomViews,
        // or they would be dropped.
        initTabTitles();
        initViewPager();
        initTabCustomViews();

        // Starts the endless breathing scale on the flag label; the marquee only gets its text
        // later, from the index callback.
        startBreathAnimation(mTvFlag1);
        mTvMarquee.setTextSize(getResources().getDimension(R.dimen.dimen_0328));
        mTvMarquee.setTextColor(mBlack);
        mTvMarquee.setTextSpeed(1.5f);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // applyStatusLayout later replaces this title with an empty one or a layout-specific one
        // from resources.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText("无忧车主");
    }

    public void onViewClicked(View view) {
        // A click that Util.checkClickInterval rejects is dropped before any branch runs; the
        // renew and upload links in showRenewInfo use the same check.
        if (!Util.checkClickInterval()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close_3:
                finish();
                break;
            case R.id.tv_buy_vip:  // 购买会员
                // Login is also requested when the user is logged in but no index response has
                // been stored yet.
                if (!isLogin() || carefreeVip == null) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                } else {
                    openSchemePage();
                }
                break;
            case R.id.tv_btn_personal:
                // The layout switches at once. The request that follows passes loading as true, so
                // its callback only updates the slogan and the stored response and does not apply
                // a layout again.
                applyStatusLayout(0);
                loadCarefreeIndex("CAREFREE_PERSON", true);
                // 9801 is posted alongside personal layouts and 9802 alongside enterprise ones,
                // matching what the index callback posts for the same layouts.
                EventBus.getDefault().post(new MessageEvent(9801));
                break;
            case R.id.tv_btn_company:
                applyStatusLayout(1);
                loadCarefreeIndex("CAREFREE_ENTERPRISE", true);
                EventBus.getDefault().post(new MessageEvent(9802));
                break;
            default:
                break;
        }
    }

    /**
     * 获取无忧车主首页固定卡片信息
     *
     * @param cardKeyIn "CAREFREE_PERSON" 或 "CAREFREE_ENTERPRISE"
     * @param loading   为 true 时只刷新卡片标语
     */
    public final void loadCarefreeIndex(String cardKeyIn, final boolean loading) {
        // The loader is created on first use, and every request method in this class repeats this
        // check.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCarefreeIndex(this, cardKeyIn, new RxCallBack<CarefreeVipBean>() {

            @Override
            public void onNext(CarefreeVipBean o) {
                // A response that arrives after finish is ignored, and needRefresh keeps its old
                // value.
                if (isFinishing()) {
                    return;
                }
                // needRefresh is set before the null check, so even an empty body lets the next
                // onResume reload.
                needRefresh = true;
                if (o == null) {
                    return;
                }
                indexLoaded = true;
                carefreeVip = o;

                // With loading true, only the slogan changes, and a blank slogan keeps the old
                // text. The layout, shortcuts and marquee keep their state, but carefreeVip and
                // indexLoaded are still updated above.
                if (loading) {
                    if (!TextUtils.isEmpty(o.getCarefreeIndexCard().getVipMemberCardSlogan())) {
                        mTvSlogan.setText(o.getCarefreeIndexCard().getVipMemberCardSlogan());
                    }
                    return;
                }

                // Member status 5 and 7 lock the card to layouts 2 and 3 and hide the buy button;
                // any other value returns to a selectable layout. For example, if status is 2 from
                // an earlier response and the new member status is 6, then status > 1 gives layout
                // 0 and event 9801, while a status of 1 stays 1 and posts 9802.
                int vipStatus = o.getUser().getVipMemberStatus();
                switch (vipStatus) {
                    case 5:  // 个人版
                        applyStatusLayout(2);
                        mTvBuyVip.setVisibility(View.INVISIBLE);
                        mTvSlogan.setText("您已是无忧车主个人版用户");
                        showRenewInfo(false);
                        EventBus.getDefault().post(new MessageEvent(9801));
                        break;
                    case 6:
                    default:
                        applyStatusLayout(status > 1 ? 0 : status);
                        mTvBuyVip.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(o.getCarefreeIndexCard().getVipMemberCardSlogan())) {
                            mTvSlogan.setText(o.getCarefreeIndexCard().getVipMemberCardSlogan());
                        }
                        // The expiry line is cleared because showRenewInfo is not called on this
                        // path, so an old expiry or renew link would otherwise stay visible.
                        mTvDate.setText("");
                        if (status > 1) {
                            EventBus.getDefault().post(new MessageEvent(9801));
                        } else if (status == 1) {
                            EventBus.getDefault().post(new MessageEvent(9802));
                        } else {
                            EventBus.getDefault().post(new MessageEvent(9801));
                        }
                        break;
                    case 7:  // 企业版
                        applyStatusLayout(3);
                        mTvBuyVip.setVisibility(View.INVISIBLE);
                        mTvSlogan.setText("您已是无忧车主企业版用户");
                        showRenewInfo(true);
                        EventBus.getDefault().post(new MessageEvent(9802));
                        break;
                }

                // A null list keeps the previous goods, and initServiceItems still runs and
                // rebuilds both rows from serviceGoods.
                if (o.getCarefreeServiceGoodList() != null) {
                    serviceGoods.clear();
                    serviceGoods.addAll(o.getCarefreeServiceGoodList());
                }
                initServiceItems();
                mTvBuyVip.setText("立即预存");
                // Falls back to a fixed promotional line when the response has no inform text.
                if (!TextUtils.isEmpty(o.getInform())) {
                    mTvMarquee.setText(o.getInform());
                } else {
                    mTvMarquee.setText("分期免息预存，加油补贴95折！");
                }

                // Scrolling is restarted for every member status except 7; for 7,
                // applyStatusLayout(3) has already stopped it.
                if (vipStatus != 7) {
                    if (mTvMarquee != null && !mTvMarquee.isScrolling()) {
                        mTvMarquee.setScroll(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error clears indexLoaded, which disables the service shortcuts until a later
                // request succeeds.
                needRefresh = true;
                indexLoaded = false;
            }
        });
    }

    /**
     * 适配当前展示的状态布局
     *
     * @param status 0：车主个人版 1：车主企业版 2：无忧车主个人版 3：无忧车主企业版
     */
    public final void applyStatusLayout(int status) {
        // Does nothing once the activity is finishing, so late callbacks leave the views alone.
        // Otherwise the value is stored in the status field, which openSchemePage and the index
        // callback read later.
        if (isFinishing()) {
            return;
        }
        this.status = status;
        // Cases 0 and 1 keep the personal/company selector visible with a 165 dp card; cases 2 and
        // 3 hide it and use a 130 dp card with a title from resources. Personal layouts 0 and 2
        // show the notice and scroll the marquee, while company layouts 1 and 3 hide the notice
        // and stop it. Any other value only updates the status field.
        switch (status) {
            case 0:    // 车主个人版
                ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                mLlContainer.setBackgroundColor(mBlack1e2);
                mTvTitle.setText("");
                // Height is converted from dp by MoorDensityUtil; at a density of 3, 165 dp is
                // about 495 px.
                ViewGroup.LayoutParams lp = mIvCard.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = MoorDensityUtil.dp2px(165);
                mIvCard.setLayoutParams(lp);

                // Both selector buttons keep the same colors in cases 0 and 1. The selected one is
                // told apart by dimen_032b and bold, and the other by dimen_0329 and normal.
                mTvBtnPersonal.setTextColor(mWhite);
                mTvBtnCompany.setTextColor(mBrown);

                mTvSlogan.setTextColor(mPurple);
                mTvDate.setTextColor(mPurple);

                mTvBtnPersonal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dimen_032b));
                mTvBtnCompany.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dimen_0329));
                mTvBtnPersonal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvBtnCompany.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                mIvCarefree.setImageResource(R.mipmap.ic_vip_carefree_personal);
                mIvCard.setImageResource(R.mipmap.img_vip_card_personal);
                mflItemBg.setBackgroundResource(R.drawable.bg_vip_wy_frame_personal);
                mLlItemBg.setBackgroundResource(R.drawable.bg_vip_wy_item_personal);
                mRlNotice.setVisibility(View.VISIBLE);
                mGroupSel.setVisibility(View.VISIBLE);

                mTabLayout.setSelectedTabIndicatorColor(mBlue);
                // requireNonNull throws if the pager has no first tab, so this needs the tabs
                // built in initEvent; here the warn icon uses its personal image and page.
                setupTabWarnIcon(Objects.requireNonNull(mTabLayout.getTabAt(0)), true);
                if (mTvMarquee != null && !mTvMarquee.isScrolling()) {
                    mTvMarquee.setScroll(true);
                }
                break;
            case 1:    // 车主企业版
                ImmersionBarUtil.initStatusBarSecondary(this);
                mLlContainer.setBackgroundColor(mBlack);
                mTvTitle.setText("");
                ViewGroup.LayoutParams lp2 = mIvCard.getLayoutParams();
                lp2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp2.height = MoorDensityUtil.dp2px(165);
                mIvCard.setLayoutParams(lp2);

                mTvBtnPersonal.setTextColor(mWhite);
                mTvBtnCompany.setTextColor(mBrown);

                mTvSlogan.setTextColor(mBrown);
                mTvDate.setTextColor(mBrown);

                mTvBtnPersonal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dimen_0329));
                mTvBtnCompany.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dimen_032b));
                mTvBtnPersonal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvBtnCompany.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                mIvCarefree.setImageResource(R.mipmap.ic_vip_carefree_company);
                mIvCard.setImageResource(R.mipmap.img_vip_card_company);
                mflItemBg.setBackgroundResource(R.drawable.bg_vip_wy_frame_company);
                mLlItemBg.setBackgroundResource(R.drawable.bg_vip_wy_item_company);
                mRlNotice.setVisibility(View.GONE);
                mGroupSel.setVisibility(View.VISIBLE);

                mTabLayout.setSelectedTabIndicatorColor(mYel);
                // Company variant of the first tab's warn icon and its linked page.
                setupTabWarnIcon(Objects.requireNonNull(mTabLayout.getTabAt(0)), false);
                if (mTvMarquee != null && mTvMarquee.isScrolling()) {
                    mTvMarquee.setScroll(false);
                }
                break;
            case 2:    // 无忧车主个人版
                ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                mLlContainer.setBackgroundColor(mBlack1e2);
                mTvTitle.setText(getResources().getString(R.string.vip_wy_personal_title));
                ViewGroup.LayoutParams lp3 = mIvCard.getLayoutParams();
                lp3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp3.height = MoorDensityUtil.dp2px(130);
                mIvCard.setLayoutParams(lp3);

                // The selector button styles are not touched in cases 2 and 3, since the selector
                // group is hidden there.
                mTvSlogan.setTextColor(mPurple);
                mTvDate.setTextColor(mPurple);

                mIvCarefree.setImageResource(R.mipmap.ic_vip_carefree_personal);
                mIvCard.setImageResource(R.mipmap.img_vip_card_wy_personal);
                mflItemBg.setBackgroundResource(R.drawable.bg_vip_wy_frame_personal);
                mLlItemBg.setBackgroundResource(R.drawable.bg_vip_wy_item_personal);
                mRlNotice.setVisibility(View.VISIBLE);
                mGroupSel.setVisibility(View.GONE);

                mTabLayout.setSelectedTabIndicatorColor(mBlue);
                setupTabWarnIcon(Objects.requireNonNull(mTabLayout.getTabAt(0)), true);
                if (mTvMarquee != null && !mTvMarquee.isScrolling()) {
                    mTvMarquee.setScroll(true);
                }
                break;
            case 3:    // 无忧车主企业版
                ImmersionBarUtil.initStatusBarSecondary(this);
                mLlContainer.setBackgroundColor(mBlack);
                mTvTitle.setText(getResources().getString(R.string.vip_wy_company_title));
                ViewGroup.LayoutParams lp4 = mIvCard.getLayoutParams();
                lp4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp4.height = MoorDensityUtil.dp2px(130);
                mIvCard.setLayoutParams(lp4);

                mTvSlogan.setTextColor(mBrown);
                mTvDate.setTextColor(mBrown);

                mIvCarefree.setImageResource(R.mipmap.ic_vip_carefree_company);
                mIvCard.setImageResource(R.mipmap.img_vip_card_wy_company);
                mflItemBg.setBackgroundResource(R.drawable.bg_vip_wy_frame_company);
                mLlItemBg.setBackgroundResource(R.drawable.bg_vip_wy_item_company);
                mRlNotice.setVisibility(View.GONE);
                mGroupSel.setVisibility(View.GONE);

                mTabLayout.setSelectedTabIndicatorColor(mYel);
                setupTabWarnIcon(Objects.requireNonNull(mTabLayout.getTabAt(0)), false);
                if (mTvMarquee != null && mTvMarquee.isScrolling()) {
                    mTvMarquee.setScroll(false);
                }
                break;
        }
    }

    /**
     * 到期续存处理
     *
     * @param companyRenew true-企业版，false-个人版
     */
    public final void showRenewInfo(final boolean companyRenew) {
        // Nothing is written without a stored response and renew info, so in those cases mTvDate
        // keeps its previous text.
        if (carefreeVip == null) {
            return;
        }
        if (carefreeVip.getRenewInfo() == null) {
            return;
        }
        // Renew status 0 and 1 both offer the mileage upload link when the card's upload status is
        // 1. Status 1 otherwise offers a renew link, and status 2 shows the renewed amount. Other
        // values leave mTvDate unchanged.
        switch (carefreeVip.getRenewInfo().getRenewStatus()) {
            case 0:
                if (carefreeVip.getCarefreeIndexCard().getUploadMileagePicStatus() == 1) {
                    // The clickable span starts at the length of the expiry part, so it covers the
                    // tab character and the link text. With a 10-character end value, the expiry
                    // part is 12 characters and the span runs from index 12 to the end.
                    String timeOut = String.format("%s到期", carefreeVip.getCarefreeIndexCard().getVipMemberEnd());
                    int length = timeOut.length();
                    String info = timeOut + "\t" + "立即上传初始里程数>";
                    SpannableString spanStr = new SpannableString(info);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (!Util.checkClickInterval()){
                                return;
                            }
                            // Opens the mileage upload page, passing the edition flag this method
                            // received.
                            Intent intent = new Intent(VipWyStatusActivity.this, VipRenewUploadMileageActivity.class);
                            intent.putExtra("companyRenew", companyRenew);
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // The link color depends on the edition, with the first hex value for
                            // enterprise and the second for personal; the underline is turned off.
                            if (companyRenew) {
                                ds.setColor(Color.parseColor("#255AF5"));
                            } else {
                                ds.setColor(Color.parseColor("#EABA78"));
                            }
                            ds.setUnderlineText(false);
                        }
                    };
                    spanStr.setSpan(clickableSpan, length, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A highlight color of 0 removes the press highlight, and LinkMovementMethod
                    // is what lets the ClickableSpan receive taps at all.
                    mTvDate.setLinksClickable(true);
                    mTvDate.setHighlightColor(0);
                    mTvDate.setText(spanStr, TextView.BufferType.SPANNABLE);
                    mTvDate.setMovementMethod(LinkMovementMethod.getInstance());

                } else {
                    // Without an end value nothing is written, so the line keeps whatever it
                    // showed before.
                    if (!TextUtils.isEmpty(carefreeVip.getCarefreeIndexCard().getVipMemberEnd())) {
                        mTvDate.setText(String.format("%s到期", carefreeVip.getCarefreeIndexCard().getVipMemberEnd()));
                    }
                }
                break;
            case 1:
                // Same mileage upload link as renew status 0, with the same colors and target
                // page.
                if (carefreeVip.getCarefreeIndexCard().getUploadMileagePicStatus() == 1) {
                    String timeOut = String.format("%s到期", carefreeVip.getCarefreeIndexCard().getVipMemberEnd());
                    int length = timeOut.length();
                    String info = timeOut + "\t" + "立即上传初始里程数>";
                    SpannableString spanStr = new SpannableString(info);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (!Util.checkClickInterval()){
                                return;
                            }
                            Intent intent = new Intent(VipWyStatusActivity.this, VipRenewUploadMileageActivity.class);
                            intent.putExtra("companyRenew", companyRenew);
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            if (companyRenew) {
                                ds.setColor(Color.parseColor("#255AF5"));
                            } else {
                                ds.setColor(Color.parseColor("#EABA78"));
                            }
                            ds.setUnderlineText(false);
                        }
                    };
                    spanStr.setSpan(clickableSpan, length, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvDate.setLinksClickable(true);
                    mTvDate.setHighlightColor(0);
                    mTvDate.setText(spanStr, TextView.BufferType.SPANNABLE);
                    mTvDate.setMovementMethod(LinkMovementMethod.getInstance());

                } else {
                    // Unlike the upload link, the renew link draws fake bold and calls
                    // renewScheme, which asks the server before opening the renew page.
                    String timeOut = String.format("%s到期", carefreeVip.getCarefreeIndexCard().getVipMemberEnd());
                    int length = timeOut.length();
                    String info = timeOut + "\t" + "立即续存>";
                    SpannableString spanStr = new SpannableString(info);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (!Util.checkClickInterval()){
                                return;
                            }
                            renewScheme(companyRenew);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            if (companyRenew) {
                                ds.setColor(Color.parseColor("#255AF5"));
                            } else {
                                ds.setColor(Color.parseColor("#EABA78"));
                            }
                            ds.setFakeBoldText(true);
                            ds.setUnderlineText(false);
                        }
                    };
                    spanStr.setSpan(clickableSpan, length, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvDate.setLinksClickable(true);
                    mTvDate.setHighlightColor(0);
                    mTvDate.setText(spanStr, TextView.BufferType.SPANNABLE);
                    mTvDate.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;
            case 2:
                // The renewed coin amount and effective time are shown only when the effective
                // time is non-empty; otherwise the line stays unchanged.
                if (carefreeVip.getRenewInfo() != null) {
                    if (!TextUtils.isEmpty(carefreeVip.getRenewInfo().getTakeEffectTime())) {
                        mTvDate.setText(String.format("已续存%s个无忧币，%s生效",
                                carefreeVip.getRenewInfo().getCarefreeRenewPrice(),
                                carefreeVip.getRenewInfo().getTakeEffectTime()));
                    }
                } else {
                    if (!TextUtils.isEmpty(carefreeVip.getCarefreeIndexCard().getVipMemberEnd())) {
                        mTvDate.setText(String.format("%s到期", carefreeVip.getCarefreeIndexCard().getVipMemberEnd()));
                    }
                }
                break;
        }
    }

    /**
     * 获取综合账单，类型为 1 时弹出预存弹窗
     */
    public final void loadSynthesizeBill() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSynthesizeBill(this, new RxCallBack<SynthesizeBillBean>() {

            @Override
            public void onNext(SynthesizeBillBean o) {
                // Cleared first, so a null body still lets the next resume request the bill again.
                billRequested = false;
                if (o == null) {
                    return;
                }
                // The stored bill is what the dialog's confirm button later reads.
                synthesizeBill = o;
                // Only type 1 opens the dialog, and only while the activity is not finishing;
                // other types are stored but not shown.
                if (o.getType() == 1 && !isFinishing()) {
                    // Passed on as text; the dialog formats it through TTUtil.formatPrice.
                    String format = String.format("%s", o.getPrice());
                    showCapitalDialog(format, o.getType());
                }
            }

            @Override
            public void onError(Throwable e) {
                billRequested = false;
            }
        });
    }

    /**
     * 请求续存方案，成功后跳转续存预存页面
     *
     * @param companyRenew true-企业版，false-个人版
     */
    public final void renewScheme(final boolean companyRenew) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // The only caller is the renew link built in showRenewInfo.
        retrofitLoader.renewScheme(this, new RxCallBack<BaseBean>() {

            @Override
            public void onNext(BaseBean o) {
                if (isFinishing()) {
                    return;
                }
                // A successful reply opens the renew page with the edition flag; the body itself
                // is not read.
                Intent intent = new Intent(VipWyStatusActivity.this, VipPreSchemeRenewActivity.class);
                intent.putExtra("companyRenew", companyRenew);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                // Only an ApiException shows its message as a toast; any other failure stays
                // silent.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipWyStatusActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * 根据是否已有方案跳转个人/企业预存页面
     */
    public final void openSchemePage() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Reached from the buy button, once the user is logged in and an index response is stored.
        retrofitLoader.existScheme(this, new RxCallBack<ExistSchemeBean>() {

            @Override
            public void onNext(ExistSchemeBean o) {
                if (isFinishing()) {
                    return;
                }
                if (o == null) {
                    return;
                }
                Intent intent;
                // Layout 1 decides by the enterprise scheme flag, and layouts 0, 2 and 3 decide by
                // the personal flag. Without a scheme, both paths open VipUpCustomActivity.
                if (status == 1) {
                    if (o.isExistEnterprise()) {
                        intent = new Intent(VipWyStatusActivity.this, VipPreSchemeCompanyActivity.class); // 有方案
                    } else {
                        intent = new Intent(VipWyStatusActivity.this, VipUpCustomActivity.class); // 无方案
                    }
                } else {
                    if (o.isExist()) {
                        intent = new Intent(VipWyStatusActivity.this, VipPreSchemePersonalActivity.class); // 有方案
                    } else {
                        intent = new Intent(VipWyStatusActivity.this, VipUpCustomActivity.class); // 无方案
                    }
                }
                if (!TextUtils.isEmpty(couponNum)) {
                    intent.putExtra("couponNum", couponNum);
                    intent.putExtra("couponPrice", couponPrice);
                }
                // Passed as a boolean that is true only for layout 1.
                intent.putExtra("status", status == 1);
                startActivity(intent);
            }

            // Failures are ignored, so the tap has no visible effect.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 服务 礼品、维修、保养 等（交互）
     */
    @SuppressLint("DefaultLocale")
    public final void initServiceItems() {
        // Both rows are emptied first because this runs after every full index response; without
        // it, items would pile up.
        mLlItem1.removeAllViews();
        mLlItem2.removeAllViews();

        int size = serviceGoods.size();

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each item gets a fifth of the screen width minus 22 dp. For a 1080 px screen at density
        // 3, (1080 - 66) / 5 = 202 px after integer division.
        params.width = (ScreenUtil.getScreenWidth(this) - MoorDensityUtil.dp2px(22)) / 5;

        // There are always five columns, and column i shows good i in the first row and good i + 5
        // in the second. With 7 goods, every first-row label and second-row labels 0 and 1 come
        // from the list, while columns 2 to 4 of the second row keep the item layout's text.
        for (int i = 0; i < 5; i++) {
            final View view1 = View.inflate(this, R.layout.item_wy_service_goods, null);
            final View view2 = View.inflate(this, R.layout.item_wy_service_goods, null);
            ImageView image1 = view1.findViewById(R.id.image1);
            TextView tv_content1 = view1.findViewById(R.id.tv_content1_2);
            ImageView image2 = view2.findViewById(R.id.image1);
            TextView tv_content2 = view2.findViewById(R.id.tv_content1_2);
            LinearLayout llLayout1 = view1.findViewById(R.id.ll_item1);
            LinearLayout llLayout2 = view2.findViewById(R.id.ll_item1);

            llLayout1.setLayoutParams(params);
            llLayout2.setLayoutParams(params);

            image1.setImageResource(iconRes[i]);
            image2.setImageResource(altIconRes[i]);

            // A good with an empty title falls back to the fixed label for its column.
            if (i < size) {
                String title = serviceGoods.get(i).getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tv_content1.setText(title);
                } else {
                    tv_content1.setText(firstRowTitles[i]);
                }
            }
            if ((i + 5) < size) {
                String title = serviceGoods.get(i + 5).getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tv_content2.setText(title);
                } else {
                    tv_content2.setText(secondRowTitles[i]);
                }
            }

            // index is captured so each listener still knows its column after the loop has ended.
            final int index = i;
            llLayout1.setOnClickListener((v) -> {
                // Listeners check indexLoaded and read serviceGoods when clicked rather than when
                // built, so they always see the latest list.
                if (!indexLoaded) {
                    return;
                }
                int size1 = serviceGoods.size();
                // Column 0 opens the first good's external URL as a web page, and columns 1 and 2
                // open fixed screens. Column 3 needs at least four goods and a non-empty URL on
                // good 3, and column 4 opens the maintenance list.
                if (index == 0) {
                    if (size1 > 0) {
                        Intent intent3 = new Intent(this, ActionActivity.class);
                        intent3.putExtra("top_title", "替替商城");
                        intent3.putExtra("isUrl", true);
                        intent3.putExtra("urls", serviceGoods.get(0).getExtUrl());
                        startActivity(intent3);
                    }
                } else if (index == 1) {
                    Intent intent0 = new Intent(this, CarefreeCheerOrderActivity.class);
                    startActivity(intent0);
                } else if (index == 2) {
                    Intent intent_2 = new Intent(this, ServiceListActivity.class);
                    intent_2.putExtra("type", "2");
                    intent_2.putExtra("title", "洗车");
                    startActivity(intent_2);
                } else if (index == 3) {
                    // 保险保障
                    if (size1 > 3) {
                        if (TTUtil.isNotEmpty(serviceGoods.get(3).getExtUrl())) {
                            Intent intent4 = new Intent(this, ActionActivity.class);
                            intent4.putExtra("isUrl", true);
                            intent4.putExtra("isHide", true);
                            intent4.putExtra("urls", serviceGoods.get(3).getExtUrl());
                            // The id extra is a query fragment built from the good's bandParentId
                            // and id, both formatted with %d; for 12 and 34 it reads
                            // &serviceGoodsId=12&serviceGoodsIds=34.
                            intent4.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d",
                                    serviceGoods.get(3).getBandParentId(), serviceGoods.get(3).getId()));
                            startActivity(intent4);
                        }
                    }
                } else {
                    Intent intent = new Intent(this, ServiceListActivity.class);
                    intent.putExtra("type", "4");
                    intent.putExtra("title", "保养");
                    startActivity(intent);
                }
            });

            llLayout2.setOnClickListener((v) -> {
                if (!indexLoaded) {
                    return;
                }
                int size1 = serviceGoods.size();
                // In the second row, column 0 opens the repair list, and columns 1 and 2 need more
                // than six goods, with column 1 passing good 6's subscribe type, parent id and
                // title. Columns 3 and 4 need goods 8 and 9 with a non-empty URL and build the
                // same id fragment as column 3 of the first row.
                if (index == 0) {
                    Intent intent_ = new Intent(this, ServiceListActivity.class);
                    intent_.putExtra("type", "3");
                    intent_.putExtra("title", "维修");
                    startActivity(intent_);
                } else if (index == 1) {
                    if (size1 > 6) {
                        Intent intent1 = new Intent(this, ServiceOrderActivity.class);
                        intent1.putExtra("subscribe_Type", serviceGoods.get(6).getSubscribeType());
                        intent1.putExtra("service_goods_id", serviceGoods.get(6).getBandParentId());
                        intent1.putExtra("service_title", serviceGoods.get(6).getTitle());
                        startActivity(intent1);
                    }
                } else if (index == 2) {  // 轮胎保障
                    if (size1 > 6) {
                        Intent intent5 = new Intent(this, TyreSafeguardActivity.class);
                        startActivity(intent5);
                    }
                } else if (index == 3) {  // 损失包赔
                    if (size1 > 8) {
                        if (TTUtil.isNotEmpty(serviceGoods.get(8).getExtUrl())) {
                            Intent intent6 = new Intent(this, ActionActivity.class);
                            intent6.putExtra("isUrl", true);
                            intent6.putExtra("isHide", true);
                            intent6.putExtra("urls", serviceGoods.get(8).getExtUrl());
                            intent6.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d",
                                    serviceGoods.get(8).getBandParentId(), serviceGoods.get(8).getId()));
                            startActivity(intent6);
                        }
                    }
                } else {  // 全天候服务
                    if (size1 > 9) {
                        if (TTUtil.isNotEmpty(serviceGoods.get(9).getExtUrl())) {
                            Intent intent7 = new Intent(this, ActionActivity.class);
                            intent7.putExtra("isUrl", true);
                            intent7.putExtra("isHide", true);
                            intent7.putExtra("urls", serviceGoods.get(9).getExtUrl());
                            intent7.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d",
                                    serviceGoods.get(9).getBandParentId(), serviceGoods.get(9).getId()));
                            startActivity(intent7);
                        }
                    }
                }
            });

            // Views are added in column order, so column i lines up with iconRes[i] and
            // altIconRes[i].
            mLlItem1.addView(view1);
            mLlItem2.addView(view2);

        }
    }

    public final void initViewPager() {
        // New fragments are created on each call, and the lists are cleared first so the adapter
        // gets exactly two pages.
        carefreeFragment = VipCarefreeFragment.newInstance("产品权益");
        feeFragment = VipWyFeeFragment.newInstance("无忧币");

        if (fragments.size() > 0) {
            fragments.clear();
        }
        pagerTitles.clear();
        pagerTitles.add(getResources().getString(R.string.vip_wy_tab_product_benefits));
        pagerTitles.add(getResources().getString(R.string.wy_coin));
        fragments.add(carefreeFragment);
        fragments.add(feeFragment);
        // The adapter receives tabTitles and pagerTitles as well as the fragments, and
        // setupWithViewPager then recreates the tabs from it.
        pagerAdapter = new VipStatusPagerAdapter(getSupportFragmentManager(), tabTitles, pagerTitles, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);// 这里设置加载几页放到缓存中
    }

    public final void initTabTitles() {
        // Appends without clearing, so a second call would duplicate the titles that createTabView
        // reads by position.
        tabTitles.add(getResources().getString(R.string.vip_wy_tab_product_benefits));
        tabTitles.add(getResources().getString(R.string.wy_coin));
        for (String title : tabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
    }

    public final void initTabCustomViews() {
        // Runs after setupWithViewPager, so the custom views land on the tabs that remain;
        // createTabView shows the warn icon only on position 0.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // The tab selected at this point is made bold right away, since the listener only fires on
        // later changes. getSelectedTabPosition returns -1 when no tab is selected, and
        // requireNonNull would then throw.
        updateTabTextStyle(Objects.requireNonNull(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition())), true);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marquee scrolling stops while the screen is hidden, and onResume restarts it whatever
        // layout is shown.
        if (mTvMarquee != null && mTvMarquee.isScrolling()) {
            mTvMarquee.setScroll(false);
        }
        // Paused here and resumed in onResume.
        if (animatorSet != null && animatorSet.isStarted()) {
            animatorSet.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after an earlier index request has finished, so the first resume after
        // creation does not send a second request; the flag is cleared before the new request
        // starts.
        if (needRefresh) {
            needRefresh = false;
            if (isLogin()) {
                int vipStatus = (int) SpManager.getInstance(this).get("USER_VIP", 0);
                if (vipStatus == 7) {
                    loadCarefreeIndex("CAREFREE_ENTERPRISE", false);
                }else {
                    loadCarefreeIndex("CAREFREE_PERSON", false);
                }
            } else {
                loadCarefreeIndex("CAREFREE_PERSON", false);
            }
            // The bill is requested only for logged-in users, and never while an earlier bill
            // request is still pending.
            if (!billRequested && isLogin()){
                billRequested = true;
                loadSynthesizeBill();
            }
        }
        // Scrolling restarts on every resume, including layouts 1 and 3, which stopped it.
        if (mTvMarquee != null && !mTvMarquee.isScrolling()) {
            mTvMarquee.setScroll(true);
        }
        if (animatorSet != null && animatorSet.isPaused()) {
            animatorSet.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling ends the endlessly repeating animators when the screen is destroyed.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Colors only the nth occurrence of substr, counted from 1, with color. Matching is
     * case-sensitive, and matches may overlap because the scan moves one character at a time.
     * Empty text returns "". An nth of 0, or one above the match count, colors nothing. For
     * "a•b•c" with "•" and 2, the span covers index 3 up to 4, which is the second bullet.
     */
    public static CharSequence highlightNthMatch(String text, String substr, int nth, @ColorInt int color) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // An empty substr is contained in any text and matches at every index, so an nth of n
        // places a zero-length span at n - 1. A null substr throws here.
        if (text.contains(substr)) {
            int index = 0;
            for (int i = 0; i < text.length(); i++) {
                //regionMatches的第二个参数是本字符串里的索引，第五个参数是截取的字串长度
                if (text.regionMatches(false, i, substr, 0, substr.length())) {
                    index++;
                    //i是当前位置，substr.length()是长度
                    if (nth == index) {
                        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(color);
                        // The scan goes on after the nth match, but no other match gets a span.
                        builder.setSpan(foregroundColor, i, i + substr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }
        return builder;
    }

    public final void startBreathAnimation(final TextView tv) {
        // Both axes scale from 0.96 to 1.04 through five keyframes and repeat without end.
        ObjectAnimator oAnimatorX = ObjectAnimator.ofFloat(tv, "scaleX", 0.96f, 0.98f, 1f, 1.02f, 1.04f);
        ObjectAnimator oAnimatorY = ObjectAnimator.ofFloat(tv, "scaleY", 0.96f, 0.98f, 1f, 1.02f, 1.04f);
        oAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
        oAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        // Only the first call builds and starts the set; later calls leave the running set as it
        // is.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(oAnimatorX, oAnimatorY);
            // A duration of 1000 ms on the set applies to each child, so one scale pass takes a
            // second before it starts over.
            animatorSet.setDuration(1000);
            //速率渐变器（呼吸的轻微变化有感触）
            animatorSet.setInterpolator(new BraetheInterpolator());
            animatorSet.start();
        }
    }

    public final View createTabView(final int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_wy_status_tab, null);
        TextView textView = v.findViewById(R.id.tab_item_text);
        ImageView iv = v.findViewById(R.id.iv);
        textView.setText(tabTitles.get(position));
        // Only the first tab shows the warn icon; setupTabWarnIcon later sets its image and click
        // target.
        iv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        return v;
    }

    public final void updateTabTextStyle(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView textView = customView.findViewById(R.id.tab_item_text);
            // The text is rewritten from the tab's own title each time, so the custom view follows
            // the titles that setupWithViewPager gave the tabs.
            textView.setText(tab.getText());
            if (selected) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Does nothing when the tab has no custom view. old picks the personal image and page,
     * otherwise the company ones are used, and each call replaces the icon's previous click
     * listener.
     */
    public final void setupTabWarnIcon(TabLayout.Tab tab, boolean old) {
        View customView = tab.getCustomView();
        if (customView != null) {
            ImageView iv = customView.findViewById(R.id.iv);
            if (old) {
                iv.setImageResource(R.mipmap.ic_tab_warn_personal);
            } else {
                iv.setImageResource(R.mipmap.ic_tab_warn_company);
            }
            iv.setOnClickListener(v -> {
                Intent intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                if (old) {
                    // The page address is h5BaseUrl plus a fixed path, and only its last segment
                    // differs between the two editions.
                    intent.putExtra("urls", ApiConfig.h5BaseUrl + "worryFreeOwner/refueling-operation-grb");
                } else {
                    intent.putExtra("urls", ApiConfig.h5BaseUrl + "worryFreeOwner/refueling-operation-qyb");
                }
                startActivity(intent);
            });
        }
    }

    public final void showCapitalDialog(String money, final int type) {
        // The only caller is loadSynthesizeBill, and it always passes type 1.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View view = View.inflate(this, R.layout.dialog_wy_capital, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // The window is read after show and sized to full width and four fifths of the screen
        // height, pinned to the bottom with the sheet animation; for a 2400 px screen that is 1920
        // px.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtil.getScreenHeight(this) * 4 / 5;
        dialog.getWindow().setAttributes(lp);

        TextView tvMoney = view.findViewById(R.id.tv_money);
        TextView tvTitle = view.findViewById(R.id.tv_title_5);
        TextView tvContent1 = view.findViewById(R.id.tv_content1);
        TextView tvContent2 = view.findViewById(R.id.tv_content2);
        TextView tvContent3 = view.findViewById(R.id.tv_content3);
        TextView tvContent4 = view.findViewById(R.id.tv_content4);
        TextView tvFoot = view.findViewById(R.id.tv_foot);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        ImageView ivClose = view.findViewById(R.id.iv_close_3);

        // The price is formatted by TTUtil.formatPrice and prefixed with ¥. The span on range 0 to
        // 1 sets only that sign to 16, and the true flag means the size is in dip.
        String m = String.format("¥%s", TTUtil.formatPrice(money));
        SpannableStringBuilder builder2 = new SpannableStringBuilder(m);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        builder2.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvMoney.setText(builder2);

        // For any type other than 1, the layout's own texts stay in place.
        if (type == 1) {
            tvTitle.setText(getResources().getString(R.string.bill_dialog_title));
            tvContent1.setText(getResources().getString(R.string.bill_dialog_content_1));
            tvContent2.setText(getResources().getString(R.string.bill_dialog_content_2));
            tvContent3.setText(getResources().getString(R.string.bill_dialog_content_3));
            tvContent4.setText(getResources().getString(R.string.bill_dialog_content_4));
            tvSure.setText(getResources().getString(R.string.bill_dialog_pay_now));
            // The footer marks its second bullet in white through highlightNthMatch.
            tvFoot.setText(highlightNthMatch(getResources().getString(R.string.bill_dialog_footer), "•", 2, Color.WHITE));
        }

        ivClose.setOnClickListener((v -> {
            dialog.dismiss();
        }));
        tvSure.setOnClickListener((v -> {
            // Confirm reads the stored bill when tapped, not the price passed in. While no bill is
            // stored, it does nothing and the dialog stays open.
            if (synthesizeBill == null) {
                return;
            }
            if (type == 1) {
                // Opens the payment page with the bill's price and payment number under the
                // AppConstants keys; the dialog is closed afterwards.
                Intent intent = new Intent(this, BuyRepairActivity.class);
                intent.putExtra(AppConstants.memberPrice, synthesizeBill.getPrice());
                intent.putExtra(AppConstants.memberRepair, synthesizeBill.getPaymentNo());
                startActivity(intent);
            }
            dialog.dismiss();
        }));
    }
}
