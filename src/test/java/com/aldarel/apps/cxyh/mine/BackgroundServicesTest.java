/*
 * Simulates JPush events by starting JPushCustomService with the intents JPushMessageService
 * defines, then checks which detail screen an opened notification starts. It also covers a phone
 * bind along the way, after which a notification must still open from MainActivity. Finally it
 * broadcasts connectivity changes and records what a registered NetWorkReceiver observer hears, in
 * order.
 */
package com.aldarel.apps.cxyh.mine;

import static com.aldarel.apps.cxyh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.aldarel.apps.cxyh.JPushCustomService;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.login.binduser.BindUserActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderDetailActivity;
import com.aldarel.apps.cxyh.receiver.NetChangeObserver;
import com.aldarel.apps.cxyh.receiver.NetWorkReceiver;

import backend.BackendStub;
import cn.jpush.android.service.JPushMessageService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Background services: pushed messages and opened notifications, network changes. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    /** JPush hands an event to the app's push service as a start intent. */
    private static void push(String kind, String extras) {
        // The kind says whether the message was received or opened; the extras carry the JSON
        // payload the app routes on.
        Intent intent = new Intent(JPushMessageService.ACTION).putExtra(JPushMessageService.EXTRA_KIND, kind)
                .putExtra(JPushMessageService.EXTRA_EXTRAS, extras);
        // The service is created and then given one start command with flags 0 and start id 1, as
        // the system would deliver it.
        Robolectric.buildService(JPushCustomService.class, intent).create().startCommand(0, 1);
        settle();
    }

    @Test
    public void openedNotificationOpensItsOwnOrderOrReport() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.home);
        // A received message carrying order extras comes first, and the next screen checked is
        // still the report opened after it.
        push(JPushMessageService.KIND_MESSAGE, "{\"serviceGoodsId\":\"12\",\"service_id\":\"2003\"}");
        push(JPushMessageService.KIND_OPENED, "{\"type\":\"news_report_comment\",\"reportId\":\"8101\"}");
        VNewsDetailActivity report = open(next(main, VNewsDetailActivity.class));
        assertTrue(texts(report), texts(report).contains("今天自驾去千岛湖，风景很好！"));

        // The same order extras, now as an opened notification, lead to the order detail screen.
        push(JPushMessageService.KIND_OPENED, "{\"serviceGoodsId\":\"12\",\"service_id\":\"2003\"}");
        OrderDetailActivity order = open(next(report, OrderDetailActivity.class));
        assertTrue(texts(order), texts(order).contains("小保养"));
    }

    /** A new WeChat user binds a phone on the way: only the login screens close, and the app still knows its open screens. */
    @Test
    public void openedNotificationStillOpensAfterAWeChatUserBindsAPhone() {
        // This test starts logged out and marked as started before, so the login comes only
        // through the bind screen.
        reset();
        startedBefore(RuntimeEnvironment.getApplication());
        MainActivity main = mainTab(R.id.home);
        // These extras are the hand-off a third-party login gives the bind screen: the openid,
        // nickname, unionid and the login route.
        BindUserActivity bind = open(new Intent(RuntimeEnvironment.getApplication(), BindUserActivity.class)
                .putExtra("LOGIN_THIRD_TYPE", AppConstants.loginByWeixin).putExtra("WX_OPENID", "wx-openid-7731")
                .putExtra("WX_NICK_NAME", "周小舟").putExtra("WX_UNIONID", "wx-union-7731").putExtra("LOGIN_TYPE", "LOGIN_FROM_TO_CURRENT"));
        type(bind, R.id.et_input_phone_number, "15057712469");
        clickText(bind, "获取验证码");
        // BackendStub.code returns the verification code the stub issued for that number.
        type(bind, R.id.et_input_code, BackendStub.code("15057712469"));
        clickText(bind, "绑定");
        // Binding closes the bind screen, and the stub records the openid against the phone
        // number.
        assertTrue(bind.isFinishing());
        assertEquals("15057712469", BackendStub.state().getAsJsonObject("binds").get("wx-openid-7731").getAsString());

        push(JPushMessageService.KIND_OPENED, "{\"type\":\"news_report_comment\",\"reportId\":\"8101\"}");
        // MainActivity stayed open through the bind, so the report is still started from it.
        VNewsDetailActivity report = open(next(main, VNewsDetailActivity.class));
        assertTrue(texts(report), texts(report).contains("今天自驾去千岛湖，风景很好！"));
    }

    @Test
    public void networkChangesReachTheObservers() {
        reset();
        open(MainActivity.class);
        List<String> heard = new ArrayList<>();
        // The anonymous observer appends each callback as a string, so the list keeps the order of
        // events.
        NetWorkReceiver.registerObserver(new NetChangeObserver() {
            @Override
            public void onNetChanged(String netType) {
                heard.add(netType);
            }

            @Override
            public void onNetUnavailable() {
                heard.add("unavailable");
            }
        });
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the receiver report unavailable.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        // A connected Wi-Fi network makes the receiver report the type "WIFI".
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        // Both broadcasts must reach the observer, in the order they were sent.
        assertEquals("[unavailable, WIFI]", heard.toString());
    }
}
