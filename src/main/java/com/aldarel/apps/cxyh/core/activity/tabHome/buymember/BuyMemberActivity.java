/*
 * Runs a checkout screen for several membership and package products. initEvent reads price,
 * coupon, category and flag extras from the launching Intent, maps the category to payType and
 * fills the price and discount views. For payTypes 1 to 3 it then starts a coupon lookup that may
 * enable coupon selection; the choice returns through onActivityResult and recomputes payPrice.
 * buyCard leads to submitOrder, which posts one of three order requests and passes the returned
 * order to startPay, which starts Alipay on a worker thread or sends a WeChat PayReq. Success
 * reaches showPaySuccessDialog either through payHandler or through a "PAY_SUCCESS_TYPE" EventBus
 * event, and the dialog uses payType and fromCart to pick navigation and events before closing the
 * screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.buymember;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.alipay.sdk.app.PayTask;
import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BuyMemberBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PayResult;
import com.aldarel.apps.cxyh.bean.UseAbleCouponsBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonCartActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.UseCouponsActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public fields below are shared state that initEvent, the coupon callbacks, onActivityResult,
 * submitOrder and the success dialog all read and overwrite, so a change to one path must be
 * checked against the others.
 */
public class BuyMemberActivity extends BaseActivity {

    /**
     * Selection markers for the two pay channels; selectAliPay and selectWeiXinPAY set one to the
     * selected icon and the other to the unselected icon.
     */
    public ImageView ivAliPay;
    public ImageView ivWeiXinPay;
    /**
     * tvCanUse (count of usable coupons) and tvDiscount (applied discount or the gray placeholder)
     * are toggled so that each coupon path leaves one INVISIBLE and the other VISIBLE.
     */
    public TextView tvCanUse;
    public TextView tvDiscount;
    public TextView tvPrice;
    public TextView tvTitle;
    public TextView tvVipName;
    public TextView tvWyTopFlag;

    /**
     * Either "alipay" or "wechat"; it is sent to the server in every order map, and buyCard checks
     * that WeChat is installed only when it is "wechat".
     */
    public String payChannel = "alipay";
    /**
     * Read from the memberId extra; its value chooses payType in initEvent and is sent as
     * vipCardCategory in the non-cart order paths.
     */
    public String vipCardCategory;
    /**
     * Sent as "comboTypes" for cart checkout and as "comboType" for payTypes 3 and 5; it also goes
     * to the payType 2 coupon lookup and to UseCouponsActivity.
     */
    public String comboTypes;
    /**
     * price is the list price from the Intent; payPrice is the amount charged after a coupon. Both
     * stay 0 when the price extra is missing, and buyCard then refuses to pay.
     */
    public double price, payPrice;
    /**
     * Gates selectCouponsUse; it is true only while a preselected coupon is applied or a lookup
     * reported at least one usable coupon.
     */
    public boolean couponUsable;
    /**
     * Count from the latest coupon lookup, kept so onActivityResult can show the prompt again when
     * the user clears the coupon.
     */
    public int usableCouponCount;
    /**
     * Coupon number currently applied; it starts from the Intent extra and is set to the empty
     * string when the user clears the selection.
     */
    public String couponNum;
    public IWXAPI wxApi;
    /**
     * Set only by initEvent's category branches; it stays 0 when no Intent is present, and 0 falls
     * into the switch default that disables coupons.
     */
    public int payType; //1 无忧车主 2 电车帮 3 龙腾套餐 4 路路通/一路通 5 护牙“油”礼套餐
    /**
     * Value of the coupon preselected through the Intent, subtracted from price in initEvent.
     */
    public double discountAmount;
    public boolean isRenew;//是否是续费
    /**
     * Text colors for the discount view: red when an amount is applied and gray for the
     * placeholder.
     */
    public int mGray, mRed;
    /**
     * Blocks a second submitOrder while a request is running; each submitOrder callback that
     * passes its isFinishing check resets it.
     */
    public boolean paying = false;
    public boolean fromCart;//是否从龙腾购物车跳转
    /**
     * For the default category branch, value 1 shows tvWyTopFlag; it is sent as schemeType only
     * for category "38".
     */
    public int schemeType;

