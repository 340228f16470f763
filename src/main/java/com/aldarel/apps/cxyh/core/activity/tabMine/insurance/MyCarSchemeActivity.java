/*
 * Lists the user's insurance policies in a pull-to-refresh list. It fetches them from the server
 * on start, on each pull, and on each return to the screen after the first response. An empty
 * result shows a no-policy picture and message instead, and the back button closes the screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MyPolicyBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SimplePaddingTopIndexItemDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class MyCarSchemeActivity extends BaseActivity {
    public TextView mTvTitle;
    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;
    public ImageView mIvNoData;
    public MyCarSchemeAdapter1 adapter;
    /**
     * Stays false until the first response or error, so a resume before then starts no second
     * request.
     */
    public boolean needRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_car_scheme;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.my_car_scheme));
    }

    @Override
    public void initEvent() {
        adapter = new MyCarSchemeAdapter1(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new SimplePaddingTopIndexItemDecoration(10, 10));
        mRecycler.setPullRefreshEnabled(true);
        // Only pull-to-refresh fetches data; paging is not used.
        mRecycler.setLoadingMoreEnabled(false);
        initLoadingListener();
        loadPolicies();
    }

    /**
     * 加载我的保单
     */
    public final void loadPolicies() {
        // Created only if no loader has been set yet.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMyPolicy(this, new RxCallBack<MyPolicyBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(MyPolicyBean model) {
                // A response that arrives after the screen began finishing touches no views.
                if (MyCarSchemeActivity.this.isFinishing()) return;
                if (model == null) {
                    // Even with no data the refresh spinner must be stopped, or the header stays
                    // in its loading state.
                    mRecycler.refreshComplete();
                    return;
                }
                needRefresh = true;
                int size = model.getPolicys().size();
                adapter.setPolicies(model.getPolicys());
                if (size == 0) {
                    if (mRlNoData != null) {
                        // When mRlNoData is null the empty state is skipped, but the list has
                        // already been given the empty data.
                        mIvNoData.setImageResource(R.drawable.no_policy);
                        mRlNoData.setVisibility(View.VISIBLE);
                        mTvNoData.setText("暂无保单信息");
                    }
                } else {
                    mRlNoData.setVisibility(View.GONE);
                }
                mRecycler.refreshComplete();
                // Both completion calls are made so either kind of pending indicator ends.
                mRecycler.loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                // This is set before the finishing check, so a later resume retries after a failed
                // request too.
                needRefresh = true;
                if (MyCarSchemeActivity.this.isFinishing()) return;
                mRecycler.refreshComplete();
            }
        });
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //去加载数据
                loadPolicies();
            }

            @Override
            public void onLoadMore() {
                mRecycler.reset();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen refetches once an earlier request has finished.
        if (needRefresh) loadPolicies();
    }

    public void onViewClicked(View view) {
        // Taps inside Util.checkClickInterval's window are ignored, so a double tap cannot call
        // finish twice.
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }
}
