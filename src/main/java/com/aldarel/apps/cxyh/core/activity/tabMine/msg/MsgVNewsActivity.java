/*
 * Shows a paged list of V-news messages, lets the user reply from a list item, and marks the
 * messages read once the last page has been reached. initEvent sets up the list and requests page
 * 1. The XRecyclerView load listener then asks for later pages through loadMsgList. That method's
 * callback either replaces or appends to the shared results list, depending on loadingMore, and
 * recomputes totalPages. The listener and the callbacks share page, totalPages and loadingMore.
 * Replies go from the adapter's onReport through the edit dialog to sendComment.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.MsgVNewsBean;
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
 * Registers itself as the adapter's item listener so that report taps reach onReport.
 */
public class MsgVNewsActivity extends BaseActivity implements MsgVNewsAdapter.OnItemListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public MsgVNewsAdapter adapter;
    /**
     * page is 1-based and holds the last page requested; the error callback steps it back when a
     * load-more fails.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * totalPages stays 0 until a successful response sets it, and onLoadMore does nothing while it
     * is 0.
     */
    public int totalPages = 0;
    /**
     * Draft reply text is kept between dialogs, so unsent text from a closed dialog appears again
     * the next time one opens.
     */
    public String lastText;
    /**
     * Backing list handed to the adapter: it is cleared on a fresh load and appended to while
     * loadingMore is true.
     */
    public List<MsgVNewsBean.resultBean> results = new ArrayList<>();
    public boolean loadingMore;
    public boolean loadFinished;
    @BindView(R.id.mRecycler)
    public XRecyclerView mRecycler;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.rl_no_data)
    public RelativeLayout mRlNoData;
    @BindView(R.id.iv_no_data)
    public ImageView mIvNoData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_v_news;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.notify_v_news));
    }

    @Override
    public void initEvent() {
        // The adapter must exist before the first load, because onNext calls adapter.setMessages.
        adapter = new MsgVNewsAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemListener(this);
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(true);
        initLoadListener();
        // Resets paging so the first request replaces the results instead of appending to them.
        page = 1;
        loadingMore = false;
        loadMsgList(1, pageSize);
    }

    public final void markAllRead() {
        // The loader is created lazily, as in the other request methods; the response and any
        // error are both ignored.
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        //设置全部已读
        retrofitLoader.getMsgCenterAllRead(this, 3, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public final void initLoadListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                loadMsgList(page, pageSize);
            }

            @Override
            public void onLoadMore() {
                if (page < totalPages) {
                    page++;
                    loadingMore = true;
                    loadMsgList(page, pageSize);
                } else {
                    // Reached when no response has set totalPages yet or the total is empty, so
                    // neither the no-more footer nor the read marking is triggered.
                    if (totalPages == 0) return;
                    // On the last page, this ends the footer's loading state, blocks further
                    // load-more and marks the messages read.
                    mRecycler.loadMoreComplete();
                    mRecycler.setNoMore(true);
                    markAllRead();
                }
            }
        });
    }

    public final void loadMsgList(int page, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        showLoading();
        retrofitLoader.getMsgVNewsList(this, params, new RxCallBack<MsgVNewsBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onNext(MsgVNewsBean msgVNewsBean) {
                loadFinished = true;
                // Views are not touched once the activity is finishing.
                if (isFinishing()) return;
                if (msgVNewsBean == null) return;
                dismissLoading();

                int totalCount = msgVNewsBean.getTotalCount();
                // Pages are counted in tens whatever pageSize is, rounding up: totalCount 25 gives
                // 25 % 10 = 5, so 1 + 2 = 3 pages; 20 gives 2; 0 gives 0.
                totalPages = (totalCount % 10 == 0) ? totalCount / 10 : 1 + totalCount / 10;
                // An empty total shows the no-messages placeholder, but the results are still
                // replaced with whatever the response carries.
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mIvNoData.setImageResource(R.mipmap.no_msg);
                        mRlNoData.setVisibility(View.VISIBLE);
                        mTvNoData.setText("暂无V报消息");
                    }
                    if (results.size() > 0) {
                        results.clear();
                    }
                    results.addAll(msgVNewsBean.getResult());
                    adapter.setMessages(results);
                } else {
                    if (mRlNoData != null) mRlNoData.setVisibility(View.GONE);
                    // A first load or refresh replaces the list; only a load-more appends the new
                    // page.
                    if (!loadingMore) {
                        if (results.size() > 0) {
                            results.clear();
                        }
                    }
                    results.addAll(msgVNewsBean.getResult());
                    adapter.setMessages(results);
                }
                mRecycler.loadMoreComplete();
                // Fewer than ten in total fits on one page, so load-more is disabled at once; with
                // exactly ten it stays enabled until onLoadMore finds page equal to totalPages.
                if (totalCount < 10) {  //加载更多置灰
                    mRecycler.setNoMore(true);
                }
                // Ten or fewer means this response brought the whole list, so the messages are
                // marked read here instead of waiting for onLoadMore.
                if (totalCount <= 10) {  //设置全部已读
                    markAllRead();
                }
            }

            @Override
            public void onError(Throwable e) {
                loadFinished = true;
                // Steps the page counter back so the next load-more asks for the failed page again.
                if (loadingMore && MsgVNewsActivity.this.page == page) MsgVNewsActivity.this.page--;
                if (isFinishing()) return;
                dismissLoading();
                // Clears the footer's loading state so that another load-more can start.
                mRecycler.loadMoreComplete();
            }
        });
    }

    @OnClick(R.id.rl_left_menu)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onReport(int parentCommentId, int parentCommentUserId, int firstCommentId, int reportId) {
        // The ids pass unchanged into the dialog and from there to sendComment.
        showCommentDialog(parentCommentId, parentCommentUserId, firstCommentId, reportId);
    }

    public final void showCommentDialog(int parentCommentId, int parentCommentUserId, int firstCommentId, int reportId) {

        EditTextDialog editTextDialog = new EditTextDialog(this, R.style.EditTextDialog);
        // Captures the ids so that the send button posts the typed text with these same ids
        // through sendComment.
        editTextDialog.setBtnSendListener((content) -> sendComment(reportId, content, parentCommentId, parentCommentUserId, firstCommentId));
        editTextDialog.show();
        // Set after show; the dialog reports its text back so that lastText can restore it the
        // next time the dialog opens.
        editTextDialog.setSavaLastTextListener((content) -> lastText = content);
        editTextDialog.setLastText(lastText);
    }

    public final void sendComment(int reportId, String content, int parentCommentId, int parentCommentUserId, int firstCommentId) {
        //发布评论
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        // The request map keeps the keys in insertion order, and commentLevel is always 2 for
        // replies sent from here.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("reportId", reportId);
        params.put("content", content);
        params.put("commentLevel", 2);
        params.put("parentCommentId", parentCommentId);
        params.put("parentCommentUserId", parentCommentUserId);
        params.put("firstCommentId", firstCommentId);
        retrofitLoader.commentReport(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (isFinishing()) return;
                ToastUtil.showToastWithDuration(MsgVNewsActivity.this, getResources().getString(R.string.reply_success), ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                // Only an ApiException carries a message to show; other errors are dropped without
                // feedback.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(MsgVNewsActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }
}
