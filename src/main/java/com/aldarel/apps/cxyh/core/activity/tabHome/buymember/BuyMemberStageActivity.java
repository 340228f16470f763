/*
 * Lets the user pay a membership charge through Alipay or WeChat and shows a success dialog when
 * payment completes. initEvent reads the price, payment number, hint and whole-amount flag from
 * the launching intent, and the two pay rows set payType. buyCard asks the server for a payment
 * order, using either the total price or the order id, and startPay routes the reply by its
 * channel. The Alipay path runs PayTask on a background thread and posts the result map to
 * payHandler. The WeChat path sends a PayReq and waits for a PAY_SUCCESS_TYPE MessageEvent over
 * EventBus, which initData subscribes to and onDestroy unsubscribes from.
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

public class BuyMemberStageActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvPrice;
    public TextView tvVipName;
    public ImageView ivAliPay;
    public ImageView ivWeiXinPay;
    /**
     * The channel name sent to the server, either "alipay" or "wechat". initEvent resets it to
     * "alipay" and the two select methods switch it.
     */
    public String payType = "alipay";
    public String orderId;
    /**
     * Stays 0.0 when the intent has no price extra. buyCard refuses to start a payment at 0 or
     * below, and startPay also skips both channels at exactly 0.0.
     */
    public double price;
    /**
     * When true, requestPayOrder bills by price through payBillTotal; otherwise it bills the
     * existing orderId through payBill.
     */
    public boolean isTotalPay;

    /**
     * Created in initData and used by startWeChatPay to send the payment request.
     */
    public IWXAPI wxApi;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_member_stage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.ttcf_buy_member));
        // The instance is created once, so a repeated initData reuses it rather than replacing it.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(TTCFApplication.instance.appContext, null);
        }
        // 将应用的appid注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // msg.obj holds the map returned by PayTask.payV2 in payByAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i("TT_DEBUG", "支付成功" + resultInfo);
                        // The dialog needs both a success status and a non-empty out trade number;
                        // success without that number shows nothing at all.
                        String outTradeNo = payResult.getOutTradeNo();
                        if (!TextUtils.isEmpty(outTradeNo)) {
                            showPaySuccessDialog();
                        }
                    } else {
                        Log.i("TT_DEBUG", "支付失败");
                        // Every status other than the success code ends here with a generic
                        // failure toast, including a cancelled payment.
                        ToastUtil.showToastWithDuration(BuyMemberStageActivity.this,
                                getResources().getString(R.string.ttcf_plog_pay_error), ToastUtil.duration);
                    }
                default:
                    break;
            }
        }
    };

    @Override
    @SuppressLint("SetTextI18n")
    public void initEvent() {
        payType = "alipay";
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0.0, and in that case tvPrice keeps whatever text the layout
            // gave it.
            price = intent.getDoubleExtra(AppConstants.memberPrice, 0.0);
            orderId = intent.getStringExtra(AppConstants.memberPaymentNo);
            String hint = intent.getStringExtra(AppConstants.memberHint);
            isTotalPay = intent.getBooleanExtra(AppConstants.memberAll, false);
            if (price != 0.0) {
                // Pads to two decimals before TTUtil.formatPrice: for example 12.5 becomes "12.50"
                // and 30 becomes "30.00".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String priceString = decimalFormat.format(price);
                priceString = TTUtil.formatPrice(priceString);
                tvPrice.setText(priceString);
            }
            if (!TextUtils.isEmpty(hint)) {
                tvVipName.setText(hint);
            }
        }
    }

    public void selectAliPay() {
        // Each click handler first asks Util.checkClickInterval and drops the click when it
        // returns false.
        if (!Util.checkClickInterval()) {
            return;
        }
        // Selection only swaps the two check icons and payType; no request is made until buyCard.
        ivAliPay.setImageResource(R.mipmap.icon_buy_selected);
        ivWeiXinPay.setImageResource(R.mipmap.icon_selection);
        payType = "alipay";
    }

    public void selectWeiXinPAY() {
        if (!Util.checkClickInterval()) {
            return;
        }
        ivAliPay.setImageResource(R.mipmap.icon_selection);
        ivWeiXinPay.setImageResource(R.mipmap.icon_buy_selected);
        payType = "wechat";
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
        // Stops a payment request when no valid price arrived in the intent.
        if (price <= 0) {
            return;
        }

        // WeChat needs its app installed before an order is requested, while Alipay goes straight
        // to the request.
        if (payType.equals("wechat")) {
            if (TTUtil.isWeChatInstalled(this)) {
                requestPayOrder(isTotalPay);
            } else {
                ToastUtil.showToastWithDuration(this, "未安装微信应用!", ToastUtil.duration);
            }
        } else {
            requestPayOrder(isTotalPay);
        }
    }

    /*********************************支付分割线*******************************************************/

    public final void requestPayOrder(boolean isTotalPay) {
        // The loading indicator is dismissed in both the success and error callbacks of either
        // request.
        showLoading();
        if (isTotalPay) {
            // The price is sent as Java's double-to-string form, so 12.5 becomes "12.5" and 30
            // becomes "30.0", not "30.00".
            retrofitLoader.payBillTotal(this, price + "", payType, new RxCallBack<BuyMemberBean>() {
                @Override
                public void onNext(BuyMemberBean buyMemberBean) {
                    dismissLoading();
                    startPay(buyMemberBean);
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        // Only error code 10080 shows the server's message; any other failure just
                        // hides the loading indicator silently.
                        if (apiException.getErrorCode() == 10080) {
                            ToastUtil.showToastWithDuration(BuyMemberStageActivity.this,
                                    apiException.getMsg(), ToastUtil.duration);
                        }
                    }
                }
            });
        } else {
            // Pays an order that already exists, identified by the payment number from the intent.
            retrofitLoader.payBill(this, orderId, payType, new RxCallBack<BuyMemberBean>() {
                @Override
                public void onNext(BuyMemberBean buyMemberBean) {
                    dismissLoading();
                    startPay(buyMemberBean);
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        if (apiException.getErrorCode() == 10080) {
                            ToastUtil.showToastWithDuration(BuyMemberStageActivity.this,
                                    apiException.getMsg(), ToastUtil.duration);
                        }
                    }
                }
            });
        }
    }

    public final void startPay(BuyMemberBean bean) {
        // The server's reply decides the channel, not the local payType; a channel other than the
        // two handled does nothing.
        String payChannel = bean.getPayChannel();
        if (payChannel.equals("alipay")) {
            if (price != 0.0) {
                payByAliPay(bean.getAlipay());
            }
        } else if (payChannel.equals("wechat")) {
            if (price != 0.0) {
                startWeChatPay(bean.getWechat());
            }
        }
    }

    public final void payByAliPay(final String payString) {
        // payV2 blocks until the Alipay flow finishes, so it runs on its own thread and returns
        // the result through payHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyMemberStageActivity.this);
                Map<String, String> result = alipay.payV2(payString, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                // what = 1 matches the only case payHandler acts on.
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public final void startWeChatPay(String wechat) {
        PayReq request = new PayReq();
        try {
            // Each field comes from a fixed key in the server's JSON string, note the camel-case
            // "prepayId". A missing key or bad JSON throws JSONException, which is only logged, so
            // no request is sent and no message is shown.
            JSONObject payJson = new JSONObject(wechat);
            request.appId = payJson.getString("appid");
            request.partnerId = payJson.getString("partnerid");
            request.prepayId = payJson.getString("prepayId");
            request.packageValue = payJson.getString("package");
            request.nonceStr = payJson.getString("noncestr");
            request.timeStamp = payJson.getString("timestamp");
            request.sign = payJson.getString("sign");

            wxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = false)
    public void wxBuySuccess(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        if (type != null) {
            if (type.equals("PAY_SUCCESS_TYPE")) {
                showPaySuccessDialog();
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void showPaySuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = View.inflate(this, R.layout.activity_pay_dialog, null);
        //设置对话框布局
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        // The back key can still cancel the dialog, but a tap outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog takes four fifths of the screen width; for example, 1080 px gives 864 px.
        attributes.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);

        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvContent.setText("您已支付成功");
        tvConfirm.setText("确定");
        tvCancel.setText("返回");

        // Both buttons close the activity as well as the dialog, so after a successful payment the
        // user always leaves this page.
        tvCancel.setOnClickListener(v -> {
            finish();
            dialog.dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            finish();
            dialog.dismiss();
        });
    }
}
