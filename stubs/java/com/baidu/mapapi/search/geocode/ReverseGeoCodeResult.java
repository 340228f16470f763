// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode): the places around a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng location;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(LatLng location, List<PoiInfo> poiList) {
        this.location = location;
        this.poiList = poiList;
    }

    /** The point that was looked up. */
    public LatLng getLocation() {
        return location;
    }

    /** Places within 3 km, nearest first; empty when there are none. */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
