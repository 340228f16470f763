/*
 * Lets the user pick a place on a Baidu map and returns it to the caller as a PoiInfo extra named
 * "poiInfo" in the result intent. onCreate reads an optional suggested point and an optional
 * default point from the intent, wires the views, then asks for location permission; only a grant
 * runs initBaiduMap, which starts the location client and the reverse geocoder, sets the first map
 * centre and installs the map listeners. Whenever the map settles after a drag, and once about
 * three seconds after the map loads, the centre is reverse geocoded into a suggestion list sorted
 * by distance. Confirming returns the checked suggestion. Search mode swaps the header bars and
 * runs a keyword search in the current city, and picking a result recentres the map. The flags
 * isMapLoaded, mapStateChangedByDrag, locMark, pointGiven and isSuggestionPoiRequested coordinate
 * these asynchronous callbacks.
 */
package com.calbemex.apps.cxlp.common.locationselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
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
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.calbemex.apps.cxlp.common.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocationSelectorActivity extends Activity implements View.OnClickListener {

    public static final int REQUEST_CODE = 0x110001;
    private static final String TAG = LocationSelectorActivity.class.getSimpleName();
    private static final int REQUEST_CODE_PERMISSION_LOCATION_SELECTOR = 0x123;
    private static final int REQUEST_CODE_PERMISSION_SETTINGS = 0x01000011;

    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * Set by the map-loaded callback and cleared in onDestroy; before it is true, map moves are
     * applied without animation and location fixes draw no marker.
     */
    private boolean isMapLoaded;
    private ProgressBar pbSearch;
    private LinearLayout ll_searchContainer1;
    private LinearLayout ll_searchContainer2;
    private Button btnBack1;
    private Button btnSend1;
    private Button btnSearch;
    private Button btnBack2;
    private Button btnSend2;
    private EditText etSearch;
    private LoadingRecycleView lvSuggestion;
    private OnLocationSelectListener mSelectListener;
    private LoadingRecycleAdapter suggestionListAdapter;
    private GeoCoder geoSearch;
    /**
     * Only ever set to true, by getSuggestionLocations, so the delayed request after map load is
     * skipped once any reverse geocode has already been sent.
     */
    private boolean isSuggestionPoiRequested;
    private PoiSearch poiSearch;
    private View searchContentArea;
    private LoadingRecycleAdapter searchContentAdapter;
    private LoadingRecycleView lvSearchContent;
    /**
     * Set to false just before a move made by tapping a suggestion, so that move does not reverse
     * geocode again and replace the list being picked from; onMapStatusChangeFinish sets it back
     * to true.
     */
    private boolean mapStateChangedByDrag = true;
    /**
     * City used for keyword searches; overwritten by each location fix when no point was given,
     * otherwise by the nearest suggested place.
     */
    private String city = "杭州";
    private LocationClient locationClient;
    /**
     * When true, the next fix after the map has loaded recentres the map on the device and clears
     * the flag.
     */
    private boolean locMark = true;
    /** The caller gave a point (suggested or default): fixes then neither recentre nor set the city. */
    private boolean pointGiven;
    private MyFrameLayout locationSelectorContent;
    private static final float LOCATION_ZOOM_LEVEL = 15;
    private Handler handler = new Handler();
    /**
     * Intent extras that default to 0 when absent; a point counts as given only when both of its
     * coordinates are non-zero.
     */
    private double suggestLongitude = 0;
    private double suggestLatitude = 0;
    private double defaultLongitude = 0;
    private double defaultLatitude = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_selector_map);
        suggestLatitude = getIntent().getDoubleExtra("latitude", 0);
        suggestLongitude = getIntent().getDoubleExtra("longitude", 0);
        defaultLatitude = getIntent().getDoubleExtra("defaultLatitude", 0);
        defaultLongitude = getIntent().getDoubleExtra("defaultLongitude", 0);
        initView();
    }

    @Override
    protected void onResume() {
        // Baidu's MapView has to receive the activity's lifecycle calls to pause and resume its
        // rendering.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isMapLoaded also makes a still-pending delayed suggestion request do nothing
        // when it runs.
        mapView.onDestroy();
        isMapLoaded = false;

        // These objects are created only after permission is granted, so each may still be null
        // here.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }

        if (geoSearch != null) {
            geoSearch.destroy();
        }

        if (poiSearch != null) {
            poiSearch.destroy();
        }

        mSelectListener = null;
    }

    private void initView() {
        pbSearch = findViewById(R.id.pb_location_search);
        pbSearch.setVisibility(View.GONE);

        ll_searchContainer1 = findViewById(R.id.ll_location_selector_search_container1);
        ll_searchContainer1.setVisibility(View.VISIBLE);
        ll_searchContainer2 = findViewById(R.id.ll_location_selector_search_container2);
        ll_searchContainer2.setVisibility(View.GONE);
        btnBack1 = findViewById(R.id.btn_location_selector_back1);
        btnBack1.setOnClickListener(this);
        btnBack2 = findViewById(R.id.btn_location_selector_back2);
        btnBack2.setOnClickListener(this);
        btnSearch = findViewById(R.id.btn_location_selector_search1);
        btnSearch.setOnClickListener(this);
        btnSend1 = findViewById(R.id.btn_location_selector_send1);
        btnSend1.setOnClickListener(this);
        // Confirming stays disabled until the map settles once or the first suggestions arrive.
        btnSend1.setClickable(false);
        btnSend1.setActivated(false);
        btnSend2 = findViewById(R.id.btn_location_selector_send2);
        btnSend2.setOnClickListener(this);
        btnSend2.setClickable(false);
        btnSend2.setActivated(false);
        etSearch = findViewById(R.id.et_location_selector_search);
        etSearch.setHint("输入地址");
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e(TAG, "" + hasFocus);
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN searches, so one Enter press runs one search. Enter with
                // empty text is still consumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                        searchPoi(etSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search send button is enabled only while the field has text; pressing it
                // runs the same search as Enter.
                if (TextUtils.isEmpty(s)) {
                    btnSend2.setClickable(false);
                    btnSend2.setActivated(false);
                } else {
                    btnSend2.setClickable(true);
                    btnSend2.setActivated(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        lvSuggestion = findViewById(R.id.lv_location_suggestion);
        suggestionListAdapter = new LoadingRecycleAdapter(this);
        suggestionListAdapter.setOnClickListener(new LoadingRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PoiInfo poiInfo = suggestionListAdapter.getItem(position);
                // The tapped suggestion is already in the list, so the move it causes must not
                // trigger a new reverse geocode.
                mapStateChangedByDrag = false;
                moveToCenter(poiInfo.location);
            }
        });
        lvSuggestion.setAdapter(suggestionListAdapter);

        searchContentArea = findViewById(R.id.fl_search_content);

        lvSearchContent = findViewById(R.id.lv_search_content);
        lvSearchContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The mode is changed only while it is still unspecified, so scrolling the results
                // hides the keyboard once rather than on every scroll event.
                if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
        searchContentAdapter = new LoadingRecycleAdapter(this);
        searchContentAdapter.setOnClickListener(new LoadingRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PoiInfo poiInfo = searchContentAdapter.getItem(position);
                // Unlike a suggestion tap, the drag flag stays true here, so once the map settles
                // on the chosen result, suggestions are fetched around it.
                hideSearchContent();
                moveToCenter(poiInfo.location);
            }
        });

        lvSearchContent.setAdapter(searchContentAdapter);
        findViewById(R.id.iv_location_locate).setOnClickListener(this);
        mapView = findViewById(R.id.mv_location_preview);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        initBaiduMapWidtPersion();
    }

    /**
     * Requests fine and coarse location through AndPermission; the result arrives in
     * permissionListener, and a rationale dialog is shown when the system asks for one.
     */
    private void initBaiduMapWidtPersion() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_LOCATION_SELECTOR)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(LocationSelectorActivity.this, rationale).show();
                    }
                })
                .start();
    }

    /**
     * Must run after the permission grant, because it starts the location client and the geocoder
     * that the later listeners and fixes use.
     */
    private void initBaiduMap() {
        initLocation();
        initGeoSearch();

        // Initial centre priority: suggested point, then default point, then a valid last known
        // fix, then a fixed fallback point, each at zoom 15. For example, extras latitude 30.2 and
        // longitude 0 skip the suggested point, because both coordinates must be non-zero.
        BDLocation location = locationClient.getLastKnownLocation();
        if (suggestLatitude != 0 && suggestLongitude != 0) {
            LatLng latLng = new LatLng(suggestLatitude, suggestLongitude);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, LOCATION_ZOOM_LEVEL));
            city = city != "杭州" ? city : "杭州";
        } else if (defaultLatitude != 0 && defaultLongitude != 0) {
            LatLng latLng = new LatLng(defaultLatitude, defaultLongitude);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, LOCATION_ZOOM_LEVEL));
            city = city != "杭州" ? city : "杭州";
        } else if (Utils.isValidLocation(location)) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, LOCATION_ZOOM_LEVEL));
            city = location.getCity();
        } else {
            LatLng latLng = new LatLng(30.280059, 120.161693);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, LOCATION_ZOOM_LEVEL));
            city = city != "杭州" ? city : "杭州";
        }

        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                isMapLoaded = true;
                if (!isSuggestionPoiRequested) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isMapLoaded && !isSuggestionPoiRequested) {
                                getSuggestionLocations(baiduMap.getMapStatus().target);
                            }
                        }
                    }, 3000);
                }
            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Every settled move, including the first, enables confirming; only moves not
                // caused by a suggestion tap refetch the list.
                if (mapStateChangedByDrag) {
                    getSuggestionLocations(mapStatus.target);
                }
                mapStateChangedByDrag = true;
                btnSend1.setClickable(true);
                btnSend1.setActivated(true);
            }
        });
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // With a given point, the first fix must not pull the map away from it, so locMark starts
        // false.
        pointGiven = (suggestLatitude != 0 && suggestLongitude != 0) || (defaultLatitude != 0 && defaultLongitude != 0);
        locMark = !pointGiven;
    }

    private void initLocation() {
        // Coordinates are requested in bd09ll, the coordinate type the Baidu map uses, with fixes
        // about every 1000 ms. Address data is requested so location.getCity() can fill the search
        // city, and device direction is requested for the marker.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void initGeoSearch() {
        geoSearch = GeoCoder.newInstance();
        geoSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Forward geocode results are ignored; only the reverse geocode answers sent by
                // getSuggestionLocations are handled.
                refreshSuggestingList(result);
            }
        });
    }

    /**
     * Refills the adapter's own list in place; a null result leaves the old suggestions, and an
     * answer with no places leaves the list empty.
     */
    private void refreshSuggestingList(ReverseGeoCodeResult result) {
        if (result != null) {
            List<PoiInfo> suggestions = suggestionListAdapter.getData();
            suggestions.clear();
            if (result.getPoiList() != null && !result.getPoiList().isEmpty()) {
                btnSend1.setClickable(true);
                btnSend1.setActivated(true);
                suggestions.addAll(result.getPoiList());
                final double curLng = result.getLocation().longitude;
                final double curLat = result.getLocation().latitude;
                // nearest to the reverse-geocoded point first
                Collections.sort(suggestions, new Comparator<PoiInfo>() {
                    @Override
                    public int compare(PoiInfo lhs, PoiInfo rhs) {
                        return Double.compare(Math.pow(lhs.location.longitude - curLng, 2) + Math.pow(lhs.location.latitude - curLat, 2), Math.pow(rhs.location.longitude - curLng, 2) + Math.pow(rhs.location.latitude - curLat, 2));
                    }
                });
                // The search city is the one of the nearest place to the map's centre.
                if (pointGiven) city = suggestions.get(0).city;
                lvSuggestion.setLoadingComplete();
            } else {
                lvSuggestion.setNeverLoading(true);
            }
        }
    }

    /**
     * Created lazily by the first search, so it can exist even when permission was never granted.
     */
    private void initPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                refreshSearchContent(result);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
    }

    /**
     * Fully leaves search mode: clears the text and the results, restores the first header bar,
     * and hides the spinner and the keyboard.
     */
    private void hideSearchContent() {
        searchContentArea.setVisibility(View.GONE);
        etSearch.setText("");
        btnSend2.setClickable(false);
        btnSend2.setActivated(false);
        searchContentAdapter.resetData();
        searchContentAdapter.notifyDataSetChanged();
        ll_searchContainer2.setVisibility(View.GONE);
        ll_searchContainer1.setVisibility(View.VISIBLE);
        pbSearch.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    private void showSearchContent() {
        searchContentArea.setVisibility(View.VISIBLE);
        ll_searchContainer2.setVisibility(View.VISIBLE);
        ll_searchContainer1.setVisibility(View.GONE);
        etSearch.setFocusable(true);
    }

    private void callOnCancel() {
        if (mSelectListener != null) {
            mSelectListener.onCancel();
        }
    }

    /**
     * Before the map has loaded the move is applied directly instead of animated; the zoom is left
     * unchanged, unlike in animateToLocation.
     */
    private void moveToCenter(LatLng ll) {
        if (isMapLoaded) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        } else {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        }
    }

    private void searchPoi(String text) {
        // No search runs while city is null, for example after a fix that carried no city; the
        // spinner then stays hidden.
        if (city != null) {
            if (poiSearch == null) {
                initPoiSearch();
            }
            pbSearch.setVisibility(View.VISIBLE);
            // Asks for up to 50 places per page; the answer arrives in refreshSearchContent, which
            // also hides the spinner.
            poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(text).pageCapacity(50));
        }
    }

    private void refreshSearchContent(PoiResult result) {
        // The spinner is hidden first, whatever the result, and the old results are always
        // cleared.
        pbSearch.setVisibility(View.GONE);
        List<PoiInfo> poiInfos = searchContentAdapter.getData();
        poiInfos.clear();
        if (result != null && result.getAllPoi() != null) {
            poiInfos.addAll(result.getAllPoi());
            lvSearchContent.setLoadingComplete();
        } else {
            lvSearchContent.setNeverLoading(true);
        }
    }

    private void getSuggestionLocations(LatLng latLng) {
        // Marks that suggestions have been requested before the asynchronous answer arrives in
        // refreshSuggestingList.
        isSuggestionPoiRequested = true;
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(latLng);
        geoSearch.reverseGeoCode(option);
    }

    private void requestLocation() {
        // locationClient is null when permission was not granted, so the locate button then does
        // nothing.
        if (locationClient == null) {
            return;
        }
        // With no usable cached fix, locMark makes the next fix that arrives after the map has
        // loaded recentre the map.
        BDLocation location = Utils.getValidLastKnownLocation(locationClient, 20 * 1000);
        if (location != null) {
            animateToLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            locMark = true;
            locationClient.requestLocation();
        }
    }

    private void animateToLocation(LatLng ll) {
        if (isMapLoaded) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, LOCATION_ZOOM_LEVEL));
        } else {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, LOCATION_ZOOM_LEVEL));
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.iv_location_locate) {
            requestLocation();
        } else if (viewId == R.id.btn_location_selector_back1) {
            finish();
        } else if (viewId == R.id.btn_location_selector_back2) {
            hideSearchContent();
        } else if (viewId == R.id.btn_location_selector_search1) {
            showSearchContent();
        } else if (viewId == R.id.btn_location_selector_send1) {

            // Confirming does nothing until the adapter reports a checked suggestion; the
            // launching intent is reused as the result.
            PoiInfo poiInfo = suggestionListAdapter.getCheckedItem();

            if (poiInfo != null) {
                Intent intent = getIntent();
                intent.putExtra("poiInfo", poiInfo);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (viewId == R.id.btn_location_selector_send2) {
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                searchPoi(etSearch.getText().toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In search mode back only leaves search; otherwise the activity ends with RESULT_OK and a
        // null "poiInfo", so callers must treat null as no choice. The back1 button, by contrast,
        // finishes without setting a result.
        if (ll_searchContainer2.getVisibility() == View.VISIBLE) {
            hideSearchContent();
        } else {
            Intent intent = getIntent();
            intent.putExtra("poiInfo", (PoiInfo) null);
            setResult(RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // city updates with every fix when the caller gave no point, but the marker and
            // recentering wait for the map to load. So locMark survives until the first fix after load.
            if (location != null) {
                // The marker is drawn only after the map has loaded, with the fix's radius as
                // accuracy and its direction.
                if (!pointGiven) city = location.getCity();
                if (isMapLoaded) {
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .direction(location.getDirection())
                            .build();
                    baiduMap.setMyLocationData(locData);
                    if (locMark) {
                        locMark = false;
                        moveToCenter(new LatLng(location.getLatitude(), location.getLongitude()));
                    }
                }
            }
        }
    };

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                // The map, location client and geocoder are set up only when permission is
                // granted.
                case REQUEST_CODE_PERMISSION_LOCATION_SELECTOR:
                    initBaiduMap();
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_LOCATION_SELECTOR:
                    // The settings dialog appears only when a permission was denied permanently; a
                    // plain denial leaves the map without location or suggestions.
                    if (AndPermission.hasAlwaysDeniedPermission(LocationSelectorActivity.this, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(LocationSelectorActivity.this, REQUEST_CODE_PERMISSION_SETTINGS).show();
                    }
                    break;
            }
        }
    };

}
