package com.calbemex.lab4.lablibrary.rnmodules;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Lets JS read and write the cookies the app's web views send (android.webkit.CookieManager).
 * Callbacks are error-first.
 */
public class CookieManagerModule extends ReactContextBaseJavaModule {

    public CookieManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "LABCookieManager";
    }

    /**
     * cookie is one "name=value; attributes" string, as in a Set-Cookie header.
     */
    @ReactMethod
    public void set(String url, String cookie, Callback callback) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
        callback.invoke(null, true);
    }

    /**
     * Calls back with the "name=value; name2=value2" string for the url, or null when there are
     * none.
     */
    @ReactMethod
    public void get(String url, Callback callback) {
        callback.invoke(null, CookieManager.getInstance().getCookie(url));
    }

    @ReactMethod
    public void clearAll(final Callback callback) {
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean removed) {
                CookieManager.getInstance().flush();
                callback.invoke(null, removed);
            }
        });
    }
}
