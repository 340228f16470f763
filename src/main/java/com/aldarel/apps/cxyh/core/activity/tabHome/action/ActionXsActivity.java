/*
 * Shows a small-loss compensation package page with three benefit rows (a claimable equity, a gold
 * reward and a repair coupon), a buy bar and entry points for rules, hotline/chat and sharing.
 * Server state from getSmallIndex is kept in smallIndex and drives both the row labels and what
 * each click does; most clicks check login, then loaded data, then sold-out and excluded member
 * status before acting. initData must register EventBus before purchase events arrive, and
 * onDestroy unregisters it. A purchase event, a 9997 refresh event or any onResume after the first
 * load completes triggers a reload of the package state.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.MonthActionOnlineBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.bean.SmallIndexBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActionActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CouponsJsdDetailActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.BraetheInterpolator;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import java.io.InputStream;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小损赔付
 */
public class ActionXsActivity extends BaseActivity {
    /**
     * Header title, replaced by the combo title from the server when that title is non-empty.
     */
    @BindView(R.id.mTransparent_actionTitle)
    TextView mActionTitle;
    /**
     * Bottom buy bar: shown straight away for logged-out users, then shown only while the server
     * reports buyFlag 0 (not yet bought) and hidden otherwise.
     */
    @BindView(R.id.mFlBot)
    FrameLayout mFlBot;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    /**
     * Price labels for the three rows; initEvent fills them with fixed starting text and
     * loadSmallIndex overwrites them with server values.
     */
    @BindView(R.id.mTvItemMoney1)
    TextView mTvItemMoney1;
    @BindView(R.id.mTvItemMoney2)
    TextView mTvItemMoney2;
    @BindView(R.id.mTvItemMoney3)
    TextView mTvItemMoney3;
    @BindView(R.id.mTvItemContent1)
    TextView mTvItemContent1;
    @BindView(R.id.mTvItemContent3)
    TextView mTvItemContent3;
    @BindView(R.id.mTvItemTitle1)
    TextView mTvItemTitle1;
    @BindView(R.id.mTvItemTitle2)
    TextView mTvItemTitle2;
    @BindView(R.id.mTvItemTitle3)
    TextView mTvItemTitle3;
    /**
     * Action button of the equity row; its text and background follow the equity status (0 apply,
     * 1 used, anything else expired).
     */
    @BindView(R.id.mTvItemBtn1)
    TextView mTvItemBtn1;
    @BindView(R.id.mTvBtnBuy)
    TextView mTvBtnBuy;
    /**
     * Action button of the coupon row; note the coupon uses different codes from the equity (1
     * usable, 2 used, anything else expired).
     */
    @BindView(R.id.mTvItemBtn3)
    TextView mTvItemBtn3;
    @BindView(R.id.mTvItemUse2)
    TextView mTvItemUse2;
    /**
     * Breathing animation on the buy button, built once and cancelled in onDestroy so its infinite
     * repeat stops with the page.
     */
    private AnimatorSet breatheAnimatorSet;
    /**
     * Latest package snapshot from the server; stays null until a non-null response arrives, and
     * every click handler that needs it requests a load instead of acting while it is null.
     */
    private SmallIndexBean smallIndex;
    /**
     * Becomes true after the first index response, success or error; onResume reloads only once
     * this is set, so the request started in initEvent is not duplicated on first display.
     */
    private boolean smallIndexLoaded;
    /**
     * Share fields below are written by loadShareInfo on the main thread and read by shareToWeChat
     * on a worker thread.
     */
    private String shareTitle;
    private String shareDescription;
    private String sharePath;
    private String shareCoverUrl;
    /**
     * Scaled cover image; it is not cleared between shares, so when a later share has no cover URL
     * the previous cover is sent again.
     */
    private Bitmap shareBitmap;
    private String shareWebpageUrl;
    private String sharePyqUrl;
    /**
     * Invite code from the profile; when non-empty it is appended as an inviteCode query parameter
     * to the shared paths.
     */
    private String inviteCode;
    /**
     * These three values come from the launching intent and are passed unchanged to the service
     * order screen; missing extras give null and 0.
     */
    private String serviceTitle;
    private int serviceGoodsId;
    private int subscribeType;

    /**
     * Set true when the activity status check returns isOnline 2; while true and the package is
     * unbought, buy and use clicks show the sold-out dialog instead of continuing.
     */
    private boolean online;
    /**
     * Chat helper obtained in initKefu and used when the chat option of the call dialog is tapped.
     */
    private KfStartHelper kefuHelper;

