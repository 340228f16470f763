package com.aldarel.apps.cxyh.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Times given as "yyyy-MM-dd HH:mm:ss" text, in seconds since the epoch.
 */
public class TimestampUtil {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The seconds of a "yyyy-MM-dd HH:mm:ss" time, or 0 when the text is no such time.
     */
    public static long toSeconds(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
