/*
 * Runs the app's React Native native modules on a Robolectric JVM the way JS calls them. Each
 * module is built on a ReactApplicationContext whose host activity has been resumed, then called
 * with JavaOnlyMap arguments and the shared Callback js. Any screen the module starts is opened,
 * driven and handed back through RnModulesExample, so the module finishes its pending call. Every
 * callback invocation is appended to answers, and the assertions read only the newest one through
 * answer(i) and errorCode(). Modules that come from a package are looked up by type in the list
 * the package creates.
 */
package com.calbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.aldarel.apps.cxyh.AppTestSupport.click;
import static com.aldarel.apps.cxyh.AppTestSupport.toast;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.aldarel.apps.cxyh.AppTestSupport;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.belnelor.RCTCamera.CameraConfigurationManager;
import com.belnelor.RCTCamera.OpenCallBackEvent;
import com.calbemex.apps.cxlp.common.LABUUIDModule;
import com.calbemex.apps.cxlp.common.locationselector.LABLocationPickerModule;
import com.calbemex.apps.cxlp.common.locationselector.LocationSelectorActivity;
import com.calbemex.cxlp.cxyh.App;
import com.calbemex.cxlp.cxyh.cardscan.CardScanActivity;
import com.calbemex.cxlp.cxyh.cardscan.DLCardScanActivity;
import com.calbemex.cxlp.cxyh.cardscan.LABCardIdentifyModule;
import com.calbemex.cxlp.cxyh.unicorn.UnicornModule;
import com.calbemex.lab4.lablibrary.LABPackage;
import com.calbemex.lab4.lablibrary.rnmodules.CookieManagerModule;
import com.calbemex.lab4.lablibrary.rnmodules.notification.LABNotificationModule;
import com.calbemex.lab4.labpay.LABPayModule;
import com.calbemex.lab4.labpay.LABPayPackage;
import com.calbemex.lab4.labpush.LABPushModule;
import com.calbemex.lab4.labpush.PushReceiver;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Each RN module's @ReactMethod called as the JS host does (see RnModulesExample), through the screens it opens, checking what JS hears. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = RnModulesExample.JvmArguments.class,
        instrumentedPackages = "com.facebook.react.bridge")
public class RnModulesTest {

    /**
     * Rebuilt before every test with the test activity as its current activity. The modules under
     * test and RnModulesExample.handBack share it, so a result handed back reaches the module that
     * started the screen.
     */
    private ReactApplicationContext context;
    private Activity activity;
    /**
     * The argument arrays of every callback, in call order. The helpers read only the last entry,
     * so a test must check a reply before the next callback fires.
     */
    private final List<Object[]> answers = new ArrayList<>();
    /**
     * Records each invocation's arguments unchanged, so index 0 is the first argument the module
     * passed.
     */
    private final Callback js = args -> answers.add(args);

    /**
     * Runs before each test, so replies, the context and the activity never carry over from one
     * test to the next.
     */
    @Before
    public void host() {
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resuming the host is what gives the context a current activity. The pay and location
        // tests build a second context that skips this step, to see how a module answers when it
        // has no activity.
        context.onHostResume(activity);
    }

    /**
     * Argument arg of the newest reply. With no reply yet, answers.size() - 1 is -1 and get throws
     * IndexOutOfBoundsException. The same happens for an arg beyond what the module passed.
     */
    private Object answer(int arg) {
        return answers.get(answers.size() - 1)[arg];
    }

    /**
     * The tests treat the first argument of an error reply as a map and read its code field, for
     * example "cancel", "unknown" or "wechat_not_installed".
     */
    private String errorCode() {
        return ((ReadableMap) answer(0)).getString("code");
    }

    /**
     * Returns the first module in registration order that is an instance of type. The unchecked
     * cast cannot fail because isInstance was checked first. A package that does not create such a
     * module throws instead of returning null.
     */
    @SuppressWarnings("unchecked")
    private static <T> T module(List<NativeModule> modules, Class<T> type) {
        for (NativeModule m : modules) if (type.isInstance(m)) return (T) m;
        throw new IllegalStateException(type + " not registered");
    }

