// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the map's logo and controls.
package com.tencent.tencentmap.mapsdk.maps;

public final class UiSettings {
    int logoPosition;
    float logoScale = 1f;

    UiSettings() {}

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public void setLogoScale(float scale) {
        logoScale = scale;
    }
}
