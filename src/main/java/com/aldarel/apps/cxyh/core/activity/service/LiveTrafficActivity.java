/*
 * Shows a Baidu map with the live traffic layer turned on and keeps it centred on the device's
 * position. initMap sets up the map and passes startLocation to PermissionHelper as the callback
 * of its location permission request. startLocation builds a LocationClient that polls about once
 * a second, registers MyLocationListener and starts the orientation sensor. Each fix is combined
 * with the latest sensor heading held in direction, then the map pans to it. onStart and onStop
 * restart and halt the client and sensor, and the click handlers finish the screen, recentre it or
 * zoom.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.overlayutil.MyOrientationListener;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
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
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 实时路况
 */
public class LiveTrafficActivity extends BaseActivity {

    public MapView mMapView;
    public ImageView mTvBack;
    public ImageView mIvPosition;
    public ImageView mIvAdd;
    public ImageView mIvReduce;

    public BaiduMap map;
    public LocationClient locationClient;
    public MyOrientationListener orientationListener;
    /**
     * Latest heading from the orientation sensor, written by the listener set up in
     * startOrientationListener and read into every location fix, so the marker shows the last
     * heading seen rather than one tied to the fix.
     */
    public float direction;
    public boolean mapLoaded; // 是否加载完成
    /**
     * Sets mapLoaded, which moveToLatLng reads to choose between an animated and an instant camera
     * move; onDestroy nulls this field and resets the flag.
     */
    public BaiduMap.OnMapLoadedCallback mapLoadedCallback = new BaiduMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            mapLoaded = true;
        }
    };

    @Override
    public void initMap() {
        map = mMapView.getMap();
        // COMPASS mode with the direction arrow enabled, and null, which leaves the default
        // location marker in place.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.COMPASS, true, null);
        map.setMyLocationConfiguration(configuration);
        mMapView.showScaleControl(false);
        //隐藏百度的缩放控件
        mMapView.showZoomControls(false);
        //打开定位图层
        map.setMyLocationEnabled(true);
        map.getUiSettings().setCompassEnabled(false); //关闭指南针
        map.setTrafficEnabled(true); //开启交通图
        // startLocation uses map, so this call has to stay after map is assigned above.
        PermissionHelper.requestLocationPermission(this::startLocation);
        map.setOnMapLoadedCallback(mapLoadedCallback);
    }

    public final void startLocation() {
        // Reuses an existing client rather than creating a second one.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }
        // Jumps to zoom level 13 before any fix arrives; later fixes only move the centre, so a
        // zoom the user picks afterwards is kept.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(13);
        map.setMapStatus(mapStatusUpdate);
        LocationClientOption option = new LocationClientOption();
        // 打开gps
        option.setOpenGps(true);
        //设置坐标类型
        option.setCoorType("bd09ll");
        //设置更新频率
        int span = 1000;
        // With 1000 ms between requests, onReceiveLocation runs about once a second while the
        // client is started.
        option.setScanSpan(span);
        locationClient.setLocOption(option);
        //注册监听函数
        locationClient.registerLocationListener(new MyLocationListener());
        //开启方向传感器
        startOrientationListener();
        //开启地图定位
        locationClient.start();
    }

    public final void startOrientationListener() {
        orientationListener = new MyOrientationListener(this);
        orientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                direction = x;
            }
        });
        orientationListener.start();
    }

    /**
     * Receives each fix from locationClient and passes it to both the my-location layer and the
     * camera.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // mapView 销毁后不在处理新接收的位置
            if (bdLocation == null || mMapView == null) {
                return;
            }
            // The fix radius becomes the accuracy circle, while the heading comes from the sensor
            // field rather than from the fix.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .direction(direction)
                    .build();
            map.setMyLocationData(locationData);
            LatLng cenpt = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // Recentres on every fix, so the camera follows the device about once a second.
            moveToLatLng(cenpt);
        }
    }

    public final void zoomIn() {
        if (map == null) {
            return;
        }
        // Adds one level and clamps it at the map maximum: at zoom 20.5 with a maximum of 21, the
        // result 21.5 is cut to 21.
        float max = map.getMaxZoomLevel();
        float zoom = map.getMapStatus().zoom + 1;
        zoom = zoom > max ? max : zoom;
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(zoom);
        map.animateMapStatus(mapStatusUpdate);
    }

    public final void zoomOut() {
        if (map == null) {
            return;
        }
        // Subtracts one level and clamps it at the map minimum: at zoom 3.5 with a minimum of 3,
        // the result 2.5 becomes 3.
        float min = map.getMinZoomLevel();
        float zoom = map.getMapStatus().zoom - 1;
        zoom = zoom < min ? min : zoom;
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(zoom);
        map.animateMapStatus(mapStatusUpdate);
    }

    public final void moveToLatLng(LatLng latLng) {
        if (map == null) {
            return;
        }
        // Before the map has loaded, the move is applied instantly with setMapStatus; after
        // loading, it is animated.
        if (mapLoaded) {
            map.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng)); //地图移动
        } else {
            map.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng)); //地图移动
        }
    }

    @Override
    public void onDestroy() {
        // Setting mMapView to null after destroying it makes onPause, onResume and
        // MyLocationListener skip any later work.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        mapLoadedCallback = null;
        mapLoaded = false;
        super.onDestroy();
    }

    @Override
    public void onPause() {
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

    @Override
    public void onStart() {
        super.onStart();
        // 开启图层定位
        map.setMyLocationEnabled(true);
        // Restarts only a client that startLocation has already created, so the first start still
        // waits for the permission callback.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        // 开启方向传感器
        if (orientationListener != null) {
            orientationListener.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 关闭定位
        if (locationClient != null) {
            locationClient.stop();
        }
        // 关闭定位图层
        map.setMyLocationEnabled(false);
        //关闭方向传感器
        if (orientationListener != null) {
            orientationListener.stop();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427405;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initImmersionBar(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
    }

    public void onViewClicked(View view) {
        // A false result from checkClickInterval drops the click; only the back and recentre
        // buttons go through this check.
        if (!Util.checkClickInterval()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.mTvBack) {
            finish();
        } else if (id == R.id.mIvPosition) {
            // 重新定位
            if (locationClient == null) {
                return;
            }
            // If TTUtil returns a recent location, the map pans to it at once; otherwise a fresh
            // request is made, and the fix it produces pans the map through MyLocationListener.
            BDLocation location = TTUtil.getRecentLocation(locationClient, 20000);
            if (location != null) {
                moveToLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            } else {
                locationClient.requestLocation();
            }
        }
    }

    /**
     * Handles the two zoom buttons; each press changes the level by one within the map's limits.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.mIvAdd) {
            zoomIn();
        } else if (id == R.id.mIvReduce) {
            zoomOut();
        }
    }
}
