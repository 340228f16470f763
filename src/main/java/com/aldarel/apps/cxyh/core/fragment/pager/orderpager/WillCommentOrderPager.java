/*
 * Shows a paged list of orders for the status given in the "ORDER_TYPE" argument, fetching 20
 * orders per request through the shared retrofit loader. initData builds the recycler view and
 * wires pull-to-refresh and load-more to loadOrders. setUserVisibleHint starts a first-page fetch
 * whenever the pager is reported visible and the stored login flag is true. loadOrders' callback
 * replaces or appends to orderList, the list the adapter reads, and stores totalCount, which
 * load-more uses to decide whether another page exists.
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
public class WillCommentOrderPager extends BaseFragment {

    @BindView(R.id.rv_order)
    XRecyclerView rvOrder;
    @BindView(R.id.iv_no_order)
    RelativeLayout ivNoOrder;
    /**
     * The last page requested. It is reset to 1 by refresh and normal loads and incremented before
     * each load-more request.
     */
    private int page = 1;
    private String orderType;
    /**
     * Total order count from the latest response. It stays 0 until a response arrives, which gives
     * maxPage 0, so load-more does nothing before then.
     */
    private int totalCount = 0;
    /**
     * The adapter is given this same list instance, so it is mutated in place and never
     * reassigned.
     */
    private List<OrderBean.ResultBean.ItemsBean> orderList = new ArrayList<>();
    private OrderRecycleAdapter orderAdapter;

    private void initLoadListener() {
        rvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the call so the refresh asks for the first page.
                page = 1;
                loadOrders(orderType, page, "QUERY_REFRESH_TYPE");
            }

            @Override
            public void onLoadMore() {
                // Number of pages, 20 orders per page
                int maxPage = totalCount % 20 == 0 ? totalCount / 20 : totalCount / 20 + 1;
                // Example: totalCount 45 gives 45 / 20 = 2 with remainder 5, so maxPage is 3, and
                // at page 3 no further request is sent.
                if (page >= maxPage) {
                    // Stops the loading footer even though nothing is fetched.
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
        // Keeps repeated initData calls from stacking another padding decoration.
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
        if (isVisibleToUser) {
            // rvOrder is used without a null check, so the views must already be bound when a true
            // hint arrives.
            orderType = getArguments().getString("ORDER_TYPE");
            // The login flag defaults to false; when it is false, no request is sent and
            // pull-to-refresh is switched off.
            boolean isLogin = (boolean) SpManager.getInstance(getContext()).get(AppConstants.IS_LOGIN, false);
            if (isLogin) {
                showLoading();
                loadOrders(orderType, 1, "QUERY_NORMAL_TYPE");
                rvOrder.setPullRefreshEnabled(true);
            } else {
                rvOrder.setPullRefreshEnabled(false);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    /**
     * Requests page queryPage, sent as a string, with page size 20. "QUERY_REFRESH_TYPE" and
     * "QUERY_NORMAL_TYPE" clear the list before adding the result, and "QUERY_LOADING_MORE_TYPE"
     * appends to it.
     */
    public void loadOrders(final String orderStatus, int queryPage, final String queryType) {
        // The loader is fetched lazily from the singleton on first use.
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getOrder(orderStatus, queryPage + "", 20,
                new RxCallBack<OrderBean>() {
                    @Override
                    public void onNext(OrderBean orderBean) {
                        // Both the pull indicator and the loading dialog are stopped before the
                        // list changes.
                        rvOrder.refreshComplete();
                        dismissLoading();
                        if (queryType.equals("QUERY_REFRESH_TYPE") || queryType.equals("QUERY_NORMAL_TYPE")) {
                            page = 1;
                            if (orderList.size() > 0)
                                orderList.clear();
                        }

                        List<OrderBean.ResultBean.ItemsBean> items = orderBean.getResult().getItems();

                        totalCount = orderBean.getResult().getTotalCount();

                        orderList.addAll(items);
                        // The placeholder depends on the combined list, so an empty page appended
                        // to existing items keeps it hidden.
                        if (orderList.size() == 0) {
                            ivNoOrder.setVisibility(View.VISIBLE);
                        } else ivNoOrder.setVisibility(View.GONE);

                        orderAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure only the indicators are stopped; orderList, totalCount and
                        // page keep their values.
                        if (rvOrder != null)
                            rvOrder.refreshComplete();
                        dismissLoading();
                    }
                });
    }
}
