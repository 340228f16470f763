/*
 * Shows an order's owner and field-worker positions on a Baidu map. initData reads the order id
 * and calls loadLocation, whose callback picks a zoom level from the reported distance, collects
 * "lat,lng" strings and passes them to buildPoints. buildPoints parses them into points and a
 * centre, and drawMarkers moves the camera, adds one or two markers and, when there are two
 * points, a distance info window over the second. The refresh button clears the overlays and
 * reloads with keepViewport set, so the camera stays put. The map view's resume, pause and destroy
 * follow the activity lifecycle.
 */
package com.aldarel.apps.cxyh.core.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.LocationBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LookMapActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.bmapView)
	MapView mMapView;

	private String orderId;
	private BaiduMap baiduMap;

	private MapStatus.Builder mapStatusBuilder; // 地图状态构建器
	private float zoomLevel; // 地图缩放等级
	private LatLng centerLatLng; // 地图中心点经纬度

	// 添加覆盖物
	private List<LatLng> points = new ArrayList<>(); // 数据源集合
	private BitmapDescriptor userIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_user); // 车主Marker图标
	private BitmapDescriptor workerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_worker);// 外勤Marker图标
	// 弹窗覆盖物
	private InfoWindow infoWindow;
	private String infoText;//弹窗显示的文字

	private List<String> locationStrings = new ArrayList<>(); // 外勤和车主的经纬度数据集合
	/**
	 * Set only when the response carries an owner latitude; drawMarkers checks it for null to
	 * choose the first marker's icon.
	 */
	private String userLocation;
	private String workerLocation;

	//设置刷新时地图不会重新定位到中心
	private boolean keepViewport = false;

	/**
	 * 获取服务器返回的地址数据成功
	 */
	private void buildPoints() {
		int size = locationStrings.size();
		if (size == 0) {
			// 服务器未返回车主和外勤经纬度信息
			return;
		}
		double totalLa = 0;
		double totalLo = 0;
		for (int i = 0; i < size; i++) {
			String item = locationStrings.get(i);
			String[] split = item.split(","); // [纬度,经度]
			// A part that is not a number makes Double.valueOf throw NumberFormatException, which
			// leaves this method before the centre is computed.
			LatLng latLng = new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1]));
			points.add(latLng);
			totalLo += latLng.longitude;
			totalLa += latLng.latitude;
		}
		// The centre is the plain average of all points, e.g. latitudes 30.0 and 30.2 give 30.1,
		// and a single point centres on itself.
		centerLatLng = new LatLng(totalLa / points.size(), totalLo / points.size());
		drawMarkers();
	}

	private void drawMarkers() {
		// Skipped on the draw after a refresh so the user's own pan and zoom survive; otherwise
		// the camera goes to the centroid at the zoom chosen in loadLocation.
		if (!keepViewport) {
			//移动地图到中心点
			mapStatusBuilder = new MapStatus.Builder();
			mapStatusBuilder.target(centerLatLng).zoom(zoomLevel);
			baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));
		}
		//绘制覆盖物
		//车主
		MarkerOptions markerOptions = new MarkerOptions();
		// Index 0 holds whichever location was added first, so with no owner coordinates the
		// worker's point is drawn here with the worker icon.
		markerOptions.position(points.get(0));
		markerOptions.icon(userLocation != null ? userIcon : workerIcon);
		// The second marker gets zIndex 2, so it is drawn above this one where they overlap.
		markerOptions.zIndex(1);
		baiduMap.addOverlay(markerOptions);
		//外勤
		if (points.size() > 1) {
			markerOptions = new MarkerOptions();
			markerOptions.position(points.get(1));
			markerOptions.icon(workerIcon);
			markerOptions.zIndex(2);
			baiduMap.addOverlay(markerOptions);
			// The layout is turned into a bitmap for the InfoWindow, so the window shows a fixed
			// image of the text rather than a live view.
			View view = View.inflate(getApplicationContext(), R.layout.item_map_worker, null);
			TextView textView = view.findViewById(R.id.tv_worker_distance);
			SpannableStringBuilder spannableString = new SpannableStringBuilder(infoText);
			int length = infoText.length();
			// Text longer than 8 characters is coloured from index 8 to the end, e.g. a
			// 12-character string gets characters 8 to 11 coloured; text of 8 or fewer is coloured
			// entirely.
			int start = length > 8 ? 8 : 0;
			spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0095FF")),
				start, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			textView.setText(spannableString);
			// The negative y offset of 50dp lifts the window above the second marker's position.
			infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), points.get(1),
				-DensityUtil.dp2px(50), null);
			baiduMap.showInfoWindow(infoWindow);
		}
		// Cleared so only the draw right after a refresh keeps the viewport; if a refresh returns
		// no coordinates, buildPoints returns early, this line is not reached and the flag stays
		// set for the next draw.
		keepViewport = false;
	}

	@OnClick({R.id.iv_close, R.id.iv_refresh})
	public void onViewClicked(View view) {
		if (!Util.checkClickInterval()) return;
		switch (view.getId()) {
		case R.id.iv_close:
			finish();
			break;
		case R.id.iv_refresh:
			keepViewport = true;
			// Removes the old markers and info window, since drawMarkers only adds overlays and
			// would otherwise stack new ones on the old.
			mMapView.getMap().clear();
			loadLocation();
			break;
		}
	}

	private void loadLocation() {
		if (retrofitLoader == null) {
			retrofitLoader = RetrofitLoader.getInstance();
		}
		retrofitLoader.getLocation(this, orderId, new RxCallBack<LocationBean>() {
			@Override
			public void onNext(LocationBean response) {
				if (response != null) {
					int dis = response.getDistanceInt();
					// Integer division truncates, e.g. 7500 gives 7, which falls in the
					// over-5-to-15 band and picks 13; 999 gives 0 and picks 15, as does any
					// negative value.
					int distance = dis / 1000;
					if (distance <= 0) {
						zoomLevel = 15f;
					} else if (distance > 15) {
						zoomLevel = 12f;
					} else if (distance > 5 && distance <= 15) {
						zoomLevel = 13f;
					} else if (distance > 0 && distance <= 5) {
						zoomLevel = 14f;
					}
					//重新赋值前清空集合里的数据
					points.clear();
					// Both lists are emptied because buildPoints appends to points and drawMarkers
					// reads indexes 0 and 1 by position.
					locationStrings.clear();
					// Reset so that a response without an owner position switches the first marker
					// to the worker icon.
					userLocation = null;
					if (!TextUtils.isEmpty(response.getUserlat())) {
						//车主位置   纬度,经度
						userLocation = String.format("%s,%s", response.getUserlat(), response.getUserlng());
						// The owner is added before the worker, so with both present the owner is
						// index 0 and the worker index 1.
						locationStrings.add(userLocation);
					}
					if (!TextUtils.isEmpty(response.getLegworkerlat())) {
						//外勤位置   纬度,经度
						workerLocation = String.format("%s,%s", response.getLegworkerlat(), response.getLegworkerlng());
						locationStrings.add(workerLocation);
					}
					// Read by drawMarkers for the info window, which is built only when two points
					// exist.
					infoText = response.getDistance();
					buildPoints();
				}
			}

			@Override
			public void onError(Throwable e) {
			}
		});
	}

	@Override
	protected boolean useImmersionBar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_look_map;
	}

	@Override
	protected void initView(@Nullable Bundle savedInstanceState) {
		ImmersionBarUtil.initStatusBarDarkFontAccent(this);
		mTvTitle.setText(getResources().getString(R.string.title_look_map));
	}

	@Override
	protected void initData() {
		orderId = getIntent().getStringExtra("id");
		//获取地图控制器
		baiduMap = mMapView.getMap();
		//开启定位图层
		baiduMap.setMyLocationEnabled(true);
		//缩放控件不显示
		mMapView.showZoomControls(false);
		// Runs after baiduMap is assigned, because the callback's drawMarkers draws on it.
		loadLocation();
	}

	public void setClose() {

	}

	@Override
	protected void onResume() {
		// The null check matters because onDestroy sets mMapView to null.
		if (mMapView != null) {
			mMapView.onResume();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (mMapView != null) {
			mMapView.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		//退出时销毁定位
		baiduMap.setMyLocationEnabled(false);
		//在activity执行onDestroy时执行mapView.onDestroy() ，销毁地图
		if (mMapView != null) {
			// Overlays are cleared before the map view is destroyed, and the icons are recycled
			// only after the map stops using them.
			mMapView.getMap().clear();
			mMapView.onDestroy();
			mMapView = null;
		}

		//回收bitmap资源, 不用的时候需回收
		userIcon.recycle();
		workerIcon.recycle();
		super.onDestroy();
	}
}