    @Override
    public boolean useImmersionBar() {
        // Opts out of the base immersion bar handling; initData sets the status bar style itself.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_xiaoshun;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.xsbf_title));
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    @Override
    public void initEvent() {
        // getIntExtra returns 0 for a missing key, so a page opened without extras forwards 0 ids
        // to the service order screen.
        if (getIntent() != null) {
            serviceTitle = getIntent().getStringExtra("service_title");
            serviceGoodsId = getIntent().getIntExtra("service_goods_id", 0);
            subscribeType = getIntent().getIntExtra("subscribe_Type", 0);
        }
        // Starting prices before server data; for "¥1000" the symbol at index 0 gets a 14 dp size
        // span and "1000" is bolded.
        buildStyledPrice("¥1000", 14, mTvItemMoney1);
        buildBoldText("198", 14, mTvItemMoney2);
        buildStyledPrice("¥198", 14, mTvItemMoney3);
        startBreatheAnimation(mTvBtnBuy);
        initKefu();
        // A logged-in user's profile is fetched for the invite code and certificate flag; a
        // logged-out user sees the buy bar at once because there is no purchase to check.
        if (isLogin()) {
            loadPersonInfo();
        } else {
            //显示购买
            mFlBot.setVisibility(View.VISIBLE);
        }
        // Runs in both branches; the server answers for logged-out users too, and the result may
        // later hide the buy bar.
        loadSmallIndex();
    }

    /**
     * Fetches the profile, stores the invite code for sharing and saves the certificate and check
     * flags to SpManager, where showLocation reads USER_CARD after a purchase. Errors are ignored,
     * leaving earlier values in place.
     */
    private void loadPersonInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getPersonInfo(this, new RxCallBack<PersonInfoBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(PersonInfoBean bean) {
                // Drops the result if the page is closing, so no state is written for a finishing
                // activity.
                if (isFinishing()) {
                    return;
                }
                // A missing user object leaves the invite code and saved flags unchanged.
                if (bean == null || bean.getUser() == null) {
                    return;
                }
                inviteCode = bean.getUser().getInviteCode();
                SpManager.getInstance(ActionXsActivity.this).put("USER_CARD", bean.getUser().getIsCertificateComplete());
                SpManager.getInstance(ActionXsActivity.this).put("check_status", bean.getUser().getCheckStatus());
            }
        });
    }

    /**
     * Gets the chat helper and selects the request endpoint set the chat SDK should use; this must
     * run before startKefuChat uses kefuHelper.
     */
    public void initKefu() {
        kefuHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);//设置为使用腾讯云
    }

    /**
     * Receives app events on the main thread. A PAY_XS_VIP type means a purchase finished: the
     * dialog depends on the saved USER_CARD flag, then the package is reloaded. Position 9997
     * reloads profile and package; the two checks are independent, so one event can match both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent msg) {
        String mContent = msg.getType();
        int flag = msg.getPosition();
        if (mContent != null && mContent.equals("PAY_XS_VIP")) {
            //购买小损赔付成功
            int personCert = (int) SpManager.getInstance(this).get("USER_CARD", 0);
            if (personCert == 0) {
                //提示上传证件
                showUploadCertDialog();
            } else {
                //弹出成功弹框
                showPurchaseSuccessDialog();
            }
            loadSmallIndex();
        }
        if (flag == 9997) {
            //刷新个人信息
            loadPersonInfo();
            loadSmallIndex();
        }
    }

    /**
     * Builds the user details shown to the chat agent (nickname, phone, member level) plus an
     * empty custom form and hands them to the chat manager. A JSONException is only printed, and
     * startKefuChat still opens the chat.
     */
    private void setKefuUserParams() {
        try {
            // 自定义参数
            JSONObject zzFiles = new JSONObject();
            zzFiles.put("替替车主-android", "联系客服");
            zzFiles.put("车主昵称", QMHelper.getInstance().getDisplayName());//车主昵称
            zzFiles.put("车主手机号", QMHelper.getInstance().getMobile());//车主手机号
            zzFiles.put("会员等级", QMHelper.getInstance().getVipName());// 会员等级信息
            // 自定义表单
            JSONObject customMsg = new JSONObject();

            //客服表单 初始化
            IMChatManager.getInstance().setUserOtherParams("", zzFiles, false, customMsg);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the first character and bolds the rest, so price must be at least one character or
     * setSpan over 0..1 throws. Example "¥198": span 0..1 is 14 dp, span 1..4 is bold.
     */
    private void buildStyledPrice(String price, int fontSize, TextView tv) {
        SpannableStringBuilder spanString = new SpannableStringBuilder(price);
        spanString.setSpan(new AbsoluteSizeSpan(fontSize, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 1, price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spanString);
    }

    /**
     * Bolds the whole string; for "198" the bold span covers indexes 0..3.
     */
    private void buildBoldText(String price, int fontSize, TextView tv) {
        SpannableStringBuilder spanString = new SpannableStringBuilder(price);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spanString);
    }

    @SuppressLint("Recycle")
    private void startBreatheAnimation(TextView button) {
        // Both axes step from 1.0 to 1.1 across six evenly spaced keyframes within the 2000 ms set
        // duration, with the timing shaped by BraetheInterpolator, and repeat forever.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(button, "scaleX", 1.0f, 1.02f, 1.04f, 1.06f, 1.08f, 1.1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(button, "scaleY", 1.0f, 1.02f, 1.04f, 1.06f, 1.08f, 1.1f);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        // Only the first call builds and starts the set; on a later call the new animators are not
        // added to anything.
        if (breatheAnimatorSet == null) {
            breatheAnimatorSet = new AnimatorSet();
            breatheAnimatorSet.playTogether(animatorX, animatorY);
            breatheAnimatorSet.setDuration(2000);
            breatheAnimatorSet.setInterpolator(new BraetheInterpolator());
            breatheAnimatorSet.start();
        }
    }

    /**
     * One handler for every clickable view on the page; each branch checks login first where the
     * action needs an account.
     */
    @OnClick({R.id.iv_back, R.id.btn_buy_more, R.id.rl_item_2, R.id.tv_btn_buy, R.id.tv_item_btn_1,
            R.id.tv_item_btn_3, R.id.tv_item_use_2, R.id.rl_item_3})
    public void onBindClick(View view) {
        // Drops the click when checkClickInterval returns false, which keeps fast repeated taps
        // from opening screens or dialogs twice.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_buy_more:
                Intent intentRule = new Intent(this, ActionActivity.class);
                intentRule.putExtra("top_title", "");
                intentRule.putExtra("isUrl", true);
                intentRule.putExtra("isHide", false);
                // Opens the rules page as a web URL built from the configured H5 base address.
                intentRule.putExtra("urls", ApiConfig.h5BaseUrl + "activityRules/compensation");
                startActivity(intentRule);
                break;
            // Hotline row: logged-in users get the hotline number fetched, others are sent to
            // one-key login.
            case R.id.rl_item_2:
                //联系客服
                if (isLogin()) {
                    loadKefuMobile();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            // Buy button checks run in order: login, data loaded, sold out, excluded member status
            // (5 or 7), then the buy dialog. Example: loaded data with vipMemberStatus 7 shows the
            // exclusion notice and no purchase dialog.
            case R.id.tv_btn_buy:
                if (!isLogin()) {
                    //未登录直接进行登录
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    break;
                }
                // With no data yet the tap only starts a load; the user has to tap again once it
                // arrives.
                if (smallIndex == null) {
                    loadSmallIndex();
                } else {
                    // return and break end the handler the same way here, since nothing follows
                    // the switch.
                    if (online && smallIndex.getBuyFlag() == 0) {
                        showSoldOutDialog();
                        return;
                    }
                    if (smallIndex.getVipMemberStatus() == 5 || smallIndex.getVipMemberStatus() == 7) {
                        //提示不能参与活动
                        showInfoDialog("亲，无忧车主用户不参与此\n活动哦～");
                        return;
                    }
                    // invite true gives the notice-style title and button text, but confirming
                    // still opens the purchase screen.
                    showBuyDialog(true);
                }
                break;
            // Equity row: after the shared checks, an unbought package offers purchase; a bought
            // one acts on the equity status.
            case R.id.tv_item_btn_1:
                if (!isLogin()) {
                    //未登录直接进行登录
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    break;
                }
                if (smallIndex == null) {
                    loadSmallIndex();
                } else {
                    if (online && smallIndex.getBuyFlag() == 0) {
                        showSoldOutDialog();
                        return;
                    }
                    if (smallIndex.getVipMemberStatus() == 5 || smallIndex.getVipMemberStatus() == 7) {
                        //提示不能参与活动
                        showInfoDialog("亲，无忧车主用户不参与此\n活动哦～");
                        return;
                    }
                    // buyFlag 0 means not bought, so every row points the user to purchase first.
                    if (smallIndex.getBuyFlag() == 0) {
                        showBuyDialog(false);
                    } else if (smallIndex.getCombo() != null && smallIndex.getCombo().getSmallLossesEquity() != null) {
                        // Status 0 is claimable, but only when isUseEquity is true; otherwise a
                        // toast says the benefit becomes active seven days after purchase.
                        if (smallIndex.getCombo().getSmallLossesEquity().getStatus() == 0) {
                            //申请
                            if (smallIndex.getCombo().getSmallLossesEquity().isUseEquity()) {
                                //去业务办理
                                Intent intent = new Intent(this, ServiceOrderActivity.class);
                                // Forwards the values received from the launching intent.
                                intent.putExtra("subscribe_Type", subscribeType);
                                intent.putExtra("service_goods_id", serviceGoodsId);
                                intent.putExtra("service_title", serviceTitle);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToastWithDuration(this, "小损赔付权益自认购之日起7日后生效", ToastUtil.duration);
                            }
                        } else if (smallIndex.getCombo().getSmallLossesEquity().getStatus() == 1) {
                            //已使用
                            ToastUtil.showToastWithDuration(this, "该权益已使用，如有问题请致电\n400-555-0100", ToastUtil.duration);
                        } else {
                            //失效
                            ToastUtil.showToastWithDuration(this, "该权益已过期，如有问题请致电\n400-555-0100", ToastUtil.duration);
                        }
                    }
                }
                break;
            // Coupon row: with the package bought, status 1 opens the coupon detail for that
            // coupon number; status 2 and any other value show used or expired toasts.
            case R.id.tv_item_btn_3:
                //使用
                if (!isLogin()) {
                    //未登录直接进行登录
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    break;
                }
                if (smallIndex == null) {
                    loadSmallIndex();
                } else {
                    if (online && smallIndex.getBuyFlag() == 0) {
                        showSoldOutDialog();
                        return;
                    }
                    if (smallIndex.getVipMemberStatus() == 5 || smallIndex.getVipMemberStatus() == 7) {
                        //提示不能参与活动
                        showInfoDialog("亲，无忧车主用户不参与此\n活动哦～");
                        return;
                    }
                    if (smallIndex.getBuyFlag() == 0) {
                        showBuyDialog(false);
                    } else if (smallIndex.getCombo() != null && smallIndex.getCombo().getRepairDeductCoupon() != null) {
                        if (smallIndex.getCombo().getRepairDeductCoupon().getStatus() == 1) {
                            //使用
                            Intent couponDetailIntent = new Intent(this, CouponsJsdDetailActivity.class);
                            couponDetailIntent.putExtra("couponNum", smallIndex.getCombo().getRepairDeductCoupon().getCouponNum());
                            // useType 1 is passed through to the coupon detail screen unchanged.
                            couponDetailIntent.putExtra("useType", 1);
                            startActivity(couponDetailIntent);
                        } else if (smallIndex.getCombo().getRepairDeductCoupon().getStatus() == 2) {
                            //已使用
                            ToastUtil.showToastWithDuration(this, "该消费券已使用，如有问题请致电\n400-555-0100", ToastUtil.duration);
                        } else {
                            //失效
                            ToastUtil.showToastWithDuration(this, "该消费券已过期，如有问题请致电\n400-555-0100", ToastUtil.duration);
                        }
                    }
                }
                break;
            // Gold row: with the package bought, the reward page opens only if its URL is
            // non-empty and passes TTUtil.isValidUrl; otherwise the tap does nothing.
            case R.id.tv_item_use_2:
                //使用
                if (!isLogin()) {
                    //未登录直接进行登录
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    break;
                }
                if (smallIndex == null) {
                    loadSmallIndex();
                } else {
                    if (online && smallIndex.getBuyFlag() == 0) {
                        showSoldOutDialog();
                        return;
                    }
                    if (smallIndex.getVipMemberStatus() == 5 || smallIndex.getVipMemberStatus() == 7) {
                        //提示不能参与活动
                        showInfoDialog("亲，无忧车主用户不参与此\n活动哦～");
                        return;
                    }
                    if (smallIndex.getBuyFlag() == 0) {
                        showBuyDialog(false);
                    } else if (smallIndex.getCombo() != null && !TextUtils.isEmpty(smallIndex.getCombo().getGiveTtGoldUrl())) {
                        if (TTUtil.isValidUrl(smallIndex.getCombo().getGiveTtGoldUrl())) {
                            Intent intent = new Intent(this, ActionActivity.class);
                            intent.putExtra("top_title", "替替商城");
                            intent.putExtra("isUrl", true);
                            intent.putExtra("urls", smallIndex.getCombo().getGiveTtGoldUrl());
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Share row: needs login; the share itself starts once loadShareInfo gets its
            // response.
            case R.id.rl_item_3:
                //分享
                if (!isLogin()) {
                    //未登录直接进行登录
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    break;
                }
                loadShareInfo();
                break;
        }
    }

    /**
     * Fetches the share content, stores it in the share fields and starts a mini program share.
     * Errors are ignored, so a failed request shows nothing.
     */
    private void loadShareInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSmallShare(this, new RxCallBack<MonthShareBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MonthShareBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                shareTitle = bean.getTitle();
                shareDescription = bean.getDescription();
                // Example: path "pages/a" with invite code "K9" becomes "pages/a?inviteCode=K9";
                // an empty code leaves the path unchanged.
                if (TextUtils.isEmpty(inviteCode)) {
                    sharePath = bean.getPath();
                } else {
                    sharePath = bean.getPath() + "?inviteCode=" + inviteCode;
                }
                shareCoverUrl = bean.getCoverUrl();
                shareWebpageUrl = bean.getWebpageUrl();
                if (TextUtils.isEmpty(inviteCode)) {
                    sharePyqUrl = bean.getPyqUrl();
                } else {
                    sharePyqUrl = bean.getPyqUrl() + "?inviteCode=" + inviteCode;
                }
                //分享到小程序
                shareToWeChat(1);
            }
        });
    }

    /**
     * Central refresh of the package state, called at start, on resume, after purchase events and
     * from clicks with no data. It stores the snapshot, toggles the buy bar, checks sold-out
     * status when unbought, saves the member status and fills all three rows.
     */
    private void loadSmallIndex() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSmallIndex(this, new RxCallBack<SmallIndexBean>() {
            @Override
            public void onError(Throwable e) {
                // Marking loaded on error too lets onResume keep retrying after a failed first
                // request.
                smallIndexLoaded = true;
            }

            @Override
            public void onNext(SmallIndexBean bean) {
                // Set before the finishing and null checks, so even a dropped response enables
                // later onResume reloads.
                smallIndexLoaded = true;
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                smallIndex = bean;
                // buyFlag 0 shows the buy bar; any other value hides it.
                mFlBot.setVisibility(bean.getBuyFlag() == 0 ? View.VISIBLE : View.GONE);
                if (bean.getBuyFlag() == 0) {
                    // Sold-out status matters only while the package is unbought, so it is not
                    // queried after purchase.
                    loadActionOnline();
                }
                //保存会员status
                if (isLogin()) {
                    // Member status is saved only for logged-in users, so a guest response does
                    // not overwrite it.
                    SpManager.getInstance(ActionXsActivity.this).put("USER_VIP", bean.getVipMemberStatus());
                }
                // Without a combo the rows keep their current text; empty texts inside the combo
                // likewise leave the layout or earlier values.
                if (bean.getCombo() != null) {
                    if (!TextUtils.isEmpty(bean.getCombo().getTitle())) {
                        mActionTitle.setText(bean.getCombo().getTitle());
                    }
                    if (bean.getCombo().getSmallLossesEquity() != null) {
                        // Cost is formatted with %s, so a value of 1000 renders as "¥1000" with
                        // the symbol sized and the digits bolded.
                        buildStyledPrice(String.format("¥%s", bean.getCombo().getSmallLossesEquity().getCost()), 14, mTvItemMoney1);
                        if (!TextUtils.isEmpty(bean.getCombo().getSmallLossesEquity().getTitle())) {
                            mTvItemTitle1.setText(bean.getCombo().getSmallLossesEquity().getTitle());
                        }
                        if (!TextUtils.isEmpty(bean.getCombo().getSmallLossesEquity().getDescription())) {
                            mTvItemContent1.setText(bean.getCombo().getSmallLossesEquity().getDescription());
                        }
                        // Maps equity status 0 to apply, 1 to used and any other value to expired.
                        if (bean.getCombo().getSmallLossesEquity().getStatus() == 0) {
                            //申请
                            mTvItemBtn1.setText("申请");
                        } else if (bean.getCombo().getSmallLossesEquity().getStatus() == 1) {
                            //已用
                            mTvItemBtn1.setText("已用");
                        } else {
                            //失效
                            mTvItemBtn1.setText("过期");
                        }
                        // Only claimable equities (status 0) get the active background; used and
                        // expired get the gray one.
                        mTvItemBtn1.setBackgroundResource(bean.getCombo().getSmallLossesEquity().getStatus() == 0 ? R.mipmap.shape_bg_xslp_bt : R.mipmap.shape_bg_xslp_gray_bt);
                    }
                    // The gold amount is shown in bold without a currency symbol.
                    buildBoldText(String.format("%s", bean.getCombo().getGiveTtGold()), 14, mTvItemMoney2);
                    if (!TextUtils.isEmpty(bean.getCombo().getGiveTtGoldDescription())) {
                        mTvItemTitle2.setText(bean.getCombo().getGiveTtGoldDescription());
                    }
                    if (bean.getCombo().getRepairDeductCoupon() != null) {
                        buildStyledPrice(String.format("¥%s", bean.getCombo().getRepairDeductCoupon().getPrice()), 14, mTvItemMoney3);
                        if (!TextUtils.isEmpty(bean.getCombo().getRepairDeductCoupon().getTitle())) {
                            mTvItemTitle3.setText(bean.getCombo().getRepairDeductCoupon().getTitle());
                        }
                        if (!TextUtils.isEmpty(bean.getCombo().getRepairDeductCoupon().getDescription())) {
                            mTvItemContent3.setText(bean.getCombo().getRepairDeductCoupon().getDescription());
                        }
                        // Maps coupon status 1 to use, 2 to used and any other value to expired.
                        if (bean.getCombo().getRepairDeductCoupon().getStatus() == 1) {
                            //使用
                            mTvItemBtn3.setText("使用");
                        } else if (bean.getCombo().getRepairDeductCoupon().getStatus() == 2) {
                            //已用
                            mTvItemBtn3.setText("已用");
                        } else {
                            //失效
                            mTvItemBtn3.setText("过期");
                        }
                        // Only usable coupons (status 1) get the active background.
                        mTvItemBtn3.setBackgroundResource(bean.getCombo().getRepairDeductCoupon().getStatus() == 1 ? R.mipmap.shape_bg_xslp_bt : R.mipmap.shape_bg_xslp_gray_bt);
                    }
                }
            }
        });
    }

    /**
     * Asks the server for the status of the activity keyed small_losses_end; isOnline 2 sets
     * online and shows the sold-out dialog at once, any other value clears it. An error leaves
     * online unchanged.
     */
    private void loadActionOnline() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMonthActionOnline(this, "small_losses_end", new RxCallBack<MonthActionOnlineBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MonthActionOnlineBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                if (bean.getIsOnline() == 2) {
                    //该活动已经下线
                    online = true;
                    showSoldOutDialog();
                } else {
                    online = false;
                }
            }
        });
    }

    /**
     * Cancelling stops the infinite animation; unregistering matches the registration in initData
     * so no more events reach this finished page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (breatheAnimatorSet != null) {
            breatheAnimatorSet.cancel();
        }
        EventBus.getDefault().unregister(this);//反注册
    }

    /**
     * Reloads when returning from purchase, coupon or service screens so statuses stay current;
     * skipped until the first response so the first display does not send a second request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (smallIndexLoaded) {
            loadSmallIndex();
        }
    }

    /**
     * Purchase prompt sized to 80% of the screen width. Confirming with no package or combo
     * reloads instead, because the purchase screen needs the combo price and codes; otherwise it
     * opens the purchase screen with price, equity category code, combo code and flag 4.
     */
    private void showBuyDialog(boolean invite) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.app_dialog_style);
        View view = View.inflate(this, R.layout.dialog_coupons_layout, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        // Back can close it but a tap outside cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Window attributes are changed after show, when the dialog window is in place.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Multiplies before dividing to keep integer precision; a 1080 px wide screen gives 1080 *
        // 4 / 5 = 864 px.
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvDialogTitle = view.findViewById(R.id.mTvDialogTitle);
        TextView mContent = view.findViewById(R.id.mTvContent);
        TextView mBtnSure = view.findViewById(R.id.mBtnSure);
        ImageView mClose = view.findViewById(R.id.mCloseIv);
        mTvDialogTitle.setText(invite ? "温馨提示" : "购买套餐即刻享受该权益~");
        mContent.setText("7座（含）以下非营运车辆均可参与\n(除无忧车主用户外)");
        mBtnSure.setText(invite ? "我已知晓" : "立即购买");
        mClose.setOnClickListener(v -> dialog.dismiss());
        mBtnSure.setOnClickListener(v -> {
            // Guards the getCombo calls below against data that is missing or only partly loaded.
            if (smallIndex == null || smallIndex.getCombo() == null) {
                //重新加载页面
                loadSmallIndex();
                dialog.dismiss();
                return;
            }
            Intent intent = new Intent(this, BuyMemberActionActivity.class);
            intent.putExtra(AppConstants.memberPrice, smallIndex.getCombo().getBuyPrice());
            intent.putExtra(AppConstants.memberEquityCode, smallIndex.getEquityCategoryCode());
            intent.putExtra(AppConstants.memberEquityComboCode, smallIndex.getCombo().getComboCode());
            intent.putExtra(AppConstants.memberFlag, 4);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * Bottom sheet offering a call to telNo, chat with an agent and cancel. auditStatus 1 hides
     * the chat option; other values show it.
     */
    private void showCallDialog(final String telNo, int auditStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.app_dialog_style);
        View view = View.inflate(this, R.layout.dialog_bottom_call_layout, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        // Unlike the centered dialogs, this sheet closes on an outside tap.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.app_menu_dialog_style);
        //设置宽度为屏宽、靠近屏幕底部。
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Full width with wrapped height, combined with bottom gravity, pins the sheet to the
        // screen bottom.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView callOne = view.findViewById(R.id.mPhoneOne);
        TextView callKf = view.findViewById(R.id.mKf);
        TextView cancel = view.findViewById(R.id.mCancel);
        callKf.setVisibility(auditStatus == 1 ? View.GONE : View.VISIBLE);
        // An empty number keeps the layout's label, but tapping still dials "tel:" with nothing
        // after it.
        if (!TextUtils.isEmpty(telNo)) {
            callOne.setText(String.format("呼叫 %s", telNo));
        }
        callOne.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // The dial intent runs only after call permission is granted; denial shows a toast
            // pointing to the settings.
            PermissionHelper.requestCallPermission(() -> {
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + telNo));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }, () -> ToastUtil.showToastWithDuration(ActionXsActivity.this, "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            // Dismisses right after asking for permission, without waiting for the permission
            // result.
            dialog.dismiss();
        });
        callKf.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // Chat starts with the helper prepared in initKefu.
            startKefuChat(kefuHelper);
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Sold-out notice; it sets only the content text, so the title and button keep the text from
     * the shared layout.
     */
    private void showSoldOutDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.app_dialog_style);
        View view = View.inflate(this, R.layout.dialog_coupons_layout, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvDialogTitle = view.findViewById(R.id.mTvDialogTitle);
        TextView mContent = view.findViewById(R.id.mTvContent);
        TextView mBtnSure = view.findViewById(R.id.mBtnSure);
        ImageView mClose = view.findViewById(R.id.mCloseIv);
        mContent.setText("该活动名额已抢完");
        mClose.setOnClickListener(v -> dialog.dismiss());
        mBtnSure.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Plain purchase success notice shown when the saved certificate flag is non-zero.
     */
    private void showPurchaseSuccessDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.app_dialog_style);
        View view = View.inflate(this, R.layout.dialog_coupons_layout, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvDialogTitle = view.findViewById(R.id.mTvDialogTitle);
        TextView mContent = view.findViewById(R.id.mTvContent);
        TextView mBtnSure = view.findViewById(R.id.mBtnSure);
        ImageView mClose = view.findViewById(R.id.mCloseIv);
        mTvDialogTitle.setText("购买成功");
        mContent.setText("恭喜您购买成功");
        mBtnSure.setText("我知道了");
        mClose.setOnClickListener(v -> dialog.dismiss());
        mBtnSure.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Uses a different layout from the other dialogs and shows the message in the title view; the
     * layout's content view is left as is.
     */
    private void showInfoDialog(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.app_dialog_style);
        View view = View.inflate(this, R.layout.dialog_exclusive_layout, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvDialogTitle = view.findViewById(R.id.mTvDialogTitle);
        TextView mBtnSure = view.findViewById(R.id.mBtnSure);
        ImageView mClose = view.findViewById(R.id.mCloseIv);
        mTvDialogTitle.setText(message);
        mBtnSure.setText("我已知晓");
        mClose.setOnClickListener(v -> dialog.dismiss());
        mBtnSure.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Purchase success notice that also asks for certificates; confirming opens the certificate
     * screen with CompleteStatus 0.
     */
    private void showUploadCertDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.app_dialog_style);
        View view = View.inflate(this, R.layout.dialog_upload_cert_layout, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvDialogTitle = view.findViewById(R.id.mTvDialogTitle);
        TextView mContent = view.findViewById(R.id.mTvContent);
        TextView mBtnSure = view.findViewById(R.id.mBtnSure);
        ImageView mClose = view.findViewById(R.id.mCloseIv);
        mTvDialogTitle.setText("购买成功");
        mContent.setText("恭喜您购买成功\n请及时上传行驶证和驾驶证");
        mBtnSure.setText("立即上传");
        mClose.setOnClickListener(v -> dialog.dismiss());
        mBtnSure.setOnClickListener(v -> {
            //立即上传证件
            Intent intent = new Intent(this, CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * Runs on a new thread because fetching the cover with URL.openStream is network I/O, which
     * Android forbids on the main thread. Only scene 1 shares anything: a mini program card with
     * the downloaded cover, the cached cover or the app logo as thumbnail. Any exception shows a
     * failure toast on the UI thread.
     */
    private void shareToWeChat(int scene) {
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isApiSupported()) {
                    // Takes the shared fields into locals once, so the values used for this share
                    // are fixed when the share starts.
                    String webpageUrl = shareWebpageUrl;
                    String title = shareTitle;
                    String description = shareDescription;
                    String path = sharePath;

                    if (scene == 1) {
                        if (!TextUtils.isEmpty(shareCoverUrl)) {
                            /* 1. 从网络上获取原始图片 */
                            Bitmap bitmap;
                            // try-with-resources closes the network stream even if decoding
                            // throws.
                            try (InputStream coverStream = new URL(shareCoverUrl).openStream()) {
                                // decodeStream returns null for data it cannot decode;
                                // createScaledBitmap then throws, and the outer catch shows the
                                // failure toast.
                                bitmap = BitmapFactory.decodeStream(coverStream);
                            }
                            /* 2. 调用createScaledBitmap方法，将原始图片压缩到指定大小 */
                            shareBitmap = Bitmap.createScaledBitmap(bitmap, 780, 624, true);
                            /* 3. 回收原始图片 */
                            if (shareBitmap != bitmap) {
                                // createScaledBitmap can return the same instance when the size
                                // already matches, so the original is recycled only when a
                                // separate scaled copy exists.
                                bitmap.recycle();
                            }
                        }
                        // A null cache here means this share has no cover URL and none was
                        // downloaded before.
                        if (shareBitmap != null) {
                            WeChatShareUtil.instance.shareMiniProgram(webpageUrl,
                                    title,
                                    shareBitmap,
                                    description,
                                    path
                            );
                        } else {
                            Bitmap bitmap;
                            // The bundled logo is the thumbnail when no cover is available.
                            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo512);
                            WeChatShareUtil.instance.shareMiniProgram(webpageUrl,
                                    title,
                                    bitmap,
                                    description,
                                    path
                            );
                        }
                    }
                } else {
                    // Toasts must be shown on the UI thread, so the message is posted there from
                    // the worker thread.
                    runOnUiThread(() -> {
                        // 微信版本不支持分享
                        ToastUtil.showToastWithDuration(ActionXsActivity.this, "手机上微信版本不支持分享", ToastUtil.duration);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(ActionXsActivity.this, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }

    /**
     * Fetches the hotline number and the Android audit flag, then opens the call sheet with them.
     * Errors are ignored and show nothing.
     */
    private void loadKefuMobile() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(KeFuBean bean) {
                // The audit flag passed on decides whether the sheet offers chat.
                String kefuPhone = bean.getTel();
                showCallDialog(kefuPhone, bean.getAndroidAuditStatus());
            }
        });
    }

    /**
     * Sets the user details first so the chat session carries them, then starts the chat SDK
     * session with the app key and the user's display name and id.
     */
    public void startKefuChat(KfStartHelper kfStartHelper)
    {
        setKefuUserParams();

        //开始连接智能客服
        kfStartHelper.initSdkChat("YOUR_KF_APP_KEY", QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }
}
