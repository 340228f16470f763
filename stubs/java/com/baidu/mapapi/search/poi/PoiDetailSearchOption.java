// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi): a search by place uid(s).
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String uids = "";

    /** One uid, or several separated by commas. */
    public PoiDetailSearchOption poiUids(String uids) {
        this.uids = uids == null ? "" : uids;
        return this;
    }
}
