/*
 * Drives the web-page screens under Robolectric. Each test first resets to a logged-in session,
 * then checks the URL a WebView loaded or the intent a screen started. The activity-tab and
 * task-centre checks compare URLs against the backend stub's H5 base and token, so the user's
 * token must stay in the query string. The video test follows the service id from a schedule row,
 * through the player intent's extras, into the player's WebView and its settings. The invoice test
 * calls the WebView client's override hook itself, then follows the confirmation dialog to the
 * browser intent.
 */
package com.aldarel.apps.cxyh.discover;

import static com.aldarel.apps.cxyh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewPeopleActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderScheduleActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.TaskCenterActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.WebPageVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStub;

/** Web pages: the Activity-centre tab with its float, the TT-coin task centre, a service video. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void activityTabShowsItsPageAndItsFloatOpensTheCampaign() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.action);
        // mainTab has already switched Main to the Activity-centre tab, so the WebView found here
        // belongs to that tab's page.
        String url = ((WebView) main.findViewById(R.id.webView)).getUrl();
        // The URL must have both the path and the stub's token, since a path without the token
        // would load a page for no particular user.
        assertTrue(url, url.contains("/h5/integral/activity?token=") && url.contains(BackendStub.token()));
        click(main, R.id.iv_float_show);
        // Tapping the float must start ActionNewPeopleActivity, and opening that intent also
        // checks that the campaign screen can be created.
        open(next(main, ActionNewPeopleActivity.class));
    }

    @Test
    public void homeFloatOpensTheTaskCentreWithTheUsersToken() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.home);
        click(main, R.id.iv_float_4);
        TaskCenterActivity tasks = open(next(main, TaskCenterActivity.class));
        String url = ((WebView) tasks.findViewById(R.id.webView)).getUrl();
        // startsWith pins the H5 base and the taskCenter path together, so a changed base or path
        // fails here, and the token check is separate.
        assertTrue(url, url.startsWith(BackendStub.h5Url() + "taskCenter?token=") && url.contains(BackendStub.token()));
    }

    @Test
    public void scheduleRowPlaysTheServiceVideo() {
        resetLoggedIn();
        // the order detail's "服务进度" entry opens the schedule with the order's service id
        OrderScheduleActivity schedule = open(new Intent(RuntimeEnvironment.getApplication(), OrderScheduleActivity.class)
                .putExtra("SERVICE_ID", "2001"));
        // The schedule is loaded for service id 2001, and its video row has to be listed before it
        // can be tapped.
        assertTrue(texts(schedule), texts(schedule).contains("搭电过程录像"));
        // getRootView climbs to the top view of the window, and findViewById there returns the
        // first rl_item in that tree.
        click(withText(schedule.getWindow().getDecorView(), "搭电过程录像").getRootView().findViewById(R.id.rl_item));
        Intent video = next(schedule, WebPageVideoActivity.class);
        // The link is the H5 base, then "video/", then the SERVICE_ID extra; service 2001 gives
        // the base followed by video/2001.
        assertEquals(BackendStub.h5Url() + "video/2001", video.getStringExtra("SNOWING_WEB_LINK"));
        assertEquals("搭电过程录像", video.getStringExtra("SNOWING_WEB_TITLE"));
        WebPageVideoActivity player = open(video);
        // The player must load exactly the link it received in SNOWING_WEB_LINK, with nothing
        // rewritten.
        assertEquals(BackendStub.h5Url() + "video/2001", ((WebView) player.findViewById(R.id.web_snowing)).getUrl());
        // the served page gets no access to the device's files
        assertFalse(((WebView) player.findViewById(R.id.web_snowing)).getSettings().getAllowFileAccess());
    }

    /** A page's invoice link (name=web) asks first; 确定 hands the invoice to the browser. */
    @Test
    public void invoiceLinkAsksThenOpensTheBrowser() {
        resetLoggedIn();
        // isUrl set to true with a urls extra makes the page load the given H5 invoice address.
        ActionActivity page = open(new Intent(RuntimeEnvironment.getApplication(), ActionActivity.class)
                .putExtra("isUrl", true).putExtra("urls", BackendStub.h5Url() + "invoice"));
        String invoice = BackendStub.h5Url() + "invoice/6001.pdf?name=web";
        // A link tap is simulated by passing a URL whose query ends in name=web to the client's
        // override hook, with no real page navigation.
        shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, invoice);
        Dialog ask = ShadowDialog.getLatestDialog();
        // visibleTexts joins the shown texts with " | ", so the dialog must show only the question
        // and its two buttons, in this order.
        assertEquals("是否打开外部浏览器下载该发票? | 取消 | 确定", visibleTexts(ask.getWindow().getDecorView()));
        clickText(ask.getWindow().getDecorView(), "确定");
        // After 确定, the next started activity's data is the invoice URL unchanged, query string
        // included.
        assertEquals(invoice, shadowOf(page).getNextStartedActivity().getDataString());
    }
}
