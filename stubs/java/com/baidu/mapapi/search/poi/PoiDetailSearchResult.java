// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi): the places a detail search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiDetailSearchResult extends SearchResult {
    final List<PoiInfo> details;

    PoiDetailSearchResult(List<PoiInfo> details) {
        this.details = details;
        if (details.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND;
    }
}
