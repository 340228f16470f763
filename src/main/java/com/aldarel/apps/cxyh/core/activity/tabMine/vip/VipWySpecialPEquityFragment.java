/*
 * Shows a member-benefits page for the personal carefree membership. It fetches a sale summary and
 * a bill from the server, fills in the balance, mileage progress, a banner carousel and a list of
 * benefit rows, and routes each tap to a service, order or web screen. loadVipSale drives most of
 * the screen: its success callback stores vipSaleBean, then calls updateRenewStatus to choose the
 * renewal button and texts, and showEquities to rebuild the benefit rows. loadSynthesizeBill
 * stores synthesizeBill and opens a bottom price dialog when the bill type is 1. needRefresh ties
 * the load callbacks to onResume, setUserVisibleHint and the sticky EventBus subscriber, which
 * reload the sale data later.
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
import com.aldarel.apps.cxyh.bean.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment whose view references are public fields that the code below reads and writes directly.
 * Every network callback checks that the host activity is still alive before it touches them.
 */
public class VipWySpecialPEquityFragment extends BaseFragment {

    public LinearLayout mLlContainer;
    public ImageView mIvBgCard, mIvPersonalShield, mIvPersonalPedestal, mIvCarefree;
    public TextView mTvCareFreeBalance, mTvMileageNumSurplus, mTvMileageNumAll, mTvBuyVip, mTvDate, mTvSlogan;
    public ProgressLayout mProgressbar;
    public Banner mBanner;
    /**
     * Shared by reference with the banner adapter built in initBanner, so loadVipSale refills this
     * same list in place before it calls setDatas.
     */
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * Kept parallel to bannerUrls. Both lists are filled from the same carousel list in the same
     * order, so a banner position indexes the matching carousel bean for click routing.
     */
    public List<CarefreeVipSaleBean.CarouselsBean> carousels = new ArrayList<>();
    /**
     * Created once by startFloatAnimation, paused in onPause, resumed in onResume and cancelled in
     * onDestroy.
     */
    public AnimatorSet floatAnimatorSet;
    public boolean dataLoaded;
    /**
     * Set to true when a sale-data request finishes, whether it succeeded or failed. onResume and
     * setUserVisibleHint then reload the sale data when they see it set.
     */
    public boolean needRefresh;
    /**
     * Last sale summary received. updateRenewStatus reads it instead of taking a parameter, so it
     * must be set before that call.
     */
    public CarefreeVipSaleBean vipSaleBean;
    /**
     * Last bill received. The dialog's apply button reads it at tap time and does nothing while it
     * is null.
     */
    public SynthesizeBillBean synthesizeBill;

