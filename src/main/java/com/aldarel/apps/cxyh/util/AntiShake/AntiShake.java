package com.aldarel.apps.cxyh.util.AntiShake;

import android.os.SystemClock;

/**
 * Tells repeated taps on the same target apart from deliberate ones.
 */
public class AntiShake {
    public static final long INTERVAL = 500;
    public static int lastId;
    public static long lastTime;

    /**
     * True when the target with this id was tapped less than INTERVAL ms ago.
     */
    public static synchronized boolean isFastClick(int id) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = id == lastId && lastTime != 0 && now - lastTime < INTERVAL;
        lastId = id;
        lastTime = now;
        return fast;
    }
}
