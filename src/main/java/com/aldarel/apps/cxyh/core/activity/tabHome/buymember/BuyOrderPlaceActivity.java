/*
 * Pays for a single service through Alipay or WeChat. It reads the service id, price and title
 * from the intent, places an order through toPayOrder with the chosen channel and device IP, and
 * passes the reply to startPay. An Alipay result comes back through payHandler; on success, after
 * a 500 ms delay, syncPayResult asks the server for the order's status and handlePayStatus acts on
 * it. A WeChat success arrives as a PAY_SUCCESS_TYPE MessageEvent and goes straight to
 * handlePayStatus(1). isPaying blocks a second order while one request is in flight.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.buymember;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PayResult;
import com.aldarel.apps.cxyh.bean.PlaceOrderBean;
import com.aldarel.apps.cxyh.bean.SyncPayResultBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyOrderPlaceActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView serviceTitle;
    public TextView tvPrice;
    public TextView tvDiscount;
    public ImageView ivAliPay;
    public ImageView ivWeiXinPay;

    public String serviceId;
    /**
     * Kept as the raw intent string and formatted only for display; placeOrder sends the service
     * id, not this price.
     */
    public String price;
    public String payType = "alipay";
    /**
     * Set true when placeOrder starts and cleared in either callback, so buyCard cannot place a
     * second order while one request is running.
     */
    public boolean isPaying = false;
    public String title;
    public int mRed;
    public int mGray;
    public IWXAPI wxApi;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_order_place;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText("支付");
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(TTCFApplication.instance.appContext, null);
        }
        // 将应用的appid注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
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
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i("TT_DEBUG", "支付成功" + resultInfo);
                        // The out trade number doubles as the order id for syncPayResult; an empty
                        // value skips the status check.
                        final String outTradeNo = payResult.getOutTradeNo();
                        if (!TextUtils.isEmpty(outTradeNo)) {
                            // Waits 500 ms before asking the server for the order status, rather
                            // than trusting the client-side Alipay result alone.
                            new Handler().postDelayed(() -> syncPayResult(outTradeNo), 500);
                        }
                    } else {
                        Log.i("TT_DEBUG", "支付失败");
                        ToastUtil.showToastWithDuration(BuyOrderPlaceActivity.this,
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
        // With no intent, serviceId, price and title stay null, and the empty checks below leave
        // their views unchanged.
        if (intent != null) {
            serviceId = intent.getStringExtra("SERVICE_ID");
            price = intent.getStringExtra("PRICE");
            title = intent.getStringExtra("TITLE");
        }
        if (!TextUtils.isEmpty(title)) {
            serviceTitle.setText(title);
        }
        if (!TextUtils.isEmpty(price)) {
            String priceText = TTUtil.formatPrice(price);
            tvPrice.setText(priceText);
        }
        // The discount line is always shown with the same fixed text and the mGray color.
        tvDiscount.setVisibility(View.VISIBLE);
        tvDiscount.setText("暂无可用");
        tvDiscount.setTextColor(mGray);
    }

    public void selectAliPay() {
        if (!Util.checkClickInterval()) {
            return;
        }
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
        // isPaying is checked only after the WeChat-installed check, so a missing app still shows
        // its toast during an in-flight request.
        if (payType.equals("wechat")) {
            if (TTUtil.isWeChatInstalled(this)) {
                if (!isPaying) {
                    placeOrder();
                }
            } else {
                ToastUtil.showToastWithDuration(this, "未安装微信应用!", ToastUtil.duration);
            }
        } else {
            if (!isPaying) {
                placeOrder();
            }
        }
    }

    /*********************************支付分割线*******************************************************/

    public final void placeOrder() {
        // Set before the request goes out, so a quick second tap on buy finds it true and does
        // nothing.
        isPaying = true;
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("serviceId", serviceId);
        params.put("payChannel", payType);
        // The device IP from SystemUtil goes along as remoteIp with the service id and channel.
        params.put("remoteIp", SystemUtil.getIpAddress());
        retrofitLoader.toPayOrder(this, params, new RxCallBack<PlaceOrderBean>() {
            @Override
            public void onNext(PlaceOrderBean placeOrderBean) {
                // A reply that arrives while the page is closing is dropped, without clearing
                // isPaying or dismissing the loading indicator.
                if (isFinishing()) {
                    return;
                }
                isPaying = false;
                dismissLoading();
                startPay(placeOrderBean);
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                isPaying = false;
                dismissLoading();
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // Error code 10080 closes the page; any other error only re-enables buying.
                    if (apiException.getErrorCode() == 10080) {
                        finish();
                    }
                }
            }
        });
    }

    public final void startPay(PlaceOrderBean bean) {
        // Unlike the membership screen, there is no price check here; the channel named in the
        // server's reply alone picks the path.
        String payChannel = bean.getPayChannel();
        if (payChannel.equals("alipay")) {
            payByAliPay(bean.getAlipay());
        } else if (payChannel.equals("wechat")) {
            startWeChatPay(bean.getWechat());
        }
    }

    public final void payByAliPay(final String payString) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyOrderPlaceActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                Map<String, String> result = alipay.payV2(payString, true);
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

    public final void startWeChatPay(String wechat) {
        PayReq request = new PayReq();
        try {
            // A missing key or malformed JSON is only logged, so the user gets no WeChat prompt
            // and no error message.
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
        // Balances the EventBus registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = false)
    public void wxBuySuccess(MessageEvent messageEvent) {
        // Ignores events with a null type or any type other than PAY_SUCCESS_TYPE.
        String type = messageEvent.getType();
        if (type != null) {
            if (type.equals("PAY_SUCCESS_TYPE")) {
                //结果处理
                handlePayStatus(1);
            }
        }
    }

    /**
     * Status 0 shows a processing toast, 1 a success, and 2 an error; any other value does nothing
     * and leaves the page open.
     */
    public final void handlePayStatus(int payStatus) {
        switch (payStatus) {
            case 0:
                ToastUtil.showToastWithDuration(BuyOrderPlaceActivity.this,
                        getResources().getString(R.string.ttcf_plog_pay_processing), ToastUtil.duration);
                break;
            case 1:
                // Tells other EventBus subscribers that this payment succeeded before the page
                // closes.
                EventBus.getDefault().post(new MessageEvent(9996));
                ToastUtil.showToastWithDuration(BuyOrderPlaceActivity.this,
                        getResources().getString(R.string.ttcf_plog_pay_success), ToastUtil.duration);
                // Only the success status closes the page; processing and error leave it open so
                // the user can try again.
                finish();
                break;
            case 2:
                ToastUtil.showToastWithDuration(BuyOrderPlaceActivity.this,
                        getResources().getString(R.string.ttcf_plog_pay_error), ToastUtil.duration);
                break;
        }
    }

    public final void syncPayResult(String orderId) {
        // A failed status query is silently ignored, so the user sees no outcome for that Alipay
        // payment.
        retrofitLoader.syncPayResult(orderId, new RxCallBack<SyncPayResultBean>() {
            @Override
            public void onNext(SyncPayResultBean syncPayResultBean) {
                int payStatus = syncPayResultBean.getPayStatus();
                handlePayStatus(payStatus);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
