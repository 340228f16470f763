// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a camera change made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus from) {
        return new MapStatus(target != null ? target : from.target, zoom != null ? zoom : from.zoom);
    }
}
