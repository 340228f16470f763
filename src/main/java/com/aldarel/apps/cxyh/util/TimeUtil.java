package com.aldarel.apps.cxyh.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as shown to the user: "yyyy-MM-dd HH:mm".
 */
public class TimeUtil {
    public static final String PATTERN = "yyyy-MM-dd HH:mm";

    public static String formatDate(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    /**
     * A time given in milliseconds since the epoch.
     */
    public static String formatTime(long millis) {
        return formatDate(new Date(millis));
    }

    /**
     * A time given in seconds since the epoch.
     */
    public static String formatSeconds(long seconds) {
        return formatTime(seconds * 1000);
    }
}
