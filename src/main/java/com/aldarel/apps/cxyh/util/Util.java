package com.aldarel.apps.cxyh.util;

import android.os.SystemClock;

/**
 * Guards handlers against repeated taps.
 */
public class Util {
    public static final long CLICK_INTERVAL = 500;
    public static long lastClickTime;

    /**
     * True when at least CLICK_INTERVAL ms passed since the last accepted tap; that tap's time is
     * then remembered. A tap that comes sooner is rejected.
     */
    public static synchronized boolean checkClickInterval() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
