/*
 * Shows the user's past coupons page by page, ten at a time. initEvent builds the list with
 * pull-to-refresh and load-more and asks for page 1. requestCoupons fetches a page and, depending
 * on its two flags, replaces or extends the shared items list, then recomputes pageCount from the
 * reported total. The loading listener resets page to 1 on refresh and moves it forward on
 * load-more, and onLoadMore compares page with pageCount to decide whether to stop.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CouponsOldBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsOldActivity extends BaseActivity {

    public TextView mTvTitle;
    public XRecyclerView mRecycler;
    public ImageView mIvNoData;
    /**
     * 1-based index of the last page requested; onError steps it back after a failed load-more so
     * the next attempt asks for the same page again.
     */
    public int page = 1;
    /**
     * Number of pages derived from the server's total, 0 until the first reply arrives.
     */
    public int pageCount = 0;
    /**
     * The one list the adapter shows; requestCoupons clears it or appends to it in place.
     */
    public List<CouponsOldBean.ResultBean.ItemsBean> items = new ArrayList<>();
    public CouponsOldAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupons_old;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(2131624243));
    }

    @Override
    public void initEvent() {
        adapter = new CouponsOldAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);//开启下拉刷新功能
        mRecycler.setLoadingMoreEnabled(true);//开启加载功能
        initLoadingListener();
        // Both flags false: the first load appends to the still-empty list.
        requestCoupons(1, 10, false, false);
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestCoupons(1, 10, true, false);
            }

            @Override
            public void onLoadMore() {
                // Example: 25 coupons give pageCount 3, so once page 3 has loaded this branch
                // stops further requests. It also holds before any reply, while pageCount is still
                // 0.
                if (page >= pageCount) {
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                } else {
                    page++;
                    requestCoupons(page, 10, false, true);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }

    /**
     * The third argument, when true, makes the reply replace the list (refresh); the fourth, when
     * true, appends to it (load-more); with both false the reply is also appended. pageSize is
     * sent to the server, but the page arithmetic below assumes 10.
     */
    public final void requestCoupons(int pageIndex, int pageSize, boolean isLoadingMore, boolean isLoadingCoupons) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getHistoryCoupons(this, pageIndex, pageSize, new RxCallBack<CouponsOldBean>() {
            @Override
            public void onNext(CouponsOldBean response) {
                int totalCount = response.getResult().getTotalCount();
                // Rounds up: totalCount 25 gives 25/10 = 2 plus 1 for the remainder, so 3;
                // totalCount 20 gives exactly 2, and 0 gives 0.
                pageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
                if (isLoadingMore) {//下拉刷新
                    if (items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(response.getResult().getItems());
                    adapter.setItems(items);
                } else if (isLoadingCoupons) {//加载更多
                    // Appends to the same list the adapter was given earlier, then hands it to the
                    // adapter again.
                    items.addAll(response.getResult().getItems());
                    adapter.setItems(items);
                } else {  //first加载
                    items.addAll(response.getResult().getItems());
                    adapter.setItems(items);
                }

                // With no coupons the empty image shows and load-more is switched off; otherwise
                // load-more is turned back on, which a refresh after an empty result needs.
                if (totalCount == 0) {
                    mIvNoData.setVisibility(View.VISIBLE);
                    mRecycler.refreshComplete();
                    mRecycler.setLoadingMoreEnabled(false);
                } else {
                    mIvNoData.setVisibility(View.GONE);
                    mRecycler.setLoadingMoreEnabled(true);
                    mRecycler.refreshComplete();
                    // On the first page, ten or fewer items mean everything is already shown, so
                    // the footer is marked as having no more.
                    if (page == 1 && totalCount <= 10) {
                        mRecycler.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only load-more incremented page before its request, so only it is undone.
                if (isLoadingCoupons) {
                    page--;
                }
                mRecycler.refreshComplete();
            }
        });
    }
}
