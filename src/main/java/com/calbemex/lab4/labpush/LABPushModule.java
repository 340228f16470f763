package com.calbemex.lab4.labpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Hands push broadcasts to JS as "onPushReceive" events carrying the broadcast's action and extras.
 * A push that comes while no JS instance runs (e.g. the one that started the app) is kept until
 * JS asks for it with getInitialPush.
 */
public class LABPushModule extends ReactContextBaseJavaModule {
    public static final String EVENT_PUSH_RECEIVE = "onPushReceive";

    private static ReactApplicationContext sReactContext;
    private static Bundle sPendingPush;

    public LABPushModule(ReactApplicationContext reactContext) {
        super(reactContext);
        sReactContext = reactContext;
    }

    @Override
    public String getName() {
        return "LABPushModule";
    }

    public static synchronized void onPushReceive(Context context, Intent intent) {
        Bundle push = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        push.putString("action", intent.getAction());
        if (sReactContext != null && sReactContext.hasActiveReactInstance()) {
            sReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(EVENT_PUSH_RECEIVE, Arguments.fromBundle(push));
        } else {
            sPendingPush = push;
        }
    }

    /**
     * Calls back with the kept push (null when there is none) and forgets it.
     */
    @ReactMethod
    public void getInitialPush(Callback callback) {
        Bundle push;
        synchronized (LABPushModule.class) {
            push = sPendingPush;
            sPendingPush = null;
        }
        callback.invoke(null, push == null ? null : Arguments.fromBundle(push));
    }
}
