/*
 * An OkHttp interceptor that adds three headers to every request: Authorization, a JSON
 * Content-Type and source "app_android". Authorization joins device model, OS version, token, app
 * version name and brand with colons. The token is the stored value only when the user is logged
 * in and the URL matches none of the excluded login, registration, discover, carousel and password
 * paths; otherwise it is the literal "none".
 */
package com.aldarel.apps.cxyh.http.Retrofit;

import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.SystemUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token = "none";
        // The check is a substring test on the whole URL, so a listed path anywhere in it,
        // including the query, counts as a match.
        String loginAction = String.format("%s", request.url());
        if (!loginAction.contains("/a1/user/verification") && !loginAction.contains("/a1/user/register")//app未登陆不获取token
                &&!loginAction.contains("/a1/user/logon") && !loginAction.contains("/a1/user/logonpw")//app未登陆不获取token
                && !loginAction.contains("/a421/user/logonwx") && !loginAction.contains("/a421/user/regwx")//app未登陆不获取token
                && !loginAction.contains("/a1/alipayAuthCode")
                && !loginAction.contains("/a1/user/logonap") && !loginAction.contains("/a1/user/regap")//app未登陆不获取token
                && !loginAction.contains("/a1/discover/isHot/") && !loginAction.contains("/a1/carousel") && !loginAction.contains("/a1/discover/list")//发现和轮播图不获取token
                && !loginAction.contains("/a1/user/rpassword")
                && (boolean)SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN",false)) {
            // The token is read from the key "none", which ApiErrorHelper also resets on logout.
            token = (String)SpManager.getInstance(TTCFApplication.instance.appContext).get("none","");
        }
        // For example, a logged-out request sends model:osVersion:none:versionName:brand.
        // addHeader appends rather than replaces, so a header the caller already set is kept
        // alongside.
        Request n = builder
                .addHeader("Authorization", SystemUtil.getSystemModel() + ":" + SystemUtil.getSystemVersion()+":"+token+":"+
                        SystemUtil.getVersionName(TTCFApplication.instance.appContext)+":"+SystemUtil.getDeviceBrand())
                .addHeader("Content-Type", "application/json")
                .addHeader("source","app_android")
                .build();
        return chain.proceed(n);
    }
}
