/*
 * Keeps a list of marker options and the markers built from them on an AMap map view, rebuilding
 * both each time the overlay is shown. A subclass supplies options through createMarkerOptions.
 * showOverlay first clears the map via removeFromMap, then adds each option as a marker, and
 * zoomToSpan frames those markers. The constructor registers this object as the map's marker click
 * listener.
 */
package com.aldarel.apps.cxyh.overlayutil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示poi的overlay的overlay基类
 */
public abstract class OverlayManager implements AMap.OnMarkerClickListener,AMap.OnPolylineClickListener {

    public TextureMapView mapView = null;
    public List<MarkerOptions> markerOptions = null;
    public List<Marker> markers = null;

    public OverlayManager(TextureMapView view) {
        this.mapView = view;
        // Only the marker click listener is registered here; polyline clicks are not routed to
        // this object.
        mapView.getMap().setOnMarkerClickListener(this);
        if (markerOptions == null)
            markerOptions = new ArrayList<>();
        if (markers == null)
            markers = new ArrayList<>();
    }

    /**
     * 覆写此方法以改变默认覆盖物
     */
    public abstract List<MarkerOptions> createMarkerOptions();

    /**
     * 显示地图覆盖物
     */
    public final void showOverlay(){
        if (mapView == null) return;
        // Clearing first stops markerOptions from piling up options from earlier calls, so each
        // show holds only the latest createMarkerOptions result.
        removeFromMap();
        if(createMarkerOptions() != null){
            markerOptions.addAll(createMarkerOptions());
        }
        for (MarkerOptions markerOption : markerOptions) {
            Marker marker = mapView.getMap().addMarker(markerOption);
            markers.add(marker);
        }
    }

    /**
     * 将所有Overlay 从 地图上消除
     */
    public final void removeFromMap() {
        if (mapView == null)
            return;
        for (Marker marker : markers)
            marker.remove();
        markerOptions.clear();
        markers.clear();
    }

    /**
     * 缩放地图，使所有Overlay都在合适的视野内<br>
     * <br>
     * 注： 该方法只对Marker类型的overlay有效
     */
    public void zoomToSpan() {
        if (mapView == null)
            return;
        // An empty list is skipped because there would be no points to build bounds from.
        if (markers.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markers) {
                if (marker instanceof Marker) {
                    builder.include(marker.getPosition());
                }
            }
            // The 100 is the padding kept between the marker bounds and the edge of the map.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
            mapView.getMap().animateCamera(cu);
        }
    }

}
