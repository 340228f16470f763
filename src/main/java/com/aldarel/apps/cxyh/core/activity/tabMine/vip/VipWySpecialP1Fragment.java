/*
 * Shows a membership sales page. It fetches card equity data, writes four modules of equity tiles,
 * a slogan, a scrolling hint and a carousel into the views, and sends taps to rule pages, purchase
 * flows or other activities. loadCardEquity is the only data path: it fills cardEquity, bannerUrls
 * and bannerBeans, which onBindClick and the banner listener read later, so a tile tap before a
 * response arrives only starts another load. Coupon values taken from the host activity's intent
 * are passed on by openSchemePage. Two looping animators start in initEvent, and the fragment's
 * lifecycle pauses, resumes and cancels them.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.CarefreeVipSaleBean;
import com.aldarel.apps.cxyh.bean.ExistSchemeBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.TaskCenterActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.BraetheInterpolator;
import com.aldarel.apps.cxyh.wediget.MarqueeTextView;
import com.bumptech.glide.Glide;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 无忧尊享-定制
 */
public class VipWySpecialP1Fragment extends BaseFragment {

    public ImageView mIvNt;
    public MarqueeTextView mTvMarquee;
    /**
     * Target of the looping scale animation started in initEvent and also the
     * tv_calculate_immediate button handled in onClick.
     */
    public View mTvCalculateImmediate;
    /**
     * Module captions go to mTvTitle1 to mTvTitle4. The step fields hold one tile per equity list
     * entry: four tiles for module 1, three for module 2, five for module 3 and three for module
     * 4, matching the size checks in loadCardEquity and onBindClick.
     */
    public TextView mTvTitle1, mTvStep1Title1, mTvStep1Hint1;
    public TextView mTvTitle2, mTvStep1Title2, mTvStep1Hint2;
    public TextView mTvTitle3, mTvStep1Title3, mTvStep1Hint3;
    public TextView mTvTitle4, mTvStep1Title4, mTvStep1Hint4;
    public ImageView mIvStep1Pic1, mIvStep1Pic2, mIvStep1Pic3, mIvStep1Pic4;
    /**
     * Tile background views whose ids onBindClick maps to a module and list index to open that
     * tile's rule page.
     */
    public View mVBgStep1Item1, mVBgStep1Item2, mVBgStep1Item3, mVBgStep1Item4;
    /**
     * Only the first module-2 tile has a description view, filled by bindEquityItemWithDesc.
     */
    public TextView mTvStep2Title1, mTvStep2Hint1, mTvStep2Dec1;
    public ImageView mIvStep2Pic1;
    public TextView mTvStep2Title2, mTvStep2Hint2;
    public ImageView mIvStep2Pic2;
    public TextView mTvStep2Title3, mTvStep2Hint3;
    public ImageView mIvStep2Pic3;
    public View mVBgStep2Item1, mVBgStep2Item2, mVBgStep2Item3;
    public TextView mTvStep3Title1, mTvStep3Hint1;
    public ImageView mIvStep3Pic1;
    public TextView mTvStep3Title2, mTvStep3Hint2;
    public ImageView mIvStep3Pic2;
    public TextView mTvStep3Title3, mTvStep3Hint3;
    public ImageView mIvStep3Pic3;
    public TextView mTvStep3Title4, mTvStep3Hint4;
    public ImageView mIvStep3Pic4;
    public TextView mTvStep3Title5, mTvStep3Hint5;
    public ImageView mIvStep3Pic5;
    public View mVBgStep3Item1, mVBgStep3Item2, mVBgStep3Item3, mVBgStep3Item4, mVBgStep3Item5;
    public TextView mTvStep4Title1, mTvStep4Hint1;
    public ImageView mIvStep4Pic1;
    public TextView mTvStep4Title2, mTvStep4Hint2;
    public ImageView mIvStep4Pic2;
    public TextView mTvStep4Title3, mTvStep4Hint3;
    public ImageView mIvStep4Pic3;
    public View mVBgStep4Item1, mVBgStep4Item2, mVBgStep4Item3;
    /**
     * Carousel fed from bannerUrls through the adapter set in initBanner; hidden when a response
     * has no carousels.
     */
    public Banner mBanner;
    public ImageView mIvPersonalPedestal;
    public TextView mTvSlogan;
    public TextView mTvBuyVip;
    public ImageView mIvCarefree;
    public ImageView mIvBgCard;
    /**
     * Target of the translationY loop started by startFloatAnimation.
     */
    public ImageView mIvPersonalShield;