    /**
     * The chat screen title is expected to join title, sourceTitle and uid in the form asserted
     * below. The avatar URL is checked on the application's YSFOptions, not on the screen.
     */
    @Test
    public void unicornOpensChatWithSourceUserAndAvatarAndLogsOut() {
        new UnicornModule(context).open(JavaOnlyMap.of("uid", "13812345678", "title", "车险客服", "sourceTitle", "车险报价",
                "userAvatar", "https://example.com/a.png"));
        // The chat is the next activity the application started, which is what open turns into a
        // live screen.
        Activity chat = AppTestSupport.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(AppTestSupport.texts(chat), AppTestSupport.texts(chat).contains("车险客服 | 来源：车险报价 | 用户：13812345678"));
        assertEquals("https://example.com/a.png", ((App) RuntimeEnvironment.getApplication()).getYSFOptions().uiCustomization.rightAvatar);
        new UnicornModule(context).logout();
    }

    /**
     * The callback follows (error, value): the second reply has a null error, and both replies
     * carry the same non-empty string.
     */
    @Test
    public void uuidIsStableAcrossCalls() {
        LABUUIDModule uuid = new LABUUIDModule(context);
        // The first reply's value is saved before the second call, because answer only reads the
        // newest reply.
        uuid.getUUID(js);
        Object first = answer(1);
        uuid.getUUID(js);
        assertNull(answer(0));
        assertTrue(first instanceof String && !((String) first).isEmpty());
        assertEquals(first, answer(1));
    }

    /**
     * Two rounds: first with the scanner unlicensed, then licensed. A request made while the
     * driving scan is open is also answered along the way.
     */
    @Test
    public void cardScanBehindTheLicenceReadsTheDrivingLicenceOnce() throws Exception {
        // With CAMERA granted, the first round can only fail at the SDK, which the toast reports.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LABCardIdentifyModule card = new LABCardIdentifyModule(context);
        card.cardIdentify(JavaOnlyMap.of("type", "driving"), js);
        // The image path is the camera picture the scan screen is given.
        CardScanActivity refused = RnModulesExample.moduleScreen(activity, "sdk/camera/driving_licence.jpg");
        assertEquals("初始化SDK失败-1", toast());
        refused.onBackPressed();
        // 5555 is the request code the module's result is matched by. Pressing back before handing
        // back leads to the cancel reply.
        RnModulesExample.handBack(context, activity, refused, 5555);
        assertEquals("cancel", errorCode());

        // From here on the scanner is licensed.
        RnModulesExample.licensedScanner(true);
        card.cardIdentify(JavaOnlyMap.of("type", "driving", "timeout", 20000), js);
        // The vehicle request is answered with unknown at once, before the driving scan is handed
        // back. The replies therefore end as cancel, unknown, then the licence, which makes three.
        card.cardIdentify(JavaOnlyMap.of("type", "vehicle"), js);
        assertEquals("unknown", errorCode());
        // For type "driving" the module opens DLCardScanActivity, which asks for the secondary
        // page.
        CardScanActivity scanner = RnModulesExample.moduleScreen(activity, "sdk/camera/driving_licence.jpg");
        assertEquals(DLCardScanActivity.class, scanner.getClass());
        assertEquals("请拍摄副页照片", toast());
        click(scanner, com.calbemex.cxlp.cxyh.R.id.take_picture);
        RnModulesExample.handBack(context, activity, scanner, 5555);
        // Only one reply per request: the licence read produced exactly one answer and not a
        // second.
        assertEquals(3, answers.size());
        ReadableMap licence = (ReadableMap) answer(1);
        assertEquals("张明", licence.getString("name"));
        assertEquals("330106199001011234", licence.getString("IDNumber"));
        // The photographed secondary page comes back as a file: URI.
        assertTrue(licence.getString("viceImageUri").startsWith("file:"));
    }

