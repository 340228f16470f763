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

    @Test
    public void customPriceIsComputedFromTheCarAndReQuoted() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.insurance);
        click(main.wyFragment.getView().findViewById(R.id.tv_buy_vip));
        VipUpCustomActivity custom = AppTestSupport.open(next(main, VipUpCustomActivity.class));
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
}
