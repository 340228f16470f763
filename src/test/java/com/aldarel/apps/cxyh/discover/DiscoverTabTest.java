/*
 * Drives MainActivity's Discover pages under Robolectric, reached through the vehicle tab id. It
 * covers the V-report feed fragment, the composer, the report and news detail screens, the
 * all-replies thread and the personal pages. Each test starts logged in, taps rows of the feed's
 * RecyclerView and checks toasts, screen texts and what BackendStub stored in its reports,
 * comments, replies and praises arrays. The helpers find feed rows by adapter position, fill in
 * and send the comment dialog, climb from a view to its list row, and look up stored reports by
 * id.
 */
package com.aldarel.apps.cxyh.discover;

import static com.aldarel.apps.cxyh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.DisDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.SendNewsActivity1;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsAllReportListActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsFragment;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgVNewsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStub;

/** Discover tab: the V-report feed, publishing, a report's comments and replies, news, profiles. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {
    private static VNewsFragment feed(MainActivity main) {
        // The feed is the first page fragment of the Discover fragment; the cast fails if another
        // fragment sits at that index.
        return (VNewsFragment) main.discoverFragment.pageFragments.get(0);
    }

    private static View row(VNewsFragment feed, int position, int id) {
        RecyclerView.ViewHolder holder = feed.mRecycler.findViewHolderForAdapterPosition(position);
        // An id of 0 returns the whole row, which is tapped to open the report; any other id picks
        // a view inside the row. The holder is null if that position has not been laid out.
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    /** Types into the comment dialog the screen opened and sends it. */
    private static void send(String text) {
        // The latest dialog must be the comment dialog, so send has to follow the tap that opened
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        click(dialog.findViewById(R.id.dialog_sure_tv));
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static String stored(String list) {
        return BackendStub.state().getAsJsonArray(list).toString();
    }

    /** The stored V-report with this id. */
    private static JsonObject report(int id) {
        // Scans the stored reports for the id and returns null when none matches, so a caller that
        // chains get on the result fails on a missing id.
        for (JsonElement r : BackendStub.state().getAsJsonArray("reports"))
            if (r.getAsJsonObject().get("id").getAsInt() == id) return r.getAsJsonObject();
        return null;
    }

    /** Shares to WeChat friends from the share sheet the screen opened; the stand-in has no WeChat. */
    private static void shareToFriend() {
        // session_sender is the friends target of the share sheet, and the toast is the only
        // outcome checked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.session_sender));
        assertEquals("手机上微信版本不支持分享", toast());
    }

    @Test
    public void feedTakesPraiseSharesAReportAndCountsUnread() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.vehicle);
        VNewsFragment feed = feed(main);
        String texts = visibleTexts(feed.getView());
        // 车友小李 commented on my post: one unread V-report notice
        assertTrue(texts, texts.contains("1条新消息") && texts.contains("今天自驾去千岛湖，风景很好！")
                && texts.contains("周末带娃去千岛湖看日出"));
        // Praising the first row stores one praise with refId 8101 for user 1001, the same user id
        // the composer test stores on its posts.
        click(row(feed, 0, R.id.mVPraise));
        JsonObject praise = BackendStub.state().getAsJsonArray("praises").get(0).getAsJsonObject();
        assertEquals("8101", praise.get("refId").getAsString());
        assertEquals(1001, praise.get("userId").getAsInt());
        click(row(feed, 0, R.id.mVShare));
        // The share title is built from the report author's name.
        assertEquals("车友小李的V报", feed.shareTitle);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_to_friend));
        assertEquals("手机上微信版本不支持分享", toast());
        click(feed.mTvNewMsg);
        next(main, MsgVNewsActivity.class);
    }

    @Test
    public void publishesTextWithTwoPhotosThenPhotosAlone() throws IOException {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.vehicle);
        click(main, R.id.ll_sendNews);
        SendNewsActivity1 composer = open(next(main, SendNewsActivity1.class));
        // An empty composer is refused with a toast before anything is stored.
        click(composer, R.id.tv_send);
        assertEquals("请编辑您V报内容", toast());
        ((EditText) composer.findViewById(R.id.et_content)).setText("雨后去西溪湿地拍照");
        pickTwoPhotos(composer);
        click(composer, R.id.tv_send);
        assertEquals("发布成功", toast());
        // The newest report sits at index 0 of the stored array.
        JsonObject post = BackendStub.state().getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("雨后去西溪湿地拍照", post.get("description").getAsString());
        assertEquals(2, post.getAsJsonArray("imagesList").size());
        assertEquals(1001, post.get("userId").getAsInt());
        assertTrue(composer.isFinishing());

        // A second composer opened directly sends photos without text, stored with an empty
        // description; the array then holds 4 reports: the two seeded ones and both posts.
        SendNewsActivity1 second = open(new Intent(RuntimeEnvironment.getApplication(), SendNewsActivity1.class));
        pickTwoPhotos(second);
        click(second, R.id.tv_send);
        post = BackendStub.state().getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("", post.get("description").getAsString());
        assertEquals(2, post.getAsJsonArray("imagesList").size());
        assertEquals(4, BackendStub.state().getAsJsonArray("reports").size());
    }

    /** Taps the grid's add cell and answers the picker with two photos, as the gallery would. */
    private static void pickTwoPhotos(SendNewsActivity1 composer) throws IOException {
        RecyclerView grid = composer.findViewById(R.id.piv_send_news);
        // The add cell is the grid's last child.
        click(grid.getChildAt(grid.getChildCount() - 1));
        // The picker was started for a result, so it is answered through receiveResult with the
        // intent it was started with.
        ShadowActivity.IntentForResult picker = shadowOf(composer).getNextStartedActivityForResult();
        List<LocalMedia> photos = new ArrayList<>();
        for (String name : new String[]{"xixi_1.jpg", "xixi_2.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each photo is a few bytes written into the cache directory, so its path points
                // at a real file.
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
            }
            LocalMedia photo = new LocalMedia();
            photo.setPath(file.getPath());
            // Marking each photo as compressed with its own path gives the composer a compressed
            // path equal to the original one.
            photo.setCompressed(true);
            photo.setCompressPath(file.getPath());
            photos.add(photo);
        }
        // PictureSelector.putIntentResult packs the list into a result intent as the picker
        // library returns it.
        shadowOf(composer).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(photos));
        settle();
    }

    @Test
    public void commentAndReplyShowInTheReportAndItsThread() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.vehicle);
        click(row(feed(main), 0, 0));
        VNewsDetailActivity detail = open(next(main, VNewsDetailActivity.class));
        assertTrue(texts(detail).contains("今天自驾去千岛湖，风景很好！"));
        click(detail, R.id.tv_add_comment);
        send("城西文一路那家不错");
        assertEquals("评论成功", toast());
        // The first comment on report 8101 is stored at comment level 1.
        assertTrue(stored("comments").contains("\"reportId\":8101,\"content\":\"城西文一路那家不错\",\"commentLevel\":1"));
        // The createComment_at_text view in the row of the existing 真不错！ comment opens a reply
        // dialog, and the reply is stored under replies.
        click(rowOf(withText(detail.getWindow().getDecorView(), "真不错！")).findViewById(R.id.createComment_at_text));
        send("价格也公道");
        assertEquals("评论成功", toast());
        assertTrue(stored("replies").contains("\"content\":\"价格也公道\""));

        VNewsDetailActivity again = open(new Intent(RuntimeEnvironment.getApplication(), VNewsDetailActivity.class).putExtra("id", 8101));
        // A fresh detail for id 8101 must show both new texts and a count of 2 comments.
        assertTrue(texts(again), texts(again).contains("城西文一路那家不错") && texts(again).contains("价格也公道")
                && texts(again).contains("评论 2"));
        click(rowOf(withText(again.getWindow().getDecorView(), "查看全部3条回复>>")));
        VNewsAllReportListActivity thread = open(next(again, VNewsAllReportListActivity.class));
        assertTrue(texts(thread), texts(thread).contains("真不错！") && texts(thread).contains("价格也公道")
                && !texts(thread).contains("暂无评论&回复消息"));
        click(thread, R.id.ll_comment);
        send("周末一起去");
        assertTrue(stored("replies").contains("\"content\":\"周末一起去\""));
        // The reply sent from the thread raises that comment's stored reply count from 3 to 4.
        assertTrue(stored("comments").contains("\"count\":4"));
        // Tapping the user's own comment on the earlier detail screen offers delete; afterwards
        // the report's commentSum falls to 1.
        click(rowOf(withText(again.getWindow().getDecorView(), "城西文一路那家不错")));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llDelete));
        assertEquals("删除成功", toast());
        assertFalse(stored("comments").contains("城西文一路那家不错"));
        assertEquals(1, report(8101).get("commentSum").getAsInt());
    }

    @Test
    public void reportDetailTakesAPraiseListsItAndShares() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.vehicle);
        click(row(feed(main), 0, 0));
        VNewsDetailActivity detail = open(next(main, VNewsDetailActivity.class));
        click(detail, R.id.tv_tab_item2);
        String before = texts(detail);
        assertTrue(before, before.contains("赵里程 | 开车安全第一 | 钱补存") && !before.contains("暂无V报点赞消息"));
        click(detail, R.id.iv_thumbs);
        // The praise adds one more 王小明 to the list, so splitting the text on the name gives one
        // more piece than before.
        assertEquals(texts(detail), before.split("王小明").length + 1, texts(detail).split("王小明").length);
        assertEquals(3, report(8101).get("praiseSum").getAsInt());
        VNewsDetailActivity again = open(new Intent(RuntimeEnvironment.getApplication(), VNewsDetailActivity.class).putExtra("id", 8101));
        assertTrue(texts(again), texts(again).contains("点赞 3"));
        click(again, R.id.tv_btn_share);
        shareToFriend();
    }

    @Test
    public void ownReportIsDeletedFromItsDetail() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.vehicle);
        // The second feed row is the logged-in user's own report, so its detail offers 删除.
        click(row(feed(main), 1, 0));
        VNewsDetailActivity mine = open(next(main, VNewsDetailActivity.class));
        clickText(mine, "删除");
        assertEquals("取消 | 确定 | 是否删除此条V报？", visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("删除成功", toast());
        assertFalse(stored("reports").contains("周末带娃去千岛湖看日出"));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void newsTakesACommentAndAPraise() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.vehicle);
        clickText(main.discoverFragment.getView(), "头条");
        // The news list is the second page fragment, shown once the 头条 tab is tapped.
        click(rowOf(withText(main.discoverFragment.pageFragments.get(1).getView(), "夏季用车保养指南")).findViewById(R.id.rl_item));
        DisDetailActivity news = open(next(main, DisDetailActivity.class));
        click(news, R.id.tv_add_comment);
        send("充电桩的部分讲得很清楚");
        assertEquals("评论成功", toast());
        assertTrue(stored("comments").contains("\"content\":\"充电桩的部分讲得很清楚\""));
        click(news, R.id.iv_thumbs);
        // A news praise is stored with refId 8001 as a string.
        assertTrue(stored("praises"), stored("praises").contains("\"refId\":\"8001\""));
        click(news, R.id.tv_btn_share);
        shareToFriend();
    }

    @Test
    public void authorProfileShowsTheirPostsAndMineOffersEdit() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.vehicle);
        click(row(feed(main), 0, R.id.mVPraise));
        click(row(feed(main), 0, R.id.mVPraise));
        // Two taps leave four stored praise records, yet praiseSum is back at 2, where a single
        // praise in the detail test raises it to 3.
        assertEquals(stored("praises"), 4, BackendStub.state().getAsJsonArray("praises").size());
        assertEquals(2, report(8101).get("praiseSum").getAsInt());
        click(row(feed(main), 0, R.id.mIvAvatar));
        PersonalCenterActivity author = open(next(main, PersonalCenterActivity.class));
        String texts = texts(author);
        assertTrue(texts, texts.contains("车友小李") && texts.contains("周末爱自驾") && texts.contains("今天自驾去千岛湖"));
        assertFalse(texts, texts.contains("王小明") || texts.contains("周末带娃去千岛湖看日出"));
        // Another user's page hides the edit link; the header avatar below opens the user's own
        // page, where it is visible.
        assertEquals(View.INVISIBLE, author.mTvEdit.getVisibility());

        click(feed(main).getView().findViewById(R.id.iv_avatar));
        PersonalCenterActivity own = open(next(main, PersonalCenterActivity.class));
        texts = texts(own);
        assertTrue(texts, texts.contains("王小明") && texts.contains("周末带娃去千岛湖看日出") && texts.contains("获赞:1"));
        assertEquals(View.VISIBLE, own.mTvEdit.getVisibility());
        // The second tab of the user's own page must not list the other author's post.
        click(own.mTabLayout.getTabAt(1).view);
        assertFalse(texts(own), texts(own).contains("今天自驾去千岛湖"));
    }
}
