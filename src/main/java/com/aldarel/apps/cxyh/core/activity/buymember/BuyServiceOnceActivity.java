/*
 * Pays for a single service order whose address, coordinates, price, goods ids, prices,
 * appointment time, city and title arrive as Intent extras. buyCard sends these with the chosen
 * channel through retrofitLoader.toPlaceOrder, and the returned PlaceOrderBean is saved and routed
 * to Alipay or WeChat. An Alipay result passes from a worker thread to payHandler and, on a
 * success status, is confirmed by syncPayResult. A WeChat success arrives as a MessageEvent while
 * the activity is registered on EventBus between initData and onDestroy. Confirmed outcomes end in
 * showPayResultDialog, whose confirm action depends on the status.
 */
package com.aldarel.apps.cxyh.core.activity.buymember;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PayResult;
import com.aldarel.apps.cxyh.bean.PlaceOrderBean;
import com.aldarel.apps.cxyh.bean.SyncPayResultBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.accident.AnyOneHurtActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.CancelSuccessDialog;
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

public class BuyServiceOnceActivity extends BaseActivity {

    public TextView tvTitle;

    public TextView tvPrice;

    public TextView serviceTitle;

    public ImageView ivAliPay;

    public ImageView ivWeiXinPay;

    /**
     * Saved from the order response; showPayResultDialog reads its service id for goodsId "30", so
     * it must be set before that path runs.
     */
    private PlaceOrderBean placeOrderBean;
    /**
     * Created on first use and reused; each showPayResultDialog call replaces its confirm
     * listener.
     */
    private CancelSuccessDialog successDialog;
    private String goodsId;
    private String payChannel = "alipay";
    private String serviceGoodsIds;
    private String prices;
    private String subscribeTime;
    private String lat;
    private String lng;
    /**
     * The "" default lasts only until extras exist; then it holds what getString returns, which is
     * null when the key is absent.
     */
    private String address = "";//位置信息
    private String city;
    private String title;
    private double price;
    private IWXAPI wxApi;

