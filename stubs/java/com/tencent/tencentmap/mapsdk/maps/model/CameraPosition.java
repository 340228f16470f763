// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps.model): the camera of a map.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
