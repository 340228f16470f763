/*
 * Shows a Baidu map of petrol or charging stations near the user, chosen by the isPetrol intent
 * extra, and lists the same stations in a RecyclerView. initView sets up the map and PoiSearch.
 * Once location permission is granted, startLocation starts a single LocationClient fix and runs a
 * nearby search around centerLocation. Every search reply reaches the listener set in
 * initPoiSearch, which fills the list through showPoiResult and redraws the markers through
 * poiOverlay. Typed text is debounced through mHandler and searchRunnable into searchCity, and the
 * search paths run only once locationClient is non-null.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.MapPetrolAdapter;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.overlayutil.PoiOverlay;
import com.aldarel.apps.cxyh.util.AppInstallUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.LocationUtils;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapSearchActivity extends BaseActivity {

    public ImageView mTvBack;
    public EditText mEtSearch;
    public RecyclerView mRvRecycler;
    public ImageView mIvPosition;
    public ImageView mIvAdd;
    public ImageView mIvReduce;
    public MapView mMapView;
    public BaiduMap baiduMap;
    public PoiSearch poiSearch;
    public LocationClient locationClient;
    /**
     * isPetrol picks both the station keywords and the marker icon; isMapLoaded is set by
     * mapLoadedCallback and decides whether moveCamera animates or jumps.
     */
    public boolean isPetrol, isMapLoaded;
    public String city;
    /**
     * Centre of every nearby search; only resolveCenterLocation sets it, so it stays null until
     * startLocation has run.
     */
    public LatLng centerLocation;
    public MapPetrolAdapter adapter;
    /**
     * List handed to the adapter; showPoiResult adds each new result to it and re-sorts it.
     */
    public List<PoiInfo> poiList = new ArrayList<>();
    public PoiOverlay poiOverlay;
    public String searchText, searchKeyWord;
    public Handler mHandler;
    /**
     * Saved coordinates as strings, filled by initData; an empty lat means no saved location, and
     * both the distance sort and navigation check it.
     */
    public String lat = "";
    public String lng = "";
    /**
     * One-shot flag that makes the next afterTextChanged skip scheduling a search; tv_clear sets
     * it before emptying the box.
     */
    public boolean isTxtChange = false;
    public BaiduMap.OnMapLoadedCallback mapLoadedCallback = new BaiduMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            isMapLoaded = true;
        }
    };

    @Override
    public void initView() {
        // The map must be set up before initPoiSearch, because the overlay is built on baiduMap.
        baiduMap = mMapView.getMap();
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapLoadedCallback(mapLoadedCallback);
        initPoiSearch();
        // Location and the first nearby search start only after permission is granted; without it
        // locationClient stays null and the search paths return early.
        PermissionHelper.requestLocationPermission(() -> startLocation());
        initRecycler();
        // afterTextChanged and onDestroy both use this handler.
        mHandler = new Handler();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBarUtil.initTransparentStatusBar(this);
        Intent intent = getIntent();
        isPetrol = intent.getBooleanExtra("isPetrol", false);
        // The saved value is read as "lat,lng": "30.1,120.2" gives lat "30.1" and lng "120.2". An
        // empty value leaves both empty.
        String temp = (String) SpManager.getInstance(this).get("location_location", "");
        if (!TextUtils.isEmpty(temp)) {
            lat = temp.split(",")[0];
            lng = temp.split(",")[1];
        }
    }

    public void onViewClicked(View view) {
        // Clicks that come closer together than Util.checkClickInterval allows are dropped for all
        // three buttons.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_location:
                if (locationClient == null) {
                    return;
                }
                // A recent enough fix moves the camera at once; otherwise requestLocation asks for
                // a new one, and MyLocationListener moves the camera when it arrives.
                BDLocation bdLocation = TTUtil.getRecentLocation(locationClient, 20 * 1000);
                if (bdLocation != null) {
                    moveCamera(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                } else {
                    locationClient.requestLocation();
                }
                break;
            case R.id.tv_clear:
                if (locationClient == null) {
                    return;
                }
                // Set before setText, so the text change this causes queues no debounced search
                // for the empty box; the default nearby search runs right away instead.
                isTxtChange = true;
                searchNearby(isPetrol ? "中国石油$中国石化$加油站" : "充电桩");
                mEtSearch.setText("");
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427411;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    /**
     * Each change cancels the pending searchRunnable and reposts it 1000 ms later, so typing "a"
     * then "ab" within a second runs one search, for "ab". isTxtChange is cleared after any
     * change, so it suppresses exactly one.
     */
    public void afterTextChanged(Editable editable) {
        if (!isTxtChange) {
            searchText = editable.toString();
            if (searchRunnable != null) {
                mHandler.removeCallbacks(searchRunnable);
            }
            mHandler.postDelayed(searchRunnable, 1000);
        }
        isTxtChange = false;
    }

    /**
     * An empty query falls back to the default nearby search, and nothing runs before
     * startLocation has created locationClient.
     */
    public final void searchCity(String text) {
        if (locationClient == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            searchNearby(isPetrol ? "中国石油$中国石化$加油站" : "充电桩");
            return;
        }
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
        }
        // The typed text gets the matching station word appended unless it already contains it.
        // The located city is passed as the city (the typed text until a fix has arrived), and
        // cityLimit(false) allows results outside it. At most 6 results per page.
        if (isPetrol) {
            searchKeyWord = text.contains("加油站") ? text : text + "加油站";
        } else {
            searchKeyWord = text.contains("充电站") ? text : text + "充电站";
        }

        poiSearch.searchInCity((new PoiCitySearchOption()).cityLimit(false).city(TextUtils.isEmpty(city) ? text : city).scope(2).keyword(searchKeyWord).pageCapacity(6));
    }

    /**
     * Picks the search centre in this order: the saved lat/lng, then the client's last known
     * location if TTUtil accepts it, then a fixed default coordinate. It runs right after
     * locationClient.start() and does not wait for the new fix.
     */
    public final void resolveCenterLocation() {
        BDLocation bdLocation = locationClient.getLastKnownLocation();
        if (!TextUtils.isEmpty(lat)) {
            centerLocation = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        } else {
            if (TTUtil.isValidLocation(bdLocation)) {
                centerLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            } else {
                centerLocation = new LatLng(30.297304, 120.219688);
            }
        }
        searchNearby(isPetrol ? "中国石油$中国石化$加油站" : "充电桩");
    }

    public final void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }

        // Asks for the address, so onReceiveLocation can read the city, along with GPS, bd09ll
        // coordinates and high-accuracy mode; a scan span of 0 requests a single fix.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        locationClient.start();

        // Searches at once with the best centre on hand rather than waiting for the listener's
        // fix.
        resolveCenterLocation();
    }

    /**
     * The marker icon is chosen from isPetrol when the overlay is built here, so isPetrol must
     * already hold the intent value.
     */
    public final void initPoiSearch() {
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
        }
        poiOverlay = new PoiOverlay(baiduMap, this, isPetrol ? R.mipmap.mipmap_0065 : R.mipmap.ic_map_marker_charging) {
            @Override
            public boolean onPoiClick(int index) {
                return onPoiItemClick(index);
            }
        };
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // The list is refreshed only for a non-empty result, while the markers are redrawn
                // for any error-free result.
                if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                    PoiInfo poiInfo = poiResult.getAllPoi().get(0);
                    if (poiResult.getAllPoi().size() != 0) {
                        showPoiResult(poiResult);
                    }
                }

                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Clearing first removes the previous search's markers before the overlay adds
                    // the new ones and zooms to fit them.
                    baiduMap.clear();
                    poiOverlay.setData(poiResult);
                    baiduMap.setOnMarkerClickListener(poiOverlay);
                    poiOverlay.addToMap();
                    poiOverlay.zoomToSpan();
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {
            }
        });
    }

    /**
     * index is the marker's position in the overlay's current result; returning true marks the
     * marker click as handled.
     */
    public boolean onPoiItemClick(int index) {
        PoiInfo poiInfo = poiOverlay.getPoiResult().getAllPoi().get(index);
        ToastUtil.showToastWithDuration(this, poiInfo.name + "," + poiInfo.address, ToastUtil.duration);
        return true;
    }

    public final void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvRecycler.setLayoutManager(layoutManager);
        adapter = new MapPetrolAdapter(MapSearchActivity.this, poiList);
        mRvRecycler.setAdapter(adapter);
        mRvRecycler.setItemAnimator(new DefaultItemAnimator());

        // Navigate to the chosen station with an installed map app
        adapter.setOnItemClickListener(info -> {
            if (info == null) {
                return;
            }
            boolean gdMapInstalled = AppInstallUtil.isAppInstalled(this, "com.autonavi.minimap");
            boolean bdMapInstalled = AppInstallUtil.isAppInstalled(this, "com.baidu.BaiduMap");
            String myAddress = (String) SpManager.getInstance(MapSearchActivity.this).get("location_address", "");
            // The route starts from the saved position, not the live fix. The app checked first is
            // preferred, then Baidu Maps, and with neither installed a toast is shown.
            if (!TextUtils.isEmpty(lat)) {
                LatLng start = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                LatLng end = new LatLng(info.getLocation().latitude, info.getLocation().longitude);
                if (gdMapInstalled) {
                    AppInstallUtil.navigateWithAmap(this, start, end, myAddress, info.getAddress());
                } else if (bdMapInstalled) {
                    AppInstallUtil.navigateWithBaidu(this, start, end, myAddress, info.getAddress());
                } else if (!gdMapInstalled && !bdMapInstalled) {
                    ToastUtil.showToastWithDuration(this, "未安装高德地图或百度地图", ToastUtil.duration);
                }
            } else {
                ToastUtil.showToastWithDuration(this, "未开启定位权限", ToastUtil.duration);
            }
        });
    }

    /**
     * Clears the adapter's current data and appends the new results to poiList. When a saved
     * location exists, it sorts the list before handing it back to the adapter.
     */
    public final void showPoiResult(PoiResult poiResult) {
        List<PoiInfo> list = adapter.getData();
        if (list != null) {
            list.clear();
        }
        poiList.addAll(poiResult.getAllPoi());
        if (!TextUtils.isEmpty(lat)){
            double userLat = Double.valueOf(lat);
            double userLng = Double.valueOf(lng);
            // Nearest stations to the saved location first
            Collections.sort(poiList, (f1, f2) -> {
                int flag = 0;
                // Returns f1's distance minus f2's, cut to an int: with distances 500 and 1200 it
                // gives -700, so f1 sorts first. Pairs where either item has no location compare
                // as equal.
                if (f2.location != null && f1.location != null) {
                    double dis1 = LocationUtils.getDistance(userLat,userLng,f2.location.latitude,f2.location.longitude);
                    double dis2 = LocationUtils.getDistance(userLat,userLng,f1.location.latitude,f1.location.longitude);
                    int c = (int) (dis2 - dis1);
                    flag = c;
                }
                return flag;
            });
        }
        adapter.setData(poiList);
    }


    /**
     * Centres on latLng at zoom 13, animating only once the map has loaded and jumping straight
     * there before that.
     */
    public final void moveCamera(LatLng latLng) {
        if (baiduMap == null) {
            return;
        }
        if (isMapLoaded) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 13));
        } else {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 13));
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // On each fix it moves the location dot and centres the camera. The city is kept only
            // when the fix carries one, so searchCity can pass it.
            if (bdLocation == null || mMapView == null) {
                return;
            }
            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                city = bdLocation.getCity();
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .direction(bdLocation.getDirection())
                    .build();
            baiduMap.setMyLocationData(locData);
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            moveCamera(latLng);
        }
    }

    /**
     * Searches within 15 * 1000 metres of centerLocation, at most 30 results per page. Every
     * caller is reached only after resolveCenterLocation has set the centre.
     */
    public final void searchNearby(String text) {
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
        }

        poiSearch.searchNearby((new PoiNearbySearchOption()).location(centerLocation).radius(15 * 1000).scope(2).keyword(text).pageCapacity(30));
    }

    /**
     * Raises the zoom by one, capped at the map's maximum: at 18.5 with a maximum of 19 it goes to
     * 19.
     */
    public final void zoomIn() {
        if (baiduMap == null) {
            return;
        }
        float maxZoomLevel = baiduMap.getMaxZoomLevel();
        float now = baiduMap.getMapStatus().zoom;
        float result = 0;
        if ((now + 1) > maxZoomLevel) {
            result = maxZoomLevel;
        } else {
            result = now + 1;
        }
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.zoomTo(result);
        baiduMap.animateMapStatus(statusUpdate);
    }

    /**
     * Lowers the zoom by one, floored at the map's minimum: at 3.5 with a minimum of 3 it goes to
     * 3.
     */
    public final void zoomOut() {
        if (baiduMap == null) {
            return;
        }
        float minZoomLevel = baiduMap.getMinZoomLevel();
        float now = baiduMap.getMapStatus().zoom;
        float result = 0;
        if ((now - 1) < minZoomLevel) {
            result = minZoomLevel;
        } else {
            result = now - 1;
        }
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.zoomTo(result);
        baiduMap.animateMapStatus(statusUpdate);
    }

    @Override
    public void onDestroy() {
        // Location updates stop before the map is torn down. Clearing mHandler later drops any
        // pending searchRunnable, which would otherwise search through the destroyed poiSearch.
        if (locationClient != null) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        mapLoadedCallback = null;
        isMapLoaded = false;
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // MapView has to receive the activity's pause and resume to manage its own rendering.
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();
    }


    // Delayed search for the text typed into the search box
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads searchText when it runs, not when it was posted, so it searches the latest
            // typed text.
            searchCity(searchText);
        }
    };

    /**
     * The zoom buttons skip the Util.checkClickInterval throttle that onViewClicked applies.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                zoomIn();
                break;
            case R.id.iv_reduce:
                zoomOut();
                break;
            default:
        }
    }

}
