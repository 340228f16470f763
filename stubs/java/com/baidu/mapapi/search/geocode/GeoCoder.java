// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode): reverse geocoding answered
// from the places in sdk/places.tsv; results reach the listener on the next main-loop turn.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    private static final double RADIUS = 3000;
    private static final int MAX_POIS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {}

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        final LatLng at = option.location;
        List<PoiInfo> near = new ArrayList<>();
        for (PlaceData.Place place : PlaceData.all()) {
            if (PlaceData.distance(at, place.poi.location) <= RADIUS) near.add(place.poi);
        }
        near.sort(Comparator.comparingDouble(p -> PlaceData.distance(at, p.location)));
        // The result carries only the point and the nearby places; the SDK's reverse result also
        // gives an address.
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(at,
                new ArrayList<>(near.subList(0, Math.min(MAX_POIS, near.size()))));
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
