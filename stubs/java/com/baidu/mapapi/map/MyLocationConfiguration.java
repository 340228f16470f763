// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): how a map shows "my location".
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    /** NORMAL only draws the point; FOLLOWING and COMPASS also keep the camera on it. */
    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
