// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): a camera change made by CameraUpdateFactory.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** Bounds are fitted into the view, less the padding on each side. */
    CameraPosition applyTo(CameraPosition from, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target != null ? target : from.target, zoom != null ? zoom : from.zoom);
        }
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        double lat = ne.latitude - sw.latitude, lng = ne.longitude - sw.longitude;
        if (lat <= 0 && lng <= 0) return new CameraPosition(centre, from.zoom);
        // Latitude is scaled like longitude here, on a flat degree grid. The SDK's map uses a
        // Mercator projection, so zoom levels fitted to bounds far from the equator differ from
        // the SDK's.
        double ppd = Math.min(lng > 0 ? Math.max(1, width - 2 * padding) / lng : Double.MAX_VALUE,
                lat > 0 ? Math.max(1, height - 2 * padding) / lat : Double.MAX_VALUE);
        return new CameraPosition(centre, (float) (Math.log(ppd * 360 / 256) / Math.log(2)));
    }
}
