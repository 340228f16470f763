/*
 * Exercises the 无忧 member benefits end to end under Robolectric. A seeded member reaches the WY
 * tab and taps an equity row, and each test checks both the screens that open and the records the
 * backend stub stores. memberWyTab prepares the session, the stored member level and the privacy
 * SDKs before opening the tab. providers builds on it to reach the provider list and pin the shop
 * distances. Orders are read back through newestOrder, which takes index 0 of the stub's orders
 * array, so every order assertion relies on the newest order being first.
 */
package com.aldarel.apps.cxyh.home;

import static com.aldarel.apps.cxyh.AppTestSupport.dialogWith;
import static com.aldarel.apps.cxyh.AppTestSupport.clickRow;
import static com.aldarel.apps.cxyh.AppTestSupport.click;
import static com.aldarel.apps.cxyh.AppTestSupport.clickText;
import static com.aldarel.apps.cxyh.AppTestSupport.mainTab;
import static com.aldarel.apps.cxyh.AppTestSupport.memberCard;
import static com.aldarel.apps.cxyh.AppTestSupport.next;
import static com.aldarel.apps.cxyh.AppTestSupport.open;
import static com.aldarel.apps.cxyh.AppTestSupport.pickPhoto;
import static com.aldarel.apps.cxyh.AppTestSupport.resetLoggedIn;
import static com.aldarel.apps.cxyh.AppTestSupport.rowWith;
import static com.aldarel.apps.cxyh.AppTestSupport.scroll;
import static com.aldarel.apps.cxyh.AppTestSupport.settle;
import static com.aldarel.apps.cxyh.AppTestSupport.tapText;
import static com.aldarel.apps.cxyh.AppTestSupport.texts;
import static com.aldarel.apps.cxyh.AppTestSupport.toast;
import static com.aldarel.apps.cxyh.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreePlaceActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeVisitDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.MapSearchActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.IssueInvoiceActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.IssueInvoiceSucActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.google.gson.JsonObject;

import backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The 无忧 benefits a WY member uses from the equity rows of Main > 无忧. */
@RunWith(RobolectricTestRunner.class)
public class CarefreeServicesTest {

    /** The seeded WY member (tok-seed-1002) is logged in; consent was given before, so the location SDK runs. */
    static MainActivity memberWyTab() {
        // The seeded token selects the stub account, and every helper and assertion below expects
        // that account to be a WY member.
        resetLoggedIn("tok-seed-1002");
        // the member level the home page stored in the member's last session
        SpManager.getInstance(RuntimeEnvironment.getApplication()).put("USER_VIP", 3);
        // Runs after the session and preferences are in place, so the SDKs start under the same
        // state the tab will see.
        TTCFApplication.initPrivacySdks();
        // R.id.insurance is the bottom-nav item whose page is wyFragment, and the callers search
        // that fragment's view for the equity rows.
        return mainTab(R.id.insurance);
    }

