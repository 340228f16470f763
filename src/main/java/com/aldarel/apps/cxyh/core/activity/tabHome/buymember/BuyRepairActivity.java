/*
 * Lets the user buy a repair membership with Alipay or WeChat Pay. initEvent reads the price and
 * vip id from the starting intent and shows the formatted price; the payment rows switch
 * payChannel, and buyCard sends vipId and payChannel to the server through submitRepair. The
 * server reply names the channel and carries the order data, which handlePayResponse passes to the
 * Alipay SDK on a worker thread or to the WeChat API. Alipay's result comes back through
 * payHandler, while a WeChat success arrives as an EventBus MessageEvent; both paths end in
 * showPaySuccessDialog. The EventBus registration made in initData is released in onDestroy.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.buymember;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BuyMemberBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PayResult;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维修接口购买界面
 * wechat  alipay
 */
public class BuyRepairActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvPrice;
    public TextView tvVipName;
    public ImageView ivAliPay;
    public ImageView ivWeiXinPay;
    /**
     * Sent to the server by submitRepair; it holds either alipay or wechat and is reset to alipay
     * in initEvent.
     */
    public String payChannel = "alipay";
    /**
     * Stays 0 when the intent carries no price, and buyCard refuses any value of zero or below.
     */
    public double price;
    public String vipId;
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_repair_card;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.txt_apply_for_alliance_card));
        // The API object is created once and reused if initData runs again, though registerApp is
        // still called each time.
        if (wxApi == null)
            wxApi = WXAPIFactory.createWXAPI(TTCFApplication.instance.appContext, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // initData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initEvent() {
        payChannel = "alipay";
        Intent intent = getIntent();
        if (intent != null) {
            price = intent.getDoubleExtra(AppConstants.memberPrice, 0);
            vipId = intent.getStringExtra(AppConstants.memberRepair);
            // Example: a price of 12.5 becomes 12.50 before TTUtil.formatPrice; with a price of 0
            // the layout's own text is left in place.
            if (price != 0) {
                String price1 = new DecimalFormat("0.00").format(price);
                String fPrice = TTUtil.formatPrice(price1);
                tvPrice.setText(fPrice);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so no MessageEvent is delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    public void back() {
        if (!Util.checkClickInterval()) return;

        finish();
    }

    public void buyCard() {
        if (!Util.checkClickInterval()) return;

        // Stops an order when the intent gave no price or a zero price, both of which leave the
        // field at 0 or below.
        if (price <= 0) return;
        if (payChannel.equals("wechat")) {
            // WeChat Pay needs the WeChat app, so that order is submitted only when the app is
            // installed; Alipay has no such check.
            boolean installed = TTUtil.isWeChatInstalled(this);
            if (installed) {
                submitRepair();
            } else {
                ToastUtil.showToastWithDuration(this, "未安装微信应用!", ToastUtil.duration);
            }
        } else {
            submitRepair();
        }
    }

    public void selectAliPay() {
        if (!Util.checkClickInterval()) return;

        ivAliPay.setImageResource(R.mipmap.icon_checked);
        ivWeiXinPay.setImageResource(R.mipmap.icon_check_unble);
        payChannel = "alipay";
    }

    public void selectWeiXinPAY() {
        if (!Util.checkClickInterval()) return;

        ivAliPay.setImageResource(R.mipmap.icon_check_unble);
        ivWeiXinPay.setImageResource(R.mipmap.icon_checked);
        payChannel = "wechat";
    }

    /**
     * Receives the WeChat Pay outcome from EventBus; because sticky is false only events posted
     * while registered arrive, and any type other than PAY_SUCCESS_TYPE is ignored.
     */
    @Subscribe(sticky = false)
    public void wxBuySuccess(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        if (type != null) {
            if (type.equals("PAY_SUCCESS_TYPE")) {
                showPaySuccessDialog();
            }
        }

    }

    /**
     * payV2 waits for the Alipay flow to finish and then returns its result map, so it runs on a
     * new thread and passes the map to payHandler with what set to 1.
     */
    public final void payAlipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyRepairActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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
     * 微信支付的方法
     */
    public final void payWechat(String wechat) {
        // Parses the order JSON returned by the server into a WeChat PayReq; all seven keys must
        // be present with exactly the spellings used below.
        PayReq request = new PayReq();
        try {
            JSONObject jsonObject = new JSONObject(wechat);
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayId");
            request.packageValue = jsonObject.getString("package");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("sign");
            wxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handlePayResponse(BuyMemberBean data1) {
        // This local variable shadows the field and uses the channel named in the server reply, so
        // the SDK that is called follows the server rather than the on-screen selection.
        String payChannel = data1.getPayChannel();

        if (payChannel.equals("alipay")) {
            if (price != 0) {
                payAlipay(data1.getAlipay());
            }
        } else if (payChannel.equals("wechat")) {
            if (price != 0) {
                payWechat(data1.getWechat());
            }
        }
    }

    /**
     * 在主线程处理我们的数据
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        // The handler was created without a looper while the activity was being constructed, so
        // handleMessage runs on the main thread and can show toasts and dialogs.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what = 1, the value set by payAlipay, is handled; any other message is ignored.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                /*判断resultStatus 为9000则代表支付成功*/
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.i("TT_DEBUG", "支付成功" + resultInfo);
                    // A 9000 status with an empty out-trade number shows neither the success
                    // dialog nor the failure toast.
                    if (!TextUtils.isEmpty(payResult.getOutTradeNo())) {
                        onPaySuccess(BuyRepairActivity.this);
                    }
                } else {
                    Log.i("TT_DEBUG", "支付失败");
                    ToastUtil.showToastWithDuration(BuyRepairActivity.this, getResources().getString(R.string.txt_not_pay), ToastUtil.duration);
                }
            }
        }
    };

    /**
     * 支付成功后弹出对应的Dialog
     */
    public final void showPaySuccessDialog() {
        // A new dialog is built on every call, so a repeated success event would open another one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.transparentFrameWindowStyle);
        View dialogView = View.inflate(this, R.layout.dialog_base, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        // The back key can still cancel the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog width is four fifths of the screen, for example 864 px on a 1080 px wide
        // screen.
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvTitle = dialogView.findViewById(R.id.tvDialogTitle);
        TextView btnLeft = dialogView.findViewById(R.id.btnLeft);
        TextView btnRight = dialogView.findViewById(R.id.btnRight);
        tvTitle.setText("您已支付成功");
        btnRight.setText("确定");
        btnLeft.setText("返回");
        // Each button opens MainActivity with its own login-type tag, then finishes this screen
        // and closes the dialog.
        btnLeft.setOnClickListener(v -> {
            MainActivity.startWithLoginType(this, "LOGIN_FROM_HOME_FRAGMENT");
            this.finish();
            dialog.dismiss();
        });
        btnRight.setOnClickListener(v -> {
            MainActivity.startWithLoginType(this, "LOGIN_FROM_WY_FRAGMENT");
            this.finish();
            dialog.dismiss();
        });
    }


    /*当我们通过handle检测出支付成功
      则调用showPaySuccessDialog()*/
    public static void onPaySuccess(BuyRepairActivity buyActivity) {
        buyActivity.showPaySuccessDialog();
    }

    public final void submitRepair() {
        showLoading();
        // The loading indicator shown above is dismissed in both callbacks before any result is
        // handled.
        retrofitLoader.repairVip(this, vipId, payChannel, new RxCallBack<BuyMemberBean>() {
            @Override
            public void onNext(BuyMemberBean data2) {
                dismissLoading();
                handlePayResponse(data2);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Only an ApiException shows its message; any other failure just hides the loading
                // indicator.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(BuyRepairActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }
}
