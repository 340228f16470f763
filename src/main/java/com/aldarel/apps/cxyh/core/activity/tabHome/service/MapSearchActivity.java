/*
 * Shows a map and a list of nearby fuel stations or charging points around the user's position,
 * lets the user run a free-text nearby search, and returns the chosen place to the caller.
 * initData reads the mode flag and a saved "lat,lng" position. initEvent then builds the map, the
 * list and the first search. Position data flows from the saved string, the last known fix or a
 * fresh location fix into currentLatLng and the latitude/longitude strings. Each search reads
 * these fields. Each successful search fills searchResults, which refreshResults copies and sorts
 * by distance for the list, while the map overlay gets the unsorted results. An item tap ends the
 * activity with the place in a result Bundle, and the navigation button hands the route to an
 * installed map app.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.MapPetrolAdapter;
import com.aldarel.apps.cxyh.bean.MapSearchBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.overlayutil.TPoiOverlay;
import com.aldarel.apps.cxyh.util.AppInstallUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.LocationUtils;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the map's LocationSource, so the map calls activate/deactivate, and as the listener that
 * receives location fixes.
 */
public class MapSearchActivity extends BaseActivity implements LocationSource, TencentLocationListener {

    public TextureMapView mapView;
    public ImageView mTvBack;
    public ImageView mIvPosition;
    public ImageView mIvAdd;
    public ImageView mIvReduce;
    public RecyclerView mRvRecycler;
    public CleanableEditText mEtSearch;
    public TencentMap tencentMap;
    public TencentLocationRequest locationRequest;
    public TencentLocationManager locationManager;
    public OnLocationChangedListener locationListener;
    /**
     * Chooses the search keyword: true searches for fuel, false for charging points; set once from
     * the intent extra.
     */
    public boolean isPetrol;
    /**
     * Marker overlay for the latest results; its POI indexes follow the unsorted order passed to
     * setPois, not the sorted list order.
     */
    public TPoiOverlay poiOverlay;
    /**
     * Initial backing list handed to the adapter; refreshResults later replaces the adapter data
     * with displayList.
     */
    public List<MapSearchBean> petrolItems = new ArrayList<>();
    /**
     * Sorted copy shown in the list; filled with addAll on every refresh.
     */
    public List<MapSearchBean> displayList = new ArrayList<>();
    /**
     * Raw results of the last successful search in response order, reused by both searches and
     * passed to the overlay.
     */
    public List<MapSearchBean> searchResults = new ArrayList<>();
    public MapPetrolAdapter petrolAdapter;
    /**
     * City name used as the search region; starts as the cq_city resource and is replaced by the
     * city of a location fix when that fix has one.
     */
    public String city;
    /**
     * 周边地点搜索
     */
    public TencentSearch tencentSearch;
    /**
     * Single Location object reused for every fix pushed to the map's location listener.
     */
    public Location longPressLocation = new Location("LongPressLocationProvider");
    /**
     * Kept as strings; an empty latitude means no position is known, and every parse of longitude
     * assumes latitude was set along with it.
     */
    public String latitude = "";//纬度
    public String longitude = "";//经度
    /**
     * Centre of both searches; while null, searchPetrolStations and searchNearby return without
     * sending a request.
     */
    public LatLng currentLatLng;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        isPetrol = getIntent().getBooleanExtra("isPetrol", false);
        city = getResources().getString(R.string.cq_city);
        // The saved value is read as "lat,lng", e.g. "29.5,106.5" gives latitude "29.5" and
        // longitude "106.5"; a value without a comma would make index 1 throw.
        String sMyPosition = (String) SpManager.getInstance(this).get("location_location", "");
        if (!TextUtils.isEmpty(sMyPosition)) {
            latitude = sMyPosition.split(",")[0];
            longitude = sMyPosition.split(",")[1];
        }

    }

    @Override
    public void initEvent() {
        locationManager = TencentLocationManager.getInstance(TTCFApplication.getInstance());
        // GCJ-02 coordinates are requested so fixes match the coordinate system used by the map
        // and search calls.
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        // The loading view is dismissed by a search callback, by refreshResults, or by a search
        // that has no position yet.
        showLoading();
        initMap();
        initRecyclerView();
        // This only dismisses the loading view until currentLatLng is set by initMyLocation or by a
        // location fix.
        searchPetrolStations();
        // Tapping the search box clears the text and reruns the default category search instead of
        // the typed query. After deactivate has nulled locationManager, the tap does nothing.
        mEtSearch.setOnClickListener(() -> {

            if (isFinishing()) {
                return;
            }

            if (locationManager == null) {
                return;
            }

            /**隐藏软键盘**/
            if (getCurrentFocus() != null) {
                InputMethodManager manager = ((InputMethodManager) mEtSearch.getContext().getSystemService(
                        Activity.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }


            mEtSearch.setText("");

            searchPetrolStations();

        });

    }

    /**
     * Sets up the result list and its two callbacks: an item tap returns the place to the caller,
     * and the button tap starts external navigation.
     */
    public final void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvRecycler.setLayoutManager(linearLayoutManager);
        petrolAdapter = new MapPetrolAdapter(this, petrolItems);
        mRvRecycler.setAdapter(petrolAdapter);
        mRvRecycler.setItemAnimator(new DefaultItemAnimator());
        //单击Item
        petrolAdapter.setItemClickListener(bean -> {
            if (bean == null) {
                return;
            }

            //获取地址信息
            Bundle bundle = new Bundle();
            // Result keys read by the caller; coordinates are sent as strings, and mobile and
            // picture are always empty here.
            bundle.putString("name", bean.getTitle());
            bundle.putString("province", bean.getProvince());
            bundle.putString("city", bean.getCity());
            bundle.putString("district", bean.getDistrict());
            bundle.putString("address", bean.getAddress());
            bundle.putString("latitude", bean.getLatLng().getLatitude() + "");
            bundle.putString("longitude", bean.getLatLng().getLongitude() + "");
            bundle.putString("mobile", "");
            bundle.putString("picture", "");

            Intent intent = new Intent();
            intent.putExtra("bundle", bundle);
            // RESULT_OK with the bundle under the "bundle" extra, then finish hands control back
            // to the starting activity.
            setResult(RESULT_OK, intent);
            finish();
        });
        //单击导航
        petrolAdapter.setBtnClickListener(bean -> {
            // Navigation needs the user's own position from the latitude/longitude strings;
            // without it a toast points to the location permission.
            if (bean == null) {
                return;
            }
            // An empty address leaves destAddress as it was, so the previous item's address can be
            // reused.
            if (!TextUtils.isEmpty(bean.getAddress())) {
                destAddress = bean.getAddress();
            }
            // Checks two external map apps by package name; the first is preferred when both are
            // installed.
            boolean hasGaoDe = AppInstallUtil.isAppInstalled(MapSearchActivity.this, "com.autonavi.minimap");
            boolean hasBaiDu = AppInstallUtil.isAppInstalled(MapSearchActivity.this, "com.baidu.BaiduMap");
            String sMyAddress = (String) SpManager.getInstance(this).get("location_address", "");
            if (!TextUtils.isEmpty(latitude)) {
                LatLng myLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                LatLng latLng = new LatLng(bean.getLatLng().getLatitude(), bean.getLatLng().getLongitude());
                if (hasGaoDe) {
                    AppInstallUtil.navigateWithAmap(MapSearchActivity.this, myLatLng, latLng, sMyAddress, destAddress);
                } else if (hasBaiDu) {
                    AppInstallUtil.navigateWithBaidu(MapSearchActivity.this, myLatLng, latLng, sMyAddress, destAddress);
                } else if (!hasGaoDe && !hasBaiDu) {
                    ToastUtil.showToastWithDuration(MapSearchActivity.this, "未安装高德地图或百度地图", ToastUtil.duration);
                }
            } else {
                ToastUtil.showToastWithDuration(MapSearchActivity.this, "未开启定位权限", ToastUtil.duration);
            }
        });
    }

    /**
     * Destination label for navigation, kept between button taps.
     */
    public String destAddress;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Called by the map once setMyLocationEnabled(true) is on; it stores the map's listener and
     * asks for one fresh fix.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        requestLocation();
    }

    /**
     * Nulls locationManager as well as stopping updates, so later requestLocation calls and
     * search-box taps do nothing.
     */
    @Override
    public void deactivate() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
        if (locationRequest != null) {
            locationRequest = null;
        }
        locationListener = null;
    }


    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Overlay marker tap handler. The index refers to the list last given to poiOverlay.setPois,
     * and the method shows the place's title and address as a toast.
     */
    public boolean onPoiItemClick(int index) {
        if (poiOverlay == null) {
            return false;
        }
        if (poiOverlay.getPois() == null) {
            return false;
        }
        MapSearchBean poiItem = poiOverlay.getPois().get(index);
        ToastUtil.showToastWithDuration(this, poiItem.getTitle() + "," + poiItem.getAddress(), ToastUtil.duration);
        return true;
    }

    /**
     * Asks for a single fix delivered on the main looper to onLocationChanged; it does nothing
     * once locationManager is null.
     */
    public final void requestLocation() {
        if (locationManager != null) {
            locationRequest = TencentLocationRequest.create();
            locationManager.requestSingleFreshLocation(locationRequest, this, getMainLooper());
        }
    }

    /**
     * Registers this activity as the map's location source and sets currentLatLng. The saved
     * position is preferred; a valid last known fix is used only when no position was saved.
     */
    public final void initMyLocation() {
        tencentMap.setLocationSource(this);
        tencentMap.setMyLocationEnabled(true);
        TencentLocation tAMapLocation = locationManager.getLastKnownLocation();
        if (!TextUtils.isEmpty(latitude)) {
            currentLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            // If city contains the cq_city text, it is normalised to exactly that text; otherwise
            // it stays unchanged.
            city = city.contains(getResources().getString(R.string.cq_city)) ? getResources().getString(R.string.cq_city) : city;
        } else if (TTUtil.isValidLocation(tAMapLocation)) {
            currentLatLng = new LatLng(tAMapLocation.getLatitude(), tAMapLocation.getLongitude());
            city = city.contains(getResources().getString(R.string.cq_city)) ? getResources().getString(R.string.cq_city) : city;
        }
    }

    /**
     * initMyLocation runs only after the permission is granted. A denial shows a toast, and
     * currentLatLng stays unset unless a later fix arrives.
     */
    public final void requestLocationPermission() {
        PermissionHelper.requestLocationPermission(() -> {
            //权限通过获取定位
            initMyLocation();
        }, () -> ToastUtil.showToastWithDuration(MapSearchActivity.this, "已拒绝权限申请,请手动到设置页面授权!", ToastUtil.duration));
    }

    /**
     * Needs mapView from the view binding. It starts the map at zoom 12, creates the marker
     * overlay and then asks for location permission.
     */
    public final void initMap() {
        if (mapView == null) {
            return;
        }
        tencentMap = mapView.getMap();
        //缩放至12级
        tencentMap.animateCamera(CameraUpdateFactory.zoomTo(12));
        tencentMap.getUiSettings().setLogoScale(0.7f);
        tencentMap.getUiSettings().setLogoPosition(0);
        // The anonymous overlay forwards marker taps to onPoiItemClick.
        poiOverlay = new TPoiOverlay(mapView, this, R.mipmap.icon_map_orginize_car_blue) {
            @Override
            public boolean onPoiClick(int index) {
                return onPoiItemClick(index);
            }
        };
        requestLocationPermission();
    }

    /**
     * Releases the map view and stops location updates so no callbacks reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {
        // Fixes are used only between activate and deactivate, and only when the fix is non-null
        // with ERROR_OK.
        if (locationListener != null && tencentLocation != null && error == TencentLocation.ERROR_OK) {
            // 设置位置信息
            longPressLocation.setLatitude(tencentLocation.getLatitude());
            longPressLocation.setLongitude(tencentLocation.getLongitude());
            longPressLocation.setAccuracy(tencentLocation.getAccuracy());
            longPressLocation.setBearing((float) tencentLocation.getDirection());
            // Updates the blue-dot position on the map through the listener given in activate.
            locationListener.onLocationChanged(longPressLocation);
            // An empty city from the fix keeps the previous city.
            if (!TextUtils.isEmpty(tencentLocation.getCity())) {
                city = tencentLocation.getCity();
            }
            // Recentres the camera on the fix but does not rerun a search; later searches use this
            // position.
            currentLatLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            moveCamera(currentLatLng);
            // Keeps the strings in step with currentLatLng so distance sorting and navigation use
            // the latest fix.
            latitude = String.valueOf(tencentLocation.getLatitude());
            longitude = String.valueOf(tencentLocation.getLongitude());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * 搜索周边加油站或充电桩
     */
    public final void searchPetrolStations() {
        // Without a position no request is sent, and the loading view is closed here instead of in
        // a callback.
        if (currentLatLng == null) {
            dismissLoading();
            return;
        }
        // Keyword by mode: fuel when isPetrol, charging points otherwise.
        String search = isPetrol ? "加油" : "充电桩";
        if (tencentSearch == null) {
            tencentSearch = new TencentSearch(this);
        }
        //设置搜索area
        SearchParam.Region region = new SearchParam.Region(city).autoExtend(false);
        // Limits results to the current city (autoExtend off) and to a radius of 50000 around
        // currentLatLng.
        SearchParam.Nearby nearby = new SearchParam.Nearby(currentLatLng, 50000);
        SearchParam searchParam = new SearchParam(search, region);
        searchParam.boundary(nearby);
        // Category filter codes passed to the search as given; searchNearby uses the same codes.
        searchParam.filter("191010", "191011", "191012", "191099");
        // Only the first page of up to 20 results is fetched.
        searchParam.pageIndex(1).pageSize(20);
        //发送请求
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                //搜索列表
                dismissLoading();
                // dismissLoading runs first, so the loading view closes even for a null or empty
                // response.
                if (baseObject == null) {
                    return;
                }
                // Only a non-empty data list replaces searchResults; an empty response keeps the
                // previous list and map.
                SearchResultObject searchResultObject = (SearchResultObject) baseObject;
                List<SearchResultObject.SearchResultData> dataArray = searchResultObject.data;
                if (dataArray != null && dataArray.size() != 0) {
                    if (searchResults != null) {
                        searchResults.clear();
                    }
                    for (SearchResultObject.SearchResultData data : searchResultObject.data) {
                        MapSearchBean mapSearchBean = new MapSearchBean();
                        mapSearchBean.setTitle(data.title);
                        mapSearchBean.setAddress(data.address);
                        mapSearchBean.setLatLng(data.latLng);
                        mapSearchBean.setCity(data.ad_info.city);
                        mapSearchBean.setProvince(data.ad_info.province);
                        mapSearchBean.setDistrict(data.ad_info.district);
                        searchResults.add(mapSearchBean);
                    }
                    //展示地点列表
                    refreshResults(searchResults);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                dismissLoading();
            }
        });
    }

    /**
     * Util.checkClickInterval is a second guard against rapid taps, on top of the binding's
     * debouncing.
     */
    public void onViewClicked(View view) {

        // Returns without action when the tap is too close to the previous one.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            /*回退*/
            case R.id.tv_back:
                finish();
                break;
            /*定位*/
            case R.id.iv_position:
                // Asks for a fresh fix, which moves the camera later in onLocationChanged, and
                // also jumps at once to the last known fix.
                if (locationManager != null) {
                    requestLocation();
                }
                TencentLocation tencentLocation = TTUtil.getLastKnownLocation(locationManager);
                if (tencentLocation != null) {
                    moveCamera(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()));
                }
                break;
            case R.id.tv_search:
                /**隐藏软键盘**/
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) mEtSearch.getContext().getSystemService(
                            Activity.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                //调用搜索接口
                searchNearby(TTUtil.getInputText(mEtSearch));
                break;
            default:
                break;
        }
    }

    /**
     * 地图放大
     */
    public final void zoomIn() {
        if (tencentMap == null) {
            return;
        }
        // Adds one level and caps it at the map maximum, e.g. 19.5 with a maximum of 20 gives
        // 20.5, which becomes 20.
        float maxZoom = tencentMap.getMaxZoomLevel();
        float zoom = tencentMap.getCameraPosition().zoom + 1;
        zoom = zoom > maxZoom ? maxZoom : zoom;
        tencentMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    /**
     * 地图缩小
     */
    public final void zoomOut() {
        if (tencentMap == null) {
            return;
        }
        // Subtracts one level and floors it at the map minimum, e.g. 3.5 with a minimum of 3 gives
        // 2.5, which becomes 3.
        float minZoom = tencentMap.getMinZoomLevel();
        float zoom = tencentMap.getCameraPosition().zoom - 1;
        zoom = zoom < minZoom ? minZoom : zoom;
        tencentMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    /**
     * 设置地图的中心点
     *
     * @param latLng
     */
    public final void moveCamera(LatLng latLng) {
        // Ignored until initMap has set tencentMap.
        if (tencentMap != null) {
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * 刷新列表和地图数据
     *
     * @param dataArray
     */
    public final void refreshResults(List<MapSearchBean> dataArray) {
        // Shared by both searches. It rebuilds the list data, sorts it by distance when a position
        // is known, then redraws the markers.
        dismissLoading();
        // Clears the list the adapter currently holds before displayList is refilled.
        List<MapSearchBean> data = petrolAdapter.getData();
        if (data != null) {
            data.clear();
        }
        displayList.addAll(dataArray);
        //按距离从近到远，重新排序
        if (!TextUtils.isEmpty(latitude)) {
            double mLat = Double.parseDouble(latitude);
            double mLng = Double.parseDouble(longitude);
            // Nearer items come first: if o1 is 1200.7 away and o2 is 800.2, the result is (int)
            // 400.5 = 400, so o1 sorts after o2. Differences below 1 truncate to 0, so those items
            // compare as equal.
            Collections.sort(displayList, (o1, o2) -> {
                if (o2.getLatLng() != null) {
                    double dis2 = LocationUtils.getDistance(mLat, mLng,
                            o2.getLatLng().getLatitude(),
                            o2.getLatLng().getLongitude());
                    return (int) (LocationUtils.getDistance(mLat, mLng,
                            o1.getLatLng().getLatitude(),
                            o1.getLatLng().getLongitude()) - dis2);
                }
                return 0;
            });
        }

        // The adapter gets the sorted copy; dataArray keeps its response order for the overlay.
        petrolAdapter.setData(displayList);
        if (tencentMap == null) {
            return;
        }
        // Old markers are removed before the new POIs are set. zoomToSpan then fits the camera to
        // all of the new markers.
        tencentMap.clearAllOverlays();
        poiOverlay.setPois(dataArray);
        tencentMap.setOnMarkerClickListener(poiOverlay);
        poiOverlay.showOverlays();
        poiOverlay.zoomToSpan();
    }

    /**
     * Handles the zoom buttons.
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
                break;
        }
    }

    /**
     * Searches only for the keyboard's search action; returning false leaves the event unconsumed.
     */
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) mEtSearch.getContext().getSystemService(
                            Activity.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                //调用搜索接口
                searchNearby(TTUtil.getInputText(mEtSearch));
                break;
        }
        return false;
    }

    /**
     * 周边搜索
     *
     * @param searchTxt
     */
    public final void searchNearby(String searchTxt) {
        // Free-text search within a radius of 20000 around currentLatLng with no city region. An
        // empty query only hides the keyboard.
        if (currentLatLng == null) {
            return;
        }
        /**隐藏软键盘**/
        if (getCurrentFocus() != null) {
            InputMethodManager manager = ((InputMethodManager) getSystemService(
                    Activity.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(mEtSearch
                            .getWindowToken(),
                    0);
        }
        // Checked after the keyboard is hidden, so an empty query still closes the keyboard.
        if (TextUtils.isEmpty(searchTxt)) {
            return;
        }
        if (tencentSearch == null) {
            tencentSearch = new TencentSearch(this);
        }
        SearchParam.Nearby nearby = new SearchParam.Nearby(currentLatLng, 20000);
        SearchParam searchParam = new SearchParam(searchTxt, nearby);
        searchParam.filter("191010", "191011", "191012", "191099");
        searchParam.pageIndex(1).pageSize(20);
        //发送请求
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                //搜索列表
                dismissLoading();
                if (baseObject == null) {
                    return;
                }
                SearchResultObject searchResultObject = (SearchResultObject) baseObject;
                List<SearchResultObject.SearchResultData> dataArray = searchResultObject.data;
                // After refreshResults has fitted the markers, the camera is moved to the first
                // raw result, which is the first as returned, not the nearest.
                if (dataArray != null && dataArray.size() != 0) {
                    if (searchResults != null) {
                        searchResults.clear();
                    }
                    for (SearchResultObject.SearchResultData data : searchResultObject.data) {
                        MapSearchBean mapSearchBean = new MapSearchBean();
                        mapSearchBean.setTitle(data.title);
                        mapSearchBean.setAddress(data.address);
                        mapSearchBean.setLatLng(data.latLng);
                        mapSearchBean.setCity(data.ad_info.city);
                        mapSearchBean.setProvince(data.ad_info.province);
                        mapSearchBean.setDistrict(data.ad_info.district);
                        searchResults.add(mapSearchBean);
                    }
                    //展示地点列表
                    refreshResults(searchResults);
                    //移动到搜索结果的第一个位置
                    moveCamera(searchResults.get(0).getLatLng());
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                dismissLoading();
            }
        });
    }
}
