package com.aldarel.apps.cxyh.login;

import static com.aldarel.apps.cxyh.login.LoginTest.app;
import static com.aldarel.apps.cxyh.login.LoginTest.click;
import static com.aldarel.apps.cxyh.login.LoginTest.next;
import static com.aldarel.apps.cxyh.login.LoginTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.guide.GuideAccidentActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgCenterActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgCommentActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgPraiseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgVNewsActivity;
import com.google.gson.JsonArray;

import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgSystemActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionCenterActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.TaskCenterActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.WebPageVideoActivity;
import com.aldarel.apps.cxyh.core.fragment.orderfragment.ActionFragment;
import com.aldarel.apps.cxyh.util.SpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine: message centre, system notices, accident guide; the H5 page's native bridge. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndPagesTest {

    @After
    public void forgetPreferences() {
        SpManager.instance = null;
    }

    static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() >= 0
                    && list.getChildAt(i).hasOnClickListeners()) return list.getChildAt(i);
        }
        return list.getChildAt(list.getChildCount() - 1);
    }

    @Test
    public void mineMessageIconOpensTheCentreWithUnreadCounts() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        main.mBottomNavigationView.setSelectedItemId(R.id.mine);
        AppTestSupport.settle();
        next();
        click(main.findViewById(R.id.iv_msg_center));
        Intent centre = next();
        assertEquals(MsgCenterActivity.class.getName(), centre.getComponent().getClassName());
        MsgCenterActivity msg = open(MsgCenterActivity.class, centre);
        assertEquals("1", ((TextView) msg.findViewById(R.id.tv_msg_system_count)).getText().toString());
        assertEquals("元旦期间服务时间调整为8:00-20:00。", ((TextView) msg.findViewById(R.id.tv_msg_system_content)).getText().toString());
        click(msg.findViewById(R.id.ll_msg_system));
        assertEquals(MsgSystemActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void systemNoticeIsListedAndOpensItsLink() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        MsgSystemActivity notices = open(MsgSystemActivity.class, new Intent(app(), MsgSystemActivity.class));
        String texts = AppTestSupport.visibleTexts(notices.getWindow().getDecorView());
        assertTrue(texts, texts.contains("系统公告") && texts.contains("元旦期间服务时间调整为8:00-20:00。"));
        click(firstRow(notices.mRecycler));
        Intent page = next();
        assertEquals(ActionActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void accidentGuideListsEntriesThatOpenTheirPage() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        GuideAccidentActivity guide = open(GuideAccidentActivity.class, new Intent(app(), GuideAccidentActivity.class));
        assertTrue(AppTestSupport.visibleTexts(guide.getWindow().getDecorView()).contains("示例标题"));
        click(firstRow(guide.rvGuide));
        Intent page = next();
        assertEquals(ActionActivity.class.getName(), page.getComponent().getClassName());
        ActionActivity web = open(ActionActivity.class, page);
        assertTrue(shadowOf(web.mWebView).getLastLoadedUrl().startsWith("http"));
    }

    @Test
    public void webPageLinksOpenNativeScreensOrCloseThePage() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        ActionActivity web = open(ActionActivity.class, new Intent(app(), ActionActivity.class)
                .putExtra("top_title", "活动").putExtra("isUrl", true).putExtra("urls", backend.BackendStub.h5Url() + "activity/1"));
        assertTrue(AppTestSupport.visibleTexts(web.getWindow().getDecorView()).contains("活动"));
        assertTrue(shadowOf(web.mWebView).getWebViewClient().shouldOverrideUrlLoading(web.mWebView, "https://h5/x?name=myCoupons"));
        assertTrue(next().getComponent().getClassName().endsWith("MyCouponsActivity"));
        shadowOf(web.mWebView).getWebViewClient().shouldOverrideUrlLoading(web.mWebView, "https://h5/x?name=ic_back");
        assertTrue(web.isFinishing());
    }

    @Test
    public void activityTabShowsItsH5PageAndOpensTopbarLinksInTheCentre() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        main.mBottomNavigationView.setSelectedItemId(R.id.action);
        AppTestSupport.settle();
        while (next() != null) {
        }
        WebView tab = main.actionFragment.mWebView;
        assertTrue(shadowOf(tab).getLastLoadedUrl().startsWith(ActionFragment.ACTIVITY_URL + "?token="));
        String link = backend.BackendStub.h5Url() + "task?name=topbar";
        assertTrue(shadowOf(tab).getWebViewClient().shouldOverrideUrlLoading(tab, link));
        Intent centre = next();
        assertEquals(ActionCenterActivity.class.getName(), centre.getComponent().getClassName());
        ActionCenterActivity page = open(ActionCenterActivity.class, centre);
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().startsWith(link));
    }

    @Test
    public void ttCoinBalanceOpensTheTaskCentre() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        main.mBottomNavigationView.setSelectedItemId(R.id.mine);
        AppTestSupport.settle();
        while (next() != null) {
        }
        click(main.findViewById(R.id.ll_my_tt_coin));
        Intent tasks = next();
        assertEquals(TaskCenterActivity.class.getName(), tasks.getComponent().getClassName());
        TaskCenterActivity page = open(TaskCenterActivity.class, tasks);
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().startsWith(backend.BackendStub.h5Url() + "taskCenter"));
    }

    @Test
    public void serviceVideoPageLoadsTheVideoAndGoesFullScreen() {
        AppTestSupport.useBackend();
        String link = backend.BackendStub.h5Url() + "repair/1";
        WebPageVideoActivity video = open(WebPageVideoActivity.class, new Intent(app(), WebPageVideoActivity.class)
                .putExtra("SNOWING_WEB_LINK", link).putExtra("SNOWING_WEB_TITLE", "维修视频"));
        assertEquals(link, shadowOf(video.webSnowing).getLastLoadedUrl());
        View player = new View(app());
        shadowOf(video.webSnowing).getWebChromeClient().onShowCustomView(player, () -> { });
        assertEquals(video.mLayout, player.getParent());
        assertEquals(View.GONE, video.mLayoutTitle.getVisibility());
    }

    static void replyFromFirstRow(android.app.Activity screen, RecyclerView list, String text) {
        click(firstRow(list).findViewById(R.id.tv_report_btn1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        click(dialog.findViewById(R.id.dialog_sure_tv));
    }

    static String storedComment() {
        JsonArray comments = backend.BackendStub.state().getAsJsonArray("replies");
        return comments.get(0).getAsJsonObject().get("content").getAsString();
    }

    @Test
    public void praiseListShowsWhoPraisedAndCommentsCanBeAnswered() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        MsgPraiseActivity praise = open(MsgPraiseActivity.class, new Intent(app(), MsgPraiseActivity.class));
        assertTrue(AppTestSupport.visibleTexts(praise.getWindow().getDecorView()).contains("车友小李"));
        MsgCommentActivity comments = open(MsgCommentActivity.class, new Intent(app(), MsgCommentActivity.class));
        assertTrue(AppTestSupport.visibleTexts(comments.getWindow().getDecorView()).contains("日出真美，在哪个位置拍的？"));
        replyFromFirstRow(comments, comments.mRecycler, "谢谢评论");
        assertEquals("谢谢评论", storedComment());
        assertEquals(app().getString(R.string.reply_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vReportMessagesAreAnsweredFromADialog() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        MsgVNewsActivity news = open(MsgVNewsActivity.class, new Intent(app(), MsgVNewsActivity.class));
        assertTrue(AppTestSupport.visibleTexts(news.getWindow().getDecorView()).contains("日出真美，在哪个位置拍的？"));
        replyFromFirstRow(news, news.mRecycler, "收到");
        assertEquals("收到", storedComment());
        assertEquals(app().getString(R.string.reply_success), ShadowToast.getTextOfLatestToast());
    }
}
