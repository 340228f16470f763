/*
 * Shows the details of one comment. initEvent reads the comment id from the intent's "id" extra,
 * attaches a grid adapter for pictures and requests the detail through RetrofitLoader. On success
 * the callback fills in the name, time, tags, score, avatar and pictures. The content and merchant
 * reply sections are shown only when present. Tapping the back image finishes the screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.CommentsGridsDetailAdapter;
import com.aldarel.apps.cxyh.bean.CommentsDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @describe: 评价详情
 */

public class CommentsDetailActivity extends BaseActivity {
    public TextView tvTitle;
    public CircleImageView avatar;
    public TextView tvName;
    public TextView tvTime;
    public TextView tvScore;
    public TextView tvComments;
    public TextView tvContent;
    public MyGridView girdView;
    public TextView mTvReplyContent;
    public LinearLayout mLayoutReply;    //商家回复

    public String commentId;
    public CommentsGridsDetailAdapter gridAdapter;

    /**
     * Returns the activity's grid adapter, which is null until initEvent runs.
     */
    public static CommentsGridsDetailAdapter getGridAdapter(CommentsDetailActivity activity) {
        return activity.gridAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comments_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.string_comments_detail));
    }

    @Override
    public void initEvent() {
        commentId = getIntent().getStringExtra("id");
        // The adapter is created before the request so onNext always has one to feed.
        gridAdapter = new CommentsGridsDetailAdapter(CommentsDetailActivity.this);
        girdView.setAdapter(gridAdapter);
        loadCommentsDetail();
    }

    public final void loadCommentsDetail() {
        // The loader is created lazily on first use and reused on later loads.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }

        retrofitLoader.getCommentsDetail(this, commentId, new RxCallBack<CommentsDetailBean>() {
            @Override
            public void onNext(CommentsDetailBean ob) {
                // A response without the detail object leaves the screen unchanged.
                if (ob.getCommentDetailsVo() != null) {
                    tvName.setText(ob.getCommentDetailsVo().getName());
                    tvTime.setText(ob.getCommentDetailsVo().getCreateTime());
                    tvComments.setText(ob.getCommentDetailsVo().getTagsDetail());
                    // Empty or null content hides the text view instead of showing a blank line.
                    if (!TextUtils.isEmpty(ob.getCommentDetailsVo().getContent())) {
                        tvContent.setText(ob.getCommentDetailsVo().getContent());
                        tvContent.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setVisibility(View.GONE);
                    }
                    tvContent.setText(ob.getCommentDetailsVo().getContent());
                    // A score of "4.5" is shown as "4.5分".
                    tvScore.setText(String.format("%s分", ob.getCommentDetailsVo().getScore()));
                    // The default head portrait is used as the placeholder while the avatar loads.
                    GlideUtil.loadPlaceholder(CommentsDetailActivity.this, ob.getCommentDetailsVo().getAvatar(), avatar, R.mipmap.ic_default_head_portrait);
                    gridAdapter.setImageUrls(ob.getCommentDetailsVo().getPictureArray());
                    // Only an isReply of exactly 1 shows the reply; any other value clears the
                    // text and hides the section.
                    if (ob.getCommentDetailsVo().getIsReply() == 1) {
                        mTvReplyContent.setText(ob.getCommentDetailsVo().getReplyContent());
                        mLayoutReply.setVisibility(View.VISIBLE);
                    } else {
                        mTvReplyContent.setText("");
                        mLayoutReply.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }
}
