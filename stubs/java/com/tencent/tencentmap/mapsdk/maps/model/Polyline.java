// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps.model): a line on a map
// (only named by click listeners; the app draws none).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Polyline {
    private Polyline() {}
}
