/*
 * React Native module that opens LocationSelectorActivity for a result and returns the place the
 * user picked through a callback. pickLocation stores the callback and the wanted coordinate
 * system in fields. onActivityResult reads those fields later; it receives the result because the
 * constructor registers the module as an activity event listener. The picked place's coordinates
 * are treated as bd09. They are converted to wgs84 or gcj02 when that is requested, and otherwise
 * passed through unchanged, before the address, city and name are added.
 */
package com.calbemex.apps.cxlp.common.locationselector;

import android.app.Activity;
import android.content.Intent;

import com.baidu.mapapi.search.core.PoiInfo;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.calbemex.lab4.lablibrary.utils.RNCallbackUtils;
import com.facebook.react.bridge.WritableMap;
import com.calbemex.lab4.labmap.CoordinateTransformUtil;

public class LABLocationPickerModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Holds the callback from the latest pickLocation call. Each call overwrites it and nothing
     * clears it, so a result always goes to the most recent caller.
     */
    private Callback mCallback;

    /**
     * Coordinate system for returned coordinates, defaulting to "bd09", which means no conversion.
     * pickLocation only writes it when coordType is present, so the last value sticks: a call with
     * "gcj02" followed by a call without coordType still yields gcj02 coordinates.
     */
    private String mCoordType = "bd09";

    public LABLocationPickerModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        // Without this registration onActivityResult would never see the picker's result.
        reactApplicationContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        return "LABLocationPickerModule";
    }

    @ReactMethod
    public void pickLocation(ReadableMap options, Callback callback) {
        // No picker can be started without a foreground activity, so the caller gets an unknown
        // error at once.
        if (getCurrentActivity() == null) {
            RNCallbackUtils.callbackUnknownError(callback);
            return;
        }
        mCallback = callback;
        if (options.hasKey("coordType")) {
            mCoordType = options.getString("coordType");
        }
        Intent intent = new Intent(getCurrentActivity(), LocationSelectorActivity.class);
        // Both keys must be present for either to be passed on. A lone longitude or latitude is
        // dropped, and the same holds for the default pair.
        if (options.hasKey("longitude") && options.hasKey("latitude")) {
            intent.putExtra("longitude", options.getDouble("longitude"));
            intent.putExtra("latitude", options.getDouble("latitude"));
        }
        if (options.hasKey("defaultLongitude") && options.hasKey("defaultLatitude")) {
            intent.putExtra("defaultLongitude", options.getDouble("defaultLongitude"));
            intent.putExtra("defaultLatitude", options.getDouble("defaultLatitude"));
        }
        // The request code has to match the one checked in onActivityResult, or the result is
        // ignored.
        getCurrentActivity().startActivityForResult(intent, 1114113);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results with other request codes, or with a result code other than RESULT_OK, leave the
        // stored callback uninvoked.
        if (requestCode == 1114113) {
            if (resultCode == Activity.RESULT_OK) {
                PoiInfo poiInfo = data.getParcelableExtra("poiInfo");
                if (mCallback != null) {
                    WritableMap result = Arguments.createMap();
                    if (poiInfo != null) {
                        double latitude = poiInfo.location.latitude;
                        double longitude = poiInfo.location.longitude;
                        // Index 0 holds latitude and index 1 holds longitude. The conversion
                        // results are read back with the same order.
                        double[] temp = new double[]{latitude, longitude};
                        if ("wgs84".equals(mCoordType)) {
                            temp = CoordinateTransformUtil.bd09towgs84(latitude, longitude);
                        } else if ("gcj02".equals(mCoordType)) {
                            temp = CoordinateTransformUtil.bd09togcj02(latitude, longitude);
                        }
                        result.putDouble("latitude", temp[0]);
                        result.putDouble("longitude", temp[1]);

                        result.putString("address", poiInfo.address);
                        result.putString("city", poiInfo.city);
                        result.putString("name", poiInfo.name);
                        mCallback.invoke(null, result);
                    } else {
                        // An OK result that carries no poiInfo is reported as an error map whose
                        // code and message are both "cancel", placed in the first callback slot.
                        result.putString("code", "cancel");
                        result.putString("message", "cancel");
                        mCallback.invoke(result, null);
                    }
                }
            }

        }
    }

    /**
     * Required by ActivityEventListener; new intents need no handling here.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }
}
