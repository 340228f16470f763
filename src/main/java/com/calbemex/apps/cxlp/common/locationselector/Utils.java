package com.calbemex.apps.cxlp.common.locationselector;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Location checks for the selector.
 */
class Utils {

    /**
     * A fix is usable when it exists and holds a real point: the SDK reports a failed fix as 0,0
     * or as Double.MIN_VALUE.
     */
    static boolean isValidLocation(BDLocation location) {
        if (location == null) return false;
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE || (lat == 0 && lng == 0)) return false;
        return Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
    }

    /**
     * The client's last fix if it is valid and at most maxAgeMillis old, else null. The fix time is
     * the SDK's "yyyy-MM-dd HH:mm:ss".
     */
    static BDLocation getValidLastKnownLocation(LocationClient client, long maxAgeMillis) {
        BDLocation location = client.getLastKnownLocation();
        if (!isValidLocation(location) || location.getTime() == null) return null;
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(location.getTime()).getTime();
            return System.currentTimeMillis() - time <= maxAgeMillis ? location : null;
        } catch (ParseException e) {
            return null;
        }
    }
}
