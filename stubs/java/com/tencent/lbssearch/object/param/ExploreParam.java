// Stand-in for the Tencent lbssearch SDK (com.tencent.lbssearch.object.param): "what is around" a point.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class ExploreParam {
    public enum Policy { DEFAULT }

    public static class Nearby {
        public final LatLng point;
        public final int radius;

        /** radius in metres. */
        public Nearby(LatLng point, int radius) {
            this.point = point;
            this.radius = radius;
        }
    }

    public final Nearby boundary;
    public Policy policy = Policy.DEFAULT;
    public int pageIndex = 1;
    public int pageSize = 10;

    public ExploreParam(Nearby boundary) {
        this.boundary = boundary;
    }

    /** DEFAULT lists the places nearest first. */
    public ExploreParam policy(Policy policy) {
        this.policy = policy;
        return this;
    }

    /** 1-based. */
    public ExploreParam pageIndex(int index) {
        pageIndex = Math.max(1, index);
        return this;
    }

    /** At most 20. */
    public ExploreParam pageSize(int size) {
        pageSize = Math.max(1, Math.min(20, size));
        return this;
    }
}
