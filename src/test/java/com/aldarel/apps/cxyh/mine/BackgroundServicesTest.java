package com.aldarel.apps.cxyh.mine;

import static com.aldarel.apps.cxyh.mine.MineSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.CrashHandler;
import com.aldarel.apps.cxyh.JPushCustomService;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderDetailActivity;

import backend.BackendStub;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Background services: push messages and crash reports. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    @Test
    public void openedPushNotificationsOpenTheOrderOrTheReport() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        JPushCustomService push = new JPushCustomService();
        CustomMessage order = new CustomMessage();
        order.extra = "{\"serviceGoodsId\":\"10\",\"service_id\":\"2001\",\"serviceMode\":\"1\"}";
        push.onMessage(RuntimeEnvironment.getApplication(), order);
        push.onNotifyMessageOpened(RuntimeEnvironment.getApplication(), new NotificationMessage());
        Intent opened = next(main, OrderDetailActivity.class);
        assertEquals("2001", opened.getStringExtra("SERVICE_ID"));
        assertEquals(10, opened.getIntExtra("service_goods_id", 0));

        CustomMessage praise = new CustomMessage();
        praise.extra = "{\"type\":\"news_report_praise\",\"reportId\":\"8101\"}";
        push.onMessage(RuntimeEnvironment.getApplication(), praise);
        push.onNotifyMessageOpened(RuntimeEnvironment.getApplication(), new NotificationMessage());
        assertEquals(8101, next(main, VNewsDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void crashIsReportedToTheServer() {
        loggedIn();
        CrashHandler handler = CrashHandler.getInstance();
        handler.init(RuntimeEnvironment.getApplication(), true, false);
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertTrue(handler.handleException(new IllegalStateException("boom in test")));
        AppTestSupport.settle();
        assertEquals(1, BackendStub.state().getAsJsonArray("errors").size());
        assertTrue(BackendStub.state().getAsJsonArray("errors").toString().contains("boom in test"));
    }
}
