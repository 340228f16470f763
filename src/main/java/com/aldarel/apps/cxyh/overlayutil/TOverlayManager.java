/*
 * Keeps a set of markers on a Tencent map view in step with marker options supplied by a subclass.
 * The constructor registers the manager as the map's marker-click listener and allocates the two
 * lists. showOverlays clears both lists, asks buildMarkerOptions for fresh options and adds one
 * marker per option, so markers and markerOptions share indexes. removeOverlays takes every
 * tracked marker off the map, and zoomToSpan fits the camera around the current markers.
 */
package com.aldarel.apps.cxyh.overlayutil;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类提供一个能够显示和管理多个Overlay的基类<br>
 * <p>
 * 添加Overlay 移除Overlay 定义你自己的Overlays，并覆写this.buildMarkerOptions()方法 显示所有Overlay，请调用this.showOverlays() 移除所有Overlay，请调用this.removeOverlays()
 * 缩放地图使得所有Overlay都在合适的视野内，请调用this.zoomToSpan()
 */
public abstract class TOverlayManager implements TencentMap.OnMarkerClickListener, TencentMap.OnPolylineClickListener {

    public TextureMapView mapView = null;
    public List<MarkerOptions> markerOptions = null;
    public List<Marker> markers = null;

    /**
     * 通过一个MapView构造一个OverlayManager对象
     *
     * @param mapView 要管理覆盖物的地图
     */
    public TOverlayManager(TextureMapView mapView) {

        this.mapView = mapView;
        this.mapView.getMap().setOnMarkerClickListener(this);
        // The field initializers run before this body and leave both lists null, so these branches
        // always allocate them.
        if (markerOptions == null) {
            markerOptions = new ArrayList<>();
        }
        if (markers == null) {
            markers = new ArrayList<>();
        }
    }

    /**
     * 覆写此方法以设置自定义的Overlay
     *
     * @return 所有Overlay的选项列表
     */
    public abstract List<MarkerOptions> buildMarkerOptions();

    /**
     * 将所有Overlay 添加到地图上
     */
    public final void showOverlays() {

        if (mapView == null)
            return;
        // 先清空图层
        removeOverlays();
        // 将新图层添加到地图上
        List<MarkerOptions> o = buildMarkerOptions();
        if (o != null) {
            markerOptions.addAll(buildMarkerOptions());
        }
        // Loops over the whole markerOptions list, which removeOverlays has just emptied, so it
        // holds only the newly built options.
        for (MarkerOptions option : markerOptions) {
            markers.add(mapView.getMap().addMarker(option));
        }
    }

    /**
     * 将所有Overlay 从 地图上消除
     */
    public final void removeOverlays() {
        if (mapView == null)
            return;
        for (Marker mkr : markers) {
            mkr.remove();
        }
        markerOptions.clear();
        markers.clear();
    }

    /**
     * 缩放地图，使所有Overlay都在合适的视野内 注： 该方法只对Marker类型的overlay有效
     */
    public void zoomToSpan() {

        if (mapView == null) {
            return;
        }
        // Needs at least two markers; with zero or one nothing moves, since a single point gives
        // no area to fit.
        if (markers.size() > 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker mkr : markers) {
                if (mkr instanceof Marker) {
                    Marker marker = mkr;
                    builder.include(marker.getPosition());
                }
            }
            // The bounds cover every marker position; 100 is passed as the padding kept between
            // them and the view edge.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
            mapView.getMap().animateCamera(cu);
        }
    }

}
