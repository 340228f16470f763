// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi): hears POI search results. The
// callers were written against different SDK versions, so the detail and indoor callbacks are
// default methods that ignore the result.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    default void onGetPoiDetailResult(PoiDetailResult result) {
    }

    default void onGetPoiDetailResult(PoiDetailSearchResult result) {
    }

    default void onGetPoiIndoorResult(PoiIndoorResult result) {
    }
}
