/*
 * Shows the paged list of places where a coupon can be used. initEvent reads the coupon id from
 * the intent and the stored city, sets up the pull-to-refresh list and requests page 1. The
 * loading listener then requests the next page or page 1 again, and onResume reloads page 1 once a
 * response has arrived. Every request goes through loadCoupons, whose callback checks the
 * isRefresh and isLoadingMore flags, set just before each call, to replace or append rows in the
 * shared items list. totalPages, worked out from each response's total count, limits paging.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CouponsUseListBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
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
    public TextView tvTitle;
    public XRecyclerView mRecycler;
    public ImageView mIvNoData;
    public CouponsUseListAdapter adapter;

    /**
     * These flags describe the request in flight; onError uses isLoadingMore to roll back page.
     */
    public boolean isLoadingMore;
    public String couponId;
    /**
     * Stays false until the first response with items, so onResume does not reload before any data
     * has arrived.
     */
    public boolean needRefresh;
    public boolean isRefresh;
    /**
     * Zero until a response arrives; page counts from 1.
     */
    public int totalPages;
    public int page;
    public String city;
    /**
     * The same list object is handed to the adapter, so rows are cleared or appended here, not
     * copied.
     */
    public List<CouponsUseListBean.ResultBean.ItemsBean> items;

    public CouponsUseListActivity() {
        needRefresh = false;
        totalPages = 0;
        page = 1;
        items = new ArrayList<>();
        // Default city, used as the fallback when initEvent reads the stored location_city value.
        city = "杭州";
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.text_use_list));
    }

    @Override
    public void initEvent() {
        couponId = getIntent().getStringExtra("couponId");
        city = (String) SpManager.getInstance(this).get("location_city", city);
        mIvNoData.setImageResource(R.drawable.bg_coupons_null);
        adapter = new CouponsUseListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);

        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        initLoadingListener();
        isRefresh = false;
        isLoadingMore = false;
        loadCoupons(1, 10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_use_list;
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Last page reached: end the footer and tell the list there is nothing more. With
                // 25 results totalPages is 3, so after page 3 no further request goes out.
                if (page >= totalPages) {
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                    return;
                }
                // page moves forward before the request; onError steps it back so the same page is
                // asked for again next time.
                page++;
                isRefresh = false;
                isLoadingMore = true;
                loadCoupons(page, 10);
            }

            @Override
            public void onRefresh() {
                // Ends the pull indicator at once rather than waiting for the response.
                mRecycler.refreshComplete();
                page = 1;
                isRefresh = true;
                isLoadingMore = false;
                loadCoupons(page, 10);
            }
        });
    }

    public void llBack() {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Goes back to page 1 and resets the list's loading state before reloading.
        if (needRefresh) {
            page = 1;
            isRefresh = true;
            isLoadingMore = false;
            mRecycler.reset();
            loadCoupons(1, 10);
        }
    }

    /**
     * @param page     页
     * @param pageSize 页大小
     */
    public final void loadCoupons(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("city", city);
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);

        if (loader == null) {
            loader = RetrofitLoader.getInstance();
        }
        loader.getUseCouponsList(CouponsUseListActivity.this, params, new RxCallBack<CouponsUseListBean>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(CouponsUseListBean result) {
                // A response without items changes nothing, leaving the title, totalPages and
                // needRefresh as they were.
                if (result.getResult().getItems() == null) {
                    return;
                }

                int totalCount = result.getResult().getTotalCount();
                if (totalCount > 0) {
                    tvTitle.setText(getResources().getString(R.string.text_use_list) + totalCount + "家");
                }
                // Page count for a fixed page size of 10, rounded up: 25 gives 2 + 1 = 3, 30 gives
                // exactly 3, and 0 gives 0.
                totalPages = (totalCount % 10 == 0) ?
                        totalCount / 10 :
                        totalCount / 10 + 1;
                // A refresh replaces all rows; every other path appends the new page to the
                // existing ones.
                if (isRefresh) {
                    if (items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(result.getResult().getItems());
                    adapter.setItems(items);
                } else if (isLoadingMore) {
                    // The adapter already holds this same list; setItems is called again so it shows the new rows.
                    items.addAll(result.getResult().getItems());
                    adapter.setItems(items);
                } else {
                    items.addAll(result.getResult().getItems());
                    adapter.setItems(items);
                }

                if (totalCount == 0) {
                    //数据为空
                    mIvNoData.setVisibility(View.VISIBLE);
                    mRecycler.setNoMore(true);
                } else {
                    mIvNoData.setVisibility(View.GONE);
                    mRecycler.refreshComplete();
                    // A first page that already holds all results (10 or fewer) leaves nothing
                    // more to load, so the footer is switched off. This reads the activity's page
                    // field, not the parameter.
                    if (CouponsUseListActivity.this.page == 1 && totalCount <= 10) {
                        mRecycler.setNoMore(true);
                    }
                }
                // From now on onResume reloads page 1.
                needRefresh = true;
            }

            @Override
            public void onError(Throwable e) {
                if (isLoadingMore) {
                    // Undoes the page step made in onLoadMore so a retry asks for the same page.
                    CouponsUseListActivity.this.page--;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    @Override
    public boolean useDefaultStyle() {
        return false;
    }
}
