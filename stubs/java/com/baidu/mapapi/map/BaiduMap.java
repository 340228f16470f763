// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the map a MapView shows. It keeps the
// camera, overlays, info window and "my location"; camera moves are reported to the status
// listener like the real map does, and MapView turns drags and taps into pans and marker clicks.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    private static final float MAX_ZOOM = 21f;
    private static final float MIN_ZOOM = 4f;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVICE_STATE = 3;

        void onMapStatusChangeStart(MapStatus status);

        /** The map reports the start of a move here; by default it goes to the one-argument form. */
        default void onMapStatusChangeStart(MapStatus status, int reason) {
            onMapStatusChangeStart(status);
        }

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // The SDK opens on Beijing at zoom 12 until the app moves the camera.
    MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    final List<Overlay> overlays = new ArrayList<>();
    InfoWindow infoWindow;
    boolean myLocationEnabled;
    MyLocationData locationData;
    MyLocationConfiguration locationConfiguration;
    int mapType = MAP_TYPE_NORMAL;
    boolean trafficEnabled;
    private final UiSettings uiSettings = new UiSettings();
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    void onLoaded() {
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    /** A callback set after the map has loaded hears of it on the next main-loop turn. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) handler.post(() -> {
            if (loadedCallback == callback) callback.onMapLoaded();
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        move(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        move(update);
    }

    /** The camera changes at once; the listener hears start, change and finish on the next loop. */
    private void move(MapStatusUpdate update) {
        final MapStatus from = status;
        MapStatus to = update.applyTo(from);
        status = new MapStatus(to.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom)));
        view.invalidate();
        final MapStatus now = status;
        final OnMapStatusChangeListener l = statusListener;
        if (l != null && loaded) {
            handler.post(() -> {
                l.onMapStatusChangeStart(from, OnMapStatusChangeListener.REASON_API_ANIMATION);
                l.onMapStatusChange(now);
                l.onMapStatusChangeFinish(now);
            });
        }
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    /** In FOLLOWING and COMPASS mode the camera moves to each new point. */
    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        if (data != null && myLocationEnabled && locationConfiguration != null
                && locationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            move(MapStatusUpdateFactory.newLatLng(new LatLng(data.latitude, data.longitude)));
        }
        view.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    /** The older SDK spelling of setMyLocationConfiguration. */
    @Deprecated
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        setMyLocationConfiguration(configuration);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.invalidate();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        infoWindow = null;
        view.invalidate();
    }

    // ---- projection and gestures, used by MapView ----

    double pixelsPerDegree() {
        return 256 * Math.pow(2, status.zoom) / 360;
    }

    float[] toScreen(LatLng ll, int width, int height) {
        double ppd = pixelsPerDegree();
        return new float[]{(float) (width / 2f + (ll.longitude - status.target.longitude) * ppd),
                (float) (height / 2f - (ll.latitude - status.target.latitude) * ppd)};
    }

    void dragStart() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
        }
    }

    void dragBy(float dx, float dy) {
        double ppd = pixelsPerDegree();
        LatLng t = status.target;
        status = new MapStatus(new LatLng(t.latitude + dy / ppd, t.longitude - dx / ppd), status.zoom);
        view.invalidate();
        if (statusListener != null) statusListener.onMapStatusChange(status);
    }

    void dragEnd() {
        if (statusListener != null) statusListener.onMapStatusChangeFinish(status);
    }

    /** A tap within 40 px of a marker clicks the top one. */
    void tap(float x, float y, int width, int height) {
        Marker hit = null;
        for (Overlay o : overlays) {
            if (!(o instanceof Marker)) continue;
            float[] p = toScreen(((Marker) o).position, width, height);
            if (Math.hypot(p[0] - x, p[1] - y) <= 40 && (hit == null || o.zIndex >= hit.zIndex)) hit = (Marker) o;
        }
        if (hit != null && markerClickListener != null) markerClickListener.onMarkerClick(hit);
    }

    void destroy() {
        clear();
        loadedCallback = null;
        statusListener = null;
        markerClickListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
