/*
 * React Native module that hands JavaScript the unique identifier returned by AppUtils.getUniqueID
 * for the application context, delivered as the second argument of a callback whose first argument
 * is the error slot.
 */
package com.calbemex.apps.cxlp.common;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.calbemex.lab4.lablibrary.utils.RNCallbackUtils;

/**
 * 小程序内唯一标识
 */
public class LABUUIDModule extends ReactContextBaseJavaModule {

    public LABUUIDModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this string.
        return "LABUUIDModule";
    }

    @ReactMethod
    public void getUUID(Callback callback) {
        // An exception from the lookup is turned into an unknown-error reply through
        // RNCallbackUtils, so the caller still gets an answer.
        try {
            callback.invoke(null, AppUtils.getUniqueID(getReactApplicationContext()));
        } catch (Exception e) {
            RNCallbackUtils.callbackUnknownError(callback);
        }
    }
}