    static JsonObject newestOrder() {
        // An empty orders array makes get(0) throw, so call this only after an order has been
        // placed.
        return BackendStub.state().getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    /** The provider list that a WY equity row ("去洗车", "去保养") opens. */
    static ServiceListActivity providers(String row) {
        MainActivity main = memberWyTab();
        // the Mine tab stores the member's map flag, which the provider list reads
        click(main.mBottomNavigationView.findViewById(R.id.mine));
        // Coming back to the insurance tab shows wyFragment again, now that Mine has stored its
        // flag, before one of its rows is tapped.
        click(main.mBottomNavigationView.findViewById(R.id.insurance));
        // The search is limited to the WY fragment's view, so a matching label elsewhere in Main
        // cannot be tapped by mistake.
        clickText(main.wyFragment.getView(), row);
        ServiceListActivity list = open(next(main, ServiceListActivity.class));
        String shown = texts(list);
        // Both seeded shops must be listed, and the callers go on to act on the first of them.
        assertTrue(shown, shown.contains("车洁士洗车(文三路店)") && shown.contains("快准车服(古墩路店)"));
        // each shop's distance from the position the list sent (the device's, on 延安路)
        assertEquals("1.1km", ((TextView) rowWith(list.getWindow().getDecorView(), "车洁士洗车(文三路店)").findViewById(R.id.tv_distance)).getText().toString());
        // These are exact strings, so a change in rounding, unit suffix or either position fails
        // here. One decimal with "km", as in 1.1km and 6.2km, is the expected form.
        assertEquals("6.2km", ((TextView) rowWith(list.getWindow().getDecorView(), "快准车服(古墩路店)").findViewById(R.id.tv_distance)).getText().toString());
        return list;
    }

    @Test
    public void freeRefuellingOrderCarriesTheStationAndFuelType() throws Exception {
        MainActivity main = memberWyTab();
        // 去加油 opens the fuel order screen directly, without the provider list that the wash and
        // maintenance rows go through.
        clickText(main.wyFragment.getView(), "去加油");
        CarefreeCheerOrderActivity cheer = open(next(main, CarefreeCheerOrderActivity.class));
        click(cheer, R.id.tv_sel_other);
        // Ordering before a station is picked is refused with this toast, and no dialog or order
        // follows.
        assertEquals("请选择加油站", toast());
        click(cheer, R.id.tv_sel_petrol_station);
        Intent map = next(cheer, MapSearchActivity.class);
        MapSearchActivity stations = open(map);
        clickRow(stations, "中国石化加油站(延安路站)");
        // The map screen's result is delivered by hand, with the same intent the order screen
        // started, so the order screen matches it to its own request.
        shadowOf(cheer).receiveResult(map, Activity.RESULT_OK, shadowOf(stations).getResultIntent());
        // settle runs the work the result triggered, so the station name is on the screen before
        // the fuel type is tapped.
        settle();
        clickText(cheer, "95#");
        click(cheer, R.id.tv_sel_other);
        // The confirm dialog is found by its station title, which proves the picked station
        // reached the order before 确定下单 is tapped.
        tapText(dialogWith("加油站：中国石化加油站(延安路站)"), "确定下单");
        assertEquals("下单成功！", toast());
        // The intent is kept because the test later reopens it, after the upload, to get a fresh
        // detail screen.
        Intent opened = next(cheer, CarefreeDetailActivity.class);
        CarefreeDetailActivity detail = open(opened);
        assertTrue(texts(detail), texts(detail).contains("请出示加油码给服务人员"));
        // The station is index 0 of the stub's shops, the one picked on the map, so the order's
        // providerId must equal that shop's id.
        JsonObject order = newestOrder(), station = BackendStub.state().getAsJsonArray("shops").get(0).getAsJsonObject();
        // The fuel order is stored with type "1", and the title and gasoline type come from the
        // screen and the 95# tap.
        assertEquals("1", order.get("type").getAsString());
        assertEquals("中国石化加油站(延安路站)", order.get("providerName").getAsString());
        assertEquals("中国石化加油站(延安路站)", station.get("name").getAsString());
        assertEquals(station.get("id").getAsString(), order.get("providerId").getAsString());
        assertEquals("无忧加油", order.get("title").getAsString());
        assertEquals("95#", order.get("gasolineType").getAsString());
        // the mileage and invoice photos, then 提交: the order leaves the upload step
        click(detail.findViewById(R.id.recycler3).findViewById(R.id.ivAddPic));
        pickPhoto(detail);
        click(detail.findViewById(R.id.recycler4).findViewById(R.id.ivAddPic));
        // The invoice photo's add button asks first, and the camera choice leads to the picker.
        click(dialogWith("拍照").findViewById(R.id.tv_camera));
        pickPhoto(detail);
        click(detail, R.id.tvPetrolPost);
        assertEquals("提交成功", toast());
        // After 提交 the stored accidentStatus must be 2, and the order must have gained an urgeTime
        // field.
        assertEquals(2, newestOrder().get("accidentStatus").getAsInt());
        assertTrue(newestOrder().toString(), newestOrder().has("urgeTime"));
        // Reopening the saved intent builds a new detail screen from the updated stored order,
        // rather than reusing the old screen state.
        detail = open(opened);
        // The submit button is gone once the order is past the upload step, so it cannot be
        // submitted twice.
        assertEquals(View.GONE, detail.findViewById(R.id.tvPetrolPost).getVisibility());
        // the re-opened order shows the two uploaded photos after the example pictures
        JsonObject stored = newestOrder();
        // The stored mileage picture URL contains "watermark", which tells it apart from the
        // untouched example picture.
        assertTrue(stored.toString(), stored.getAsJsonArray("serviceMileagePicList").get(0).getAsString().contains("watermark"));
        // Whole-list equality, with the example at index 0 and then the single stored URL, fails
        // on any extra or missing entry. The same holds for the invoice adapter on the next line.
        assertEquals(java.util.Arrays.asList(detail.photoAdapter.photos.get(0), stored.getAsJsonArray("serviceMileagePicList").get(0).getAsString()), detail.photoAdapter.photos);
        assertEquals(java.util.Arrays.asList(detail.extraPhotoAdapter.photos.get(0), stored.getAsJsonArray("czOilInvoiceList").get(0).getAsString()), detail.extraPhotoAdapter.photos);
        // Each recycler must show exactly two children, the example and the uploaded photo, and no
        // second add button.
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.recycler3)).getChildCount());
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.recycler4)).getChildCount());
    }

    @Test
    public void washOrderIsPlacedFollowedAndCancelled() {
        // providers has already opened the list and checked both shops, and tapping 去洗车 on it
        // picks the first shop.
        ServiceListActivity list = providers("去洗车");
        clickText(list, "去洗车");
        // The order dialog is found by the shop name and confirmed through its tv_right button.
        click(dialogWith("车洁士洗车(文三路店)").findViewById(R.id.tv_right));
        assertEquals("下单成功！", toast());
        CarefreeDetailActivity detail = open(next(list, CarefreeDetailActivity.class));
        JsonObject order = newestOrder();
        assertEquals("无忧洗车", order.get("title").getAsString());
        // 9001 is the stub id of 车洁士洗车(文三路店), the shop the dialog named.
        assertEquals("9001", order.get("providerId").getAsString());
        assertEquals("车洁士洗车(文三路店)", order.get("providerName").getAsString());
        // The order's type must mirror its serviceType, whatever value the wash service carries.
        assertEquals(order.get("serviceType").getAsString(), order.get("type").getAsString());
        // The address must not contain the placeholder word 示例, so it came from the located
        // position.
        assertTrue(order.get("occurAddress").getAsString(), !order.get("occurAddress").getAsString().contains("示例"));
        assertTrue(texts(detail), texts(detail).contains("无忧洗车"));
        click(detail, R.id.tvOrderCancel);
        // Cancelling asks first, and dialog_sure_tv on the 温馨提示 dialog is the confirming button.
        click(dialogWith("温馨提示").findViewById(R.id.dialog_sure_tv));
        assertEquals("订单取消成功", toast());
        // After the cancel, the stored orderStatus must be 4.
        assertEquals(4, newestOrder().get("orderStatus").getAsInt());
    }

    @Test
    public void maintenanceVisitNeedsATimeAndStoresItAsADate() {
        ServiceListActivity list = providers("去保养");
        clickText(list, "去保养");
        CarefreePlaceActivity place = open(next(list, CarefreePlaceActivity.class));
        // the provider's page shows the distance its list row showed, from the same position
        assertEquals("车洁士洗车(文三路店)", ((TextView) place.findViewById(R.id.tv_self_name)).getText().toString());
        // This is the same 1.1km as the list row, so both screens compute the distance from the
        // same position.
        assertEquals("1.1km", ((TextView) place.findViewById(R.id.tv_self_distance)).getText().toString());
        click(place, R.id.tv_place);
        // Placing the order before a time is picked is refused with the pick_time string, and
        // nothing is stored.
        assertEquals(place.getString(R.string.pick_time), toast());
        pickTime(place);
        click(place, R.id.tv_place);
        // Confirming 确认自行到店 places the self-drive order on the first tab, which stores the order
        // without opening another screen.
        click(dialogWith("确认自行到店？").findViewById(R.id.tv_dialog_carefree_confirm));
        JsonObject order = newestOrder();
        assertEquals("无忧保养", order.get("title").getAsString());
        // subscribeTime is stored as text with a four-digit year, then two-digit month, day, hour
        // and minute, separated by '-', a space and ':'.
        assertTrue(order.get("subscribeTime").getAsString(), order.get("subscribeTime").getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    /** Picks a day a few days ahead in the provider page's time picker and confirms it. */
    private static void pickTime(CarefreePlaceActivity place) {
        click(place, R.id.tv_time);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The target is today's day of month plus 3. Past 28 it falls back to 1 so it exists in
        // every month: the 10th gives 13, the 27th gives 30 and becomes 1.
        int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) + 3;
        // The picker is moved with scroll(picker, 2, day), and 确定 on the next line confirms
        // whatever it now shows.
        scroll(picker, 2, day > 28 ? 1 : day);
        clickText(picker, "确定");
    }

    @Test
    public void pickupOrderOpensTheVisitDetailWhoseBackIconCloses() {
        ServiceListActivity list = providers("去保养");
        clickText(list, "去保养");
        CarefreePlaceActivity place = open(next(list, CarefreePlaceActivity.class));
        // tv_tab_2 switches the provider page to pickup before the time is picked, which changes
        // the confirm dialog to the pickup question.
        click(place, R.id.tv_tab_2);
        pickTime(place);
        click(place, R.id.tv_place);
        click(dialogWith("确认替替侠上门取送车？").findViewById(R.id.tv_dialog_carefree_confirm));
        // The pickup confirmation starts the visit detail screen instead of staying on the
        // provider page.
        CarefreeVisitDetailActivity visit = open(next(place, CarefreeVisitDetailActivity.class));
        // the back icon as the screen shows it (返回), then the view bound as back
        java.util.ArrayList<View> back = new java.util.ArrayList<>();
        // The content-description flag collects views whose description matches 返回, as the icon
        // carries no visible text.
        visit.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(back.get(0));
        // Tapping the icon must finish the visit screen.
        assertTrue(visit.isFinishing());
        // The icon found by description must be the very view bound as R.id.clickable.
        assertEquals(visit.findViewById(R.id.clickable), back.get(0));
    }

    @Test
    public void monthMembersFreeEquityLimitFollowsTheirAccount() {
        // a member of the old month activity (tok-seed-1007): the old month page > 去保养
        resetLoggedIn("tok-seed-1007");
        // memberCard opens the given month page for whichever account is logged in at that moment.
        ActionMonthActivity old = memberCard(ActionMonthActivity.class);
        click(old, R.id.tv_by_btn);
        open(next(old, ServiceListActivity.class));
        // The old-month account's maintenance dialog must carry the 1000 limit note.
        assertTrue(visibleTexts(dialogWith("车辆保养权益")), visibleTexts(dialogWith("车辆保养权益")).contains("注：单次金额≤1000元订单可用"));
        // a member of the new package (tok-seed-1005): the new month page > 去维修
        resetLoggedIn("tok-seed-1005");
        ActionMonthNewActivity month = memberCard(ActionMonthNewActivity.class);
        click(month, R.id.tv_wx_btn);
        open(next(month, ServiceListActivity.class));
        // The new-package account's repair dialog shows 800 instead, so the limit follows the
        // account, not the screen.
        assertTrue(visibleTexts(dialogWith("车辆小修权益")), visibleTexts(dialogWith("车辆小修权益")).contains("注：单次金额≤800元订单可用"));
    }

    @Test
    public void invoiceForTheWashOrderIsStoredOnIt() {
        ServiceListActivity list = providers("去洗车");
        clickText(list, "去洗车");
        click(dialogWith("车洁士洗车(文三路店)").findViewById(R.id.tv_right));
        // The same wash order as washOrderIsPlacedFollowedAndCancelled is placed here, and its
        // detail screen gives access to the invoice form.
        CarefreeDetailActivity detail = open(next(list, CarefreeDetailActivity.class));
        click(detail, R.id.flIssueInvoice);
        IssueInvoiceActivity invoice = open(next(detail, IssueInvoiceActivity.class));
        // The form is prefilled with the order title and the account's stored email, which the
        // test later expects on the stored invoice.
        assertTrue(texts(invoice), texts(invoice).contains("无忧洗车") && texts(invoice).contains("wy@example.com"));
        click(invoice, R.id.tv_btn_post);
        // Only the start of the success screen is checked, and it is never opened.
        next(invoice, IssueInvoiceSucActivity.class);
        JsonObject order = newestOrder();
        assertEquals("wy@example.com", order.getAsJsonObject("invoice").get("emailAddress").getAsString());
        // The order stores both the invoice email and an invoiceApply whose status is 1.
        assertEquals(1, order.getAsJsonObject("invoiceApply").get("status").getAsInt());
    }
}