    /**
     * Shared with the banner adapter created in initBanner; loadCardEquity clears and refills this
     * same list object, so it must be changed in place and never reassigned.
     */
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * Carousel entries kept in the same order as bannerUrls, read by position in the banner click
     * listener to choose where a tap goes.
     */
    public List<CarefreeVipSaleBean.CarouselsBean> bannerBeans = new ArrayList<>();
    /**
     * Equity modules from the last response; null until a response arrives or when the response
     * has none, and while null every tile tap only triggers a reload.
     */
    public CarefreeVipSaleBean.cardEquityBean cardEquity;
    /**
     * Set by the first response or error; from then on each time the fragment becomes visible the
     * data is fetched again.
     */
    public boolean dataLoaded;
    /**
     * Read in initEvent from the host activity's intent; openSchemePage forwards both coupon
     * values only when this is non-empty.
     */
    public String couponNum;
    public double couponPrice;

    public AnimatorSet scaleAnimator; // 缩放动画
    public AnimatorSet floatAnimator; // 上下抖动动画

    /**
     * Used as the marquee's text colour in initEvent.
     */
    public int mBlue;

    /**
     * Stores type under CLAIM_TYPE in the arguments; initEvent reads it back with a default of 0.
     */
    public static VipWySpecialP1Fragment newInstance(int type) {
        VipWySpecialP1Fragment p1 = new VipWySpecialP1Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CLAIM_TYPE", type);
        p1.setArguments(bundle);
        return p1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_wy_special_p1;
    }

