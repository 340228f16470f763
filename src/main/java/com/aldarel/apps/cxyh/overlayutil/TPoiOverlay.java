/*
 * Turns a list of search results into map markers and maps marker clicks back to those results.
 * buildMarkerOptions creates options for the first 15 entries that have a location and writes each
 * entry's list index into the marker snippet. The base class shows the markers, and onMarkerClick
 * reads the snippet back to call onPoiClick with that index.
 */
package com.aldarel.apps.cxyh.overlayutil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.aldarel.apps.cxyh.bean.MapSearchBean;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示poi的overlay
 */
public class TPoiOverlay extends TOverlayManager {

	public List<MapSearchBean> pois = null;
	public Activity activity;
	public int iconResId;

	/**
	 * 构造函数
	 * 
	 * @param mapView
	 *            地图
	 * @param iconResId
	 *            显示在地图上point的图标
	 */
	public TPoiOverlay(TextureMapView mapView,Activity activity,int iconResId) {
		super(mapView);
		this.iconResId = iconResId;
		this.activity = activity;
	}

	/**
	 * 设置要显示 的点(Poi类型)
	 * 
	 * @param poiList
	 *            poi类别的地址点集合
	 */
	public void setPois(List<MapSearchBean> poiList) {
		this.pois = poiList;
	}

	@Override
	public final List<MarkerOptions> buildMarkerOptions() {
		// A null or empty list gives null, which showOverlays treats as nothing to add.
		if (this.pois == null || this.pois.size() == 0)
			return null;
		MarkerOptions option;
		BitmapDescriptor mIcon;
		Bitmap targetBitmap;
		List<MarkerOptions> options = new ArrayList<MarkerOptions>();
		int index = 0;
		int poiIndex = 0;
		// Stops after 15 located entries or at the end of the list, whichever comes first.
		while (index < this.pois.size() && poiIndex < 15) {
			if (this.pois.get(index).getLatLng() != null) {
				poiIndex++;
				// A fresh icon is decoded and scaled for each marker.
				targetBitmap = TTUtil.scaleBitmap(BitmapFactory.decodeResource(activity.getResources(),iconResId),50,60);
				mIcon = BitmapDescriptorFactory.fromBitmap(targetBitmap);
				// The snippet holds the index into pois, not the marker count: for [A without
				// location, B, C] the markers get snippets "1" and "2".
				option = new MarkerOptions().icon(mIcon).snippet(index + "")
						.position(new LatLng(this.pois.get(index).getLatLng().getLatitude(), this.pois.get(index).getLatLng().getLongitude())).flat(true);
				options.add(option);
			}
			index++;
		}
		return options;
	}

	/**
	 * 点击poi后回调，需由子类覆写
	 * 
	 * @param poiIndex
	 *            poi的下标
	 * @return true 表示处理了该事件; false 表示没有处理该事件
	 */
	public boolean onPoiClick(int poiIndex) {
		// Subclasses that handle clicks must override this; the base version throws a
		// NullPointerException.
		throw null;
	}

	public List<MapSearchBean> getPois() {
		return pois;
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		// Returning false leaves markers that this overlay did not add to other handlers.
		if (!this.markers.contains(marker)) {
			return (false);
		}
		if (marker.getSnippet() != null) {
			return onPoiClick(Integer.parseInt(marker.getSnippet()));
		}
		return false;
	}

	@Override
	public void onPolylineClick(Polyline polyline, LatLng point) {
	}

}
