/*
 * Shows the enterprise carefree member page: coin balance, membership card status, an equity list,
 * mileage package usage and a carousel, all filled from one sale-data request. A second, bill
 * request runs on entry only for logged-in users and, when the bill is of type 1, opens a bottom
 * payment dialog whose sign button reads the stored bill. The sale callback and the banner click
 * handler share the bannerUrls and carousels lists, so a banner position maps straight to its
 * carousel record. Every finished sale request sets refreshPending, which onResume or becoming
 * visible turns into a reload. A float animation on the shield image starts once in initEvent,
 * pauses in onPause and resumes in onResume.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarefreeVipSaleBean;
import com.aldarel.apps.cxyh.bean.SynthesizeBillBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceSosOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyRepairActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.TyreSafeguardActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.WyCoinDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.mileage.MileageOldActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.TaskCenterActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.BraetheInterpolator;
import com.aldarel.apps.cxyh.wediget.ProgressLayout;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Public view and state fields are read and written from network callbacks, click lambdas and
 * lifecycle methods, all of which run through this one instance.
 */
public class VipWySpecialCEquityFragment extends BaseFragment {

    public ImageView mIvCompanyPedestal;
    public ImageView mIvCompanyShield;
    public ImageView mIvBgCard;
    public ImageView mIvCarefree;

    public TextView mTvMileageNumSurplus;
    public TextView mTvMileageNumAll;

    public ProgressLayout mProgressbar;

    public Banner mBanner;
    public TextView mTvCareFreeBalance;

    public LinearLayout mLlContainer;

    public TextView mTvBuyVip;
    /**
     * Built and started only by the first startFloatAnimation call. onPause and onResume pause and
     * resume this same set.
     */
    public AnimatorSet floatAnimator;

    public TextView mTvDate;
    public TextView mTvSlogan;

    /**
     * Latest non-null sale response. updateCardStatus reads only this field, so it must be
     * assigned before that method runs.
     */
    public CarefreeVipSaleBean vipSale;
    /**
     * The very list instance handed to the banner adapter in setupBanner. The sale callback clears
     * and refills it in place, then passes it to setDatas.
     */
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * Kept parallel to bannerUrls: index n here is the record behind banner image n, which the
     * click handler looks up by position.
     */
    public List<CarefreeVipSaleBean.CarouselsBean> carousels = new ArrayList<>();

    /**
     * Set true before a bill request starts and back to false when it answers or fails. While it
     * is true, initEvent does not send a second request.
     */
    public boolean billRequested = false;
    /**
     * Read by the dialog's sign button, which does nothing while this is still null.
     */
    public SynthesizeBillBean synthesizeBill; //保存数据，用于弹窗点击事件传值

    /**
     * Set after each sale response or error that arrives while the activity is alive. onResume
     * clears it and reloads.
     */
    public boolean refreshPending = false; // 数据刷新等待标志

    /**
     * Stores claimType in the arguments under "CLAIM_TYPE". initEvent reads it back with a default
     * of 0.
     */
    public static VipWySpecialCEquityFragment newInstance(int claimType) {
        VipWySpecialCEquityFragment fragment = new VipWySpecialCEquityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CLAIM_TYPE", claimType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Order on entry: sale data first, then the bill (only when logged in and none is pending),
     * then the banner adapter and click routing, then the shield float animation.
     */
    @Override
    public void initEvent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            int claimType = arguments.getInt("CLAIM_TYPE", 0);
        }
        loadCarefreeVipSale();

        // The flag is raised before the call, so a repeated initEvent while the answer is
        // outstanding is skipped by this check.
        if (!billRequested && isLogin()) {
            billRequested = true;
            loadSynthesizeBill();
        }
        setupBanner();

