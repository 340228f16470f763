/*
 * Lets the user choose a pick-up place on a Baidu map and returns the chosen PoiInfo to the
 * caller. init sets up the title, map, suggestion list, POI search and search box. Once location
 * permission is granted, startLocating starts the location client and geocoder, centres the map,
 * and registers the map callbacks. Each time the map settles, reverseGeocode asks for nearby
 * places, and updateNearbyPois sorts them into the shared suggestions list. Keyword searches go
 * through searchKeyword and the POI listener, and tapping a row sets the result and finishes.
 */
package com.aldarel.apps.cxyh.core.activity.location;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.BaiDuAddressAdapter;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectLocationActivity extends BaseActivity {
    /**
     * Start centre passed in through the intent. A value of 0.0 in either coordinate means none
     * was given, and startLocating then falls back to the last fix or the default point.
     */
    public double currentLat = 0.0;
    public double currentLon = 0.0;

    public TextView tvTitle;
    public EditText etSearch;
    /**
     * Set by mapLoadedCallback and cleared in onStop. While it is false, map moves jump with
     * setMapStatus instead of animating, and each location fix re-centres the map.
     */
    public boolean mapLoaded;
    public MapView mapView;
    public RecyclerView rvSuggestionLAddress;
    public BaiDuAddressAdapter addressAdapter;
    public BaiduMap baiduMap;

    /**
     * City that scopes keyword searches. It starts as the R.string.city resource and is
     * overwritten by any non-empty city from a location fix.
     */
    public String city;
    /**
     * The adapter is given this exact list in setupRecyclerView. updateNearbyPois refills it in
     * place and calls notifyDataSetChanged, so the field must keep pointing at the same list
     * object.
     */
    public List<PoiInfo> suggestions = new ArrayList<>();
    /**
     * Keyword search results. showPoiResults appends to this list and then hands it to the
     * adapter.
     */
    public List<PoiInfo> poiResults = new ArrayList<>();
    /**
     * Set when a row is tapped, so the next onMapStatusChangeFinish skips its reverse geocode.
     * That handler resets it to false after every finish, whatever its value was.
     */
    public boolean addressPicked = false;
    /**
     * Runs the delayed first reverse geocode. onStop removes every pending callback, so the
     * geocode cannot fire after the activity stops.
     */
    public Handler handler = new Handler();
    public PoiSearch poiSearch;
    public GeoCoder geoCoder;
    public LocationClient locationClient;
    public BaiduMap.OnMapLoadedCallback mapLoadedCallback = new BaiduMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            mapLoaded = true;
            //地图加载完成后延时按地图中心点查询周边地点
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 1500 ms after the load callback and does nothing if the map or its
                    // centre is missing by then.
                    if (baiduMap != null && baiduMap.getMapStatus().target != null) {
                        reverseGeocode(baiduMap.getMapStatus().target);
                    }
                }
            }, 1500);
        }
    };
    public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Every finished pan or zoom reverse-geocodes the new centre, which refreshes the
            // nearby list. The one exception is a move that follows a row tap.
            if (!addressPicked) {
                reverseGeocode(mapStatus.target);
            }
            addressPicked = false;
        }
    };
    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The city is refreshed on every fix that carries one, but the map only follows the device until the
            // first map load, so later fixes never undo the user's panning.
            if (!TextUtils.isEmpty(bdLocation.getCity())) city = bdLocation.getCity();
            if (mapLoaded) return;
            // Draws the device marker with its accuracy radius and heading, then centres the map
            // on the fix without changing the zoom.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .direction(bdLocation.getDirection()).build();
            baiduMap.setMyLocationData(locationData);
            moveMapTo(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        }
    };

    @Override
    public void init(@Nullable Bundle saveInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        initTitle();
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0, which startLocating treats as having no start point.
            currentLat = intent.getDoubleExtra("CURRENT_LAT", 0);
            currentLon = intent.getDoubleExtra("CURRENT_LON", 0);
        }
        // The loading view is dismissed only in updateNearbyPois, after a reverse geocode returns
        // at least one place.
        showLoading();
        initMap();
        setupRecyclerView();
        setupPoiSearch();
        setupSearchInput();
    }

    public final void initTitle() {
        tvTitle.setText(getResources().getString(R.string.please_choose_pick_up_location));
        // Default search city, used until a location fix reports one.
        city = getResources().getString(R.string.city);
    }

    public final void initMap() {
        // 去掉比例尺和缩放控件
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Everything that needs the location client, the geocoder or the map callbacks waits for
        // the permission grant made through this call.
        requestPermissionAndLocate();
    }

    public final void requestPermissionAndLocate() {
        // startLocating is passed as the grant callback, so the location client and geocoder exist
        // only after permission is granted. reverseGeocode and locationToCurrent depend on both.
        PermissionHelper.requestLocationPermission(this::startLocating);
    }

    /**
     * Starts the location client and geocoder, then picks the first centre at zoom 15. The order
     * is: the intent coordinates if both are non-zero, else a last known fix that TTUtil accepts,
     * else a fixed default point.
     */
    @SuppressLint("MissingPermission")
    public final void startLocating() {
        startLocationClient();
        setupGeoCoder();
        BDLocation lastKnownLocation = locationClient.getLastKnownLocation();
        // Both coordinates must be non-zero. A start point with exactly 0 latitude or 0 longitude
        // falls through to the last known fix.
        if (currentLat != 0 && currentLon != 0) {
            LatLng center = new LatLng(currentLat, currentLon);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, 15f));
            city = city == getResources().getString(R.string.city) ? getResources().getString(R.string.city) : city;
        } else {
            if (TTUtil.isValidLocation(lastKnownLocation)) {
                LatLng latLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 15f));
                city = city == getResources().getString(R.string.city) ? getResources().getString(R.string.city) : city;
            } else {
                //默认位置
                LatLng center = new LatLng(30.280059, 120.161693);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, 15f));
                city = city == getResources().getString(R.string.city) ? getResources().getString(R.string.city) : city;
            }
        }
        // With the callback registered here, the first nearby search runs 1.5 s after the map
        // loads. Every later search comes from onMapStatusChangeFinish.
        baiduMap.setOnMapLoadedCallback(mapLoadedCallback);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setMyLocationEnabled(true);
        // NORMAL mode draws the location marker without moving the map. true turns on the heading
        // arrow, and null keeps the default marker icon.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true, null));
    }

    /**
     * Reuses an existing GeoCoder. Only reverse-geocode results with at least one place reach
     * updateNearbyPois, so an empty result leaves the old list and the loading view unchanged.
     */
    public final void setupGeoCoder() {
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result.getPoiList() != null && !result.getPoiList().isEmpty()) {
                    updateNearbyPois(result);
                }
            }
        });
    }

    /**
     * The request is asynchronous: results arrive in the listener set by setupGeoCoder, so
     * geoCoder must already exist when this is called.
     */
    public final void reverseGeocode(LatLng center) {
        // 地理位置搜索
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(center);
        geoCoder.reverseGeoCode(option);
    }

    /**
     * Called from init and again from onResume, because onStop destroys poiSearch and sets it to
     * null. The null check stops a second instance being created when init and onResume both run.
     */
    public final void setupPoiSearch() {
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
        }
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult == null || poiResult.getAllPoi() == null || poiResult.getAllPoi().size() <= 0) {
                    return;
                }
                // The map always moves to the first result, whether or not the list is filled.
                PoiInfo poiInfo = poiResult.getAllPoi().get(0);
                LatLng latLng = poiInfo.location;
                moveMapTo(latLng);
                // With two or more results, all of them are listed. With exactly one, a detail
                // search for its uid is issued and the list is left as it was.
                if (poiResult.getAllPoi().size() != 1) {
                    //搜索到的结果列表长度不为1时，把这些结果列在列表中
                    showPoiResults(poiResult);
                } else {
                    //结果只有一个时，直接搜索这个结果的详细信息
                    poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUids(poiInfo.uid));
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });
    }

    /**
     * The adapter receives the suggestions list itself, so in-place changes to suggestions show up
     * after notifyDataSetChanged.
     */
    public final void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSuggestionLAddress.setLayoutManager(linearLayoutManager);
        addressAdapter = new BaiDuAddressAdapter(this, suggestions);
        rvSuggestionLAddress.setAdapter(addressAdapter);
        //使用默认的Item动画
        rvSuggestionLAddress.setItemAnimator(new DefaultItemAnimator());

        addressAdapter.setOnItemClickListener(new BaiDuAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Set before finishing, so a map-status finish that arrives afterwards does not
                // start another reverse geocode.
                addressPicked = true;
                PoiInfo poiInfo = addressAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("SELECT_ADDRESS", poiInfo);
                // The caller receives the tapped PoiInfo under SELECT_ADDRESS with result code
                // 30000.
                setResult(30000, intent);
                finish();
            }
        });
    }

    public final void setupSearchInput() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean consumed = false;
                // Only the key-down of Enter is handled and consumed, even when the box is empty.
                // Key-up and other keys pass through. Unlike search(), this path neither trims the
                // text nor checks city.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                        searchKeyword(etSearch.getText().toString());
                    }
                    consumed = true;
                }
                return consumed;
            }
        });
    }

    /**
     * Reuses the client but registers the listener on every call. onStop stops the client and
     * unregisters the listener again.
     */
    public final void startLocationClient() {
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms, with address data so getCity is filled and with device
        // heading for the marker. bd09ll returns coordinates in the map's own system.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_location;
    }

    /**
     * Location icon handler. It zooms to the fix returned by TTUtil.getRecentLocation with 20000.
     * If that returns null, it asks the client for a fresh fix, which goes to locationListener;
     * that listener only moves the map before the first load.
     */
    public void locationToCurrent() {
        //定位到当前位置
        BDLocation lastKnownLocation = TTUtil.getRecentLocation(locationClient, 20000);
        if (lastKnownLocation != null) {
            moveMapToZoomed(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
        } else {
            locationClient.requestLocation();
        }
    }

    /**
     * Search icon handler. It stops if city is empty or the trimmed keyword is empty, hides the
     * keyboard, then searches.
     */
    public void search() {
        if (TextUtils.isEmpty(city)) return;
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        searchKeyword(keyword);
    }

    /**
     * cityLimit(false) does not restrict results to city, and pageCapacity caps one page at 30
     * results. Results arrive in the listener set by setupPoiSearch.
     */
    public final void searchKeyword(String key) {
        poiSearch.searchInCity(new PoiCitySearchOption()
                .cityLimit(false)
                .city(city)
                .keyword(key)
                .pageCapacity(30));
    }

    /**
     * Animates once the map has loaded and sets the position directly before that. Unlike
     * moveMapTo, this also resets the zoom to 15.
     */
    public final void moveMapToZoomed(LatLng latLng) {
        if (mapLoaded) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 15f));
        } else {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 15f));
        }
    }

    public final void moveMapTo(LatLng latLng) {
        if (mapLoaded) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        } else {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * Clears the adapter's current list, appends the new results to poiResults, then hands
     * poiResults to the adapter.
     */
    public final void showPoiResults(PoiResult poiResults) {
        List<PoiInfo> data = addressAdapter.getData();
        if (data != null) {
            data.clear();
        }
        this.poiResults.addAll(poiResults.getAllPoi());
        addressAdapter.setData(this.poiResults);
    }

    /**
     * Refills suggestions in place with the places from the reverse geocode. It sorts them
     * nearest-first to the queried point, hides the loading view and refreshes the list. A null
     * result or an empty place list leaves suggestions untouched.
     */
    public final void updateNearbyPois(ReverseGeoCodeResult result) {
        if (result == null) return;
        if (suggestions.size() > 0) {
            suggestions.clear();
        }
        if (result.getPoiList() != null && !result.getPoiList().isEmpty()) {
            List<PoiInfo> poiList = result.getPoiList();
            for (int i = 0; i < poiList.size(); i++) {
                PoiInfo poiInfo = poiList.get(i);
                LatLng location = poiInfo.location;
                Log.i("test", "纬度："+location.latitude+"====" +"经度："+location.longitude);
            }
            suggestions.addAll(result.getPoiList());
            double lat = result.getLocation().latitude;
            double lon = result.getLocation().longitude;
            // 按与中心点的距离由近到远排序
            Collections.sort(suggestions, (o, t1) -> {
                // Compares squared degree differences without a square root, which keeps the
                // order. Example: with the centre at (30.0, 120.0), A at (30.001, 120.002) scores
                // 0.000001 + 0.000004 = 0.000005, and B at (30.003, 120.0) scores 0.000009, so A
                // sorts first.
                LatLng location1 = o.location;
                double latSub = (location1.longitude - lon);
                double lonSub = (location1.latitude - lat);
                double dis = latSub * latSub + lonSub * lonSub;

                LatLng location2 = t1.location;
                double latSub2 = (location2.longitude - lon);
                double lonSub2 = (location2.latitude - lat);
                double dis2 = latSub2 * latSub2 + lonSub2 * lonSub2;
                return Double.compare(dis, dis2);
            });
            // The loading view shown in init is dismissed here, and only after a non-empty result.
            dismissLoading();
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void setListener() {

    }

    /**
     * Releases the map and the geocoder. The location client and POI search are already released
     * in onStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //地图随Activity一起销毁
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView needs the activity's lifecycle calls forwarded to it.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Recreates the poiSearch that onStop destroyed, so searching works after the activity
        // returns.
        setupPoiSearch();
    }


    @Override
    public void onStop() {
        // Stops location updates, destroys the POI search, drops any pending delayed geocode and
        // clears mapLoaded. After a restart, map moves jump again and location fixes re-centre the
        // map.
        super.onStop();
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
        handler.removeCallbacksAndMessages(null);
        mapLoadedCallback = null;
        mapLoaded = false;
    }

    /**
     * Finishes without setting a result.
     */
    public void back() {
        finish();
    }
}
