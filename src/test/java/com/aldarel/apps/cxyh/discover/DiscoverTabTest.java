package com.aldarel.apps.cxyh.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.DisDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.SendNewsActivity1;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsAdapter;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsAllReportListActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsFragment;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.EditTextDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;

/** Discover tab: the V-report feed, publishing, a report's detail and comments, news, profiles. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    private static MainActivity discoverTab() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app);
        TTCFApplication.getInstance().setStatus(1); // started through the launcher
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        main.mBottomNavigationView.setSelectedItemId(R.id.vehicle);
        AppTestSupport.settle();
        return main;
    }

    /** A user's tap: the app ignores taps closer than Util.CLICK_INTERVAL, which the test clock can't pass. */
    static void tap(View view) {
        Util.lastClickTime = 0;
        view.performClick();
        AppTestSupport.settle();
    }

    private static int count(String list) {
        return BackendStub.state().getAsJsonArray(list).size();
    }

    /** Sends text through the comment dialog the screen opened. */
    private static void comment(String text) {
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(text);
        tap(dialog.findViewById(R.id.dialog_sure_tv));
    }

    @Test
    public void feedShowsReportsPraisesAndOpensDetailAndAuthor() {
        MainActivity main = discoverTab();
        VNewsFragment feed = (VNewsFragment) main.discoverFragment.pageFragments.get(0);
        assertTrue(AppTestSupport.visibleTexts(feed.getView()).contains("今天自驾去千岛湖，风景很好！"));
        RecyclerView.ViewHolder row = feed.mRecycler.findViewHolderForAdapterPosition(0);
        tap(((VNewsAdapter.VNewsDetailSingleViewHolder) row).mVPraise);
        assertEquals(1, count("praises"));
        tap(row.itemView);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(VNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8101, detail.getIntExtra("id", 0));
        tap(((VNewsAdapter.VNewsDetailSingleViewHolder) row).mIvAvatar);
        Intent author = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(1002, author.getIntExtra("USER_UID", 0));
    }

    @Test
    public void publishReportNeedsTextThenAppearsInFeed() {
        MainActivity main = discoverTab();
        tap(main.discoverFragment.mLlSendNews);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SendNewsActivity1.class.getName(), next.getComponent().getClassName());
        SendNewsActivity1 send = Robolectric.buildActivity(SendNewsActivity1.class, next).setup().get();
        tap(send.findViewById(R.id.tv_send));
        assertEquals("请编辑您V报内容", ShadowToast.getTextOfLatestToast());
        send.mEtContent.setText("周末洗车打卡");
        tap(send.findViewById(R.id.tv_send));
        assertEquals(2, count("reports"));
        assertTrue(send.isFinishing());
    }

    @Test
    public void detailShowsReportTakesPraiseAndComment() {
        discoverTab();
        VNewsDetailActivity detail = Robolectric.buildActivity(VNewsDetailActivity.class,
                new Intent().putExtra("id", 8101)).setup().get();
        AppTestSupport.settle();
        String texts = AppTestSupport.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("今天自驾去千岛湖") && texts.contains("车友小李"));
        tap(detail.findViewById(R.id.iv_thumbs));
        assertEquals(1, count("praises"));
        tap(detail.findViewById(R.id.view_069f));
        comment("同去过");
        assertTrue(BackendStub.state().getAsJsonArray("comments").toString().contains("\"content\":\"同去过\""));
    }

    @Test
    public void replyThreadShowsMainCommentAndTakesReply() {
        discoverTab();
        Bundle bundle = new Bundle();
        bundle.putString("name", "王小明");
        bundle.putString("content", "真不错！");
        bundle.putInt("commentId", 8201);
        bundle.putInt("userId", 1001);
        bundle.putInt("vId", 8101);
        VNewsAllReportListActivity thread = Robolectric.buildActivity(VNewsAllReportListActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        AppTestSupport.settle();
        assertTrue(AppTestSupport.visibleTexts(thread.getWindow().getDecorView()).contains("真不错！"));
        tap(thread.findViewById(R.id.ll_comment));
        comment("谢谢");
        assertEquals(2, count("comments"));
    }

    @Test
    public void noticeTakesCommentAndPraise() {
        discoverTab();
        // The extras NoticeAdapter puts when a news row is tapped.
        DisDetailActivity notice = Robolectric.buildActivity(DisDetailActivity.class, new Intent()
                .putExtra("urls", BackendStub.h5Url() + "discover/8001").putExtra("id", "8001").putExtra("dis_flag", "1")).setup().get();
        AppTestSupport.settle();
        tap(notice.findViewById(R.id.view_069f));
        comment("很实用");
        assertTrue(BackendStub.state().getAsJsonArray("comments").toString().contains("\"discoverId\":\"8001\""));
        tap(notice.findViewById(R.id.iv_thumbs));
        assertEquals(1, count("praises"));
    }

    @Test
    public void profileShowsUserAndOwnProfileOffersEdit() {
        discoverTab();
        SpManager.getInstance(RuntimeEnvironment.getApplication()).put("USER_UID", 1001); // saved at login
        PersonalCenterActivity own = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent().putExtra("USER_UID", 1001)).setup().get();
        AppTestSupport.settle();
        String texts = AppTestSupport.visibleTexts(own.getWindow().getDecorView());
        assertTrue(texts, texts.contains("王小明") && texts.contains("开车安全第一"));
        assertEquals(View.VISIBLE, own.mTvEdit.getVisibility());
        PersonalCenterActivity other = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent().putExtra("USER_UID", 1002)).setup().get();
        AppTestSupport.settle();
        assertEquals(View.INVISIBLE, other.mTvEdit.getVisibility());
    }
}
