/*
 * Shows a paged list of orders for the status in the "ORDER_TYPE" argument, 20 orders per request,
 * with pull-to-refresh and load-more wired to loadOrders. The first fetch is started from
 * setUserVisibleHint, which does nothing until the views are bound. initData replays the hint once
 * the recycler view is ready, so the load happens whichever of the two runs first. loadOrders'
 * callback replaces or appends to orderList, the adapter's backing list, and records totalCount
 * for the load-more page limit. It drops responses that arrive after unbinding and rolls back the
 * page number when a load-more fails.
 */
package com.aldarel.apps.cxyh.core.fragment.pager.orderpager;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.OrderRecycleAdapter;
import com.aldarel.apps.cxyh.bean.OrderBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.wediget.SimplePaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class WillServiceOrderPager extends BaseFragment {

    @BindView(R.id.rv_order)
    XRecyclerView rvOrder;
    @BindView(R.id.iv_no_order)
    RelativeLayout ivNoOrder;
    /**
     * The last page requested. Load-more increments it before sending, and onError undoes that
     * step on failure.
     */
    private int page = 1;
    private String orderType;
    /**
     * Total reported by the last response; 0 before any response, which makes maxPage 0 and blocks
     * load-more.
     */
    private int totalCount = 0;
    /**
     * The adapter reads this exact list, so it is only cleared and refilled, never replaced.
     */
    private List<OrderBean.ResultBean.ItemsBean> orderList = new ArrayList<>();
    private OrderRecycleAdapter orderAdapter;

    private void initLoadListener() {
        rvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset so the refresh asks for the first page.
                page = 1;
                loadOrders(orderType, page, "QUERY_REFRESH_TYPE");
            }

            @Override
            public void onLoadMore() {
                // Number of pages, 20 orders per page
                int maxPage = totalCount % 20 == 0 ? totalCount / 20 : totalCount / 20 + 1;
                // Example: totalCount 40 gives exactly 2 pages, so once page reaches 2 the footer
                // is stopped and nothing is requested.
                if (page >= maxPage) {
                    rvOrder.refreshComplete();
                    return;
                }
                page++;
                loadOrders(orderType, page, "QUERY_LOADING_MORE_TYPE");
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvOrder.setLayoutManager(linearLayoutManager);
        // Prevents a second padding decoration when initData runs again.
        if (rvOrder.getItemDecorationCount() == 0)
            rvOrder.addItemDecoration(new SimplePaddingItemDecoration(12,
                    false));
        rvOrder.setPullRefreshEnabled(true);
        orderAdapter = new OrderRecycleAdapter(getContext(), orderList);
        rvOrder.setAdapter(orderAdapter);
        initLoadListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_7;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initEvent() {
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the views are bound; the null check skips it then, and
        // initData replays it afterwards.
        if (isVisibleToUser && rvOrder != null) {
            orderType = getArguments().getString("ORDER_TYPE");
            // When the stored login flag is false (the default), no request is made and
            // pull-to-refresh is disabled.
            boolean isLogin = (boolean) SpManager.getInstance(getContext()).get(AppConstants.IS_LOGIN, false);
            if (isLogin) {
                showLoading();
                loadOrders(orderType, 1, "QUERY_NORMAL_TYPE");
            } else {
                rvOrder.setPullRefreshEnabled(false);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // If the pager is already marked visible when its views are ready, the earlier skipped
        // hint is run now.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * Fetches page queryPage (as a string, page size 20). Refresh and normal query types clear
     * orderList first, while "QUERY_LOADING_MORE_TYPE" appends.
     */
    public void loadOrders(final String orderStatus, int queryPage, final String queryType) {
        // The singleton loader is obtained on first use.
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getOrder(orderStatus, queryPage + "", 20,
                new RxCallBack<OrderBean>() {
                    @Override
                    public void onNext(OrderBean orderBean) {
                        // The response can arrive after unbind has nulled the views; only the
                        // dialog is dismissed and the data is dropped.
                        if (rvOrder == null) {
                            dismissLoading();
                            return;
                        }
                        rvOrder.refreshComplete();
                        dismissLoading();
                        if (queryType.equals("QUERY_REFRESH_TYPE") || queryType.equals("QUERY_NORMAL_TYPE")) {
                            page = 1;
                            if (orderList.size() > 0)
                                orderList.clear();
                        }
                        // Items are appended after any clearing, so a refresh shows only the new
                        // first page.
                        List<OrderBean.ResultBean.ItemsBean> items = orderBean.getResult().getItems();

                        totalCount = orderBean.getResult().getTotalCount();

                        orderList.addAll(items);
                        // The placeholder is shown only when the whole list is empty, not when a
                        // single appended page is empty.
                        if (orderList.size() == 0) {
                            ivNoOrder.setVisibility(View.VISIBLE);
                        } else ivNoOrder.setVisibility(View.GONE);

                        orderAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (rvOrder != null)
                            rvOrder.refreshComplete();
                        // Example: page 2 advances to 3, the request fails, and page returns to 2,
                        // so the next load-more asks for page 3 again.
                        if (queryType.equals("QUERY_LOADING_MORE_TYPE"))
                            page--;
                        dismissLoading();
                    }
                });
    }
}
