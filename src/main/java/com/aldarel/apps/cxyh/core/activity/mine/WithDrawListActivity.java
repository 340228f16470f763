/*
 * Shows withdrawal records as a paged list with pull to refresh and load more. initView sets up
 * the recycler and adapter, registers the loading listener and requests page 1. Every request goes
 * through loadWithDrawList, whose callback merges the page into items and pushes that list to the
 * adapter. The flags refreshing and loadingMore, set before each request, decide whether the
 * callback replaces or appends. page and totalPage decide whether load more asks for another page,
 * and after a successful load, returning to the screen reloads from page 1.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.WithDrawListBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:提现记录
 */

public class WithDrawListActivity extends BaseActivity {
    /**
     * Current page, counted from 1; it is raised before a load-more request and lowered again if
     * that request fails.
     */
    public int page = 1;
    /**
     * Page count from the last successful response, at 10 per page; it is 0 until then, so a load
     * more before any response stops at once.
     */
    public int totalPage = 0;
    public boolean refreshing;
    public boolean loadingMore;
    /**
     * False at first, so the onResume that follows creation does not repeat the load that initView
     * starts.
     */
    public boolean needReload = false;

    public TextView tvTitle;
    public XRecyclerView mRecycler;
    public ImageView mIvNoData;

    /**
     * Single list shared with the adapter by reference: setItems receives this same list each
     * time.
     */
    public List<WithDrawListBean.ResultBean.ItemsBean> items = new ArrayList<>();
    public WithDrawListAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wd_list;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initView() {
        mIvNoData.setImageResource(R.drawable.ic_transaction_no);
        adapter = new WithDrawListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        initLoadingListener();
        refreshing = false;
        loadingMore = false;
        // Both flags are false for this first load, so the callback appends to the empty list.
        loadWithDrawList(1, 10);
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecycler.refreshComplete();
                page = 1;
                refreshing = true;
                loadingMore = false;
                loadWithDrawList(1, 10);
            }

            @Override
            public void onLoadMore() {
                // Example: 25 records give totalPage 3; once page 3 is loaded page is 3, so a
                // further pull marks the list as ended instead of requesting more.
                if (page >= totalPage) {
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                } else {
                    // page is raised before the request, so both the callback and onError see the
                    // page being fetched.
                    page++;
                    refreshing = false;
                    loadingMore = true;
                    loadWithDrawList(page, 10);
                }
            }
        });
    }

    public final void loadWithDrawList(int pageIndex, int pageSize) {
        // Values are sent as strings, for example page 2 and pageSize 10 become "2" and "10".
        HashMap map = new HashMap();
        map.put("page", pageIndex + "");
        map.put("pageSize", pageSize + "");
        // retrofitLoader is an inherited field; it is created lazily here on first use.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.withDrawList(this, map, new RxCallBack<WithDrawListBean>() {
            @Override
            public void onNext(WithDrawListBean result) {
                // A response with no item list changes nothing, not even the no-data image.
                if (result.getResult().getItems() == null)
                    return;
                int count = result.getResult().getTotalCount();
                // Ceiling of count / 10: a count of 20 gives 2 pages, 21 gives 3, and 0 gives 0.
                totalPage = count % 10 == 0 ? (count / 10) : (count / 10 + 1);
                // A refresh replaces the items; load more and any other load append.
                if (refreshing) {
                    if (items.size() > 0)
                        items.clear();
                    items.addAll(result.getResult().getItems());
                    adapter.setItems(items);
                } else if (loadingMore) {
                    items.addAll(result.getResult().getItems());
                    adapter.setItems(items);
                } else {
                    items.addAll(result.getResult().getItems());
                    adapter.setItems(items);
                }

                // A total of zero shows the no-data image and stops load more.
                if (count == 0) {
                    mIvNoData.setVisibility(View.VISIBLE);
                    mRecycler.setNoMore(true);
                } else {
                    mIvNoData.setVisibility(View.GONE);
                    mRecycler.refreshComplete();
                    // A first page of at most 10 records already holds everything, so load more is
                    // switched off.
                    if (page == 1 && count <= 10) {
                        mRecycler.setNoMore(true);
                    }
                }
                needReload = true;
            }

            @Override
            public void onError(Throwable e) {
                // Rolls back the increment from onLoadMore, so the next load more retries the same
                // page.
                if (loadingMore && page > 1) {
                    page--;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 with a reset list; setting refreshing makes the callback replace the
        // items rather than append to them.
        if (needReload) {
            page = 1;
            refreshing = true;
            loadingMore = false;
            mRecycler.reset();
            loadWithDrawList(1, 10);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.withDraw_list));
    }

    public void llBack() {
        // When Util.checkClickInterval returns false, the back tap is dropped.
        if (!Util.checkClickInterval())
            return;
        finish();
    }
}