    /**
     * Checks that the picked place is converted into the caller's coordType, then that the locate
     * button recentres the list on the device's own fix.
     */
    @Test
    public void pickedPlaceNearTheCallersPointComesBackInItsCoordinates() {
        // This call uses a fresh context that has no current activity, and no location permission
        // is granted yet. It is answered with unknown.
        new LABLocationPickerModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .pickLocation(JavaOnlyMap.of("coordType", "gcj02"), js);
        assertEquals("unknown", errorCode());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The caller's point is passed in gcj02, so the picker opens near it and lists the place
        // asserted next.
        new LABLocationPickerModule(context).pickLocation(JavaOnlyMap.of("coordType", "gcj02", "latitude", 31.2280, "longitude", 121.4600), js);
        LocationSelectorActivity picker = RnModulesExample.moduleScreen(activity, "sdk/camera/blank.jpg");
        assertTrue(AppTestSupport.texts(picker), AppTestSupport.texts(picker).contains("上海人民广场"));
        click(picker, com.calbemex.apps.cxlp.common.R.id.btn_location_selector_send1);
        // 1114113 is the request code this picker's result is matched by.
        RnModulesExample.handBack(context, activity, picker, 1114113);
        ReadableMap place = (ReadableMap) answer(1);
        assertEquals("中国石化加油站(南京西路站)", place.getString("name"));
        assertEquals("上海市", place.getString("city"));
        // bd09 31.224500,121.447900 -> gcj02 moves the point about 0.006 degrees south-west.
        assertEquals(31.2185, place.getDouble("latitude"), 0.001);
        assertEquals(121.4414, place.getDouble("longitude"), 0.001);

        // Opened again, the locate button (a dot) moves the map to the device's own fix in Hangzhou.
        new LABLocationPickerModule(context).pickLocation(JavaOnlyMap.of("coordType", "gcj02", "latitude", 31.2280, "longitude", 121.4600), js);
        picker = RnModulesExample.moduleScreen(activity, "sdk/camera/blank.jpg");
        // The locate button is found by id; the assertion below checks that it has an image.
        android.widget.ImageView locate = picker.findViewById(com.calbemex.apps.cxlp.common.R.id.iv_location_locate);
        assertNotNull(locate.getDrawable());
        // After the click, the list holds only places near the device's fix. The earlier place
        // must be gone.
        click(locate);
        String near = AppTestSupport.texts(picker);
        assertTrue(near, near.contains("国家电网充电站(武林站)") && !near.contains("上海人民广场"));
    }

    /**
     * Both failures are reported through the callback, not thrown.
     */
    @Test
    public void payNeedsAnActivityAndInstalledWeChat() {
        List<NativeModule> modules = new LABPayPackage().createNativeModules(context);
        LABPayModule pay = module(modules, LABPayModule.class);
        // noUi is never resumed, so the module built on it has no current activity. Its alipay
        // call answers unknown.
        ReactApplicationContext noUi = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        module(new LABPayPackage().createNativeModules(noUi), LABPayModule.class).alipay("app_id=1", js);
        assertEquals("unknown", errorCode());
        // This module does have an activity, so the refusal comes from the WeChat check; nothing
        // in this test installs WeChat.
        pay.wxPay(JavaOnlyMap.of("appId", "wx0000", "partnerId", "1", "prepayId", "p1", "package", "Sign=WXPay",
                "nonceStr", "n", "timeStamp", "1", "sign", "s"), js);
        assertEquals("wechat_not_installed", errorCode());
    }

