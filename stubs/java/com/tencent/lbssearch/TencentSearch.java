// Stand-in for the Tencent lbssearch SDK (com.tencent.lbssearch): place search answered from the
// places in the class-path file sdk/places.tsv instead of the web service; answers reach the
// listener on the main thread after the call returns.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.ExploreParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.AdInfo;
import com.tencent.lbssearch.object.result.ExploreResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TencentSearch {
    private static final int HTTP_OK = 200;

    private static List<String[]> places;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /**
     * Places whose name, address or kind matches the keyword, within the boundary (a Nearby
     * circle, nearest first, or a Region city) and of the filtered categories.
     */
    public void search(SearchParam param, final HttpResponseListener<? super SearchResultObject> listener) {
        List<String[]> hits = new ArrayList<>();
        List<String[]> elsewhere = new ArrayList<>();
        for (String[] c : places()) {
            if (!matches(c, param.keyword)) continue;
            if (param.categories != null && !param.categories.contains(c[8])) continue;
            if (param.boundary instanceof SearchParam.Nearby) {
                SearchParam.Nearby n = (SearchParam.Nearby) param.boundary;
                if (distance(n.point, c) <= n.radius) hits.add(c);
            } else if (param.boundary instanceof SearchParam.Region) {
                String city = ((SearchParam.Region) param.boundary).city;
                (city != null && (c[4].startsWith(city) || city.startsWith(c[4])) ? hits : elsewhere).add(c);
            } else {
                hits.add(c);
            }
        }
        if (param.boundary instanceof SearchParam.Nearby) {
            LatLng p = ((SearchParam.Nearby) param.boundary).point;
            hits.sort(Comparator.comparingDouble(c -> distance(p, c)));
        } else if (hits.isEmpty() && param.boundary instanceof SearchParam.Region
                && ((SearchParam.Region) param.boundary).autoExtend) {
            hits = elsewhere;
        }
        SearchResultObject result = new SearchResultObject();
        result.message = "query ok";
        result.count = hits.size();
        result.data = new ArrayList<>();
        LatLng centre = param.boundary instanceof SearchParam.Nearby ? ((SearchParam.Nearby) param.boundary).point : null;
        for (String[] c : page(hits, param.pageIndex, param.pageSize)) {
            SearchResultObject.SearchResultData d = new SearchResultObject.SearchResultData();
            d.id = c[0];
            d.title = c[1];
            d.address = c[2];
            d.category = c[8];
            d.latLng = latLng(c);
            d.ad_info = adInfo(c);
            d.distance = centre == null ? 0 : distance(centre, c);
            result.data.add(d);
        }
        // Only onSuccess is ever called here, always with 200, even when nothing matched; the web
        // service can also answer through onFailure.
        handler.post(() -> listener.onSuccess(HTTP_OK, result));
    }

    /** Every place within the circle, nearest first. */
    public void explore(ExploreParam param, final HttpResponseListener<? super ExploreResultObject> listener) {
        LatLng p = param.boundary.point;
        List<String[]> hits = new ArrayList<>();
        for (String[] c : places()) {
            if (distance(p, c) <= param.boundary.radius) hits.add(c);
        }
        hits.sort(Comparator.comparingDouble(c -> distance(p, c)));
        ExploreResultObject result = new ExploreResultObject();
        result.message = "query ok";
        result.count = hits.size();
        result.data = new ArrayList<>();
        for (String[] c : page(hits, param.pageIndex, param.pageSize)) {
            ExploreResultObject.SearchResultData d = new ExploreResultObject.SearchResultData();
            d.id = c[0];
            d.title = c[1];
            d.address = c[2];
            d.category = c[8];
            d.latLng = latLng(c);
            d.ad_info = adInfo(c);
            d.distance = distance(p, c);
            result.data.add(d);
        }
        // As in search, no request can fail here, so onFailure is never called.
        handler.post(() -> listener.onSuccess(HTTP_OK, result));
    }

    private static List<String[]> page(List<String[]> all, int index, int size) {
        int from = Math.min(all.size(), (index - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** A keyword matches a place whose name or address holds it, or whose kind it holds or is held by. */
    private static boolean matches(String[] c, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim();
        if (c[1].contains(k) || c[2].contains(k)) return true;
        for (String t : c[9].split(";")) {
            if (!t.isEmpty() && (t.contains(k) || k.contains(t))) return true;
        }
        return false;
    }

    private static LatLng latLng(String[] c) {
        return new LatLng(Double.parseDouble(c[6]), Double.parseDouble(c[7]));
    }

    private static AdInfo adInfo(String[] c) {
        AdInfo a = new AdInfo();
        a.province = c[3];
        a.city = c[4];
        a.district = c[5];
        return a;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, String[] c) {
        LatLng b = latLng(c);
        double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
        double dLa = la2 - la1, dLo = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Columns: uid, name, address, province, city, district, lat, lng, category, tags. */
    private static synchronized List<String[]> places() {
        if (places == null) {
            List<String[]> list = new ArrayList<>();
            try (InputStream in = TencentSearch.class.getClassLoader().getResourceAsStream("sdk/places.tsv");
                 BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) list.add(line.split("\t", -1));
                }
            } catch (Exception e) {
                throw new IllegalStateException("sdk/places.tsv not readable", e);
            }
            places = list;
        }
        return places;
    }
}
