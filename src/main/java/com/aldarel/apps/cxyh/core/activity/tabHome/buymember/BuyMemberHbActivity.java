/*
 * Runs the checkout screen for buying or renewing a card paid in Alipay instalments. initEvent
 * reads the price, scheme type, instalment count, card id, any preselected coupon and the renew
 * flag from the launching Intent, then calls loadRealHbPrice. That response sets payPrice and
 * fills BuyMemberHbAdapter with one row per instalment. Picking a coupon goes through
 * UseCouponsActivity with request code 201, and onActivityResult then requests the price again.
 * buyCard calls pay, which sends the order to buyMember or renewMember. The returned order string
 * goes to PayTask on a worker thread, and the result comes back through handler, which shows the
 * success dialog.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BuyMemberBean;
import com.aldarel.apps.cxyh.bean.CouponWyHbRealBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PayResult;
import com.aldarel.apps.cxyh.bean.UseAbleCouponsBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BuyMemberHbActivity extends BaseActivity {
    /**
     * Message.what value that aliPay's worker thread sets and handler checks, so only pay results
     * are read as a PayResult map.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * These views are assigned by BuyMemberHbActivity_ViewBinding from the activity layout, and
     * that class's unbind sets them back to null.
     */
    TextView tvTitle;
    TextView tvDiscount;
    TextView tvCanUse;
    TextView tvPrice;
    TextView tvVipName;
    RecyclerView mRecycler;

    /**
     * Sent as the payChannel parameter in pay; initEvent sets it to the same value again.
     */
    private String payChannel = "aliPayHbFq";
    private double originalPrice;//原价
    private double payPrice;//需支付价格
    /**
     * Discount from the Intent, shown only when initEvent finds a preselected coupon.
     */
    private double couponPrice;
    /**
     * May be null when the Intent has no coupon; onActivityResult sets it to "" when the selection
     * is cleared, and pay sends it only when it is non-empty and originalPrice is at least 2000.
     */
    private String couponNum;//优惠券编号
    private String memberId;//卡种品牌Id
    /**
     * Sent as schemeType both in the order request and in the price request.
     */
    private int schemeType;
    /**
     * Chooses renewMember over buyMember, picks the title text and decides whether the success
     * dialog posts PAY_RENEW_VIP.
     */
    private boolean renewBuy;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.i("TT_DEBUG", "支付成功" + resultInfo);
                    // A success status with an empty out-trade number shows nothing at all: no
                    // dialog and no toast.
                    if (!TextUtils.isEmpty(payResult.getOutTradeNo())) {
                        showPaySuccessDialog();
                    }
                } else {
                    Log.i("TT_DEBUG", "支付失败");
                    ToastUtil.showToastWithDuration(BuyMemberHbActivity.this, getResources().getString(R.string.tt_pay_unsuccessfully), ToastUtil.duration);
                }
            }
        }
    };

    /**
     * Colors filled in by the view binding: mRed is used for a chosen coupon's discount and mGray
     * for the "none available" label.
     */
    public int mRed;
    public int mGray;
    /**
     * Instalment count from the Intent, 0 if missing; it is sent as hbFqNum and HBFQNum and sets
     * how many rows the adapter gets.
     */
    private int times;
    /**
     * Set by pay and cleared in its callbacks, so repeated taps on buy cannot start a second order
     * while one is pending.
     */
    private boolean paying = false;
    /**
     * Gates selectCouponsUse; it is false until initEvent or a coupon response finds coupons.
     */
    private boolean hasUsableCoupons;
    /**
     * Count from the last usable-coupon response, 0 until one arrives; onActivityResult reuses it
     * after a selection is cleared.
     */
    private int usableCouponNum;

    public BuyMemberHbActivity() {
    }

    public void back() {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }

    public void buyCard() {
        if (!Util.checkClickInterval()) {
            return;
        }
        // payPrice stays 0 until a price response sets it, so a tap before then is refused here,
        // as is a price such as 0.5.
        if (payPrice < 1) {
            ToastUtil.showToastWithDuration(this, "支付金额小于1元，无法分期支付！", ToastUtil.duration);
            return;
        }
        if (!paying) {
            pay();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_member;
    }

    /**
     * Called only from initEvent's originalPrice >= 2000 branch; retrofitLoader is fetched lazily
     * because it may not be set yet.
     */
    private void loadUsableCoupons() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getUsableWyCoupons(this, new RxCallBack<UseAbleCouponsBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(UseAbleCouponsBean useAbleCouponsBean) {
                // The response can arrive after the screen has closed, so the views are left alone
                // then.
                if (isFinishing()) {
                    return;
                }
                if (useAbleCouponsBean == null) {
                    hasUsableCoupons = false;
                    tvCanUse.setVisibility(View.INVISIBLE);
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText("暂无可用");
                    tvDiscount.setTextColor(mGray);
                    return;
                }
                // The count is stored even when a coupon is already selected, so onActivityResult
                // can show it later if the selection is cleared.
                usableCouponNum = useAbleCouponsBean.getUsableCoupons().size();

                // With a coupon already chosen, the discount label from initEvent is kept; only
                // the no-selection labels change.
                if (TextUtils.isEmpty(couponNum)) {
                    if (usableCouponNum > 0) {
                        hasUsableCoupons = true;
                        tvDiscount.setVisibility(View.INVISIBLE);
                        tvCanUse.setVisibility(View.VISIBLE);
                        tvCanUse.setText(String.format("未选优惠券，%d张可用", usableCouponNum));
                    } else {
                        hasUsableCoupons = false;
                        tvCanUse.setVisibility(View.INVISIBLE);
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText("暂无可用");
                        tvDiscount.setTextColor(mGray);
                    }
                }
            }

            // On failure the coupon labels stay as initEvent left them.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private BuyMemberHbAdapter adapter;

    @SuppressLint("DefaultLocale")
    private void initRecycler() {
        adapter = new BuyMemberHbAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // Nested scrolling is turned off for this list.
        mRecycler.setNestedScrollingEnabled(false);
    }

    @SuppressLint("CheckResult")
    private void showPaySuccessDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View viewError = View.inflate(this, R.layout.dialog_two_option, null);
        builder.setCancelable(true);
        builder.setView(viewError);
        final Dialog centerDialog = builder.create();
        centerDialog.setCanceledOnTouchOutside(false);
        centerDialog.show();
        WindowManager.LayoutParams layoutParams = centerDialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        centerDialog.getWindow().setAttributes(layoutParams);
        TextView tvContent = viewError.findViewById(R.id.tv_dialog_content);
        TextView tvCancel = viewError.findViewById(R.id.tv_cancel);
        TextView tvConfirm = viewError.findViewById(R.id.tv_confirm);
        tvContent.setText("您已支付成功");
        tvConfirm.setText("确定");
        tvCancel.setText("返回");
        // Both buttons start MainActivity, finish this screen and dismiss the dialog; only confirm
        // posts the renew event, and only when renewBuy is set.
        tvCancel.setOnClickListener(v -> {
            // 跳转到首页
            MainActivity.startWithLoginType(this, "LOGIN_FROM_HOME_FRAGMENT");
            finish();
            centerDialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            MainActivity.startWithLoginType(this, "LOGIN_FROM_WY_FRAGMENT");
            if (renewBuy) {
                EventBus.getDefault().post(new MessageEvent("PAY_RENEW_VIP"));
            }
            finish();
            centerDialog.dismiss();
        });
    }

    /**
     * Builds the order parameters from the current fields, with numbers turned into strings by
     * concatenation, for example payPrice 1234.5 becomes "1234.5" and times 12 becomes "12". The
     * coupon goes in only under the same originalPrice >= 2000 rule that initEvent uses to offer
     * coupons.
     */
    private void pay() {
        paying = true;
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("price", payPrice + "");
        params.put("payChannel", payChannel);
        params.put("vipCardCategory", memberId);
        params.put("hbFqNum", times + "");
        if (originalPrice >= 2000) {
            if (!TextUtils.isEmpty(couponNum)) {
                params.put("couponNum", couponNum);
            }
        }

        params.put("schemeType", schemeType + "");
        if (renewBuy) {
            // Only the renew request carries productCategory.
            params.put("productCategory", "CAREFREE_PERSON");
            retrofitLoader.renewMember(this, params, new RxCallBack<BuyMemberBean>() {
                @Override
                public void onNext(BuyMemberBean buyMemberBean) {
                    if (isFinishing()) {
                        return;
                    }
                    // paying is cleared only when the screen is still open, after the isFinishing
                    // check.
                    paying = false;
                    dismissLoading();
                    handleBuyMemberBean(buyMemberBean);
                }

                @Override
                public void onError(Throwable e) {
                    if (isFinishing()) {
                        return;
                    }
                    paying = false;
                    dismissLoading();
                    // Errors that are not ApiException close the loading view with no message.
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        ToastUtil.showToastWithDuration(BuyMemberHbActivity.this, apiException.getMsg(), ToastUtil.duration);
                    }
                }
            });
        } else {
            retrofitLoader.buyMember(this, params, new RxCallBack<BuyMemberBean>() {
                @Override
                public void onNext(BuyMemberBean buyMemberBean) {
                    if (isFinishing()) {
                        return;
                    }
                    paying = false;
                    dismissLoading();
                    handleBuyMemberBean(buyMemberBean);
                }

                @Override
                public void onError(Throwable e) {
                    if (isFinishing()) {
                        return;
                    }
                    paying = false;
                    dismissLoading();
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        ToastUtil.showToastWithDuration(BuyMemberHbActivity.this, apiException.getMsg(), ToastUtil.duration);
                    }
                }
            });
        }
    }

    /**
     * Handles the coupon picker started by selectCouponsUse with request code 201. A non-empty
     * coupon number is stored and shown as a red discount with an arrow icon; an empty one clears
     * the selection. Either way the price is requested again with the new coupon and the same
     * instalment count.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 201 && data != null) {
                String couponNum = data.getStringExtra("couponNum");
                double discountPrice = data.getDoubleExtra("couponPrice", 0);
                // 优惠券使用界面返回
                if (!TextUtils.isEmpty(couponNum)) {
                    this.couponNum = couponNum;
                    tvCanUse.setVisibility(View.INVISIBLE);
                    tvDiscount.setVisibility(View.VISIBLE);
                    // For example, a discountPrice of 50.0 is shown as "-" followed by
                    // TTUtil.formatPrice("50.0").
                    tvDiscount.setText(String.format("-%s", TTUtil.formatPrice("" + discountPrice)));
                    tvDiscount.setTextColor(mRed);
                    Drawable nav_up = getResources().getDrawable(R.mipmap.ic_small_next_red);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(null, null, nav_up, null);
                } else {
                    this.couponNum = "";
                    // When usableCouponNum is 0, the labels keep what they showed before.
                    if (usableCouponNum > 0) {
                        hasUsableCoupons = true;
                        tvDiscount.setVisibility(View.INVISIBLE);
                        tvCanUse.setVisibility(View.VISIBLE);
                        tvCanUse.setText(String.format("未选优惠券，%d张可用", usableCouponNum));
                    }
                }
                // 根据优惠券重新请求价格
                loadRealHbPrice(this.couponNum, times);
            }
        }
    }

    /**
     * The current selection is passed in, and the picker's answer comes back through
     * onActivityResult under request code 201.
     */
    public void selectCouponsUse() {
        if (!hasUsableCoupons) {
            return;
        }
        Intent mIntent = new Intent(this, UseCouponsActivity.class);
        mIntent.putExtra("VipPay", 1);
        mIntent.putExtra("SelCouponNum", couponNum);
        startActivityForResult(mIntent, 201);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void loadRealHbPrice(String couponNum, int couponPeriod) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("couponNum", couponNum);
        params.put("HBFQNum", "" + couponPeriod);
        params.put("schemeType", "" + schemeType);
        retrofitLoader.getRealHbPrice(this, params, new RxCallBack<CouponWyHbRealBean>() {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void onNext(CouponWyHbRealBean couponWyHbRealBean) {
                if (isFinishing()) {
                    return;
                }
                // A missing response or missing full-payment part leaves both the price and the
                // list unchanged.
                if (couponWyHbRealBean == null) {
                    return;
                }
                if (couponWyHbRealBean.getFullPayment() == null) {
                    return;
                }
                if (couponWyHbRealBean.getFullPayment().getCustomPrice() != 0d) {
                    payPrice = couponWyHbRealBean.getFullPayment().getCustomPrice();
                    DecimalFormat df = new DecimalFormat("0.00");
                    String allNum = df.format(payPrice);
                    allNum = TTUtil.formatPrice(allNum);
                    tvPrice.setText(allNum);
                }
                if (couponWyHbRealBean.getHbFq() != null) {
                    if (couponWyHbRealBean.getHbFq().getPayablePrice() > 0) {
                        List<String> data = new ArrayList<>();
                        // Every row shows the same per-instalment amount. With times 3 the rows
                        // are "¥" plus the formatted amount, then a tab and 第1/3期, 第2/3期 and
                        // 第3/3期. With times 0 the list is empty.
                        for (int i = 0, length = times; i < length; i++) {
                            String hbFq = String.format("¥%s\t第%d/%d期", TTUtil.formatPrice("" + couponWyHbRealBean.getHbFq().getPayablePrice()), i + 1, length);
                            data.add(hbFq);
                        }
                        // The list must exist before this runs; initEvent calls initRecycler
                        // before any price request.
                        adapter.setData(data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(BuyMemberHbActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * payV2 blocks until the payment finishes, so it runs on a new thread. Its second argument
     * asks the SDK to show its own loading view. The result map is posted to handler under
     * SDK_PAY_FLAG.
     */
    private void aliPay(final String rawOrder) {
        Runnable payRunnable = () -> {
            PayTask aliPay = new PayTask(BuyMemberHbActivity.this);
            Map<String, String> result = aliPay.payV2(rawOrder, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initEvent() {
        payChannel = "aliPayHbFq";
        Intent intent = getIntent();
        if (intent != null) {
            originalPrice = intent.getDoubleExtra(AppConstants.memberPrice, 0);
            schemeType = intent.getIntExtra(AppConstants.memberSchemeType, 0);
            couponPrice = intent.getDoubleExtra(AppConstants.memberCouponPrice, 0);
            couponNum = intent.getStringExtra(AppConstants.memberCouponNum);
            double timesPrice = intent.getDoubleExtra(AppConstants.memberTimesPrice, 0);
            times = intent.getIntExtra(AppConstants.memberTimes, 0);
            memberId = intent.getStringExtra(AppConstants.memberId);
            renewBuy = intent.getBooleanExtra(AppConstants.memberRenewBuy, false);
        }
        int currentCard = (int) SpManager.getInstance(this).get("USER_CARD", 0);
        tvTitle.setText(renewBuy ? getResources().getString(R.string.tt_renew_car_card) : getResources().getString(R.string.tt_buy_car_card));
        initRecycler();
        // At or above 2000, the preselected coupon, if any, is shown and used for the first price
        // request, and usable coupons are loaded. Below it, for example 1999, coupons are shown as
        // unavailable, no coupon request is made, and the price is requested with an empty coupon.
        if (originalPrice >= 2000) {
            if (!TextUtils.isEmpty(couponNum)) {
                hasUsableCoupons = true;
                tvCanUse.setVisibility(View.INVISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText("-" + TTUtil.formatPrice("" + couponPrice));
                tvDiscount.setTextColor(mRed);
                Drawable nav_up = getResources().getDrawable(R.mipmap.ic_small_next_red);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvDiscount.setCompoundDrawables(null, null, nav_up, null);
                // 如果默认带优惠券请求价格
                loadRealHbPrice(couponNum, times);
            } else {
                loadRealHbPrice("", times);
            }
            loadUsableCoupons();
        } else {
            hasUsableCoupons = false;
            tvCanUse.setVisibility(View.INVISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("暂无可用");
            tvDiscount.setTextColor(mGray);
            loadRealHbPrice("", times);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the status bar style and the default buy title.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.tt_buy_car_card));
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * 需支付金额不为0时发起支付宝花呗分期支付
     */
    private void handleBuyMemberBean(BuyMemberBean buyMemberBean) {
        // payPrice is the value from the last price response; when it is 0 no payment starts and
        // no dialog appears.
        if (payPrice != 0d) {
            aliPay(buyMemberBean.getAliPayHbFq());
        }
    }
}
