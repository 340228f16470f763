/*
 * Shows one comment fetched by the "id" extra: name, time, tags, text, a row of stars, avatar,
 * picture grid and a reply when there is one. initEvent attaches the grid adapter before
 * loadDetail so the response can fill it. If the response has no detail object, nothing is shown,
 * and a failed request changes nothing on screen.
 */
package com.aldarel.apps.cxyh.core.activity.shops;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.CommentsGridsDetailAdapter;
import com.aldarel.apps.cxyh.bean.CommentsDetailBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.avatar)
    public CircleImageView avatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R.id.tv_comments)
    public TextView tvComments;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.gird_view)
    public MyGridView girdView;
    @BindView(R.id.tv_reply_content)
    public TextView mTvReplyContent;
    @BindView(R.id.layout_reply)
    public LinearLayout mLayoutReply;

    /**
     * Id of the comment to load, read from the "id" extra in initEvent.
     */
    public String commentId;
    public CommentsGridsDetailAdapter gridAdapter;

    @Override
    public int getLayoutId() {
        return 2131427388;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        // The title comes from a string resource, not from the intent.
        tvTitle.setText(getResources().getString(2131624093));
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initEvent() {
        commentId = getIntent().getStringExtra("id");
        gridAdapter = new CommentsGridsDetailAdapter(this);
        girdView.setAdapter(gridAdapter);
        loadDetail();
    }

    /**
     * Fetches the detail for commentId and fills every view from its CommentDetailsVo in onNext.
     */
    public final void loadDetail() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCommentsDetail(this, commentId, new RxCallBack<CommentsDetailBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CommentsDetailBean commentsDetailBean) {
                if (commentsDetailBean.getCommentDetailsVo() != null) {
                    tvName.setText(commentsDetailBean.getCommentDetailsVo().getName());
                    tvTime.setText(commentsDetailBean.getCommentDetailsVo().getCreateTime());
                    tvComments.setText(commentsDetailBean.getCommentDetailsVo().getTagsDetail());
                    // Empty or null content hides the text view, so no blank gap remains.
                    if (!TextUtils.isEmpty(commentsDetailBean.getCommentDetailsVo().getContent())) {
                        tvContent.setText(commentsDetailBean.getCommentDetailsVo().getContent());
                        tvContent.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setVisibility(View.GONE);
                    }
                    tvContent.setText(commentsDetailBean.getCommentDetailsVo().getContent());
                    // The score is rounded to the nearest whole star before drawing. For example,
                    // 3.5 gives 4 and 4.4 gives 4.
                    int score = (int) Math.round(commentsDetailBean.getCommentDetailsVo().getScore());
                    renderStars(llComment, score);
                    GlideUtil.loadPlaceholder(CommentsDetailActivity.this,
                            commentsDetailBean.getCommentDetailsVo().getAvatar(),
                            avatar,
                            R.mipmap.ic_comment_avatar_default);
                    // The picture grid is refilled with the detail's picture array.
                    gridAdapter.setData(commentsDetailBean.getCommentDetailsVo().getPictureArray());

                    // 是否有回复
                    if (commentsDetailBean.getCommentDetailsVo().getIsReply() == 1) {
                        mTvReplyContent.setText(commentsDetailBean.getCommentDetailsVo().getReplyContent());
                        mLayoutReply.setVisibility(View.VISIBLE);
                    } else {
                        mTvReplyContent.setText("");
                        mLayoutReply.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick(R.id.toolbar_left_ll)
    public void onViewClicked() {
        finish();
    }

    /**
     * Clears the container and builds a horizontal row of five 28 dp stars, placed at index 0. A
     * score of 5 uses the full-score icon for all five. Otherwise the first score stars are on and
     * the rest are off. For example, 3 gives on, on, on, off, off; 0 or less gives all off; above
     * 5 gives all on.
     */
    public final void renderStars(LinearLayout llComment, int score) {
        llComment.removeAllViews();

        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ImageView img = null;
        int starSize = 28;
        for (int i = 1; i < 6; i++) {
            img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (score == 5) { // 满星
                img.setImageResource(R.mipmap.ic_comment_star_full_score);
            } else if (i <= score) {
                img.setImageResource(R.mipmap.ic_comment_star_on);
            } else {
                img.setImageResource(R.mipmap.ic_comment_star_off);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ScreenUtil.dp2px(this, starSize),
                    ScreenUtil.dp2px(this, starSize));
            ll.addView(img, params);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        llComment.addView(ll, 0, params);
    }
}
