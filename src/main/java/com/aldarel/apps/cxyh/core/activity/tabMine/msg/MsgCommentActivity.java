/*
 * Shows a paged list of comment and reply messages, fetched ten at a time through RetrofitLoader
 * and handed to MsgCommentAdapter. initEvent wires the recycler and issues the first request.
 * Pull-to-refresh, onResume and mark-all-read restart at page 1, while load-more appends the next
 * page. Every request goes through requestComments, which reads loadingMore to decide between
 * replacing and appending results. It uses loadGeneration to drop responses that a newer refresh
 * has overtaken. Adapter callbacks mark single messages read or open a reply dialog whose draft
 * text is kept in lastText.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.MsgCommentAndReplyBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.dialog.EditTextDialog;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 评论消息列表
 */
public class MsgCommentActivity extends BaseActivity implements MsgCommentAdapter.OnItemListener {

    /**
     * Assigned by MsgCommentActivity_ViewBinding and set back to null by its unbind.
     */
    public TextView tvTitle;
    public TextView tvExtension;
    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;
    public ImageView mIvNoData;

    /**
     * Draft text reported by the reply dialog's save listener and put back into each new reply
     * dialog.
     */
    public String lastText;
    public MsgCommentAdapter adapter;
    /**
     * 1-based number of the last requested page. totalPage stays 0 until a response arrives and is
     * then derived from the response's total count.
     */
    public int page = 1;
    public int pageSize = 10;
    public int totalPage = 0;
    /**
     * Read by requestComments when it is called: true appends the response to results, false
     * replaces them and starts a new load generation.
     */
    public boolean loadingMore;
    /**
     * Set by the first response or error, even a stale one, so onResume only reloads once some
     * request has completed.
     */
    public boolean hasLoaded = false;
    /**
     * Bumped by each non-append request, while load-more requests share the current value. A
     * refresh therefore invalidates both earlier refreshes and in-flight load-more pages.
     */
    private int loadGeneration;

