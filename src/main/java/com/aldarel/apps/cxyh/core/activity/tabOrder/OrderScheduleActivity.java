/*
 * Shows the repair-progress list for one service, whose id comes from the "SERVICE_ID" intent
 * extra. initEvent sets up the adapter and pull-to-refresh, then requests the list. Each
 * successful response hands the items to OrderScheduleAdapter and shows or hides the no-data view.
 * dataLoaded stays false until a first request has ended, whether it succeeded or failed. After
 * that, every onResume requests the list again. Pulling to refresh reloads the list, and loading
 * more is turned off.
 */
package com.aldarel.apps.cxyh.core.activity.tabOrder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.RepairDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class OrderScheduleActivity extends BaseActivity {

    public String serviceId;
    public OrderScheduleAdapter adapter;
    public boolean dataLoaded;//第一次请求结束后,onResume时才重新加载
    public TextView mTvTitle;
    public XRecyclerView mRecycler;
    public RelativeLayout mIvNoData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_schedule;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.repair_progress_title));
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent or extra, serviceId stays null and is passed to getRepairList
            // unchanged.
            serviceId = intent.getStringExtra("SERVICE_ID");
        }
        adapter = new OrderScheduleAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        // Pull-to-refresh triggers onRefresh in initLoadingListener, which calls loadRepairList
        // again.
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(false);
        initLoadingListener();
        // Reset so the first onResume after this start does not also issue a duplicate request.
        loadRepairList();
    }

    public final void loadRepairList() {
        // retrofitLoader is an inherited field, so the shared loader is fetched once and reused on
        // later reloads.
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getRepairList(this, serviceId, new RxCallBack<RepairDetailBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(RepairDetailBean bean) {
                dataLoaded = true;
                int size = bean.getRepairList().size();
                adapter.setItems(bean.getRepairList());
                mRecycler.refreshComplete();
                // An empty list shows the no-data layout, and any other size hides it. For
                // example, 0 items makes it VISIBLE and 3 items makes it GONE.
                mIvNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // The refresh header is still closed on failure, and the items and no-data state
                // from the last success stay on screen.
                dataLoaded = true;
                mRecycler.refreshComplete();
            }
        });
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadRepairList();
            }

            @Override
            public void onLoadMore() {
                // Loading more is disabled in initEvent, so if it ever fires it is only closed at
                // once.
                mRecycler.loadMoreComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is false before the first request ends, which avoids a second load while the first
        // is still pending.
        if (dataLoaded) {
            loadRepairList();
        }
    }

    public void onViewClicked(View v) {
        if (!Util.checkClickInterval()) return;
        finish();
    }
}
