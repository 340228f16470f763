package com.aldarel.apps.cxyh.home;

import static com.aldarel.apps.cxyh.home.HomeTestSupport.click;
import static com.aldarel.apps.cxyh.home.HomeTestSupport.next;
import static com.aldarel.apps.cxyh.home.HomeTestSupport.open;
import static com.aldarel.apps.cxyh.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendStub;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.LookMapActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void orderListShowsOrdersAndOpensOne() {
        HomeTestSupport.loggedInWithLocation();
        MyOrderActivity list = open(intent(MyOrderActivity.class));
        String shown = texts(list);
        assertTrue(shown, shown.contains("道路救援-搭电") && shown.contains("2001"));
        HomeTestSupport.clickRow(list, "道路救援-搭电");
        Intent detail = next(list);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("SERVICE_ID"));
    }

    @Test
    public void orderDetailShowsWorkerCancelsAndOpensProgress() {
        HomeTestSupport.loggedInWithLocation();
        OrderDetailActivity detail = open(intent(OrderDetailActivity.class).putExtra("SERVICE_ID", "2001").putExtra("service_goods_id", 10));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("李师傅") && shown.contains("道路救援-搭电") && shown.contains("￥99"));
        click(detail, R.id.tv_order_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_tv).performClick();
        AppTestSupport.settle();
        assertEquals(4, BackendStub.state().getAsJsonArray("orders").get(0).getAsJsonObject().get("orderStatus").getAsInt());
        click(detail, R.id.ll_service_action);
        assertEquals(OrderScheduleActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    @Test
    public void workerPositionIsShownOnTheMap() {
        HomeTestSupport.loggedInWithLocation();
        LookMapActivity map = open(intent(LookMapActivity.class).putExtra("id", "2001"));
        assertTrue(texts(map).contains("查看位置"));
        assertEquals("1.5km", map.distanceText);
        assertEquals(2, map.markers.size());
    }

    @Test
    public void repairProgressListsEntries() {
        HomeTestSupport.loggedInWithLocation();
        OrderScheduleActivity schedule = open(intent(OrderScheduleActivity.class).putExtra("SERVICE_ID", "2001"));
        assertTrue(texts(schedule).contains("示例标题"));
    }
}
