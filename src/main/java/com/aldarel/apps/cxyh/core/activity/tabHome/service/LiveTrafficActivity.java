/*
 * Shows a Tencent map with real-time traffic and feeds the device location into it. initEvent gets
 * the location manager and runs initMap, which sets the zoom, the logo and traffic, then asks for
 * location permission. When permission is granted, enableMyLocation registers this activity as the
 * map's LocationSource; the map's activate call then starts periodic updates, and
 * onLocationChanged turns each good fix into an android Location for the map. deactivate and
 * onDestroy stop the updates and drop the manager, which the locate button recreates before it
 * centres the camera on the last known fix.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.m7.imkfsdk.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

public class LiveTrafficActivity extends BaseActivity implements LocationSource, TencentLocationListener {

    @BindView(R.id.map_view)
    public TextureMapView mapView;

    /**
     * Created once by enableMyLocation and reused if that method runs again.
     */
    public MyLocationStyle locationStyle;
    public TencentMap tencentMap;

    public TencentLocationManager locationManager;
    public TencentLocationRequest locationRequest;
    /**
     * Set by the map in activate and cleared in deactivate. onLocationChanged forwards fixes only
     * while this is non-null.
     */
    public OnLocationChangedListener locationChangedListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_traffic;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is stored before updates start, so the first callback already has a place
        // to deliver to.
        locationChangedListener = onLocationChangedListener;
        startLocationUpdates();
    }

    /**
     * locationManager is created in initEvent and recreated by the locate button. Once it is
     * cleared here, startLocationUpdates has no manager to request updates from until then.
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
        locationChangedListener = null;
    }

    @Override
    public void initEvent() {
        // The manager must exist before initMap runs, because a permission grant leads through
        // activate to startLocationUpdates, and that method skips the request while the manager is
        // null.
        locationManager = TencentLocationManager.getInstance(TTCFApplication.getInstance());
        locationManager.setCoordinateType(1);
        initMap();
    }

    public final void enableMyLocation() {
        // The source is registered before my-location is enabled, so the map has a source to
        // activate once the style is set.
        tencentMap.setLocationSource(this);
        if (locationStyle == null) {
            locationStyle = new MyLocationStyle();
        }
        locationStyle.myLocationType(0);
        tencentMap.setMyLocationStyle(locationStyle);
        tencentMap.setMyLocationEnabled(true);
    }

    /**
     * The request is built once and kept until deactivate clears it. Updates are delivered on the
     * main looper, so onLocationChanged runs on the UI thread.
     */
    public final void startLocationUpdates() {
        if (locationRequest == null) {
            locationRequest = TencentLocationRequest.create();
            // 设置定位周期(位置监听器回调周期)为10s
            locationRequest.setInterval(10 * 1000);
        }
        if (locationManager != null) {
            locationManager.requestLocationUpdates(locationRequest, this, getMainLooper());
        }
    }

    public final void requestLocationPermission() {
        // The first callback runs on grant and turns on the location layer. The second runs on
        // refusal and only shows a toast, which leaves the map without a location source.
        PermissionHelper.requestLocationPermission(() -> {
            enableMyLocation();
        }, () -> {
            ToastUtil.showToastWithDuration(this, "已拒绝权限申请,请手动到设置页面授权!", ToastUtil.duration);
        });
    }

    public final void initMap() {
        // mapView is null after onDestroy, and in that case no map setup or permission request
        // happens.
        if (mapView == null) {
            return;
        }

        tencentMap = mapView.getMap();

        // The initial camera zoom is level 12, animated.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(12f);
        tencentMap.animateCamera(cameraUpdate);// setZoom
        tencentMap.getUiSettings().setLogoScale(0.7f);
        tencentMap.getUiSettings().setLogoPosition(0);// 设置地图logo显示位置
        tencentMap.setTrafficEnabled(true);// 显示实时路况

        requestLocationPermission();
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed and nulled, so onPause, onResume and initMap do nothing
        // afterwards. Removing the updates stops the manager from calling this activity.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }

        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null; // 销毁定位对象
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {
        // 定位结果回调
        if (locationChangedListener != null && tencentLocation != null) {
            // Failed fixes are dropped, so the map keeps showing its previous location. A good fix
            // is copied field by field into a Location named after the Tencent provider.
            if (error == TencentLocation.ERROR_OK) {
                // 定位成功
                Location location = new Location(tencentLocation.getProvider());
                //设置经纬度以及精度
                location.setLatitude(tencentLocation.getLatitude());
                location.setLongitude(tencentLocation.getLongitude());
                location.setAccuracy(tencentLocation.getAccuracy());
                //设置方向角
                location.setBearing((float) tencentLocation.getDirection());
                locationChangedListener.onLocationChanged(location);
            }
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        // gps,wifi,cell等接口状态回调
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view must get the activity's pause and resume calls for its rendering to follow
        // the activity's lifecycle.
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
     * 放大 / 缩小
     */
    @OnClick({R.id.img_btn_zoom_in, R.id.img_btn_zoom_out})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_zoom_in:
                zoomIn();
                break;
            case R.id.img_btn_zoom_out:
                zoomOut();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_map_back, R.id.img_btn_locate})
    public void onViewClicked(View view) {
        // Back and locate share the click throttle. The zoom buttons handled in onViewClick do not
        // use it.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_map_back:
                finish();
                break;
            case R.id.img_btn_locate:
                //第一步获取定位对象
                if (locationManager == null) {
                    locationManager = TencentLocationManager.getInstance(TTCFApplication.getInstance());
                    locationManager.setCoordinateType(1);
                    startLocationUpdates();
                }
                //第二步获取最新定位结果
                TencentLocation lastLocation = TTUtil.getLastKnownLocation(locationManager);
                // A null result leaves the camera where it is.
                if (lastLocation != null) {
                    moveToLocation(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
                }
                break;
            default:
                break;
        }
    }

    public final void zoomIn() {
        if (tencentMap == null) {
            return;
        }
        //获取地图缩放级别的上限
        float maxZoomLevel = tencentMap.getMaxZoomLevel();
        // One level per tap, capped at the map's maximum: for example, with the zoom at 19.5 and a
        // maximum of 20, 20.5 becomes 20.
        float zoomLevel = tencentMap.getCameraPosition().zoom + 1;
        if (zoomLevel > maxZoomLevel) {
            zoomLevel = maxZoomLevel;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(zoomLevel);
        tencentMap.animateCamera(cameraUpdate);// setZoom
    }

    /**
     * 缩小
     */
    public final void zoomOut() {
        if (tencentMap == null) {
            return;
        }
        //获取地图缩放级别的下限
        float minZoomLevel = tencentMap.getMinZoomLevel();
        // With a minimum of 3 and the zoom at 3.4, the result 2.4 is raised to 3.
        float zoomLevel = tencentMap.getCameraPosition().zoom - 1;
        if (zoomLevel < minZoomLevel) {
            zoomLevel = minZoomLevel;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(zoomLevel);
        tencentMap.animateCamera(cameraUpdate);// setZoom
    }

    public final void moveToLocation(LatLng src) {
        // moveCamera jumps straight to the point without animation and keeps the current zoom
        // level.
        if (tencentMap != null) {
            //构造CameraUpdate
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(src);
            //改变地图状态
            tencentMap.moveCamera(cameraUpdate);
        }
    }

}
