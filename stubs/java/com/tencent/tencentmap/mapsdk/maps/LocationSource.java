// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): where a map gets "my location" from.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
