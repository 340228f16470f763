/*
 * Drives a promotional package page with a grid of ten service shortcuts, four package tiers with
 * coupon cards, a cart badge, sharing and customer-service contact. initEvent fills placeholder
 * prices and starts loadDragonIndex. Its response is stored in dragonIndex, sets the cart badge,
 * writes the member status under the preference key USER_VIP and overwrites tier titles and coupon
 * prices; it also clears activityFull or calls loadMonthActionOnline to set it. Each purchase or
 * service click runs the same gates in order (click interval, login, loaded index, full activity,
 * member status) before it adds to the cart, opens a pre-store dialog or navigates. Payment
 * results arrive as EventBus events on the main thread and trigger a result dialog and a reload,
 * and onResume reloads once an earlier load has answered.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import com.aldarel.apps.cxyh.R;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.DragonCartAddBean;
import com.aldarel.apps.cxyh.bean.DragonIndexBean;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.MonthActionOnlineBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.WyCoinDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteCodeActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.moor.imkf.requesturl.RequestUrl;

import java.io.InputStream;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * isLogin and retrofitLoader are inherited rather than declared here. Each loader method below
 * creates retrofitLoader from RetrofitLoader.getInstance when it is still null, so any of them can
 * be the first to run.
 */
public class ActionDragonActivity extends BaseActivity {

    /**
     * Page views that are never assigned in this class, so they must already be bound when
     * initEvent writes to them. The Step1 to Step4 groups belong to the combo types
     * DRAGON_COMBO_1000, 3000, 5000 and 8000, in that order, as loadDragonIndex maps them.
     */
    public TextView mTvTitle;
    public FluidLayout mFlDragonItem;
    public TextView mTvStep1Buy;
    public TextView mTvStep1OilMoney;
    public TextView mTvStep1BuyTitle;
    public TextView mTvStep1EquityRule;
    public TextView mTvStep2Buy;
    public TextView mIvStep2Title1;
    public TextView mIvStep2Title2;
    public TextView mIvStep2Title3;
    public TextView mTvStep2CouponMoney1;
    public TextView mTvStep2CouponMoney2;
    public TextView mTvStep2CouponMoney3;
    public TextView mTvStep2CouponNum1;
    public TextView mTvStep2CouponNum2;
    public TextView mTvStep2CouponNum3;
    public TextView mTvStep2BuyTitle;
    public TextView mTvStep3Buy;
    public TextView mIvStep3Title1;
    public TextView mIvStep3Title2;
    public TextView mIvStep3Title3;
    public TextView mTvStep3CouponMoney1;
    public TextView mTvStep3CouponMoney2;
    public TextView mTvStep3CouponMoney3;
    public TextView mTvStep3CouponNum1;
    public TextView mTvStep3CouponNum2;
    public TextView mTvStep3CouponNum3;
    public TextView mTvStep3BuyTitle;
    public TextView mTvStep4Buy;
    public TextView mIvStep4Title1;
    public TextView mIvStep4Title2;
    public TextView mIvStep4Title3;
    public TextView mTvStep4CouponMoney1;
    public TextView mTvStep4CouponMoney2;
    public TextView mTvStep4CouponMoney3;
    public TextView mTvStep4CouponNum1;
    public TextView mTvStep4CouponNum2;
    public TextView mTvStep4CouponNum3;
    public TextView mTvStep4BuyTitle;
    /**
     * Cart badge. Both addToCart and loadDragonIndex show it with the server's cart count capped
     * at 99, and set it INVISIBLE, which keeps its layout space, when the count is zero or less.
     */
    public TextView mTvAddNum;
    public TextView mTvActionFlag;

    /**
     * Set by initKfSdk in initEvent and passed to startKfChat when the chat option of the call
     * dialog is tapped, so initKfSdk must run before that dialog can appear.
     */
    public KfStartHelper kfStartHelper;

    /**
     * Becomes true when loadMonthActionOnline reports isOnline 2. loadDragonIndex clears it for
     * member status 10, and every gate lets status 10 through even while it is true.
     */
    public boolean activityFull;
    /**
     * Set by the first loadDragonIndex answer, success or error, and never cleared. onResume
     * therefore skips a reload until the first request has answered and reloads on every later
     * resume.
     */
    public boolean needsRefresh;
    /**
     * Last successful index response, null until the first one arrives. Every gate that finds it
     * null starts loadDragonIndex and returns, so the user must tap again after the data has
     * arrived.
     */
    public DragonIndexBean dragonIndex;
    /**
     * Parallel to serviceTitles and to the case numbers in initServiceItems. Index i gives the
     * icon, title and target of grid cell i, and the loop there reads exactly ten entries, so the
     * two arrays and the switch must change together.
     */
    public int[] iconIds = {R.mipmap.ic_dragon_refuel,
            R.mipmap.ic_dragon_repair,
            R.mipmap.ic_dragon_maintain,
            R.mipmap.ic_dragon_insurance,
            R.mipmap.ic_dragon_wash,
            R.mipmap.ic_dragon_onsite_help,
            R.mipmap.ic_dragon_inspection,
            R.mipmap.ic_dragon_jump_start,
            R.mipmap.ic_dragon_tire,
            R.mipmap.ic_dragon_accident};
    public String[] serviceTitles = {"随心加油",
            "车辆维修",
            "车辆保养",
            "保险咨询",
            "洗车服务",
            "现场帮护",
            "年检取送车",
            "搭电充气",
            "补胎换胎",
            "事故代处"};
    /**
     * Read from the launching intent in initEvent. Both are passed on to the cart screen and to
     * BuyMemberActivity only when couponNum is non-empty; couponPrice defaults to 0.0 when the
     * extra is absent.
     */
    public String couponNum;
    public double couponPrice;
    /**
     * Share data that loadDragonShare fills from the server response and that shareToWeChat reads
     * on its worker thread. inviteCode comes from loadPersonInfo instead, and it is appended to
     * the share paths only when present.
     */
    public String title, description, inviteCode, webpageUrl, sharePath, coverUrl, pyqUrl;
    /**
     * Holds the scaled cover from the last successful download. It is kept across shares and
     * serves as the thumbnail when a later share has no cover address.
     */
    public Bitmap shareBitmap;

