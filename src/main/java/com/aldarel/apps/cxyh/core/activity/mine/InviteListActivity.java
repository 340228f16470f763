/*
 * Shows a paged list of invited users in a pull-to-refresh XRecyclerView, fetched through
 * RetrofitLoader.getInviteList. initEvent sets up the adapter and listener, then loads page 1. A
 * pull-down reloads page 1, and scrolling to the end asks for the next page while page is below
 * pageCount. onResume reloads page 1 once any response has arrived. The page, loadingMore and
 * pageCount fields are shared by the listener, the fetch callbacks and onResume; loadingMore
 * decides whether a response appends to or replaces the invites list, which the adapter holds by
 * reference.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.InviteListBean;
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

public class InviteListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.mRecycler)
    public XRecyclerView mRecycler;
    @BindView(R.id.mRlNoData)
    public RelativeLayout mRlNoData;

    /**
     * Next page to request, counted from 1; it goes back by one when a load-more request fails.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Marks the last request as a load-more, so onNext appends instead of clearing and onError
     * rolls page back.
     */
    public boolean loadingMore;
    /**
     * Derived from the total count of the last response that had items, and 0 until then.
     */
    public int pageCount = 0;
    /**
     * Set by the first response or error, so onResume does not refetch before the first request
     * has answered.
     */
    public boolean dataLoaded = false;
    public List<InviteListBean.InviteBean> invites = new ArrayList<>();
    public InviteListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_list;
    }

    @Override
    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.invite_title));
    }

    @OnClick(R.id.tvBack)
    public void llBack() {
        if (!Util.checkClickInterval()) {
            return;
        }

        finish();
    }

    @Override
    public void initEvent() {
        adapter = new InviteListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
        page = 1;
        loadingMore = false;
        fetchInviteList(1, pageSize);
    }

    public final void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                fetchInviteList(page, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Example: with pageCount 3 and page 1 this requests page 2 as an append; at page
                // 3 it only ends the refresh and load-more indicators.
                if (page < pageCount) {
                    page++;
                    loadingMore = true;
                    fetchInviteList(page, pageSize);
                } else {
                    if (pageCount == 0) return;
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }
        });
    }

    /**
     * These parameters shadow the page and pageSize fields, and both values go to the server as
     * strings.
     */
    public final void fetchInviteList(int page, int pageSize) {
        HashMap params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getInviteList(this, params, new RxCallBack<InviteListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(InviteListBean data) {
                if (isFinishing()) return;
                dataLoaded = true;
                // With no items the views are left untouched and pageCount keeps its previous
                // value.
                if (data.getItems() == null) return;
                // Example: totalCount 23 gives 23 / 10 + 1 = 3 pages, and totalCount 20 gives
                // exactly 2.
                int totalCount = data.getTotalCount();
                // Pages of ten items, rounded up
                pageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
                // Zero pages means a total count of 0, so the empty view is shown and the list is
                // replaced with whatever items came back.
                if (pageCount == 0) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                        mRecycler.setNoMore(true);
                    }
                    if (invites.size() > 0) invites.clear();
                    invites.addAll(data.getItems());
                    adapter.setInvites(invites);
                } else {
                    if (mRlNoData != null) mRlNoData.setVisibility(View.GONE);
                    // A refresh or first load replaces the list; an append keeps the earlier
                    // pages.
                    if (!loadingMore && invites.size() > 0) invites.clear();
                    invites.addAll(data.getItems());
                    adapter.setInvites(invites);
                    // Fewer than ten in total fits on one page, so no further load-more is
                    // offered.
                    if (totalCount < 10) {
                        mRecycler.setNoMore(true);
                    }
                }
                mRecycler.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                dataLoaded = true;
                // InviteListActivity.this is needed to reach the field because the page parameter
                // shadows it; the rollback runs even when the activity is finishing.
                if (loadingMore) InviteListActivity.this.page--;
                if (isFinishing()) return;
                mRecycler.refreshComplete();
                mRecycler.loadMoreComplete();
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the recycler and reloading page 1 refreshes the list each time the screen
        // comes back to the foreground.
        if (dataLoaded) {
            page = 1;
            loadingMore = false;
            mRecycler.reset();
            fetchInviteList(page, pageSize);
        }
    }
}