    /**
     * The same list instance is passed to the adapter on every update; it is cleared and refilled
     * rather than replaced.
     */
    public List<MsgCommentAndReplyBean.resultBean> results = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_comment;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.comments_and_replies));
        tvExtension.setText("全部已读");
    }

    @Override
    public void initEvent() {
        adapter = new MsgCommentAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemListener(this);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        initListeners();
        // The initial load starts at page 1 in replace mode.
        page = 1;
        loadingMore = false;
        requestComments(page, pageSize);
    }

    public final void initListeners() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                requestComments(page, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Load-more advances only while pages remain. page is bumped before the request,
                // and lowered again if that request fails.
                if (page < totalPage) {
                    page = page + 1;
                    loadingMore = true;
                    requestComments(page, pageSize);
                } else {
                    // totalPage 0 means either no successful response yet or an empty list, and
                    // nothing is changed. Otherwise, for example page 3 with totalPage 3, the list
                    // is marked as having no more pages.
                    if (totalPage == 0)
                        return;
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen resumes after a first load has completed.
        if (hasLoaded) {
            page = 1;
            loadingMore = false;
            requestComments(page, pageSize);
            mRecycler.reset();
        }
    }

    /**
     * Click handler for the back and mark-all-read views, attached by
     * MsgCommentActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_extension:
                markAllRead();
                break;
            default:
                break;
        }
    }

    /**
     * 全部已读
     */
    public final void markAllRead() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        // Passes the constant 2 to the all-read call. On success the list reloads from page 1, so
        // the shown read states refresh.
        retrofitLoader.getMsgCenterAllRead(this, 2, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Callbacks can arrive after the activity starts finishing; these checks keep them
                // from touching views or showing toasts.
                if (isFinishing()) {
                    return;
                }
                page = 1;
                loadingMore = false;
                requestComments(page, pageSize);
                mRecycler.reset();
                ToastUtil.showToastWithDuration(MsgCommentActivity.this, "操作成功", ToastUtil.duration);
            }

            @Override
            public void onError(Throwable throwable) {
                if (isFinishing()) {
                    return;
                }
                // Only an ApiException carries a server message to show; other failures produce no
                // feedback.
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    ToastUtil.showToastWithDuration(MsgCommentActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    @Override
    public void onMessageRead(int target) {
        markRead(target);
    }

    /**
     * 单条已读
     */
    public final void markRead(int target) {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        // Both callbacks are empty, so neither a success nor an error is reflected on screen, and
        // the list is not reloaded.
        retrofitLoader.getMsgRead(this, target, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean myTaskBean) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void onReportClick(int parentId, int parentCommentUserId, int firstCommentId, int reportId) {
        showReplyDialog(parentId, parentCommentUserId, firstCommentId, reportId);
    }

    /**
     * 回复对话框
     */
    public final void showReplyDialog(final int parentId, final int parentCommentUserId, final int firstCommentId, final int reportId) {
        EditTextDialog dialog = new EditTextDialog(this, R.style.edit_text_dialog_theme);
        // The send callback captures the ids given here, so each dialog replies to the item that
        // opened it.
        dialog.setBtnSendListener(content -> sendReport(reportId, content, parentId, parentCommentUserId, firstCommentId));
        dialog.show();
        // Draft text from this dialog is saved into lastText, and the previous draft is loaded
        // after show().
        dialog.setSavaLastTextListener(content -> lastText = content);
        dialog.setLastText(lastText);
    }

    /**
     * 回复评论
     */
    public final void sendReport(int reportId, String content, int parentId, int parentCommentUserId, int firstCommentId) {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        // LinkedHashMap keeps the keys in insertion order. commentLevel is always 2 for replies
        // sent from here.
        LinkedHashMap<String, Object> maps = new LinkedHashMap<>();
        maps.put("reportId", reportId);
        maps.put("content", content);
        maps.put("commentLevel", 2);
        maps.put("parentCommentId", parentId);
        maps.put("parentCommentUserId", parentCommentUserId);
        maps.put("firstCommentId", firstCommentId);
        retrofitLoader.commentReport(this, maps, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean myTaskBean) {
                if (isFinishing()) {
                    return;
                }
                // Success only shows a toast; the list is not reloaded.
                ToastUtil.showToastWithDuration(MsgCommentActivity.this, getResources().getString(R.string.reply_post_success), ToastUtil.duration);
            }

            @Override
            public void onError(Throwable throwable) {
                if (isFinishing()) {
                    return;
                }
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    ToastUtil.showToastWithDuration(MsgCommentActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * 网络请求列表数据
     *
     * @param page     当前页
     * @param pageSize 页数量
     */
    public final void requestComments(int page, int pageSize) {

        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        // Only a non-append load starts a new generation. The captured generation and append flag
        // tell the callback whether it was superseded and whether to replace or append, even if
        // loadingMore changes meanwhile.
        if (!loadingMore) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        final boolean append = loadingMore;

        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getMsgCommentAndReplyList(this, params, new RxCallBack<MsgCommentAndReplyBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(MsgCommentAndReplyBean myTaskBean) {
                // hasLoaded is set before the staleness check, so even a dropped response enables
                // reloading in onResume.
                hasLoaded = true;
                if (generation != loadGeneration) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }

                if (myTaskBean == null) {
                    return;
                }

                //自定义规则：1.记录总页数；2，每页请求10条数据；3.若当前page<totalPage,则允许加载更多,否则提示无更多
                int totalC = myTaskBean.getTotalCount();
                // Rounds up with a fixed 10 per page: 25 gives 2 with remainder 5, so 3 pages; 30
                // gives exactly 3; 0 gives 0.
                totalPage = totalC % 10 == 0 ? totalC / 10 : totalC / 10 + 1;
                if (totalPage == 0) {
                    // 如果没有消息数据
                    if (mRlNoData != null) {
                        mIvNoData.setImageResource(R.mipmap.ic_no_comment_msg);
                        mRlNoData.setVisibility(View.VISIBLE);
                        mTvNoData.setText("暂无评论&回复消息");
                    }
                    // The empty case still replaces the list with whatever the response carries,
                    // so earlier rows disappear.
                    if (results.size() > 0) {
                        results.clear();//先清空
                    }
                    results.addAll(myTaskBean.getResult());
                    adapter.setMessages(results);
                } else {
                    // 显示消息列表
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    //1.处理上拉加载--是否要先清空
                    if (!append) {
                        if (results.size() > 0) {
                            results.clear();
                        }
                    }

                    //add
                    results.addAll(myTaskBean.getResult());
                    adapter.setMessages(results);
                }
                mRecycler.refreshComplete();
                // A total under 10 fits in one page, so loadMoreComplete is called right away.
                if (totalC < 10) {
                    mRecycler.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hasLoaded = true;
                if (generation != loadGeneration) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                // On failure the refresh indicator stops and a failed load-more page is stepped
                // back; the current rows stay.
                if (append && MsgCommentActivity.this.page == page) {
                    MsgCommentActivity.this.page = page - 1;
                }
                mRecycler.refreshComplete();
            }
        });
    }
}
