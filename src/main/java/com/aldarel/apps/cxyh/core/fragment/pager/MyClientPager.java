/*
 * A fragment page that lists one type of client fetched from the server. newInstance stores the
 * type in the arguments, and initEvent reads it back, wires the adapter and pull-to-refresh
 * listener, then runs the first load. Each refresh reruns loadClients, which hands the response
 * list to the adapter and toggles the empty-state image.
 */
package com.aldarel.apps.cxyh.core.fragment.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.ClientListAdapter;
import com.aldarel.apps.cxyh.bean.MyClientBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class MyClientPager extends BaseFragment {

    public XRecyclerView mRecycler;
    public ImageView mIvNoData;

    public String clientType;
    public ClientListAdapter adapter;

    /**
     * This is the only shown way to set the type. A fragment built with the plain constructor has
     * no arguments, so getArguments() in initEvent would return null.
     */
    public static MyClientPager newInstance(String clientType){
        MyClientPager pager = new MyClientPager();
        Bundle bundle = new Bundle();
        bundle.putString("CLIENT_TYPE",clientType);
        pager.setArguments(bundle);
        return pager;
    }

    @Override
    public void initEvent() {
        clientType = getArguments().getString("CLIENT_TYPE");
        // The adapter starts with null for its list; the rows arrive later through setCustomers in
        // loadClients.
        adapter = new ClientListAdapter(getActivity(),null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
        //没有分页功能
        loadClients();
    }

    public final void loadClients() {
        // Obtains the loader from RetrofitLoader.getInstance() only on first use, then reuses the
        // field for later refreshes.
        if (retrofitLoader == null){
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getClient(getActivity(), clientType, new RxCallBack<MyClientBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(MyClientBean myClientBean) {
                int size = myClientBean.getMyCustomerList().size();
                adapter.setCustomers(myClientBean.getMyCustomerList());
                mRecycler.refreshComplete();
                // An empty result shows the no-data image and turns off load-more so the footer
                // cannot be pulled. A non-empty one hides the image and closes any pending
                // load-more footer.
                if (size == 0){
                    mIvNoData.setVisibility(View.VISIBLE);
                    mRecycler.setLoadingMoreEnabled(false);
                }else {
                    mIvNoData.setVisibility(View.GONE);
                    mRecycler.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the refresh indicator is still closed so it does not keep spinning;
                // the current list and image state stay as they were.
                mRecycler.refreshComplete();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.pager_client_list;
    }

    public final void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadClients();
            }

            // Nothing is fetched here. The footer is only closed again, because loadClients takes
            // no page or offset.
            @Override
            public void onLoadMore() {
                // 触发加载更多的时候处理的逻辑
                mRecycler.loadMoreComplete();
            }
        });
    }
}
