// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the map a TextureMapView
// shows. It keeps the camera, markers, info window and "my location"; camera moves are reported to
// the camera listener, and the view turns drags and taps into pans and marker clicks.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class TencentMap implements Marker.Host {
    private static final float MAX_ZOOM = 20f;
    private static final float MIN_ZOOM = 3f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline, LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    private final TextureMapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    // The SDK opens on Beijing at zoom 10 until the app moves the camera.
    CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.397470), 10f);
    final List<Marker> markers = new ArrayList<>();
    Marker infoWindowMarker;
    View infoWindowView;
    Location myLocation;
    boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;

    private final LocationSource.OnLocationChangedListener sourceListener = location -> {
        if (location == null || !myLocationEnabled) return;
        myLocation = location;
        if (myLocationStyle == null || myLocationStyle.getMyLocationType() == 0) {
            move(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        invalidate();
    };

    TencentMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update);
    }

    /**
     * Jumps to the target at once, exactly like moveCamera, whereas the SDK's animateCamera eases
     * the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        move(update);
    }

    /** The camera changes at once; the listener hears of it on the next main-loop turn. */
    private void move(CameraUpdate update) {
        CameraPosition to = update.applyTo(camera, view.getWidth(), view.getHeight());
        camera = new CameraPosition(to.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom)));
        invalidate();
        final CameraPosition now = camera;
        final OnCameraChangeListener l = cameraChangeListener;
        if (l != null) {
            handler.post(() -> {
                l.onCameraChange(now);
                l.onCameraChangeFinished(now);
            });
        }
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * Only the flag is kept, and TextureMapView never draws a traffic layer, unlike the SDK, which
     * overlays live traffic.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        invalidate();
        return marker;
    }

    /** Removes every marker and the info window. */
    public void clearAllOverlays() {
        markers.clear();
        infoWindowMarker = null;
        infoWindowView = null;
        invalidate();
    }

    @Override
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) return;
        View v = null;
        // With no adapter, or with an adapter that returns null from both methods, v stays null
        // and TextureMapView draws nothing for this marker, while the SDK shows its default window
        // with the marker's title.
        if (infoWindowAdapter != null) {
            v = infoWindowAdapter.getInfoWindow(marker);
            if (v == null) v = infoWindowAdapter.getInfoContents(marker);
        }
        infoWindowMarker = marker;
        infoWindowView = v;
        invalidate();
    }

    @Override
    public void remove(Marker marker) {
        markers.remove(marker);
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
            infoWindowView = null;
        }
        invalidate();
    }

    /** The map asks the source for fixes while "my location" is on. */
    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) locationSource.deactivate();
        locationSource = source;
        if (myLocationEnabled && source != null) source.activate(sourceListener);
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) locationSource.activate(sourceListener);
            else locationSource.deactivate();
        }
        if (!enabled) myLocation = null;
        invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    // ---- projection and gestures, used by TextureMapView ----

    private void invalidate() {
        view.invalidate();
    }

    /**
     * Uses the same scale for latitude and longitude, where the SDK uses Mercator. At zoom 10 this
     * gives 256 × 1024 / 360 ≈ 728 px per degree.
     */
    double pixelsPerDegree() {
        return 256 * Math.pow(2, camera.zoom) / 360;
    }

    float[] toScreen(LatLng ll, int width, int height) {
        double ppd = pixelsPerDegree();
        return new float[]{(float) (width / 2f + (ll.longitude - camera.target.longitude) * ppd),
                (float) (height / 2f - (ll.latitude - camera.target.latitude) * ppd)};
    }

    void dragBy(float dx, float dy) {
        double ppd = pixelsPerDegree();
        LatLng t = camera.target;
        camera = new CameraPosition(new LatLng(t.latitude + dy / ppd, t.longitude - dx / ppd), camera.zoom);
        invalidate();
        if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
    }

    void dragEnd() {
        if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinished(camera);
    }

    /** A tap within 40 px of a marker clicks the top one. */
    void tap(float x, float y, int width, int height) {
        Marker hit = null;
        for (Marker m : markers) {
            float[] p = toScreen(m.getPosition(), width, height);
            if (Math.hypot(p[0] - x, p[1] - y) <= 40 && (hit == null || m.getZIndex() >= hit.getZIndex())) hit = m;
        }
        if (hit != null && markerClickListener != null) markerClickListener.onMarkerClick(hit);
    }

    void destroy() {
        setMyLocationEnabled(false);
        clearAllOverlays();
        cameraChangeListener = null;
        markerClickListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
