// Stand-in for the Baidu location SDK (com.baidu.location): one location fix.
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {
    final double latitude;
    final double longitude;
    final String city;
    final String addrStr;
    final float radius;
    float direction;
    final String time;

    BDLocation(double latitude, double longitude, String city, String addrStr, float radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.addrStr = addrStr;
        this.radius = radius;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    /** Null unless the option asked for the address. */
    public String getCity() { return city; }

    /** Null unless the option asked for the address. */
    public String getAddrStr() { return addrStr; }

    public float getRadius() { return radius; }

    public float getDirection() { return direction; }

    /** When the fix was made, as "yyyy-MM-dd HH:mm:ss". */
    public String getTime() { return time; }
}
