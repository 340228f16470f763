/*
 * Shows a membership sale page that is built from one server response and refreshed when it
 * becomes visible again. On start it requests sale data under a fixed key and fills four equity
 * sections of up to four, three, five and three items. It also sets a slogan, a scrolling hint
 * line and an image carousel, and starts two looping animations. Each successful load refills the
 * shared lists carousels and bannerUrls together, and the banner adapter and click listener read
 * them by the same position. The stored cardEquity serves entry taps, which trigger a reload while
 * it is still null. The buy buttons check login, ask the server whether a scheme exists, and
 * forward any coupon extras taken from the host activity's intent.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

public class VipWySpecialC1Fragment extends BaseFragment {

    public TextView mTvBuyVip;
    public TextView mTvSlogan;
    public Banner mBanner;
    /**
     * Image URLs of the carousels, in the same order as carousels. This same list instance is
     * handed to the banner adapter and to setDatas, so it is cleared and refilled in place on each
     * load.
     */
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * Carousel beans from the last successful load. The banner click listener indexes this list
     * with the banner position, so it must stay the same length and order as bannerUrls.
     */
    public List<CarefreeVipSaleBean.CarouselsBean> carousels = new ArrayList<>();

    public TextView mTvTitle1;
    public TextView mTvTitle2;
    public TextView mTvTitle3;
    public TextView mTvTitle4;

    public View mVBgStep1Item1;
    public View mVBgStep1Item2;
    public View mVBgStep1Item3;
    public View mVBgStep1Item4;
    public ImageView mIvStep1Pic1;
    public ImageView mIvStep1Pic2;
    public ImageView mIvStep1Pic3;
    public ImageView mIvStep1Pic4;
    public TextView mTvStep1Hint1;
    public TextView mTvStep1Hint2;
    public TextView mTvStep1Hint3;
    public TextView mTvStep1Hint4;
    public TextView mTvStep1Title1;
    public TextView mTvStep1Title2;
    public TextView mTvStep1Title3;
    public TextView mTvStep1Title4;

    public View mVBgStep2Item1;
    public View mVBgStep2Item2;
    public View mVBgStep2Item3;
    public ImageView mIvStep2Pic1;
    public ImageView mIvStep2Pic2;
    public ImageView mIvStep2Pic3;
    public TextView mTvStep2Dec1;
    public TextView mTvStep2Hint1;
    public TextView mTvStep2Hint2;
    public TextView mTvStep2Hint3;
    public TextView mTvStep2Title1;
    public TextView mTvStep2Title2;
    public TextView mTvStep2Title3;

    public View mVBgStep3Item1;
    public View mVBgStep3Item2;
    public View mVBgStep3Item3;
    public View mVBgStep3Item4;
    public View mVBgStep3Item5;
    public ImageView mIvStep3Pic1;
    public ImageView mIvStep3Pic2;
    public ImageView mIvStep3Pic3;
    public ImageView mIvStep3Pic4;
    public ImageView mIvStep3Pic5;
    public TextView mTvStep3Hint1;
    public TextView mTvStep3Hint2;
    public TextView mTvStep3Hint3;
    public TextView mTvStep3Hint4;
    public TextView mTvStep3Hint5;
    public TextView mTvStep3Title1;
    public TextView mTvStep3Title2;
    public TextView mTvStep3Title3;
    public TextView mTvStep3Title4;
    public TextView mTvStep3Title5;

    public View mVBgStep4Item1;
    public View mVBgStep4Item2;
    public View mVBgStep4Item3;
    public ImageView mIvStep4Pic1;
    public ImageView mIvStep4Pic2;
    public ImageView mIvStep4Pic3;
    public TextView mTvStep4Hint1;
    public TextView mTvStep4Hint2;
    public TextView mTvStep4Hint3;
    public TextView mTvStep4Title1;
    public TextView mTvStep4Title2;
    public TextView mTvStep4Title3;

    public MarqueeTextView mTvMarquee;

    /**
     * Becomes true after the first response from loadCardEquity, whether it succeeded or failed.
     * Until then setUserVisibleHint sends no request, so the initial load from initEvent is not
     * duplicated.
     */
    public boolean loaded;
    public ImageView mIvBgCard;
    /**
     * Equity modules from the last successful load, and null before one arrives. While it is null,
     * onBindClick starts a new load instead of opening any link.
     */
    public CarefreeVipSaleBean.cardEquityBean cardEquity;

    public ImageView mIvCarefree;
    public ImageView mIvCompanyPedestal;
    public ImageView mIvCompanyShield;
    public View mTvCalculateImmediate;
    /**
     * Color applied to the marquee text in initEvent.
     */
    public int mGray;
    /**
     * Pulsing scale animation of the calculate button. It is built once in startScaleAnimation,
     * then paused, resumed and cancelled by the lifecycle callbacks.
     */
    public AnimatorSet scaleAnimator;
    /**
     * Coupon number and price read from the host activity's intent in initEvent. checkExistScheme
     * forwards them only when couponNum is non-empty; the price defaults to 0 when the extra is
     * absent.
     */
    public String couponNum;
    public double couponPrice;

    /**
     * Creates the fragment with the given type stored in its arguments under the key CLAIM_TYPE,
     * read back in initEvent with 0 as the default.
     */
    public static VipWySpecialC1Fragment newInstance(int type) {
        VipWySpecialC1Fragment fragment = new VipWySpecialC1Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CLAIM_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Setup entry point. It reads the coupon extras, then sends the sale request, then attaches
     * the banner adapter, then styles and speeds the marquee, then starts the button pulse and the
     * shield float. The coupon fields are filled here before any buy tap can reach
     * checkExistScheme.
     */
    @Override
    public void initEvent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("CLAIM_TYPE", 0);
        }
        // Both the activity and its intent are checked because the fragment may not be attached.
        // Without an intent the coupon fields stay null and 0 and nothing is forwarded.
        if (getActivity() != null && getActivity().getIntent() != null) {
            couponNum = getActivity().getIntent().getStringExtra("couponNum");
            couponPrice = getActivity().getIntent().getDoubleExtra("couponPrice", 0);
        }
        loadCardEquity();
        initBanner();
        // getDimension returns the resource size converted to pixels for the current display, and
        // that value is passed straight to the marquee.
        mTvMarquee.setTextSize(getResources().getDimension(R.dimen.tv_size_12));
        mTvMarquee.setTextColor(mGray);
        mTvMarquee.setTextSpeed(1.5f);
        // Each start method builds its animator set only when the field is still null, so calling
        // initEvent again does not stack animations on the views.
        startScaleAnimation(mTvCalculateImmediate);
        startFloatAnimation(mIvCompanyShield);
    }

    /**
     * Reached from the buy and calculate buttons once the user is logged in. It asks the server
     * whether a scheme already exists and opens the company pre-scheme screen if the response
     * reports an existing enterprise. Otherwise it opens the custom screen. Either screen gets
     * status=true and, when present, the coupon extras. A failed request is handled by an empty
     * onError, so the tap then has no visible effect.
     */
    public final void checkExistScheme() {
        // The loader is obtained lazily and kept in the inherited field, so later calls reuse the
        // same instance.
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.existScheme(getActivity(), new RxCallBack<ExistSchemeBean>() {
            @Override
            public void onNext(ExistSchemeBean data) {
                // The response can arrive after the fragment has left its activity or while that
                // activity is finishing; no screen is started in either case.
                if (getActivity() == null)
                    return;
                if (getActivity().isFinishing())
                    return;
                Intent intent;
                if (data.isExistEnterprise()) {
                    intent = new Intent(getActivity(), VipPreSchemeCompanyActivity.class);
                } else {
                    intent = new Intent(getActivity(), VipUpCustomActivity.class);
                }
                // Both coupon extras are added together only when couponNum has text, so a price
                // on its own is never forwarded.
                if (!TextUtils.isEmpty(couponNum)) {
                    intent.putExtra("couponNum", couponNum);
                    intent.putExtra("couponPrice", couponPrice);
                }
                intent.putExtra("status", true);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Fetches sale data under the fixed key CAREFREE_ENTERPRISE and copies it into the page. It is
     * called from initEvent, from setUserVisibleHint on later visits, and from onBindClick while
     * cardEquity is null. Fields the server leaves empty keep whatever text the view already
     * showed, from the layout or from an earlier load.
     */
    public final void loadCardEquity() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getCarefreeVipSale(getActivity(), "CAREFREE_ENTERPRISE", new RxCallBack<CarefreeVipSaleBean>() {
            @Override
            public void onNext(CarefreeVipSaleBean data) {
                if (getActivity() == null)
                    return;
                if (getActivity().isFinishing())
                    return;

                // loaded is set before the null check, so even an empty body counts as a finished
                // first load and later visits will request again.
                loaded = true;
                if (data == null)
                    return;

                // Stored before any view binding, so onBindClick can use the modules even if a
                // later step here stops early.
                cardEquity = data.getCardEquity();

                // The slogan is replaced only when the server sends text; otherwise the view keeps
                // its current text.
                if (!TextUtils.isEmpty(data.getCarefreeIndexCard().getVipMemberCardSlogan())) {
                    mTvSlogan.setText(data.getCarefreeIndexCard().getVipMemberCardSlogan());
                }
                mTvBuyVip.setText("立即预存 享15项权益");

                // 滚动消息
                if (!TextUtils.isEmpty(data.getRollHint())) {
                    // When the server sends no hint, the marquee falls back to a string resource,
                    // so it never shows an empty line after a load.
                    mTvMarquee.setText(data.getRollHint());
                } else {
                    mTvMarquee.setText(getResources().getString(R.string.vip_cheer_hint));
                }
                if (mTvMarquee != null) {
                    // Scrolling is switched on only when it is not already running, so a repeated
                    // load does not call setScroll(true) again.
                    if (!mTvMarquee.isScrolling()) {
                        mTvMarquee.setScroll(true);
                    }
                }

                // Module 1 fills four slots in list order: item 0 to slot 1 through item 3 to slot
                // 4. Items past index 3 are not shown. For a list of size 2, slots 1 and 2 are
                // bound, while slots 3 and 4 keep their earlier content.
                if (data.getCardEquity() != null) {
                    if (data.getCardEquity().getModule_1() != null) {
                        if (!TextUtils.isEmpty(data.getCardEquity().getModule_1().getCaption())) {
                            mTvTitle1.setText(data.getCardEquity().getModule_1().getCaption());
                        }
                        if (data.getCardEquity().getModule_1().getEquityList() != null) {
                            int size = data.getCardEquity().getModule_1().getEquityList().size();
                            // Each size check guards the get call that follows, so a short list
                            // never reads past its end.
                            if (size > 0) {
                                bindEquityItem(data.getCardEquity().getModule_1().getEquityList().get(0).getIntro()
                                        , data.getCardEquity().getModule_1().getEquityList().get(0).getTitle()
                                        , data.getCardEquity().getModule_1().getEquityList().get(0).getPicture(), mTvStep1Hint1, mTvStep1Title1, mIvStep1Pic1);
                            }
                            if (size > 1) {
                                bindEquityItem(data.getCardEquity().getModule_1().getEquityList().get(1).getIntro()
                                        , data.getCardEquity().getModule_1().getEquityList().get(1).getTitle()
                                        , data.getCardEquity().getModule_1().getEquityList().get(1).getPicture(), mTvStep1Hint2, mTvStep1Title2, mIvStep1Pic2);
                            }
                            if (size > 2) {
                                bindEquityItem(data.getCardEquity().getModule_1().getEquityList().get(2).getIntro()
                                        , data.getCardEquity().getModule_1().getEquityList().get(2).getTitle()
                                        , data.getCardEquity().getModule_1().getEquityList().get(2).getPicture(), mTvStep1Hint3, mTvStep1Title3, mIvStep1Pic3);
                            }
                            if (size > 3) {
                                bindEquityItem(data.getCardEquity().getModule_1().getEquityList().get(3).getIntro()
                                        , data.getCardEquity().getModule_1().getEquityList().get(3).getTitle()
                                        , data.getCardEquity().getModule_1().getEquityList().get(3).getPicture(), mTvStep1Hint4, mTvStep1Title4, mIvStep1Pic4);
                            }
                        }
                    }
                }

                // Module 2 has three slots. Only its first item also carries a description, shown
                // in mTvStep2Dec1.
                if (data.getCardEquity() != null) {
                    if (data.getCardEquity().getModule_2() != null) {
                        if (!TextUtils.isEmpty(data.getCardEquity().getModule_2().getCaption())) {
                            mTvTitle2.setText(data.getCardEquity().getModule_2().getCaption());
                        }
                        if (data.getCardEquity().getModule_2().getEquityList() != null) {
                            int size = data.getCardEquity().getModule_2().getEquityList().size();
                            if (size > 0) {
                                // The description variant is used only for index 0, so
                                // descriptions on items 1 and 2 are not displayed.
                                bindEquityItemWithDesc(data.getCardEquity().getModule_2().getEquityList().get(0).getIntro()
                                        , data.getCardEquity().getModule_2().getEquityList().get(0).getTitle()
                                        , data.getCardEquity().getModule_2().getEquityList().get(0).getDescription()
                                        , data.getCardEquity().getModule_2().getEquityList().get(0).getPicture()
                                        , mTvStep2Hint1, mTvStep2Title1, mTvStep2Dec1, mIvStep2Pic1);
                            }
                            if (size > 1) {
                                bindEquityItem(data.getCardEquity().getModule_2().getEquityList().get(1).getIntro()
                                        , data.getCardEquity().getModule_2().getEquityList().get(1).getTitle()
                                        , data.getCardEquity().getModule_2().getEquityList().get(1).getPicture(), mTvStep2Hint2, mTvStep2Title2, mIvStep2Pic2);
                            }
                            if (size > 2) {
                                bindEquityItem(data.getCardEquity().getModule_2().getEquityList().get(2).getIntro()
                                        , data.getCardEquity().getModule_2().getEquityList().get(2).getTitle()
                                        , data.getCardEquity().getModule_2().getEquityList().get(2).getPicture(), mTvStep2Hint3, mTvStep2Title3, mIvStep2Pic3);
                            }
                        }
                    }
                }

                // Module 3 is the largest section, with five slots bound in the same order; items
                // past index 4 are not shown.
                if (data.getCardEquity() != null) {
                    if (data.getCardEquity().getModule_3() != null) {
                        if (!TextUtils.isEmpty(data.getCardEquity().getModule_3().getCaption())) {
                            mTvTitle3.setText(data.getCardEquity().getModule_3().getCaption());
                        }
                        if (data.getCardEquity().getModule_3().getEquityList() != null) {
                            int size = data.getCardEquity().getModule_3().getEquityList().size();
                            if (size > 0) {
                                bindEquityItem(data.getCardEquity().getModule_3().getEquityList().get(0).getIntro()
                                        , data.getCardEquity().getModule_3().getEquityList().get(0).getTitle()
                                        , data.getCardEquity().getModule_3().getEquityList().get(0).getPicture(), mTvStep3Hint1, mTvStep3Title1, mIvStep3Pic1);
                            }
                            if (size > 1) {
                                bindEquityItem(data.getCardEquity().getModule_3().getEquityList().get(1).getIntro()
                                        , data.getCardEquity().getModule_3().getEquityList().get(1).getTitle()
                                        , data.getCardEquity().getModule_3().getEquityList().get(1).getPicture(), mTvStep3Hint2, mTvStep3Title2, mIvStep3Pic2);
                            }
                            if (size > 2) {
                                bindEquityItem(data.getCardEquity().getModule_3().getEquityList().get(2).getIntro()
                                        , data.getCardEquity().getModule_3().getEquityList().get(2).getTitle()
                                        , data.getCardEquity().getModule_3().getEquityList().get(2).getPicture(), mTvStep3Hint3, mTvStep3Title3, mIvStep3Pic3);
                            }
                            if (size > 3) {
                                bindEquityItem(data.getCardEquity().getModule_3().getEquityList().get(3).getIntro()
                                        , data.getCardEquity().getModule_3().getEquityList().get(3).getTitle()
                                        , data.getCardEquity().getModule_3().getEquityList().get(3).getPicture(), mTvStep3Hint4, mTvStep3Title4, mIvStep3Pic4);
                            }
                            if (size > 4) {
                                bindEquityItem(data.getCardEquity().getModule_3().getEquityList().get(4).getIntro()
                                        , data.getCardEquity().getModule_3().getEquityList().get(4).getTitle()
                                        , data.getCardEquity().getModule_3().getEquityList().get(4).getPicture(), mTvStep3Hint5, mTvStep3Title5, mIvStep3Pic5);
                            }
                        }
                    }
                }

                // Module 4 has three slots, bound like module 1.
                if (data.getCardEquity() != null) {
                    if (data.getCardEquity().getModule_4() != null) {
                        if (!TextUtils.isEmpty(data.getCardEquity().getModule_4().getCaption())) {
                            mTvTitle4.setText(data.getCardEquity().getModule_4().getCaption());
                        }
                        if (data.getCardEquity().getModule_4().getEquityList() != null) {
                            int size = data.getCardEquity().getModule_4().getEquityList().size();
                            if (size > 0) {
                                bindEquityItem(data.getCardEquity().getModule_4().getEquityList().get(0).getIntro()
                                        , data.getCardEquity().getModule_4().getEquityList().get(0).getTitle()
                                        , data.getCardEquity().getModule_4().getEquityList().get(0).getPicture(), mTvStep4Hint1, mTvStep4Title1, mIvStep4Pic1);
                            }
                            if (size > 1) {
                                bindEquityItem(data.getCardEquity().getModule_4().getEquityList().get(1).getIntro()
                                        , data.getCardEquity().getModule_4().getEquityList().get(1).getTitle()
                                        , data.getCardEquity().getModule_4().getEquityList().get(1).getPicture(), mTvStep4Hint2, mTvStep4Title2, mIvStep4Pic2);
                            }
                            if (size > 2) {
                                bindEquityItem(data.getCardEquity().getModule_4().getEquityList().get(2).getIntro()
                                        , data.getCardEquity().getModule_4().getEquityList().get(2).getTitle()
                                        , data.getCardEquity().getModule_4().getEquityList().get(2).getPicture(), mTvStep4Hint3, mTvStep4Title3, mIvStep4Pic3);
                            }
                        }
                    }
                }

                // Both lists are cleared before refilling so their positions stay aligned. For
                // example, three carousels give three URLs, and tapping banner position 2 reads
                // carousels.get(2).
                bannerUrls.clear();
                carousels.clear();
                // A null or empty carousel list hides the banner and leaves both lists empty.
                if (data.getCarousels() != null && data.getCarousels().size() > 0) {
                    mBanner.setVisibility(View.VISIBLE);
                    carousels.addAll(data.getCarousels());

                    for (CarefreeVipSaleBean.CarouselsBean bean : data.getCarousels()) {
                        bannerUrls.add(bean.getUrl());
                    }
                    if (mBanner != null) {
                        // The banner is handed the same list instance its adapter was built with
                        // in initBanner.
                        mBanner.setDatas(bannerUrls);
                    }
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null)
                    return;
                if (getActivity().isFinishing())
                    return;

                loaded = true;
            }
        });
    }

    /**
     * Attaches an adapter that loads each URL string into the item's image view with Glide, plus a
     * rectangle indicator. It also attaches a tap listener that routes by the tapped carousel's
     * appPageFlag. The adapter starts on the empty shared list and is filled later by
     * loadCardEquity.
     */
    public final void initBanner() {
        mBanner.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
                               @Override
                               public void onBindView(BannerImageHolder holder, String item, int position, int size) {
                                   Glide.with(holder.itemView).load(item).into(holder.imageView);
                               }
                           }
        ).setOnBannerListener((data, position) -> {
            // Taps that come sooner than the shared click interval allows are dropped.
            if (!Util.checkClickInterval())
                return;
            String url = "";
            // Routing by flag: 0 opens the carousel link in the web screen, 2 opens the order
            // screen, and 3 opens the service list with type "2". Flag 4 opens the task center
            // with the link, and flags 5 to 10 each open one fixed screen. Any other value,
            // including 1, does nothing.
            switch (carousels.get(position).getAppPageFlag()) {
                case 0: // 直链
                    url = carousels.get(position).getLink();
                    // The link is opened only when it is non-empty and passes TTUtil.isValidUrl;
                    // otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(url) && TTUtil.isValidUrl(url)) {
                        Intent intent = new Intent(getActivity(), ActionActivity.class);
                        // The page title is a fixed string only when the link contains a certain
                        // host fragment, and empty otherwise.
                        intent.putExtra("top_title", url.contains("mall.example") ? "替替商城" : "");
                        intent.putExtra("isUrl", true);
                        intent.putExtra("isHide", false);
                        intent.putExtra("urls", carousels.get(position).getLink());
                        startActivity(intent);
                    }
                    break;
                case 2:// 跳下单页
                    startActivity(new Intent(getActivity(), CarefreeCheerOrderActivity.class));
                    break;
                case 3:// 洗车服务
                    Intent intent = new Intent(getActivity(), ServiceListActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("title", "洗车");
                    startActivity(intent);
                    break;
                case 4:// 任务中心
                    // Like flag 0, the task center opens only for a non-empty link that passes the
                    // URL check.
                    if (!TextUtils.isEmpty(carousels.get(position).getLink()) && TTUtil.isValidUrl(carousels.get(position).getLink())) {
                        Intent intentTask = new Intent(getActivity(), TaskCenterActivity.class);
                        intentTask.putExtra("top_title", "");
                        intentTask.putExtra("isHide", false);
                        intentTask.putExtra("urls", carousels.get(position).getLink());
                        startActivity(intentTask);
                    }
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), ActionMonthActivity.class));
                    break;
                case 6:
                    startActivity(new Intent(getActivity(), ActionMonthNewActivity.class));
                    break;
                case 7:
                    startActivity(new Intent(getActivity(), ActionCastrolActivity.class));
                    break;
                case 8:
                    startActivity(new Intent(getActivity(), VipTramNewActivity.class));
                    break;
                case 9:
                    startActivity(new Intent(getActivity(), ActionDragonActivity.class));
                    break;
                case 10:
                    startActivity(new Intent(getActivity(), ActionXsActivity.class));
                    break;
            }
        }).setIndicator(new RectangleIndicator(getActivity()));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_wy_c1_special;
    }

    /**
     * Sets the hint and name only when each value has text, so blank server fields leave the
     * previous text in place. It always asks GlideUtil to load the icon cropped with 10 dp rounded
     * corners, converted to pixels by dp2px.
     */
    public final void bindEquityItem(String intro, String title, String icon, TextView tvHint, TextView tvName, ImageView ivIcon) {
        if (!TextUtils.isEmpty(intro)) {
            tvHint.setText(intro);
        }
        if (!TextUtils.isEmpty(title)) {
            tvName.setText(title);
        }
        GlideUtil.loadCroppedRounded(getActivity(), icon, ivIcon, MoorDensityUtil.dp2px(10));
    }

    /**
     * Same binding as bindEquityItem, plus the description text view, which is also set only when
     * the value is non-empty.
     */
    public final void bindEquityItemWithDesc(String intro, String title, String description, String icon, TextView tvHint, TextView tvName,TextView tvDesc, ImageView ivIcon) {
        if (!TextUtils.isEmpty(intro)) {
            tvHint.setText(intro);
        }
        if (!TextUtils.isEmpty(title)) {
            tvName.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            tvDesc.setText(description);
        }
        GlideUtil.loadCroppedRounded(getActivity(), icon, ivIcon, MoorDensityUtil.dp2px(10));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Float animation of the shield image. It is built once in startFloatAnimation and paused,
     * resumed and cancelled by the lifecycle callbacks.
     */
    public AnimatorSet floatAnimator;

    /**
     * Called from initEvent on the shield image.
     */
    public final void startFloatAnimation(ImageView iv) {
        ObjectAnimator fanimator1 = ObjectAnimator.ofFloat(iv, "translationY", 0, 5, 0, -6);
        fanimator1.setRepeatCount(ValueAnimator.INFINITE);

        // The set is built and started only once, so a repeated call does not stack a second set
        // on the view; the animator built above is then left unused. The set's 2400ms duration
        // overrides the child's. Each cycle moves the view 5px down, back, then 6px up, and the
        // infinite repeat count keeps it looping until onDestroy cancels it.
        if (floatAnimator == null) {
            floatAnimator = new AnimatorSet();
            floatAnimator.play(fanimator1);
            floatAnimator.setDuration(2400);
            floatAnimator.setInterpolator(new BraetheInterpolator());
            floatAnimator.start();
        }
    }

    /**
     * Pulses the view on both axes together through scale steps 0.98, 1, 1.02 and 1.04 in a 1500
     * ms cycle, with both children given the set's duration. The repeat mode is the default
     * restart, so each cycle starts again at 0.98 after reaching 1.04.
     */
    public final void startScaleAnimation(View ts) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(ts, "scaleX", 0.98f, 1f, 1.02f, 1.04f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ts, "scaleY", 0.98f, 1f, 1.02f, 1.04f);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        // The set is built and started only once; a repeated call leaves the first set running and
        // does not use the new animators.
        if (scaleAnimator == null) {
            scaleAnimator = new AnimatorSet();
            scaleAnimator.playTogether(animator1, animator2);
            scaleAnimator.setDuration(1500);
            scaleAnimator.setInterpolator(new BraetheInterpolator());
            scaleAnimator.start();
        }
    }

    /**
     * Handles a tap on an equity entry by opening that item's extUrl through openRuleUrl. Taps
     * that come sooner than the click interval allows are ignored. A tap before equity data exists
     * only triggers a new load, so a second tap is needed after it arrives.
     */
    public void onBindClick(View view) {
        if (!Util.checkClickInterval()) return;
        if (cardEquity == null) {
            loadCardEquity();
            return;
        }
        // Entry ids map to a module and an index: v_bg_stepM_itemN to module M, at list index N-1. The size checks skip slots the
        // server did not fill.
        switch (view.getId()) {
            case R.id.v_bg_step1_item1:
                if (cardEquity.getModule_1() != null) {
                    if (cardEquity.getModule_1().getEquityList() != null && cardEquity.getModule_1().getEquityList().size() > 0) {
                        // openRuleUrl opens nothing when extUrl fails the URL check, so such an
                        // entry does nothing when tapped.
                        openRuleUrl(cardEquity.getModule_1().getEquityList().get(0).getExtUrl());
                    }
                }
                break;
            case R.id.v_bg_step1_item2:
                if (cardEquity.getModule_1() != null) {
                    if (cardEquity.getModule_1().getEquityList() != null && cardEquity.getModule_1().getEquityList().size() > 1) {
                        openRuleUrl(cardEquity.getModule_1().getEquityList().get(1).getExtUrl());
                    }
                }
                break;
            case R.id.v_bg_step1_item3:
                if (cardEquity.getModule_1() != null) {
                    if (cardEquity.getModule_1().getEquityList() != null && cardEquity.getModule_1().getEquityList().size() > 2) {
                        openRuleUrl(cardEquity.getModule_1().getEquityList().get(2).getExtUrl());
                    }
                }
                break;
            case R.id.v_bg_step1_item4:
                if (cardEquity.getModule_1() != null) {
                    if (cardEquity.getModule_1().getEquityList() != null && cardEquity.getModule_1().getEquityList().size() > 3) {
                        openRuleUrl(cardEquity.getModule_1().getEquityList().get(3).getExtUrl());
                    }
                }
                break;


            case R.id.v_bg_step2_item1:
                if (cardEquity.getModule_2() != null) {
                    if (cardEquity.getModule_2().getEquityList() != null && cardEquity.getModule_2().getEquityList().size() > 0) {
                        openRuleUrl(cardEquity.getModule_2().getEquityList().get(0).getExtUrl());
                    }
                }
                break;
            case R.id.v_bg_step2_item2:
                if (cardEquity.getModule_2() != null) {
                    if (cardEquity.getModule_2().getEquityList() != null && cardEquity.getModule_2().getEquityList().size() > 1) {
                        openRuleUrl(cardEquity.getModule_2().getEquityList().get(1).getExtUrl());
                    }
                }
                break;
            case R.id.v_bg_step2_item3:
                if (cardEquity.getModule_2() != null) {
                    if (cardEquity.getModule_2().getEquityList() != null && cardEquity.getModule_2().getEquityList().size() > 2) {
                        openRuleUrl(cardEquity.getModule_2().getEquityList().get(2).getExtUrl());
                    }
                }
                break;


            case R.id.v_bg_step3_item1:
                if (cardEquity.getModule_3() != null) {
                    if (cardEquity.getModule_3().getEquityList() != null && cardEquity.getModule_3().getEquityList().size() > 0) {
                        openRuleUrl(cardEquity.getModule_3().getEquityList().get(0).getExtUrl());
                    }
                }
                break;
            case R.id.v_bg_step3_item2:
                if (cardEquity.getModule_3() != null) {
                    if (cardEquity.getModule_3().getEquityList() != null && cardEquity.getModule_3().getEquityList().size() > 1) {
                        openRuleUrl(cardEquity.getModule_3().getEquityList().get(1).getExtUrl());
                    }
                }
                break;
            case R.id.v_bg_step3_item3:
                if (cardEquity.getModule_3() != null) {
                    if (cardEquity.getModule_3().getEquityList() != null && cardEquity.getModule_3().getEquityList().size() > 2) {
                        openRuleUrl(cardEquity.getModule_3().getEquityList().get(2).getExtUrl());
                    }
                }
                break;
            case R.id.v_bg_step3_item4:
                if (cardEquity.getModule_3() != null) {
                    if (cardEquity.getModule_3().getEquityList() != null && cardEquity.getModule_3().getEquityList().size() > 3) {
                        openRuleUrl(cardEquity.getModule_3().getEquityList().get(3).getExtUrl());
                    }
                }
                break;
            case R.id.v_bg_step3_item5:
                if (cardEquity.getModule_3() != null) {
                    if (cardEquity.getModule_3().getEquityList() != null && cardEquity.getModule_3().getEquityList().size() > 4) {
                        openRuleUrl(cardEquity.getModule_3().getEquityList().get(4).getExtUrl());
                    }
                }
                break;


            case R.id.v_bg_step4_item1:
                if (cardEquity.getModule_4() != null) {
                    if (cardEquity.getModule_4().getEquityList() != null && cardEquity.getModule_4().getEquityList().size() > 0) {
                        openRuleUrl(cardEquity.getModule_4().getEquityList().get(0).getExtUrl());
                    }
                }
                break;
            case R.id.v_bg_step4_item2:
                if (cardEquity.getModule_4() != null) {
                    if (cardEquity.getModule_4().getEquityList() != null && cardEquity.getModule_4().getEquityList().size() > 1) {
                        openRuleUrl(cardEquity.getModule_4().getEquityList().get(1).getExtUrl());
                    }
                }
                break;
            case R.id.v_bg_step4_item3:
                if (cardEquity.getModule_4() != null) {
                    if (cardEquity.getModule_4().getEquityList() != null && cardEquity.getModule_4().getEquityList().size() > 2) {
                        openRuleUrl(cardEquity.getModule_4().getEquityList().get(2).getExtUrl());
                    }
                }
                break;
        }
    }

    /**
     * The buy and calculate buttons share one path: when logged in, checkExistScheme picks the
     * next screen. Otherwise the one-key login starts with a fixed source tag, and no scheme check
     * runs for that tap. The fee info button opens the fee screen with isPersonal set to false.
     */
    public void onClick(View view) {
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.tv_buy_vip:
            case R.id.tv_calculate_immediate:
                if (isLogin()) {
                    checkExistScheme();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.tv_pop_vip_info:
                Intent intent = new Intent(getActivity(), VipWyFeeActivity.class);
                intent.putExtra("isPersonal", false);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the web screen with a fixed rule title and the URL as its address, only when
     * TTUtil.isValidUrl accepts it.
     */
    public final void openRuleUrl(String url) {
        if (TTUtil.isValidUrl(url)) {
            Intent intent = new Intent(getActivity(), ActionActivity.class);
            intent.putExtra("top_title", "规则");
            intent.putExtra("isUrl", true);
            intent.putExtra("isHide", false);
            intent.putExtra("urls", url);
            startActivity(intent);
        }
    }

    /**
     * Both sets repeat without end, so they are cancelled here; otherwise they would keep running
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scaleAnimator != null)
            scaleAnimator.cancel();
        if (floatAnimator != null)
            floatAnimator.cancel();
    }

    /**
     * Stops the marquee and pauses only the sets that have been started, which lets onResume
     * continue them where they stopped instead of restarting them.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mTvMarquee != null)
            if (mTvMarquee.isScrolling())
                mTvMarquee.setScroll(false);
        if (scaleAnimator != null && scaleAnimator.isStarted())
            scaleAnimator.pause();
        if (floatAnimator != null && floatAnimator.isStarted())
            floatAnimator.pause();
    }

    /**
     * The marquee is turned back on whenever it is not scrolling, so it restarts even if no load
     * has set its text yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTvMarquee != null)
            if (!mTvMarquee.isScrolling())
                mTvMarquee.setScroll(true);
        // Resumes only the sets that onPause paused, never ones that have not been built yet.
        if (scaleAnimator != null && scaleAnimator.isPaused())
            scaleAnimator.resume();
        if (floatAnimator != null && floatAnimator.isPaused())
            floatAnimator.resume();
    }

    /**
     * Reloads each time the fragment becomes visible, but only after the first response has set
     * loaded. For example, becoming visible before that response sends nothing; switching back to
     * this page later sends a fresh request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && loaded) {
            loadCardEquity();
        }
    }
}
