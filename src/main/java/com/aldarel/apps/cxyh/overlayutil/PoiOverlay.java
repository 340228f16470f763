/*
 * Turns a POI search result into at most 15 map markers and routes marker taps back to the POI's
 * position in the result. setPoiResult must be called before showOverlay, which calls
 * createMarkerOptions. Each marker's snippet holds the POI's list index, and onMarkerClick parses
 * it and passes it to onItemClick.
 */
package com.aldarel.apps.cxyh.overlayutil;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.poisearch.PoiResult;
import com.aldarel.apps.cxyh.util.TTUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示POI搜索结果
 */
public class PoiOverlay extends OverlayManager {

    public PoiResult poiResult = null;

    public int resId;
    public Activity activity;

    /**
     * 构造函数
     *
     * @param view 指定要添加 Overlay的地图
     */
    public PoiOverlay(TextureMapView view,Activity activity,int resId) {
        super(view);
        this.resId = resId;
        this.activity = activity;
    }

    /**
     * 设置POI搜索结果，获取 overlay中marker的点击事件时，需要根据此poiResult获取相应的内容
     *
     * @param result 搜索结果
     */
    public void setPoiResult(PoiResult result) {
        poiResult = result;
    }

    @Override
    public final List<MarkerOptions> createMarkerOptions() {

        // With no result or no POI list, null is returned and showOverlay adds no markers.
        if (poiResult != null && poiResult.getPois() != null) {
            List<MarkerOptions> markerOptions = new ArrayList<>();
            int count = 0;
            // Only POIs that have coordinates count toward the 15; POIs without a point are
            // skipped without using a slot.
            for (int i = 0; i < poiResult.getPois().size() && count < 15; i++) {
                if (poiResult.getPois().get(i).getLatLonPoint() != null) {
                    count++;
                    // The resource is decoded and scaled to 52 by 56 through TTUtil again for
                    // every marker.
                    BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(TTUtil.scaleBitmap(BitmapFactory.decodeResource(activity.getResources(), resId), 52, 56));
                    markerOptions.add(
                            new MarkerOptions()
                                    .icon(icon).snippet("" + i)
                                    .position(new LatLng(poiResult.getPois().get(i).getLatLonPoint().getLatitude(),
                                            poiResult.getPois().get(i).getLatLonPoint().getLongitude()))
                                    .setFlat(true));
                }
            }
            return markerOptions;
        }
        return null;
    }

    /**
     * 获取该Overlay对应的PoiResult
     *
     * @return 获取该Overlay对应的PoiResult
     */
    public PoiResult getPoiResult() {
        return poiResult;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Markers not created by this overlay return false, which leaves the click to the map's
        // default handling.
        if (markers.contains(marker)) {
            if (marker.getSnippet() != null) {
                return onItemClick(Integer.parseInt(marker.getSnippet()));
            }
        }
        return false;

    }

    public boolean onItemClick(int index) {
        throw null;
    }

    @Override
    public void onPolylineClick(Polyline polyline) {

    }

}
