package com.aldarel.apps.cxyh.vip;

import static com.aldarel.apps.cxyh.AppTestSupport.click;
import static com.aldarel.apps.cxyh.AppTestSupport.clickText;
import static com.aldarel.apps.cxyh.AppTestSupport.mainTab;
import static com.aldarel.apps.cxyh.AppTestSupport.next;
import static com.aldarel.apps.cxyh.AppTestSupport.resetLoggedIn;
import static com.aldarel.apps.cxyh.AppTestSupport.settle;
import static com.aldarel.apps.cxyh.AppTestSupport.toast;
import static com.aldarel.apps.cxyh.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipCheckFeePersonalActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.CarTypeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipPreSchemePersonalActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipUpCustomActivity;
import com.google.gson.JsonObject;

import backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The WY (无忧车主) tab's jobs, from Main > 无忧. */
@RunWith(RobolectricTestRunner.class)
public class WyMembershipTest {

    // loggedIn, open, tap and texts: the steps OtherMembershipsAndInsuranceTest takes from here.
    static void loggedIn() {
        resetLoggedIn();
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return AppTestSupport.open(new Intent(extras).setClass(RuntimeEnvironment.getApplication(), screen));
    }

    static void tap(View view) {
        click(view);
    }

    static String texts(Activity activity) {
        return AppTestSupport.texts(activity);
    }

    /** The seeded user's pre-store scheme as the backend holds it. */
    static JsonObject scheme(String mobile) {
        return BackendStub.state().getAsJsonObject("accounts").getAsJsonObject(mobile)
                .getAsJsonObject("carefreeSchemes").getAsJsonObject("CAREFREE_PERSON");
    }

