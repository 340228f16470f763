/*
 * Drives the app's main shell under Robolectric. Each test resets the backend stub and login state
 * through AppTestSupport, opens MainActivity or a single screen, and taps views. It then checks
 * the next started activity, the shown dialogs, a toast or the orders the stub stored. The helpers
 * cell and passNewbieGuide find tappable containers and get past the first-run guide.
 * forgetPreferences runs after every test and drops the static preferences object. In the stub's
 * orders, occurAddress is itself a JSON string holding an address field, so the tests parse it a
 * second time.
 */
package com.aldarel.apps.cxyh.login;

import static com.aldarel.apps.cxyh.AppTestSupport.click;
import static com.aldarel.apps.cxyh.AppTestSupport.clickText;
import static com.aldarel.apps.cxyh.AppTestSupport.mainTab;
import static com.aldarel.apps.cxyh.AppTestSupport.next;
import static com.aldarel.apps.cxyh.AppTestSupport.open;
import static com.aldarel.apps.cxyh.AppTestSupport.texts;
import static com.aldarel.apps.cxyh.AppTestSupport.toast;
import static com.aldarel.apps.cxyh.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.core.activity.accident.PlaceOlderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.OrderSucActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.location.SelectLocationActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.google.gson.JsonElement;
import com.m7.imkfsdk.chat.ChatActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStub;

