package com.aldarel.apps.cxyh.home;

import static com.aldarel.apps.cxyh.home.HomeTestSupport.click;
import static com.aldarel.apps.cxyh.home.HomeTestSupport.next;
import static com.aldarel.apps.cxyh.home.HomeTestSupport.open;
import static com.aldarel.apps.cxyh.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import backend.BackendStub;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeVisitDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.MapSearchActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.IssueInvoiceActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.LookMapActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.IssueInvoiceSucActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarefreeServicesTest {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void freeRefuellingStartsByPickingAStationOnTheMap() {
        HomeTestSupport.loggedInWithLocation();
        // where the home tab's last fix left the user
        SpManager.getInstance(RuntimeEnvironment.getApplication()).put("location_location", "30.274085,120.155070");
        CarefreeCheerOrderActivity cheer = open(intent(CarefreeCheerOrderActivity.class));
        click(cheer, R.id.tv_sel_petrol_station);
        Intent map = next(cheer);
        assertEquals(MapSearchActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("isPetrol", false));
        MapSearchActivity stations = open(map);
        HomeTestSupport.clickRow(stations, "中国石化加油站(延安路站)");
        Intent picked = shadowOf(stations).getResultIntent();
        assertEquals("浙江省杭州市拱墅区延安路486号", picked.getBundleExtra("bundle").getString("address"));
        shadowOf(cheer).receiveResult(map, Activity.RESULT_OK, picked);
        AppTestSupport.settle();
        assertTrue(texts(cheer).contains("中国石化加油站(延安路站)"));
    }

    @Test
    public void washAtAProviderNeedsCertificatesThenPlacesTheOrder() {
        HomeTestSupport.loggedInWithLocation();
        ServiceListActivity list = open(intent(ServiceListActivity.class).putExtra("type", "2").putExtra("title", "洗车"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("车洁士洗车(文三路店)") && shown.contains("快准车服(古墩路店)"));
        HomeTestSupport.clickText(list.getWindow().getDecorView(), "去洗车");
        assertTrue(AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请完善证件信息"));
        assertEquals(null, next(list));
        // the home feed stores that the user's certificates are complete
        SpManager.getInstance(RuntimeEnvironment.getApplication()).put("USER_CARD", 1);
        list = open(intent(ServiceListActivity.class).putExtra("type", "2").putExtra("title", "洗车"));
        HomeTestSupport.clickText(list.getWindow().getDecorView(), "去洗车");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.visibleTexts(confirm.getWindow().getDecorView()).contains("门店：车洁士洗车(文三路店)"));
        int before = BackendStub.state().getAsJsonArray("orders").size();
        HomeTestSupport.tap(confirm.findViewById(R.id.tv_right));
        assertEquals("下单成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, BackendStub.state().getAsJsonArray("orders").size());
        assertEquals(CarefreeDetailActivity.class.getName(), next(list).getComponent().getClassName());
    }

    @Test
    public void carefreeOrderDetailShowsAndCancelsTheOrder() {
        HomeTestSupport.loggedInWithLocation();
        CarefreeDetailActivity detail = open(intent(CarefreeDetailActivity.class).putExtra("serviceId", "2002"));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("上门洗车") && shown.contains("2026-12-12 15:30:00"));
        click(detail, R.id.tvOrderCancel);
        HomeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_tv));
        assertEquals(4, BackendStub.state().getAsJsonArray("orders").get(1).getAsJsonObject().get("orderStatus").getAsInt());
    }

    @Test
    public void pickUpOrderShowsTheDriver() {
        HomeTestSupport.loggedInWithLocation();
        CarefreeVisitDetailActivity visit = open(intent(CarefreeVisitDetailActivity.class).putExtra("serviceId", "2002"));
        String shown = texts(visit);
        assertTrue(shown, shown.contains("李师傅") && shown.contains("上门洗车"));
        click(visit, R.id.tv_cf_location);
        Intent map = next(visit);
        assertEquals(LookMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("2002", map.getStringExtra("id"));
    }

    @Test
    public void invoiceRequestIsStoredOnTheOrder() {
        HomeTestSupport.loggedInWithLocation();
        Intent in = intent(IssueInvoiceActivity.class).putExtra("title", "上门洗车").putExtra("serviceId", "2002")
                .putExtra("price", "25.00").putExtra("invoiceStatus", 0);
        IssueInvoiceActivity invoice = open(in);
        assertTrue(texts(invoice).contains("开票金额：¥25.00"));
        click(invoice, 2131232336);
        assertEquals(IssueInvoiceSucActivity.class.getName(), next(invoice).getComponent().getClassName());
        JsonObject order = BackendStub.state().getAsJsonArray("orders").get(1).getAsJsonObject();
        assertEquals("xm@example.com", order.getAsJsonObject("invoice").get("emailAddress").getAsString());
        assertEquals(1, order.getAsJsonObject("invoiceApply").get("status").getAsInt());
    }

    @Test
    public void invoiceNeedsAnEmailAddress() {
        HomeTestSupport.loggedInWithLocation();
        Intent in = intent(IssueInvoiceActivity.class).putExtra("title", "上门洗车").putExtra("serviceId", "2002")
                .putExtra("price", "25.00").putExtra("invoiceStatus", 0);
        Activity invoice = open(in);
        ((EditText) invoice.findViewById(2131231110)).setText("");
        click(invoice, 2131232336);
        assertEquals("请填写电子邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(invoice));
    }
}