    /** The n-th picker wheel shown under root, moved by the user to value. */
    static void scroll(View root, int n, int value) {
        NumberPicker wheel = wheels(root, new java.util.ArrayList<>()).get(n);
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    static java.util.List<NumberPicker> wheels(View view, java.util.List<NumberPicker> found) {
        if (view instanceof NumberPicker && view.isShown()) found.add((NumberPicker) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    /** Taps the list row that shows text (the row, not its label). */
    static void clickRow(Activity activity, String text) {
        View row = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, row);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        click(row);
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Fills the custom-price form with the user's car and asks for the price: the scheme screen. */
    static VipPreSchemePersonalActivity quote(VipUpCustomActivity custom, String brand, String model,
                                              int displacement, int year, int mileage) {
        click(custom, R.id.tv_car_type);
        Intent pick = next(custom, CarTypeActivity.class);
        CarTypeActivity types = AppTestSupport.open(pick);
        clickRow(types, brand);
        clickText(dialog(), model);
        shadowOf(custom).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        settle();
        click(custom, R.id.tv_car_displacement);
        scroll(custom.getWindow().getDecorView(), 0, displacement);
        clickText(custom, "确定");
        click(custom, R.id.tv_car_age);
        scroll(dialog(), 0, year);
        clickText(dialog(), "确定");
        click(custom, R.id.tv_car_mileage);
        scroll(custom.getWindow().getDecorView(), 0, mileage);
        clickText(custom, "确定");
        click(custom, R.id.tv_update);
        return AppTestSupport.open(next(custom, VipPreSchemePersonalActivity.class));
    }

    /** Answers the photo picker the screen opened (gallery) with one new photo of the user's. */
    static void pickPhoto(Activity screen) throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        while (picker != null && !picker.intent.getComponent().getClassName().startsWith("com.luck.picture"))
            picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no photo picker opened", picker);
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        settle();
    }

    /** Main > 无忧 > 立即预存 > the custom-price form. */
    static VipUpCustomActivity customForm() {
        MainActivity main = mainTab(R.id.insurance);
        click(main.wyFragment.getView().findViewById(R.id.tv_buy_vip));
        return AppTestSupport.open(next(main, VipUpCustomActivity.class));
    }

    @Test
    public void customPriceIsComputedFromTheCarAndReQuoted() {
        resetLoggedIn();
        VipUpCustomActivity custom = customForm();
        // 朗逸 (10-15万), 1.6L及以下, registered 2020 (6 years), 1-2万公里: 4200 x 1.1 = 4620, member price 85%
        VipPreSchemePersonalActivity first = quote(custom, "大众", "朗逸 2023款 1.5L 自动", 0, 2020, 1);
        String shown = AppTestSupport.texts(first);
        assertTrue(shown, shown.contains("大众 朗逸 2023款 1.5L 自动") && shown.contains("3927") && shown.contains("基础数：4620"));
        assertEquals(3927.0, scheme("13812345678").get("customPrice").getAsDouble(), 0.001);

        click(first, R.id.tv_scheme_row);
        click(dialog().findViewById(R.id.tv_confirm));
        custom = AppTestSupport.open(next(first, VipUpCustomActivity.class));
        // 凯美瑞 (15-20万), 1.6L-2.0L, registered 2024, 3万公里以上: 4800 x 1.1 x 1.3 = 6864
        VipPreSchemePersonalActivity second = quote(custom, "丰田", "凯美瑞 2023款 2.0G", 1, 2024, 3);
        shown = AppTestSupport.texts(second);
        assertTrue(shown, shown.contains("丰田 凯美瑞 2023款 2.0G") && shown.contains("5834.4") && shown.contains("基础数：6864"));
        assertEquals(5834.4, scheme("13812345678").get("customPrice").getAsDouble(), 0.001);
    }

    @Test
    public void daySchemeSubmittedWithTwoPolicyPhotosIsPaidAndStaysUnpaid() throws Exception {
        resetLoggedIn();
        VipPreSchemePersonalActivity scheme = quote(customForm(), "大众", "朗逸 2023款 1.5L 自动", 0, 2020, 1);
        click(scheme, R.id.cb_wy_day_all);
        click(scheme, R.id.tv_btn_buy);
        assertEquals("请上传上一期保单", toast());
        for (int slot : new int[] {R.id.iv_add_1, R.id.iv_add_2}) {
            click(scheme, slot);
            clickText(dialog(), "从相册选择");
            pickPhoto(scheme);
        }
        click(scheme, R.id.tv_btn_buy);
        assertTrue(AppTestSupport.visibleTexts(dialog()), AppTestSupport.visibleTexts(dialog()).contains("提交成功"));
        JsonObject days = scheme("13812345678").getAsJsonObject("days");
        assertEquals(2, days.getAsJsonArray("lastInsurances").size());
        assertEquals(2, days.get("status").getAsInt());
        // 180 days at 55% of the year: 4620 x 0.55 x 0.85
        assertTrue(AppTestSupport.texts(scheme), AppTestSupport.texts(scheme).contains("2159.85"));

        click(scheme, R.id.tv_btn_buy);
        VipCheckFeePersonalActivity fee = AppTestSupport.open(next(scheme, VipCheckFeePersonalActivity.class));
        assertTrue(AppTestSupport.texts(fee), AppTestSupport.texts(fee).contains("2159.85"));
        click(fee, R.id.iv_add);
        clickText(dialog(), "从相册选择");
        pickPhoto(fee);
        assertEquals("上传成功", toast());
        click(fee, R.id.btn_check);
        click(fee, R.id.tv_pay);
        BuyMemberActivity checkout = AppTestSupport.open(next(fee, BuyMemberActivity.class));
        click(checkout, R.id.btn_buy_member);
        JsonObject payment = BackendStub.state().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("2159.85", payment.get("price").getAsString());
        assertEquals("3", payment.get("schemeType").getAsString());
        assertEquals(0, payment.get("payStatus").getAsInt());
        assertEquals(1, BackendStub.state().getAsJsonObject("accounts").getAsJsonObject("13812345678").get("vipMemberStatus").getAsInt());
    }
}
