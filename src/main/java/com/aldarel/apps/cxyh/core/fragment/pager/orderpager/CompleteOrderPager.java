/*
 * Lists orders of the type given in the ORDER_TYPE argument, 20 per request, with pull-to-refresh
 * and load-more on the XRecyclerView. Becoming visible with bound views and a logged-in user
 * triggers a fresh load of page 1. That load and a refresh replace orderItems, while load-more
 * appends. page and totalCount are shared between the loading listener and the network callbacks,
 * and orderItems is the adapter's own list, so changes are published with notifyDataSetChanged.
 */
package com.aldarel.apps.cxyh.core.fragment.pager.orderpager;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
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
public class CompleteOrderPager extends BaseFragment {
    public XRecyclerView rvOrder;
    public RelativeLayout ivNoOrder;
    public String orderType;
    public OrderRecycleAdapter orderAdapter;
    public int page = 1;
    public int totalCount = 0;

    /**
     * Handed directly to the adapter in initRecyclerView, so it must be changed in place.
     */
    public List<OrderBean.ResultBean.ItemsBean> orderItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.pager_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up the list first so the re-sent visibility hint finds rvOrder bound. Without this,
        // a hint delivered before the view existed would never load.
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
                // With totalCount 40 there are 2 pages, and with 41 there are 3. Load-more stops
                // once page reaches that count.
                if (page >= pages) {
                    rvOrder.loadMoreComplete(); //没有更多数据
                } else {
                    // The pre-increment updates the field before the request, so the callbacks see
                    // the page in flight.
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
        // Guarded so that running setup again does not stack padding decorations.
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
            // The login flag is read through the application context and defaults to false.
            // Without a login, no load runs and pull-to-refresh is turned off.
            if ((Boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get(AppConstants.IS_LOGIN, false)) {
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
                // The views are already unbound, so only the loading indicator is hidden.
                if (rvOrder == null) {
                    dismissLoading();
                    return;
                }
                // The load-more and refresh indicators are stopped whatever kind of request this
                // was.
                rvOrder.loadMoreComplete();
                rvOrder.refreshComplete();
                dismissLoading();
                // Refresh and the visibility load restart at page 1, dropping the old rows before
                // the new page is added.
                if (requestCode.equals("QUERY_REFRESH_TYPE") || requestCode.equals("QUERY_NORMAL_TYPE")) {
                    CompleteOrderPager.this.page = 1;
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
                // A failed load-more steps page back by one, for example from 3 to 2, so the next
                // load-more requests page 3 again.
                if ("QUERY_LOADING_MORE_TYPE".equals(requestCode)) {
                    CompleteOrderPager.this.page--;
                }
                dismissLoading();
            }
        });
    }
}
