/*
 * Exposes card scanning to React Native JavaScript. cardIdentify opens the scan screen and stores
 * the JS callback. onActivityResult, received because the module registers itself as an activity
 * event listener, turns the returned extras into a map for that callback. Only one scan can be
 * pending: the stored callback blocks a second call and is cleared before it is invoked. The isDL
 * flag from the last call decides which SDK result class the returned data is cast to.
 */
package com.calbemex.cxlp.cxyh.cardscan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.intsig.dlcardscansdk.ResultData;
import com.calbemex.lab4.lablibrary.utils.RNArgumentsUtils;
import com.calbemex.lab4.lablibrary.utils.RNCallbackUtils;

import java.io.File;

public class LABCardIdentifyModule extends ReactContextBaseJavaModule implements ActivityEventListener {
    private static final String TAG = "LABCardIdentifyModule";
    /**
     * Request code that matches the screen's result back to this module in onActivityResult.
     */
    private static final int CARD_SCAN_REQUEST_ID = 5555;

    private Callback mCallback;
    private boolean isDL;

    public LABCardIdentifyModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        // JavaScript reaches the module by this name.
        return TAG;
    }

    @ReactMethod
    public void cardIdentify(ReadableMap options, Callback callback) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            RNCallbackUtils.callbackUnknownError(callback);
            return;
        }

        // A scan already pending rejects the new call with an unknown error instead of replacing
        // the stored callback.
        if (mCallback != null) {
            RNCallbackUtils.callbackUnknownError(callback);
            return;
        }

        mCallback = callback;

        String type = options.hasKey("type") ? options.getString("type") : null;
        // Only the string "driving" selects the DL flow; a missing or any other type uses the VL
        // flow.
        isDL = "driving".equals(type);
        // Images go to a card_scan folder under the app cache directory; the scan screen creates
        // it if it is missing.
        File imageFolder = new File(activity.getCacheDir(), "card_scan");
        // Timeout in milliseconds, 15000 by default.
        int timeout = options.hasKey("timeout") ? options.getInt("timeout") : 15000;
        CardScanActivity.open(activity, CARD_SCAN_REQUEST_ID, isDL, imageFolder, timeout);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == CARD_SCAN_REQUEST_ID && mCallback != null) {
            // Cleared before invoking, so the callback fires once and a new scan can start.
            Callback cb = mCallback;
            mCallback = null;
            // RESULT_CANCELED, e.g. from the back button, is reported as a cancel.
            if (resultCode != Activity.RESULT_OK) {
                RNCallbackUtils.callbackCancel(cb);
                return;
            }

            // 错误
            String errorMessage = data.getStringExtra("message");
            String errorCode = data.getStringExtra("code");
            // The timeout result carries both code and message, while other errors carry only a
            // message, which is then used as the code too. Either way the error map is the
            // callback's only argument.
            if (errorCode == null) errorCode = errorMessage;
            if (errorCode != null) {
                cb.invoke(RNArgumentsUtils.createMap(errorCode, errorMessage));
                return;
            }

            // 成功处理
            String picture1Path = data.getStringExtra(CardScanActivity.EXTRA_KEY_RESULT_PICTURE1);
            String picture2Path = data.getStringExtra(CardScanActivity.EXTRA_KEY_RESULT_PICTURE2);

            // file URIs of the compressed first picture and the second photo.
            Uri positiveImageUri = Uri.fromFile(new File(picture1Path));
            Uri viceImageUri = Uri.fromFile(new File(picture2Path));

            WritableMap resultMap = Arguments.createMap();
            resultMap.putString("positiveImageUri", positiveImageUri.toString());
            resultMap.putString("viceImageUri", viceImageUri.toString());

            // isDL comes from the cardIdentify call that started this scan, since only one scan
            // can be pending at a time.
            if (isDL) {
                ResultData resultData = (ResultData) data.getSerializableExtra(CardScanActivity.EXTRA_KEY_RESULT_DATA);
                resultMap.putString("IDNumber", resultData.getId());
                resultMap.putString("name", resultData.getName());
                resultMap.putString("sex", resultData.getSex());
                resultMap.putString("nationality", resultData.getNational());
                resultMap.putString("address", resultData.getAddress());
                resultMap.putString("birthDay", resultData.getBirthday());
                resultMap.putString("issueDate", resultData.getIssuedate());
                resultMap.putString("driveType", resultData.getDrivetype());
                resultMap.putString("validFrom", resultData.getValidfrom());
                resultMap.putString("validFor", resultData.getValidfor());
                resultMap.putString("validity", resultData.getValidity());
            } else {
                com.intsig.vlcardscansdk.ResultData resultData = (com.intsig.vlcardscansdk.ResultData) data.getSerializableExtra(CardScanActivity.EXTRA_KEY_RESULT_DATA);
                resultMap.putString("plateNumber", resultData.getPlateNo());
                resultMap.putString("vehicleType", resultData.getType());
                resultMap.putString("owner", resultData.getOwner());
                resultMap.putString("address", resultData.getAddress());
                resultMap.putString("useProperty", resultData.getUseCharacter());
                resultMap.putString("brandModel", resultData.getModel());
                resultMap.putString("VIN", resultData.getVin());
                resultMap.putString("engineNumber", resultData.getEngineNo());
                resultMap.putString("registerDate", resultData.getRegisterDate());
                resultMap.putString("issueDate", resultData.getIssueDate());
            }

            // A null first argument signals success, with the map as the second.
            cb.invoke(null, resultMap);
        }

    }

    /**
     * Required by ActivityEventListener; there is nothing to do here.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }
}
