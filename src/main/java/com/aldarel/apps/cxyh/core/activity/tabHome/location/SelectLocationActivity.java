/*
 * Lets the user pick a place from a Tencent map and hand it back to the calling screen. initData
 * reads optional start coordinates from the intent and creates the location manager. It then sets
 * up the map, which asks for location permission, and the list, and runs a first nearby search.
 * Nearby and keyword results both go through showSearchResults into the adapter. When the camera
 * settles it re-searches around the new centre, unless a keyword search moved it. Tapping a row
 * returns that place as the result and closes the screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.SelectAddressAdapter;
import com.aldarel.apps.cxyh.bean.MapSearchBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.ExploreParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.ExploreResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends BaseActivity
    implements TencentMap.OnCameraChangeListener, TencentLocationListener {
  public TextView tvTitle;
  public TextureMapView mapView;
  public RecyclerView rvSuggestionLAddress;
  public EditText etSearch;

  public TencentMap tencentMap;
  public TencentLocationManager locationManager;
  public LatLng currentLatLng;
  public TencentSearch tencentSearch;
  public SelectAddressAdapter adapter;
  /**
   * List handed to the adapter when it is built in initRecyclerView.
   */
  public List<MapSearchBean> adapterData = new ArrayList<>();
  /**
   * List that updateSuggestions appends each batch of results to before giving it to the adapter.
   */
  public List<MapSearchBean> displayList = new ArrayList<>();
  public String city;
  /**
   * True from the moment a keyword search is sent until the next onCameraChangeFinished, so the
   * camera move to the first hit does not start a nearby search.
   */
  public boolean searching;
  /**
   * Stays false until the first results are shown, so camera moves made while the map is still
   * loading do not start a nearby search.
   */
  public boolean trackCamera = false;
  /**
   * Start coordinates from the intent; 0 means none was given, and resolveCurrentLocation only
   * uses them when both are non-zero.
   */
  public double initLat = 0;
  public double initLon = 0;
  /**
   * Reused buffer filled by both search callbacks; it is cleared only when a response has at least
   * one item, so an empty response leaves the old results in place.
   */
  public List<MapSearchBean> resultList = new ArrayList<>();

  @Override
  public boolean useImmersionBar() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_select_location;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    tvTitle.setText(getResources().getString(R.string.select_location_title));
    city = getResources().getString(R.string.city_chongqing);
    Intent intent = getIntent();
    if (null != intent) {
      initLat = intent.getDoubleExtra("CURRENT_LAT", 0);
      initLon = intent.getDoubleExtra("CURRENT_LON", 0);
    }
    // Spinner stays up until a search callback calls dismissLoading; if currentLatLng is never
    // set, no search runs to dismiss it.
    showLoading();
    // Must exist before initMap, because a permission grant calls resolveCurrentLocation, which
    // calls requestLocation on this manager.
    locationManager = TencentLocationManager.getInstance(TTCFApplication.getInstance());
    locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
    initMap();
    initRecyclerView();
    // Does nothing while currentLatLng is still null, for example when permission has not yet been
    // granted.
    exploreNearby();
    setupKeyListener();
  }

  @Override
  public void initEvent() {}

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mapView != null) {
      mapView.onDestroy();
    }
    if (locationManager != null) {
      locationManager.removeUpdates(this);
      locationManager = null;
    }
  }

  public final void moveCameraTo(LatLng latLng) {
    if (null != tencentMap) {
      tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }
  }

  // 更新适配器数据
  public final void updateSuggestions(List<MapSearchBean> items) {
    // The adapter's current list is cleared, then the new items are added to displayList and set
    // as the data; trackCamera is switched on here so later camera moves re-search.
    dismissLoading();
    List<MapSearchBean> data = adapter.getData();
    if (null != data) {
      data.clear();
    }
    displayList.addAll(items);
    adapter.setData(displayList);
    trackCamera = true;
  }

  // 展示结果，关键字搜索时将摄像头移到第一个结果
  public final void showSearchResults(List<MapSearchBean> items) {
    // items must be non-empty when searching is true, because the first item's position is used;
    // both callers only pass a list after checking that the response had data.
    updateSuggestions(items);
    if (searching) {
      moveCameraTo(items.get(0).getLatLng());
    }
  }

  public void back() {
    finish();
  }

  // 搜索数据，更新界面
  public final void searchKeyword(String keyword) {
    // No search until a centre is known; the radius of 20000 is twenty times the 1000 that
    // exploreNearby uses.
    if (null == currentLatLng) {
      return;
    }
    if (null == tencentSearch) {
      tencentSearch = new TencentSearch(this);
    }
    SearchParam.Nearby nearby = new SearchParam.Nearby(currentLatLng, 20000);
    SearchParam searchParam =
        new SearchParam(keyword, nearby); // 在当前位置附近搜索keyword
    searchParam.pageIndex(1);
    searchParam.pageSize(20);
    tencentSearch.search(
        searchParam,
        new HttpResponseListener<BaseObject>() {
          @Override
          public void onSuccess(int statusCode, BaseObject object) {
            dismissLoading();
            if (null == object) {
              return;
            }
            // The listener is declared with BaseObject, so the result is cast to the
            // keyword-search result type.
            SearchResultObject resultObject = (SearchResultObject) object;
            if (resultObject.data != null && resultObject.data.size() != 0) {
              if (null != resultList) {
                resultList.clear();
              }
              for (SearchResultObject.SearchResultData d : resultObject.data) {
                MapSearchBean resultBean = new MapSearchBean();
                resultBean.setTitle(d.title);
                resultBean.setAddress(d.address);
                resultBean.setLatLng(d.latLng);
                resultBean.setCity(d.ad_info.city);
                resultList.add(resultBean);
              }
              showSearchResults(resultList);
            }
          }

          @Override
          public void onFailure(int statusCode, String message, Throwable throwable) {
            dismissLoading();
          }
        });
  }

  public final void setupKeyListener() {
    etSearch.setOnKeyListener(
        (v, keyCode, event) -> {
          // Only the key-down half of Enter starts a search; returning true consumes the Enter key
          // even when the box is empty.
          if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (!TextUtils.isEmpty(TTUtil.getInputText(etSearch))) {
              InputMethodManager imm =
                  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
              searchKeyword(TTUtil.getInputText(etSearch));
              searching = true;
            }
            return true;
          }
          return false;
        });
  }

  // 移动到当前位置
  public void locationToCurrent() {
    if (null == locationManager) {
      requestLocation();
    }
    // Moves the camera only if a last known fix exists; onLocationChanged also moves it when a
    // fresh fix arrives.
    TencentLocation locationInfo = TTUtil.getLastKnownLocation(locationManager);
    if (null != locationInfo) {
      moveCameraTo(new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude()));
    }
  }

  /**
   * Asks for one fresh fix delivered on the main looper; onLocationChanged receives it.
   */
  public final void requestLocation() {
    TencentLocationRequest locationRequest = TencentLocationRequest.create();
    locationManager.requestSingleFreshLocation(locationRequest, this, getMainLooper());
  }

  // 获取当前所在位置的经纬度
  public final void resolveCurrentLocation() {
    requestLocation();
    TencentLocation location = locationManager.getLastKnownLocation();
    // Coordinates from the intent win over the device's last known location; that location is used
    // only if TTUtil.isValidLocation accepts it.
    if (initLat != 0 && initLon != 0) {
      currentLatLng = new LatLng(initLat, initLon);
      city = city.contains(getResources().getString(R.string.city_chongqing)) ? getResources().getString(R.string.city_chongqing) : city;
      return;
    }
    if (TTUtil.isValidLocation(location)) {
      currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
      city =
              city.contains(getResources().getString(R.string.city_chongqing)) ? getResources().getString(R.string.city_chongqing) : city;
    }
  }

  /**
   * On grant, resolves the centre; on denial, shows a toast asking the user to grant the
   * permission in settings.
   */
  public final void requestLocationPermission() {
    PermissionHelper.requestLocationPermission(
        () -> {
          resolveCurrentLocation();
          // A grant that arrives after initData has finished starts the first explore here.
          if (null != adapter) {
            exploreNearby();
          }
        },
        () -> ToastUtil.showToastWithDuration(SelectLocationActivity.this, "已拒绝权限申请,请手动到设置页面授权!", ToastUtil.duration));
  }

  @Override
  public void onCameraChange(CameraPosition cameraPosition) {}

  // 摄像头结束移动后，以中心点重新检索周边（关键字搜索引起的移动除外）
  @Override
  public void onCameraChangeFinished(CameraPosition position) {
    // Re-centres and re-searches only after results have been shown once, and never for the move
    // that follows a keyword search; the flag is then cleared so the next user drag counts.
    if (trackCamera) {
      if (null != position.target && !searching) {
        currentLatLng = position.target;
        // 中心点改变，重新检索周边
        exploreNearby();
      }
    }
    if (searching) {
      searching = false;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (null != mapView) {
      mapView.onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (null != mapView) {
      mapView.onPause();
    }
  }

  @Override
  public void onLocationChanged(TencentLocation location, int error, String reason) {
    // A fix without a city name is ignored; otherwise the city is taken from the fix and the
    // camera is centred on it.
    if (error == TencentLocation.ERROR_OK && !TextUtils.isEmpty(location.getCity())) {
      city = location.getCity();
      moveCameraTo(new LatLng(location.getLatitude(), location.getLongitude()));
    }
  }

  @Override
  public void onStatusUpdate(String name, int status, String desc) {}

  public final void initMap() {
    if (null == mapView) {
      return;
    }
    tencentMap = mapView.getMap();
    // Zoom level 14 is animated before the camera listener is attached.
    tencentMap.animateCamera(CameraUpdateFactory.zoomTo(14));
    // 设置logo的缩放和位置
    tencentMap.getUiSettings().setLogoScale(0.7f);
    tencentMap.getUiSettings().setLogoPosition(0);
    tencentMap.setOnCameraChangeListener(this);
    // Permission is requested last, after the listener is set, so the camera move from the first
    // fix is reported to onCameraChangeFinished.
    requestLocationPermission();
  }

  // 使用explore方法获取推荐点的周边的点
  public final void exploreNearby() {
    if (null == currentLatLng) {
      return;
    }
    if (null == tencentSearch) {
      tencentSearch = new TencentSearch(this);
    }
    // Lists up to 20 places from the first page within radius 1000 of currentLatLng, in the
    // default order.
    ExploreParam.Nearby nearby = new ExploreParam.Nearby(currentLatLng, 1000);
    ExploreParam explorePara = new ExploreParam(nearby);
    explorePara.policy(ExploreParam.Policy.DEFAULT); // 默认排序
    explorePara.pageIndex(1);
    explorePara.pageSize(20);
    // explore接口使用方法
    tencentSearch.explore(
        explorePara,
        new HttpResponseListener<ExploreResultObject>() {
          @Override
          public void onSuccess(int statusCode, ExploreResultObject resultObject) {
            dismissLoading();
            if (null == resultObject) {
              return;
            }
            // An empty or missing list leaves the current suggestions shown; only the spinner is
            // dismissed.
            if (resultObject.data != null && resultObject.data.size() != 0) {
              if (null != resultList) {
                resultList.clear();
              }
              for (ExploreResultObject.SearchResultData d : resultObject.data) {
                MapSearchBean resultBean = new MapSearchBean();
                resultBean.setTitle(d.title);
                resultBean.setAddress(d.address);
                resultBean.setLatLng(d.latLng);
                resultBean.setCity(d.ad_info.city);
                resultList.add(resultBean);
              }
              showSearchResults(resultList);
            }
          }

          @Override
          public void onFailure(int statusCode, String message, Throwable throwable) {
            dismissLoading();
          }
        });
  }

  public final void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rvSuggestionLAddress.setLayoutManager(layoutManager);
    // The row tapped is read back from the adapter, so clicks follow whatever list
    // updateSuggestions last set.
    adapter = new SelectAddressAdapter(this, adapterData);
    rvSuggestionLAddress.setAdapter(adapter);
    rvSuggestionLAddress.setItemAnimator(new DefaultItemAnimator());
    adapter.setOnItemClickListener(
        (view, position) -> {
          trackCamera = true;
          MapSearchBean resultBean = adapter.getItem(position);
          Intent intent = new Intent();
          intent.putExtra("SELECT_ADDRESS", resultBean);
          // Returns the chosen MapSearchBean under "SELECT_ADDRESS" with result code 30000; the
          // caller must check for that code.
          setResult(30000, intent);
          finish();
        });
  }

  /**
   * Bound to the search button; it does nothing if city or the typed text is empty, unlike the
   * Enter path, which checks only the text.
   */
  public void search() {
    if (TextUtils.isEmpty(city)) {
      return;
    }
    String key = TTUtil.getInputText(etSearch);
    if (TextUtils.isEmpty(key)) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    searchKeyword(key);
    searching = true;
  }
}
