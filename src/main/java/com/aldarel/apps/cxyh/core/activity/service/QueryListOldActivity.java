/*
 * A paged list screen with pull-to-refresh and load-more on an XRecyclerView. initViews creates an
 * empty adapter, turns both gestures on and registers the loading listener. The listener moves the
 * page counter against totalPage and ends the loading indicators.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.adapter.QueryListAdapter;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class QueryListOldActivity extends BaseActivity {
    /**
     * page is 1-based. With totalPage at 0, the first onLoadMore finds page >= totalPage and stops
     * at once.
     */
    public int page = 1;
    public int totalPage = 0;
    public QueryListAdapter adapter;

    public TextView mTvTitle;
    public XRecyclerView mRecycler;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(2131624342));
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131427424;
    }

    @Override
    public void initViews() {
        // The adapter flag is true here and false in QueryListNewActivity.
        adapter = new QueryListAdapter(this, null, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);

        initListeners();
    }

    public final void initListeners() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Load-more stops once page reaches totalPage. For example, page 3 with totalPage
                // 3 ends both indicators, while page 2 advances to 3. The advance branch does not
                // call loadMoreComplete.
                if (page >= totalPage) {
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                    return;
                }
                page++;
            }

            @Override
            public void onRefresh() {
                // Refresh goes back to the first page and ends the refresh indicator.
                page = 1;
                mRecycler.refreshComplete();
            }
        });
    }

    /**
     * Only the back icon is bound to this method, so any click that passes the interval check
     * closes the screen.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        finish();
    }

}