    /**
     * Checks three kinds of LABPackage output on one context: cookie calls, notification calls,
     * and every view manager given the same props.
     */
    @Test
    public void cookiesAndNotificationsFromLabPackage() {
        List<NativeModule> modules = new LABPackage().createNativeModules(context);
        CookieManagerModule cookies = module(modules, CookieManagerModule.class);
        // Set and get share the URL; the reply to get carries the cookie header as its second
        // argument.
        cookies.set("https://example.com", "token=abc; path=/", js);
        cookies.get("https://example.com", js);
        assertTrue(String.valueOf(answer(1)).contains("token=abc"));
        // After clearAll, the same get must no longer contain the cookie.
        cookies.clearAll(js);
        cookies.get("https://example.com", js);
        assertTrue(!String.valueOf(answer(1)).contains("token=abc"));

        // The shadow NotificationManager counts the posted notifications, so show adds one and
        // cancel with the same id 7 takes it away.
        LABNotificationModule notes = module(modules, LABNotificationModule.class);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
        notes.show(JavaOnlyMap.of("id", 7, "title", "订单", "body", "已接单"), js);
        assertEquals(1, shadowOf(manager).size());
        notes.cancel(7);
        assertEquals(0, shadowOf(manager).size());

        // One ThemedReactContext on the test activity serves every view manager.
        ThemedReactContext themed = new ThemedReactContext(context, activity);
        List<String> shown = new ArrayList<>();
        // Every manager gets both the html and the indexes props, whichever it reads. Each view's
        // visible text is recorded after its name.
        for (ViewManager views : new LABPackage().createViewManagers(context)) {
            View view = views.createView(1, themed, new ReactStylesDiffMap(JavaOnlyMap.of("html", "保单已生效，<b>查看条款</b>",
                    "indexes", JavaOnlyArray.of("A", "H"))), null, new JSResponderHandler());
            shown.add(views.getName() + ":" + AppTestSupport.visibleTexts(view));
        }
        // The expected string fixes both the order and the count of the view managers LABPackage
        // creates. Only the rich text and the side index show text, and the html tags are not
        // shown.
        assertEquals("[LABWebView:, LABRichText:保单已生效，查看条款, LABPhotoBrowser:, LABSideIndexView:A | H, LABScrollView:]", shown.toString());
    }

    /**
     * A stored push is given to JS once; a second read answers null.
     */
    @Test
    public void pushBroadcastIsKeptForJsOnce() {
        LABPushModule push = new LABPushModule(context);
        // The broadcast names PushReceiver explicitly, so the receiver is chosen by class and not
        // by the action alone.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setClass(RuntimeEnvironment.getApplication(), PushReceiver.class).putExtra("msg", "优惠券到账"));
        // Lets the queued broadcast be delivered before the module is asked.
        AppTestSupport.settle();
        push.getInitialPush(js);
        assertTrue(String.valueOf(answer(1)).contains("优惠券到账"));
        // The second read finds nothing kept, because the first read took the push.
        push.getInitialPush(js);
        assertNull(answer(1));
    }

    /**
     * The camera figures are static, so the three setters must run before the two getters.
     */
    @Test
    public void cameraFramingRectMapsToCameraPixelsAndOpenEventReachesJs() {
        // The scan box's 400 and 800 become the top and bottom of the framing rect on the 720 by
        // 1280 screen.
        CameraConfigurationManager.setScreenResolution(new Point(720, 1280));
        CameraConfigurationManager.setCameraResolution(new Point(1920, 1080));
        CameraConfigurationManager.setScanBoxResolution(400, 800);
        assertEquals(new Rect(0, 400, 720, 800), CameraConfigurationManager.getFramingRect());
        // Each edge is scaled by 1.5: 720 to 1080 across, and 400 to 600 and 800 to 1200 down.
        // These are the camera's 1080 and 1920 over the screen's 720 and 1280, so the 1920 by 1080
        // camera is read with its sides swapped.
        assertEquals(new Rect(0, 600, 1080, 1200), CameraConfigurationManager.getFramingRectInPreview());

        JavaOnlyMap params = JavaOnlyMap.of("opened", true);
        // The anonymous emitter records tag, event name and data as one reply, so the assertions
        // below read them as arguments 0 to 2.
        new OpenCallBackEvent(5, params).dispatch(new RCTEventEmitter() {
            @Override
            public void receiveEvent(int tag, String name, WritableMap data) {
                answers.add(new Object[]{tag, name, data});
            }

            @Override
            public void receiveTouches(String name, WritableArray touches, WritableArray changed) {
            }
        });
        assertEquals(5, answer(0));
        assertEquals("onOpenCallBack", answer(1));
        assertEquals(params, answer(2));
    }
}