    /**
     * Builds the fragment with claimPage stored in its arguments under the "CLAIM_TYPE" key.
     */
    public static VipWySpecialPEquityFragment newInstance(int claimPage) {
        VipWySpecialPEquityFragment fragment = new VipWySpecialPEquityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CLAIM_TYPE", claimPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers for EventBus once. The isRegistered guard matters because EventBus throws if the
     * same subscriber registers twice. Because the subscription is sticky, a MessageEvent posted
     * earlier is delivered right after registration.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Starts the sale-data request and, when the user is logged in and no bill request is already
     * running, the bill request. It then attaches the banner adapter and starts the shield's float
     * animation.
     */
    @Override
    public void initEvent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("CLAIM_TYPE", 0);
        }
        // The sale data reloads every time the view is built. The bill request runs only when
        // isLogin() allows it, and dataLoaded marks a bill request in flight; both callbacks
        // clear it.
        loadVipSale();
        if(!dataLoaded) {
            if(isLogin()){
                dataLoaded = true;
                loadSynthesizeBill();
            }
        }
        initBanner();
        startFloatAnimation(mIvPersonalShield);
    }

    /**
     * Layout inflated for this fragment's view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_wy_personal_new;
    }

    /**
     * Requests the combined bill. On success it stores the result in synthesizeBill and, for type
     * 1 only, opens the price dialog with the bill price.
     */
    public final void loadSynthesizeBill() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getSynthesizeBill(getActivity(), new RxCallBack<SynthesizeBillBean>() {
            @Override
            public void onNext(SynthesizeBillBean data) {
                // Cleared before the null check, so an empty response still allows a later request
                // to run.
                dataLoaded = false;
                if (data == null) return;
                synthesizeBill = data;
                if(data.getType() == 1){
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    // The price is turned into a string with %s here, and showBillDialog later
                    // passes it through TTUtil.formatPrice.
                    String price = String.format("%s", data.getPrice());
                    showBillDialog(price, data.getType());
                }
            }

            @Override
            public void onError(Throwable e) {
                dataLoaded = false;
            }
        });
    }

    /**
     * Requests the sale summary for the "CAREFREE_PERSON" product. The success path fills in the
     * balance text, then the renewal state, the benefit rows, the mileage texts and progress, and
     * finally the banner.
     */
    public final void loadVipSale() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getCarefreeVipSale(getActivity(), "CAREFREE_PERSON", new RxCallBack<CarefreeVipSaleBean>() {

            @Override
            public void onNext(CarefreeVipSaleBean data) {
                // Returns before any view work when the activity is gone or finishing. In that
                // case needRefresh also stays unchanged.
                if (getActivity() == null || getActivity().isFinishing()) return;
                // Set before the null check, so an empty response still triggers a reload on the
                // next resume.
                needRefresh = true;
                if (data == null) return;
                vipSaleBean = data;
                if (data.getCarefreeSpent() != null)
                    mTvCareFreeBalance.setText(TTUtil.formatPrice(data.getCarefreeSpent().getCarefreeBalance() + ""));
                updateRenewStatus();

                // Runs after vipSaleBean is assigned. A null or empty benefit list leaves the
                // existing rows in place.
                showEquities(data.getHaveCardEquity());

                if (data.getMileagePackage() != null) {
                    mTvMileageNumSurplus.setText(String.format("剩余里程数%dkm", data.getMileagePackage().getRemainNum()));
                }
                if (data.getMileagePackage() != null) {
                    mTvMileageNumAll.setText(String.format("套餐里程%dkm", data.getMileagePackage().getMemberMileage()));
                }
                // Progress stays 0 when there is no mileage package. When the remaining mileage is
                // at least the package total, progress is clamped to 100; for example, 1500 km
                // remaining of a 1000 km package gives 100 directly. Otherwise TTUtil.getPercent
                // computes the value.
                int progress = 0;
                if (data.getMileagePackage() != null) {
                    if (data.getMileagePackage().getRemainNum() >= data.getMileagePackage().getMemberMileage()) {
                        progress = 100;
                    } else {
                        progress = TTUtil.getPercent(data.getMileagePackage().getRemainNum(), data.getMileagePackage().getMemberMileage());
                    }
                }
                mProgressbar.setProgressBarNum(progress);
                // Both lists are cleared together, even when the new response has no carousels, so
                // positions stay aligned with the adapter.
                bannerUrls.clear();
                carousels.clear();
                if (data.getCarousels() != null && data.getCarousels().size() > 0) {
                    mBanner.setVisibility(View.VISIBLE);
                    carousels.addAll(data.getCarousels());
                    for (CarefreeVipSaleBean.CarouselsBean bean : data.getCarousels()) {
                        bannerUrls.add(bean.getUrl());
                    }
                    if (mBanner != null) {
                        mBanner.setDatas(bannerUrls);
                    }
                } else {
                    // With no carousel items the banner is hidden, and the lists are already
                    // empty.
                    mBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                needRefresh = true;
            }
        });
    }

    /**
     * Attaches an image adapter backed by bannerUrls and a click handler that routes by the tapped
     * carousel's app-page flag. It must run after the views exist; data arrives later through
     * setDatas in loadVipSale.
     */
    public final void initBanner() {
        mBanner.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView).load(data).into(holder.imageView);
            }
        }).setOnBannerListener((data, position) -> {
            // Rapid repeat taps are ignored through the shared click-interval check.
            if (!Util.checkClickInterval()) return;
            // Only the flags listed here open a screen; any other value, such as 1, makes the tap
            // do nothing.
            switch (carousels.get(position).getAppPageFlag()) {
                case 0:
                    // Flag 0 opens the in-app web page only for a non-empty link that
                    // TTUtil.isValidUrl accepts. The title is "会员精选" when the link contains the
                    // mall host substring, and empty otherwise.
                    String url = carousels.get(position).getLink();
                    if (!TextUtils.isEmpty(url) && TTUtil.isValidUrl(url)) {
                        Intent intent = new Intent(getActivity(), ActionActivity.class);
                        intent.putExtra("top_title", url.contains("mall.example") ? "会员精选" : "");
                        intent.putExtra("isUrl", true);
                        intent.putExtra("isHide", false);
                        intent.putExtra("urls", carousels.get(position).getLink());
                        startActivity(intent);
                    }
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), CarefreeCheerOrderActivity.class));
                    break;
                case 3:
                    Intent intent = new Intent(getActivity(), ServiceListActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("title", "洗车");
                    startActivity(intent);
                    break;
                case 4:
                    // Flag 4 opens the link in TaskCenterActivity instead of ActionActivity, again
                    // only for a non-empty link that passes validation.
                    if (!TextUtils.isEmpty(carousels.get(position).getLink()) && TTUtil.isValidUrl(carousels.get(position).getLink())) {
                        Intent urlIntent = new Intent(getActivity(), TaskCenterActivity.class);
                        urlIntent.putExtra("top_title", "");
                        urlIntent.putExtra("isHide", false);
                        urlIntent.putExtra("urls", carousels.get(position).getLink());
                        startActivity(urlIntent);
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
     * Calls the renew endpoint. On success it opens VipPreSchemeRenewActivity with companyRenew
     * set to false. An ApiException shows its message as a toast; any other error is ignored
     * silently.
     */
    public final void renewScheme() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.renewScheme(getActivity(), new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                Intent intent = new Intent(getActivity(), VipPreSchemeRenewActivity.class);
                intent.putExtra("companyRenew", false);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    ToastUtil.showToastWithDuration(getActivity(), exception.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * Sets the slogan, the date line and the action button from the renewal status in vipSaleBean
     * plus the scheme type saved in SpManager. Statuses other than 0, 1 and 2 change nothing. In
     * states that show a button, the expiry date goes into the slogan and the date line is
     * cleared. In the plain member states the button is made invisible and its listener is
     * removed, so a hidden button cannot fire.
     */
    public final void updateRenewStatus() {
        // A missing summary or missing renewal info leaves the views as they were, so the later
        // renewal-info null check under status 2 never sees null.
        if(vipSaleBean == null) return;
        if (vipSaleBean.getRenewInfo() == null) return;
        // Stores the card's membership end date in SpManager under "RENEW_VIP_TIME" before the
        // status is examined.
        SpManager.getInstance(getActivity()).put("RENEW_VIP_TIME", vipSaleBean.getCarefreeIndexCard().getVipMemberEnd());
        // The stored scheme type defaults to 0, and 0 never qualifies for the upgrade button,
        // which needs type 1 or 2.
        int schemeType = (int) SpManager.getInstance(getActivity()).get("VIP_SCHEME_TYPE", 0);
        switch (vipSaleBean.getRenewInfo().getRenewStatus()) {
            case 0:
                // Status 0 checks in this order: upgrade offer, then mileage-photo upload, then
                // the plain member state. The upgrade offer wins when both of its flags match.
                if (vipSaleBean.getCarefreeIndexCard().getUpgradePackageMileageStatus() == 1 && (schemeType == 1 || schemeType == 2)) {
                    if (!TextUtils.isEmpty(vipSaleBean.getCarefreeIndexCard().getVipMemberEnd())) {
                        mTvSlogan.setText(String.format("%s到期", vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()));
                    }
                    mTvBuyVip.setVisibility(View.VISIBLE);
                    mTvBuyVip.setText("升级里程数");
                    mTvBuyVip.setOnClickListener(v -> {
                        if (!Util.checkClickInterval()) return;
                        Bundle bundle = new Bundle();
                        // Upgrade taps pass cardId "38" and WyStatus 1 inside a nested bundle
                        // under the "bundle" extra key.
                        bundle.putString("cardId", "38");
                        bundle.putInt("WyStatus", 1);
                        Intent intent = new Intent(getActivity(), VipCheckShiftUpActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    });
                    mTvDate.setText("");
                }
                else if (vipSaleBean.getCarefreeIndexCard().getUploadMileagePicStatus() == 1) {
                    if(!TextUtils.isEmpty(vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()))
                        mTvSlogan.setText(String.format("%s到期", vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()));
                    // Upload prompt state: the button opens VipRenewUploadMileageActivity.
                    mTvBuyVip.setVisibility(View.VISIBLE);
                    mTvBuyVip.setText("立即上传初始里程数");
                    mTvBuyVip.setOnClickListener(v -> {
                        if (!Util.checkClickInterval()) return;
                        Intent intent = new Intent(getActivity(), VipRenewUploadMileageActivity.class);
                        startActivity(intent);
                    });
                    mTvDate.setText("");
                }
                else {
                    // Plain member state: fixed slogan, with the expiry date moved to the date
                    // line when present.
                    mTvSlogan.setText("您已是无忧车主个人版用户");
                    if(!TextUtils.isEmpty(vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()))
                        mTvDate.setText(String.format("%s到期", vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()));
                    mTvBuyVip.setVisibility(View.INVISIBLE);
                    mTvBuyVip.setOnClickListener(null);
                }
                break;
            case 1:
                // Status 1 checks in this order: renew when no mileage photo is pending (upload
                // status 0), then the upgrade offer, and finally the upload prompt as the
                // fallback.
                if (vipSaleBean.getCarefreeIndexCard().getUploadMileagePicStatus() == 0) {
                    if (!TextUtils.isEmpty(vipSaleBean.getCarefreeIndexCard().getVipMemberEnd())) {
                        mTvSlogan.setText(String.format("%s到期", vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()));
                    }
                    mTvBuyVip.setVisibility(View.VISIBLE);
                    // This button calls renewScheme, which opens the renewal screen only after the
                    // server accepts the request.
                    mTvBuyVip.setText("立即续存");
                    mTvBuyVip.setOnClickListener(v -> {
                        if (!Util.checkClickInterval()) return;
                        renewScheme();
                    });
                    mTvDate.setText("");
                }
                else if (vipSaleBean.getCarefreeIndexCard().getUpgradePackageMileageStatus() == 1
                        && (schemeType == 1 || schemeType == 2)) {
                    // Same upgrade branch as under status 0, reached here only when the upload
                    // status is not 0.
                    if (!TextUtils.isEmpty(vipSaleBean.getCarefreeIndexCard().getVipMemberEnd())) {
                        mTvSlogan.setText(String.format("%s到期", vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()));
                    }
                    mTvBuyVip.setVisibility(View.VISIBLE);
                    mTvBuyVip.setText("升级里程数");
                    mTvBuyVip.setOnClickListener(v -> {
                        if (!Util.checkClickInterval()) return;
                        Bundle bundle = new Bundle();
                        bundle.putString("cardId", "38");
                        bundle.putInt("WyStatus", 1);
                        Intent intent = new Intent(getActivity(), VipCheckShiftUpActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    });
                    mTvDate.setText("");
                }
                else {
                    // Fallback for status 1: any upload status other than 0 that did not qualify
                    // for the upgrade branch shows the upload prompt.
                    if(!TextUtils.isEmpty(vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()))
                        mTvSlogan.setText(String.format("%s到期", vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()));
                    mTvBuyVip.setVisibility(View.VISIBLE);
                    mTvBuyVip.setText("立即上传初始里程数");
                    mTvBuyVip.setOnClickListener(v -> {
                        if (!Util.checkClickInterval()) return;
                        Intent intent = new Intent(getActivity(), VipRenewUploadMileageActivity.class);
                        startActivity(intent);
                    });
                    mTvDate.setText("");
                }
                break;
            // Status 2 shows the upgrade offer when it qualifies; otherwise it shows the renewal
            // details without a button.
            case 2:
                if (vipSaleBean.getCarefreeIndexCard().getUpgradePackageMileageStatus() == 1 && (schemeType == 1 || schemeType == 2)) {
                    if (!TextUtils.isEmpty(vipSaleBean.getCarefreeIndexCard().getVipMemberEnd())) {
                        mTvSlogan.setText(String.format("%s到期", vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()));
                    }
                    mTvBuyVip.setVisibility(View.VISIBLE);
                    mTvBuyVip.setText("升级里程数");
                    mTvBuyVip.setOnClickListener(v -> {
                        if (!Util.checkClickInterval()) return;
                        Bundle bundle = new Bundle();
                        bundle.putString("cardId", "38");
                        bundle.putInt("WyStatus", 1);
                        Intent intent = new Intent(getActivity(), VipCheckShiftUpActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    });
                    mTvDate.setText("");
                }
                else {
                    if (vipSaleBean.getRenewInfo() == null) {
                        mTvSlogan.setText("您已是无忧车主个人版用户");
                        if(!TextUtils.isEmpty(vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()))
                            mTvDate.setText(String.format("%s到期", vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()));
                    } else {
                        // The date line shows the renewed coin amount and the effective time only
                        // when the effective time is non-empty. Otherwise it keeps its previous
                        // text.
                        if (!TextUtils.isEmpty(vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()))
                            mTvSlogan.setText(String.format("%s到期", vipSaleBean.getCarefreeIndexCard().getVipMemberEnd()));
                        if(!TextUtils.isEmpty(vipSaleBean.getRenewInfo().getTakeEffectTime()))
                            mTvDate.setText(String.format("已续存%s个无忧币，%s生效", TTUtil.formatPrice(vipSaleBean.getRenewInfo().getCarefreeRenewPrice() + ""), vipSaleBean.getRenewInfo().getTakeEffectTime()));
                    }
                    // The button is hidden and its listener removed, so a listener left over from
                    // an earlier state cannot fire.
                    mTvBuyVip.setVisibility(View.INVISIBLE);
                    mTvBuyVip.setOnClickListener(null);
                }
                break;
        }
    }

    /**
     * Click handler keyed by view id. It opens orders, the mileage history or the coin detail, and
     * ignores other ids and taps that come too fast.
     */
    public void onBindClick(View v) {
        if (!Util.checkClickInterval()) return;
        switch (v.getId()) {
            case R.id.order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.id_wy_mileage_tv:
                startActivity(new Intent(getActivity(), MileageOldActivity.class));
                break;
            case R.id.id_wy_coin_ll:
                startActivity(new Intent(getActivity(), WyCoinDetailActivity.class));
                break;
        }
    }

    /**
     * Unregisters from EventBus and cancels the infinitely repeating float animation, which would
     * otherwise keep running after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (floatAnimatorSet != null) {
            floatAnimatorSet.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The floating animation pauses while the fragment is not in front; onResume resumes a
        // paused set.
        if (floatAnimatorSet != null && floatAnimatorSet.isStarted()) {
            floatAnimatorSet.pause();
        }
    }

    /**
     * Reloads sale data once per completed load. The flag is cleared before the request, so a
     * resume during an in-flight request does not start another. A paused animation is resumed,
     * and an animation that was never started is left alone.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadVipSale();
        }
        if (floatAnimatorSet != null && floatAnimatorSet.isPaused()) {
            floatAnimatorSet.resume();
        }
    }

    /**
     * Delivered on the main thread. Because it is sticky, a "PAY_RENEW_VIP" event posted before
     * registration is also delivered when initData registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setMessageEvent(MessageEvent event) {
        String type = event.getType();
        // Events with a null or empty type are ignored.
        if (type == null || TextUtils.isEmpty(type)) return;
        // After a renewal payment the sale data reloads right away. needRefresh is cleared so the
        // next resume does not issue a second request before this one finishes.
        if (type.equals("PAY_RENEW_VIP")) {
            needRefresh = false;
            loadVipSale();
        }
    }

    /**
     * When the fragment becomes visible to the user and a load has finished since the last reload,
     * the sale data is fetched again. Unlike onResume, this path leaves needRefresh set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (needRefresh) {
                loadVipSale();
            }
        }
    }

    /**
     * Moves the image up and down along the pixel keyframes 0, 5, 0 and -6 with the breathing
     * interpolator. The set is built once per fragment instance, so while floatAnimatorSet exists
     * a later call starts nothing new.
     */
    public final void startFloatAnimation(ImageView animIv) {
        ObjectAnimator a1 = ObjectAnimator.ofFloat(animIv, "translationY", 0, 5, 0, -6);
        a1.setRepeatCount(ValueAnimator.INFINITE);
        if (floatAnimatorSet == null) {
            floatAnimatorSet = new AnimatorSet();
            floatAnimatorSet.play(a1);
            // The set's duration is applied to its child animator, so each pass through the four
            // keyframes takes 2400 ms and repeats forever.
            floatAnimatorSet.setDuration(2400);
            floatAnimatorSet.setInterpolator(new BraetheInterpolator());
            floatAnimatorSet.start();
        }
    }

    /**
     * Colors only the repeat-th occurrence of sub in desc. For desc "a•b•c", sub "•" and repeat 2,
     * the match at index 3 gets a color span over [3, 4). An empty desc returns "". A repeat of 0
     * or less, or larger than the number of matches, returns the text with no color.
     */
    public static CharSequence highlightNth(String desc, String sub, int repeat, @ColorInt int color) {
        if (TextUtils.isEmpty(desc)) return "";
        SpannableStringBuilder style = new SpannableStringBuilder(desc);

        if (desc.contains(sub)) {  //判断是否包含子字符串
            int repeatTimes = 0;
            // The scan moves forward by one character, so overlapping matches are counted; "aa"
            // occurs twice in "aaa", at indices 0 and 1.
            for (int i = 0; i < desc.length(); i++) {
                // regionMatches with ignoreCase false compares case-sensitively and returns false
                // near the end of desc, where sub would run past the text.
                if (desc.regionMatches(false, i, sub, 0, sub.length())) {
                    repeatTimes += 1;
                    if (repeat == repeatTimes) {  //对第几次子字符串着色
                        style.setSpan(new ForegroundColorSpan(color), i, i + sub.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }
        return style;
    }

    /**
     * Rebuilds the benefit list, one inflated row per bean, in list order. Each row gets an icon,
     * a title, an intro and an action label chosen by jumpGoodId. Tapping the action routes first
     * by jumpMark and then by jumpGoodId.
     */
    public final void showEquities(List<CarefreeVipSaleBean.haveCardEquityBean> beans) {
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        // Returns before removeAllViews, so a null or empty list keeps the rows from an earlier
        // call.
        if (beans == null || beans.size() == 0) return;
        int size = beans.size();
        // Old rows are removed first, so reloading the sale data does not duplicate rows.
        mLlContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(getActivity(), R.layout.item_vip_wy_personal_equity, null);
            ImageView ivRight = view.findViewById(R.id.id_item_equity_icon);
            ImageView ivSos = view.findViewById(R.id.id_item_equity_sos_iv);
            TextView tvTitle = view.findViewById(R.id.id_title_tv);
            TextView tvDesc = view.findViewById(R.id.id_item_equity_desc_tv);
            TextView tvOperation = view.findViewById(R.id.id_item_equity_operation_tv);
            // An empty icon, title or intro leaves the row layout's default content in place.
            if (!TextUtils.isEmpty(beans.get(i).getIcon())) {
                GlideUtil.loadPlain(getActivity(), beans.get(i).getIcon(), ivRight);
            }
            if (!TextUtils.isEmpty(beans.get(i).getTitle())) {
                tvTitle.setText(beans.get(i).getTitle());
            }
            if (!TextUtils.isEmpty(beans.get(i).getIntro())) {
                tvDesc.setText(beans.get(i).getIntro());
            }
            // The action label is chosen by goods id. Ids 74 and 1000 share the same label, and
            // any other id falls through to the URL-based default below.
            switch (beans.get(i).getJumpGoodId()) {
                case 68:
                    tvOperation.setText("去加油");
                    break;
                case 69:
                    tvOperation.setText("去洗车");
                    break;
                case 71:
                    tvOperation.setText("去保养");
                    break;
                case 72:
                    tvOperation.setText("去维修");
                    break;
                // For id 999 the text action is hidden and the SOS icon is shown in its place. No
                // other case changes the icon's visibility.
                case 999:
                    tvOperation.setVisibility(View.INVISIBLE);
                    ivSos.setVisibility(View.VISIBLE);
                    break;
                case 74:
                    tvOperation.setText("去申请");
                    break;
                case 33:
                    tvOperation.setText("去年检");
                    break;
                case 1000:
                    tvOperation.setText("去申请");
                    break;
                // Default label: the exchange wording when the jump URL contains the mall host
                // substring, and the view wording otherwise, including when the URL is empty.
                default:
                    if (!TextUtils.isEmpty(beans.get(i).getJumpUrl()) && beans.get(i).getJumpUrl().contains("mall.example")) {
                        tvOperation.setText("去兑换");
                    }
                    else {
                        tvOperation.setText("去查看");
                    }
                    break;
            }
            // Every row gets this SOS listener, but it can only be tapped on rows whose icon is
            // visible.
            ivSos.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                Intent intent = new Intent(getActivity(), ServiceSosOrderActivity.class);
                intent.putExtra("subscribe_Type", 0);
                intent.putExtra("service_title", "SOS");
                startActivity(intent);
            });
            // A copy of the loop index is needed because the lambda below may capture only
            // effectively final locals. The bean is read from beans when the tap happens.
            int finalI = i;
            tvOperation.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                int jumpMark = beans.get(finalI).getJumpMark();
                int jumpGoodId = beans.get(finalI).getJumpGoodId();
                String servicetitle = beans.get(finalI).getTitle();
                // jumpMark 1 opens a service order, 2 opens a native service screen and then the
                // URL, 3 opens only the URL, and 4 with goods id 1 opens coin details. Any other
                // mark does nothing.
                switch (jumpMark) {
                    case 1:
                        // Ids 999 and 1000 go to the SOS order screen and return, skipping the
                        // generic service order.
                        if (jumpGoodId == 999 || jumpGoodId == 1000) {
                            Intent o1 = new Intent(getActivity(), ServiceSosOrderActivity.class);
                            o1.putExtra("subscribe_Type", 0);
                            o1.putExtra("service_title", "SOS");
                            startActivity(o1);
                            return;
                        }
                        Intent o = new Intent(getActivity(), ServiceOrderActivity.class);
                        // Id 33 orders with subscribe_Type 1 and every other id with 0. The row
                        // title is passed along as the service title.
                        o.putExtra("subscribe_Type", jumpGoodId == 33 ? 1 : 0);
                        o.putExtra("service_goods_id", jumpGoodId);
                        o.putExtra("service_title", servicetitle);
                        startActivity(o);
                        break;
                    // The native screen is chosen by goods id, and ids not listed open no native
                    // screen. A non-empty URL that passes validation then also opens the web page,
                    // independently of the id switch.
                    case 2:
                        switch (jumpGoodId) {
                            case 68:
                                startActivity(new Intent(getActivity(), CarefreeCheerOrderActivity.class));
                                break;
                            case 69:
                                Intent intent = new Intent(getActivity(), ServiceListActivity.class);
                                intent.putExtra("type", "2");
                                intent.putExtra("title", "洗车");
                                startActivity(intent);
                                break;
                            case 71:
                                Intent intent2 = new Intent(getActivity(), ServiceListActivity.class);
                                intent2.putExtra("type", "4");
                                intent2.putExtra("title", "保养");
                                startActivity(intent2);
                                break;
                            case 72:
                                Intent intent1 = new Intent(getActivity(), ServiceListActivity.class);
                                intent1.putExtra("type", "3");
                                intent1.putExtra("title", "维修");
                                startActivity(intent1);
                                break;
                            case 74:
                                startActivity(new Intent(getActivity(), TyreSafeguardActivity.class));
                                break;
                        }
                        String url = beans.get(finalI).getJumpUrl();
                        if (!TextUtils.isEmpty(url) && TTUtil.isValidUrl(url)) {
                            Intent urlIntent = new Intent(getActivity(), ActionActivity.class);
                            if (url.contains("mall.example")) {
                                urlIntent.putExtra("top_title", "会员精选");
                                urlIntent.putExtra("isUrl", true);
                                urlIntent.putExtra("isHide", false);
                                urlIntent.putExtra("urls", url);
                            }
                            else {
                                // For other URLs, isHide is the inverse of containing "addTopBar":
                                // a URL with "addTopBar" gets isHide false, and any other URL gets
                                // isHide true.
                                boolean hideTopbar = url.contains("addTopBar");
                                urlIntent.putExtra("isUrl", true);
                                urlIntent.putExtra("isHide", !hideTopbar);
                                urlIntent.putExtra("urls", url);
                                // The extra carries a fixed 66 and the row's goods id; for
                                // example, goods id 72 yields
                                // "&serviceGoodsId=66&serviceGoodsIds=72".
                                urlIntent.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", 66, jumpGoodId));
                            }
                            startActivity(urlIntent);
                        }
                        break;
                    // Same URL handling as the jumpMark 2 branch, but without opening any native
                    // screen first.
                    case 3:
                        String url1 = beans.get(finalI).getJumpUrl();
                        if (!TextUtils.isEmpty(url1) && TTUtil.isValidUrl(url1)) {
                            Intent urlIntent = new Intent(getActivity(), ActionActivity.class);
                            if (url1.contains("mall.example")) {
                                urlIntent.putExtra("top_title", "会员精选");
                                urlIntent.putExtra("isUrl", true);
                                urlIntent.putExtra("isHide", false);
                                urlIntent.putExtra("urls", url1);
                            }
                            else {
                                boolean hideTopbar = url1.contains("addTopBar");
                                urlIntent.putExtra("isUrl", true);
                                urlIntent.putExtra("isHide", !hideTopbar);
                                urlIntent.putExtra("urls", url1);
                                urlIntent.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", 66, jumpGoodId));
                            }
                            startActivity(urlIntent);
                        }
                        break;
                    case 4:
                        switch (jumpGoodId) {
                            case 1:
                                startActivity(new Intent(getActivity(), WyCoinDetailActivity.class));
                                break;
                        }
                        break;
                }
            });
            mLlContainer.addView(view);
        }
    }

    /**
     * Shows a bottom sheet with the bill price. The title, prompt and body texts are filled only
     * when status is 1, and the apply button opens the repair purchase screen for that status.
     */
    public final void showBillDialog(String price, int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_special_price, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        // The dialog is shown before its window attributes are changed, and the new gravity,
        // animation and size are then applied to the visible window.
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 80% of the screen, with multiplication done before the integer division; a
        // 2400 px screen gives 2400 * 4 / 5 = 1920 px.
        params.height = ScreenUtil.getScreenHeight(getActivity()) * 4 / 5;
        dialog.getWindow().setAttributes(params);

        TextView tvPrice = dialogView.findViewById(R.id.id_price_tv);
        TextView tvTitle = dialogView.findViewById(R.id.id_title_tv);
        TextView tvTimeType = dialogView.findViewById(R.id.id_carefree_balance);
        TextView tvPrompt = dialogView.findViewById(R.id.id_text1);
        TextView tvBalance = dialogView.findViewById(R.id.id_text3);
        TextView tvCarfreePrice = dialogView.findViewById(R.id.id_text4);
        TextView tvGeneralCheck = dialogView.findViewById(R.id.id_text5);
        TextView tvApplication = dialogView.findViewById(R.id.id_application_tv);
        ImageView ivClose = dialogView.findViewById(R.id.id_close_iv);

        // Prefixes the formatted price with "¥", and the next span sets only that first character
        // to 16 dip, leaving the digits at the layout's text size.
        SpannableStringBuilder priceStyle = new SpannableStringBuilder(String.format("¥%s", TTUtil.formatPrice(price)));
        priceStyle.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvPrice.setText(priceStyle);

        if(status == 1){
            tvTitle.setText(getResources().getString(R.string.equipment_condition));
            tvPrompt.setText(getResources().getString(R.string.invoice_half));
            tvBalance.setText(getResources().getString(R.string.invoice_gas));
            tvCarfreePrice.setText(getResources().getString(R.string.invoice_avoid_gas));
            tvGeneralCheck.setText(getResources().getString(R.string.invoice_carefree_kilometre));
            tvApplication.setText(getResources().getString(R.string.argue_expense));
            // The second "•" in the repair-price string is drawn in white through highlightNth.
            tvTimeType.setText(highlightNth(getResources().getString(R.string.enjoy_repair_price), "•", 2, Color.WHITE));
        }
        ivClose.setOnClickListener(v -> dialog.dismiss());
        // The purchase screen receives the bill's price and payment number from synthesizeBill.
        // When synthesizeBill is null the tap returns early and the dialog stays open.
        tvApplication.setOnClickListener(v -> {
            if(synthesizeBill == null) return;
            if(status == 1){
                Intent intent = new Intent(getActivity(), BuyRepairActivity.class);
                intent.putExtra(AppConstants.memberPrice, synthesizeBill.getPrice());
                intent.putExtra(AppConstants.memberRepair, synthesizeBill.getPaymentNo());
                startActivity(intent);
            }
            // Every tap that gets past the null check closes the dialog, whatever the status.
            dialog.dismiss();
        });
    }
}
