/*
 * Shows the violation records list on an XRecyclerView with pull-to-refresh and load-more.
 * initEvent attaches an empty QueryListAdapter and installs the loading listener. The listener
 * tracks paging through the page and pageCount fields.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.QueryListAdapter;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

/**
 * 功能描述：查询原有
 */
public class QueryListOldActivity extends BaseActivity {

    public TextView mTvTitle;
    public XRecyclerView mRecycler;

    /**
     * page starts at 1 and pageCount at 0. onLoadMore treats page >= pageCount as the last page.
     */
    public int page = 1, pageCount = 0;
    public QueryListAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_query_list_old_2;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.violation_record_title));
    }

    @Override
    public void initEvent() {
        // Passes true as the third argument, where QueryListNewActivity passes false.
        adapter = new QueryListAdapter(this, null, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
    }

    /**
     * Bound to the back icon. Rapid repeat clicks are dropped before the screen closes.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        finish();
    }

    public final void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to the first page and ends the refresh spinner right away.
                page = 1;
                mRecycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // With pageCount left at 0, the first load-more finds 1 >= 0, ends the spinner and
                // marks the list as having no more. Only a larger pageCount lets page grow; for
                // example, pageCount 3 steps page to 2 and then 3.
                if (page >= pageCount) {
                    mRecycler.loadMoreComplete();
                    mRecycler.setNoMore(true);
                } else {
                    page++;
                }

            }
        });
    }
}