    /**
     * Nothing is prepared here; the data request and view setup start in initEvent.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initEvent() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            int claimType = arguments.getInt("CLAIM_TYPE", 0);
        }
        // The coupon extras come from the hosting activity's intent, not from the fragment
        // arguments; a missing couponPrice reads as 0.0 and a missing couponNum stays null, which
        // openSchemePage treats as no coupon.
        if (getActivity() != null && getActivity().getIntent() != null){
            couponNum = getActivity().getIntent().getStringExtra("couponNum");
            couponPrice = getActivity().getIntent().getDoubleExtra("couponPrice",0d);
        }
        // initBanner gives the adapter the same bannerUrls list that the response handler refills,
        // so the carousel shows whatever the latest response put there once setDatas is called.
        loadCardEquity();
        initBanner();
        // getDimension returns a pixel value, and that value is passed to
        // MarqueeTextView.setTextSize as it is.
        mTvMarquee.setTextSize(getResources().getDimension(R.dimen.dimen_0328));
        mTvMarquee.setTextColor(mBlue);
        mTvMarquee.setTextSpeed(1.5f);

        // 播放动画
        startScaleAnimation(mTvCalculateImmediate);
        // Both animators loop without end; onPause, onResume and onDestroy control them
        // afterwards, and a second call to either start method leaves an existing set untouched.
        startFloatAnimation(mIvPersonalShield);
    }

    /**
     * Opens the rule page for the tapped equity tile: the view id picks a module and an index into
     * its equity list, and that entry's extUrl goes to openRuleActivity. Taps within the click
     * interval are dropped.
     */
    public void onBindClick(View rootView) {
        if (!Util.checkClickInterval()) {
            return;
        }
        //掉接口，加载页面
        if (cardEquity == null) {
            // Without loaded data the tap only refetches; the user has to tap again after a
            // response has set cardEquity.
            loadCardEquity();
            return;
        }
        // Each case needs the list to be longer than the index it reads. For example,
        // v_bg_step_3_item_5 reads index 4 and runs only when module 3 has at least five entries;
        // a shorter or missing list makes the tap do nothing.
        switch (rootView.getId()) {
            case R.id.v_bg_step_1_item_1:
                if (cardEquity.getModule_1() != null && cardEquity.getModule_1().getEquityList() != null && cardEquity.getModule_1().getEquityList().size() > 0) {
                    openRuleActivity(cardEquity.getModule_1().getEquityList().get(0).getExtUrl());
                }
                break;
            case R.id.v_bg_step_1_item_2:
                if (cardEquity.getModule_1() != null && cardEquity.getModule_1().getEquityList() != null && cardEquity.getModule_1().getEquityList().size() > 1) {
                    openRuleActivity(cardEquity.getModule_1().getEquityList().get(1).getExtUrl());
                }
                break;
            case R.id.v_bg_step_1_item_3:
                if (cardEquity.getModule_1() != null && cardEquity.getModule_1().getEquityList() != null && cardEquity.getModule_1().getEquityList().size() > 2) {
                    openRuleActivity(cardEquity.getModule_1().getEquityList().get(2).getExtUrl());
                }
                break;
            case R.id.v_bg_step_1_item_4:
                if (cardEquity.getModule_1() != null && cardEquity.getModule_1().getEquityList() != null && cardEquity.getModule_1().getEquityList().size() > 3) {
                    openRuleActivity(cardEquity.getModule_1().getEquityList().get(3).getExtUrl());
                }
                break;
            case R.id.v_bg_step_2_item_1:
                if (cardEquity.getModule_2() != null && cardEquity.getModule_2().getEquityList() != null && cardEquity.getModule_2().getEquityList().size() > 0) {
                    openRuleActivity(cardEquity.getModule_2().getEquityList().get(0).getExtUrl());
                }
                break;
            case R.id.v_bg_step_2_item_2:
                if (cardEquity.getModule_2() != null && cardEquity.getModule_2().getEquityList() != null && cardEquity.getModule_2().getEquityList().size() > 1) {
                    openRuleActivity(cardEquity.getModule_2().getEquityList().get(1).getExtUrl());
                }
                break;
            case R.id.v_bg_step_2_item_3:
                if (cardEquity.getModule_2() != null && cardEquity.getModule_2().getEquityList() != null && cardEquity.getModule_2().getEquityList().size() > 2) {
                    openRuleActivity(cardEquity.getModule_2().getEquityList().get(2).getExtUrl());
                }
                break;
            case R.id.v_bg_step_3_item_1:
                if (cardEquity.getModule_3() != null && cardEquity.getModule_3().getEquityList() != null && cardEquity.getModule_3().getEquityList().size() > 0) {
                    openRuleActivity(cardEquity.getModule_3().getEquityList().get(0).getExtUrl());
                }
                break;
            case R.id.v_bg_step_3_item_2:
                if (cardEquity.getModule_3() != null && cardEquity.getModule_3().getEquityList() != null && cardEquity.getModule_3().getEquityList().size() > 1) {
                    openRuleActivity(cardEquity.getModule_3().getEquityList().get(1).getExtUrl());
                }
                break;
            case R.id.v_bg_step_3_item_3:
                if (cardEquity.getModule_3() != null && cardEquity.getModule_3().getEquityList() != null && cardEquity.getModule_3().getEquityList().size() > 2) {
                    openRuleActivity(cardEquity.getModule_3().getEquityList().get(2).getExtUrl());
                }
                break;
            case R.id.v_bg_step_3_item_4:
                if (cardEquity.getModule_3() != null && cardEquity.getModule_3().getEquityList() != null && cardEquity.getModule_3().getEquityList().size() > 3) {
                    openRuleActivity(cardEquity.getModule_3().getEquityList().get(3).getExtUrl());
                }
                break;
            case R.id.v_bg_step_3_item_5:
                if (cardEquity.getModule_3() != null && cardEquity.getModule_3().getEquityList() != null && cardEquity.getModule_3().getEquityList().size() > 4) {
                    openRuleActivity(cardEquity.getModule_3().getEquityList().get(4).getExtUrl());
                }
                break;
            case R.id.v_bg_step_4_item_1:
                if (cardEquity.getModule_4() != null && cardEquity.getModule_4().getEquityList() != null && cardEquity.getModule_4().getEquityList().size() > 0) {
                    openRuleActivity(cardEquity.getModule_4().getEquityList().get(0).getExtUrl());
                }
                break;
            case R.id.v_bg_step_4_item_2:
                if (cardEquity.getModule_4() != null && cardEquity.getModule_4().getEquityList() != null && cardEquity.getModule_4().getEquityList().size() > 1) {
                    openRuleActivity(cardEquity.getModule_4().getEquityList().get(1).getExtUrl());
                }
                break;
            case R.id.v_bg_step_4_item_3:
                if (cardEquity.getModule_4() != null && cardEquity.getModule_4().getEquityList() != null && cardEquity.getModule_4().getEquityList().size() > 2) {
                    openRuleActivity(cardEquity.getModule_4().getEquityList().get(2).getExtUrl());
                }
                break;
        }
    }