    /**
     * Returns false, and initData applies the status bar styling itself through ImmersionBarUtil.
     */
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_dragon;
    }

    /**
     * Reports false, while initData registers the activity itself behind an isRegistered check.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.action_dragon_title));
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initEvent() {
        // The extras are read before anything else because the gates and dialogs forward couponNum
        // and couponPrice. Without an intent they stay null and 0.0, and no coupon extras are
        // forwarded.
        if (getIntent() != null) {
            couponNum = getIntent().getStringExtra("couponNum");
            couponPrice = getIntent().getDoubleExtra("couponPrice", 0.0);
        }
        initServiceItems(mFlDragonItem);
        // Placeholder amounts shown until loadDragonIndex answers. Each one is overwritten only
        // when the response holds a coupon at that slot, so a missing slot keeps its value from
        // here. The Step4 money views get no placeholder.
        setSpannedText("¥80", 14, mTvStep1OilMoney);
        setSpannedPrice("¥80", "/张", 14, mTvStep2CouponMoney1);
        setSpannedPrice("¥80", "/张", 14, mTvStep2CouponMoney2);
        setSpannedPrice("¥30", "/张", 14, mTvStep2CouponMoney3);
        setSpannedPrice("¥150", "/张", 14, mTvStep3CouponMoney1);
        setSpannedPrice("¥100", "/张", 14, mTvStep3CouponMoney2);
        setSpannedPrice("¥30", "/张", 14, mTvStep3CouponMoney3);
        // Must run before showCallDialog can pass kfStartHelper to startKfChat.
        initKfSdk();
        // Person info is only fetched for a signed-in user. It supplies inviteCode for the share
        // links and the USER_CARD flag that showLocation reads after a payment.
        if (isLogin()) {
            loadPersonInfo();
        }
        // The index is loaded for guests too, so tier titles, prices and the cart badge can fill
        // in; the gates then depend on the result.
        loadDragonIndex();
    }

    /**
     * Builds the ten service cells into the given layout. A cell click runs the shared gates, but
     * it takes the member status from the USER_VIP preference that loadDragonIndex writes instead
     * of from dragonIndex, and it also rejects status 0 with the pre-store hint.
     */
    public final void initServiceItems(FluidLayout fl) {
        if (isFinishing()) {
            return;
        }
        // Clearing first means a second call replaces the cells instead of adding ten more.
        fl.removeAllViews();
        // Cell width is one fifth of the screen width after 28dp, converted to pixels, are
        // removed. Integer division truncates: a 1080px screen at density 3 gives (1080 - 84) / 5
        // = 199px.
        int itemWidth = (ScreenUtil.getScreenWidth(this) - MoorDensityUtil.dp2px(28)) / 5;
        int itemHeight = MoorDensityUtil.dp2px(70);
        for (int i = 0; i < 10; i++) {
            View item = View.inflate(this, R.layout.item_action_service, null);
            LinearLayout linearItem = item.findViewById(R.id.linear_item);
            ImageView ivItem = item.findViewById(R.id.iv_item);
            TextView tvItem = item.findViewById(R.id.tv_item);
            GlideUtil.loadDrawableDefault(this, iconIds[i], ivItem);
            if (!TextUtils.isEmpty(serviceTitles[i])) {
                tvItem.setText(serviceTitles[i]);
            }
            // The loop index is copied into an effectively final local so that the click lambda
            // can capture it.
            int finalI = i;
            linearItem.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                if (dragonIndex == null) {
                    loadDragonIndex();
                    return;
                }
                // While the activity is full, only member status 10 from the loaded index
                // continues; any other status sees the sold-out dialog. The checks below use the
                // stored preference instead.
                if (activityFull) {
                    if (dragonIndex.getVipMemberStatus() != 10) {
                        showSoldOutDialog();
                        return;
                    }
                }
                // USER_VIP reads 0 when it was never written, for example when loadDragonIndex
                // only ran while logged out. A value of 0 routes to the pre-store hint instead of
                // opening a service.
                int vipStatus = (int) SpManager.getInstance(this).get("USER_VIP", 0);
                if (vipStatus == 5 || vipStatus == 7) {
                    showMessageDialog("亲，无忧车主用户不参与此\n活动哦～");
                    return;
                } else if (vipStatus == 8 || vipStatus == 9) {
                    showMessageDialog("亲，电车帮用户不参与此\n活动哦～");
                    return;
                } else if (vipStatus == 11) {
                    showMessageDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                    return;
                } else if (vipStatus == 0) {
                    showPrestoreHint();
                    return;
                }
                // Cases 0 and 3 open their own screens. Cases 1, 2 and 4 open ServiceListActivity
                // with a type string and a title, and cases 5 to 9 open ServiceOrderActivity with
                // a subscribe type, goods id and title. The case number must match the index used
                // for the icon and title.
                switch (finalI) {
                    case 0:
                        startActivity(new Intent(ActionDragonActivity.this, CarefreeCheerOrderActivity.class));
                        break;
                    case 1:
                        Intent intent = new Intent(this, ServiceListActivity.class);
                        intent.putExtra("type", "3");
                        intent.putExtra("title", "维修");
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(this, ServiceListActivity.class);
                        intent2.putExtra("type", "4");
                        intent2.putExtra("title", "保养");
                        startActivity(intent2);
                        break;
                    case 3:
                        startActivity(new Intent(ActionDragonActivity.this, CarSchemeOneActivity.class));
                        break;
                    case 4:
                        Intent intent4 = new Intent(this, ServiceListActivity.class);
                        intent4.putExtra("type", "2");
                        intent4.putExtra("title", "洗车");
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(ActionDragonActivity.this, ServiceOrderActivity.class);
                        intent5.putExtra("subscribe_Type", 0);
                        intent5.putExtra("service_goods_id", 30);
                        intent5.putExtra("service_title", "现场帮护");
                        startActivity(intent5);
                        break;
                    case 6:
                        Intent intent6 = new Intent(this, ServiceOrderActivity.class);
                        intent6.putExtra("subscribe_Type", 1);
                        intent6.putExtra("service_goods_id", 33);
                        intent6.putExtra("service_title", "年检取送车");
                        startActivity(intent6);
                        break;
                    case 7:
                        Intent intent7 = new Intent(this, ServiceOrderActivity.class);
                        intent7.putExtra("subscribe_Type", 0);
                        intent7.putExtra("service_goods_id", 32);
                        intent7.putExtra("service_title", "搭电充气");
                        startActivity(intent7);
                        break;
                    case 8:
                        Intent intent8 = new Intent(this, ServiceOrderActivity.class);
                        intent8.putExtra("subscribe_Type", 0);
                        intent8.putExtra("service_goods_id", 65);
                        intent8.putExtra("service_title", "补胎换胎");
                        startActivity(intent8);
                        break;
                    case 9:
                        Intent intent9 = new Intent(this, ServiceOrderActivity.class);
                        intent9.putExtra("subscribe_Type", 0);
                        intent9.putExtra("service_goods_id", 31);
                        intent9.putExtra("service_title", "事故代处");
                        startActivity(intent9);
                        break;
                }
            });
            // Each cell gets the computed width, a 70dp height and 8dp top and bottom margins.
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(itemWidth, itemHeight);
            params.setMargins(0, MoorDensityUtil.dp2px(8), 0, MoorDensityUtil.dp2px(8));
            fl.addView(item, params);
        }
    }

    public void initKfSdk() {
        kfStartHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * Handles cart taps after the shared gates. fl_task_item opens the cart screen. A tier title
     * adds its combo to the cart when the check status is 0 or 1 and shows the sold-out dialog for
     * 2; for the 1000 combo, a buy count of 0 shows the invite dialog first. Any other status, or
     * a combo type missing from the list, ends without feedback.
     */
    public void onAddCart(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (!isLogin()) {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
            return;
        }
        if (dragonIndex == null) {
            loadDragonIndex();
            return;
        }
        if (activityFull) {
            if (dragonIndex.getVipMemberStatus() != 10) {
                showSoldOutDialog();
                return;
            }
        }
        // Statuses 5 or 7, 8 or 9, and 11 each get their own not-eligible message. Unlike the
        // service grid, status 0 passes through here.
        if (dragonIndex.getVipMemberStatus() == 5 || dragonIndex.getVipMemberStatus() == 7) {
            showMessageDialog("亲，无忧车主用户不参与此\n活动哦～");
            return;
        } else if (dragonIndex.getVipMemberStatus() == 8 || dragonIndex.getVipMemberStatus() == 9) {
            showMessageDialog("亲，电车帮用户不参与此\n活动哦～");
            return;
        } else if (dragonIndex.getVipMemberStatus() == 11) {
            showMessageDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
            return;
        }
        switch (view.getId()) {
            case R.id.fl_task_item:
                // The cart screen receives the coupon extras only when couponNum is non-empty, the
                // same rule that showPrestoreDialog applies.
                Intent intent = new Intent(this, ActionDragonCartActivity.class);
                if (!TextUtils.isEmpty(couponNum)) {
                    intent.putExtra(AppConstants.memberCouponNum, couponNum);
                    intent.putExtra(AppConstants.memberCouponPrice, couponPrice);
                }
                startActivity(intent);
                break;
            case R.id.tv_title_step1:
                if (dragonIndex.getComboVOList() != null && dragonIndex.getComboVOList().size() > 0) {
                    for (DragonIndexBean.ItemBean item : dragonIndex.getComboVOList()) {
                        // Only the 1000 combo is checked for a buy count, and a count of 0 leads
                        // to the invite dialog before its check status is considered.
                        if (item.getComboType().equals("DRAGON_COMBO_1000")) {
                            if (item.getBuyNum() == 0) {
                                showInviteDialog();
                                return;
                            } else {
                                if (item.getComboCheckStatus() == 0 || item.getComboCheckStatus() == 1) {
                                    addToCart(item.getComboType());
                                    return;
                                } else if (item.getComboCheckStatus() == 2) {
                                    showSoldOutDialog();
                                    return;
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.tv_title_step2:
                if (dragonIndex.getComboVOList() != null && dragonIndex.getComboVOList().size() > 0) {
                    for (DragonIndexBean.ItemBean item : dragonIndex.getComboVOList()) {
                        if (item.getComboType().equals("DRAGON_COMBO_3000")) {
                            if (item.getComboCheckStatus() == 0 || item.getComboCheckStatus() == 1) {
                                addToCart(item.getComboType());
                                return;
                            } else if (item.getComboCheckStatus() == 2) {
                                showSoldOutDialog();
                                return;
                            }
                        }
                    }
                }
                break;
            case R.id.tv_title_step3:
                if (dragonIndex.getComboVOList() != null && dragonIndex.getComboVOList().size() > 0) {
                    for (DragonIndexBean.ItemBean item : dragonIndex.getComboVOList()) {
                        if (item.getComboType().equals("DRAGON_COMBO_5000")) {
                            if (item.getComboCheckStatus() == 0 || item.getComboCheckStatus() == 1) {
                                addToCart(item.getComboType());
                                return;
                            } else if (item.getComboCheckStatus() == 2) {
                                showSoldOutDialog();
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Routes the header, step-row and tier buy buttons. Back and the rules row need no login, and
     * the coupon, coin and service rows only need login. The four buy buttons run the full gates
     * and then open showPrestoreDialog with the tier's buyPrice and combo type instead of adding
     * to the cart.
     */
    public void onBindClick(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_item_comm_title:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                // Sharing starts a request. The share paths get an inviteCode parameter only if
                // loadPersonInfo has already returned one.
                loadDragonShare();
                break;
            case R.id.rl_bind_card_step1:
                intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                // The rules page address is built by appending activityRules/dragon to
                // ApiConfig.h5BaseUrl and is opened in ActionActivity with an empty top title.
                intent.putExtra("urls", ApiConfig.h5BaseUrl + "activityRules/dragon");
                startActivity(intent);
                break;
            case R.id.rl_bind_card_step2:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                startActivity(new Intent(this, MyCouponsActivity.class));
                break;
            case R.id.rl_bind_card_step3:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                startActivity(new Intent(this, WyCoinDetailActivity.class));
                break;
            case R.id.rl_bind_card_step4:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                // Fetches the service phone first; the call dialog appears only after that request
                // succeeds.
                callCustomerService();
                break;
            case R.id.tv_step1_buy:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                if (dragonIndex == null) {
                    loadDragonIndex();
                    return;
                }
                if (activityFull) {
                    if (dragonIndex.getVipMemberStatus() != 10) {
                        showSoldOutDialog();
                        return;
                    }
                }
                if (dragonIndex.getVipMemberStatus() == 5 || dragonIndex.getVipMemberStatus() == 7) {
                    showMessageDialog("亲，无忧车主用户不参与此\n活动哦～");
                    return;
                } else if (dragonIndex.getVipMemberStatus() == 8 || dragonIndex.getVipMemberStatus() == 9) {
                    showMessageDialog("亲，电车帮用户不参与此\n活动哦～");
                    return;
                } else if (dragonIndex.getVipMemberStatus() == 11) {
                    showMessageDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                    return;
                }
                if (dragonIndex.getComboVOList() != null && dragonIndex.getComboVOList().size() > 0) {
                    for (DragonIndexBean.ItemBean item : dragonIndex.getComboVOList()) {
                        if (item.getComboType().equals("DRAGON_COMBO_1000")) {
                            // As in onAddCart, the 1000 tier with a buy count of 0 shows the
                            // invite dialog instead of the pre-store dialog.
                            if (item.getBuyNum() == 0) {
                                showInviteDialog();
                                return;
                            } else {
                                if (item.getComboCheckStatus() == 0 || item.getComboCheckStatus() == 1) {
                                    showPrestoreDialog(true, item.getBuyPrice(), item.getComboType());
                                    return;
                                } else if (item.getComboCheckStatus() == 2) {
                                    showSoldOutDialog();
                                    return;
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.tv_step2_buy:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                if (dragonIndex == null) {
                    loadDragonIndex();
                    return;
                }
                if (activityFull) {
                    if (dragonIndex.getVipMemberStatus() != 10) {
                        showSoldOutDialog();
                        return;
                    }
                }
                if (dragonIndex.getVipMemberStatus() == 5 || dragonIndex.getVipMemberStatus() == 7) {
                    showMessageDialog("亲，无忧车主用户不参与此\n活动哦～");
                    return;
                } else if (dragonIndex.getVipMemberStatus() == 8 || dragonIndex.getVipMemberStatus() == 9) {
                    showMessageDialog("亲，电车帮用户不参与此\n活动哦～");
                    return;
                } else if (dragonIndex.getVipMemberStatus() == 11) {
                    showMessageDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                    return;
                }
                if (dragonIndex.getComboVOList() != null && dragonIndex.getComboVOList().size() > 0) {
                    for (DragonIndexBean.ItemBean item : dragonIndex.getComboVOList()) {
                        if (item.getComboType().equals("DRAGON_COMBO_3000")) {
                            if (item.getComboCheckStatus() == 0 || item.getComboCheckStatus() == 1) {
                                showPrestoreDialog(true, item.getBuyPrice(), item.getComboType());
                                return;
                            } else if (item.getComboCheckStatus() == 2) {
                                showSoldOutDialog();
                                return;
                            }
                        }
                    }
                }
                break;
            case R.id.tv_step3_buy:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                if (dragonIndex == null) {
                    loadDragonIndex();
                    return;
                }
                if (activityFull) {
                    if (dragonIndex.getVipMemberStatus() != 10) {
                        showSoldOutDialog();
                        return;
                    }
                }
                if (dragonIndex.getVipMemberStatus() == 5 || dragonIndex.getVipMemberStatus() == 7) {
                    showMessageDialog("亲，无忧车主用户不参与此\n活动哦～");
                    return;
                } else if (dragonIndex.getVipMemberStatus() == 8 || dragonIndex.getVipMemberStatus() == 9) {
                    showMessageDialog("亲，电车帮用户不参与此\n活动哦～");
                    return;
                } else if (dragonIndex.getVipMemberStatus() == 11) {
                    showMessageDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                    return;
                }
                if (dragonIndex.getComboVOList() != null && dragonIndex.getComboVOList().size() > 0) {
                    for (DragonIndexBean.ItemBean item : dragonIndex.getComboVOList()) {
                        if (item.getComboType().equals("DRAGON_COMBO_5000")) {
                            if (item.getComboCheckStatus() == 0 || item.getComboCheckStatus() == 1) {
                                showPrestoreDialog(true, item.getBuyPrice(), item.getComboType());
                                return;
                            } else if (item.getComboCheckStatus() == 2) {
                                showSoldOutDialog();
                                return;
                            }
                        }
                    }
                }
                break;
            case R.id.tv_step4_buy:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                if (dragonIndex == null) {
                    loadDragonIndex();
                    return;
                }
                if (activityFull) {
                    if (dragonIndex.getVipMemberStatus() != 10) {
                        showSoldOutDialog();
                        return;
                    }
                }
                if (dragonIndex.getVipMemberStatus() == 5 || dragonIndex.getVipMemberStatus() == 7) {
                    showMessageDialog("亲，无忧车主用户不参与此\n活动哦～");
                    return;
                } else if (dragonIndex.getVipMemberStatus() == 8 || dragonIndex.getVipMemberStatus() == 9) {
                    showMessageDialog("亲，电车帮用户不参与此\n活动哦～");
                    return;
                } else if (dragonIndex.getVipMemberStatus() == 11) {
                    showMessageDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                    return;
                }
                if (dragonIndex.getComboVOList() != null && dragonIndex.getComboVOList().size() > 0) {
                    for (DragonIndexBean.ItemBean item : dragonIndex.getComboVOList()) {
                        // Step 4 maps to DRAGON_COMBO_8000, which has no title case in onAddCart
                        // and no coupon case in onBindCoupon, so this button is its only purchase
                        // path on the page.
                        if (item.getComboType().equals("DRAGON_COMBO_8000")) {
                            if (item.getComboCheckStatus() == 0 || item.getComboCheckStatus() == 1) {
                                showPrestoreDialog(true, item.getBuyPrice(), item.getComboType());
                                return;
                            } else if (item.getComboCheckStatus() == 2) {
                                showSoldOutDialog();
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Coupon card taps. After the shared gates, a card of tier 2 or 3 opens the pre-store dialog
     * while that combo's buy flag is 0 and shows the sold-out dialog for check status 2. Every
     * other outcome, including an unmatched id or combo, falls through to showCouponDialog.
     * Example: buy flag 1 with check status 0 on DRAGON_COMBO_3000 shows the coupon dialog.
     */
    public void onBindCoupon(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (!isLogin()) {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
            return;
        }
        if (dragonIndex == null) {
            loadDragonIndex();
            return;
        }
        if (activityFull) {
            if (dragonIndex.getVipMemberStatus() != 10) {
                showSoldOutDialog();
                return;
            }
        }
        if (dragonIndex.getVipMemberStatus() == 5 || dragonIndex.getVipMemberStatus() == 7) {
            showMessageDialog("亲，无忧车主用户不参与此\n活动哦～");
            return;
        } else if (dragonIndex.getVipMemberStatus() == 8 || dragonIndex.getVipMemberStatus() == 9) {
            showMessageDialog("亲，电车帮用户不参与此\n活动哦～");
            return;
        } else if (dragonIndex.getVipMemberStatus() == 11) {
            showMessageDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_coupon_step2_1:
            case R.id.ll_coupon_step2_2:
            case R.id.ll_coupon_step2_3:
                if (dragonIndex.getComboVOList() != null && dragonIndex.getComboVOList().size() > 0) {
                    for (DragonIndexBean.ItemBean item : dragonIndex.getComboVOList()) {
                        if (item.getComboType().equals("DRAGON_COMBO_3000")) {
                            // The buy flag is tested before the sold-out status, so a combo with
                            // buy flag 0 offers pre-store even when its check status is 2.
                            if (item.getComboBuyFlag() == 0) {
                                showPrestoreDialog(true, item.getBuyPrice(), item.getComboType());
                                return;
                            }
                            if (item.getComboCheckStatus() == 2) {
                                showSoldOutDialog();
                                return;
                            }
                        }
                    }
                }
                break;
            case R.id.ll_coupon_step3_1:
            case R.id.ll_coupon_step3_2:
            case R.id.ll_coupon_step3_3:
                if (dragonIndex.getComboVOList() != null && dragonIndex.getComboVOList().size() > 0) {
                    for (DragonIndexBean.ItemBean item : dragonIndex.getComboVOList()) {
                        if (item.getComboType().equals("DRAGON_COMBO_5000")) {
                            if (item.getComboBuyFlag() == 0) {
                                showPrestoreDialog(true, item.getBuyPrice(), item.getComboType());
                                return;
                            }
                            if (item.getComboCheckStatus() == 2) {
                                showSoldOutDialog();
                                return;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        showCouponDialog();
    }

    /**
     * Bottom sheet that offers a phone call and online chat. The window is read after show() and
     * set to full width, wrapped height and bottom gravity. An androidAuditStatus of 1 hides the
     * chat option, and an empty phone keeps the layout's default call label.
     */
    public final void showCallDialog(String phone, int androidAuditStatus) {
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_call_or_online_service, null);
        //使用自定义布局
        builder.setCancelable(true);
        builder.setView(dialogView);
        dialog = builder.create();
        //显示在屏幕下方
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tv_call = dialogView.findViewById(R.id.tv_call);
        TextView tv_kf = dialogView.findViewById(R.id.tv_kf);
        TextView tv_close = dialogView.findViewById(R.id.tv_cancel_3);
        ((View) tv_call.getParent()).setVisibility(View.VISIBLE);
        tv_kf.setVisibility(androidAuditStatus == 1 ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(phone)) {
            tv_call.setText(String.format("呼叫 %s", phone));
        }
        tv_call.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // The dialer opens only in the permission-granted callback, and the other callback
            // shows a toast that points to the settings. The dialog is dismissed right after the
            // request starts, whichever callback then runs.
            PermissionHelper.requestCallPermission(() -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }, () -> {
                ToastUtil.showToastWithDuration(this, "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration);
            });
            dialog.dismiss();
        });
        tv_kf.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // Chat goes through startKfChat, which sets the user fields before it starts the
            // session.
            startKfChat(kfStartHelper);
            dialog.dismiss();
        });
        tv_close.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Single-button notice used for the not-eligible messages. Back still closes it because the
     * builder is cancelable, but a touch outside does not.
     */
    public final void showMessageDialog(String message) {//活动规则权限
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_message_acknowledge, null);
        //使用自定义布局
        builder.setCancelable(true);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is four fifths of the screen. Multiplying before dividing keeps the integer result
        // usable: 1080 * 4 / 5 = 864, while 4 / 5 evaluated first would give 0.
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tv_title = dialogView.findViewById(R.id.tv_title_5);
        TextView tv_action = dialogView.findViewById(R.id.verify_now);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close_3);

        tv_title.setText(message);
        tv_action.setText("我已知晓");

        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_action.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Tells the user that coupons were issued and links to MyCouponsActivity. onBindCoupon reaches
     * it whenever neither the pre-store case nor the sold-out case applies.
     */
    public final void showCouponDialog() {//查看优惠券
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_notice_with_close, null);
        //使用自定义布局
        builder.setCancelable(true);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title_5);
        TextView tvContent = dialogView.findViewById(R.id.tv_content_2);
        TextView tvAction = dialogView.findViewById(R.id.verify_now);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close_3);

        tvTitle.setText("温馨提示");
        tvContent.setText("您的优惠券已经发放到\n“我的-优惠券”，请尽快使用");
        tvAction.setText("去查看");

        iv_close.setOnClickListener(v -> dialog.dismiss());
        tvAction.setOnClickListener(v -> {
            startActivity(new Intent(this, MyCouponsActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * Shown when the 1000 tier has a buy count of 0; its button opens InviteCodeActivity.
     */
    public final void showInviteDialog() {
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_notice_with_close, null);
        //使用自定义布局
        builder.setCancelable(true);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title_5);
        TextView tvContent = dialogView.findViewById(R.id.tv_content_2);
        TextView tvAction = dialogView.findViewById(R.id.verify_now);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close_3);

        tvTitle.setText("温馨提示");
        tvContent.setText("1000元套餐暂无预存次数\n邀请好友预存即可增加次数");
        tvAction.setText("立即邀请");

        iv_close.setOnClickListener(v -> dialog.dismiss());
        tvAction.setOnClickListener(v -> {
            startActivity(new Intent(this, InviteCodeActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * Only the content text is set, so the title and button keep the layout's own text, and both
     * controls only dismiss. The gates show it, and loadMonthActionOnline also shows it directly.
     */
    public final void showSoldOutDialog() {
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_notice_with_close, null);
        //使用自定义布局
        builder.setCancelable(true);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title_5);
        TextView tvContent = dialogView.findViewById(R.id.tv_content_2);
        TextView tvAction = dialogView.findViewById(R.id.verify_now);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close_3);

        tvContent.setText("该活动名额已抢完");

        iv_close.setOnClickListener(v -> dialog.dismiss());
        tvAction.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Posts the combo type to the cart. On success it refreshes the badge from the returned cart
     * count and shows a success toast. Error code 90201 gets a fixed limit message, any other
     * ApiException shows its server message, and any other throwable shows nothing.
     */
    public final void addToCart(String comboType) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getDragonCartAdd(this, comboType, new RxCallBack<DragonCartAddBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(DragonCartAddBean bean) {
                // A response that lands after the activity has started finishing is dropped before
                // any view is touched.
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                // A cart count of 150 shows as 99, 5 shows as 5, and 0 hides the badge.
                if (bean.getShopCartNum() > 0) {
                    mTvAddNum.setVisibility(View.VISIBLE);
                    mTvAddNum.setText(String.format("%d", Math.min(99, bean.getShopCartNum())));
                } else {
                    mTvAddNum.setVisibility(View.INVISIBLE);
                }
                ToastUtil.showToastWithDuration(ActionDragonActivity.this, "添加成功", ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                if (e instanceof ApiException) {
                    if (((ApiException) e).getErrorCode() == 90201) {
                        ToastUtil.showToastWithDuration(ActionDragonActivity.this, "1000元套餐添加至购物车次数已达上限哦～", ToastUtil.duration);
                    } else {
                        ToastUtil.showToastWithDuration(ActionDragonActivity.this, ((ApiException) e).getMsg(), ToastUtil.duration);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so this class owns both ends.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloading on return refreshes dragonIndex, the badge and the tier text after the screens
     * opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            loadDragonIndex();
        }
    }

    /**
     * EventBus handler that runs on the main thread, so it can show dialogs directly. A
     * PAY_DRAGON_VIP event shows the upload-certificate dialog when USER_CARD is 0 and the result
     * dialog otherwise, then reloads the index. Position 9997 reloads person info and the index,
     * and a single event can trigger both branches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent messageEvent) {
        String message = messageEvent.getType();
        int position = messageEvent.getPosition();
        if (message != null && message.equals("PAY_DRAGON_VIP")) {
            // loadPersonInfo writes USER_CARD. The key reads as 0 if that request has not yet
            // answered, and then the upload dialog is shown.
            if ((int) SpManager.getInstance(this).get("USER_CARD", 0) == 0) {
                // renew comes from the index loaded before the payment, because the reload below
                // has not answered yet; with no index it is false.
                if (dragonIndex != null) {
                    showUploadCertDialog(dragonIndex.getDragonBuyFlag() == 1);
                } else {
                    showUploadCertDialog(false);
                }
            } else {
                if (dragonIndex != null) {
                    showMemberResultDialog(dragonIndex.getDragonBuyFlag() == 1);
                } else {
                    showMemberResultDialog(false);
                }
            }
            loadDragonIndex();
        }
        if (position == 9997) {
            loadPersonInfo();
            loadDragonIndex();
        }
    }

    /**
     * Info-only variant of the pre-store dialog. With canBuy false the button only closes the
     * dialog, and the price and combo type are unused.
     */
    public final void showPrestoreHint() {
        showPrestoreDialog(false, 0.0, "");
    }

    /**
     * With canBuy true the button opens BuyMemberActivity with the price, a fixed member id and
     * duration, the combo type as category, and any incoming coupon. If dragonIndex is null it
     * reloads and closes instead. The title and button text switch on canBuy.
     */
    public final void showPrestoreDialog(boolean canBuy, double price, String comboType) {
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_notice_with_close, null);
        //使用自定义布局
        builder.setCancelable(true);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title_5);
        TextView tvContent = dialogView.findViewById(R.id.tv_content_2);
        TextView tvAction = dialogView.findViewById(R.id.verify_now);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close_3);

        tvTitle.setText(canBuy ? "温馨提示" : "预存套餐即刻享受该权益~");
        tvContent.setText("加油全国加油站通用\n部分权益限杭州市、诸暨市使用");
        tvAction.setText(canBuy ? "立即预存" : "我已知晓");

        iv_close.setOnClickListener(v -> dialog.dismiss());
        tvAction.setOnClickListener(v -> {
            if (!canBuy) {
                dialog.dismiss();
                return;
            }
            if (dragonIndex == null) {
                loadDragonIndex();
                dialog.dismiss();
                return;
            }
            Intent intent = new Intent(this, BuyMemberActivity.class);
            // The member id and date extras are the same for every tier; only the price and
            // category differ.
            intent.putExtra(AppConstants.memberPrice, price);
            intent.putExtra(AppConstants.memberId, "42");
            intent.putExtra(AppConstants.memberCategory, comboType);
            intent.putExtra(AppConstants.memberDate, "180");
            if (!TextUtils.isEmpty(couponNum)) {
                intent.putExtra(AppConstants.memberCouponNum, couponNum);
                intent.putExtra(AppConstants.memberCouponPrice, couponPrice);
            }
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * Post-payment prompt used when certificates are incomplete. renew chooses between the renewal
     * text and the first-purchase text, and the button opens CertificateMyActivity with
     * CompleteStatus 0.
     */
    public final void showUploadCertDialog(boolean renew) {//上传证件提示框
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_tip_with_close, null);
        //使用自定义布局
        builder.setCancelable(true);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title_5);
        TextView tvContent = dialogView.findViewById(R.id.tv_content_2);
        TextView tvAction = dialogView.findViewById(R.id.verify_now);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close_3);

        tvTitle.setText(renew ? "续存成功" : "预存成功");
        if (renew) {
            tvContent.setText("恭喜您成功续存龙腾套餐\n请及时上传行驶证和驾驶证");
        } else {
            tvContent.setText("恭喜您成为龙腾套餐用户\n请及时上传行驶证和驾驶证");
        }
        //立即上传
        tvAction.setText("立即上传");

        iv_close.setOnClickListener(v -> dialog.dismiss());
        tvAction.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * Post-payment confirmation used when certificates are complete. renew selects the renewal
     * wording, and both controls only dismiss.
     */
    public final void showMemberResultDialog(boolean renew) {
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_notice_with_close, null);
        //使用自定义布局
        builder.setCancelable(true);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title_5);
        TextView tvContent = dialogView.findViewById(R.id.tv_content_2);
        TextView tvAction = dialogView.findViewById(R.id.verify_now);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close_3);

        tvTitle.setText(renew ? "续存成功" : "预存成功");
        tvContent.setText(renew ? "恭喜您成功续存龙腾套餐" : "恭喜您成为龙腾套餐用户\n享受加油、维保、洗车优惠");

        tvAction.setText("我知道了");

        iv_close.setOnClickListener(v -> dialog.dismiss());
        tvAction.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Stores the user's invite code for the share links and writes isCertificateComplete under
     * USER_CARD for showLocation. A null bean or user leaves both unchanged, and errors are
     * ignored.
     */
    public final void loadPersonInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getPersonInfo(this, new RxCallBack<PersonInfoBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(PersonInfoBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                if (bean.getUser() == null) {
                    return;
                }
                inviteCode = bean.getUser().getInviteCode();
                SpManager.getInstance(ActionDragonActivity.this).put("USER_CARD", bean.getUser().getIsCertificateComplete());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Sets the first character, the currency sign, to size dp and makes the whole text bold; the
     * rest keeps the TextView's own size. For "¥80" with 14, "¥" is 14dp and "80" uses the default
     * size. An empty content makes setSpan throw, because the span 0 to 1 exceeds the text.
     */
    public final void setSpannedText(String content, int size, TextView view) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        AbsoluteSizeSpan absoluteSizeSpanFirst = new AbsoluteSizeSpan(size, true);
        builder.setSpan(absoluteSizeSpanFirst, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(builder);
    }

    /**
     * Uses three size bands: the sign at size dp, the digits at 32dp and the suffix back at size,
     * all bold. For "¥80" plus "/张" the spans cover [0,1), [1,3) and [3,5). priceText needs at
     * least one character, and a one-character price leaves the 32dp band empty.
     */
    public final void setSpannedPrice(String priceText, String otherText, int size, TextView view) {
        String wholeText = priceText + otherText;
        SpannableStringBuilder builder = new SpannableStringBuilder(wholeText);
        AbsoluteSizeSpan absoluteSizeSpanFirst = new AbsoluteSizeSpan(size, true);
        AbsoluteSizeSpan absoluteSizeSpanMidReal = new AbsoluteSizeSpan(32, true);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        builder.setSpan(absoluteSizeSpanFirst, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(absoluteSizeSpanMidReal, 1, priceText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(absoluteSizeSpan, priceText.length(), wholeText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, wholeText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(builder);
    }

    /**
     * User fields are set before initSdkChat so that they are in place when the session starts.
     * The display name and user id come from QMHelper.
     */
    public void startKfChat(KfStartHelper kfStartHelper) {
        setImUserParams();
        kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

    /**
     * Builds one flat JSON object of labelled user fields from QMHelper and passes it, with an
     * empty second object, to IMChatManager. A JSONException is only printed.
     */
    public final void setImUserParams() {
        try {
            JSONObject userParams = new JSONObject();
            userParams.put("替替车主-android", "联系客服");
            userParams.put("车主昵称", QMHelper.getInstance().getDisplayName());
            userParams.put("车主手机号", QMHelper.getInstance().getMobile());
            userParams.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject userOther = new JSONObject();
            IMChatManager.getInstance().setUserOtherParams("", userParams, false, userOther);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the service phone and audit status, then opens showCallDialog with them. Errors are
     * ignored, so a failed request shows nothing.
     */
    public final void callCustomerService() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean bean) {
                String phone = bean.getTel();
                showCallDialog(phone, bean.getAndroidAuditStatus());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Asks whether the activity keyed dragon_combo_end_v2 is still open. isOnline 2 marks it full
     * and shows the sold-out dialog at once, and any other value clears activityFull.
     * loadDragonIndex calls it for every member status except 10, so each such reload can show the
     * dialog again.
     */
    public final void loadMonthActionOnline() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMonthActionOnline(this, "dragon_combo_end_v2", new RxCallBack<MonthActionOnlineBean>() {
            @Override
            public void onNext(MonthActionOnlineBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                if (bean.getIsOnline() == 2) {
                    activityFull = true;
                    showSoldOutDialog();
                } else {
                    activityFull = false;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Central refresh. It stores the response, clears or requests activityFull, saves the member
     * status under USER_VIP when logged in, and updates the cart badge. It then walks the combo
     * list and writes each tier's title and up to three coupon slots. Unknown combo types and
     * combos with a null coupon list are skipped, and an empty title keeps the previous one.
     */
    public final void loadDragonIndex() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getDragonIndex(this, new RxCallBack<DragonIndexBean>() {
            @Override
            public void onNext(DragonIndexBean bean) {
                // Set before the isFinishing and null checks, so even an empty answer enables the
                // reloads in onResume.
                needsRefresh = true;
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                dragonIndex = bean;
                // Status 10 skips the online check and clears activityFull. Every other status
                // depends on loadMonthActionOnline, which answers later, so activityFull keeps its
                // old value until then.
                if (bean.getVipMemberStatus() == 10) {
                    activityFull = false;
                } else {
                    loadMonthActionOnline();
                }
                // USER_VIP is written only for a signed-in user, so a guest load never overwrites
                // it and the service grid reads 0 or an older value.
                if (isLogin()) {
                    SpManager.getInstance(ActionDragonActivity.this).put("USER_VIP", bean.getVipMemberStatus());
                }
                if (bean.getShopCartNum() > 0) {
                    mTvAddNum.setVisibility(View.VISIBLE);
                    mTvAddNum.setText(String.format("%d", Math.min(99, bean.getShopCartNum())));
                } else {
                    mTvAddNum.setVisibility(View.INVISIBLE);
                }
                if (bean.getComboVOList() != null && bean.getComboVOList().size() > 0) {
                    for (DragonIndexBean.ItemBean item : bean.getComboVOList()) {
                        switch (item.getComboType()) {
                            case "DRAGON_COMBO_1000":
                                if (item.getCouponVOList() != null) {
                                    if (!TextUtils.isEmpty(item.getTitle())) {
                                        mTvStep1BuyTitle.setText(item.getTitle());
                                    }
                                    if (item.getCouponVOList().size() > 0) {
                                        // Only the first coupon's price is shown for the 1000
                                        // tier, formatted through TTUtil.formatPrice and prefixed
                                        // with ¥.
                                        setSpannedText(String.format("¥%s", TTUtil.formatPrice("" + item.getCouponVOList().get(0).getPrice())), 14, mTvStep1OilMoney);
                                    }
                                }
                                break;
                            case "DRAGON_COMBO_3000":
                                if (item.getCouponVOList() != null) {
                                    if (!TextUtils.isEmpty(item.getTitle())) {
                                        mTvStep2BuyTitle.setText(item.getTitle());
                                    }
                                    // Slots fill in list order. With two coupons only slots 1 and
                                    // 2 change, and slot 3 keeps its previous text, such as the
                                    // ¥30 placeholder from initEvent. Counts render through %d
                                    // inside the 共…张 pattern.
                                    int size = item.getCouponVOList().size();
                                    if (size > 0) {
                                        setSpannedPrice(String.format("¥%s", TTUtil.formatPrice("" + item.getCouponVOList().get(0).getPrice())), "/张", 14, mTvStep2CouponMoney1);
                                        mTvStep2CouponNum1.setText(String.format("共%d张", item.getCouponVOList().get(0).getCouponNum()));
                                    }
                                    if (size > 1) {
                                        setSpannedPrice(String.format("¥%s", TTUtil.formatPrice("" + item.getCouponVOList().get(1).getPrice())), "/张", 14, mTvStep2CouponMoney2);
                                        mTvStep2CouponNum2.setText(String.format("共%d张", item.getCouponVOList().get(1).getCouponNum()));
                                    }
                                    if (size > 2) {
                                        setSpannedPrice(String.format("¥%s", TTUtil.formatPrice("" + item.getCouponVOList().get(2).getPrice())), "/张", 14, mTvStep2CouponMoney3);
                                        mTvStep2CouponNum3.setText(String.format("共%d张", item.getCouponVOList().get(2).getCouponNum()));
                                    }
                                }
                                break;
                            case "DRAGON_COMBO_5000":
                                if (item.getCouponVOList() != null) {
                                    if (!TextUtils.isEmpty(item.getTitle())) {
                                        mTvStep3BuyTitle.setText(item.getTitle());
                                    }
                                    int size = item.getCouponVOList().size();
                                    if (size > 0) {
                                        setSpannedPrice(String.format("¥%s", TTUtil.formatPrice("" + item.getCouponVOList().get(0).getPrice())), "/张", 14, mTvStep3CouponMoney1);
                                        mTvStep3CouponNum1.setText(String.format("共%d张", item.getCouponVOList().get(0).getCouponNum()));
                                    }
                                    if (size > 1) {
                                        setSpannedPrice(String.format("¥%s", TTUtil.formatPrice("" + item.getCouponVOList().get(1).getPrice())), "/张", 14, mTvStep3CouponMoney2);
                                        mTvStep3CouponNum2.setText(String.format("共%d张", item.getCouponVOList().get(1).getCouponNum()));
                                    }
                                    if (size > 2) {
                                        setSpannedPrice(String.format("¥%s", TTUtil.formatPrice("" + item.getCouponVOList().get(2).getPrice())), "/张", 14, mTvStep3CouponMoney3);
                                        mTvStep3CouponNum3.setText(String.format("共%d张", item.getCouponVOList().get(2).getCouponNum()));
                                    }
                                }
                                break;
                            case "DRAGON_COMBO_8000":
                                if (item.getCouponVOList() != null) {
                                    if (!TextUtils.isEmpty(item.getTitle())) {
                                        mTvStep4BuyTitle.setText(item.getTitle());
                                    }
                                    int size = item.getCouponVOList().size();
                                    if (size > 0) {
                                        setSpannedPrice(String.format("¥%s", TTUtil.formatPrice("" + item.getCouponVOList().get(0).getPrice())), "/张", 14, mTvStep4CouponMoney1);
                                        mTvStep4CouponNum1.setText(String.format("共%d张", item.getCouponVOList().get(0).getCouponNum()));
                                    }
                                    if (size > 1) {
                                        setSpannedPrice(String.format("¥%s", TTUtil.formatPrice("" + item.getCouponVOList().get(1).getPrice())), "/张", 14, mTvStep4CouponMoney2);
                                        mTvStep4CouponNum2.setText(String.format("共%d张", item.getCouponVOList().get(1).getCouponNum()));
                                    }
                                    if (size > 2) {
                                        setSpannedPrice(String.format("¥%s", TTUtil.formatPrice("" + item.getCouponVOList().get(2).getPrice())), "/张", 14, mTvStep4CouponMoney3);
                                        mTvStep4CouponNum3.setText(String.format("共%d张", item.getCouponVOList().get(2).getCouponNum()));
                                    }
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load still enables the onResume reloads, so returning to the page
                // retries.
                needsRefresh = true;
            }
        });
    }

    /**
     * Copies the share fields from the response and appends ?inviteCode= to the path and to pyqUrl
     * when an invite code is known, then shares. Example: path p/q with code AB gives
     * p/q?inviteCode=AB; without a code the path is used unchanged. Errors are ignored.
     */
    public final void loadDragonShare() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getDragonShare(this, new RxCallBack<MonthShareBean>() {
            @Override
            public void onNext(MonthShareBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                title = bean.getTitle();
                description = bean.getDescription();
                if (TextUtils.isEmpty(inviteCode)) {
                    sharePath = bean.getPath();
                } else {
                    sharePath = bean.getPath() + "?inviteCode=" + inviteCode;
                }
                coverUrl = bean.getCoverUrl();
                webpageUrl = bean.getWebpageUrl();
                if (TextUtils.isEmpty(inviteCode)) {
                    pyqUrl = bean.getPyqUrl();
                } else {
                    pyqUrl = bean.getPyqUrl() + "?inviteCode=" + inviteCode;
                }
                // Position 1 is the only case that shareToWeChat handles.
                shareToWeChat(1);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Runs on a new thread because the cover is fetched over the network. Only position 1 is
     * handled, as a mini-program share with a thumbnail, and toasts are posted back through
     * runOnUiThread. Any exception, including a failed download or a cover that cannot be decoded,
     * ends in the failure toast.
     */
    public final void shareToWeChat(int position) {
        new Thread(() -> {
            try {
                // When the API is not supported, nothing is shared and a toast says so.
                if (WeChatShareUtil.instance.isApiSupported()) {
                    String webPageUrl = webpageUrl;
                    String title = this.title;
                    String description = this.description;
                    String path = sharePath;
                    switch (position) {
                        case 1:
                            if (!TextUtils.isEmpty(coverUrl)) {
                                Bitmap bitmap;
                                // try-with-resources closes the stream even if decoding throws.
                                try (InputStream in = new URL(coverUrl).openStream()) {
                                    bitmap = BitmapFactory.decodeStream(in);
                                }
                                // The cover is scaled to 780x624 and the original recycled unless
                                // it is the same bitmap. The scaled copy stays in shareBitmap and
                                // is reused by a later share whose coverUrl is empty.
                                shareBitmap = Bitmap.createScaledBitmap(bitmap, 780, 624, true);
                                if (shareBitmap != bitmap) {
                                    bitmap.recycle();
                                }
                            }
                            // The thumbnail is the freshly scaled cover, or else the bitmap kept
                            // from an earlier share, or else the bundled default image.
                            if (shareBitmap != null) {
                                WeChatShareUtil.instance.shareMiniProgram(webPageUrl, title, shareBitmap, description, path);
                            } else {
                                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_dragon_default);
                                WeChatShareUtil.instance.shareMiniProgram(webPageUrl, title, thumb, description, path);
                            }
                            break;
                    }
                } else {
                    runOnUiThread(() -> ToastUtil.showToastWithDuration(this, "手机上微信版本不支持分享", ToastUtil.duration));
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(ActionDragonActivity.this, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }

}
