// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps.model): how "my location" is shown.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MyLocationStyle {
    private int type;

    /** Type 0 keeps the camera on each new point; other types only draw it. */
    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }
}
