package com.calbemex.lab4.labpay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.calbemex.lab4.lablibrary.utils.RNArgumentsUtils;
import com.calbemex.lab4.lablibrary.utils.RNCallbackUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Pays an order the server has prepared, with Alipay or WeChat Pay. Callbacks are error-first.
 */
public class LABPayModule extends ReactContextBaseJavaModule {

    public LABPayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "LABPayModule";
    }

    /**
     * orderInfo is the signed order string from the server. The Alipay SDK blocks until the user
     * is done, so it runs off the UI thread; the callback gets Alipay's result fields
     * (resultStatus "9000" means paid, "6001" cancelled).
     */
    @ReactMethod
    public void alipay(final String orderInfo, final Callback callback) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            RNCallbackUtils.callbackUnknownError(callback);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                WritableMap map = Arguments.createMap();
                for (Map.Entry<String, String> entry : result.entrySet()) {
                    map.putString(entry.getKey(), entry.getValue());
                }
                callback.invoke(null, map);
            }
        }).start();
    }

    /**
     * params holds the server's prepay fields (appId, partnerId, prepayId, package, nonceStr,
     * timeStamp, sign). The callback reports whether WeChat took the request; WeChat sends the
     * payment result to the app's WXPayEntryActivity.
     */
    @ReactMethod
    public void wxPay(ReadableMap params, Callback callback) {
        String appId = params.getString("appId");
        IWXAPI api = WXAPIFactory.createWXAPI(getReactApplicationContext(), appId);
        if (!api.isWXAppInstalled()) {
            callback.invoke(RNArgumentsUtils.createMap("wechat_not_installed", "未安装微信"));
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = params.getString("partnerId");
        req.prepayId = params.getString("prepayId");
        req.packageValue = params.getString("package");
        req.nonceStr = params.getString("nonceStr");
        req.timeStamp = params.getString("timeStamp");
        req.sign = params.getString("sign");
        if (api.sendReq(req)) {
            callback.invoke(null, true);
        } else {
            RNCallbackUtils.callbackUnknownError(callback);
        }
    }
}
