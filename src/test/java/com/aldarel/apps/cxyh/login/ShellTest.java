package com.aldarel.apps.cxyh.login;

import static com.aldarel.apps.cxyh.login.LoginTest.app;
import static com.aldarel.apps.cxyh.login.LoginTest.click;
import static com.aldarel.apps.cxyh.login.LoginTest.next;
import static com.aldarel.apps.cxyh.login.LoginTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MapSearchBean;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.location.SelectLocationActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.m7.imkfsdk.chat.ChatActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStub;

/** Shell: tabs and login types, launch pop-ups, deep links, customer service, photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @After
    public void forgetPreferences() {
        SpManager.instance = null;
    }

    static MainActivity main() {
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        while (next() != null) {
        }
        return main;
    }

    @Test
    public void loginTypeSelectsTheTabAndOrderCountShowsAsBadge() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("LOGIN_TYPE", "LOGIN_FROM_MY_FRAGMENT"));
        main.handleLoginType();
        AppTestSupport.settle();
        assertEquals(4, main.mViewpager.getCurrentItem());
        assertTrue(AppTestSupport.visibleTexts(main.myFragment.getView()).contains("王小明"));
        EventBus.getDefault().post(new MessageEvent("ORDER_REFRESH_NUM", 3));
        AppTestSupport.settle();
        assertEquals(3, main.lastBadgePosition);
        assertTrue(main.badgeView.getParent() == main.mBottomNavigationView.findViewById(R.id.vehicle).getParent());
    }

    @Test
    public void launchShowsTheGuideThenThePromoWhichOpensItsPage() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.startedBefore(app());
        Field routes = BackendStub.class.getDeclaredField("routes");
        routes.setAccessible(true);
        JsonObject promo = new JsonObject();
        promo.addProperty("url", BackendStub.url() + "img/promo.png");
        promo.addProperty("link", BackendStub.h5Url() + "promo");
        promo.addProperty("appPageFlag", 0);
        promo.addProperty("status", 0);
        JsonArray middle = new JsonArray();
        middle.add(promo);
        ((JsonObject) routes.get(null)).getAsJsonObject("GET /a1/popUp").getAsJsonObject("data").add("carouselMiddle", middle);
        MainActivity main = main();
        for (int page = 0; page < 3; page++) {
            main.getWindow().getDecorView().findViewById(2131232695).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.img).performClick();
        Intent page = next();
        assertEquals(ActionActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BackendStub.h5Url() + "promo", page.getStringExtra("urls"));
    }

    @Test
    public void deepLinkCodesRouteToScreensAndGateOnLogin() {
        AppTestSupport.useBackend();
        AppTestSupport.startedBefore(app());
        MainActivity main = main();
        main.openActionPage(0, "not a link");
        assertNull(next());
        main.openActionPage(12, "");
        Intent login = next();
        assertEquals(LoginCodeActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("LOGIN_FROM_TO_CURRENT", login.getStringExtra("LOGIN_TYPE"));
        main.openActionPage(15, "");
        assertEquals("LOGIN_FROM_ACTION_FRAGMENT", next().getStringExtra("LOGIN_TYPE"));
        main.openActionPage(5, "");
        assertTrue(next().getComponent().getClassName().endsWith("ActionMonthActivity"));
    }

    @Test
    public void mineServiceTileOffersHotlineAndChat() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TTCFApplication.initPrivacySdks(); // what the app runs at start once the user has consented
        MainActivity main = main();
        main.mBottomNavigationView.setSelectedItemId(R.id.mine);
        AppTestSupport.settle();
        next();
        ViewGroup tiles = main.myFragment.mFlOtherService;
        Dialog sheet = null;
        for (int i = 0; i < tiles.getChildCount() && sheet == null; i++) {
            click(tiles.getChildAt(i).findViewById(R.id.ll_layout));
            next();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.tel) != null) sheet = d;
        }
        assertEquals("呼叫 400-000-0000", ((TextView) sheet.findViewById(R.id.tel)).getText().toString());
        click(sheet.findViewById(R.id.tel));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        sheet.show();
        click(sheet.findViewById(R.id.message));
        assertEquals(ChatActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void photoViewerShowsTheTappedImageOfAll() {
        AppTestSupport.useBackend();
        ArrayList<ImgOptionEntity> urls = new ArrayList<>();
        for (int i = 1; i <= 3; i++) urls.add(new ImgOptionEntity(0, 0, 100, 100, BackendStub.url() + "img/p" + i + ".png"));
        PhotosShowActivity photos = open(PhotosShowActivity.class, new Intent(app(), PhotosShowActivity.class)
                .putExtra("position", 1).putParcelableArrayListExtra("urls", urls));
        assertEquals(1, photos.imgListVp.getCurrentItem());
        assertTrue(AppTestSupport.visibleTexts(photos.getWindow().getDecorView()).contains("2/3"));
        photos.imgListVp.setCurrentItem(2);
        AppTestSupport.settle();
        assertTrue(AppTestSupport.visibleTexts(photos.getWindow().getDecorView()).contains("3/3"));
    }

    @Test
    public void addressIsPickedFromNearbyPlacesOrASearch() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SelectLocationActivity pick = open(SelectLocationActivity.class, new Intent(app(), SelectLocationActivity.class)
                .putExtra("CURRENT_LAT", 30.2720).putExtra("CURRENT_LON", 120.1620));
        assertTrue(pick.adapter.getItemCount() > 1);
        String wanted = pick.adapter.getItem(1).getTitle();
        pick.etSearch.setText(wanted);
        pick.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppTestSupport.settle();
        assertEquals(wanted, pick.adapter.getItem(0).getTitle());
        RecyclerView list = pick.rvSuggestionLAddress;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        assertEquals(30000, shadowOf(pick).getResultCode());
        MapSearchBean chosen = (MapSearchBean) shadowOf(pick).getResultIntent().getSerializableExtra("SELECT_ADDRESS");
        assertEquals(wanted, chosen.getTitle());
        assertTrue(pick.isFinishing());
    }
}
