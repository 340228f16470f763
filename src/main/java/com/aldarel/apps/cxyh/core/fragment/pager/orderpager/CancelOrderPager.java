/*
 * Shows one type of order, read from the ORDER_TYPE argument, as a paged list of 20 orders per
 * request with pull-to-refresh and load-more. Each time the fragment becomes visible with a bound
 * list and a logged-in user, page 1 is loaded. That first load and a refresh replace orderItems,
 * while load-more appends to it. page and totalCount are shared by the loading listener and the
 * response callbacks, and orderItems is the list the adapter displays, so each change to it is
 * followed by notifyDataSetChanged.
 */
package com.aldarel.apps.cxyh.core.fragment.pager.orderpager;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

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
public class CancelOrderPager extends BaseFragment {
    public XRecyclerView rvOrder;
    public RelativeLayout ivNoOrder;
    public String orderType;
    public OrderRecycleAdapter orderAdapter;
    public int page = 1;
    public int totalCount = 0;

    /**
     * The adapter is given this exact list, so items are changed in place rather than the list
     * being replaced.
     */
    public List<OrderBean.ResultBean.ItemsBean> orderItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.pager_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list is set up before the visibility check because setUserVisibleHint only loads
        // once rvOrder is bound. Re-sending true covers a hint that arrived before the view
        // existed.
        initRecyclerView();
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    public final void initLoadingListener() {
        rvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // 20 orders per page
                int pages = totalCount % 20 == 0 ? totalCount / 20 : totalCount / 20 + 1;
                // Example: totalCount 45 gives 3 pages, so load-more stops once page is 3.
                // totalCount 0 gives 0 pages, so no request is made.
                if (page >= pages) {
                    rvOrder.loadMoreComplete(); //没有更多数据
                } else {
                    // page is incremented before the request, so the field already names the page
                    // being fetched; onError rolls it back.
                    loadOrders(orderType, ++page, "QUERY_LOADING_MORE_TYPE");
                }
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadOrders(orderType, page, "QUERY_REFRESH_TYPE");
            }
        });
    }


    public final void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvOrder.setLayoutManager(linearLayoutManager);
        // The count check keeps a repeated setup from adding another padding decoration.
        if (rvOrder.getItemDecorationCount() == 0) {
            rvOrder.addItemDecoration(new SimplePaddingItemDecoration(12, false));
        }
        rvOrder.setPullRefreshEnabled(true);
        orderAdapter = new OrderRecycleAdapter(getContext(), orderItems);
        rvOrder.setAdapter(orderAdapter);
        initLoadingListener();

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override  //fragment是否可见
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rvOrder != null) {
            Bundle arguments = getArguments();
            orderType = arguments.getString("ORDER_TYPE");
            // Logged-out users get no request and cannot pull to refresh. The login flag defaults
            // to false when it is unset.
            if ((Boolean) SpManager.getInstance(getContext()).get(AppConstants.IS_LOGIN, false)) {
                showLoading();
                loadOrders(orderType, 1, "QUERY_NORMAL_TYPE");
                rvOrder.setPullRefreshEnabled(true);
            } else {
                rvOrder.setPullRefreshEnabled(false);
            }
        }
    }

    public void loadOrders(String type, int page, final String requestCode) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getOrder(type, page + "", 20, new RxCallBack<OrderBean>() {
            @Override
            public void onNext(OrderBean orderBean) {
                // A null rvOrder means the views were unbound before the response arrived, so only
                // the loading indicator is closed.
                if (rvOrder == null) {
                    dismissLoading();
                    return;
                }
                // Ends the load-more and refresh indicators for every response type.
                rvOrder.loadMoreComplete();
                rvOrder.refreshComplete();
                dismissLoading();
                // Refresh and the first load start over at page 1 and clear the old rows before
                // the new ones are added; load-more keeps the old rows.
                if (requestCode.equals("QUERY_REFRESH_TYPE") || requestCode.equals("QUERY_NORMAL_TYPE")) {
                    CancelOrderPager.this.page = 1;
                    if (orderItems.size() > 0)
                        orderItems.clear();
                }
                List<OrderBean.ResultBean.ItemsBean> items = orderBean.getResult().getItems();
                totalCount = orderBean.getResult().getTotalCount();
                orderItems.addAll(items);
                if (orderItems.size() == 0) {
                    ivNoOrder.setVisibility(View.VISIBLE);
                } else {
                    ivNoOrder.setVisibility(View.GONE);
                }
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                if (rvOrder != null) {
                    rvOrder.loadMoreComplete();
                    rvOrder.refreshComplete();
                }
                // A failed load-more undoes the increment from onLoadMore only if the field still
                // equals the requested page. For example, requesting page 3 and failing sets it
                // back to 2, while a refresh that already reset it to 1 is left alone.
                if (requestCode.equals("QUERY_LOADING_MORE_TYPE") && CancelOrderPager.this.page == page) {
                    CancelOrderPager.this.page = page - 1;
                }
                dismissLoading();
            }
        });
    }
}
