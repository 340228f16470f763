/*
 * Checks the message centre reached from the Mine tab: its per-category unread counts and newest
 * lines, each category's list, and marking messages as read. It also covers replies sent from the
 * comment and V-report lists, each confirmed in the backend stub's JSON state. centre and list
 * repeat the user's path of tab, icon and row. message and storedComment find the stored entry by
 * id or content and fail the test with an AssertionError when it is missing. Unlike the other Mine
 * test classes, this one sets no tall-screen qualifier, and it clears the preference singleton
 * after every test.
 */
package com.aldarel.apps.cxyh.mine;

import static com.aldarel.apps.cxyh.AppTestSupport.click;
import static com.aldarel.apps.cxyh.AppTestSupport.mainTab;
import static com.aldarel.apps.cxyh.AppTestSupport.next;
import static com.aldarel.apps.cxyh.AppTestSupport.open;
import static com.aldarel.apps.cxyh.AppTestSupport.resetLoggedIn;
import static com.aldarel.apps.cxyh.AppTestSupport.rowWith;
import static com.aldarel.apps.cxyh.AppTestSupport.texts;
import static com.aldarel.apps.cxyh.AppTestSupport.toast;
import static com.aldarel.apps.cxyh.AppTestSupport.visibleTexts;
import static com.aldarel.apps.cxyh.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStub;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.guide.GuideAccidentActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgCenterActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgCommentActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgCzBonusActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgPraiseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgSystemActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgVNewsActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Mine: the message centre and its lists, replies, and the accident guide. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** The app of the next test starts without this test's preferences (else its SDKs start twice). */
    @After
    public void forgetPreferences() {
        SpManager.instance = null;
    }

    /** Mine tab > the message icon. */
    static MsgCenterActivity centre() {
        MainActivity main = mainTab(R.id.mine);
        // centre does not log in itself; each test calls resetLoggedIn before using it.
        click(main, R.id.iv_msg_center);
        return open(next(main, MsgCenterActivity.class));
    }

    /** A row of the centre, then the list it opened. */
    static <T extends Activity> T list(int row, Class<T> screen) {
        MsgCenterActivity centre = centre();
        // row is the id of a view in the centre, such as R.id.ll_msg_system, and screen is the
        // class that row is expected to start.
        click(centre, row);
        return open(next(centre, screen));
    }

    static String text(Activity screen, int id) {
        // The view is cast to TextView, so an id of another view type throws ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static JsonObject message(String list, int id) {
        for (JsonElement m : BackendStub.state().getAsJsonArray(list)) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject();
        }
        // Throwing rather than returning null makes a missing message fail with its id in the
        // error.
        throw new AssertionError("no message " + id);
    }

    static JsonObject storedComment(String content) {
        for (JsonElement c : BackendStub.state().getAsJsonArray("replies")) {
            if (content.equals(c.getAsJsonObject().get("content").getAsString())) return c.getAsJsonObject();
        }
        throw new AssertionError("no comment " + content);
    }

    /** Taps 回复 on the row showing who, types the reply and sends it. */
    static void reply(Activity screen, String who, String content) {
        // The reply button is looked up within the row showing who, so only that person's message
        // is answered.
        click(rowWith(screen.getWindow().getDecorView(), who).findViewById(R.id.tv_report_btn1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(content);
        click(dialog.findViewById(R.id.dialog_sure_tv));
    }

    @Test
    public void centreShowsTheUnreadCountOfEachCategoryAndTheMineBadgeTheirSum() throws Exception {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.mine);
        // The badge number is read through reflection from a private field named badgeNumber, so
        // renaming that field makes this test fail with NoSuchFieldException.
        java.lang.reflect.Field drawn = main.myFragment.msgBadge.getClass().getDeclaredField("badgeNumber");
        drawn.setAccessible(true);
        // The badge holds 5. The centre's counts asserted below are all 1, and the praise count is
        // not read.
        assertEquals(5, drawn.getInt(main.myFragment.msgBadge));
        MsgCenterActivity centre = centre();
        assertEquals("1", text(centre, R.id.tv_msg_system_count));
        // Each category shows its newest line beside its count.
        assertEquals("元旦期间服务时间调整为8:00-20:00。", text(centre, R.id.tv_msg_system_content));
        assertEquals("1", text(centre, R.id.tv_msg_welfare_count));
        assertEquals("12月洗车券已到账，进入我的优惠券查看。", text(centre, R.id.tv_msg_welfare_content));
        assertEquals("车友小李 赞了你的V报", text(centre, R.id.tv_msg_praise_content));
        assertEquals("日出真美，在哪个位置拍的？", text(centre, R.id.tv_msg_comment_content));
        assertEquals("1", text(centre, R.id.tv_msg_comment_count));
        assertEquals("1", text(centre, R.id.tv_msg_vnews_count));
    }

    @Test
    public void systemNoticesAreListedOpenTheirLinkAndAreMarkedRead() {
        resetLoggedIn();
        MsgSystemActivity notices = list(R.id.ll_msg_system, MsgSystemActivity.class);
        String shown = texts(notices);
        assertTrue(shown, shown.contains("系统公告") && shown.contains("元旦期间服务时间调整为8:00-20:00。"));
        // The system list leaves out the welfare notice, although both are stored in notifies.
        assertFalse(shown, shown.contains("12月洗车券"));
        click(rowWith(notices.getWindow().getDecorView(), "系统公告"));
        Intent page = next(notices, ActionActivity.class);
        // The notice page URL is the stub's base url followed by h5/notice/ and the id 7101.
        assertEquals(BackendStub.url() + "h5/notice/7101", page.getStringExtra("urls"));
        assertEquals(1, message("notifies", 7101).get("status").getAsInt());
        // Only the opened notice 7101 becomes status 1, while 7102 stays 0.
        assertEquals(0, message("notifies", 7102).get("status").getAsInt());
        MsgCenterActivity centre = centre();
        // Reopening the centre shows the system count dropped to 0, while welfare stays at 1.
        assertEquals("0", text(centre, R.id.tv_msg_system_count));
        assertEquals("1", text(centre, R.id.tv_msg_welfare_count));
    }

    @Test
    public void welfareListShowsOnlyOwnerWelfare() {
        resetLoggedIn();
        MsgCzBonusActivity welfare = list(R.id.ll_msg_welfare, MsgCzBonusActivity.class);
        String shown = texts(welfare);
        assertTrue(shown, shown.contains("12月洗车券已到账，进入我的优惠券查看。") && !shown.contains("元旦期间"));
        // Opening the welfare list alone sets 7102 to status 1, with no row tapped.
        assertEquals(1, message("notifies", 7102).get("status").getAsInt());
    }

    @Test
    public void praiseOpensThePraisedReportAndAllAreMarkedRead() {
        resetLoggedIn();
        MsgPraiseActivity praise = list(R.id.ll_msg_praise, MsgPraiseActivity.class);
        String shown = texts(praise);
        // The row text joins name and action with " | " and separates the time with two tabs.
        assertTrue(shown, shown.contains("车友小李 | 赞了你的V报\t\t2026-12-14 20:15:00") && !shown.contains("暂无V报点赞消息"));
        click(rowWith(praise.getWindow().getDecorView(), "车友小李"));
        VNewsDetailActivity report = open(next(praise, VNewsDetailActivity.class));
        assertTrue(texts(report), texts(report).contains("周末带娃去千岛湖看日出"));
        click(withText(praise.getWindow().getDecorView(), "全部已读"));
        // Marking all as read answers with a toast, sets 7201 to status 1, and leaves the centre's
        // praise count at 0.
        assertEquals("操作成功", toast());
        assertEquals(1, message("msgPraises", 7201).get("status").getAsInt());
        assertEquals("0", text(centre(), R.id.tv_msg_praise_count));
    }

    @Test
    public void aCommentOnMyReportIsAnswered() {
        resetLoggedIn();
        MsgCommentActivity comments = list(R.id.ll_msg_comment, MsgCommentActivity.class);
        assertTrue(texts(comments), texts(comments).contains("日出真美，在哪个位置拍的？") && !texts(comments).contains("暂无评论"));
        reply(comments, "车友小李", "在千岛湖梅峰观景台，早上六点半");
        assertEquals(comments.getString(R.string.reply_success), toast());
        JsonObject stored = storedComment("在千岛湖梅峰观景台，早上六点半");
        // The reply is stored against report 8102 as a child of comment 8202, the comment it
        // answered.
        assertEquals("8102", stored.get("reportId").getAsString());
        assertEquals("8202", stored.get("parentCommentId").getAsString());
    }

    @Test
    public void vReportMessagesAreAnsweredFromADialog() {
        resetLoggedIn();
        MsgVNewsActivity news = list(R.id.ll_msg_vnews, MsgVNewsActivity.class);
        String shown = texts(news);
        assertTrue(shown, shown.contains("车友小李") && shown.contains("日出真美，在哪个位置拍的？") && !shown.contains("暂无V报消息"));
        reply(news, "车友小李", "谢谢，下次一起去");
        assertEquals(news.getString(R.string.reply_success), toast());
        // A reply from the V-report list is stored with the same report and parent as one from the
        // comment list.
        assertEquals("8102", storedComment("谢谢，下次一起去").get("reportId").getAsString());
        assertEquals("8202", storedComment("谢谢，下次一起去").get("parentCommentId").getAsString());
        // After this visit the centre shows 0 for V-report messages.
        assertEquals("0", text(centre(), R.id.tv_msg_vnews_count));
    }

    @Test
    public void accidentGuideListsItsEntriesThatOpenTheirPage() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.mine);
        View tile = withText(main.myFragment.getView(), "事故指南");
        while (!tile.hasOnClickListeners() && tile.getParent() instanceof View) tile = (View) tile.getParent();
        click(tile);
        GuideAccidentActivity guide = open(next(main, GuideAccidentActivity.class));
        String shown = texts(guide);
        assertTrue(shown, shown.contains("单车事故：先开双闪、放三角牌") && shown.contains("有人受伤：拨打120和110"));
        click(rowWith(guide.getWindow().getDecorView(), "两车轻微事故：拍照后快速撤离"));
        // Each guide entry's page URL is the stub's base url followed by h5/guide/ and the entry
        // id.
        assertEquals(BackendStub.url() + "h5/guide/6102", next(guide, ActionActivity.class).getStringExtra("urls"));
    }
}
