package com.calbemex.lab4.lablibrary.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * Builds the argument maps the native modules hand back to JS.
 */
public class RNArgumentsUtils {

    /**
     * The error object of an error-first callback: {code, message}.
     */
    public static WritableMap createMap(String code, String message) {
        WritableMap map = Arguments.createMap();
        map.putString("code", code);
        map.putString("message", message);
        return map;
    }
}
