/*
 * A fragment that loads notices page by page from the server and hands them, with the pinned
 * notices, to NoticeAdapter inside a SmartRefreshLayout. Pull-to-refresh goes back to page 1 with
 * a new timestamp, and load-more moves on while pages remain. The first change from hidden to
 * shown also reloads page 1. One shared callback reads isLoadingMore to decide whether to append
 * to or replace the accumulated notices list, which the adapter holds by reference. EventBus
 * events can scroll to the top and refresh, or record whether pinned notices exist.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.NoticeListBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.wediget.NoticePaddingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeFragment extends BaseFragment {

    public SmartRefreshLayout mSrlRefresh;
    public RecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;
    /**
     * Seconds since the epoch, sent with every page request. It is renewed only in initEvent and
     * on pull-to-refresh, so load-more pages reuse the value sent with their page 1.
     */
    public long timeStamp;
    public NoticeAdapter adapter;
    public int page = 1;
    public int pageSize = 10;
    /**
     * Derived from each response, and stays 0 until one arrives.
     */
    public int totalPages = 0;
    public boolean hasTopNotice;
    public boolean isLoadingMore;
    public boolean isDataLoaded;
    public boolean hasRefreshedOnShow = false; // 标记Fragment显示时是否已刷新
    public List<NoticeListBean.ResultBean> notices = new ArrayList<>();

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    public void initEvent() {
        mSrlRefresh.setEnableOverScrollBounce(false);
        mSrlRefresh.setEnableLoadMore(true);
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            // A refresh takes a new timestamp and returns to page 1 with isLoadingMore false, so
            // the response replaces the list. setNoMoreData(false) re-enables load-more after an
            // earlier end-of-data state.
            timeStamp = System.currentTimeMillis() / 1000;
            page = 1;
            isLoadingMore = false;
            loadNotices(page, pageSize);
            if (mSrlRefresh != null) {
                mSrlRefresh.setNoMoreData(false);
            }
        });
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // For example, page 2 of 3 requests page 3, and at page 3 the footer shows no more
            // data. While totalPages is 0 the listener returns early.
            if (page < totalPages) {
                page++;
                isLoadingMore = true;
                loadNotices(page, pageSize);
            } else {
                if (totalPages == 0) {
                    return;
                }
                if (null != mSrlRefresh) {
                    mSrlRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter = new NoticeAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(layoutManager);
        // The check stops a repeated initEvent on the same RecyclerView from stacking a second
        // padding decoration.
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new NoticePaddingItemDecoration(10));
        }
        mRecycler.setAdapter(adapter);
        timeStamp = System.currentTimeMillis() / 1000;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fragment隐藏状态改变时的回调
     * 当Fragment从隐藏变为显示时（hidden为false），自动刷新数据
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isViewReady comes from BaseFragment. Nothing here resets hasRefreshedOnShow, so this
        // reload runs at most once per fragment instance, and it keeps the current timestamp.
        if (!hidden && isViewReady && !hasRefreshedOnShow) { // Fragment从隐藏变为显示状态，且视图已准备好，且还未刷新过
            hasRefreshedOnShow = true; // 标记已刷新
            // 重置分页参数并刷新数据
            page = 1;
            isLoadingMore = false;
            loadNotices(page, pageSize);
            if (mSrlRefresh != null) {
                mSrlRefresh.setNoMoreData(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent messageEvent) {
        int position = messageEvent.getPosition();
        // Code 9984 scrolls to the top and refreshes, but only when the pinned flag is set. Code
        // 9985 sets that flag, true for any nonzero index.
        if (9984 == position && mSrlRefresh != null && hasTopNotice) {
            if (mRecycler != null) {
                mRecycler.smoothScrollToPosition(0);
            }
            mSrlRefresh.autoRefresh();
        }
        if (9985 == position) {
            hasTopNotice = messageEvent.getIndex() == 0 ? false : true;
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // The check keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception. onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void loadNotices(int page, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        map.put("timeStamp", timeStamp + "");
        // Fetched from RetrofitLoader.getInstance when BaseFragment has not set it.
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.NoticeList(getActivity(), map, new RxCallBack<NoticeListBean>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(NoticeListBean response) {
                // A response that arrives after the host activity is gone or finishing is dropped
                // before any state changes.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                // Set before the null check, so a null response still marks data as loaded.
                isDataLoaded = true;
                if (response == null) {
                    return;
                }
                int totalCount = response.getTotalCount();
                // The page count uses a fixed 10 per page, rounding up: 25 results give 3 pages,
                // 20 give 2 and 0 give 0.
                totalPages = totalCount % 10 == 0 ? totalCount / 10 : 1 + totalCount / 10;
                if (totalPages == 0) {
                    if (null != mRlNoData) {
                        // The empty view appears only when the pinned list is empty too. The list
                        // is still replaced so that pinned notices alone can show.
                        if(0 == response.getResultTopList().size()){
                            mRlNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    if (notices.size() > 0) {
                        notices.clear();
                    }
                    notices.addAll(response.getResult());
                    adapter.setData(notices, response.getResultTopList());
                } else {
                    if (null != mRlNoData) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // A refresh replaces the accumulated list, while a load-more appends to it and
                    // ends the footer's loading state.
                    if (!isLoadingMore) {
                        if (notices.size() > 0) {
                            notices.clear();
                        }
                    } else {
                        if (mSrlRefresh != null) {
                            mSrlRefresh.finishLoadMore();
                        }
                    }
                    notices.addAll(response.getResult());
                    adapter.setData(notices, response.getResultTopList());
                }
                // Fewer than 10 results in total fit on one page, so load-more is switched off at
                // once.
                if (totalCount < 10) {
                    if (null != mSrlRefresh) {
                        mSrlRefresh.finishLoadMoreWithNoMoreData();
                    }
                }
                if (mSrlRefresh != null) {
                    // Runs after every non-null response, for refresh and load-more alike.
                    mSrlRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                isDataLoaded = true;
                if (isLoadingMore) {
                    // A failed load-more rolls page back so the next attempt asks for the same
                    // page, e.g. a failure on page 3 returns page to 2.
                    NoticeFragment.this.page--;
                    if (mSrlRefresh != null) {
                        mSrlRefresh.finishLoadMore();
                    }
                }
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                }
            }
        });
    }
}
