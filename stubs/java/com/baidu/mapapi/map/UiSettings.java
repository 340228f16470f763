// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the map's control switches.
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean compassEnabled = true;

    UiSettings() {}

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
