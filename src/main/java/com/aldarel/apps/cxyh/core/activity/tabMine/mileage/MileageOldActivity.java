/*
 * Lists old mileage records page by page in an XRecyclerView. initEvent sets up the adapter,
 * decoration and refresh/load-more listener, then requests page 1. Pull-to-refresh resets to page
 * 1, and load-more advances page while it is below totalPages. Each response either replaces items
 * or, when loadingMore is set, appends to them, then passes that same list to the adapter. An
 * error during load-more steps the page back. needReload is set after every completed request, so
 * onResume reloads page 1.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.mileage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MileageOldListBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.wediget.SimplePaddingTopIndexItemDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MileageOldActivity extends BaseActivity {

    public TextView mTvTitle;
    public XRecyclerView mRecycler;
    public RelativeLayout mRlNoData;
    public ImageView mIvNoData;
    public TextView mTvNoData;

    public MileageOldAdapter adapter;
    /**
     * Set by each finished request; onResume clears it and reloads from page 1.
     */
    public boolean needReload;
    public List<MileageOldListBean.resultBean.itemsBean> items = new ArrayList<>();
    /**
     * totalPages and the no-more check are computed with a fixed 10 rather than this field, so the
     * two must stay equal.
     */
    public int pageSize = 10;
    public int page = 1;
    /**
     * Set by onLoadMore and cleared by refresh or initial load. It decides whether a response
     * appends or replaces, and whether an error steps page back.
     */
    public boolean loadingMore;
    /**
     * Zero until a response with items arrives; onLoadMore ignores requests while it is zero.
     */
    public int totalPages = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mileage_old;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.mileage_record_title));
    }

    @Override
    public void initEvent() {
        adapter = new MileageOldAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new SimplePaddingTopIndexItemDecoration(12, 12));
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        initRecyclerListener();
        page = 1;
        loadingMore = false;
        searchMileage(1, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            needReload = false;
            page = 1;
            loadingMore = false;
            searchMileage(1, pageSize);
        }
    }

    public final void initRecyclerListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                searchMileage(page, pageSize);
            }

            @Override
            public void onLoadMore() {
                // With totalPages 3, a load-more on page 2 requests page 3; on page 3 it stops the
                // footer and marks that no more data exists.
                if (page < totalPages) {
                    page++;
                    loadingMore = true;
                    searchMileage(page, pageSize);
                } else {
                    // Before any page count is known, the load-more request returns without
                    // stopping the footer.
                    if (totalPages == 0) {
                        return;
                    }
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);//无更多数据
                }
            }
        });

    }

    public void onViewClicked() {
        finish();
    }

    /**
     * 分页查询里程数列表
     */
    public final void searchMileage(int page, int pageSize) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("page", page);
        body.put("pageSize", pageSize);
        // Both filter arrays are sent unchanged with every page request.
        body.put("accidentStatus", new int[]{2, 3});
        body.put("carefreeTypes",new int[]{1});

        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.searchMileageOld(this,body, new RxCallBack<MileageOldListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(MileageOldListBean value) {
                if (isFinishing()) {
                    return;
                }
                // Set before the checks below, so even a null or empty response triggers a reload
                // on the next onResume.
                needReload = true;
                mRecycler.refreshComplete();
                if (value == null) {
                    return;
                }
                // A missing result shows the empty state but leaves the current items and
                // totalPages untouched.
                if (value.getResult() == null) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                        mIvNoData.setImageResource(R.mipmap.ic_no_mileage_data);
                        mTvNoData.setText("暂无里程数数据");
                    }
                    return;
                }
                // A result without items returns without changing the empty state or the list.
                if (value.getResult().getItems() == null) {
                    return;
                }
                int totalCount = value.getResult().getTotalCount();
                // Ceiling division by 10: 25 records give 3 pages, 20 give 2, and 0 gives 0.
                totalPages = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                        mIvNoData.setImageResource(R.mipmap.ic_no_mileage_data);
                        mTvNoData.setText("暂无里程数数据");
                    }
                    // With zero pages, the list is cleared and refilled from this response, so
                    // earlier rows disappear.
                    if (items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(value.getResult().getItems());
                    adapter.setItems(items);
                } else {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // First-page loads replace the list, while load-more pages append to it; the
                    // adapter always receives this same items list.
                    if (!loadingMore) {
                        if (items.size() > 0) {
                            items.clear();
                        }
                    }
                    items.addAll(value.getResult().getItems());
                    adapter.setItems(items);
                }

                mRecycler.refreshComplete();
                // Fewer than 10 records fit on a single page, so the footer is marked as having no
                // more data straight away.
                if (totalCount < 10) {
                    mRecycler.setNoMore(true);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                needReload = true;
                // Undoes the increment made in onLoadMore, so the next load-more retries the same
                // page; a refresh error leaves page at 1.
                if (loadingMore) {
                    MileageOldActivity.this.page--;
                }
                mRecycler.refreshComplete();
            }
        });
    }

}
