package com.calbemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.calbemex.apps.cxlp.common.LABUUIDModule;
import com.calbemex.apps.cxlp.common.locationselector.LABLocationPickerModule;
import com.calbemex.cxlp.cxyh.App;
import com.calbemex.cxlp.cxyh.cardscan.CardScanActivity;
import com.calbemex.cxlp.cxyh.cardscan.LABCardIdentifyModule;
import com.calbemex.cxlp.cxyh.unicorn.UnicornModule;
import com.calbemex.lab4.lablibrary.LABPackage;
import com.calbemex.lab4.lablibrary.rnmodules.CookieManagerModule;
import com.calbemex.lab4.lablibrary.rnmodules.notification.LABNotificationModule;
import com.calbemex.lab4.labpay.LABPayModule;
import com.calbemex.lab4.labpay.LABPayPackage;
import com.calbemex.lab4.labpush.LABPushModule;
import com.calbemex.lab4.labpush.PushReceiver;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;
import com.intsig.dlcardscansdk.DLCardScanSDK;
import com.intsig.vlcardscansdk.VLCardScanSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the React Native host for the native modules of com.calbemex: makes the packages, takes
 * their modules and view managers, and calls each @ReactMethod with arguments and a callback the
 * way the JS bridge would, printing what each calls back. JS maps are JavaOnlyMaps; the maps the
 * modules make (Arguments.createMap) come from RN's native library, which a JVM lacks, so the
 * host here makes them as JavaOnlyMaps too. Activity results reach the modules through the
 * context, as ReactActivity forwards them. Each view manager makes its view and sets one prop,
 * printing what the view shows.
 * Run: mvn -o -q test -Dtest=RnModulesExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = RnModulesExample.JvmArguments.class,
        instrumentedPackages = "com.facebook.react.bridge")
public class RnModulesExample {

    /** The host's map factory: Java maps instead of the native ones. */
    @Implements(Arguments.class)
    public static class JvmArguments {
        @Implementation
        public static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }

