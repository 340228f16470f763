/*
 * React Native module, exposed to JavaScript as "LABUnicornModule", that opens the Unicorn SDK's
 * customer-service screen. open reads optional keys from the JavaScript map and writes any avatar
 * overrides into the app-wide YSFOptions. It then sets or clears the user identity and launches
 * the service activity with a ConsultSource. logout ends the SDK user session.
 */
package com.calbemex.cxlp.cxyh.unicorn;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.calbemex.cxlp.cxyh.App;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

public class UnicornModule extends ReactContextBaseJavaModule {

    private static final String TAG = "UnicornModule";

    public static final String DEFAULT_TITLE = "TT客服";

    /**
     * Kept across open calls, so the same YSFUserInfo object is updated rather than recreated.
     */
    private YSFUserInfo lastUserInfo;

    public UnicornModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "LABUnicornModule";
    }

    @ReactMethod
    public void open(ReadableMap info) {

        // If the SDK is not initialized, open only logs a warning and opens nothing.
        if (!Unicorn.isServiceAvailable()) {
            Log.w(TAG, "open: 七鱼服务未初始化");
            return;
        }

        String sourceUrl, sourceTitle, customInfo, title, userAvatar, unicornAvatar;
        // Missing source keys fall back to "DEFAULT", and a missing title falls back to
        // DEFAULT_TITLE.
        sourceUrl = info.hasKey("sourceUrl") ? info.getString("sourceUrl") : "DEFAULT";
        sourceTitle = info.hasKey("sourceTitle") ? info.getString("sourceTitle") : "DEFAULT";
        customInfo = info.hasKey("customInfo") ? info.getString("customInfo") : "DEFAULT";
        title = info.hasKey("title") ? info.getString("title") : DEFAULT_TITLE;
        userAvatar = info.hasKey("userAvatar") ? info.getString("userAvatar") : null;
        unicornAvatar = info.hasKey("unicornAvatar") ? info.getString("unicornAvatar") : null;
        // Both avatars are written whenever either is given. A call with only userAvatar therefore
        // sets leftAvatar to null in the shared options.
        if (userAvatar != null || unicornAvatar != null) {
            // Assumes the application context is the App class, which holds the options shared
            // with the SDK.
            YSFOptions ysfOptions = ((App)getReactApplicationContext().getApplicationContext()).getYSFOptions();
            if (ysfOptions.uiCustomization == null) {
                ysfOptions.uiCustomization = new UICustomization();
            }
            ysfOptions.uiCustomization.rightAvatar = userAvatar;
            ysfOptions.uiCustomization.leftAvatar = unicornAvatar;
            Unicorn.updateOptions(ysfOptions);
        }
        String uid = info.hasKey("uid") ? info.getString("uid") : null;
        if (uid != null) {
            if (lastUserInfo == null) {
                lastUserInfo = new YSFUserInfo();
            }
            lastUserInfo.userId = uid;
            // Replaced on every call, so omitting "userInfo" clears data left by an earlier call.
            lastUserInfo.data = info.hasKey("userInfo") ? info.getString("userInfo") : null;
            Unicorn.setUserInfo(lastUserInfo);
        }
        else {
            // Without a uid the identity is cleared, so a previous user's info is not sent with
            // this session.
            Unicorn.setUserInfo(null);
        }
        ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, customInfo);
        Unicorn.openServiceActivity(getReactApplicationContext(), title, source);
    }

    @ReactMethod
    public void logout() {
        Unicorn.logout();
    }
}
