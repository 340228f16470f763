/*
 * Turns any failure from a network call into feedback for the user. HTTP errors, connection
 * errors, JSON parse errors and all other errors each show a fixed toast. For an ApiException, the
 * server's code is checked. An expired or invalid token clears the stored login fields, deletes
 * the push alias, posts an order-count refresh event, opens MainActivity with type "EXIT", starts
 * one-key login and finishes every screen except the main one.
 */
package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class ApiErrorHelper {

    public static void handleCommonError(Context context, Throwable e) {

        if(e instanceof HttpException){
            // Only this branch uses the passed context for the toast; the other branches use the
            // application context, so they work even when context is null.
            ToastUtil.showToastWithDuration(context,"服务器开小差了～",ToastUtil.duration);
            e.printStackTrace();
        }else if(e instanceof IOException){
            //这里是网络连接异常也有可能是使用localHost以致手机无法访问本机服务器问题
            ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext,"网络无法使用,请检查设置",ToastUtil.duration);
            e.printStackTrace();
        }else if(e instanceof ApiException){//服务器返回的错误这里只是简单处理,可以自己的情况进行处理
            // The converter throws ApiException with the reply's code whenever that code is not 0.
            int errorCode=((ApiException) e).getErrorCode();
                //token 丢失
            if(errorCode == ApiErrorCode.TOKEN_OVERDUE||errorCode == ApiErrorCode.TOKEN_VERIFY_FAIL){
                // A null context, as left by the no-argument BaseSubscriber, skips the whole
                // logout sequence.
                if(context!=null) {
                    SpManager.getInstance(context).put("IS_LOGIN", false);
                    // The key "none" holds the token that RequestInterceptor sends. Writing "none"
                    // here makes later requests carry the same value as a logged-out request.
                    SpManager.getInstance(context).put("none", "none");
                    SpManager.getInstance(context).put("USER_MOBILE", "");
                    SpManager.getInstance(context).put("USER_NAME", "");
                    SpManager.getInstance(context).put("USER_UID", -1);
                    SpManager.getInstance(context).put("USER_VIP", 0);
                    SpManager.getInstance(context).put("USER_CARD", 0);
                    SpManager.getInstance(context).put("USER_VIP_CERTIFI", 0);
                    SpManager.getInstance(context).put("ANDROID_ID", "");
                    JPushInterface.deleteAlias(context, 10000);
                    SpManager.getInstance(context).put("wy_home_dialog_once",0);
                    EventBus.getDefault().post(new MessageEvent("ORDER_REFRESH_NUM",0));
                    MainActivity.startWithLoginType(context,"EXIT");
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("OVERDUE_TOKEN");
                    AppManager.getInstance().finishAllExceptMain();
                }
            }
            // This is a separate if, not else-if. Token codes match none of these three values, so
            // only 10080, 10090 and 1 show the server message; any other code, such as 10007, gets
            // no feedback from this method.
            if(errorCode==ApiErrorCode.ERROR_FAIL_COMMON||errorCode==ApiErrorCode.ERROR_FAIL_COMMON1||errorCode==ApiErrorCode.ERROR_FAIL_COMMON2){
                ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext,((ApiException) e).getMsg(),ToastUtil.duration);
            }
        }else if (e instanceof JsonSyntaxException) {
            e.printStackTrace();
            ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext,"json解析异常",ToastUtil.duration);
        }else{
            // If getCause() returns null, string concatenation shows the text "null" after the
            // prefix.
            ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext,"未知错误"+e.getCause(),ToastUtil.duration);
            e.printStackTrace();
        }

    }
}
