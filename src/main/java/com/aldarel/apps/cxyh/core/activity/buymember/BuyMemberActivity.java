/*
 * Lets the user buy a membership whose price, validity days and member id arrive as Intent extras.
 * The user picks Alipay or WeChat, and buyCard asks the server through apiService.buyMember for a
 * signed order. handlePayChannel then routes the response to startAlipayPay or payWithWeChat,
 * going by the channel the server returned. The Alipay result comes back on a worker thread and is
 * posted to payHandler on the main thread. On a success status its trade number is confirmed by
 * syncPayResult. A WeChat success arrives instead as a MessageEvent in wxBuySuccess, and either
 * confirmed success opens MainActivity and finishes this screen.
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

import com.aldarel.apps.cxyh.R;
import com.alipay.sdk.app.PayTask;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BuyMemberBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PayResult;
import com.aldarel.apps.cxyh.bean.SyncPayResultBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.main.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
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

public class BuyMemberActivity extends BaseActivity {

    public TextView tvTitle;

    public TextView tvValidityTime;
    public TextView tvPrice;
    public TextView tvVipName;

    public ImageView ivAliPay;

    public ImageView ivWeiXinPay;

    /**
     * Sent with the order request. initEvent resets it to "alipay", and selectAliPay and
     * selectWeiXinPAY switch it while swapping the two check icons, so the icons and this value
     * stay in step.
     */
    private String payChannel = "alipay";

    private IWXAPI wxApi;

    /**
     * Read from the memberPrice extra, with 0 when it is absent. A zero price skips the price text
     * and makes buyCard return without contacting the server.
     */
    private double price;

    private String vipType;

    @Override
    public void initEvent() {
        payChannel = "alipay";
        Intent intent = getIntent();
        if (null != intent) {
            price = intent.getDoubleExtra(AppConstants.memberPrice, 0);
            vipType = intent.getStringExtra(AppConstants.memberId);
            String validityTime = intent.getStringExtra(AppConstants.memberDate);
            // With price 12.5 the pattern "0.00" gives "12.50", shown as "¥12.50"; a zero price
            // leaves the layout's own text in place.
            if (price != 0) {
                DecimalFormat decimalFormat = new DecimalFormat(
                        "0.00");//格式化小数，不足的补0
                tvPrice.setText("¥" + decimalFormat.format(price));
            }

            if (!TextUtils.isEmpty(validityTime)) {
                // A validity of "30" is shown as "30天"; a missing or empty extra keeps the
                // layout's text.
                tvValidityTime.setText(validityTime + "天");
            }
            // Only the id "35" changes the displayed name; any other id keeps the layout's
            // default.
            if (vipType.equals("35")) {
                tvVipName.setText("路路通会员");
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(2131624040));
        // The API object is created once and kept, but registerApp runs on every initData call.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(TTCFApplication.instance.appContext, null);
        }
        wxApi.registerApp("YOUR_WX_APP_ID");
        if (!EventBus.d().a(this)) {
            EventBus.d().d(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image;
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

    /**
     * Both guards must pass before anything is requested: a click too soon after the previous one
     * is dropped, and so is a screen that received no price.
     */
    public void buyCard() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (price == 0) {
            return;
        }
        requestBuyMember();
    }

    /**
     * The price goes out as concatenated text, so 12.5 becomes "12.5" and 30 becomes "30.0". It is
     * sent with the selected channel and vipType. The loading indicator is dismissed on success
     * and on error, and an error ends the flow with no message.
     */
    private void requestBuyMember() {
        showLoading();
        apiService.buyMember(this, price + "", payChannel, vipType,
                new RxCallBack<BuyMemberBean>() {
                    @Override
                    public void onNext(BuyMemberBean buyMemberBean) {
                        dismissLoading();
                        handlePayChannel(buyMemberBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.d().e(this);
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

    /**
     * Handles MessageEvent posts of type "PAY_SUCCESS_TYPE", the WeChat success path. Unlike
     * Alipay there is no syncPayResult step: the screen opens MainActivity and finishes at once.
     * Other event types are ignored.
     */
    @Subscribe(sticky = false)
    public void wxBuySuccess(MessageEvent event) {
        if (event.getType().equals("PAY_SUCCESS_TYPE")) {
            MainActivity.startWithLoginType(BuyMemberActivity.this, "LOGIN_FROM_HOME_FRAGMENT");
            finish();
        }
    }

    /**
     * The JSON keys must match exactly, including the mixed-case "prepayId". If any key is
     * missing, getString throws and the exception is only printed. No request is sent then, and
     * the user sees nothing happen.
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

    /**
     * Routes on the channel in the server response, not on the local payChannel field. A channel
     * other than "alipay" or "wechat" starts no payment.
     */
    private void handlePayChannel(BuyMemberBean buyMemberBean) {

        String channel = buyMemberBean.getPayChannel();
        if (channel.equals("alipay")) {
            if (price != 0)
                startAlipayPay(buyMemberBean.getAlipay());
        } else if (channel.equals("wechat")) {
            if (price != 0)
                payWithWeChat(buyMemberBean.getWechat());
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
                    // msg.obj is the Map that payV2 returned in startAlipayPay, the only sender of
                    // this code.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i("TT_DEBUG", "支付成功" + resultInfo);
                        String tradeNo = payResult.getOutTradeNo();
                        // A success status alone does not complete the purchase; the trade number
                        // is first confirmed with the server. An empty trade number skips that
                        // check and leaves the user on this screen with no message.
                        if (!TextUtils.isEmpty(tradeNo)) {
                            syncPayResult(tradeNo);
                        }
                    } else {
                        Log.i("TT_DEBUG", "支付失败");
                        ToastUtil.showToastWithDuration(BuyMemberActivity.this, getResources().getString(2131624288),
                                ToastUtil.duration);
                    }
                    break;
                }
            }
        }
    };

    /**
     * payV2 is a blocking call, so it runs on a new Thread. Its result map is handed back by
     * message instead of the worker thread touching views.
     */
    private void startAlipayPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyMemberActivity.this);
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
        // Acts on payStatus. Status 1 shows its toast through the application context, which
        // outlives the finish that follows, then opens MainActivity and finishes. Statuses 0 and 2
        // only toast and keep the screen open. Any other value, and any error, does nothing.
        apiService.syncPayResult(tradeNo, new RxCallBack<SyncPayResultBean>() {
            @Override
            public void onNext(SyncPayResultBean syncPayResultBean) {
                int status = syncPayResultBean.getPayStatus();
                switch (status) {
                    case 0:
                        ToastUtil.showToastWithDuration(BuyMemberActivity.this, getResources().getString(2131624287),
                                ToastUtil.duration);
                        break;
                    case 1:

                        ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(2131624291),
                                ToastUtil.duration);
                        MainActivity.startWithLoginType(BuyMemberActivity.this, "LOGIN_FROM_HOME_FRAGMENT");
                        finish();
                        break;
                    case 2:
                        ToastUtil.showToastWithDuration(BuyMemberActivity.this, getResources().getString(2131624288),
                                ToastUtil.duration);
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


}
