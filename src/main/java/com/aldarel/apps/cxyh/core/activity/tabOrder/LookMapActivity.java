/*
 * Shows an order's two positions on a Tencent map. initEvent reads the order id, sets up the map
 * and asks RetrofitLoader for the locations. onNext turns the user and legworker coordinates into
 * "lat,lng" strings, parseLocations turns those into LatLng points, showMarkers draws them and
 * zoomToMarkers fits the camera to the drawn markers. The lists latLngs, locationStrings and
 * markers and the flag skipZoom are shared by these steps and by later refreshes from the refresh
 * button. Map lifecycle calls are forwarded to mapView, and initMap, showMarkers and zoomToMarkers
 * return early once it is null.
 */
package com.aldarel.apps.cxyh.core.activity.tabOrder;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.LocationBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class LookMapActivity extends BaseActivity {

    public TextView mTvTitle;

    public TextureMapView mapView;


    /**
     * Read from the "id" intent extra and passed unchanged to every location request.
     */
    public String orderId;
    public String userLocation;
    public String legworkerLocation;
    /**
     * Points in parse order: index 0 is the user when the user's latitude was present, otherwise
     * the legworker; showMarkers reads at most the first two.
     */
    public List<LatLng> latLngs = new ArrayList<>();
    /**
     * Strings built in onNext; parseLocations appends one LatLng per entry to latLngs, so both
     * lists are cleared together before each refill.
     */
    public List<String> locationStrings = new ArrayList<>();
    public TencentMap tencentMap;
    public String distanceText;
    public Marker startMarker;
    public float zoomLevel;
    /**
     * Start and end markers from the latest draw; zoomToMarkers fits the camera to their
     * positions.
     */
    public List<Marker> markers = new ArrayList<>();
    public Marker endMarker;
    /**
     * Set by the refresh button so the redraw keeps the current camera; showMarkers resets it
     * after each draw, so only the first draw after a refresh skips the fit.
     */
    public boolean skipZoom = false;



    @Override
    public int getLayoutId() {
        return R.layout.activity_look_map;
    }

    @Override
    public void initEvent() {
        orderId = getIntent().getStringExtra("id");
        // initMap sets the starting zoom before the markers fetched by loadLocation are drawn and
        // fitted.
        initMap();
        loadLocation();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.look_map_title));
    }

    public final void initMap() {
        if (mapView == null)
            return;
        tencentMap = mapView.getMap();
        // Starting zoom of 12 holds until zoomToMarkers fits the markers; the logo is shrunk to
        // 0.7 and put at the SDK's logo position 0.
        tencentMap.animateCamera(CameraUpdateFactory.zoomTo(12f));
        tencentMap.getUiSettings().setLogoScale(0.7f);
        tencentMap.getUiSettings().setLogoPosition(0);
    }


    /**
     * An error redraws the markers of the current lists; a null response leaves them as they are.
     */
    public final void loadLocation() {
        // The loader is fetched on first use and reused by later refreshes.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getLocation(this, orderId, new RxCallBack<LocationBean>() {
            @Override
            public void onError(Throwable t) {
                // showMarkers reads latLngs.get(0), so it runs only when a point is already held;
                // after a refresh cleared the overlays this redraws the last points.
                if (!latLngs.isEmpty()) {
                    showMarkers();
                }
            }

            @Override
            public void onNext(LocationBean locationBean) {
                if (locationBean != null) {
                    int distanceInt = locationBean.getDistanceInt();
                    // Zoom level picked from the distance in kilometres
                    int i = distanceInt / 1000;
                    // For 4999 metres i is 4 and the zoom is 14; 999 gives 0 and 15, 15999 gives
                    // 15 and 13, 16000 gives 16 and 12. A negative distance also lands in this
                    // first branch.
                    if (i <= 0) {
                        zoomLevel = 15f;
                    } else if (i > 0 && i <= 5) {
                        zoomLevel = 14f;
                    } else if (i > 5 && i <= 15) {
                        zoomLevel = 13f;
                    } else if (i > 15) {
                        zoomLevel = 12f;
                    }
                    // Both lists are refilled from scratch so a refresh does not add to the last
                    // fetch. Only points with a non-empty latitude are added. Index 0 gets the
                    // start icon, or the end icon when only the legworker came back; index 1 the
                    // end icon and info window.
                    latLngs.clear();
                    locationStrings.clear();
                    // Reset because showMarkers picks the first icon by whether it is null;
                    // legworkerLocation is not reset, but it is only added to the list when its
                    // latitude is present.
                    userLocation = null;
                    if(!TextUtils.isEmpty(locationBean.getUserlat())){
                        userLocation = String.format("%s,%s", locationBean.getUserlat(), locationBean.getUserlng());
                        locationStrings.add(userLocation);
                    }
                    if(!TextUtils.isEmpty(locationBean.getLegworkerlat())){
                        legworkerLocation = String.format("%s,%s", locationBean.getLegworkerlat(), locationBean.getLegworkerlng());
                        locationStrings.add(legworkerLocation);
                    }
                    // Becomes the snippet of the second marker, which the info window shows.
                    distanceText = locationBean.getDistance();
                    parseLocations();
                }
            }
        });
    }

    public final void parseLocations() {
        // With no strings nothing is drawn; after a refresh the map then stays empty, since its
        // overlays were already cleared.
        if (locationStrings.size() == 0)
            return;
        double totalLat = 0;
        double totalLng = 0;
        for (int i = 0; i < locationStrings.size(); i++) {
            String locationStr = locationStrings.get(i);
            // Each entry needs two numeric parts around the comma; Double.parseDouble throws
            // NumberFormatException for a non-numeric part, and an entry with no second part
            // throws ArrayIndexOutOfBoundsException.
            String[] latLng = locationStr.split(",");
            LatLng latLng1 = new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
            latLngs.add(latLng1);
            totalLat += latLng1.latitude;
            totalLng += latLng1.longitude;
        }
        LatLng latLng2 = new LatLng(totalLat / latLngs.size(), totalLng / latLngs.size());

        showMarkers();
    }

    public final void showMarkers() {
        if (mapView == null)
            return;
        // Both icons are decoded and scaled on every draw: 56 by 56 for the user, 78 by 102 for
        // the legworker.
        BitmapDescriptor startBitmap = BitmapDescriptorFactory.fromBitmap(TTUtil.scaleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.me_img_people), 56, 56));
        BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromBitmap(TTUtil.scaleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tt_chexing), 78, 102));

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLngs.get(0));
        // When the user's latitude was missing the only point is the legworker's, so it takes the
        // legworker icon.
        markerOptions.icon(userLocation != null ? startBitmap : endBitmap);
        markerOptions.zIndex(1f);
        startMarker = mapView.getMap().addMarker(markerOptions);
        // The second marker sits above the first through its higher z-index and carries
        // distanceText as snippet; the adapter set just before renders it when showInfoWindow
        // opens the window.
        if (latLngs.size() > 1) {
            LookMapInfoWinAdapter winAdapter = new LookMapInfoWinAdapter(this);
            mapView.getMap().setInfoWindowAdapter(winAdapter);
            MarkerOptions markerOptions1 = new MarkerOptions();
            markerOptions1.position(latLngs.get(1));
            markerOptions1.title("替替侠");
            markerOptions1.snippet(distanceText);
            markerOptions1.icon(endBitmap);
            markerOptions1.zIndex(2f);
            endMarker = mapView.getMap().addMarker(markerOptions1);
            endMarker.showInfoWindow();
        }

        // The list is refilled with both markers; endMarker is null until a second point has been
        // drawn, and zoomToMarkers' instanceof test skips that null.
        if (markers != null && markers.size() > 0) {
            markers.clear();
        }
        if (markers != null) {
            markers.add(startMarker);
            markers.add(endMarker);
        }
        if (!skipZoom) {
            zoomToMarkers();
        }
        skipZoom = false;
    }


    public void zoomToMarkers() {
        if (mapView == null)
            return;
        if (markers.size() > 0) {
            // Bounds cover every non-null marker with a padding of 100; a single marker gives
            // bounds of one point.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markers) {
                if (marker instanceof Marker) {
                    builder.include(marker.getPosition());
                }
            }
            LatLngBounds bounds = builder.build();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100);
            mapView.getMap().animateCamera(cameraUpdate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView is nulled after destroying it, so a late network response hits the null checks
        // in showMarkers instead of a destroyed view.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view follows the activity's pause and resume through these forwarded calls.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_refresh:
                if(mapView == null)
                    return;
                // Order matters: skipZoom is set and old overlays are cleared before the request,
                // so the new markers replace the old ones without moving the camera.
                skipZoom = true;
                if(tencentMap != null){
                    tencentMap.clearAllOverlays();
                }
                loadLocation();
                break;
        }
    }
}