        startFloatAnimation(mIvCompanyShield);
    }

    /**
     * 综合账单查询
     */
    public final void loadSynthesizeBill() {
        // Lazily takes the shared RetrofitLoader. The sale and renew requests use the same lazy
        // step, so whichever runs first sets the field.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }

        retrofitLoader.getSynthesizeBill(getActivity(), new RxCallBack<SynthesizeBillBean>() {
            @Override
            public void onNext(SynthesizeBillBean synthesizeBillBean) {
                // Cleared on any answer, null or not, so the next initEvent call can request the
                // bill again.
                billRequested = false; //数据请求结束，将其置为false，便于被重新调用
                // A null answer leaves any earlier synthesizeBill in place and shows no dialog.
                if (synthesizeBillBean == null) return;

                synthesizeBill = synthesizeBillBean; //接收数据，用于弹窗点击事件传值

                // Only type 1 opens the dialog. Other types are just stored for later use.
                if (synthesizeBillBean.getType() == 1) {
                    // Showing a dialog needs a live, non-finishing activity. Otherwise the bill is
                    // kept but nothing is shown.
                    if (getActivity() == null || getActivity().isFinishing()) return;

                    // The "%s" format turns the price into its string form. showPaymentDialog then
                    // runs that string through TTUtil.formatPrice.
                    String price = String.format("%s", synthesizeBillBean.getPrice());

                    // 弹出半屏窗口
                    showPaymentDialog(price, synthesizeBillBean.getType());

                }

            }

            @Override
            public void onError(Throwable e) {
                // Clearing the flag on failure lets the next initEvent retry. No dialog or message
                // is shown.
                billRequested = false;
            }
        });
    }

    /**
     * 获取无忧车主权益数据
     */
    public final void loadCarefreeVipSale() {

        // Same lazy loader setup as the bill request, so this method works whichever request runs
        // first.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }

        // The fixed key "CAREFREE_ENTERPRISE" selects the enterprise variant of the sale data.
        retrofitLoader.getCarefreeVipSale(getActivity(), "CAREFREE_ENTERPRISE", new RxCallBack<CarefreeVipSaleBean>() {
            @Override
            public void onNext(CarefreeVipSaleBean carefreeVipSaleBean) {

                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;

                // Set before the null check, so even an empty answer arms the reload for the next
                // onResume or visible hint.
                refreshPending = true; // 数据刷新等待标志

                // A null answer keeps vipSale and every view as they were.
                if (carefreeVipSaleBean == null) return;

                vipSale = carefreeVipSaleBean;

                //更新余额
                if (carefreeVipSaleBean.getCarefreeSpent() != null) {
                    // The balance is turned into a string by concatenation with "" and then
                    // formatted by TTUtil.formatPrice. Without spent data the old balance text
                    // stays.
                    mTvCareFreeBalance.setText(TTUtil.formatPrice("" + carefreeVipSaleBean.getCarefreeSpent().getCarefreeBalance()));
                }

                // 更新卡片信息
                updateCardStatus();

                // 更新权益信息
                addEquityViews(carefreeVipSaleBean.getHaveCardEquity());

                // 更新套餐余量
                if (carefreeVipSaleBean.getMileagePackage() != null) {
                    // Example: remain number 1200 gives the text 剩余里程数1200km.
                    mTvMileageNumSurplus.setText(String.format("剩余里程数%dkm", carefreeVipSaleBean.getMileagePackage().getRemainNum()));
                }

                // 更新套餐总量
                if (carefreeVipSaleBean.getMileagePackage() != null) {
                    mTvMileageNumAll.setText(String.format("套餐里程%dkm", carefreeVipSaleBean.getMileagePackage().getMemberMileage()));
                }

                // 更新进度条
                int progressbarNum = 0;
                // A missing package leaves progressbarNum at 0. When the remaining amount is at or
                // above the package total, the value is capped at 100: remain 1500 with total 1000
                // gives 100. Otherwise TTUtil.getPercent works out the value from remain and
                // total.
                if (carefreeVipSaleBean.getMileagePackage() != null) {
                    if (carefreeVipSaleBean.getMileagePackage().getRemainNum() >= carefreeVipSaleBean.getMileagePackage().getMemberMileage()) {
                        progressbarNum = 100;
                    } else {
                        progressbarNum = TTUtil.getPercent(carefreeVipSaleBean.getMileagePackage().getRemainNum(), carefreeVipSaleBean.getMileagePackage().getMemberMileage());
                    }
                }

                // Always called, so a response without a mileage package resets the bar to 0.
                mProgressbar.setProgressBarNum(progressbarNum);

                // 更新轮播图信息
                bannerUrls.clear();
                // Both lists are cleared together before refilling, which keeps their indices
                // aligned for the banner click handler.
                carousels.clear();
                // A null or empty carousel list hides the banner and leaves both lists empty.
                if (carefreeVipSaleBean.getCarousels() != null && carefreeVipSaleBean.getCarousels().size() > 0) {
                    mBanner.setVisibility(View.VISIBLE);
                    carousels.addAll(carefreeVipSaleBean.getCarousels());
                    for (CarefreeVipSaleBean.CarouselsBean carouselsBean : carefreeVipSaleBean.getCarousels()) {
                        bannerUrls.add(carouselsBean.getUrl());
                    }
                    if (mBanner != null) {
                        // Passes the same bannerUrls instance that the adapter was built with,
                        // after its contents were replaced.
                        mBanner.setDatas(bannerUrls);
                    }
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {

                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                // A failed load also arms the reload, so the page retries on the next resume.
                refreshPending = true; // 数据刷新等待标志

            }
        });
    }

    /**
     * 初始化banner
     */
    public final void setupBanner() {
        // The adapter wraps bannerUrls. Each bound item loads its URL string into the holder's
        // image view with Glide.
        mBanner.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        }).setOnBannerListener((data, position) -> {

            // Util.checkClickInterval gates the click, so rapid repeat taps are dropped.
            if (!Util.checkClickInterval()) {
                return;
            }

            // The record's app page flag picks the target screen. Flags with no case here, such as
            // 1, do nothing on tap.
            switch (carousels.get(position).getAppPageFlag()) {

                case 0:
                    // 跳转 外部网页
                    // 链接为空不跳转，链接为网页跳转，否则为非法链接
                    String link = carousels.get(position).getLink();
                    // Empty links and links that fail TTUtil.isValidUrl do not navigate.
                    if (!TextUtils.isEmpty(link) && TTUtil.isValidUrl(link)) {
                        // The title stays empty unless the link contains the mall marker, in which
                        // case the mall title is used.
                        String ttdjID = "";
                        Intent intent = new Intent(getActivity(), ActionActivity.class);

                        // 商城链接，表头显示商城标题
                        if (link.contains("mall.example")) {
                            ttdjID = "替替商城";
                        }

                        intent.putExtra("top_title", ttdjID);
                        intent.putExtra("isUrl", true);
                        intent.putExtra("isHide", false);
                        // The link is read again from the same carousel record, so it is the
                        // string checked above.
                        intent.putExtra("urls", carousels.get(position).getLink());
                        startActivity(intent);
                    }
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), CarefreeCheerOrderActivity.class));
                    break;
                case 3:
                    // 跳转 洗车列表
                    Intent intent = new Intent(getActivity(), ServiceListActivity.class);
                    // Type "2" with the title 洗车 opens the wash listing. The same pair is used by
                    // equity goods id 69.
                    intent.putExtra("type", "2");
                    intent.putExtra("title", "洗车");
                    startActivity(intent);
                    break;
                case 4:
                    // 跳转 任务中心
                    if (!TextUtils.isEmpty(carousels.get(position).getLink()) && TTUtil.isValidUrl(carousels.get(position).getLink())) {
                        Intent intent1 = new Intent(getActivity(), TaskCenterActivity.class);
                        intent1.putExtra("top_title", "");
                        intent1.putExtra("isHide", false);
                        intent1.putExtra("urls", carousels.get(position).getLink());
                        startActivity(intent1);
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

    /**
     * 车主权益用户-续卡
     */
    public final void renewVipScheme() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Any non-error answer opens the renew screen with companyRenew set to true. The BaseBean
        // contents are not read.
        retrofitLoader.renewScheme(getActivity(), new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean vipPreRenewBean) {

                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;

                Intent intent = new Intent(getActivity(), VipPreSchemeRenewActivity.class);
                intent.putExtra("companyRenew", true);
                startActivity(intent);

            }

            @Override
            public void onError(Throwable e) {

                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;

                // Only an ApiException shows its message in a toast. Other errors and a finishing
                // activity end silently.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    ToastUtil.showToastWithDuration(getActivity(), exception.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * Needs vipSale and its renew info; without either, nothing changes. It stores the member end
     * time, then branches on renew status 0, 1 or 2. Each branch sets the slogan, the date line
     * and the buy button's text, visibility and listener. Any other status stores the time and
     * changes no views.
     */
    public final void updateCardStatus() {

        if (vipSale == null) return;

        if(vipSale.getRenewInfo()==null){
            return;
        }

        //存储会员有效时间
        SpManager.getInstance(getActivity()).put("RENEW_VIP_TIME", vipSale.getCarefreeIndexCard().getVipMemberEnd());

        //获取存储的套餐类型
        int schemeType = (int) SpManager.getInstance(getActivity()).get("VIP_SCHEME_TYPE", 0);

        // The scheme type read just above (default 0) only matters in the upgrade checks.
        // Upgrading is offered only when the card's upgrade status is 1 and the stored type is 1
        // or 2.
        switch (vipSale.getRenewInfo().getRenewStatus()) {
            // Status 0 takes the first match: upgrade mileage, then upload initial mileage when
            // the upload status is 1, else the plain member slogan with the end date.
            case 0:

                //套餐类型为1或2且可升级里程时，显示升级里程数
                if (vipSale.getCarefreeIndexCard().getUpgradePackageMileageStatus() == 1 && (schemeType == 1 || schemeType == 2)) {

                    // An empty end date keeps the previous slogan text, since the slogan is only
                    // set when there is a date.
                    if (!TextUtils.isEmpty(vipSale.getCarefreeIndexCard().getVipMemberEnd())) {
                        mTvSlogan.setText(String.format("%s到期", vipSale.getCarefreeIndexCard().getVipMemberEnd()));
                    }

                    mTvBuyVip.setVisibility(View.VISIBLE);
                    mTvBuyVip.setText("升级里程数");
                    // setOnClickListener replaces any listener set by an earlier call, so a reload
                    // with a new status swaps the button's action.
                    mTvBuyVip.setOnClickListener(view -> {

                        if (!Util.checkClickInterval()) {
                            return;
                        }

                        Bundle bundleCheckWY = new Bundle();
                        // The card id and WyStatus values travel inside a nested Bundle stored
                        // under the key "bundle", not as direct extras.
                        bundleCheckWY.putString("cardId", "39");
                        bundleCheckWY.putInt("WyStatus", 2);

                        Intent intent = new Intent(getActivity(), VipCheckShiftUpActivity.class);
                        intent.putExtra("bundle", bundleCheckWY);
                        startActivity(intent);
                    });

                    // Clearing the date line stops text from an earlier status from staying on
                    // screen next to the button.
                    mTvDate.setText("");
                } else if (vipSale.getCarefreeIndexCard().getUploadMileagePicStatus() == 1) {
                    if (!TextUtils.isEmpty(vipSale.getCarefreeIndexCard().getVipMemberEnd())) {
                        mTvSlogan.setText(String.format("%s到期", vipSale.getCarefreeIndexCard().getVipMemberEnd()));
                    }

                    mTvBuyVip.setVisibility(View.VISIBLE);
                    mTvBuyVip.setText("立即上传初始里程数");
                    mTvBuyVip.setOnClickListener(view -> {

                        if (!Util.checkClickInterval()) {
                            return;
                        }

                        startActivity(new Intent(getActivity(), VipRenewUploadMileageActivity.class));
                    });

                    mTvDate.setText("");
                } else {
                    // In this state the end date goes on the date line, not the slogan.
                    mTvSlogan.setText("您已是无忧车主企业版用户");

                    if (!TextUtils.isEmpty(vipSale.getCarefreeIndexCard().getVipMemberEnd())) {
                        mTvDate.setText(String.format("%s到期", vipSale.getCarefreeIndexCard().getVipMemberEnd()));
                    }

                    // INVISIBLE keeps the button's layout space. The null listener removes
                    // whatever action an earlier status attached.
                    mTvBuyVip.setVisibility(View.INVISIBLE);
                    mTvBuyVip.setOnClickListener(null);
                }
                break;

            // Status 1 with upload status 0 offers renewal. Otherwise it offers an upgrade when
            // allowed, and the mileage upload when not.
            case 1:
                if (vipSale.getCarefreeIndexCard().getUploadMileagePicStatus() == 0) {

                    if (!TextUtils.isEmpty(vipSale.getCarefreeIndexCard().getVipMemberEnd())) {
                        mTvSlogan.setText(String.format("%s到期", vipSale.getCarefreeIndexCard().getVipMemberEnd()));
                    }

                    mTvBuyVip.setVisibility(View.VISIBLE);
                    mTvBuyVip.setText("立即续存");
                    mTvBuyVip.setOnClickListener(view -> {

                        if (!Util.checkClickInterval()) {
                            return;
                        }

                        // Renewal goes through renewVipScheme, which opens the renew screen only
                        // after the server accepts the request.
                        renewVipScheme();

                    });

                    mTvDate.setText("");
                } else {

                    //套餐类型为1或2且可升级里程时，显示升级里程数
                    if (vipSale.getCarefreeIndexCard().getUpgradePackageMileageStatus() == 1 && (schemeType == 1 || schemeType == 2)) {

                        if (!TextUtils.isEmpty(vipSale.getCarefreeIndexCard().getVipMemberEnd())) {
                            mTvSlogan.setText(String.format("%s到期", vipSale.getCarefreeIndexCard().getVipMemberEnd()));
                        }

                        mTvBuyVip.setVisibility(View.VISIBLE);
                        mTvBuyVip.setText("升级里程数");
                        mTvBuyVip.setOnClickListener(view -> {

                            if (!Util.checkClickInterval()) {
                                return;
                            }

                            Bundle bundleCheckWY = new Bundle();
                            bundleCheckWY.putString("cardId", "39");
                            bundleCheckWY.putInt("WyStatus", 2);

                            Intent intent = new Intent(getActivity(), VipCheckShiftUpActivity.class);
                            intent.putExtra("bundle", bundleCheckWY);
                            startActivity(intent);
                        });

                        mTvDate.setText("");
                    } else {
                        if (!TextUtils.isEmpty(vipSale.getCarefreeIndexCard().getVipMemberEnd())) {
                            mTvSlogan.setText(String.format("%s到期", vipSale.getCarefreeIndexCard().getVipMemberEnd()));
                        }

                        mTvBuyVip.setVisibility(View.VISIBLE);
                        mTvBuyVip.setText("立即上传初始里程数");
                        mTvBuyVip.setOnClickListener(view -> {

                            if (!Util.checkClickInterval()) {
                                return;
                            }

                            startActivity(new Intent(getActivity(), VipRenewUploadMileageActivity.class));
                        });

                        mTvDate.setText("");
                    }
                }

                break;

            // Status 2 offers an upgrade when allowed. Otherwise the button is hidden and the date
            // line shows the renewal.
            case 2:

                //套餐类型为1或2且可升级里程时，显示升级里程数
                if (vipSale.getCarefreeIndexCard().getUpgradePackageMileageStatus() == 1 && (schemeType == 1 || schemeType == 2)) {

                    if (!TextUtils.isEmpty(vipSale.getCarefreeIndexCard().getVipMemberEnd())) {
                        mTvSlogan.setText(String.format("%s到期", vipSale.getCarefreeIndexCard().getVipMemberEnd()));
                    }

                    mTvBuyVip.setVisibility(View.VISIBLE);
                    mTvBuyVip.setText("升级里程数");
                    mTvBuyVip.setOnClickListener(view -> {

                        if (!Util.checkClickInterval()) {
                            return;
                        }

                        Bundle bundleCheckWY = new Bundle();
                        bundleCheckWY.putString("cardId", "39");
                        bundleCheckWY.putInt("WyStatus", 2);

                        Intent intent = new Intent(getActivity(), VipCheckShiftUpActivity.class);
                        intent.putExtra("bundle", bundleCheckWY);
                        startActivity(intent);
                    });

                    mTvDate.setText("");
                } else {
                    if (vipSale.getRenewInfo() != null) {
                        if (!TextUtils.isEmpty(vipSale.getCarefreeIndexCard().getVipMemberEnd())) {
                            mTvSlogan.setText(String.format("%s到期", vipSale.getCarefreeIndexCard().getVipMemberEnd()));
                        }

                        // The date line shows the renewed coin amount, formatted by
                        // TTUtil.formatPrice, together with the effect time. It is only set when
                        // the effect time is non-empty.
                        if (!TextUtils.isEmpty(vipSale.getRenewInfo().getTakeEffectTime())) {
                            mTvDate.setText(String.format("已续存%s个无忧币，" + "%s生效", TTUtil.formatPrice("" + vipSale.getRenewInfo().getCarefreeRenewPrice()), vipSale.getRenewInfo().getTakeEffectTime()));
                        }
                    } else {
                        mTvSlogan.setText("您已是无忧车主企业版用户");

                        if (!TextUtils.isEmpty(vipSale.getCarefreeIndexCard().getVipMemberEnd())) {
                            mTvDate.setText(String.format("%s到期", vipSale.getCarefreeIndexCard().getVipMemberEnd()));
                        }
                    }

                    // Same hidden, inert button state as the plain member case of status 0.
                    mTvBuyVip.setVisibility(View.INVISIBLE);
                    mTvBuyVip.setOnClickListener(null);
                }

                break;
        }
    }

    /**
     * Throttled by the same click interval check, then routed by view id. Ids other than the three
     * below are ignored.
     */
    public void onBindClick(View view) {

        if (!Util.checkClickInterval()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_all_order:
                // 跳转 我的订单
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;

            case R.id.cl_balance:
                // 跳转 无忧币明细
                startActivity(new Intent(getActivity(), WyCoinDetailActivity.class));
                break;

            case R.id.cl_mileage:
                // 跳转 里程历史
                startActivity(new Intent(getActivity(), MileageOldActivity.class));
                break;
        }
    }

    /**
     * 漂浮动画
     *
     * @param view
     */
    public final void startFloatAnimation(ImageView view) {
        // Keyframes move the view down 5px, back to 0, then up 6px, over one cycle.
        ObjectAnimator aniFloat = ObjectAnimator.ofFloat(view, "translationY", 0f, 5f, 0f, -6f);
        // The repeat count is infinite, so the set never ends on its own. It is only paused in
        // onPause.
        aniFloat.setRepeatCount(ValueAnimator.INFINITE);
        // Only the first call builds and starts the set. Later calls leave the running set as it
        // is.
        if (floatAnimator == null) {
            floatAnimator = new AnimatorSet();
            floatAnimator.play(aniFloat);
            // The 2400 ms duration set on the AnimatorSet applies to the child animator, and
            // BraetheInterpolator shapes each cycle.
            floatAnimator.setDuration(2400);
            floatAnimator.setInterpolator(new BraetheInterpolator());
            floatAnimator.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before reloading, and the load callback sets it again once the
        // request finishes.
        if (refreshPending) {
            refreshPending = false;
            loadCarefreeVipSale();
        }

        // Resumes the float animation that onPause paused.
        if (floatAnimator != null && floatAnimator.isPaused())
            floatAnimator.resume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads when the page becomes visible with the flag set. The flag is not cleared here;
        // onResume clears it.
        if (isVisibleToUser) {
            if (refreshPending) {
                loadCarefreeVipSale();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only an animator that has started is paused, so onResume's isPaused check matches.
        if (floatAnimator != null && floatAnimator.isStarted())
            floatAnimator.pause();
    }

    /**
     * 文字变色
     *
     * @param originStr 原字符串
     * @param splitStr  要变色的字符串
     * @param n         第n个出现的字符
     * @param textColor 字体颜色
     * @return CharSequence
     */
    public static CharSequence highlightText(String originStr, String splitStr, int n, @ColorInt int textColor) {
        // Colors only the n-th occurrence (counting from 1) of splitStr. The scan moves one
        // character at a time, so overlapping matches count. Example: "a•b•c" with "•" and n 2
        // matches at 1 (count 1) and 3 (count 2) and colors range 3 to 4. An n of 0 or below, or
        // above the match count, adds no span.
        if (TextUtils.isEmpty(originStr))
            return "";

        SpannableStringBuilder ss = new SpannableStringBuilder(originStr);
        // When splitStr is absent, an unstyled copy of the text is returned.
        if (!originStr.contains(splitStr))
            return ss;

        int position;
        int count = 0;

        for (int i = 0; i < originStr.length(); i++) {
            position = i;

            // regionMatches with false as the first argument compares case-sensitively at each
            // start index.
            if (originStr.regionMatches(false, position, splitStr, 0, splitStr.length())) {
                if (n == ++count) {
                    ForegroundColorSpan foregroundColordoz = new ForegroundColorSpan(textColor);
                    ss.setSpan(foregroundColordoz, position, position + splitStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return ss;
    }

    /**
     * 添加权益
     *
     * @param campaignList
     */
    public final void addEquityViews(List<CarefreeVipSaleBean.haveCardEquityBean> campaignList) {

        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;

        // A null or empty list returns before removeAllViews, so the rows already shown stay.
        if (campaignList == null || campaignList.size() == 0) return;

        int size = campaignList.size();
        // Old rows are removed first, so each call rebuilds the container from the given list.
        mLlContainer.removeAllViews();

        for (int i = 0; i < size; i++) {

            // Each item gets a fresh row inflated from item_vip_page_equity, which is appended at
            // the end of the loop.
            View view = View.inflate(getActivity(), R.layout.item_vip_page_equity, null);
            ImageView ivEquity = view.findViewById(R.id.iv_equity);
            ImageView ivSos = view.findViewById(R.id.iv_sos);

            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvGoNext = view.findViewById(R.id.tv_go_next);

            if (!TextUtils.isEmpty(campaignList.get(i).getIcon())) {
                GlideUtil.loadPlain(getActivity(), campaignList.get(i).getIcon(), ivEquity);
            }

            if (!TextUtils.isEmpty(campaignList.get(i).getTitle())) {
                tvTitle.setText(campaignList.get(i).getTitle());
            }

            if (!TextUtils.isEmpty(campaignList.get(i).getIntro())) {
                tvContent.setText(campaignList.get(i).getIntro());
            }

            // The goods id decides the action label. For 999 the label is hidden and the SOS icon
            // shown instead.
            switch (campaignList.get(i).getJumpGoodId()) {
                case 74:
                    tvGoNext.setText("去申请");
                    break;
                case 72:
                    tvGoNext.setText("去维修");
                    break;
                case 71:
                    tvGoNext.setText("去保养");
                    break;
                case 69:
                    tvGoNext.setText("去洗车");
                    break;
                case 68:
                    tvGoNext.setText("去加油");
                    break;
                case 33:
                    tvGoNext.setText("去年检");
                    break;
                case 999:
                    tvGoNext.setVisibility(View.INVISIBLE);
                    ivSos.setVisibility(View.VISIBLE);
                    break;
                case 1000:
                    tvGoNext.setText("去申请");
                    break;
                default:
                    // Any goods id not listed above reaches this branch; a null jump URL shows "去查看".
                    if (!TextUtils.isEmpty(campaignList.get(i).getJumpUrl()) && campaignList.get(i).getJumpUrl().contains("mall.example")) {
                        tvGoNext.setText("去兑换");
                    } else {
                        tvGoNext.setText("去查看");
                    }
                    break;
            }

            // Attached to every row, but the icon is only made visible for goods id 999.
            ivSos.setOnClickListener(view1 -> {
                if (!Util.checkClickInterval()) {
                    return;
                }

                Intent intent = new Intent(getActivity(), ServiceSosOrderActivity.class);
                intent.putExtra("subscribe_Type", 0);
                intent.putExtra("service_title", "SOS");
                startActivity(intent);

            });

            // A copy of i for the lambda, which reads the item when tapped.
            int finalI = i;
            tvGoNext.setOnClickListener(v -> {

                if (!Util.checkClickInterval()) {
                    return;
                }

                // The jump mark chooses the kind of route, and the goods id chooses the target
                // within it. A mark with no case, or 0, does nothing.
                int jumpType = campaignList.get(finalI).getJumpMark();
                int jumpType2 = campaignList.get(finalI).getJumpGoodId();
                String title = campaignList.get(finalI).getTitle();
                switch (jumpType) {
                    case 0:
                        // 保留
                        break;

                    case 1:
                        // Goods ids 999 and 1000 open the SOS order. Any other id opens a service
                        // order with that id and the item title.
                        if (jumpType2 == 999 || jumpType2 == 1000) {
                            Intent intent = new Intent(getActivity(), ServiceSosOrderActivity.class);
                            intent.putExtra("subscribe_Type", 0);
                            intent.putExtra("service_title", "SOS");
                            startActivity(intent);

                        } else {

                            Intent intent = new Intent(getActivity(), ServiceOrderActivity.class);
                            // Goods id 33 is the only one sent with subscribe_Type 1. All others
                            // send 0.
                            intent.putExtra("subscribe_Type", jumpType2 == 33 ? 1 : 0);
                            intent.putExtra("service_goods_id", jumpType2);
                            intent.putExtra("service_title", title);
                            startActivity(intent);
                        }
                        break;

                    case 2:
                        // 到加油，洗车，保养，维修，轮胎界面

                        switch (jumpType2) {
                            case 68:
                                startActivity(new Intent(getActivity(), CarefreeCheerOrderActivity.class));
                                break;
                            case 69:

                                Intent intent2 = new Intent(getActivity(), ServiceListActivity.class);
                                intent2.putExtra("type", "2");
                                intent2.putExtra("title", "洗车");
                                startActivity(intent2);
                                break;
                            case 71:

                                Intent intent3 = new Intent(getActivity(), ServiceListActivity.class);
                                intent3.putExtra("type", "4");
                                intent3.putExtra("title", "保养");
                                startActivity(intent3);
                                break;
                            case 72:

                                Intent intent4 = new Intent(getActivity(), ServiceListActivity.class);
                                intent4.putExtra("type", "3");
                                intent4.putExtra("title", "维修");
                                startActivity(intent4);
                                break;

                            case 74:
                                startActivity(new Intent(getActivity(), TyreSafeguardActivity.class));
                                break;
                        }

                        String jumpUrls = campaignList.get(finalI).getJumpUrl();

                        if (!TextUtils.isEmpty(jumpUrls) && TTUtil.isValidUrl(jumpUrls)) {
                            String ttdjID = "";
                            Intent intent5 = new Intent(getActivity(), ActionActivity.class);

                            // 商城链接，表头显示商城标题
                            if (jumpUrls.contains("mall.example")) {
                                ttdjID = "替替商城";
                                intent5.putExtra("top_title", ttdjID);
                                intent5.putExtra("isUrl", true);
                                intent5.putExtra("isHide", false);
                                intent5.putExtra("urls", jumpUrls);

                            } else {
                                // 地址中包含addTopBar时显示顶部导航栏
                                boolean isHideTopBar = jumpUrls.contains("addTopBar");
                                intent5.putExtra("isUrl", true);
                                intent5.putExtra("isHide", !isHideTopBar);
                                intent5.putExtra("urls", jumpUrls);

                                // 注入参数
                                String id = String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", 66, jumpType2);
                                intent5.putExtra("id", id);
                            }

                            startActivity(intent5);
                        }
                        break;

                    case 3:

                        String jumpUrl = campaignList.get(finalI).getJumpUrl();
                        // Mark 3 is the web-only route. It builds the same intents as mark 2 but
                        // opens no native screen first.
                        if (!TextUtils.isEmpty(jumpUrl) && TTUtil.isValidUrl(jumpUrl)) {
                            String ttdjID = "";
                            Intent intent2 = new Intent(getActivity(), ActionActivity.class);

                            // 商城链接，表头显示商城标题
                            if (jumpUrl.contains("mall.example")) {
                                ttdjID = "替替商城";
                                intent2.putExtra("top_title", ttdjID);
                                intent2.putExtra("isUrl", true);
                                intent2.putExtra("isHide", false);
                                intent2.putExtra("urls", jumpUrl);

                            } else {
                                // 地址中包含addTopBar时显示顶部导航栏
                                boolean isHideTopBar = jumpUrl.contains("addTopBar");
                                intent2.putExtra("isUrl", true);
                                intent2.putExtra("isHide", !isHideTopBar);
                                intent2.putExtra("urls", jumpUrl);

                                // 注入参数
                                String id = String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", 66, jumpType2);
                                intent2.putExtra("id", id);
                            }

                            startActivity(intent2);
                        }
                        break;
                    case 4:

                        // 跳转 无忧币明细
                        if (jumpType2 == 1) {
                            startActivity(new Intent(getActivity(), WyCoinDetailActivity.class));
                        }

                        break;

                }

            });

            // Rows are added in list order, so the container matches the list's order.
            mLlContainer.addView(view);
        }
    }

    /**
     * 弹窗窗口
     *
     * @param price
     */
    public final void showPaymentDialog(String price, int type) {
        // Builds a cancelable bottom sheet from dialog_vip_scheme with the CustomDialog style.
        // Tapping outside or the close icon dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_vip_scheme, null);

        builder.setCancelable(true);
        builder.setView(dialogView);

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // The window's gravity, animation and size are set after show, on the window that the
        // dialog now has.
        dialog.show();

        //设置窗口动画
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimationBottomFade);

        //设置窗口大小
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is four fifths of the screen in integer math: a 2400px screen gives 1920.
        params.height = ScreenUtil.getScreenHeight(getActivity()) * 4 / 5;
        dialog.getWindow().setAttributes(params);

        TextView tvMoney = dialogView.findViewById(R.id.tv_money);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvIntroItem1 = dialogView.findViewById(R.id.tv_intro_item1);
        TextView tvIntroItem2 = dialogView.findViewById(R.id.tv_intro_item2);
        TextView tvIntroItem3 = dialogView.findViewById(R.id.tv_intro_item3);
        TextView tvIntroItem4 = dialogView.findViewById(R.id.tv_intro_item4);
        TextView tvIntro = dialogView.findViewById(R.id.tv_intro);
        TextView tvSignImmediately = dialogView.findViewById(R.id.tv_sign_immediately);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);

        //设置货币符号字号
        SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("¥%s", TTUtil.formatPrice(price)));
        // AbsoluteSizeSpan with dip set to true sizes only the first character, the ¥ sign, at
        // 16dp. Example: price "99" shows "¥" plus the formatted 99.
        ssb.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvMoney.setText(ssb);

        // 窗口标题与内容填充
        if (type == 1) {
            tvTitle.setText(getResources().getString(R.string.vip_scheme_com_1_title));
            tvIntroItem1.setText(getResources().getString(R.string.vip_scheme_com_1_item_1));
            tvIntroItem2.setText(getResources().getString(R.string.vip_scheme_com_1_item_2));
            tvIntroItem3.setText(getResources().getString(R.string.vip_scheme_com_1_item_3));
            tvIntroItem4.setText(getResources().getString(R.string.vip_scheme_com_1_item_4));
            tvSignImmediately.setText(getResources().getString(R.string.vip_scheme_com_1_bt));
            // Colors the second bullet in the intro string white through highlightText.
            tvIntro.setText(highlightText(getResources().getString(R.string.vip_scheme_com_1_intro), "•", 2, Color.WHITE));
        }

        //退出
        ivClose.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        //立即签约
        tvSignImmediately.setOnClickListener((view) -> {
            // Without a stored bill the tap does nothing, not even a dismiss.
            if (synthesizeBill == null) return;
            if (type == 1) {
                // The bill's price and payment number are passed under the member price and repair
                // keys from AppConstants.
                Intent intent = new Intent(getActivity(), BuyRepairActivity.class);
                intent.putExtra(AppConstants.memberPrice, synthesizeBill.getPrice());
                intent.putExtra(AppConstants.memberRepair, synthesizeBill.getPaymentNo());
                startActivity(intent);
            }
            // The dialog is dismissed after the purchase screen starts.
            dialog.dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment by BaseFragment.
        return R.layout.fg_vip_wy_special_c_equity;
    }
}