    /**
     * Receives the Alipay result on the main thread: startAlipay runs the blocking payV2 call on a
     * worker thread and posts the result map here with what = 1.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // msg.obj is the Map returned by PayTask.payV2, wrapped so its status, result and
                // trade number can be read.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only the status "9000" counts as success; every other status, or a null status,
                // takes the failure branch with a toast.
                boolean payStatus = TextUtils.equals(resultStatus, "9000");
                if (payStatus) {
                    Log.i("TT_DEBUG", "支付成功" + resultInfo);
                    // A success with an empty out-trade number is only logged, and no dialog is
                    // shown.
                    if (!TextUtils.isEmpty(payResult.getOutTradeNo())) {
                        showPaySuccessDialog();
                    }
                } else {
                    Log.i("TT_DEBUG", "支付失败");
                    ToastUtil.showToastWithDuration(BuyMemberActivity.this, getResources().getString(R.string.buy_member_pay_failed), ToastUtil.duration);
                }
            }
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.buy_member_title));
        // Created lazily, so a repeated initData reuses the existing instance instead of making a
        // new one.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(TTCFApplication.instance.appContext, null);
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // EventBus throws if a subscriber registers twice, so the registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initEvent() {
        // Reset to match the default channel so a reused activity starts with Alipay chosen.
        payChannel = "alipay";
        Intent intent = getIntent();
        if (intent != null) {
            // Each missing extra falls back to 0, false or null; couponNum, vipCardCategory,
            // comboTypes and day can therefore be null.
            price = intent.getDoubleExtra(AppConstants.memberPrice, 0d);
            discountAmount = intent.getDoubleExtra(AppConstants.memberCouponPrice, 0d);
            schemeType = intent.getIntExtra(AppConstants.memberSchemeType, 0);
            couponNum = intent.getStringExtra(AppConstants.memberCouponNum);
            vipCardCategory = intent.getStringExtra(AppConstants.memberId);
            comboTypes = intent.getStringExtra(AppConstants.memberCategory);
            String day = intent.getStringExtra(AppConstants.memberDate);
            int flag = intent.getIntExtra(AppConstants.memberFlag, 0);
            double discount = intent.getDoubleExtra(AppConstants.memberDiscount, 0d);
            isRenew = intent.getBooleanExtra(AppConstants.memberRenewBuy, false);
            fromCart = intent.getBooleanExtra(AppConstants.memberFinishPages, false);
            // A price of 0 leaves tvPrice as laid out. For example, price 99.5 gives "99.50" from
            // DecimalFormat before TTUtil.formatPrice.
            if (price != 0) {
                DecimalFormat df = new DecimalFormat("0.00");
                String costTwo = df.format(price);
                String formatPrice = TTUtil.formatPrice(costTwo);
                tvPrice.setText(formatPrice);
                payPrice = price;
            }
            // Category mapping: "35" and "34" give 4, "40" and "41" give 2, "42" gives 3, "43"
            // gives 5, and any other value gives 1. Each non-default branch hides tvWyTopFlag and
            // shows the memberDiscount value only when memberFlag is 1.
            if (vipCardCategory.equals("35")) {
                payType = 4;
                tvWyTopFlag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(day)) {
                    tvVipName.setText("路路通会员，有效期" + day + "天");
                } else {
                    tvVipName.setText("路路通会员");
                }
                tvDiscount.setVisibility(View.VISIBLE);
                // With flag 1 and discount 20, the text is "-" plus
                // TTUtil.formatPrice(TTUtil.doubleToString(20)) in red; any other flag shows the
                // gray placeholder.
                if (flag == 1) {
                    String show = TTUtil.formatPrice(TTUtil.doubleToString(discount));
                    tvDiscount.setText("-" + show);
                    tvDiscount.setTextColor(mRed);
                } else {
                    tvDiscount.setText("暂无可用");
                    tvDiscount.setTextColor(mGray);
                }
            } else if (vipCardCategory.equals("34")) {
                payType = 4;
                tvWyTopFlag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(day)) {
                    tvVipName.setText("一路通会员，有效期" + day + "天");
                } else {
                    tvVipName.setText("一路通会员");
                }
                tvDiscount.setVisibility(View.VISIBLE);
                if (flag == 1) {
                    String show = TTUtil.formatPrice(TTUtil.doubleToString(discount));
                    tvDiscount.setText("-" + show);
                    tvDiscount.setTextColor(mRed);
                } else {
                    tvDiscount.setText("暂无可用");
                    tvDiscount.setTextColor(mGray);
                }
            } else if (vipCardCategory.equals("40") || vipCardCategory.equals("41")) { // 电车帮
                payType = 2;
                tvTitle.setText(getResources().getString(R.string.buy_tram_title));
                tvWyTopFlag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(day)) {
                    tvVipName.setText("电车帮产品，有效期" + day + "天");
                } else {
                    tvVipName.setText("电车帮产品");
                }
                tvDiscount.setVisibility(View.VISIBLE);
                if (flag == 1) {
                    String show = TTUtil.formatPrice(TTUtil.doubleToString(discount));
                    tvDiscount.setText("-" + show);
                    tvDiscount.setTextColor(mRed);
                } else {
                    tvDiscount.setText("暂无可用");
                    tvDiscount.setTextColor(mGray);
                }
            } else if (vipCardCategory.equals("42")) { // 龙腾卡
                payType = 3;
                tvTitle.setText(getResources().getString(R.string.buy_package_title));
                tvWyTopFlag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(day)) {
                    tvVipName.setText("龙腾套餐，有效期" + day + "天");
                } else {
                    tvVipName.setText("龙腾套餐");
                }
                tvDiscount.setVisibility(View.VISIBLE);
                if (flag == 1) {
                    String show = TTUtil.formatPrice(TTUtil.doubleToString(discount));
                    tvDiscount.setText("-" + show);
                    tvDiscount.setTextColor(mRed);
                } else {
                    tvDiscount.setText("暂无可用");
                    tvDiscount.setTextColor(mGray);
                }
            } else if (vipCardCategory.equals("43")) { // 护牙礼包套餐
                payType = 5;
                tvTitle.setText(getResources().getString(R.string.buy_package_title));
                tvWyTopFlag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(day)) {
                    tvVipName.setText("护牙“油”礼套餐，有效期" + day + "天");
                } else {
                    tvVipName.setText("护牙“油”礼套餐");
                }
                tvDiscount.setVisibility(View.VISIBLE);
                if (flag == 1) {
                    String show = TTUtil.formatPrice(TTUtil.doubleToString(discount));
                    tvDiscount.setText("-" + show);
                    tvDiscount.setTextColor(mRed);
                } else {
                    tvDiscount.setText("暂无可用");
                    tvDiscount.setTextColor(mGray);
                }
            } else {
                // Every category not listed above lands here; the title depends on isRenew, and
                // tvWyTopFlag shows only when schemeType is 1.
                payType = 1;
                tvTitle.setText(getResources().getString(isRenew ? R.string.renew_carefree_title : R.string.buy_carefree_title));
                tvWyTopFlag.setVisibility(schemeType == 1 ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(day)) {
                    // When a day count is present, the name is set only for "36" and "38"; any
                    // other category in this branch leaves tvVipName's current text.
                    if (vipCardCategory.equals("36")) {
                        tvVipName.setText("无忧车主，有效期" + day + "天");
                    }
                    if (vipCardCategory.equals("38")) {
                        tvVipName.setText("无忧车主，有效期" + day + "天");
                    }
                } else {
                    tvVipName.setText("无忧车主");
                }
            }
        }
        int userCard = (int) SpManager.getInstance(this).get("USER_CARD", 0);
        // Second pass: decides whether coupons apply, adjusts payPrice for a preselected coupon,
        // and starts the matching lookup.
        switch (payType) {
            case 1:
                //无忧
                if (price >= 2000) {
                    if (!TextUtils.isEmpty(couponNum)) {
                        couponUsable = true;
                        // The discount is subtracted only when it is below price. For example,
                        // price 2500 and discount 300 give payPrice 2200 and "2200.00". If the
                        // discount is at least price, payPrice stays at price while the discount
                        // is still shown.
                        if (price != 0 && price > discountAmount) {
                            payPrice = TTUtil.subtract(price, discountAmount);
                            DecimalFormat df = new DecimalFormat("0.00");
                            String costTwo = df.format(payPrice);
                            String formatPrice = TTUtil.formatPrice(costTwo);
                            tvPrice.setText(formatPrice);
                        }
                        tvCanUse.setVisibility(View.INVISIBLE);
                        tvDiscount.setVisibility(View.VISIBLE);
                        // String concatenation uses Double.toString, so 300 becomes "300.0" before
                        // TTUtil.formatPrice.
                        String formatPrice = "-" + TTUtil.formatPrice(discountAmount + "");
                        tvDiscount.setText(formatPrice);
                        tvDiscount.setTextColor(mRed);
                        // setCompoundDrawables uses the drawable's bounds as they are, so the
                        // bounds are set to its intrinsic minimum size first or the arrow would
                        // not appear.
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_discount_arrow_right);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDiscount.setCompoundDrawables(null, null, drawable, null);
                    }
                    // The lookup runs even with a preselected coupon; its callback only changes
                    // the views when couponNum is empty.
                    loadUsableWyCoupons();
                } else {
                    couponUsable = false;
                    tvCanUse.setVisibility(View.INVISIBLE);
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText("暂无可用");
                    tvDiscount.setTextColor(mGray);
                }
                break;
            case 2:
                // 电车帮，有优惠券使用
                if (!TextUtils.isEmpty(couponNum)) {
                    couponUsable = true;
                    if (price != 0 && price > discountAmount) {
                        payPrice = TTUtil.subtract(price, discountAmount);
                        DecimalFormat df = new DecimalFormat("0.00");
                        String costTwo = df.format(payPrice);
                        String formatPrice = TTUtil.formatPrice(costTwo);
                        tvPrice.setText(formatPrice);
                    }
                    tvCanUse.setVisibility(View.INVISIBLE);
                    tvDiscount.setVisibility(View.VISIBLE);
                    String formatPrice = "-" + TTUtil.formatPrice(discountAmount + "");
                    tvDiscount.setText(formatPrice);
                    tvDiscount.setTextColor(mRed);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_discount_arrow_right);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(null, null, drawable, null);
                }
                // Passes comboTypes so the server can limit coupons to this product.
                loadUsableCardCoupons();
                break;
            case 3:
                //龙腾卡
                if (!TextUtils.isEmpty(couponNum)) {
                    couponUsable = true;
                    if (price != 0 && price > discountAmount) {
                        payPrice = TTUtil.subtract(price, discountAmount);
                        DecimalFormat df = new DecimalFormat("0.00");
                        String costTwo = df.format(payPrice);
                        String formatPrice = TTUtil.formatPrice(costTwo);
                        tvPrice.setText(formatPrice);
                    }
                    tvCanUse.setVisibility(View.INVISIBLE);
                    tvDiscount.setVisibility(View.VISIBLE);
                    String formatPrice = "-" + TTUtil.formatPrice(discountAmount + "");
                    tvDiscount.setText(formatPrice);
                    tvDiscount.setTextColor(mRed);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_discount_arrow_right);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(null, null, drawable, null);
                }
                loadUsableDragonCoupons();
                break;
            case 4:
            case 5:
            // payTypes 4 and 5, and a payType left at 0, never allow coupons; only payType 5 also
            // shows the information dialog.
            default:
                //路路通 一路通 护牙“油”礼
                couponUsable = false;
                tvCanUse.setVisibility(View.INVISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText("暂无可用");
                tvDiscount.setTextColor(mGray);
                if (payType == 5) {
                    showHyVipDialog();
                }
                break;
        }

    }

    @SuppressLint("CheckResult")
    public final void showPaySuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View customView = View.inflate(BuyMemberActivity.this, R.layout.dialog_buy_member_pay_success, null);
        // Back press and outside touches are both disabled, so the user must press one of the two
        // buttons, which are the only paths that finish the screen.
        builder.setCancelable(false);
        builder.setView(customView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The window exists only after show(), so its width is set afterwards: four fifths of the
        // screen, for example 864 px on a 1080 px wide screen.
        dialog.show();
        WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
        mParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(mParams);

        TextView tvTipTitle = customView.findViewById(R.id.tv_content_2);
        TextView tvTipResume = customView.findViewById(R.id.tv_cancel_3);
        TextView tvTipOk = customView.findViewById(R.id.verify_now);

        tvTipTitle.setText("您已支付成功");
        tvTipOk.setText("确定");
        tvTipResume.setText("返回");

        tvTipResume.setOnClickListener(v -> {
            switch (payType) {
                case 1:
                    //无忧车主
                    SpManager.getInstance(this).put("USER_VIP", 5);
                    MainActivity.startWithLoginType(this, "LOGIN_FROM_HOME_FRAGMENT");
                    break;
                case 2:
                    MainActivity.startWithLoginType(this, "LOGIN_FROM_HOME_FRAGMENT");
                    break;
                case 3:
                    //龙腾
                    if (fromCart) {
                        // When the purchase started from the cart screen, that screen is closed as
                        // well so the user does not return to it.
                        AppManager.getInstance().finishActivity(ActionDragonCartActivity.class); // 支付完成退出购物车界面
                    }
                    EventBus.getDefault().post(new MessageEvent("PAY_DRAGON_VIP"));
                    break;
                case 5:
                    EventBus.getDefault().post(new MessageEvent("PAY_HY_VIP"));
                    break;
            }
            // Finishing before dismissing still closes the dialog, because both calls run in the
            // same click handler.
            BuyMemberActivity.this.finish();
            dialog.dismiss();
        });

        // Same as the Back handler except for the payType 1 and 2 cases noted in the method
        // comment.
        tvTipOk.setOnClickListener(view -> {
            switch (payType) {
                case 1:
                    SpManager.getInstance(this).put("USER_VIP", 5);
                    MainActivity.startWithLoginType(this, "LOGIN_FROM_WY_FRAGMENT");
                    if (isRenew) {
                        EventBus.getDefault().post(new MessageEvent("PAY_RENEW_VIP"));
                    }
                    break;
                case 2:
                    EventBus.getDefault().post(new MessageEvent("PAY_TRAM_VIP"));
                    break;
                case 3:
                    if (fromCart) {
                        AppManager.getInstance().finishActivity(ActionDragonCartActivity.class); // 支付完成退出购物车界面
                    }
                    EventBus.getDefault().post(new MessageEvent("PAY_DRAGON_VIP"));
                    break;
                case 5:
                    EventBus.getDefault().post(new MessageEvent("PAY_HY_VIP"));
                    break;
            }
            BuyMemberActivity.this.finish();
            dialog.dismiss();
        });
    }

    @SuppressLint("CheckResult")
    public final void showHyVipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View customView = View.inflate(this, R.layout.dialog_tip_i_know, null);
        builder.setCancelable(true);
        builder.setView(customView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
        // Same sizing as the success dialog: four fifths of the screen width, with height wrapped
        // to content.
        mParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(mParams);
        TextView tvIKnow = customView.findViewById(R.id.verify_now);
        tvIKnow.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Fetches usable coupons for payType 1 and updates couponUsable, usableCouponCount and the
     * coupon views; the loader is created on first use.
     */
    public final void loadUsableWyCoupons() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getUsableWyCoupons(this, new RxCallBack<UseAbleCouponsBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(UseAbleCouponsBean beanBase) {
                // Stops view updates once the activity is closing, since the response can arrive
                // after the user leaves.
                if (isFinishing()) return;
                // A null response disables coupon selection and shows the gray placeholder.
                if (beanBase == null) {
                    couponUsable = false;
                    tvCanUse.setVisibility(View.INVISIBLE);
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText("暂无可用");
                    tvDiscount.setTextColor(mGray);
                } else {
                    // The count is stored even when a coupon is already applied, so
                    // onActivityResult can show it after the user clears the coupon.
                    usableCouponCount = beanBase.getUsableCoupons().size();
                    // With a preselected coupon the views set in initEvent stay as they are; only
                    // when none is applied does the count decide between the prompt and the
                    // placeholder.
                    if (TextUtils.isEmpty(couponNum)) {
                        if (usableCouponCount > 0) {
                            couponUsable = true;
                            tvDiscount.setVisibility(View.INVISIBLE);
                            tvCanUse.setVisibility(View.VISIBLE);
                            // For example, 3 usable coupons give the prompt text with "3" in place
                            // of %d and hide the discount view.
                            tvCanUse.setText(String.format("未选优惠券，%d张可用", usableCouponCount));
                        } else {
                            couponUsable = false;
                            tvCanUse.setVisibility(View.INVISIBLE);
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText("暂无可用");
                            tvDiscount.setTextColor(mGray);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Same flow as loadUsableWyCoupons, but for payType 2 through the getUsableDcbCoupons request
     * filtered by comboTypes.
     */
    public final void loadUsableCardCoupons() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getUsableDcbCoupons(this, comboTypes, new RxCallBack<UseAbleCouponsBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(UseAbleCouponsBean beanBase) {
                // Stops view updates after the activity starts finishing.
                if (isFinishing()) return;
                if (beanBase == null) {
                    couponUsable = false;
                    tvCanUse.setVisibility(View.INVISIBLE);
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText("暂无可用");
                    tvDiscount.setTextColor(mGray);
                } else {
                    // Stored for onActivityResult, which reads it when a selection is cleared.
                    usableCouponCount = beanBase.getUsableCoupons().size();
                    if (TextUtils.isEmpty(couponNum)) {
                        if (usableCouponCount > 0) {
                            couponUsable = true;
                            tvDiscount.setVisibility(View.INVISIBLE);
                            tvCanUse.setVisibility(View.VISIBLE);
                            tvCanUse.setText(String.format("未选优惠券，%d张可用", usableCouponCount));
                        } else {
                            couponUsable = false;
                            tvCanUse.setVisibility(View.INVISIBLE);
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText("暂无可用");
                            tvDiscount.setTextColor(mGray);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Same flow as loadUsableWyCoupons, but for payType 3 through the getUsableDragonCoupons
     * request.
     */
    public final void loadUsableDragonCoupons() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getUsableDragonCoupons(this, new RxCallBack<UseAbleCouponsBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(UseAbleCouponsBean beanBase) {
                // Stops view updates after the activity starts finishing.
                if (isFinishing()) return;
                if (beanBase == null) {
                    couponUsable = false;
                    tvCanUse.setVisibility(View.INVISIBLE);
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText("暂无可用");
                    tvDiscount.setTextColor(mGray);
                } else {
                    // Stored for onActivityResult, which reads it when a selection is cleared.
                    usableCouponCount = beanBase.getUsableCoupons().size();
                    if (TextUtils.isEmpty(couponNum)) {
                        if (usableCouponCount > 0) {
                            couponUsable = true;
                            tvDiscount.setVisibility(View.INVISIBLE);
                            tvCanUse.setVisibility(View.VISIBLE);
                            tvCanUse.setText(String.format("未选优惠券，%d张可用", usableCouponCount));
                        } else {
                            couponUsable = false;
                            tvCanUse.setVisibility(View.INVISIBLE);
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText("暂无可用");
                            tvDiscount.setTextColor(mGray);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Pay button handler. The checks run in order: click debounce, a positive payPrice, and for
     * WeChat an installed app; only then does submitOrder run, and only if no order is pending.
     */
    public void buyCard() {
        if (!Util.checkClickInterval()) {
            return;
        }
        // payPrice is 0 when the price extra was missing or 0, so no order is created.
        if (payPrice <= 0) {
            return;
        }
        // Only the WeChat channel needs its app; Alipay goes straight to submitOrder.
        if (payChannel.equals("wechat")) {
            if (TTUtil.isWeChatInstalled(this)) {
                if (!paying) {
                    submitOrder();
                }
            } else {
                ToastUtil.showToastWithDuration(this, "未安装微信应用!", ToastUtil.duration);
            }
        } else {
            if (!paying) {
                submitOrder();
            }
        }
    }

    /**
     * PayTask.payV2 blocks until the payment UI returns, so it runs on a new thread; the second
     * argument asks the SDK to show its loading indicator. The result goes through payHandler
     * because views may only be touched on the main thread.
     */
    public final void startAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyMemberActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a WeChat PayReq from the server's JSON order. Any missing key throws JSONException,
     * which is only printed, so no request is sent and the user sees nothing.
     */
    public final void payWeChat(String wechat) {
        PayReq request = new PayReq();
        try {
            JSONObject json = new JSONObject(wechat);
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayId");
            request.packageValue = json.getString("package");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.sign = json.getString("sign");
            // Sent only after every field is filled; this method receives no result for the
            // request.
            wxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The channel comes from the server's order, not the field of the same name, so the returned
     * order decides which SDK is started; an unknown channel or a payPrice of 0 starts nothing.
     */
    public final void startPay(BuyMemberBean order) {
        String payChannel = order.getPayChannel();
        if (payChannel.equals("alipay")) {
            if (payPrice != 0) {
                startAlipay(order.getAlipay());
            }
        } else if (payChannel.equals("wechat")) {
            if (payPrice != 0) {
                payWeChat(order.getWechat());
            }
        }
    }

    /**
     * Sets paying and shows the loader, then sends one of three requests: cart checkout when
     * payType is 3 from the cart, renewal when isRenew is set, otherwise a new purchase. Each
     * success clears paying and calls startPay, while an error shows a toast only when it is an
     * ApiException.
     */
    public final void submitOrder() {
        paying = true;
        showLoading();
        Map<String, String> map = new HashMap<>();
        //转发龙腾活动出来的
        if (payType == 3 && fromCart) {
            if (!TextUtils.isEmpty(comboTypes)) {
                map.put("comboTypes", comboTypes);
            }
            map.put("payChannel", payChannel);
            retrofitLoader.cartPay(this, map, new RxCallBack<BuyMemberBean>() {
                @Override
                public void onNext(BuyMemberBean orderResult) {
                    // When the activity is finishing, the callback returns before resetting paying
                    // or dismissing the loader.
                    if (isFinishing()) return;
                    paying = false;
                    dismissLoading();
                    startPay(orderResult);
                }

                @Override
                public void onError(Throwable ex) {
                    // A non-ApiException error only clears paying and the loader, with no message.
                    if (isFinishing()) return;
                    paying = false;
                    dismissLoading();
                    if (ex instanceof ApiException) {
                        ApiException error = (ApiException) ex;
                        ToastUtil.showToastWithDuration(BuyMemberActivity.this, error.getMsg(), ToastUtil.duration);
                    }
                }
            });
        } else {
            // Concatenation gives Double.toString, so a payPrice of 2200 is sent as "2200.0".
            map.put("price", "" + payPrice);
            map.put("payChannel", payChannel);
            map.put("vipCardCategory", vipCardCategory);
            if (!TextUtils.isEmpty(couponNum)) {
                // Mirrors initEvent: a payType 1 coupon is sent only when price is at least 2000,
                // and the other types send any non-empty coupon.
                if (payType != 1) {
                    map.put("couponNum", couponNum);
                } else {
                    if (price >= 2000) {
                        map.put("couponNum", couponNum);
                    }
                }
            }
            // The key here is "comboType", unlike the "comboTypes" key used in the cart request.
            if (payType == 3 || payType == 5) {
                if (!TextUtils.isEmpty(comboTypes)) {
                    map.put("comboType", comboTypes);
                }
            }
            // Only category "38" sends schemeType; for example, schemeType 1 is sent as "1".
            if (vipCardCategory.equals("38")) {
                map.put("schemeType", schemeType + "");
            }
            // Renewal sends the same map plus productCategory to a separate endpoint.
            if (isRenew) {
                //续费
                map.put("productCategory", "CAREFREE_PERSON");
                retrofitLoader.renewMember(this, map, new RxCallBack<BuyMemberBean>() {
                    @Override
                    public void onNext(BuyMemberBean orderResult) {
                        // Same finishing guard as the cart path.
                        if (isFinishing()) return;
                        paying = false;
                        dismissLoading();
                        startPay(orderResult);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (isFinishing()) return;
                        paying = false;
                        dismissLoading();
                        if (ex instanceof ApiException) {
                            ApiException error = (ApiException) ex;
                            ToastUtil.showToastWithDuration(BuyMemberActivity.this, error.getMsg(), ToastUtil.duration);
                        }
                    }
                });
            } else {
                retrofitLoader.buyMember(this, map, new RxCallBack<BuyMemberBean>() {
                    @Override
                    public void onNext(BuyMemberBean orderResult) {
                        // Same finishing guard as the cart path.
                        if (isFinishing()) return;
                        paying = false;
                        dismissLoading();
                        startPay(orderResult);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (isFinishing()) return;
                        paying = false;
                        dismissLoading();
                        if (ex instanceof ApiException) {
                            ApiException error = (ApiException) ex;
                            ToastUtil.showToastWithDuration(BuyMemberActivity.this, error.getMsg(), ToastUtil.duration);
                        }
                    }
                });
            }
        }
    }

    /**
     * Debounced close, so a double tap cannot call finish twice.
     */
    public void back() {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }

    /**
     * Opens coupon selection with request code 201, which onActivityResult matches, passing
     * payType, comboTypes and the current couponNum so that coupon can be shown as selected.
     */
    public void selectCouponsUse() {
        if (!couponUsable) {
            return;
        }
        Intent intent = new Intent(BuyMemberActivity.this, UseCouponsActivity.class);
        intent.putExtra("VipPay", payType);
        intent.putExtra("ProductCategory", comboTypes);
        intent.putExtra("SelCouponNum", couponNum);
        startActivityForResult(intent, 201);
    }

    @Subscribe(sticky = false)
    public void wxBuySuccess(MessageEvent event) {
        String type = event.getType();
        if (type == null) {
            return;
        }
        switch (type) {
            case "PAY_SUCCESS_TYPE":
                showPaySuccessDialog();
                break;
        }
    }

    /**
     * Sets the Alipay channel for later orders; it does not change an order already sent.
     */
    public void selectAliPay() {
        ivAliPay.setImageResource(R.mipmap.ic_pay_selected);
        ivWeiXinPay.setImageResource(R.mipmap.ic_pay_unselected);
        payChannel = "alipay";
    }

    /**
     * Sets the WeChat channel; buyCard will then require the WeChat app.
     */
    public void selectWeiXinPAY() {
        ivAliPay.setImageResource(R.mipmap.ic_pay_unselected);
        ivWeiXinPay.setImageResource(R.mipmap.ic_pay_selected);
        payChannel = "wechat";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_member;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 201) {
                if (data != null) {
                    String couponNumResult = data.getStringExtra("couponNum");
                    double couponPriceResult = data.getDoubleExtra("couponPrice", 0d);
                    if (!TextUtils.isEmpty(couponNumResult)) {
                        // For example, price 500 and coupon 50 give payPrice 450 and "450.00".
                        // When the coupon is not below price, couponNum and payPrice keep their
                        // earlier values while the discount line below still shows the new amount.
                        if (price != 0 && price > couponPriceResult) {
                            couponNum = couponNumResult;
                            payPrice = TTUtil.subtract(price, couponPriceResult);
                            DecimalFormat df = new DecimalFormat("0.00");
                            String costTwo = df.format(payPrice);
                            String formatPrice = TTUtil.formatPrice(costTwo);
                            tvPrice.setText(formatPrice);
                        }
                        tvCanUse.setVisibility(View.INVISIBLE);
                        tvDiscount.setVisibility(View.VISIBLE);
                        // Double.toString gives "50.0" for 50 before formatting; String.format
                        // then adds the leading minus sign.
                        String formatPrice = TTUtil.formatPrice(couponPriceResult + "");
                        tvDiscount.setText(String.format("-%s", formatPrice));
                        tvDiscount.setTextColor(mRed);
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_discount_arrow_right);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDiscount.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        // Cleared selection: nothing is applied, and payPrice returns to price
                        // when price is non-zero.
                        couponNum = "";
                        if (price != 0) {
                            DecimalFormat df = new DecimalFormat("0.00");
                            String costTwo = df.format(price);
                            String formatPrice = TTUtil.formatPrice(costTwo);
                            tvPrice.setText(formatPrice);
                            payPrice = price;
                        }
                        // With no usable coupons counted, the views keep their current state and
                        // the discount line keeps its last text.
                        if (usableCouponCount > 0) {
                            couponUsable = true;
                            tvDiscount.setVisibility(View.INVISIBLE);
                            tvCanUse.setVisibility(View.VISIBLE);
                            tvCanUse.setText(String.format("未选优惠券，%d张可用", usableCouponCount));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
