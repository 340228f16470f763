/*
 * Callback contract for reporting a chosen place or a cancelled selection.
 */
package com.calbemex.apps.cxlp.common.locationselector;

import com.baidu.mapapi.search.core.PoiInfo;

public interface OnLocationSelectListener {
    void onLocationSelect(PoiInfo poiInfo);

    void onCancel();
}
