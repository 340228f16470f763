/*
 * Shows the user's withdrawal records as a paged list that can be pulled to refresh or scrolled to
 * load more. initEvent sets up the recycler and asks for page 1. The loading listener, onResume
 * and fetchWithDrawList share page, totalPage and the refreshing/loadingMore flags, and those must
 * be set before each fetch because the response handler reads them to decide whether to replace or
 * append rows. The items list is passed to the adapter by reference, so each change to it shows
 * after setItems.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.WithDrawListBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithDrawListActivity extends BaseActivity {
    public TextView tvTitle;
    public XRecyclerView mRecycler;
    public ImageView mIvNoData;

    /**
     * Set before each request so onNext knows whether to clear the list (refreshing) or append
     * (loadingMore); both false means first entry.
     */
    public boolean refreshing;
    public boolean loadingMore;
    /**
     * 1-based page last requested; totalPage comes from the server's total count and stays 0 until
     * the first response.
     */
    public int page = 1;
    public int totalPage = 0;
    /**
     * Becomes true after the first response, which lets onResume reload page 1 on later returns to
     * the screen.
     */
    public boolean loaded = false;
    public WithDrawListAdapter adapter;
    public List<WithDrawListBean.ResultBean.ItemsBean> items = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.title_white3));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_list;
    }

    @Override
    public void initEvent() {
        mIvNoData.setImageResource(R.drawable.ic_holder_earnings);
        adapter = new WithDrawListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        initLoadingListener();
        refreshing = false;
        loadingMore = false;
        // First load: both flags are false, so onNext appends to the still empty list.
        fetchWithDrawList(1, 10);
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新逻辑: 获取最新的
                mRecycler.reset();
                page = 1;
                refreshing = true;
                loadingMore = false;
                fetchWithDrawList(page, 10);
            }

            @Override
            public void onLoadMore() {
                // Example: with 23 records totalPage is 3, so a scroll after page 3 shows the
                // no-more footer and sends no request.
                if (page >= totalPage) {//已经是最后一页
                    mRecycler.reset();
                    mRecycler.setNoMore(true);
                } else {
                    page++;
                    refreshing = false;
                    loadingMore = true;
                    fetchWithDrawList(page, 10);//加载后面的
                }
            }
        });
    }

    public void llBack() {
        if (!Util.checkClickInterval()) return;
        finish();
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Every caller passes a page size of 10, which matches the divisor onNext uses to derive
     * totalPage.
     */
    public final void fetchWithDrawList(int page, int pagesize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pagesize + "");
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.withDrawList(this, params, new RxCallBack<WithDrawListBean>() {
            @Override
            public void onNext(WithDrawListBean withDrawListBean) {
                if (withDrawListBean.getResult().getItems() == null) {
                    return;
                }
                int totalCount = withDrawListBean.getResult().getTotalCount();
                // Ceiling division: 23 gives 2 + 1 = 3 pages, while 20 gives exactly 2.
                totalPage = (totalCount % 10 == 0) ? totalCount / 10 : (totalCount / 10 + 1);
                if (refreshing) {//下拉刷新
                    if (items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(withDrawListBean.getResult().getItems());
                    adapter.setItems(items);
                } else if (loadingMore) {//上拉加载
                    //正常的增加数据
                    items.addAll(withDrawListBean.getResult().getItems());
                    adapter.setItems(items);
                } else {//首次进入  不添加多余的数据
                    items.addAll(withDrawListBean.getResult().getItems());
                    adapter.setItems(items);
                }
                if (totalCount == 0) {
                    mIvNoData.setVisibility(View.VISIBLE);
                    mRecycler.refreshComplete();
                } else {
                    mIvNoData.setVisibility(View.GONE);
                    mRecycler.reset();
                    // A first page that holds every record (10 or fewer) means no later page
                    // exists, so load-more is turned off at once.
                    if (WithDrawListActivity.this.page == 1 && totalCount <= 10) {
                        mRecycler.setNoMore(true);
                    }
                }
                loaded = true;
            }

            @Override
            public void onError(Throwable e) {
                // Undo the page++ from onLoadMore so the next scroll asks for the same page again;
                // page never drops below 1 here.
                if (loadingMore && WithDrawListActivity.this.page > 1) {
                    WithDrawListActivity.this.page--;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until a response has arrived, so a resume before then does not send a second
        // request alongside initEvent's.
        if (loaded) {
            page = 1;
            refreshing = true;
            loadingMore = false;
            mRecycler.refresh();
            fetchWithDrawList(page, 10);
        }
    }
}
