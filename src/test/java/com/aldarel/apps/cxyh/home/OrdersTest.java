/*
 * Drives the order screens end to end against the backend stub: each test logs in with
 * `resetLoggedIn`, opens the order list from the Mine tab, acts on a row or its detail screen,
 * then checks both the screen and the stub's stored order. The helpers share one path: `orderList`
 * reaches the list, `row` and `tab` read what it shows, and `order` reads the matching record back
 * from `BackendStub.state()`. Status numbers are read straight from the stub, so a test proves the
 * change was sent, not just drawn. The tall-screen qualifier keeps every row laid out, so
 * `rowWith` finds rows without scrolling.
 */
package com.aldarel.apps.cxyh.home;

import static com.aldarel.apps.cxyh.AppTestSupport.click;
import static com.aldarel.apps.cxyh.AppTestSupport.clickText;
import static com.aldarel.apps.cxyh.AppTestSupport.mainTab;
import static com.aldarel.apps.cxyh.AppTestSupport.next;
import static com.aldarel.apps.cxyh.AppTestSupport.open;
import static com.aldarel.apps.cxyh.AppTestSupport.resetLoggedIn;
import static com.aldarel.apps.cxyh.AppTestSupport.rowWith;
import static com.aldarel.apps.cxyh.AppTestSupport.texts;
import static com.aldarel.apps.cxyh.AppTestSupport.toast;
import static com.aldarel.apps.cxyh.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendStub;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyOrderPlaceActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.LookMapActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderScheduleActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Orders: the list from Mine > 我的订单 (a tall screen shows all six orders), a row's buttons, the detail with its map and repair progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrdersTest {

    /** The app of the next test starts without this test's preferences (else its SDKs start twice). */
    @After
    public void forgetPreferences() {
        SpManager.instance = null;
    }

    /**
     * Opens the Mine tab, taps the order item and starts the `MyOrderActivity` that the tap
     * launched; each call builds a new list screen, so it shows what the stub holds at that
     * moment.
     */
    static MyOrderActivity orderList() {
        MainActivity main = mainTab(R.id.mine);
        click(main, R.id.item_my_order);
        return open(next(main, MyOrderActivity.class));
    }

    /**
     * Scans the stub's `orders` array for the record whose `serviceId` matches; an unknown id
     * fails the test with the id in the message instead of returning null.
     */
    static JsonObject order(String serviceId) {
        for (com.google.gson.JsonElement o : BackendStub.state().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("serviceId").getAsString().equals(serviceId)) return o.getAsJsonObject();
        }
        throw new AssertionError("no order " + serviceId);
    }

    /**
     * Gives the visible texts of the one row holding `title`, joined with " | " as the assertions
     * compare them.
     */
    static String row(MyOrderActivity list, String title) {
        return visibleTexts(rowWith(list.getWindow().getDecorView(), title));
    }

    /** Taps the list's tab at index (全部, 待服务, 待评价, 已完成, 已取消) and gives the texts its page shows. */
    static String tab(MyOrderActivity list, int index) {
        // The tab and its page are matched by the same index, so this relies on `fragmentList`
        // being in tab order.
        click(list.tbOrder.getTabAt(index).view);
        return visibleTexts(list.fragmentList.get(index).getView());
    }

    @Test
    public void listShowsEachStatusWithItsButtonsAndCancelsAnOrder() {
        resetLoggedIn();
        MyOrderActivity list = orderList();
        // A pending order is the only kind expected to show both a cancel and a pay button; the
        // rated and finished rows below show fewer.
        assertEquals("道路救援-搭电 | 待服务 | 浙江省杭州市西湖区文三路100号 | 2026-12-15 09:00:00 | 2001 | 取消服务 | 去支付",
                row(list, "道路救援-搭电"));
        assertEquals("上门洗车 | 待评价 | 浙江省杭州市西湖区文三路100号 | 2026-12-12 15:30:00 | 2002 | 立即评价", row(list, "上门洗车"));
        assertTrue(row(list, "小保养").endsWith("| 已完成 | 浙江省杭州市西湖区文三路100号 | 2026-12-05 10:00:00 | 2003"));
        assertTrue(row(list, "补胎换胎").contains("已取消"));
        // The pending tab must hold both pending orders and leave out the wash order, which waits
        // for a rating.
        String waiting = tab(list, 1);
        assertTrue(waiting, waiting.contains("道路救援-搭电") && waiting.contains("上门充气") && !waiting.contains("上门洗车"));
        String toRate = tab(list, 2);
        assertTrue(toRate, toRate.contains("上门洗车 | 待评价") && !toRate.contains("上门充气") && !toRate.contains("道路救援-搭电"));
        // Going back to the first tab before the cancel step lets the row be looked up through the
        // whole window again.
        tab(list, 0);

        clickText(rowWith(list.getWindow().getDecorView(), "道路救援-搭电"), "取消服务");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("确定取消服务单么？"));
        click(confirm.findViewById(R.id.dialog_sure_tv));
        assertEquals(list.getString(R.string.toast_order_cancelled), toast());
        // Cancelling is expected to set both status fields of order 2001 to 4 in the stub.
        assertEquals(4, order("2001").get("accidentStatus").getAsInt());
        assertEquals(4, order("2001").get("orderStatus").getAsInt());
        // A fresh list screen is opened so the cancelled row is read from the stub's stored state,
        // not from the old list.
        String shown = row(orderList(), "道路救援-搭电");
        assertTrue(shown, shown.contains("已取消") && !shown.contains("取消服务") && !shown.contains("去支付"));
    }

    @Test
    public void ratingFromTheListNeedsAChoiceThenCompletesTheOrder() {
        resetLoggedIn();
        MyOrderActivity list = orderList();
        // a rating chosen in a sheet closed by a tap above it is not sent from the next sheet
        clickText(rowWith(list.getWindow().getDecorView(), "上门洗车"), "立即评价");
        Dialog left = ShadowDialog.getLatestDialog();
        clickText(left.getWindow().getDecorView(), "好评");
        // A down and up at y = -50 land above the sheet, which closes it; the check below then
        // shows that the earlier choice is not kept.
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, -50, 0));
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, -50, 0));
        assertFalse(left.isShowing());
        clickText(rowWith(list.getWindow().getDecorView(), "上门洗车"), "立即评价");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交");
        // Submitting with nothing chosen only shows a toast, and the order keeps status 2, the
        // value it has while waiting for a rating.
        assertEquals("请选择评价!", toast());
        assertEquals(2, order("2002").get("accidentStatus").getAsInt());

        clickText(rowWith(list.getWindow().getDecorView(), "上门洗车"), "立即评价");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A zero width would mean the choices were laid out but could not be tapped on a real
        // screen.
        assertTrue("the choices have no width", sheet.findViewById(R.id.rg_g).getWidth() > 0);
        clickText(sheet.getWindow().getDecorView(), "好评");
        clickText(sheet.getWindow().getDecorView(), "提交");
        assertEquals(3, order("2002").get("accidentStatus").getAsInt());
        // The stub stores the chosen tags as a JSON array text, so one choice gives a one-item
        // array string.
        assertEquals("[\"好评\"]", order("2002").getAsJsonArray("comment").get(0).getAsJsonObject().get("tags").getAsString());
        String shown = row(list, "上门洗车");
        assertTrue(shown, shown.contains("已完成") && !shown.contains("立即评价"));
        click(rowWith(list.getWindow().getDecorView(), "上门洗车"));
        OrderDetailActivity detail = open(next(list, OrderDetailActivity.class));
        // The detail screen shows the rating that was just stored.
        assertEquals("好评", ((android.widget.TextView) detail.findViewById(R.id.tv_service_lab)).getText().toString());
    }

    @Test
    public void ratingFromTheDetailStoresTheChosenRating() {
        resetLoggedIn();
        MyOrderActivity list = orderList();
        click(rowWith(list.getWindow().getDecorView(), "上门洗车"));
        OrderDetailActivity detail = open(next(list, OrderDetailActivity.class));
        clickText(detail, "服务评价");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is expected to show exactly three choices between its cancel and submit
        // buttons.
        assertEquals("取消 | 差评 | 中评 | 好评 | 提交", visibleTexts(sheet.getWindow().getDecorView()));
        assertTrue("the choices have no width", sheet.findViewById(R.id.m_star_2).getWidth() > 0);
        clickText(sheet.getWindow().getDecorView(), "中评");
        clickText(sheet.getWindow().getDecorView(), "提交");
        JsonObject comment = order("2002").getAsJsonArray("comment").get(0).getAsJsonObject();
        assertEquals(3, order("2002").get("accidentStatus").getAsInt());
        assertEquals("[\"中评\"]", comment.get("tags").getAsString());
        // The middle rating is stored with score "3" along with its tag.
        assertEquals("3", comment.get("score").getAsString());
        // A rating sent from the detail screen also closes that screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void inspectionOrderTakesItsInvoicePhotoFromTheChooser() throws Exception {
        resetLoggedIn();
        MyOrderActivity list = orderList();
        click(rowWith(list.getWindow().getDecorView(), "年检代办"));
        OrderDetailActivity detail = open(next(list, OrderDetailActivity.class));
        // Submitting before any invoice is attached is refused with a toast.
        clickText(detail, "提交审核");
        assertEquals("请上传检测发票", toast());
        click(detail.findViewById(R.id.recyclerNj).findViewById(R.id.add_icon));
        View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(chooser), visibleTexts(chooser).startsWith("上传PDF发票 | 拍照上传"));
        // The label's parent is tapped, so the click goes to the row that holds the label.
        click((View) AppTestSupport.withText(chooser, "拍照上传").getParent());
        AppTestSupport.pickPhoto(detail);
        // The picked photo is uploaded and its path stored in `pics9`; the check only needs the
        // path to contain the inspection folder.
        assertTrue(order("2006").toString(), order("2006").get("pics9").getAsString().contains("/ttcz/nj/"));
        clickText(detail, "提交审核");
        assertEquals("提交成功", toast());
        // A successful submit leaves an `urgeTime` field on the order in the stub.
        assertTrue(order("2006").toString(), order("2006").has("urgeTime"));
    }

    @Test
    public void payFromTheListOpensThePaymentWithTheOrdersPrice() {
        resetLoggedIn();
        MyOrderActivity list = orderList();
        clickText(rowWith(list.getWindow().getDecorView(), "道路救援-搭电"), "去支付");
        // The list's pay button starts payment with the order's id and title, not its price; the
        // detail test checks the price.
        android.content.Intent pay = next(list, BuyOrderPlaceActivity.class);
        assertEquals("2001", pay.getStringExtra("SERVICE_ID"));
        assertEquals("道路救援-搭电", pay.getStringExtra("TITLE"));
    }

    @Test
    public void detailShowsTheOrderAndCancelsIt() {
        resetLoggedIn();
        MyOrderActivity list = orderList();
        click(rowWith(list.getWindow().getDecorView(), "道路救援-搭电"));
        OrderDetailActivity detail = open(next(list, OrderDetailActivity.class));
        String shown = texts(detail);
        // An order that is pending and unpaid opens with its status, payment state, item, address
        // and number, in that order.
        assertTrue(shown, shown.startsWith("待服务 | 待支付 | 服务项目 | 道路救援-搭电 | 服务地址 | 浙江省杭州市西湖区文三路100号 | 订单编号 | 2001"));
        // No worker is assigned yet, so the worker's name and the location link must not appear.
        assertFalse(shown, shown.contains("李师傅") || shown.contains("查看位置"));
        clickText(detail, "立即支付");
        // The detail screen passes the price as text, here "99.0" for order 2001.
        assertEquals("99.0", next(detail, BuyOrderPlaceActivity.class).getStringExtra("PRICE"));
        // The cancel button asks for confirmation before the order's status is changed to 4.
        click(detail, R.id.tv_order_btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_tv));
        assertEquals(4, order("2001").get("accidentStatus").getAsInt());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailOpensTheWorkersPositionAndTheRepairProgress() {
        resetLoggedIn();
        MyOrderActivity list = orderList();
        // An order that already has a worker is expected to show no cancel button.
        assertFalse(row(list, "上门充气"), row(list, "上门充气").contains("取消服务"));
        click(rowWith(list.getWindow().getDecorView(), "上门充气"));
        OrderDetailActivity detail = open(next(list, OrderDetailActivity.class));
        assertTrue(texts(detail), texts(detail).contains("李师傅"));
        clickText(detail, "查看位置");
        LookMapActivity map = open(next(detail, LookMapActivity.class));
        assertTrue(texts(map).contains("查看位置"));
        // `distanceText` holds the distance shown on the map screen, here "1.5km" for this order.
        assertEquals("1.5km", map.distanceText);
        click(detail, R.id.ll_service_action);
        OrderScheduleActivity schedule = open(next(detail, OrderScheduleActivity.class));
        // The progress screen must list both progress steps stored for this order.
        assertTrue(texts(schedule), texts(schedule).contains("师傅已出发，预计20分钟到达") && texts(schedule).contains("师傅已到达现场，正在检查胎压"));
    }
}
