/*
 * Runs a monthly membership promotion page. At start it styles the buy button and the default
 * prices from a cached member status, then fetches the month index. Each reply fills monthIndex
 * and the labels, and starts one of two availability checks that can set activityOnline and show
 * the sold-out dialog. Click handlers check, in order, login, whether monthIndex has arrived,
 * activityOnline and the integer member status, and then open a service, coupon or purchase screen
 * or a tip dialog. Shared preferences (USER_VIP, USER_CARD, check_status) carry state from the
 * network callbacks to later clicks. Payment events from EventBus show a result dialog and refetch
 * the index.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.MonthActionOnlineBean;
import com.aldarel.apps.cxyh.bean.MonthIndexBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.OldActivityMemberBean;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActionActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CarefreeCheerActionActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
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

public class ActionMonthActivity extends BaseActivity {
    /**
     * Views bound to the layout. initEvent calls methods on them at once, so they must be bound by
     * then. mTvOilMoney1/2 show the two oil coupons, mTvCashCouponMoney the deduct coupon, and
     * mTvEquityMoney3-5 equity entries 2 to 4.
     */
    public TextView mTvBtnBuy, mTvOilUse1, mTvActionTime, mTvEquityMoney3, mTvCdBtn, mTvOilMoney2, mTvUseCashCoupon, mTvOilMoney1, mTvCashCouponMoney;
    public TextView mTvXcBtn, mTvByBtn, mTvEquityMoney4, mTvWxBtn, mTvEquityMoney5, mTvEquityExplain1, mTvOilUse2;
    public FrameLayout mFlBot;
    /**
     * Coupon number read from the launching intent's "couponNum" extra, and null when that extra
     * is absent. Both buy dialogs forward it unchanged to the purchase screen.
     */
    public String couponNum;
    /**
     * Built once by startPulseAnimation. onDestroy cancels it so the endlessly repeating pulse
     * stops with the screen.
     */
    public AnimatorSet breatheAnimator;
    /**
     * Share payload written by fetchMonthShare just before it calls shareToWeChat. shareUrl and
     * pyqUrl carry the invite code when inviteCode is set.
     */
    public String title, description, shareUrl, webpageUrl, coverUrl, pyqUrl;
    /**
     * Scaled cover image written from the share thread. It is kept between shares, so a later
     * share with no cover URL reuses the earlier image.
     */
    public Bitmap shareBitmap;
    /**
     * Filled by fetchPersonInfo, which runs only at start and only for a logged-in user. While it
     * is null or empty, share paths are used exactly as the server returns them.
     */
    public String inviteCode;
    /**
     * Latest non-null month index reply, null until the first one arrives. Every click path that
     * needs it starts a refetch instead of acting while it is null.
     */
    public MonthIndexBean monthIndex;
    /**
     * Assigned in initKefu and passed to startKefuChat from the support sheet.
     */
    public KfStartHelper kefuHelper;
    /**
     * Turns true on the first index reply, success or error. Until then onResume returns at once.
     */
    public boolean indexLoaded;

    /* set when the activity is closed; actions then show the sold-out dialog */
    public boolean activityOnline;

    @Override
    public int getLayoutId() {
        return R.layout.activity_month_action;
    }

    /**
     * Shown when a status-4 user taps the buy button. Its confirm button opens
     * VipWySpecialActivity with no coupon extras, unlike the cash-coupon path in onEquityClick.
     * The back key can dismiss it but an outside touch cannot.
     */
    public final void showVipDialog() {
        final Dialog mDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.taskDialogTheme);
        View view = View.inflate(this, R.layout.dialog_month_vip, null);
        builder.setCancelable(true);
        builder.setView(view);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The width is 4/5 of the screen in integer pixels, for example 1080*4/5 = 864.
        // Multiplying before dividing limits truncation to one step: 1079 gives 863, where
        // dividing first would give 860.
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);


        TextView mTvKnown = view.findViewById(R.id.tv_know);
        ImageView mIvClose = view.findViewById(R.id.iv_close);

        mIvClose.setOnClickListener(v -> mDialog.dismiss());
        mTvKnown.setOnClickListener(v -> {
            startActivity(new Intent(ActionMonthActivity.this, VipWySpecialActivity.class));
            mDialog.dismiss();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (breatheAnimator != null)
            breatheAnimator.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the six equity buttons, each passing the same gates in order: login, a loaded index,
     * the sold-out flag, then the member status. When the index is missing, fetchMonthIndex runs
     * and this tap is dropped, so the user has to tap again after the reply. Status 0 offers the
     * purchase, status 4 may open the matching screen, each other listed code shows a not-eligible
     * tip, and any unlisted code does nothing.
     */
    public void onEquityClick(View view) {
        if (!isLogin()) {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
            return;
        }
        if (monthIndex == null) {
            fetchMonthIndex();
            return;
        }
        if (activityOnline && isLogin()) {
            showSoldOutDialog();
            return;
        }
        // Each button reads a fixed position in getMonthEquitieList: oil coupons at 0, the deduct
        // coupon at 1, repair and maintenance both at 2, jump-start at 3 and on-site help at 4.
        // The size checks keep a short list from throwing.
        switch (view.getId()) {
            case R.id.tv_by_btn:
                //去保养
                switch (monthIndex.getVipMemberStatus()) {
                    case 0:
                        showBuyConfirmDialog();
                        break;
                    case 1:
                        showTipDialog("亲，一路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 2:
                        showTipDialog("亲，路路通会员不参与此" + "\n" + "活动哦～");

                        break;
                    case 3:
                    case 5:
                    case 7:
                        showTipDialog("亲，无忧车主用户不参与此" + "\n" + "活动哦～");
                        break;
                    case 4:
                        // Maintenance and repair both require entry 2 to have status 0, the value
                        // fetchMonthIndex draws as usable. They differ only in the type extra ("4"
                        // here, "3" for repair) and the title sent to ServiceListActivity.
                        if (monthIndex.getMonthEquitieList().size() > 2) {
                            if (monthIndex.getMonthEquitieList().get(2).getStatus() == 0) {
                                Intent mIntent_wx = new Intent(this, ServiceListActivity.class);
                                mIntent_wx.putExtra("type", "4");
                                mIntent_wx.putExtra("title", "保养");
                                startActivity(mIntent_wx);
                            }
                        }
                        break;
                    case 6:
                        showTipDialog("亲，嘉实多活动用户不参与此" + "\n" + "活动哦～");
                        break;
                }
                break;
            case R.id.tv_cd_btn:
                //搭电充气
                switch (monthIndex.getVipMemberStatus()) {
                    case 0:
                        showBuyConfirmDialog();
                        break;
                    case 1:
                        showTipDialog("亲，一路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 2:
                        showTipDialog("亲，路路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 3:
                    case 5:
                    case 7:
                        showTipDialog("亲，无忧车主用户不参与此" + "\n" + "活动哦～");
                        break;
                    case 4:
                        // Opens the service order screen for goods id 32, with subscribe type 0,
                        // only while entry 3 still has status 0. A used entry makes the tap do
                        // nothing.
                        if (monthIndex.getMonthEquitieList().size() > 3) {
                            if (monthIndex.getMonthEquitieList().get(3).getStatus() == 0) {
                                Intent mIntent_cd = new Intent(this, ServiceOrderActivity.class);
                                mIntent_cd.putExtra("subscribe_Type", 0);
                                mIntent_cd.putExtra("service_goods_id", 32);
                                mIntent_cd.putExtra("service_title", "搭电充气");
                                startActivity(mIntent_cd);
                            }
                        }
                        break;
                    case 6:
                        showTipDialog("亲，嘉实多活动用户不参与此" + "\n" + "活动哦～");
                        break;
                }
                break;
            case R.id.tv_oil_use1:
                //加油券1
                switch (monthIndex.getVipMemberStatus()) {
                    case 0:
                        showBuyConfirmDialog();
                        break;
                    case 1:
                        showTipDialog("亲，一路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 2:
                        showTipDialog("亲，路路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 3:
                    case 5:
                    case 7:
                        showTipDialog("亲，无忧车主用户不参与此" + "\n" + "活动哦～");
                        break;
                    case 4:
                        // Passes the first oil coupon of entry 0 to openCouponAction. That method
                        // acts only when the coupon's status is 1.
                        if (monthIndex.getMonthEquitieList().size() > 0) {
                            if (monthIndex.getMonthEquitieList().get(0).getOilCouponList() != null && monthIndex.getMonthEquitieList().get(0).getOilCouponList().size() > 0) {
                                openCouponAction(monthIndex.getMonthEquitieList().get(0).getOilCouponList().get(0).getStatus(), monthIndex.getMonthEquitieList().get(0).getOilCouponList().get(0).getId(), monthIndex.getMonthEquitieList().get(0).getOilCouponList().get(0).getType());
                            }
                        }
                        break;
                    case 6:
                        showTipDialog("亲，嘉实多活动用户不参与此" + "\n" + "活动哦～");
                        break;
                }
                break;
            case R.id.tv_oil_use2:
                //加油券2
                switch (monthIndex.getVipMemberStatus()) {
                    case 0:
                        showBuyConfirmDialog();
                        break;
                    case 1:
                        showTipDialog("亲，一路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 2:
                        showTipDialog("亲，路路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 3:
                    case 5:
                    case 7:
                        showTipDialog("亲，无忧车主用户不参与此" + "\n" + "活动哦～");
                        break;
                    case 4:
                        if (monthIndex.getMonthEquitieList().size() > 0) {
                            // Mirrors the first oil coupon but uses the second item, so the coupon
                            // list needs at least two items.
                            if (monthIndex.getMonthEquitieList().get(0).getOilCouponList() != null && monthIndex.getMonthEquitieList().get(0).getOilCouponList().size() > 1) {
                                openCouponAction(monthIndex.getMonthEquitieList().get(0).getOilCouponList().get(1).getStatus(), monthIndex.getMonthEquitieList().get(0).getOilCouponList().get(1).getId(), monthIndex.getMonthEquitieList().get(0).getOilCouponList().get(1).getType());
                            }
                        }
                        break;
                    case 6:
                        showTipDialog("亲，嘉实多活动用户不参与此" + "\n" + "活动哦～");
                        break;
                }
                break;
            case R.id.tv_xc_btn:
                //现场帮护
                switch (monthIndex.getVipMemberStatus()) {
                    case 0:
                        showBuyConfirmDialog();
                        break;
                    case 1:
                        showTipDialog("亲，一路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 2:
                        showTipDialog("亲，路路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 3:
                    case 5:
                    case 7:
                        showTipDialog("亲，无忧车主用户不参与此" + "\n" + "活动哦～");
                        break;
                    case 4:
                        // Entry 4 with status 0 opens the service order screen for goods id 30.
                        // Any other status ignores the tap.
                        if (monthIndex.getMonthEquitieList().size() > 4) {
                            if (monthIndex.getMonthEquitieList().get(4).getStatus() == 0) {
                                Intent mIntent_xc = new Intent(this, ServiceOrderActivity.class);
                                mIntent_xc.putExtra("subscribe_Type", 0);
                                mIntent_xc.putExtra("service_goods_id", 30);
                                mIntent_xc.putExtra("service_title", "现场帮护");
                                startActivity(mIntent_xc);
                            }
                        }
                        break;
                    case 6:
                        showTipDialog("亲，嘉实多活动用户不参与此" + "\n" + "活动哦～");
                        break;
                }
                break;
            case R.id.tv_wx_btn:
                //去维修
                switch (monthIndex.getVipMemberStatus()) {
                    case 0:
                        showBuyConfirmDialog();
                        break;
                    case 1:
                        showTipDialog("亲，一路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 2:
                        showTipDialog("亲，路路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 3:
                    case 5:
                    case 7:
                        showTipDialog("亲，无忧车主用户不参与此" + "\n" + "活动哦～");
                        break;
                    case 4:
                        if (monthIndex.getMonthEquitieList().size() > 2) {
                            if (monthIndex.getMonthEquitieList().get(2).getStatus() == 0) {
                                Intent mIntent_wx = new Intent(this, ServiceListActivity.class);
                                mIntent_wx.putExtra("type", "3");
                                mIntent_wx.putExtra("title", "维修");
                                startActivity(mIntent_wx);
                            }
                        }
                        break;
                    case 6:
                        showTipDialog("亲，嘉实多活动用户不参与此" + "\n" + "活动哦～");
                        break;
                }
                break;
            case R.id.tv_use_cashCoupon:
                //使用代金券
                switch (monthIndex.getVipMemberStatus()) {
                    case 0:
                        showBuyConfirmDialog();
                        break;
                    case 1:
                        showTipDialog("亲，一路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 2:
                        showTipDialog("亲，路路通会员不参与此" + "\n" + "活动哦～");
                        break;
                    case 3:
                    case 5:
                    case 7:
                        showTipDialog("亲，无忧车主用户不参与此" + "\n" + "活动哦～");
                        break;
                    case 4:
                        if (monthIndex.getMonthEquitieList().size() > 1) {
                            // The deduct coupon at entry 1 counts as usable only with status 1,
                            // matching the usable label set in fetchMonthIndex. Its number is sent
                            // as a string built by concatenation, and its price is passed
                            // unchanged.
                            if (monthIndex.getMonthEquitieList().get(1).getCarefreeDeductCoupon() != null) {
                                if (monthIndex.getMonthEquitieList().get(1).getCarefreeDeductCoupon().getStatus() == 1) {
                                    Intent intent = new Intent(this, VipWySpecialActivity.class);
                                    intent.putExtra("couponNum", "" + monthIndex.getMonthEquitieList().get(1).getCarefreeDeductCoupon().getCouponNum());
                                    intent.putExtra("couponPrice", monthIndex.getMonthEquitieList().get(1).getCarefreeDeductCoupon().getPrice());
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                    case 6:
                        showTipDialog("亲，嘉实多活动用户不参与此" + "\n" + "活动哦～");
                        break;
                }
                break;
        }
    }

    /**
     * Handles clicks outside the equity area. Only buying and customer service require
     * login; the rules page and the share banner do not.
     */
    public void onItemClick(View view) {
        switch (view.getId()) {
            // The rules page needs no index and no login. The extras mark "urls" as an address
            // (isUrl true) and give an empty top title.
            case R.id.item_view1:
                //活动规则
                Intent intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                intent.putExtra("urls", "https://items.h5.example/month/activityRules");
                startActivity(intent);
                break;
            // Follows the same login, index and sold-out gates as onEquityClick. Here status 0
            // opens showBuyMemberDialog instead of the confirm dialog, and status 4 opens
            // showVipDialog.
            case R.id.tv_btn_buy:
                if (isLogin()) {
                    if (monthIndex == null) {
                        fetchMonthIndex();
                    } else {
                        if (activityOnline) {
                            showSoldOutDialog();
                            return;
                        }
                        switch (monthIndex.getVipMemberStatus()) {
                            case 0:
                                //普通用户需要购买套餐
                                showBuyMemberDialog();
                                break;
                            case 1:
                                showTipDialog("亲，一路通会员不参与此" + "\n" + "活动哦～");
                                break;
                            case 2:
                                showTipDialog("亲，路路通会员不参与此" + "\n" + "活动哦～");
                                break;
                            case 3:
                            case 5:
                            case 7:
                                showTipDialog("亲，无忧车主用户不参与此" + "\n" + "活动哦～");
                                break;
                            case 4:
                                showVipDialog();
                                break;
                            case 6:
                                showTipDialog("亲，嘉实多活动用户不参与此" + "\n" + "活动哦～");
                                break;
                        }
                    }
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.item_view2:
                if (isLogin()) {
                    // Fetches the support phone number and audit status; the reply opens the
                    // contact sheet.
                    fetchKefuTel();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.item_view3: {
                // Sharing also works when logged out. The sold-out dialog blocks it only for a
                // logged-in user while activityOnline is set.
                if (activityOnline && isLogin()) {
                    showSoldOutDialog();
                    return;
                }
                fetchMonthShare();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips refreshing until some index reply has arrived, so the request started in initEvent
        // is the only one in flight on first open.
        if (!indexLoaded)
            return;
        // Only fetchMonthIndex writes USER_VIP, and only for status 4. The button is therefore
        // restyled from the last known status before the new reply comes in. Any other value puts
        // the six price labels back to their fixed amounts.
        int status = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        if (status == 4) {
            mTvBtnBuy.setBackgroundResource(R.mipmap.ic_month_vip_yg);
        } else {
            mTvBtnBuy.setBackgroundResource(R.mipmap.ic_month_vip_btn);
            applyPriceStyle("¥200", 13, mTvOilMoney1);
            applyPriceStyle("¥200", 13, mTvOilMoney2);
            applyPriceStyle("¥668", 18, mTvCashCouponMoney);
            applyPriceStyle("¥1000", 12, mTvEquityMoney3);
            applyPriceStyle("¥100", 12, mTvEquityMoney4);
            applyPriceStyle("¥150", 12, mTvEquityMoney5);
        }
        // Refetching on every return makes the labels reflect changes made while another screen
        // was in front.
        fetchMonthIndex();
    }

    public void onViewClicked() {
        finish();
    }

    public void initKefu() {
        // Takes the chat helper singleton and selects one of the chat SDK's RequestUrl base
        // options before any chat starts.
        kefuHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * Asks the server about old activity membership. Only fetchMonthIndex calls this, and only for
     * member status 4, right after it clears activityOnline.
     */
    public final void fetchOldActivityMember() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.isOldActivityMember(ActionMonthActivity.this, new RxCallBack<OldActivityMemberBean>() {
            @Override
            public void onNext(OldActivityMemberBean bean) {
                if (!isFinishing()) {
                    // A reply of 2 closes the promotion for this user: the sold-out dialog
                    // appears, the prices reset to the fixed amounts, and activityOnline makes
                    // every gated action show the dialog again. Any other value clears the flag.
                    if (bean.getIsOldActivityMember() == 2) {
                        showSoldOutDialog();
                        applyPriceStyle("¥200", 13, mTvOilMoney1);
                        applyPriceStyle("¥200", 13, mTvOilMoney2);
                        applyPriceStyle("¥668", 18, mTvCashCouponMoney);
                        applyPriceStyle("¥1000", 12, mTvEquityMoney3);
                        applyPriceStyle("¥100", 12, mTvEquityMoney4);
                        applyPriceStyle("¥150", 12, mTvEquityMoney5);
                        activityOnline = true;
                    } else {
                        activityOnline = false;
                    }

                }
            }

            // Errors are ignored, so activityOnline keeps the false value fetchMonthIndex set
            // before this call.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Handles the monthly-VIP payment result and index refresh events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent event) {
        // Runs on the main thread as the subscription requests, so dialogs and view changes can
        // happen here directly.
        String type = event.getType();
        int position = event.getPosition();
        if (type != null) {
            if (type.equals("PAY_MONTH_VIP")) {
                // USER_CARD is stored by fetchPersonInfo. The value 0, which is also the default
                // when nothing was stored, shows the upload prompt; any other value shows the
                // plain success dialog.
                int status = (int) SpManager.getInstance(this).get("USER_CARD", 0);
                if (status == 0) {
                    showUploadCertDialog();
                } else {
                    showBuySuccessDialog();
                }
                // Refetches so the page switches to the member layout that matches the new status.
                fetchMonthIndex();
            }
        }
        // Position 9997 triggers a refresh on its own, separate from the type check. An event that
        // matches both conditions therefore fetches the index twice.
        if (position == 9997) {
            fetchMonthIndex();
        }
    }

    public final void setKefuUserInfo() {
        // Builds the extra fields shown to support staff: a fixed channel label plus the display
        // name, phone number and membership name taken from QMHelper. They go to IMChatManager
        // with an empty first argument and an empty account object. A JSONException is printed,
        // and the chat still starts afterwards.
        try {
            JSONObject customInfo = new JSONObject();
            customInfo.put("替替车主-android", "联系客服");
            customInfo.put("车主昵称", QMHelper.getInstance().getDisplayName());
            customInfo.put("车主手机号", QMHelper.getInstance().getMobile());
            customInfo.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject userAccount = new JSONObject();
            IMChatManager.getInstance().setUserOtherParams("", customInfo, false, userAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the fixed sold-out message; both the close icon and the button only dismiss. It is
     * shown by both availability replies and by every gated action while activityOnline is set.
     */
    public final void showSoldOutDialog() {
        final Dialog mDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.taskDialogTheme);
        View view = View.inflate(this, R.layout.dialog_common_tip, null);
        builder.setCancelable(true);
        builder.setView(view);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);


        TextView mTvTitle = view.findViewById(R.id.mTvTitle);
        TextView mTvContent = view.findViewById(R.id.mTvContent);
        TextView mTvKnown = view.findViewById(R.id.tv_know);
        ImageView mIvClose = view.findViewById(R.id.iv_close);
        mTvContent.setText("该活动名额已抢完");

        mIvClose.setOnClickListener(v -> mDialog.dismiss());
        mTvKnown.setOnClickListener(v -> {
            mDialog.dismiss();
        });
    }

    /**
     * Purchase prompt for a status-0 user on the buy button, keeping the layout's default texts.
     * The confirm button reads monthIndex at tap time. Null just closes the dialog. buyFlag 0
     * opens BuyMemberActionActivity with member flag 1 and couponNum. Any other buyFlag shows the
     * once-only tip.
     */
    public final void showBuyMemberDialog() {
        final Dialog mDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.taskDialogTheme);
        View view = View.inflate(this, R.layout.dialog_common_tip, null);
        builder.setCancelable(true);
        builder.setView(view);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);


        TextView mTvKnown = view.findViewById(R.id.tv_know);
        ImageView mIvClose = view.findViewById(R.id.iv_close);

        mIvClose.setOnClickListener(v -> mDialog.dismiss());
        mTvKnown.setOnClickListener(v -> {
            if (monthIndex == null) {
                mDialog.dismiss();
                return;
            }
            if (monthIndex.getBuyFlag() == 0) {
                Intent intent = new Intent(this, BuyMemberActionActivity.class);
                intent.putExtra(AppConstants.memberFlag, 1);
                intent.putExtra(AppConstants.memberCouponNum, couponNum);
                startActivity(intent);
            } else {
                showTipDialog("亲，您已经购买过此套餐，\n仅限参与一次哦～");
            }
            // Reached on every non-null path, after the next screen or the tip has been started.
            mDialog.dismiss();
        });
    }

    /**
     * Success message chosen by showLocation when USER_CARD is non-zero. Its button only
     * dismisses.
     */
    public final void showBuySuccessDialog() {
        final Dialog mDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.taskDialogTheme);
        View view = View.inflate(this, R.layout.dialog_common_tip, null);
        builder.setCancelable(true);
        builder.setView(view);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);


        TextView mTvTitle = view.findViewById(R.id.mTvTitle);
        TextView mTvContent = view.findViewById(R.id.mTvContent);
        TextView mTvKnown = view.findViewById(R.id.tv_know);
        ImageView mIvClose = view.findViewById(R.id.iv_close);

        mTvTitle.setText("购买成功");
        mTvContent.setText("恭喜您成为月享无忧用户");
        mTvKnown.setText("我知道了");
        mIvClose.setOnClickListener(v -> mDialog.dismiss());
        mTvKnown.setOnClickListener(v -> {
            mDialog.dismiss();
        });
    }

    /**
     * Success message chosen when USER_CARD is 0. Its button opens CertificateMyActivity with
     * CompleteStatus 0, the same extras openCouponAction uses when documents are missing.
     */
    public final void showUploadCertDialog() {
        final Dialog mDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.taskDialogTheme);
        View view = View.inflate(this, R.layout.dialog_common_tip_cert, null);
        builder.setCancelable(true);
        builder.setView(view);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);


        TextView mTvTitle = view.findViewById(R.id.mTvTitle);
        TextView mTvContent = view.findViewById(R.id.mTvContent);
        TextView mTvKnown = view.findViewById(R.id.tv_know);
        ImageView mIvClose = view.findViewById(R.id.iv_close);

        mTvTitle.setText("购买成功");
        mTvContent.setText("恭喜您成为月享无忧用户" + "\n" + "请及时上传行驶证和驾驶证");
        mTvKnown.setText("立即上传");
        mIvClose.setOnClickListener(v -> mDialog.dismiss());
        mTvKnown.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            mDialog.dismiss();
        });
    }

    /**
     * Uses the same confirm logic as showBuyMemberDialog, but sets its own title, area note and
     * button text. It is shown when a status-0 user taps an equity button.
     */
    public final void showBuyConfirmDialog() {
        final Dialog mDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.taskDialogTheme);
        View view = View.inflate(this, R.layout.dialog_common_tip, null);
        builder.setCancelable(true);
        builder.setView(view);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);


        TextView mTvTitle = view.findViewById(R.id.mTvTitle);
        TextView mTvContent = view.findViewById(R.id.mTvContent);
        TextView mTvKnown = view.findViewById(R.id.tv_know);
        ImageView mIvClose = view.findViewById(R.id.iv_close);

        mTvTitle.setText("购买套餐即刻享受该权益~");
        mTvContent.setText("限杭州市、绍兴市购买使用");
        mTvKnown.setText("立即购买");
        mIvClose.setOnClickListener(v -> mDialog.dismiss());
        mTvKnown.setOnClickListener(v -> {
            if (monthIndex == null) {
                mDialog.dismiss();
                return;
            }
            if (monthIndex.getBuyFlag() == 0) {
                Intent intent = new Intent(this, BuyMemberActionActivity.class);
                intent.putExtra(AppConstants.memberFlag, 1);
                intent.putExtra(AppConstants.memberCouponNum, couponNum);
                startActivity(intent);
            } else {
                showTipDialog("亲，您已经购买过此套餐，\n仅限参与一次哦～");
            }
            mDialog.dismiss();
        });
    }

    @Override
    public boolean useImmersionBar() {
        // initData applies a transparent status bar with dark icons through ImmersionBarUtil
        // instead.
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
        // EventBus throws when the same subscriber registers twice. The check prevents that if
        // this code runs more than once; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initEvent() {
        if (getIntent() != null) {
            // couponNum stays null when the extra is missing or the intent is null.
            couponNum = getIntent().getStringExtra("couponNum");
        }
        initKefu();
        // Applies the same pre-styling as onResume from the cached status, so the page looks right
        // before the first index reply.
        int status = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        if (status == 4) {
            mTvBtnBuy.setBackgroundResource(R.mipmap.ic_month_vip_yg);
        } else {
            mTvBtnBuy.setBackgroundResource(R.mipmap.ic_month_vip_btn);
            applyPriceStyle("¥200", 13, mTvOilMoney1);
            applyPriceStyle("¥200", 13, mTvOilMoney2);
            applyPriceStyle("¥668", 18, mTvCashCouponMoney);
            applyPriceStyle("¥1000", 12, mTvEquityMoney3);
            applyPriceStyle("¥100", 12, mTvEquityMoney4);
            applyPriceStyle("¥150", 12, mTvEquityMoney5);
        }
        // Person info is fetched only here. inviteCode and the USER_CARD and check_status
        // preferences are therefore refreshed once per start, and only for a logged-in user.
        if (isLogin()) {
            fetchPersonInfo();
        }
        // The pulse starts before the index request and does not depend on its result.
        startPulseAnimation(mTvBtnBuy);
        fetchMonthIndex();
    }

    public final void shareToWeChat(int type) {
        /*type 1: share as a mini program*/
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isApiSupported()) {
                    String _webpageUrl = webpageUrl;
                    String _title = title;
                    String _description = description;
                    String _thumbUrl = shareUrl;
                    if (type == 1) {
                        // Downloads the cover and scales it to 780x624 with filtering. The
                        // original is recycled unless createScaledBitmap returned the same object,
                        // which it can do when the size already matches. try-with-resources closes
                        // the stream even if decoding fails. A null decode result makes the
                        // scaling call throw, which lands in the catch below.
                        if (!TextUtils.isEmpty(coverUrl)) {
                            URL url = new URL(coverUrl);
                            try (InputStream in = url.openStream()) {
                                Bitmap inBmp0 = BitmapFactory.decodeStream(in);
                                shareBitmap = Bitmap.createScaledBitmap(inBmp0, 780, 624, true);
                                if (inBmp0 != shareBitmap)
                                    inBmp0.recycle();
                            }
                        }
                        // Falls back to the launcher icon when no cover image exists, neither
                        // downloaded now nor left over from an earlier share.
                        if (shareBitmap != null) {
                            WeChatShareUtil.instance.shareMiniProgram(_webpageUrl, _title, shareBitmap, _description, _thumbUrl);
                        } else {
                            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                            WeChatShareUtil.instance.shareMiniProgram(_webpageUrl, _title, bmp, _description, _thumbUrl);
                        }
                    }
                } else {
                    // Toasts are posted back to the UI thread because this block runs on the
                    // worker thread.
                    runOnUiThread(() ->
                            ToastUtil.showToastWithDuration(this, "手机上微信版本不支持分享", ToastUtil.duration));
                }

            } catch (Exception e) {
                // Download and share failures are printed and toasted.
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(ActionMonthActivity.this, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }

    public final void fetchKefuTel() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean bean) {
                // Passes the phone number and the audit status straight to the sheet. A failed
                // request is dropped by the empty onError, so the tap then shows nothing.
                String mobile = bean.getTel();
                showCallDialog(mobile, bean.getAndroidAuditStatus());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void fetchActionOnline() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        // Availability check for users whose status is not 4, called only from fetchMonthIndex. An
        // isOnline of 2 sets activityOnline and shows the sold-out dialog. A null reply changes
        // nothing, and any other value clears the flag.
        retrofitLoader.getMonthActionOnline(this, "668_activity_downline", new RxCallBack<MonthActionOnlineBean>() {
            @Override
            public void onNext(MonthActionOnlineBean bean) {
                if (!isFinishing()) {
                    if (bean == null) return;
                    if (bean.getIsOnline() == 2) {
                        activityOnline = true;
                        showSoldOutDialog();
                    } else {
                        activityOnline = false;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Central refresh: stores the reply, picks the time label and the availability check by
     * status, and for status 4 rewrites every price and button from the equity list. It runs at
     * start, on each resume after the first reply, after payment events, and whenever a click
     * finds monthIndex null.
     */
    public final void fetchMonthIndex() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getMonthIndex(this, new RxCallBack<MonthIndexBean>() {
            @Override
            public void onNext(MonthIndexBean bean) {
                // Set before the finishing and null checks, so onResume starts refreshing even
                // after an empty reply.
                indexLoaded = true;
                if (!isFinishing()) {
                    if (bean == null) return;
                    monthIndex = bean;
                    // Status 4 runs the old-member check and caches 4 in USER_VIP; other statuses
                    // run fetchActionOnline instead. Exactly one availability request follows each
                    // non-null reply.
                    if (bean.getVipMemberStatus() == 4) {
                        activityOnline = false;
                        fetchOldActivityMember();
                        // The time line changes only when an end time is present. Start and end
                        // are joined as "start - end" after a prefix that depends on the status.
                        if (!TextUtils.isEmpty(bean.getEndTime())) {
                            mTvActionTime.setText(String.format("使用时间：%s - %s", bean.getStartTime(), bean.getEndTime()));
                        }
                        mTvBtnBuy.setBackgroundResource(R.mipmap.ic_month_vip_yg);
                        SpManager.getInstance(ActionMonthActivity.this).put("USER_VIP", bean.getVipMemberStatus());
                        mTvEquityExplain1.setText("*活动城市内任一加油站先加油后报销，发票金额为200元");
                    } else {
                        if (!TextUtils.isEmpty(bean.getEndTime())) {
                            mTvActionTime.setText(String.format("活动时间：%s - %s", bean.getStartTime(), bean.getEndTime()));
                        }
                        fetchActionOnline();
                    }
                    if (bean.getVipMemberStatus() == 4) {
                        // Each label is written only when its list position exists. Missing
                        // entries keep whatever amounts were set earlier.
                        if (bean.getMonthEquitieList().size() > 0 && bean.getMonthEquitieList().get(0).getOilCouponList() != null) {
                            int count = bean.getMonthEquitieList().get(0).getOilCouponList().size();
                            if (count > 0) {
                                // Prices are turned into strings, formatted by TTUtil.formatPrice
                                // and prefixed with ¥, so applyPriceStyle can size the first
                                // character.
                                applyPriceStyle("¥" + TTUtil.formatPrice("" + bean.getMonthEquitieList().get(0).getOilCouponList().get(0).getPrice()), 13, mTvOilMoney1);
                                int flag1 = bean.getMonthEquitieList().get(0).getOilCouponList().get(0).getStatus();
                                // For coupons, status 1 gets the usable text and the active
                                // background. Any other value shows the used text and the muted
                                // background.
                                mTvOilUse1.setText(flag1 == 1 ? "去使用" : "已使用");
                                mTvOilUse1.setBackgroundResource(flag1 == 1 ? R.drawable.action_month_btn_bg : R.drawable.action_month_btn_bg_un);
                            }
                            if (count > 1) {
                                applyPriceStyle("¥" + TTUtil.formatPrice("" + bean.getMonthEquitieList().get(0).getOilCouponList().get(1).getPrice()), 13, mTvOilMoney2);
                                int flag2 = bean.getMonthEquitieList().get(0).getOilCouponList().get(1).getStatus();
                                mTvOilUse2.setText(flag2 == 1 ? "去使用" : "已使用");
                                mTvOilUse2.setBackgroundResource(flag2 == 1 ? R.drawable.action_month_btn_bg : R.drawable.action_month_btn_bg_un);
                            }
                        }


                        if (bean.getMonthEquitieList().size() > 1 && bean.getMonthEquitieList().get(1).getCarefreeDeductCoupon() != null) {
                            applyPriceStyle("¥" + TTUtil.formatPrice("" + bean.getMonthEquitieList().get(1).getCarefreeDeductCoupon().getPrice()), 18, mTvCashCouponMoney);
                            int flag3 = bean.getMonthEquitieList().get(1).getCarefreeDeductCoupon().getStatus();
                            mTvUseCashCoupon.setText(flag3 == 1 ? "去使用" : "已使用");
                            mTvUseCashCoupon.setBackgroundResource(flag3 == 1 ? R.drawable.action_month_btn_bg : R.drawable.action_month_btn_bg_un);
                        }

                        if (bean.getMonthEquitieList().size() > 2) {
                            applyPriceStyle("¥" + TTUtil.formatPrice("" + bean.getMonthEquitieList().get(2).getCost()), 12, mTvEquityMoney3);
                            // Entry 2 drives both the repair and the maintenance buttons, and for
                            // services status 0 is the usable value. Only status 1 also hides the
                            // maintenance button; other non-zero values leave it visible as used.
                            int flag4 = bean.getMonthEquitieList().get(2).getStatus();
                            mTvWxBtn.setText(flag4 == 0 ? "去维修" : "已使用");
                            mTvByBtn.setText(flag4 == 0 ? "去保养" : "已使用");
                            mTvWxBtn.setBackgroundResource(flag4 == 0 ? R.drawable.action_month_service_btn_bg : R.drawable.action_month_btn_bg_un);
                            mTvByBtn.setBackgroundResource(flag4 == 0 ? R.drawable.action_month_service_btn_bg : R.drawable.action_month_btn_bg_un);
                            if (flag4 == 1) {
                                mTvByBtn.setVisibility(View.INVISIBLE);
                            }
                        }

                        if (bean.getMonthEquitieList().size() > 3) {
                            applyPriceStyle("¥" + TTUtil.formatPrice("" + bean.getMonthEquitieList().get(3).getCost()), 12, mTvEquityMoney4);
                            int flag5 = bean.getMonthEquitieList().get(3).getStatus();
                            mTvCdBtn.setText(flag5 == 0 ? "去下单" : "已使用");
                            mTvCdBtn.setBackgroundResource(flag5 == 0 ? R.drawable.action_month_service_btn_bg : R.drawable.action_month_btn_bg_un);
                        }

                        if (bean.getMonthEquitieList().size() > 4) {
                            applyPriceStyle("¥" + TTUtil.formatPrice("" + bean.getMonthEquitieList().get(4).getCost()), 12, mTvEquityMoney5);
                            int flag6 = bean.getMonthEquitieList().get(4).getStatus();
                            mTvXcBtn.setText(flag6 == 0 ? "去下单" : "已使用");
                            mTvXcBtn.setBackgroundResource(flag6 == 0 ? R.drawable.action_month_service_btn_bg : R.drawable.action_month_btn_bg_un);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request still marks the index as loaded, so later resumes keep
                // retrying.
                indexLoaded = true;
            }
        });
    }

    public final void fetchMonthShare() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        // Loads the share texts and paths, then starts the share right away from the reply without
        // further input.
        retrofitLoader.getMonthShare(this, new RxCallBack<MonthShareBean>() {
            @Override
            public void onNext(MonthShareBean bean) {
                if (!isFinishing()) {
                    if (bean == null) return;
                    title = bean.getTitle();
                    description = bean.getDescription();
                    // With inviteCode "AB12", a path "pages/month" becomes
                    // "pages/month?inviteCode=AB12". With no code, the path is used as returned.
                    shareUrl = TextUtils.isEmpty(inviteCode) ? bean.getPath() : bean.getPath() + "?inviteCode=" + inviteCode;
                    coverUrl = bean.getCoverUrl();
                    webpageUrl = bean.getWebpageUrl();
                    pyqUrl = TextUtils.isEmpty(inviteCode) ? bean.getPyqUrl() : bean.getPyqUrl() + "?inviteCode=" + inviteCode;
                    shareToWeChat(1);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void fetchPersonInfo() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        // Caches the invite code and the two document flags that openCouponAction and showLocation
        // read later. A null bean or user leaves the earlier values in place.
        retrofitLoader.getPersonInfo(this, new RxCallBack<PersonInfoBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(PersonInfoBean bean) {
                if (!isFinishing()) {
                    if (bean == null) return;
                    if (bean.getUser() == null) return;
                    inviteCode = bean.getUser().getInviteCode();
                    SpManager.getInstance(ActionMonthActivity.this).put("USER_CARD", bean.getUser().getIsCertificateComplete());
                    SpManager.getInstance(ActionMonthActivity.this).put("check_status", bean.getUser().getCheckStatus());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * @param type Android audit status; 1 hides the online customer service entry
     */
    public final void showCallDialog(final String phone, int type) {
        // Bottom sheet for contacting support. Unlike the centered dialogs, it closes on an
        // outside touch and spans the full width.
        final Dialog mDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.taskDialogTheme);
        View view = View.inflate(this, R.layout.dialog_cs, null);
        builder.setCancelable(true);
        builder.setView(view);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 设置对话框置底显示
        window.setWindowAnimations(R.style.AnimBottom);// 设置对话框弹出动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度为全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);

        TextView tv_cs_phone = view.findViewById(R.id.tv_cs_phone);
        TextView tv_cs_service = view.findViewById(R.id.tv_cs_service);
        TextView tv_cs_cancel = view.findViewById(R.id.tv_cs_cancel);

        // An audit status of 1 removes the online chat entry, leaving only the call and cancel
        // rows.
        tv_cs_service.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

        // An empty phone keeps the layout's default text, while the dial action still uses the
        // given value.
        if (!TextUtils.isEmpty(phone)) {
            tv_cs_phone.setText(String.format("呼叫 %s", phone));
        }
        //直接拨打电话
        tv_cs_phone.setOnClickListener(v -> {
            // Util.checkClickInterval rejects rapid repeated taps before anything else runs.
            if (!Util.checkClickInterval()) return;
            // The dial intent starts only from the granted callback; a denial shows a toast
            // pointing to settings. The sheet closes right after the request, whatever its
            // outcome.
            PermissionHelper.requestCallPermission(
                    () -> {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    },
                    () -> ToastUtil.showToastWithDuration(this, "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            mDialog.dismiss();
        });

        tv_cs_service.setOnClickListener(v -> {
            // Starts the support chat with the helper prepared in initKefu and closes the sheet.
            if (!Util.checkClickInterval()) return;
            startKefuChat(kefuHelper);
            mDialog.dismiss();
        });

        tv_cs_cancel.setOnClickListener(v -> {
            mDialog.dismiss();
        });
    }


    /**
     * @param status 状态
     */
    public final void openCouponAction(int status, int couponId, int couponType) {
        // Only coupon status 1 does anything. A USER_CARD of 0 sends the user to certificate
        // upload first. Otherwise check_status must equal 2, or a review-pending toast ends the
        // call. After that, CarefreeCheerActionActivity opens with the id as a string, type 3 and
        // the coupon type. Both preferences default to 0, so a user whose info was never fetched
        // lands on upload.
        switch (status) {
            case 1:
                int card = (int) SpManager.getInstance(this).get("USER_CARD", 0);
                int check_status = (int) SpManager.getInstance(this).get("check_status", 0);
                if (card == 0) {
                    Intent intent = new Intent(this, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    startActivity(intent);
                } else {
                    if(check_status != 2){
                        ToastUtil.showToastWithDuration(this,"证件审核中，请耐心等待！",ToastUtil.duration);
                        return;
                    }
                    Intent intent = new Intent(this, CarefreeCheerActionActivity.class);
                    intent.putExtra("id", "" + couponId);
                    intent.putExtra("type", 3);
                    intent.putExtra("couponType", couponType);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Styles a price whose first character is the currency sign: that character gets an absolute
     * size in dp, and the rest is bold. For "¥200" with size 13, index 0 to 1 is 13dp and index 1
     * to 4 is bold. An empty string makes the first setSpan range invalid.
     */
    public final void applyPriceStyle(String data, int size, TextView tv_price) {
        SpannableStringBuilder builder = new SpannableStringBuilder(data);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size, true);
        builder.setSpan(span, 0, 1, 18);
        StyleSpan span1 = new StyleSpan(Typeface.BOLD);
        builder.setSpan(span1, 1, data.length(), 18);
        tv_price.setText(builder);
    }

    /**
     * Scales both axes from 1.0 to 1.10 through five equal steps of 0.02. Each cycle lasts 2000
     * ms, set on the AnimatorSet for both children, and repeats forever. The null check keeps a
     * second call from starting another set.
     */
    @SuppressLint("Recycle")
    public final void startPulseAnimation(TextView view) {
        ObjectAnimator bdm1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.02f, 1.04f, 1.06f, 1.08f, 1.10f);
        ObjectAnimator bdm2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.02f, 1.04f, 1.06f, 1.08f, 1.10f);
        bdm1.setRepeatCount(ObjectAnimator.INFINITE);
        bdm2.setRepeatCount(ObjectAnimator.INFINITE);
        if (breatheAnimator == null) {
            breatheAnimator = new AnimatorSet();
            breatheAnimator.playTogether(bdm1, bdm2);
            breatheAnimator.setDuration(2000);
            breatheAnimator.setInterpolator(new BraetheInterpolator());
            breatheAnimator.start();
        }
    }

    /**
     * Shows a caller-given message as the title with a fixed acknowledge button; the callers break
     * their messages with \n.
     */
    public final void showTipDialog(String tip) {
        final Dialog mDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.taskDialogTheme);
        View view = View.inflate(this, R.layout.dialog_common_tip_xch, null);
        builder.setCancelable(true);
        builder.setView(view);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);

        TextView mTvTitle = view.findViewById(R.id.mTvTitle);
        TextView mTvKnown = view.findViewById(R.id.tv_know);
        ImageView mIvClose = view.findViewById(R.id.iv_close);
        mTvTitle.setText(tip);
        mTvKnown.setText("我已知晓");

        mIvClose.setOnClickListener(v -> mDialog.dismiss());
        mTvKnown.setOnClickListener(v -> {
            mDialog.dismiss();
        });
    }

    public void startKefuChat(KfStartHelper startHelper) {
        // Sets the custom user fields first, so they are already in place when initSdkChat opens
        // the session with the access id, display name and user id.
        setKefuUserInfo();
        startHelper.initSdkChat("YOUR_KEFU_ACCESS_ID",
                QMHelper.getInstance().getDisplayName(),
                QMHelper.getInstance().getUserId());
    }
}
