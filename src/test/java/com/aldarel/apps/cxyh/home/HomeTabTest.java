/*
 * Drives each home-tab service from Main > Home under Robolectric on a 2400dp-tall screen, tapping
 * what a user would and checking toasts, dialogs, started screens and the records in the backend
 * stub. Before each test the session is reset and the privacy SDKs started, and after each the
 * SpManager singleton is cleared. The tap, fromHome and fromAllServices helpers find views by
 * their shown text and climb to the nearest view with a click listener, so tests follow labels
 * rather than ids. returnResult hands a finished picker's result back by hand. The later tests
 * cover the validation and error paths the flows depend on.
 */
package com.aldarel.apps.cxyh.home;

import static com.aldarel.apps.cxyh.AppTestSupport.type;
import static com.aldarel.apps.cxyh.AppTestSupport.dialogTexts;
import static com.aldarel.apps.cxyh.AppTestSupport.click;
import static com.aldarel.apps.cxyh.AppTestSupport.clickText;
import static com.aldarel.apps.cxyh.AppTestSupport.mainTab;
import static com.aldarel.apps.cxyh.AppTestSupport.next;
import static com.aldarel.apps.cxyh.AppTestSupport.open;
import static com.aldarel.apps.cxyh.AppTestSupport.texts;
import static com.aldarel.apps.cxyh.AppTestSupport.toast;
import static com.aldarel.apps.cxyh.AppTestSupport.screenshot;
import static com.aldarel.apps.cxyh.AppTestSupport.visibleTexts;
import static com.aldarel.apps.cxyh.AppTestSupport.withText;
import static com.aldarel.apps.cxyh.AppTestSupport.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import backend.BackendStub;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.AllServiceActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.AnswerActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.CommentsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.CommentsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.ShopsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.ShopsListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.AccidentHelpActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.OrderSucActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.TakePhotoEvidenceActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.location.ChangeLocaActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceSosOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyOrderPlaceActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceWyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.TyreSafeguardActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.location.SelectLocationActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.MapSearchActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarStatusActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.FinanceServiceActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.LiveTrafficActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.MyClientActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.QueryListNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.QueryVioActivity;
import com.aldarel.apps.cxyh.wediget.PopCarUtils;
import com.aldarel.apps.cxyh.util.SpManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.aldarel.apps.cxyh.wediget.EvidenceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The home-tab jobs, each from Main > Home as a user taps them, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class HomeTabTest {

    @Before
    public void loggedInAndLocated() {
        // With no token the default seeded account is logged in, and the tyre-order test switches
        // to a WY member itself.
        AppTestSupport.resetLoggedIn();
        // the privacy consent was given before, so the app starts the location SDK as it does then
        TTCFApplication.initPrivacySdks();
    }

    /** The next test's application must not start with this test's preferences (its consent starts Umeng). */
    @After
    public void forgetPreferences() {
        // The singleton field is cleared after every test, so the preferences this test wrote
        // cannot be picked up through the old instance.
        SpManager.instance = null;
    }

    /** Taps the tile, row or button that shows the text (the nearest view that listens for taps). */
    private static void tap(View root, String text) {
        View view = withText(root, text);
        // withText gives null when nothing shows the text, and the message then names the missing
        // label instead of failing later on a null.
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    private static void tap(Activity screen, String text) {
        // The activity's decor view is searched, which holds the activity's own window but not a
        // dialog's.
        tap(screen.getWindow().getDecorView(), text);
    }

    private static JsonObject last(String list) {
        // Index 0 is read as the newest entry of the named stub list, and an empty list makes
        // get(0) throw.
        return BackendStub.state().getAsJsonArray(list).get(0).getAsJsonObject();
    }

    private static MainActivity home() {
        return mainTab(R.id.home);
    }

    /** Main > Home, then the tile, row or button that shows the text: the screen it opens. */
    private static <T extends Activity> T fromHome(String text, Class<T> screen) {
        MainActivity main = home();
        tap(main, text);
        // next returns the intent Main started for that screen class, and open launches it so the
        // screen is really created.
        return open(next(main, screen));
    }

    /** The screen the all-services tile of that name opens. */
    private static <T extends Activity> T fromAllServices(String text, Class<T> screen) {
        // The all-services screen is reached from its home tile first, and its own tiles are
        // tapped there.
        AllServiceActivity all = fromHome("全部服务", AllServiceActivity.class);
        tap(all, text);
        return open(next(all, screen));
    }

    /** The result the started screen finished with, handed back to the screen that started it. */
    private static void returnResult(Activity from, Intent started, Activity picker) {
        // The picker's own result code and data are passed back, as would happen on finish, and
        // settle then runs the main-looper work this triggers.
        shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppTestSupport.settle();
    }

    @Test
    public void homeFeedShowsTilesNoticeCardsAndNearbyShops() {
        MainActivity main = home();
        // Only the home fragment's view is read, so texts from other tabs cannot satisfy the
        // checks.
        String shown = visibleTexts(main.homeFragment.getView());
        for (String part : new String[] {"道路救援", "年检代办", "无忧加油", "轮胎保障", "全部服务", "今日限行尾号 1 和 6",
                "无忧车主", "趣味答题", "任务中心", "车洁士洗车(文三路店)"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        // No visible text in the feed may contain "flag".
        assertFalse(shown, shown.contains("flag"));
        tap(main, "客服电话");
        // dialogTexts reads the latest dialog, which must show the customer-service number.
        assertTrue(dialogTexts(), dialogTexts().contains("400-000-0000"));
        // The dialog is dismissed so the float tap that follows is not made with it still showing.
        ShadowDialog.getLatestDialog().dismiss();
        android.widget.TextView promos = main.findViewById(R.id.float_btn);
        assertEquals("活动", promos.getText().toString());
        click(promos);
        // floatExpanded is true after start, and a single tap on float_btn folds it.
        assertFalse(main.homeFragment.floatExpanded); // shown on start, folded by the tap
    }

    @Test
    public void allServicesShowsEveryTileInFourColumns() {
        AllServiceActivity all = fromHome("全部服务", AllServiceActivity.class);
        GridView bottom = all.findViewById(R.id.gv_service_convenience);
        // Each adapter item must have a laid-out child. The tall h2400dp screen lets the grid lay
        // out all of them, and a shorter screen could lay out fewer.
        assertEquals(bottom.getAdapter().getCount(), bottom.getChildCount());
        assertTrue(texts(all), texts(all).contains("景区路况") && texts(all).contains("违章查询"));
    }

    @Test
    public void doorServiceOrdersTheChosenItemAtItsPrice() {
        ServiceOrderActivity order = fromHome("年检代办", ServiceOrderActivity.class);
        String shown = texts(order);
        // Both items are listed with their prices, ¥150 for 取送车 and ¥100 for the other.
        assertTrue(shown, shown.contains("年检代办(取送车)") && shown.contains("¥150") && shown.contains("¥100"));
        tap(order, "年检代办(自送检测站)");
        // Selecting the other item and then 取送车 again leaves 取送车 chosen, which the stored 150
        // price confirms.
        tap(order, "年检代办(取送车)");
        click(order, R.id.tv_time);
        // 确定 in the time dialog accepts the time it offers without moving the picker.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The door form must not offer claim or view controls.
        assertFalse(texts(order), texts(order).contains("申请赔付") || texts(order).contains("查看"));
        // Only 提交订单 may submit, and a bare 提交 label must not exist.
        assertNull(withText(order.getWindow().getDecorView(), "提交"));
        tap(order, "提交订单");
        assertEquals("提交成功", toast());
        Intent suc = next(order, OrderSucActivity.class);
        JsonObject placed = last("orders");
        // 131 is the stub's goods id for 年检代办(取送车), and the title and price come with it.
        assertEquals("131", placed.get("serviceGoodsIds").getAsString());
        assertEquals("年检代办", placed.get("title").getAsString());
        assertEquals(150.0, placed.get("price").getAsDouble(), 0.001);
        // The success page opened from the intent shows the 150 price.
        assertTrue(texts(open(suc)).contains("150"));
    }

    @Test
    public void sosOrderIsPlacedForTheChosenRescue() {
        MainActivity main = home();
        // The SOS icon opens the rescue form directly, without a tile tap.
        click(main.findViewById(R.id.iv_sos));
        ServiceSosOrderActivity sos = open(next(main, ServiceSosOrderActivity.class));
        tap(sos, "送油");
        tap(sos, "拖车");
        // After 送油 and then 拖车, the form shows 拖车's ¥200, so the second tap replaced the first.
        assertTrue(texts(sos), texts(sos).contains("¥200"));
        click(sos, R.id.tf_address);
        // The address picker is started but never opened or answered, and the form is checked as
        // it stands.
        next(sos, SelectLocationActivity.class);
        for (String dead : new String[] {"申请赔付", "车辆类型", "上传保单", "支付", "全部"})
            assertFalse(dead + " in " + texts(sos), texts(sos).contains(dead));
        assertNull(withText(sos.getWindow().getDecorView(), "提交"));
        tap(sos, "提交订单");
        JsonObject placed = last("orders");
        // 102 is the stub's goods id for the 拖车 rescue at 200.
        assertEquals("102", placed.get("serviceGoodsIds").getAsString());
        assertEquals(200.0, placed.get("price").getAsDouble(), 0.001);
        assertEquals("道路救援", placed.get("title").getAsString());
    }

    /** Home tile, one item, the offered time, submit: the order-placed page. */
    private static OrderSucActivity placeOrder(String tile, String item) {
        ServiceOrderActivity order = fromHome(tile, ServiceOrderActivity.class);
        tap(order, item);
        click(order, R.id.tv_time);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // tv_buy_order submits by id, which also works on tiles whose button text differs.
        click(order, R.id.tv_buy_order);
        return open(next(order, OrderSucActivity.class));
    }

    @Test
    public void placedOrderIsPaidThroughTheSdkAndStaysUnpaid() {
        OrderSucActivity suc = placeOrder("上门洗车", "精致洗车");
        // The order-placed page's pay button opens the payment screen for that order.
        tap(suc, "立即支付");
        BuyOrderPlaceActivity pay = open(next(suc, BuyOrderPlaceActivity.class));
        // The payment screen shows the 69 price and 暂无可用 in place of a usable coupon.
        assertTrue(texts(pay), texts(pay).contains("69") && texts(pay).contains("暂无可用"));
        tap(pay, "去支付");
        JsonObject payment = last("payments");
        // The payment record is linked to the newest order through serviceId.
        assertEquals(last("orders").get("serviceId").getAsString(), payment.get("serviceId").getAsString());
        assertEquals("alipay", payment.get("payChannel").getAsString());
        // The stored payment string must end with the amount to two decimals, 69 as 69.00.
        assertTrue(payment.get("alipay").getAsString(), payment.get("alipay").getAsString().endsWith("&total_amount=69.00"));
        // The test expects this payment to fail, and the order is left unpaid.
        assertEquals("支付失败", toast());
    }

    @Test
    public void placedOrderIsCancelledFromItsPage() {
        OrderSucActivity suc = placeOrder("上门保养", "大保养");
        // 大保养 is priced 699, and the order-placed page shows it.
        assertTrue(texts(suc), texts(suc).contains("699"));
        tap(suc, "取消订单");
        assertTrue(dialogTexts(), dialogTexts().contains("确定取消服务单么？"));
        // dialog_sure_tv confirms the 确定取消服务单么？ question.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_tv));
        assertEquals("取消成功", toast());
        // The stored orderStatus is 4 once the order is cancelled.
        assertEquals(4, last("orders").get("orderStatus").getAsInt());
    }

    @Test
    public void pickedCityReplacesTheLocatedOne() {
        // This test builds its own controller instead of using mainTab, so it can pause and resume
        // Main around the picker as a real screen switch does.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shell.get();
        click(main.mBottomNavigationView.findViewById(R.id.home));
        // Before any pick, the home fragment shows the located city.
        assertEquals("杭州", main.homeFragment.tvLocation.getText().toString());
        click(main, R.id.tv_location);
        Intent started = next(main, ChangeLocaActivity.class);
        // Main is paused before the picker opens, as it would be when the picker covers it.
        shell.pause();
        ChangeLocaActivity picker = open(started);
        GridView hot = picker.findViewById(R.id.hot_city_gridView);
        View shanghai = withText(hot, "上海");
        while (shanghai.getParent() != hot) shanghai = (View) shanghai.getParent();
        hot.performItemClick(shanghai, hot.indexOfChild(shanghai), 0);
        // Picking a hot city finishes the picker at once, with no confirm step.
        assertTrue(picker.isFinishing());
        returnResult(main, started, picker);
        shell.resume();
        // Main is resumed and settled, so the result handling and onResume work have run before
        // tvLocation is read.
        AppTestSupport.settle();
        assertEquals("上海", main.homeFragment.tvLocation.getText().toString());
    }

    @Test
    public void accidentHelpCallsThePoliceAndOpensPhotoEvidence() throws java.io.IOException {
        // A 搭电 rescue order is placed first, and its page's 上传 entry leads to accident help.
        OrderSucActivity suc = placeOrder("道路救援", "搭电");
        tap(suc, "上传");
        AccidentHelpActivity help = open(next(suc, AccidentHelpActivity.class));
        click(help, R.id.iv_call_110);
        // The police button's dialog must show 110.
        assertTrue(dialogTexts(), dialogTexts().contains("110"));
        click(help, R.id.iv_take_photo);
        TakePhotoEvidenceActivity photos = open(next(help, TakePhotoEvidenceActivity.class));
        assertTrue(texts(photos), texts(photos).contains("现场全貌"));
        View crash = photos.findViewById(R.id.evidence_view_pengzhuang);
        ViewGroup sections = (ViewGroup) crash.getParent();
        int evidenceViews = 0;
        // Only EvidenceView siblings of the crash section are counted, and exactly four sections
        // must exist.
        for (int i = 0; i < sections.getChildCount(); i++) if (sections.getChildAt(i) instanceof EvidenceView) evidenceViews++;
        assertEquals(4, evidenceViews);
        // The add button inside the crash section is tapped, and no other section's.
        click(crash.findViewById(R.id.iv_add));
        AppTestSupport.pickPhoto(photos);
        // pics3 is stored as a JSON string holding an array. Parsing it must give exactly one
        // entry after one photo.
        assertEquals(last("orders").get("pics3").toString(), 1, JsonParser.parseString(last("orders").get("pics3").getAsString()).getAsJsonArray().size());
    }

    @Test
    public void insuranceQuoteIsStoredAndConfirmed() {
        CarSchemeOneActivity quote = fromHome("车险报价", CarSchemeOneActivity.class);
        type(quote, R.id.et_card_code, "C8M215");
        // With rb_false chosen, the plate is hidden behind "*".
        click(quote, R.id.rb_false); // not yet registered: the plate is hidden behind "*"
        click(quote, R.id.tv_post);
        // With the region still unpicked, posting is refused with this toast.
        assertEquals("请选择车辆投保地区", toast());
        click(quote, R.id.rb_true); // registered after all: the typed plate comes back
        // Switching back to rb_true restores the plate exactly as typed.
        assertEquals("C8M215", ((EditText) quote.findViewById(R.id.et_card_code)).getText().toString());
        click(quote, R.id.tv_sel_city);
        // tv_sel_city opens a picker, and btnSubmit accepts the region it shows.
        click(quote, R.id.btnSubmit);
        type(quote, R.id.et_personal_car_owner, "赵一鸣");
        type(quote, R.id.et_personal_identity, "330102198805061234");
        type(quote, R.id.et_personal_phone, "13655501234");
        click(quote, R.id.tv_post);
        CarStatusActivity status = open(next(quote, CarStatusActivity.class));
        assertTrue(texts(status), texts(status).contains("询价提交成功"));
        JsonObject inquiry = last("inquiries");
        // The stored plate is the region's prefix followed by the typed text, "浙" plus "C8M215".
        assertEquals("浙C8M215", inquiry.get("licenseNumber").getAsString());
        assertEquals("赵一鸣", inquiry.get("carOwner").getAsString());
    }

    @Test
    public void violationsOfTheTypedPlateAreListed() {
        QueryVioActivity vio = fromAllServices("违章查询", QueryVioActivity.class);
        type(vio, R.id.et_car, "A12345");
        type(vio, R.id.et_vin, "123456");
        // tv_select opens the vehicle-type dialog, and 小型汽车 is chosen in it.
        click(vio, R.id.tv_select);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小型汽车");
        type(vio, R.id.et_engine_number, "654321");
        click(vio, R.id.tv_query);
        QueryListNewActivity list = open(next(vio, QueryListNewActivity.class));
        String shown = texts(list);
        // The listed violation must show its address, reason and the 200 amount.
        assertTrue(shown, shown.contains("文三路与学院路交叉口") && shown.contains("机动车违反规定停放") && shown.contains("200"));
    }

    @Test
    public void shopsAreSearchedAndSortedAndOpened() {
        ShopsListActivity shops = fromHome("更多", ShopsListActivity.class);
        String shown = texts(shops);
        // In the default order, 车洁士 is listed before 快准.
        assertTrue(shown, shown.indexOf("车洁士洗车(文三路店)") < shown.indexOf("快准车服(古墩路店)"));
        // The distance from the list row is kept so it can be compared with the detail page.
        String distance = ((android.widget.TextView) rowWith(shops.getWindow().getDecorView(), "快准车服(古墩路店)").findViewById(R.id.tv_distance)).getText().toString();
        tap(shops, "快准车服(古墩路店)");
        ShopsDetailActivity shop = open(next(shops, ShopsDetailActivity.class));
        assertTrue(texts(shop), texts(shop).contains("快准车服(古墩路店)") && texts(shop).contains("营业中"));
        assertEquals(distance, ((android.widget.TextView) shop.findViewById(R.id.tv_location)).getText().toString());
        // split with -1 keeps trailing empties, so a length of 2 means 导航 appears exactly once.
        assertEquals(texts(shop), 2, texts(shop).split("导航", -1).length);
        tap(shop, "导航");
        // With neither map app installed, the navigation tap ends in this toast.
        assertEquals("未安装高德地图或百度地图", toast());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void shopReviewStoresTheMeanScoreAndOpensAlone() throws java.io.IOException {
        ShopsListActivity shops = fromHome("更多", ShopsListActivity.class);
        tap(shops, "车洁士洗车(文三路店)");
        ShopsDetailActivity shop = open(next(shops, ShopsDetailActivity.class));
        tap(shop, "洗得很干净");
        CommentsDetailActivity one = open(next(shop, CommentsDetailActivity.class));
        assertTrue(texts(one), texts(one).contains("洗得很干净"));
        click(shop, R.id.tv_btn_comments);
        CommentsActivity form = open(next(shop, CommentsActivity.class));
        String shown = texts(form);
        // 匿名 must appear exactly once, and 返回 must not show as text, since the back control is an
        // icon.
        assertTrue(shown, shown.contains("车洁士洗车(文三路店)") && shown.split("匿名", -1).length == 2 && !shown.contains("返回"));
        for (int id : new int[] {R.id.img_back, R.id.iv_select_image}) {
            ImageView control = form.findViewById(id);
            // Each icon needs a drawable with a positive intrinsic width and must be laid out with
            // a nonzero width.
            assertTrue(control.getDrawable() != null && control.getDrawable().getIntrinsicWidth() > 0 && control.getWidth() > 0);
        }
        assertTrue(screenshot(form.getWindow().getDecorView(), "review_form"));
        click(form, R.id.tv_btn_comments);
        // Submitting before any star is set is refused with this toast.
        assertEquals("请您给商家评分", toast());
        int[] stars = {5, 4, 3, 4};
        int[] bars = {R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3, R.id.ratingBar4};
        for (int i = 0; i < 4; i++) {
            View bar = form.findViewById(bars[i]);
            // x is the centre of the nth of five stars: width × (n − 0.5) / 5, so 4 stars on a
            // 200px bar touches at 140px.
            float x = bar.getWidth() * (stars[i] - 0.5f) / 5;
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
            // A down and an up at the same x set the bar to that star.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        }
        type(form, R.id.et_comments, "师傅很细心，内饰也吸了尘");
        for (int photo = 0; photo < 2; photo++) {
            // Each pass taps the add-image button and picks one photo, adding two in total.
            click(form, R.id.iv_select_image);
            AppTestSupport.pickPhoto(form);
        }
        click(form, R.id.tv_btn_comments);
        assertEquals("提交评价成功！", toast());
        JsonObject review = last("shopComments");
        // The stored score is the mean of the four bars: (5 + 4 + 3 + 4) / 4 = 4.0.
        assertEquals(4.0, review.get("score").getAsDouble(), 0.001);
        assertEquals("师傅很细心，内饰也吸了尘", review.get("content").getAsString());
        // Both picked photos must be stored in pictureArray.
        assertEquals(review.toString(), 2, review.getAsJsonArray("pictureArray").size());
        click(shop, R.id.tv_btn_comments);
        CommentsActivity again = open(next(shop, CommentsActivity.class));
        // A second form opened from the same shop closes through img_back, with no review
        // submitted.
        click(again, R.id.img_back);
        assertTrue(again.isFinishing());
    }

    @Test
    public void quizAnswersAreSubmitted() {
        AnswerActivity quiz = fromHome("趣味答题", AnswerActivity.class);
        assertTrue(texts(quiz), texts(quiz).contains("雨天行车应适当降低车速"));
        click(quiz, R.id.fl_right);
        click(quiz, R.id.fl_left);
        click(quiz, R.id.fl_left);
        // Three answers are given, and the result text reports two correct and 10 points.
        assertTrue(texts(quiz), texts(quiz).contains("答题已结束！您一共答对2道题，共获得10分!"));
        JsonObject answers = last("quizAnswers");
        // The stored mobile is the default account's number.
        assertEquals("13812345678", answers.get("mobile").getAsString());
        // answerInfo is a JSON string, and it must contain the entry with id "3".
        assertTrue(answers.toString(), answers.get("answerInfo").getAsString().contains("\"id\":\"3\""));
    }

    @Test
    public void tyreServiceAsksANonMemberToJoin() {
        TyreSafeguardActivity tyre = fromHome("轮胎保障", TyreSafeguardActivity.class);
        tap(tyre, "换胎服务(自然磨损)");
        // The default account is not a member, so the natural-wear change is refused with the
        // six-month rule.
        assertEquals("成为无忧车主用户6个月后，方可享受此服务哦～", toast());
        tap(tyre, "补胎服务");
        click(tyre, R.id.submitView);
        // 补胎 does open a dialog, but it offers the WY membership instead of the service.
        assertTrue(dialogTexts(), dialogTexts().contains("无忧车主专享"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即开通");
        // 立即开通 starts VipWySpecialActivity, which is not opened here.
        next(tyre, VipWySpecialActivity.class);
    }

    @Test
    public void liveTrafficMapZoomsIn() {
        LiveTrafficActivity traffic = fromAllServices("景区路况", LiveTrafficActivity.class);
        float zoom = traffic.mapView.getMap().getCameraPosition().zoom;
        click(traffic, R.id.img_btn_zoom_in);
        // One tap on zoom in must raise the camera zoom by exactly 1.
        assertEquals(zoom + 1, traffic.mapView.getMap().getCameraPosition().zoom, 0.01);
    }

    @Test
    public void financeRequestIsStoredAndListed() {
        // The finance form is opened directly, not through the home page.
        FinanceServiceActivity finance = open(FinanceServiceActivity.class);
        type(finance, R.id.et_name, "刘备");
        type(finance, R.id.et_phone, "1365550");
        click(finance, R.id.tv_btn_comments);
        // The seven-digit phone number is refused before any other field is checked.
        assertEquals("请输入正确的手机号码", toast());
        type(finance, R.id.et_phone, "13655507788");
        click(finance, R.id.tv_btn_comments);
        // With a valid phone, the missing need type is the next thing refused.
        assertEquals("请选择需求类型", toast());
        click(finance, R.id.tv_select);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "信用卡");
        click(finance, R.id.tv_btn_comments);
        assertEquals("提交成功!", toast());
        JsonObject loan = last("loans");
        assertEquals("13655507788", loan.get("mobile").getAsString());
        assertEquals("信用卡", loan.get("tagsTitle").getAsString());
        // The client list, opened directly, must show the stored phone number.
        assertTrue(texts(open(MyClientActivity.class)).contains("13655507788"));
    }

    // ---- rules and error paths the jobs rest on ----

    @Test
    public void orderFormsRefuseWhatIsMissing() {
        // The order count is taken first, so the refused attempt can be shown to store nothing.
        int orders = BackendStub.state().getAsJsonArray("orders").size();
        ServiceOrderActivity order = fromHome("年检代办", ServiceOrderActivity.class);
        click(order, R.id.tv_buy_order);
        assertEquals("请选择服务项目", toast());
        // The item was refused, and the count is unchanged.
        assertEquals(orders, BackendStub.state().getAsJsonArray("orders").size());

        CarSchemeOneActivity quote = open(CarSchemeOneActivity.class);
        // An empty plate is refused with the 请填写车牌号码 toast.
        type(quote, R.id.et_card_code, "");
        click(quote, R.id.tv_post);
        assertEquals("请填写车牌号码", toast());
    }

    @Test
    public void shopsFollowTheSearchAndTheSort() {
        ShopsListActivity shops = fromHome("更多", ShopsListActivity.class);
        click(shops, R.id.tv_screen);
        // The sort popup belongs to the PopCarUtils singleton, and 评价优先 puts 快准 first.
        tap(PopCarUtils.getInstance().popupWindow.getContentView(), "评价优先");
        String shown = texts(shops);
        assertTrue(shown, shown.indexOf("快准车服(古墩路店)") < shown.indexOf("车洁士洗车(文三路店)"));
        type(shops, R.id.et_search, "古墩");
        ((EditText) shops.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.settle();
        shown = texts(shops);
        assertTrue(shown, shown.contains("快准车服(古墩路店)") && !shown.contains("车洁士洗车(文三路店)"));
    }

    @Test
    public void violationQueryWaitsForEveryFieldAndShowsAPlateWithout() {
        QueryVioActivity vio = open(QueryVioActivity.class);
        click(vio, R.id.tv_veh_type);
        KeyboardView keys = vio.findViewById(R.id.keyboard_view);
        // The main looper is advanced 100 ms before the keyboard's keys are read and touched.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (Keyboard.Key key : keys.getKeyboard().getKeys()) {
            // Labels are compared as CharSequence, and every key except 苏 is skipped.
            if (!"苏".contentEquals(key.label)) continue;
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
                keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, key.x + key.width / 2f, key.y + key.height / 2f, 0));
        }
        assertEquals("苏", ((android.widget.TextView) vio.findViewById(R.id.tv_veh_type)).getText().toString());
        // Once a province is picked, the keyboard is no longer shown.
        assertFalse(keys.isShown());
        type(vio, R.id.et_car, "E99999");
        type(vio, R.id.et_vin, "123456");
        click(vio, R.id.tv_select);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小型汽车");
        click(vio, R.id.tv_query);
        // With the engine number missing, the query starts no screen.
        assertNull(shadowOf(vio).getNextStartedActivity());
        type(vio, R.id.et_engine_number, "654321");
        click(vio, R.id.tv_query);
        QueryListNewActivity list = open(next(vio, QueryListNewActivity.class));
        // The list shows the picked province with the plate and no fine text.
        assertTrue(texts(list), texts(list).contains("苏") && texts(list).contains("E99999") && !texts(list).contains("罚款"));
    }

    @Test
    public void fuelStationIsPickedOnTheMap() {
        CarefreeCheerOrderActivity cheer = fromHome("无忧加油", CarefreeCheerOrderActivity.class);
        click(cheer, R.id.tv_sel_petrol_station);
        Intent started = next(cheer, MapSearchActivity.class);
        MapSearchActivity map = open(started);
        assertTrue(texts(map), texts(map).contains("中国石油加油站(文三路站)"));
        tap(map, "中国石油加油站(文三路站)");
        // Tapping a station finishes the map screen.
        assertTrue(map.isFinishing());
        returnResult(cheer, started, map);
        // After the result comes back, the order screen shows the picked station.
        assertTrue(texts(cheer), texts(cheer).contains("中国石油加油站(文三路站)"));
        clickText(cheer, "95#");
        tap(cheer, "立即下单");
        View confirm = AppTestSupport.dialogWith("加油站：中国石油加油站(文三路站)");
        String shown = visibleTexts(confirm); // the title, the tip and the two buttons
        // The dialog must show exactly four visible texts: the station title, the tip, 取消 and
        // 确定下单.
        assertTrue(shown, shown.startsWith("加油站：中国石油加油站(文三路站) | ") && shown.endsWith(" | 取消 | 确定下单") && shown.split(" \\| ").length == 4);
        assertEquals(1, AppTestSupport.shownWithText(confirm, "取消"));
        // Each button must be shown exactly once, so neither is duplicated.
        assertEquals(1, AppTestSupport.shownWithText(confirm, "确定下单"));
        AppTestSupport.tapText(confirm, "确定下单");
        assertEquals("下单成功！", toast());
        next(cheer, CarefreeDetailActivity.class);
        // The order stores the station picked on the map as its provider.
        assertEquals("中国石油加油站(文三路站)", last("orders").get("providerName").getAsString());
    }

    @Test
    public void tyreOrderTakesTheAddressRowAndSubmits() {
        // This account is a WY member, so the non-natural-wear tyre service opens an order form
        // instead of the join dialog.
        AppTestSupport.resetLoggedIn("tok-seed-1002"); // a WY member
        TyreSafeguardActivity tyre = fromHome("轮胎保障", TyreSafeguardActivity.class);
        tap(tyre, "换胎服务(非自然磨损)");
        click(tyre, R.id.submitView);
        ServiceWyOrderActivity order = open(next(tyre, ServiceWyOrderActivity.class));
        click(order, R.id.tf_address);
        Intent started = next(order, SelectLocationActivity.class);
        SelectLocationActivity pick = open(started);
        // The first suggested place is used, and its address text is kept before the click.
        View place = pick.rvSuggestionLAddress.getChildAt(0);
        String picked = ((android.widget.TextView) place.findViewById(R.id.tv_address)).getText().toString();
        click(place);
        returnResult(order, started, pick);
        assertTrue(texts(order), texts(order).contains("换胎服务(非自然磨损)") && texts(order).contains(picked));
        // The address and time placeholders must no longer be shown.
        assertFalse(texts(order), texts(order).contains("选择地址") || texts(order).contains("选择时间"));
        assertNull(withText(order.getWindow().getDecorView(), "提交"));
        // tv_extension must not be shown on this tyre order.
        assertFalse(order.findViewById(R.id.tv_extension).isShown());
        tap(order, "提交订单");
        assertEquals("订单提交成功", toast());
        JsonObject placed = last("orders");
        // 80 is the stub's goods id for 换胎服务(非自然磨损), and the stored address contains the picked
        // place.
        assertEquals("80", placed.get("serviceGoodsIds").getAsString());
        assertTrue(placed.toString(), placed.get("occurAddress").getAsString().contains(picked));
        // After submitting, the order list screen is started.
        next(order, MyOrderActivity.class);
    }
}