    @Override
    public void initEvent() {
        payChannel = "alipay";
        // Without extras every field keeps its default, so price stays 0 and buyCard does nothing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            address = extras.getString("address");
            lat = extras.getString("lat");
            lng = extras.getString("lng");
            price = extras.getDouble("price");
            goodsId = extras.getString("serviceGoodsId");
            serviceGoodsIds = extras.getString("serviceGoodsIds");
            prices = extras.getString("prices");
            subscribeTime = extras.getString("subscribeTime");
            city = extras.getString("city");
            title = extras.getString("title");
            if (!TextUtils.isEmpty(title)) {
                serviceTitle.setText(title);
            }
            if (price != 0) {
                DecimalFormat decimalFormat = new DecimalFormat(
                        "0.00");//格式化小数，不足的补0
                // 88 is shown as "¥ 88.00", with a space after the sign.
                tvPrice.setText("¥ " + decimalFormat.format(price));
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.old_pay_once_title));
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(TTCFApplication.instance.appContext, null);
        }
        wxApi.registerApp("YOUR_WX_APP_ID");
        // The guard prevents a second registration, which EventBus would reject. onDestroy
        // unregisters, so wxBuySuccess only receives events while this screen exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_service_once;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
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
        // A zero price, from missing extras or an explicit 0, blocks the order request.
        if (price == 0) {
            return;
        }
        requestPlaceOrder();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void selectAliPay() {
        if (!Util.checkClickInterval()) {
            return;
        }
        ivAliPay.setImageResource(R.mipmap.ic_pay_selected_old);
        ivWeiXinPay.setImageResource(R.mipmap.ic_pay_unselected_old);
        payChannel = "alipay";
    }

    public void selectWeiXinPAY() {
        if (!Util.checkClickInterval()) {
            return;
        }
        ivAliPay.setImageResource(R.mipmap.ic_pay_unselected_old);
        ivWeiXinPay.setImageResource(R.mipmap.ic_pay_selected_old);
        payChannel = "wechat";
    }

    @Subscribe(sticky = false)
    public void wxBuySuccess(MessageEvent event) {
        // Status 1 is passed straight to the dialog without syncPayResult, so no server
        // confirmation comes before the WeChat success path.
        if (event.getType().equals("PAY_SUCCESS_TYPE")) {
            //wx支付成功回调展示支付结果
            showPayResultDialog(1);
        }
    }

    /**
     * Uses the same JSON contract as the membership screen: exact keys, including "prepayId". A
     * missing key only prints the exception and sends nothing.
     */
    private void payWithWeChat(String weChat) {
        PayReq request = new PayReq();
        try {
            JSONObject object = new JSONObject(weChat);
            request.appId = object.getString("appid");
            request.partnerId = object.getString("partnerid");
            request.prepayId = object.getString("prepayId");
            request.packageValue = object.getString("package");
            request.nonceStr = object.getString("noncestr");
            request.timeStamp = object.getString("timestamp");
            request.sign = object.getString("sign");
            wxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void requestPlaceOrder() {
        showLoading();
        // Every value is sent as a string. A price of 88.0 becomes "88.0", and the + ""
        // conversions turn a null lat, lng, goodsId or subscribeTime into the text "null".
        // address, city, serviceGoodsIds and prices are put unchanged and may be null.
        Map<String, String> param = new HashMap<>();
        param.put("address", address);
        param.put("city", city);
        param.put("lat", lat + "");
        param.put("lng", lng + "");
        param.put("price", price + "");
        param.put("payChannel", payChannel);
        param.put("serviceGoodsId", goodsId + "");
        param.put("serviceGoodsIds", serviceGoodsIds);
        param.put("prices", prices);
        param.put("subscribeTime", subscribeTime + "");
        retrofitLoader.toPlaceOrder(this, param, new RxCallBack<PlaceOrderBean>() {
            @Override
            public void onNext(PlaceOrderBean placeOrderBean) {
                dismissLoading();
                // Stored before dispatching so that a later status-1 confirmation can read the
                // service id.
                BuyServiceOnceActivity.this.placeOrderBean = placeOrderBean;
                handlePayChannel(placeOrderBean);
            }

            @Override
            public void onError(Throwable e) {

                dismissLoading();
            }
        });
    }

    private void handlePayChannel(PlaceOrderBean placeOrderBean) {
        // Routes on the server's channel, not the local payChannel; an unknown channel starts no
        // payment.
        String channel = placeOrderBean.getPayChannel();
        if (channel.equals("alipay")) {
            if (price != 0)
                startAlipayPay(placeOrderBean.getAlipay());
        } else if (channel.equals("wechat")) {
            if (price != 0)
                payWithWeChat(placeOrderBean.getWechat());
        }
    }

    private static final int ALIPAY_SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALIPAY_SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i("TT_DEBUG", "支付成功" + resultInfo);
                        String tradeNo = payResult.getOutTradeNo();
                        // An empty trade number skips syncPayResult, so no dialog appears after
                        // that success.
                        if (!TextUtils.isEmpty(tradeNo)) {
                            syncPayResult(tradeNo);
                        }

                    } else {
                        Log.i("TT_DEBUG", "支付失败");
                        ToastUtil.showToastWithDuration(BuyServiceOnceActivity.this, getResources().getString(R.string.old_pay_failed),
                                ToastUtil.duration);
                    }
                    break;
                }
            }
        }
    };

    /**
     * payV2 blocks, so it runs on its own Thread and returns its result map through payHandler.
     */
    private void startAlipayPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyServiceOnceActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = ALIPAY_SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 同步支付结果
     */
    private void syncPayResult(String tradeNo) {
        // On error the dialog reports the payment as still processing.
        retrofitLoader.syncPayResult(tradeNo, new RxCallBack<SyncPayResultBean>() {
            @Override
            public void onNext(SyncPayResultBean syncPayResultBean) {
                int status = syncPayResultBean.getPayStatus();
                showPayResultDialog(status);
            }

            @Override
            public void onError(Throwable e) {
                showPayResultDialog(0);
            }
        });
    }

    /**
     * The dialog text is the same for every status. Touches outside are ignored, so the user has
     * to press confirm, and the action then depends on the captured status. With goodsId "30" and
     * status 1, AnyOneHurtActivity opens with the saved service id and this screen finishes. Any
     * other status-1 case opens MainActivity with "PLACE_ORDER_SUCCESS" and leaves this screen
     * open. Statuses outside 0 to 2 run no action.
     */
    private void showPayResultDialog(int status) {
        if (successDialog == null) {
            successDialog = new CancelSuccessDialog(this);
        }
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.setContent("已收到您的报险订单");
        successDialog.setOnSureListener(() -> {
            switch (status) {
                case 0:
                    ToastUtil.showToastWithDuration(BuyServiceOnceActivity.this, getResources().getString(R.string.old_pay_processing),
                            ToastUtil.duration);
                    break;
                case 1:
                    if ("30".equals(goodsId)) {
                        Intent intent = new Intent(this, AnyOneHurtActivity.class);
                        intent.putExtra("SERVICE_ID", placeOrderBean.getServiceId());
                        startActivity(intent);
                        finish();
                    } else {
                        MainActivity.startWithLoginType(BuyServiceOnceActivity.this, "PLACE_ORDER_SUCCESS");

                    }
                    // Both status-1 branches show this toast after starting the next screen.
                    ToastUtil.showToastWithDuration(BuyServiceOnceActivity.this, getResources().getString(R.string.old_pay_success),
                            ToastUtil.duration);
                    break;
                case 2:
                    ToastUtil.showToastWithDuration(BuyServiceOnceActivity.this, getResources().getString(R.string.old_pay_failed),
                            ToastUtil.duration);
                    break;
            }
        });
        successDialog.show();
    }

}
