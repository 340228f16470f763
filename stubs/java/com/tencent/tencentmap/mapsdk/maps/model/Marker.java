// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps.model): a marker on a map.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Marker {
    /** What the map does when a marker asks for its info window or leaves the map. */
    public interface Host {
        void showInfoWindow(Marker marker);

        void remove(Marker marker);
    }

    private final MarkerOptions options;
    private final Host host;

    public Marker(MarkerOptions options, Host host) {
        this.options = options;
        this.host = host;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public float getZIndex() {
        return options.zIndex;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void remove() {
        host.remove(this);
    }
}
