package com.aldarel.apps.cxyh.util;

public class LocationUtils {

    /**
     * Kilometres. The field is public and not final, so changing it changes every result.
     */
    public static double EARTH_RADIUS = 6378.137;

    /**
     * @param lat1 位置1 纬度
     * @param lng1 位置1 经度
     * @param lat2 位置2 纬度
     * @param lng2 位置2 经度
     * @return 两点间距离（米）
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        // Haversine central angle in radians.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to 4 decimals of a km (0.1 m) before converting to metres. One degree of latitude
        // gives 111.3195 km, which returns 111319.5 m.
        s = Math.round(s * 10000d) / 10000d;
        s = s * 1000;
        return s;
    }


    public static double toRadians(double degree) {
        return degree * Math.PI / 180.0;
    }
}