/** Shell: the five tabs, launch pop-ups and their links, customer service, photo viewer, address pick. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /** The tile, row or cell that holds the text: the nearest view that takes the user's tap. */
    static View cell(View text) {
        // Climbs from the text view through its parents and stops at the first view that has a
        // click listener, or at a row whose parent is an AdapterView, since such rows take taps
        // through the adapter rather than a listener. The text must sit inside such a view,
        // because the climb has no other stop.
        View v = text;
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        return v;
    }

    /** The app's preferences object is static: the next test's application must not start with this one's. */
    @After
    public void forgetPreferences() {
        // Nulling the static forces the next test's application to build a new preferences object,
        // so stored login or first-start flags cannot leak between tests.
        SpManager.instance = null;
    }

    /** The newbie guide over the first MainActivity: three pages, each closed with 知道了. */
    static void passNewbieGuide(MainActivity main) {
        // Each page is closed with its own tap on the same text, so exactly three taps are needed.
        for (int page = 0; page < 3; page++) {
            clickText(main, "知道了");
        }
        // Runs the main-looper tasks due within 700 ms, so whatever closing the guide schedules is
        // done before callers read ShadowDialog.getLatestDialog().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    public void bottomTabsShowTheirPages() {
        AppTestSupport.resetLoggedIn();
        MainActivity main = mainTab(R.id.vehicle);
        // Opening on the vehicle tab must land on page 1.
        assertEquals(1, main.mViewpager.getCurrentItem());
        int[] tabs = {R.id.insurance, R.id.action, R.id.mine, R.id.home};
        // Paired by index with tabs: insurance goes to page 2, action to 3, mine to 4 and home to
        // 0, so the loop ends back on home.
        int[] pages = {2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            click(main.mBottomNavigationView.findViewById(tabs[i]));
            assertEquals(pages[i], main.mViewpager.getCurrentItem());
        }
        // Switching back to mine after home checks that the mine page still renders the logged-in
        // user's name.
        click(main.mBottomNavigationView.findViewById(R.id.mine));
        assertTrue(texts(main), AppTestSupport.visibleTexts(main.myFragment.getView()).contains("王小明"));
    }

    /** A rotation rebuilds MainActivity: the tab the user chose stays. */
    @Test
    public void chosenTabStaysWhenTheScreenIsRebuilt() {
        AppTestSupport.resetLoggedIn();
        // setup() carries the activity through create, start and resume. settle() then lets the
        // page load before the first tap.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.settle();
        click(screen.get().mBottomNavigationView.findViewById(R.id.mine));
        assertEquals(4, screen.get().mViewpager.getCurrentItem());
        // recreate() destroys this instance and builds a new one. screen.get() is therefore read
        // again afterwards instead of reusing the old reference.
        screen.recreate();
        AppTestSupport.settle();
        assertEquals(4, screen.get().mViewpager.getCurrentItem());
        assertTrue(texts(screen.get()), texts(screen.get()).contains("王小明"));
    }

    @Test
    public void firstStartShowsTheNewbieGuideThenThePromoWhichOpensItsPage() {
        // This test starts logged out; startedBefore is applied to the application before
        // MainActivity opens.
        AppTestSupport.reset();
        AppTestSupport.startedBefore(RuntimeEnvironment.getApplication());
        MainActivity main = open(MainActivity.class);
        // The guide's first page text must show before it is dismissed.
        assertTrue(texts(main), texts(main).contains("首页：查看服务与活动"));
        passNewbieGuide(main);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.img));
        Intent page = next(main, ActionActivity.class);
        // The promo page URL is the stub's h5 base followed by "activity/1".
        assertEquals(BackendStub.h5Url() + "activity/1", page.getStringExtra("urls"));
    }

    @Test
    public void closingThePromoBringsTheCertificateReminderWhichOpensCertificates() {
        AppTestSupport.resetLoggedIn();
        MainActivity main = open(MainActivity.class);
        passNewbieGuide(main);
        Dialog promo = ShadowDialog.getLatestDialog();
        click(promo.findViewById(R.id.cancel));
        // Closing the promo must dismiss it, so the next latest dialog cannot be the promo itself.
        assertTrue(!promo.isShowing());
        // Three seconds of main-looper time lets the delayed certificate reminder appear;
        // getLatestDialog then returns the reminder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.img));
        next(main, CertificateMyActivity.class);
    }

    @Test
    public void serviceTileOffersTheHotlineAndTheChat() {
        AppTestSupport.resetLoggedIn();
        TTCFApplication.initPrivacySdks(); // what the app runs at its start once the user has consented
        // CALL_PHONE is granted before any tap, so the hotline path is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = mainTab(R.id.mine);
        // The tile is found by its label text and then by the ll_layout sibling inside the label's
        // parent, since the label itself is not the tap target.
        View tile = ((View) withText(main.myFragment.getView(), "联系客服").getParent()).findViewById(R.id.ll_layout);
        click(tile);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is its own window, so its text is searched from the dialog's decor view, not
        // the activity.
        clickText(sheet.getWindow().getDecorView(), "呼叫 400-000-0000");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        // The sheet closed after the call, so the tile is tapped again to reach the chat button.
        click(tile);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.message));
        ChatActivity chat = open(next(main, ChatActivity.class));
        // The chat screen must carry the logged-in user's name, which shows that the login
        // identity is handed to the chat.
        assertTrue(texts(chat), texts(chat).contains("王小明"));
    }

    @Test
    public void certificatePhotoOpensFullScreen() {
        AppTestSupport.resetLoggedIn();
        MainActivity main = mainTab(R.id.mine);
        click(main.myFragment.getView().findViewById(R.id.item_my_certificate));
        CertificateMyActivity cert = open(next(main, CertificateMyActivity.class));
        click(cert, R.id.iv_travel_h);
        PhotosShowActivity photos = open(next(cert, PhotosShowActivity.class));
        // The viewer shows an index over two photos, so "1/2" or "2/2" both match, depending on
        // which one opens first.
        assertTrue(texts(photos), texts(photos).matches(".*[12]/2.*"));
    }

    /** PlaceOlderActivity has no caller in the tree: opened with the extra it reads, for a free service. */
    @Test
    public void locatedAddressWithSpacesIsTheFreeOrdersWholeAddress() {
        AppTestSupport.resetLoggedIn();
        String place = "浙江省杭州市西湖区 延安路 98号";
        // The stub reads latitude, longitude, city and address, split by commas. The address comes
        // last and keeps its inner spaces.
        System.setProperty("stub.location", "30.274085,120.155070,杭州市," + place);
        try {
            PlaceOlderActivity order = open(new Intent(RuntimeEnvironment.getApplication(), PlaceOlderActivity.class)
                    .putExtra("PLACE_OLDER_TYPE", "CLAIM_ADVICE"));
            // The located address is shown whole, spaces included, followed by a full-width arrow.
            assertTrue(texts(order), texts(order).contains(place + " ＞"));
            click(order, R.id.cardPlaceOrder);
            assertEquals("下单成功", toast());
            java.util.List<String> stored = new java.util.ArrayList<>();
            for (JsonElement one : BackendStub.state().getAsJsonArray("orders")) {
                // occurAddress is stored as a JSON string, so it is parsed again to reach its
                // address field.
                stored.add(com.google.gson.JsonParser.parseString(one.getAsJsonObject().get("occurAddress").getAsString())
                        .getAsJsonObject().get("address").getAsString());
            }
            assertTrue(stored.toString(), stored.contains(place));
        } finally {
            System.clearProperty("stub.location");
        }
    }

    @Test
    public void placeSearchedOnTheMapIsTheOrdersAddress() {
        AppTestSupport.resetLoggedIn();
        TTCFApplication.initPrivacySdks(); // what the app runs at its start once the user has consented
        MainActivity main = mainTab(R.id.home);
        // cell turns the tile's label into its clickable tile.
        click(cell(withText(main.homeFragment.getView(), "年检代办")));
        ServiceOrderActivity order = open(next(main, ServiceOrderActivity.class));
        click(order, R.id.tv_address);
        Intent pickIntent = next(order, SelectLocationActivity.class);
        SelectLocationActivity pick = open(pickIntent);
        ((EditText) pick.findViewById(R.id.et_search)).setText("银泰");
        clickText(pick, "搜索");
        // The first search suggestion row supplies both the expected title and the address the
        // order should later show.
        View first = pick.rvSuggestionLAddress.getChildAt(0);
        String title = String.valueOf(((TextView) first.findViewById(R.id.tv_title)).getText());
        String picked = String.valueOf(((TextView) first.findViewById(R.id.tv_address)).getText());
        assertTrue(title, title.contains("银泰"));
        click(first);
        // 30000 is the result code the picker sets when a suggestion is chosen.
        assertEquals(30000, shadowOf(pick).getResultCode());
        // Robolectric does not deliver activity results by itself, so the picker's code and intent
        // are handed to the order screen with the intent that started the picker.
        shadowOf(order).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AppTestSupport.settle();
        assertEquals(picked, String.valueOf(((TextView) order.findViewById(R.id.tv_address)).getText()));
        // A service variant must be chosen before the order can be submitted.
        click(cell(withText(order.getWindow().getDecorView(), "年检代办(取送车)")));
        click(order, R.id.tv_buy_order);
        assertEquals("提交成功", toast());
        Intent suc = next(order, OrderSucActivity.class);
        String stored = "";
        for (JsonElement one : BackendStub.state().getAsJsonArray("orders")) {
            // The stored order is matched by the serviceId passed to the success screen. The last
            // match wins, and with no match stored stays empty and the final assertion fails.
            if (one.getAsJsonObject().get("serviceId").getAsString().equals(suc.getStringExtra("SERVICE_ID"))) {
                stored = com.google.gson.JsonParser.parseString(one.getAsJsonObject().get("occurAddress").getAsString())
                        .getAsJsonObject().get("address").getAsString();
            }
        }
        assertEquals(picked, stored);
    }
}