    /**
     * The calculate and buy actions need a logged-in user; otherwise one-key login starts with
     * "LOGIN_FROM_TO_CURRENT". The card_slogan action opens the fee page without a login check.
     */
    public void onClick(View v) {
        if (!Util.checkClickInterval()) {
            return;
        }
        // The intent variable is only built in the card_slogan case; the other cases start their
        // pages directly or start one-key login.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_calculate_immediate:
                if (isLogin())
                    startActivity(new Intent(getActivity(), VipComputeActivity.class));
                else
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                break;
            case R.id.tv_buy_vip:
                if (isLogin())
                    openSchemePage();
                else
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                break;
            case R.id.card_slogan:
                intent = new Intent(getActivity(), VipWyFeeActivity.class);
                intent.putExtra("isPersonal", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        if(floatAnimator != null){
            floatAnimator.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTvMarquee != null && mTvMarquee.isScrolling()) {
            mTvMarquee.setScroll(false);
        }

        // 暂停动画
        if (scaleAnimator != null && scaleAnimator.isStarted()) {
            scaleAnimator.pause();
        }
        if(floatAnimator != null && floatAnimator.isStarted()){
            floatAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTvMarquee != null && !mTvMarquee.isScrolling()) {
            mTvMarquee.setScroll(true);
        }

        // 恢复动画
        if (scaleAnimator != null && scaleAnimator.isPaused()) {
            scaleAnimator.resume();
        }
        if(floatAnimator != null && floatAnimator.isPaused()){
            floatAnimator.resume();
        }
    }

    /**
     * 跳转预存方案页
     */
    public final void openSchemePage() {
        // retrofitLoader is an inherited field, fetched lazily from the RetrofitLoader singleton
        // by both request methods here.
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Asks the server whether a scheme already exists and picks the next page from the answer:
        // VipPreSchemePersonalActivity if it exists, VipUpCustomActivity if not.
        retrofitLoader.existScheme(getActivity(), new RxCallBack<ExistSchemeBean>() {
            @Override
            public void onNext(ExistSchemeBean schemeBean) {
                // The callback can arrive after the host activity has finished; in that case no
                // page is started.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                Intent intent;

                if (schemeBean.isExist()) {
                    intent = new Intent(getActivity(), VipPreSchemePersonalActivity.class);
                } else {
                    intent = new Intent(getActivity(), VipUpCustomActivity.class);
                }
                // Both coupon extras travel together and only when couponNum is non-empty. For
                // example, couponNum null with couponPrice 20.0 sends neither, and the next page
                // gets only status false.
                if (!TextUtils.isEmpty(couponNum)){
                    intent.putExtra("couponNum",couponNum);
                    intent.putExtra("couponPrice",couponPrice);
                }
                intent.putExtra("status", false);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && dataLoaded) {
            loadCardEquity();
        }
    }

    /**
     * 加载数据
     */
    public final void loadCardEquity() {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Requests the sale data for the CAREFREE_PERSON key; onNext then writes the slogan,
        // marquee, four equity modules and carousel into the page in that order.
        retrofitLoader.getCarefreeVipSale(getActivity(), "CAREFREE_PERSON", new RxCallBack<CarefreeVipSaleBean>() {
            @Override
            public void onNext(CarefreeVipSaleBean o) {
                // When the activity is gone the response is dropped without setting dataLoaded.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // dataLoaded is set before the null check, so even a null response enables reloads
                // when the fragment becomes visible.
                dataLoaded = true;
                if (null == o) {
                    return;
                }
                // cardEquity is replaced on every response, even with null, and null sends later
                // tile taps back to loadCardEquity.
                cardEquity = o.getCardEquity();
                // An empty slogan keeps whatever text the view already shows.
                if (!TextUtils.isEmpty(o.getCarefreeIndexCard().getVipMemberCardSlogan())) {
                    mTvSlogan.setText(o.getCarefreeIndexCard().getVipMemberCardSlogan());
                }
                // The buy button text is a fixed string that does not depend on the response.
                mTvBuyVip.setText("立即预存 享15项权益");
                //滚动条内容获取
                if (!TextUtils.isEmpty(o.getRollHint())) {
                    // A blank roll hint falls back to the vip_wy_marquee_default string resource.
                    mTvMarquee.setText(o.getRollHint());
                } else {
                    mTvMarquee.setText(getResources().getString(R.string.vip_wy_marquee_default));
                }

                // Scrolling is started here as well as in onResume, so the marquee moves once its
                // text has arrived even if onResume ran earlier.
                if (mTvMarquee != null && !mTvMarquee.isScrolling()) {
                    mTvMarquee.setScroll(true);
                }

                //t1
                if (o.getCardEquity() != null && o.getCardEquity().getModule_1() != null) {
                    // A blank caption leaves the module title unchanged.
                    if (!TextUtils.isEmpty(o.getCardEquity().getModule_1().getCaption())) {
                        mTvTitle1.setText(o.getCardEquity().getModule_1().getCaption());
                    }
                    if (o.getCardEquity().getModule_1().getEquityList() != null) {
                        int size = o.getCardEquity().getModule_1().getEquityList().size();
                        if (size > 0) {
                            bindEquityItem(o.getCardEquity().getModule_1().getEquityList().get(0).getIntro(),
                                    o.getCardEquity().getModule_1().getEquityList().get(0).getTitle(),
                                    o.getCardEquity().getModule_1().getEquityList().get(0).getPicture(),
                                    mTvStep1Hint1, mTvStep1Title1, mIvStep1Pic1);
                        }
                        if (size > 1) {
                            bindEquityItem(o.getCardEquity().getModule_1().getEquityList().get(1).getIntro(),
                                    o.getCardEquity().getModule_1().getEquityList().get(1).getTitle(),
                                    o.getCardEquity().getModule_1().getEquityList().get(1).getPicture(),
                                    mTvStep1Hint2, mTvStep1Title2, mIvStep1Pic2);
                        }
                        if (size > 2) {
                            bindEquityItem(o.getCardEquity().getModule_1().getEquityList().get(2).getIntro(),
                                    o.getCardEquity().getModule_1().getEquityList().get(2).getTitle(),
                                    o.getCardEquity().getModule_1().getEquityList().get(2).getPicture(),
                                    mTvStep1Hint3, mTvStep1Title3, mIvStep1Pic3);
                        }
                        if (size > 3) {
                            bindEquityItem(o.getCardEquity().getModule_1().getEquityList().get(3).getIntro(),
                                    o.getCardEquity().getModule_1().getEquityList().get(3).getTitle(),
                                    o.getCardEquity().getModule_1().getEquityList().get(3).getPicture(),
                                    mTvStep1Hint4, mTvStep1Title4, mIvStep1Pic4);
                        }
                    }

                }
                //t2
                if (o.getCardEquity() != null && o.getCardEquity().getModule_2() != null) {
                    if (!TextUtils.isEmpty(o.getCardEquity().getModule_2().getCaption())) {
                        mTvTitle2.setText(o.getCardEquity().getModule_2().getCaption());
                    }
                    if (o.getCardEquity().getModule_2().getEquityList() != null) {
                        int size = o.getCardEquity().getModule_2().getEquityList().size();
                        if (size > 0) {
                            // Only the first tile of module 2 has a description, so it goes
                            // through bindEquityItemWithDesc; its other tiles use bindEquityItem
                            // like every other module.
                            bindEquityItemWithDesc(o.getCardEquity().getModule_2().getEquityList().get(0).getIntro(),
                                    o.getCardEquity().getModule_2().getEquityList().get(0).getTitle(),
                                    o.getCardEquity().getModule_2().getEquityList().get(0).getDescription(),
                                    o.getCardEquity().getModule_2().getEquityList().get(0).getPicture(),
                                    mTvStep2Hint1, mTvStep2Title1, mTvStep2Dec1, mIvStep2Pic1);
                        }
                        if (size > 1) {
                            bindEquityItem(o.getCardEquity().getModule_2().getEquityList().get(1).getIntro(),
                                    o.getCardEquity().getModule_2().getEquityList().get(1).getTitle(),
                                    o.getCardEquity().getModule_2().getEquityList().get(1).getPicture(),
                                    mTvStep2Hint2, mTvStep2Title2, mIvStep2Pic2);
                        }
                        if (size > 2) {
                            bindEquityItem(o.getCardEquity().getModule_2().getEquityList().get(2).getIntro(),
                                    o.getCardEquity().getModule_2().getEquityList().get(2).getTitle(),
                                    o.getCardEquity().getModule_2().getEquityList().get(2).getPicture(),
                                    mTvStep2Hint3, mTvStep2Title3, mIvStep2Pic3);
                        }
                    }
                }
                //t3
                if (o.getCardEquity() != null && o.getCardEquity().getModule_3() != null) {
                    if (!TextUtils.isEmpty(o.getCardEquity().getModule_3().getCaption())) {
                        mTvTitle3.setText(o.getCardEquity().getModule_3().getCaption());
                    }
                    if (o.getCardEquity().getModule_3().getEquityList() != null) {
                        // Module 3 fills up to five tiles; entries past the last tile of any
                        // module are ignored, for example a sixth module-3 entry or a fifth
                        // module-1 entry.
                        int size = o.getCardEquity().getModule_3().getEquityList().size();
                        if (size > 0) {
                            bindEquityItem(o.getCardEquity().getModule_3().getEquityList().get(0).getIntro(),
                                    o.getCardEquity().getModule_3().getEquityList().get(0).getTitle(),
                                    o.getCardEquity().getModule_3().getEquityList().get(0).getPicture(),
                                    mTvStep3Hint1, mTvStep3Title1, mIvStep3Pic1);
                        }
                        if (size > 1) {
                            bindEquityItem(o.getCardEquity().getModule_3().getEquityList().get(1).getIntro(),
                                    o.getCardEquity().getModule_3().getEquityList().get(1).getTitle(),
                                    o.getCardEquity().getModule_3().getEquityList().get(1).getPicture(),
                                    mTvStep3Hint2, mTvStep3Title2, mIvStep3Pic2);
                        }
                        if (size > 2) {
                            bindEquityItem(o.getCardEquity().getModule_3().getEquityList().get(2).getIntro(),
                                    o.getCardEquity().getModule_3().getEquityList().get(2).getTitle(),
                                    o.getCardEquity().getModule_3().getEquityList().get(2).getPicture(),
                                    mTvStep3Hint3, mTvStep3Title3, mIvStep3Pic3);
                        }
                        if (size > 3) {
                            bindEquityItem(o.getCardEquity().getModule_3().getEquityList().get(3).getIntro(),
                                    o.getCardEquity().getModule_3().getEquityList().get(3).getTitle(),
                                    o.getCardEquity().getModule_3().getEquityList().get(3).getPicture(),
                                    mTvStep3Hint4, mTvStep3Title4, mIvStep3Pic4);
                        }
                        if (size > 4) {
                            bindEquityItem(o.getCardEquity().getModule_3().getEquityList().get(4).getIntro(),
                                    o.getCardEquity().getModule_3().getEquityList().get(4).getTitle(),
                                    o.getCardEquity().getModule_3().getEquityList().get(4).getPicture(),
                                    mTvStep3Hint5, mTvStep3Title5, mIvStep3Pic5);
                        }
                    }
                }
                //t4
                if (o.getCardEquity() != null && o.getCardEquity().getModule_4() != null) {
                    if (!TextUtils.isEmpty(o.getCardEquity().getModule_4().getCaption())) {
                        mTvTitle4.setText(o.getCardEquity().getModule_4().getCaption());
                    }
                    if (o.getCardEquity().getModule_4().getEquityList() != null) {
                        int size = o.getCardEquity().getModule_4().getEquityList().size();
                        if (size > 0) {
                            bindEquityItem(o.getCardEquity().getModule_4().getEquityList().get(0).getIntro(),
                                    o.getCardEquity().getModule_4().getEquityList().get(0).getTitle(),
                                    o.getCardEquity().getModule_4().getEquityList().get(0).getPicture(),
                                    mTvStep4Hint1, mTvStep4Title1, mIvStep4Pic1);
                        }
                        if (size > 1) {
                            bindEquityItem(o.getCardEquity().getModule_4().getEquityList().get(1).getIntro(),
                                    o.getCardEquity().getModule_4().getEquityList().get(1).getTitle(),
                                    o.getCardEquity().getModule_4().getEquityList().get(1).getPicture(),
                                    mTvStep4Hint2, mTvStep4Title2, mIvStep4Pic2);
                        }
                        if (size > 2) {
                            bindEquityItem(o.getCardEquity().getModule_4().getEquityList().get(2).getIntro(),
                                    o.getCardEquity().getModule_4().getEquityList().get(2).getTitle(),
                                    o.getCardEquity().getModule_4().getEquityList().get(2).getPicture(),
                                    mTvStep4Hint3, mTvStep4Title3, mIvStep4Pic3);
                        }
                    }
                }
                //banner
                bannerUrls.clear();
                bannerBeans.clear();
                if (o.getCarousels() != null && o.getCarousels().size() > 0) {
                    mBanner.setVisibility(View.VISIBLE);
                    bannerBeans.addAll(o.getCarousels());
                    for (CarefreeVipSaleBean.CarouselsBean bean : o.getCarousels()) {
                        bannerUrls.add(bean.getUrl());
                    }
                    if (mBanner != null) {
                        // setDatas hands the refreshed URL list to the adapter created in
                        // initBanner so the carousel redraws.
                        mBanner.setDatas(bannerUrls);
                    }
                } else {
                    // With no carousels the banner is hidden and both lists stay empty, so no
                    // stale entry can be clicked.
                    mBanner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed request still sets dataLoaded so that becoming visible again retries;
                // cardEquity and the views keep their earlier values.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dataLoaded = true;
            }
        });
    }

    /**
     * 绑定资源卡权益数据
     */
    public final void bindEquityItem(String intro, String title, String picture, TextView tvIntro, TextView tvTitle, ImageView ivPic) {
        // A blank intro or title leaves the view's current text rather than clearing it, so a
        // later response can only overwrite, never empty, a tile.
        if (!TextUtils.isEmpty(intro)) {
            tvIntro.setText(intro);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The picture is passed to GlideUtil without a check; the corner radius is 10 dp converted
        // to pixels.
        GlideUtil.loadCroppedRounded(getActivity(), picture, ivPic, MoorDensityUtil.dp2px(10.0f));
    }

    /**
     * 绑定资源卡权益数据(带描述)
     */
    public final void bindEquityItemWithDesc(String intro, String title, String desc, String picture, TextView tvIntro, TextView tvTitle, TextView tvDesc, ImageView ivPic) {
        // Follows the same rules as bindEquityItem, plus a description view that is only updated
        // when desc is non-blank.
        if (!TextUtils.isEmpty(intro)) {
            tvIntro.setText(intro);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }
        GlideUtil.loadCroppedRounded(getActivity(), picture, ivPic, MoorDensityUtil.dp2px(10.0f));
    }

    public final void openRuleActivity(String url) {
        // URLs that TTUtil.isValidUrl rejects open nothing; accepted ones open ActionActivity with
        // a fixed title, isUrl true, isHide false and the URL under urls.
        if (TTUtil.isValidUrl(url)) {
            Intent intent = new Intent(getActivity(), ActionActivity.class);
            intent.putExtra("top_title", "规则");
            intent.putExtra("isUrl", true);
            intent.putExtra("isHide", false);
            intent.putExtra("urls", url);
            startActivity(intent);
        }
    }

    public final void initBanner() {
        //设置数据
        mBanner.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each page's image is loaded by Glide, scoped to that page's item view.
                Glide.with(holder.itemView).load(data).into(holder.imageView);
            }
        }).setOnBannerListener((data, position) -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            //点击事件
            int appPageFlag = bannerBeans.get(position).getAppPageFlag();
            String top_title = "";
            // Each listed appPageFlag value opens one fixed activity; a value with no case does
            // nothing.
            switch (appPageFlag) {
                case 9:
                    startActivity(new Intent(getActivity(), ActionDragonActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), ActionMonthActivity.class));
                    break;
                case 7:
                    startActivity(new Intent(getActivity(), ActionCastrolActivity.class));
                    break;
                case 6:
                    startActivity(new Intent(getActivity(), ActionMonthNewActivity.class));
                    break;
                case 3:
                    Intent intent = new Intent(getActivity(), ServiceListActivity.class);
                    // This page is opened with type "2" and a fixed title.
                    intent.putExtra("type",  "2");
                    intent.putExtra("title", "洗车");
                    startActivity(intent);
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), CarefreeCheerOrderActivity.class));
                    break;
                case 8:
                    startActivity(new Intent(getActivity(), VipTramNewActivity.class));
                    break;
                case 10:
                    startActivity(new Intent(getActivity(), ActionXsActivity.class));
                    break;
                case 4:
                    // Flags 4 and 0 open only a non-empty link that passes TTUtil.isValidUrl; flag
                    // 4 uses TaskCenterActivity with an empty title and the link under urls.
                    if (!TextUtils.isEmpty(bannerBeans.get(position).getLink()) && TTUtil.isValidUrl(bannerBeans.get(position).getLink())) {
                        Intent intent1 = new Intent(getActivity(), TaskCenterActivity.class);
                        intent1.putExtra("top_title", "");
                        intent1.putExtra("isHide", false);
                        intent1.putExtra("urls", bannerBeans.get(position).getLink());
                        startActivity(intent1);
                    }
                    break;
                case 0:
                    if (!TextUtils.isEmpty(bannerBeans.get(position).getLink()) && TTUtil.isValidUrl(bannerBeans.get(position).getLink())) {
                        Intent intent3 = new Intent(getActivity(), ActionActivity.class);
                        // The title becomes a fixed store title when the link contains the given
                        // host text; otherwise it stays the empty top_title.
                        top_title = bannerBeans.get(position).getLink().contains("shop.example") ? "示例商店" : top_title;
                        intent3.putExtra("top_title", top_title);
                        intent3.putExtra("isUrl", true);
                        intent3.putExtra("isHide", false);
                        intent3.putExtra("urls", bannerBeans.get(position).getLink());
                        startActivity(intent3);
                    }
                    break;
            }

        }).setIndicator(new RectangleIndicator(getActivity()));

    }

    public final void startScaleAnimation(View target) {
        // Keyframes run from 0.98 to 1.04 of normal size on both axes; each cycle lasts the 1500
        // ms set on the AnimatorSet below and repeats without end.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.98f, 1f, 1.02f, 1.04f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.98f, 1f, 1.02f, 1.04f);

        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        // The set is built only once; on later calls the fresh ObjectAnimators are thrown away, so
        // repeated calls do not stack animations on the view.
        if (scaleAnimator == null) {
            scaleAnimator = new AnimatorSet();
            scaleAnimator.playTogether(scaleX, scaleY);
            scaleAnimator.setDuration(1500);
            scaleAnimator.setInterpolator(new BraetheInterpolator());
            scaleAnimator.start();
        }
    }

    public final void startFloatAnimation(ImageView target){
        // Moves the view through translationY 0, 5, 0 and -6 pixels in a 2400 ms cycle that
        // repeats without end.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "translationY", 0, 5f, 0f, -6f);

        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        // As with the scale set, only the first call creates and starts floatAnimator; onPause,
        // onResume and onDestroy then control it.
        if (floatAnimator == null) {
            floatAnimator = new AnimatorSet();
            floatAnimator.play(scaleY);
            floatAnimator.setDuration(2400);
            floatAnimator.setInterpolator(new BraetheInterpolator());
            floatAnimator.start();
        }
    }
}
