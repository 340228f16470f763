package com.calbemex.lab4.lablibrary.utils;

import com.facebook.react.bridge.Callback;

/**
 * Error-first callbacks: the first argument is the error object ({code, message}), the second the
 * result. These send the common errors.
 */
public class RNCallbackUtils {
    public static final String CODE_UNKNOWN = "unknown";
    public static final String CODE_CANCEL = "cancel";

    public static void callbackUnknownError(Callback callback) {
        callback.invoke(RNArgumentsUtils.createMap(CODE_UNKNOWN, "未知错误"));
    }

    public static void callbackCancel(Callback callback) {
        callback.invoke(RNArgumentsUtils.createMap(CODE_CANCEL, "cancel"));
    }
}
