// Part of the Baidu search stand-in (no such class in the SDK): the places PoiSearch and GeoCoder
// answer from, read from the class-path file sdk/places.tsv.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlaceData {
    private static List<String[]> rows;

    private PlaceData() {}

    public static final class Place {
        public final PoiInfo poi;
        /** The place's kinds, ;-separated. */
        public final String tags;

        Place(PoiInfo poi, String tags) {
            this.poi = poi;
            this.tags = tags;
        }

        /** A keyword matches a place whose name or address holds it, or whose kind it holds or is held by. */
        public boolean matches(String keyword) {
            if (keyword == null || keyword.trim().isEmpty()) return true;
            String k = keyword.trim();
            if (poi.name.contains(k) || poi.address.contains(k)) return true;
            for (String t : tags.split(";")) {
                if (!t.isEmpty() && (t.contains(k) || k.contains(t))) return true;
            }
            return false;
        }
    }

    /** Every place, each with a fresh PoiInfo. */
    public static synchronized List<Place> all() {
        if (rows == null) rows = read();
        List<Place> out = new ArrayList<>();
        for (String[] c : rows) {
            PoiInfo p = new PoiInfo();
            p.uid = c[0];
            p.name = c[1];
            p.address = c[2];
            p.province = c[3];
            p.city = c[4];
            p.area = c[5];
            p.location = new LatLng(Double.parseDouble(c[6]), Double.parseDouble(c[7]));
            out.add(new Place(p, c[9]));
        }
        return out;
    }

    /** "杭州" and "杭州市" name the same city. */
    public static boolean sameCity(String a, String b) {
        if (a == null || b == null) return false;
        return a.startsWith(b) || b.startsWith(a);
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
        double dLa = la2 - la1, dLo = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static List<String[]> read() {
        List<String[]> list = new ArrayList<>();
        try (InputStream in = PlaceData.class.getClassLoader().getResourceAsStream("sdk/places.tsv");
             BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                list.add(line.split("\t", -1));
            }
        } catch (Exception e) {
            throw new IllegalStateException("sdk/places.tsv not readable", e);
        }
        return list;
    }
}
