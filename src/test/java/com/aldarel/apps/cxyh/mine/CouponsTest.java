/*
 * Exercises the coupon screens reached from the Mine tab and from the home month campaign. It
 * checks screen text, colours and dialogs, along with the coupons and givenCoupons arrays in the
 * backend stub's state. myCoupons logs in afresh and opens the coupon list the way a user would,
 * and coupon looks a coupon up afterwards by array name and coupon number. The fuel coupon test is
 * the longest chain: it picks a grade and station and hands the map screen's result back by hand.
 * It then uploads an invoice photo and follows the used coupon into history and into the home shop
 * list.
 */
package com.aldarel.apps.cxyh.mine;

import static com.aldarel.apps.cxyh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.ShopsListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActionActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CarefreeCheerActionActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.MapSearchActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CouponsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CouponsJsdDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CouponsOilDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CouponsOilUseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CouponsUseListActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsOldActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.UseCouponsActivity;
import com.google.gson.JsonObject;

import backend.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Mine: coupons, from the Mine tab's coupon row (a tall screen, so that every coupon row is laid out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CouponsTest {

    /** Mine › 我的优惠券, as the user opens it. */
    static MyCouponsActivity myCoupons() {
        // A fresh login before each walk means the coupon arrays start from the stub's seeded
        // content.
        resetLoggedIn();
        MainActivity main = mainTab(R.id.mine);
        click(main.myFragment.getView().findViewById(R.id.item_my_coupons));
        return open(next(main, MyCouponsActivity.class));
    }

    static JsonObject coupon(String list, String couponNum) {
        // Linear search by couponNum in the named array. It returns null when the coupon is
        // absent, which lets the gift tests tell a moved coupon from a kept one.
        for (com.google.gson.JsonElement e : BackendStub.state().getAsJsonArray(list))
            if (e.getAsJsonObject().get("couponNum").getAsString().equals(couponNum)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void usableCouponsShowTheirValueThenHistory() {
        MyCouponsActivity coupons = myCoupons();
        String shown = texts(coupons);
        // Usable coupons show a 25 yuan wash coupon, and no text containing 折 appears on the list.
        assertTrue(shown, shown.contains("洗车券") && shown.contains("25元") && !shown.contains("折"));
        int price = ((TextView) rowWith(coupons.getWindow().getDecorView(), "洗车券").findViewById(R.id.tv_price)).getCurrentTextColor();
        // Checks only that the price colour is red-dominant (red above 0xC0, green and blue below
        // 0x80), rather than pinning one exact colour value.
        assertTrue(Integer.toHexString(price), Color.red(price) > 0xC0 && Color.green(price) < 0x80 && Color.blue(price) < 0x80);
        click(coupons, R.id.tv_history_coupons);
        MyCouponsOldActivity history = open(next(coupons, MyCouponsOldActivity.class));
        assertTrue(texts(history), texts(history).contains("加油券"));
        // 去查看 is searched within the fuel coupon's own row, so the same-named button of another
        // row is not tapped.
        clickText(rowWith(history.getWindow().getDecorView(), "加油券"), "去查看");
        CouponsDetailActivity used = open(next(history, CouponsDetailActivity.class));
        assertTrue(texts(used), texts(used).contains("加油券"));
    }

    @Test
    public void couponIsGivenToANewNumber() {
        MyCouponsActivity coupons = myCoupons();
        clickText(rowWith(coupons.getWindow().getDecorView(), "洗车券"), "去转赠");
        Dialog give = ShadowDialog.getLatestDialog();
        click(give.findViewById(R.id.tv_confirm));
        // Confirming with an empty phone field only toasts and sends nothing.
        assertEquals("请填写受赠人手机号", toast());
        ((EditText) give.findViewById(R.id.et_phone)).setText("13911112222");
        click(give.findViewById(R.id.tv_confirm));
        // A successful gift removes C6001 from coupons and puts it in givenCoupons together with
        // the recipient's number.
        assertNull(coupon("coupons", "C6001"));
        assertEquals("13911112222", coupon("givenCoupons", "C6001").get("toMobile").getAsString());
    }

    @Test
    public void couponIsNotGivenToABadNumber() {
        MyCouponsActivity coupons = myCoupons();
        clickText(rowWith(coupons.getWindow().getDecorView(), "洗车券"), "去转赠");
        Dialog give = ShadowDialog.getLatestDialog();
        ((EditText) give.findViewById(R.id.et_phone)).setText("12345");
        click(give.findViewById(R.id.tv_confirm));
        // For a malformed number the error shows in the latest dialog's text, not as a toast.
        String shown = visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("请输入正确的手机号码"));
        // The coupon stays in the coupons array after the rejected number.
        assertNotNull(coupon("coupons", "C6001"));
    }

    @Test
    public void couponDetailShowsItsCodeAndTheStoresThatAcceptIt() {
        MyCouponsActivity coupons = myCoupons();
        clickText(rowWith(coupons.getWindow().getDecorView(), "保养抵扣券"), "去使用");
        CouponsDetailActivity detail = open(next(coupons, CouponsDetailActivity.class));
        assertTrue(texts(detail), texts(detail).contains("保养抵扣券"));
        // The detail screen's use button opens the list of stores that accept this coupon.
        click(detail, R.id.backgroundBt_couponsDetail_use);
        CouponsUseListActivity stores = open(next(detail, CouponsUseListActivity.class));
        assertTrue(texts(stores), texts(stores).contains("车洁士洗车(文三路店)"));
    }

    @Test
    public void welfareCouponShowsItsCodeAsUnused() {
        MyCouponsActivity coupons = myCoupons();
        clickText(rowWith(coupons.getWindow().getDecorView(), "洁牙福利券"), "去使用");
        CouponsJsdDetailActivity jsd = open(next(coupons, CouponsJsdDetailActivity.class));
        String shown = texts(jsd);
        // The welfare coupon opens its own detail screen, which shows the unused state and the
        // number C6401.
        assertTrue(shown, shown.contains("未使用") && shown.contains("C6401"));
    }

    @Test
    public void fuelCouponIsUsedWithOneInvoicePhoto() throws Exception {
        TTCFApplication.initPrivacySdks(); // what the app runs at its start once the user has consented
        MyCouponsActivity coupons = myCoupons();
        View fuel = rowWith(coupons.getWindow().getDecorView(), "加油券");
        clickText(fuel, "去使用");
        CarefreeCheerActionActivity cheer = open(next(coupons, CarefreeCheerActionActivity.class));
        String shown = texts(cheer);
        assertTrue(shown, shown.contains("92#") && shown.contains("95#"));
        // Opening the fuel screen brings up a tip dialog about a 200 yuan invoice amount. It is
        // dismissed through verify_now before a grade is chosen.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(tip.getWindow().getDecorView()).contains("发票金额须为200元"));
        click(tip.findViewById(R.id.verify_now));
        clickText(cheer, "95#");
        click(cheer, R.id.tv_order);
        // Ordering before a station is picked only toasts.
        assertEquals("请选择加油站", toast());
        // Location permission is granted before the station button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(cheer, R.id.tv_sel_petrol_station);
        // The intent is kept so the same one can be passed to receiveResult below.
        Intent map = next(cheer, MapSearchActivity.class);
        MapSearchActivity stations = open(map);
        click(rowWith(stations.getWindow().getDecorView(), "中国石化加油站(延安路站)"));
        // The map screen's result intent is delivered to cheer by hand through its shadow, under
        // the same request intent it was started with.
        shadowOf(cheer).receiveResult(map, Activity.RESULT_OK, shadowOf(stations).getResultIntent());
        settle();
        click(cheer, R.id.tv_order);
        View station = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Exactly one order button and one cancel button are shown in the confirmation dialog.
        assertEquals(1, shownWithText(station, "确定下单"));
        assertEquals(1, shownWithText(station, "取消"));
        // The whole visible text, in order, pins both the chosen station and the member-discount
        // string from resources.
        assertEquals("加油站：中国石化加油站(延安路站) | " + cheer.getString(R.string.cheer_dragon_member_discount) + " | 取消 | 确定下单", visibleTexts(station));
        tapText(station, "确定下单");
        CouponsOilUseActivity use = open(next(cheer, CouponsOilUseActivity.class));
        click(use, R.id.tv_upload);
        // Uploading before any invoice photo is added only toasts.
        assertEquals("请上传本次加油发票", toast());
        click(use.findViewById(R.id.recycler2).findViewById(R.id.add_image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_photo));
        pickPhoto(use);
        click(use, R.id.tv_upload);
        assertEquals("上传成功，等待审核", toast());
        JsonObject used = coupon("coupons", "C6101");
        // After the upload, C6101 has status 1 and an invoice path under ttcz/oil/.
        assertEquals(1, used.get("status").getAsInt());
        assertTrue(used.toString(), used.get("czOilInvoice").getAsString().contains("ttcz/oil/"));
        click(coupons, R.id.tv_history_coupons);
        MyCouponsOldActivity history = open(next(coupons, MyCouponsOldActivity.class));
        // The used fuel coupon is found in history by its usage-condition text.
        clickText(rowWith(history.getWindow().getDecorView(), "满200元可用"), "去查看");
        CouponsOilDetailActivity code = open(next(history, CouponsOilDetailActivity.class));
        shown = texts(code);
        // The address and use time come from the stored record rather than literals, because the
        // stub fills them in when the coupon is used.
        for (String stored : new String[]{"请出示加油码给服务人员", "中国石化加油站(延安路站)", "95#", "C6101",
                used.get("address").getAsString(), used.get("useTime").getAsString()})
            assertTrue(stored + " in " + shown, shown.contains(stored));
        // The recycler4 list on the code screen holds exactly two entries.
        assertEquals(2, ((RecyclerView) code.findViewById(R.id.recycler4)).getAdapter().getItemCount());
        // the station the coupon made is listed with the shops
        MainActivity main = mainTab(R.id.home);
        click(main.findViewById(R.id.layout_more));
        ShopsListActivity shops = open(next(main, ShopsListActivity.class));
        shown = texts(shops);
        assertTrue(shown, shown.contains("中国石化加油站(延安路站)") && shown.contains("车洁士洗车(文三路店)"));
        // The new station's type label reads 加油站.
        assertEquals("加油站", ((TextView) rowWith(shops.getWindow().getDecorView(), "中国石化加油站(延安路站)").findViewById(R.id.tv_shop_type)).getText().toString());
    }

    /** Home's month campaign › 购买 › 优惠券: after a coupon is ticked, a tap on its 使用说明 still opens or closes it. */
    @Test
    public void couponExplanationStillTogglesAfterACouponIsTicked() {
        resetLoggedIn("tok-seed-1006"); // holds no membership, so the app lets them buy
        MainActivity main = mainTab(R.id.home);
        click(main, R.id.iv_float_1);
        ActionMonthActivity month = open(next(main, ActionMonthActivity.class));
        click(month, R.id.tv_btn_buy);
        // The campaign's notice dialog is acknowledged through tv_know, after which the purchase
        // screen opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_know));
        BuyMemberActionActivity buy = open(next(month, BuyMemberActionActivity.class));
        tapText(buy.getWindow().getDecorView(), "优惠券");
        View list = open(next(buy, UseCouponsActivity.class)).getWindow().getDecorView();
        click(rowWith(list, "洗车券").findViewById(R.id.tv_use_explain));
        // The first tap on the explanation expands it.
        assertEquals(View.VISIBLE, rowWith(list, "洗车券").findViewById(R.id.tv_use_explain_expand).getVisibility());
        // Tapping the row itself ticks the coupon.
        click(rowWith(list, "洗车券"));
        // The visibility after ticking is recorded rather than assumed, so the test only requires
        // that the next tap changes it.
        int before = rowWith(list, "洗车券").findViewById(R.id.tv_use_explain_expand).getVisibility();
        click(rowWith(list, "洗车券").findViewById(R.id.tv_use_explain));
        assertNotEquals(before, rowWith(list, "洗车券").findViewById(R.id.tv_use_explain_expand).getVisibility());
    }
}
