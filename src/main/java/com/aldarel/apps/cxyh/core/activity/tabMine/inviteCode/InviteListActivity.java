/*
 * Shows the user's invite-award list on an XRecyclerView with pull-to-refresh and paging.
 * initEvent wires the adapter and loading listener, then requests page 1. A refresh resets to page
 * 1 and replaces the rows, while load-more advances the page and appends. Every request goes
 * through requestInviteList, whose callbacks share page, totalPages, loadingMore and the items
 * list with the listener. The adapter holds that same items list, and pages are counted in tens
 * from the server's total count.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.InviteListBean;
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
    public TextView tvTitle;
    public XRecyclerView mRecycler;
    public RelativeLayout mRlNoData;
    public InviteListAdapter adapter;
    /**
     * page is 1-based and is the page last requested; totalPages stays 0 until a response sets it,
     * so load-more fetches nothing before then.
     */
    public int page = 1;
    public int pageSize = 10;
    public int totalPages = 0;
    /**
     * Handed to the adapter by reference, so clearing or appending here changes the adapter's rows
     * before notifyDataSetChanged runs.
     */
    public List<InviteListBean.InviteBean> items = new ArrayList();
    /**
     * True when the pending request is a load-more, so its result is appended instead of replacing
     * the rows, and a failure steps page back.
     */
    public boolean loadingMore;
    public boolean dataLoaded;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initData(@Nullable Bundle headerBundle) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.string_invite_award));
    }

    @Override
    public void initEvent() {
        adapter = new InviteListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.refresh();
        initLoadingListener();
        // The first page is requested directly with loadingMore cleared, so its result replaces
        // the rows.
        page = 1;
        loadingMore = false;
        requestInviteList(page, pageSize);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                requestInviteList(page, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Fetches another page only while one remains; with totalPages 3 and page 3,
                // nothing is fetched and both indicators are stopped. Before any response has set
                // totalPages, it returns without stopping them.
                if (page < totalPages) {
                    page++;
                    loadingMore = true;
                    requestInviteList(page, pageSize);
                } else {
                    if (totalPages == 0) return;
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }
        });
    }

    /**
     * pageNo is the page and perPage the page size. cardType is always sent as 1.
     */
    public final void requestInviteList(final int pageNo, int perPage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", pageNo + "");
        params.put("pageSize", perPage + "");
        params.put("cardType", 1 + "");
        // retrofitLoader is taken from the shared instance on first use if it is still null.
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getInviteList(this, params, new RxCallBack<InviteListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(InviteListBean t) {
                // A response for a closing activity is dropped before it touches any view.
                if (isFinishing()) return;
                dataLoaded = true;
                // A null item list returns before totalPages or the indicators are updated.
                if (t.getItems() == null) return;
                int unions = t.getTotalCount();
                // number of pages of 10, rounded up
                totalPages = unions % 10 == 0 ? (unions / 10) : ((unions / 10) + 1);
                // A total of 25 gives 2 + 1 = 3 pages and 20 gives exactly 2; with 0 pages, the
                // empty view is shown and loading more is switched off, yet the response's items
                // still replace the list.
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                        mRecycler.setNoMore(true);
                    }
                    if (items.size() > 0) {
                        items.clear();
                    }

                    items.addAll(t.getItems());
                    adapter.setInviteList(items);
                } else {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // A refresh or first load clears the rows first; a load-more keeps them and
                    // appends the new page.
                    if (!loadingMore) {
                        if (items.size() > 0) {
                            items.clear();
                        }
                    }
                    items.addAll(t.getItems());
                    adapter.setInviteList(items);
                    // A total below ten fits on one page, so loading more is switched off right
                    // away.
                    if (unions < 10) {
                        mRecycler.setNoMore(true);
                    }
                }
                // Stops the pull-refresh indicator on every path that reaches this point.
                mRecycler.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Errors leave the shown rows unchanged, step back a failed load-more page and
                // stop the indicators.
                dataLoaded = true;
                // page is stepped back before the finishing check, so the counter is corrected
                // even for a closing activity.
                if (loadingMore) page--;
                if (isFinishing()) return;
                mRecycler.refreshComplete();
            }
        });
    }

    /**
     * Closes the screen and ignores clicks that fail the shared click-interval check; the binding
     * class routes the back view's clicks here.
     */
    public void llBack() {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }
}
