/*
 * Reads a device IMEI through TelephonyManager and returns an empty string, not an exception, when
 * it can't. getImei tries slot 0 and then slot 1. For each slot, getImeiBySlot requires
 * READ_PHONE_STATE and then tries a reflective getImei call or a system property. On an empty
 * result it falls back, through getImeiOrFallback, to the public API and then to a reflective
 * getDeviceId. Every step catches its own exceptions, so a failure just moves the lookup on to the
 * next source.
 */
package com.aldarel.apps.cxyh.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

public class IMEIUtil {
    /**
     * 获取手机IMEI信息
     *
     * @param context 上下文
     * @return IMEI信息
     */
    public static String getImei(Context context) {
        // Slot 1 is only asked when slot 0 gives nothing.
        String firstCardIMEI = getImeiBySlot(context, 0);
        if (!TextUtils.isEmpty(firstCardIMEI)) {
            return firstCardIMEI;
        }
        String secondCardIMEI = getImeiBySlot(context, 1);
        if (!TextUtils.isEmpty(secondCardIMEI)) {
            return secondCardIMEI;
        }
        return "";
    }

    /**
     * 获取IMEI信息
     *
     * @param context context
     * @param slotId  slotId
     * @return IMEI信息
     */
    public static String getImeiBySlot(Context context, int slotId) {
        String imei = "";
        // Without READ_PHONE_STATE no lookup runs at all, not even the fallbacks, and the empty
        // string is returned.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return imei;
        }

        try {
            TelephonyManager telephoneManager = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephoneManager != null) {
                // From API 26 the per-slot getImei is found by reflection. From API 21 to 25 the
                // slot is ignored and one system property is read for either slot. Below 21, imei
                // stays empty and the fallback runs.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    imei = (String) telephoneManager.getClass().getMethod("getImei", new Class[]{int.class})
                            .invoke(telephoneManager, new Object[]{slotId});
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    imei = getSystemProperty("ril.gsm.imei");
                }
            }
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        } catch (Exception ignore) {
        }
        // Reached on an empty result or on any exception above.
        return getImeiOrFallback(context, slotId);
    }


    /**
     * Tries the public API first and then the reflective getDeviceId, whose result is returned
     * even when it is empty.
     */
    public static String getImeiOrFallback(Context context, int slotId) {
        String imei = getImeiApiBySlot(context, slotId);
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        return getDeviceIdBySlot(context, slotId);
    }


    public static String getDeviceIdBySlot(Context context, int slotId) {
        try {
            TelephonyManager telephoneManager = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Any failure here, including a missing method, a null service or a null result
            // reaching toString, is caught and becomes an empty string.
            Method method = telephoneManager.getClass().getMethod("getDeviceId", new Class[]{int.class});
            String imei = method.invoke(telephoneManager, new Object[]{slotId}).toString();
            return imei;
        } catch (Throwable ignore) {
            return "";
        }
    }


    /**
     * Public per-slot calls: getImei from API 26, getDeviceId below it. The value can be null,
     * which callers treat as empty through TextUtils.isEmpty.
     */
    public static String getImeiApiBySlot(Context context, int slotId) {
        try {
            String imei;
            TelephonyManager telephoneManager = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);

            if (telephoneManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = telephoneManager.getImei(slotId);
                } else {
                    imei = telephoneManager.getDeviceId(slotId);
                }
                return imei;
            }
        } catch (Throwable ignore) {
        }
        return "";
    }


    /**
     * Calls the static get(key, default) of android.os.SystemProperties by reflection with an
     * empty default, so a missing property and a reflection failure both give an empty string.
     */
    public static String getSystemProperty(String propName) {
        try {
            Class spClass = Class.forName("android.os.SystemProperties");
            Method method = spClass.getMethod("get", new Class[]{String.class, String.class});
            return (String) method.invoke(spClass, new Object[]{propName, ""});
        } catch (Exception ignore) {

        }
        return "";
    }
}
