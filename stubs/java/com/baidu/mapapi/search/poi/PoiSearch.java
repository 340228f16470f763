// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi): POI search answered from the
// places in sdk/places.tsv; results reach the listener on the next main-loop turn.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {}

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places of the city whose name, address or kind matches the keyword. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.city == null || option.keyword == null) return false;
        List<PoiInfo> inCity = new ArrayList<>(), anywhere = new ArrayList<>();
        for (PlaceData.Place place : PlaceData.all()) {
            PoiInfo p = place.poi;
            if (!place.matches(option.keyword)) continue;
            (PlaceData.sameCity(p.city, option.city) ? inCity : anywhere).add(p);
        }
        List<PoiInfo> found = inCity.isEmpty() && !option.cityLimit ? anywhere : inCity;
        deliver(new PoiResult(first(found, option.pageCapacity)));
        return true;
    }

    /** Matching places within the radius, nearest first. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null || option.keyword == null) return false;
        List<PoiInfo> found = new ArrayList<>();
        for (PlaceData.Place place : PlaceData.all()) {
            PoiInfo p = place.poi;
            if (place.matches(option.keyword)
                    && PlaceData.distance(option.location, p.location) <= option.radius) found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> PlaceData.distance(option.location, p.location)));
        deliver(new PoiResult(first(found, option.pageCapacity)));
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (destroyed || option == null) return false;
        List<String> uids = Arrays.asList(option.uids.split(","));
        List<PoiInfo> found = new ArrayList<>();
        for (PlaceData.Place place : PlaceData.all()) {
            if (uids.contains(place.poi.uid)) found.add(place.poi);
        }
        final PoiDetailSearchResult result = new PoiDetailSearchResult(found);
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetPoiDetailResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver(final PoiResult result) {
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetPoiResult(result);
        });
    }

    private static List<PoiInfo> first(List<PoiInfo> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(list.size(), Math.max(n, 1))));
    }
}
