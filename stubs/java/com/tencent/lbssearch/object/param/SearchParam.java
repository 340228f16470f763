// Stand-in for the Tencent lbssearch SDK (com.tencent.lbssearch.object.param): a keyword search.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

public class SearchParam {
    /** Where to search: around a point or within a city. */
    public interface Boundary {
    }

    public static class Nearby implements Boundary {
        public final LatLng point;
        public final int radius;

        /** radius in metres. */
        public Nearby(LatLng point, int radius) {
            this.point = point;
            this.radius = radius;
        }
    }

    public static class Region implements Boundary {
        public final String city;
        public boolean autoExtend = true;

        public Region(String city) {
            this.city = city;
        }

        /** true lets the search go beyond the city when the city has no hit. */
        public Region autoExtend(boolean extend) {
            autoExtend = extend;
            return this;
        }
    }

    public final String keyword;
    public Boundary boundary;
    public List<String> categories;
    public int pageIndex = 1;
    public int pageSize = 10;

    public SearchParam(String keyword, Boundary boundary) {
        this.keyword = keyword;
        this.boundary = boundary;
    }

    /** Replaces the boundary. */
    public SearchParam boundary(Boundary boundary) {
        this.boundary = boundary;
        return this;
    }

    /** Keeps only places of these category codes. */
    public SearchParam filter(String... categories) {
        this.categories = Arrays.asList(categories);
        return this;
    }

    /** 1-based. */
    public SearchParam pageIndex(int index) {
        pageIndex = Math.max(1, index);
        return this;
    }

    /** At most 20. */
    public SearchParam pageSize(int size) {
        pageSize = Math.max(1, Math.min(20, size));
        return this;
    }
}