    private static Callback print(final String call) {
        return new Callback() {
            @Override
            public void invoke(Object... args) {
                System.out.println(call + " -> " + Arrays.deepToString(args));
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T> T module(List<NativeModule> modules, Class<T> type) {
        for (NativeModule m : modules) if (type.isInstance(m)) return (T) m;
        throw new IllegalStateException(type + " not registered");
    }

    @Test
    public void callEveryReactMethod() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage p : Arrays.asList(new LABPackage(), new LABPayPackage())) {
            modules.addAll(p.createNativeModules(context));
        }
        // Modules no package of the tree lists: the host app registers them itself.
        modules.addAll(Arrays.<NativeModule>asList(new LABPushModule(context), new LABUUIDModule(context),
                new UnicornModule(context), new LABCardIdentifyModule(context), new LABLocationPickerModule(context)));
        for (NativeModule m : modules) System.out.println("module " + m.getName());

        LABPayModule pay = module(modules, LABPayModule.class);
        pay.alipay("app_id=1&biz_content={}", print("LABPayModule.alipay (no activity yet)"));
        context.onHostResume(activity);

        CookieManagerModule cookies = module(modules, CookieManagerModule.class);
        cookies.set("https://example.com", "token=abc; path=/", print("LABCookieManager.set"));
        cookies.get("https://example.com", print("LABCookieManager.get"));
        cookies.clearAll(print("LABCookieManager.clearAll"));
        cookies.get("https://example.com", print("LABCookieManager.get"));

        LABNotificationModule notes = module(modules, LABNotificationModule.class);
        notes.show(JavaOnlyMap.of("id", 7, "title", "订单", "body", "已接单"), print("LABNotificationModule.show"));
        System.out.println("LABNotificationModule notifications shown: " + shadowOf(
                (android.app.NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE)).size());
        notes.cancel(7);
        notes.cancelAll();

        pay.wxPay(JavaOnlyMap.of("appId", "wx0000", "partnerId", "1", "prepayId", "p1", "package", "Sign=WXPay",
                "nonceStr", "n", "timeStamp", "1", "sign", "s"), print("LABPayModule.wxPay"));

        new PushReceiver().onReceive(context, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("msg", "hello"));
        LABPushModule push = module(modules, LABPushModule.class);
        push.getInitialPush(print("LABPushModule.getInitialPush"));
        push.getInitialPush(print("LABPushModule.getInitialPush (again)"));

        LABUUIDModule uuid = module(modules, LABUUIDModule.class);
        uuid.getUUID(print("LABUUIDModule.getUUID"));
        uuid.getUUID(print("LABUUIDModule.getUUID (again)"));

        UnicornModule unicorn = module(modules, UnicornModule.class);
        unicorn.open(JavaOnlyMap.of("uid", "u1", "title", "客服", "userAvatar", "https://example.com/a.png"));
        System.out.println("LABUnicornModule.open started " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getShortClassName() + ", avatar " + ((App) RuntimeEnvironment.getApplication()).getYSFOptions().uiCustomization.rightAvatar);
        unicorn.logout();

        // Card scan: the SDK's licence check refuses the app's key, so the screen reads no card;
        // back from it answers cancel. Then a scanner put in place here (the SDK skips init when
        // one is there) reads the driving licence the camera shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LABCardIdentifyModule card = module(modules, LABCardIdentifyModule.class);
        card.cardIdentify(JavaOnlyMap.of("type", "driving", "timeout", 5000), print("LABCardIdentifyModule.cardIdentify (licence refused)"));
        CardScanActivity refused = moduleScreen(activity, "sdk/camera/driving_licence.jpg");
        System.out.println("scan screen: " + AppTestSupport.texts(refused) + ", toast " + AppTestSupport.toast());
        refused.onBackPressed();
        handBack(context, activity, refused, 5555);
        licensedScanner(true);
        card.cardIdentify(JavaOnlyMap.of("type", "driving", "timeout", 20000), print("LABCardIdentifyModule.cardIdentify"));
        card.cardIdentify(JavaOnlyMap.of("type", "vehicle"), print("LABCardIdentifyModule.cardIdentify (while one is pending)"));
        CardScanActivity scanner = moduleScreen(activity, "sdk/camera/driving_licence.jpg");
        System.out.println("scan screen: toast " + AppTestSupport.toast());
        AppTestSupport.click(scanner, com.calbemex.cxlp.cxyh.R.id.take_picture);
        handBack(context, activity, scanner, 5555);

        LABLocationPickerModule picker = module(modules, LABLocationPickerModule.class);
        picker.pickLocation(JavaOnlyMap.of("coordType", "gcj02", "latitude", 31.2280, "longitude", 121.4600), print("LABLocationPickerModule.pickLocation"));
        Activity pick = moduleScreen(activity, "sdk/camera/blank.jpg");
        System.out.println("LABLocationPickerModule.pickLocation shows " + AppTestSupport.texts(pick));
        AppTestSupport.click(pick, com.calbemex.apps.cxlp.common.R.id.btn_location_selector_send1);
        handBack(context, activity, pick, 1114113);

        ShadowLooper.idleMainLooper();

        // View managers: each makes its view with one prop, as JS renders <LABRichText html=…/>.
        ThemedReactContext themed = new ThemedReactContext(context, activity);
        File photo = new File(RnModulesExample.class.getClassLoader().getResource("sdk/camera/vehicle_licence.jpg").toURI());
        Map<String, JavaOnlyMap> props = new HashMap<>();
        props.put("LABWebView", JavaOnlyMap.of("url", "https://example.com/policy.html"));
        props.put("LABRichText", JavaOnlyMap.of("html", "保单已生效，<a href=\"https://example.com/terms\">查看条款</a>"));
        props.put("LABPhotoBrowser", JavaOnlyMap.of("uri", photo.getPath()));
        props.put("LABSideIndexView", JavaOnlyMap.of("indexes", JavaOnlyArray.of("A", "B", "H", "Z")));
        props.put("LABScrollView", JavaOnlyMap.of("scrollToY", 1234));
        int tag = 1;
        for (ViewManager manager : new LABPackage().createViewManagers(context)) {
            View view = manager.createView(tag++, themed, null, null, new JSResponderHandler());
            if (manager instanceof ViewGroupManager) {
                ((ViewGroupManager) manager).addView((ViewGroup) view, new View(themed), 0);
                ((ViewGroup) view).getChildAt(0).setMinimumHeight(5000);
            }
            activity.addContentView(view, new ViewGroup.LayoutParams(1080, 1920));
            manager.updateProperties(view, new ReactStylesDiffMap(props.get(manager.getName())));
            AppTestSupport.settle();
            System.out.println("view " + manager.getName() + " " + props.get(manager.getName()) + " -> " + shows(view));
        }
    }

    private static String shows(View view) {
        if (view instanceof WebView) return "loads " + shadowOf((WebView) view).getLastLoadedUrl();
        if (view instanceof TextView) return "\"" + ((TextView) view).getText() + "\"";
        if (view instanceof ImageView) return "image " + ((ImageView) view).getDrawable();
        if (view instanceof ScrollView) return "scrolled to " + view.getScrollY();
        return "\"" + AppTestSupport.visibleTexts(view) + "\"";
    }

    /** Puts a card scanner in place of the licensed one the SDK's licence server refuses (or takes it away). */
    static void licensedScanner(boolean inPlace) throws Exception {
        Field dl = CardScanActivity.class.getDeclaredField("mDLCardScanSDK");
        Field vl = CardScanActivity.class.getDeclaredField("mVLCardScanSDK");
        dl.setAccessible(true);
        vl.setAccessible(true);
        dl.set(null, inPlace ? new DLCardScanSDK() : null);
        vl.set(null, inPlace ? new VLCardScanSDK() : null);
    }

    /** The screen the module started, with the camera showing the image, after some seconds of scanning or locating. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T moduleScreen(Activity host, String cameraImage) {
        System.setProperty("stub.camera", cameraImage);
        Activity screen = AppTestSupport.open(shadowOf(host).getNextStartedActivityForResult().intent);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            AppTestSupport.settle();
        }
        return (T) screen;
    }

    /** What the module's screen finished with goes back to the module, as ReactActivity forwards it. */
    static void handBack(ReactApplicationContext context, Activity host, Activity screen, int requestCode) {
        for (int i = 0; i < 10 && !screen.isFinishing(); i++) AppTestSupport.settle();
        context.onActivityResult(host, requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
