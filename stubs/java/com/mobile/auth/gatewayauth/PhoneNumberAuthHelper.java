/*
 * Stand-in for the carrier one-key sign-in SDK (Aliyun number authentication,
 * com.mobile.auth.gatewayauth.PhoneNumberAuthHelper). There is no carrier network here, so the
 * environment check always reports one-key login unavailable and a token request fails.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    public static final String CODE_ENV_UNAVAILABLE = "600024";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void getLoginToken(Context context, int timeout) {
        if (listener != null) {
            listener.onTokenFailed("{\"code\":\"" + CODE_ENV_UNAVAILABLE + "\",\"msg\":\"one-key login unavailable\"}");
        }
    }
}
