/*
 * Shows the message center. initEvent wires each category row to its list screen, and onResume
 * calls loadMsgCenter each time the screen is shown. The answer fills five rows through showRow.
 * Three counts come from dedicated fields of the answer. The other two counts come from the
 * type-list entry that findType matches by the row's label.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MsgCenterBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

/**
 * 消息中心: one row per message category with its unread count; a row opens that category's
 * list. The counts are fetched again whenever the screen comes back, since the lists mark their
 * messages read.
 */
public class MsgCenterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_msg_system).setOnClickListener(v -> startActivity(new Intent(this, MsgSystemActivity.class)));
        findViewById(R.id.ll_msg_welfare).setOnClickListener(v -> startActivity(new Intent(this, MsgCzBonusActivity.class)));
        findViewById(R.id.ll_msg_praise).setOnClickListener(v -> startActivity(new Intent(this, MsgPraiseActivity.class)));
        findViewById(R.id.ll_msg_comment).setOnClickListener(v -> startActivity(new Intent(this, MsgCommentActivity.class)));
        findViewById(R.id.ll_msg_vnews).setOnClickListener(v -> startActivity(new Intent(this, MsgVNewsActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume, not initData, also refreshes the counts after the user returns from
        // a list screen.
        loadMsgCenter();
    }

    public final void loadMsgCenter() {
        retrofitLoader.getMsgCenter(this, new RxCallBack<MsgCenterBean>() {
            @Override
            public void onNext(MsgCenterBean bean) {
                // A null answer leaves the rows as they were.
                if (bean == null) {
                    return;
                }
                showRow(R.id.tv_msg_system_count, R.id.tv_msg_system_content, bean.getSystemNoticeCount(), findType(bean, R.string.system_message));
                showRow(R.id.tv_msg_praise_count, R.id.tv_msg_praise_content, bean.getReportPraiseCount(), findType(bean, R.string.my_msg_zan));
                showRow(R.id.tv_msg_comment_count, R.id.tv_msg_comment_content, bean.getCommentAndReplyCount(), findType(bean, R.string.msg_center_comment));
                MsgCenterBean.messageTypeBean welfare = findType(bean, R.string.str_msg_vip_bonus);
                // When no entry matches, the row shows a count of 0 and empty text instead of
                // failing.
                showRow(R.id.tv_msg_welfare_count, R.id.tv_msg_welfare_content, welfare == null ? 0 : welfare.getUnReadCount(), welfare);
                MsgCenterBean.messageTypeBean vNews = findType(bean, R.string.notify_v_news);
                showRow(R.id.tv_msg_vnews_count, R.id.tv_msg_vnews_content, vNews == null ? 0 : vNews.getUnReadCount(), vNews);
            }

            // Errors are ignored, so the previous counts stay on screen.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The per-type entry whose title is the row's label, or null.
     */
    public final MsgCenterBean.messageTypeBean findType(MsgCenterBean bean, int titleRes) {
        // A null type list makes every lookup return null.
        if (bean.getMessageTypeList() == null) {
            return null;
        }
        // Matching uses the label text in the current locale, so a row finds its entry only when
        // the entry's title equals that text exactly.
        String title = getString(titleRes);
        for (MsgCenterBean.messageTypeBean type : bean.getMessageTypeList()) {
            // title is never null here, so an entry with a null title simply does not match. When
            // titles repeat, the first match wins.
            if (title.equals(type.getTitle())) {
                return type;
            }
        }
        return null;
    }

    /**
     * The count is shown even when it is 0. The content is left blank when the type or its text is
     * missing.
     */
    public final void showRow(int countId, int contentId, int count, MsgCenterBean.messageTypeBean type) {
        ((TextView) findViewById(countId)).setText(String.valueOf(count));
        ((TextView) findViewById(contentId)).setText(type == null || type.getContent() == null ? "" : type.getContent());
    }
}
