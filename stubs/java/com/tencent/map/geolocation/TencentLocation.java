// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): one location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    double getDirection();

    String getProvider();

    String getCity();

    String getAddress();

    /** Milliseconds since the epoch when the fix was made. */
    long getTime();
}
