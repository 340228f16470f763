/*
 * Shows a paged list of places where a coupon can be used, filtered by coupon id and city.
 * loadCoupons requests a page of ten. Its callback either replaces or appends to the shared items
 * list, depending on the refreshing and loadingMore flags set by whichever path called it.
 * Pull-to-refresh, load-more, the first load and onResume all go through loadCoupons. Once one
 * load has succeeded, every later onResume reloads from page 1.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CouponsUseListBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsUseListActivity extends BaseActivity {


    public XRecyclerView mRecycler;
    public ImageView mIvNoData;
    /**
     * Page numbers start at 1. Load-more raises the page before it requests, and a failed
     * load-more lowers it again.
     */
    public int page = 1;
    /**
     * Worked out from the total count in each response. It stays 0 until the first response, so a
     * load-more before then sees page >= totalPages and stops.
     */
    public int totalPages = 0;
    public boolean refreshing;
    public boolean loadingMore;
    /**
     * Set only after a response is handled, so onResume does not reload before the first load has
     * finished.
     */
    public boolean needReload = false;
    public String couponId;
    public String city = "杭州";

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // On the last page, further loading is stopped instead of requesting a page past
                // the end.
                if (page >= totalPages) {
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                } else {
                    page++;
                    refreshing = false;
                    loadingMore = true;
                    loadCoupons(page, 10);
                }
            }

            @Override
            public void onRefresh() {
                // The list itself is replaced only when the response arrives, because refreshing
                // is set true here.
                mRecycler.refreshComplete();
                page = 1;
                refreshing = true;
                loadingMore = false;
                loadCoupons(page, 10);
            }
        });
    }

    @Override
    public void initEvent() {
        couponId = getIntent().getStringExtra("couponId");
        // Overwrites the 杭州 default with the saved city; with none saved the default stays.
        city = (String) SpManager.getInstance(this).get("location_city", city);
        // Setup order matters: the adapter is attached before any load, so onNext can call
        // setItems. The flags are cleared before the first load, so its result takes the append
        // path into the still-empty list.
        mIvNoData.setImageResource(R.mipmap.bg_qzzs);
        adapter = new CouponsUseListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.refresh();
        initLoadingListener();
        refreshing = false;
        loadingMore = false;
        loadCoupons(1, 10);

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.used_coupons_store));
    }

    public List<CouponsUseListBean.ResultBean.ItemsBean> items = new ArrayList<>();
    public CouponsUseListAdapter adapter;
    public TextView tvTitle;

    public final void loadCoupons(int page, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("city", city);
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        // The loader is fetched lazily and reused for every later page.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getUseCouponsList(this, params, new RxCallBack<CouponsUseListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(CouponsUseListBean resultBean) {
                // A response that arrives after the screen starts closing is dropped.
                if (isFinishing()) return;
                CouponsUseListBean.ResultBean result = resultBean.getResult();
                // With no items, the list, title and paging are left untouched.
                if (result.getItems() == null) {
                    return;
                }
                int totalCount = result.getTotalCount();
                if (totalCount > 0) {
                    tvTitle.setText(getResources().getString(R.string.used_coupons_store) + totalCount + "家");
                }
                // Rounds up to pages of ten: 25 gives 3 pages and 30 gives 3 pages.
                totalPages = totalCount % 10 == 0 ? totalCount / 10 : (totalCount / 10) + 1;
                // A refresh empties the list before adding, so page 1 replaces the old content.
                if (refreshing) {
                    if (items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(result.getItems());
                    adapter.setItems(items);
                } else {
                    // Append mode adds to the same list and hands it to the adapter again.
                    if (loadingMore) {
                        items.addAll(result.getItems());
                        adapter.setItems(items);
                    } else {
                        items.addAll(result.getItems());
                        adapter.setItems(items);
                    }
                }

                if (totalCount == 0) {
                    mIvNoData.setVisibility(View.VISIBLE);
                    mRecycler.refreshComplete();
                } else {
                    mIvNoData.setVisibility(View.GONE);
                    mRecycler.refreshComplete();
                    // A first page that already holds every result turns off load-more straight
                    // away.
                    if (CouponsUseListActivity.this.page == 1 && totalCount <= 10) {
                        mRecycler.setNoMore(true);
                    }
                }
                needReload = true;
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the page increment from onLoadMore, so the next attempt asks for the same
                // page again.
                if (loadingMore) {
                    CouponsUseListActivity.this.page--;
                }
                mRecycler.refreshComplete();
            }
        });
    }


    public void llBack() {
        // Rapid repeated taps are ignored by the click-interval check.
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The recycler is reset and page 1 is reloaded in refresh mode, so returning to the screen
        // replaces the list rather than appending to it.
        if (needReload) {
            page = 1;
            refreshing = true;
            loadingMore = false;
            mRecycler.reset();
            loadCoupons(1, 10);
        }
    }


    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_use_list;
    }

    public boolean hasEvent() {
        return false;
    }
}
