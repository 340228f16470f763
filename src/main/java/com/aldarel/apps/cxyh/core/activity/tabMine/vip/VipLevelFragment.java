/*
 * Shows the VIP level comparison table. initEvent creates a VipLevelAdapter, attaches it to the
 * recycler and requests comparison data once. On success, the response's serviceCompareList
 * replaces the adapter's rows; on failure, the no-data layout is shown and the list stays empty.
 * No arguments are stored, so every instance behaves the same.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VipCompareBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class VipLevelFragment extends BaseFragment {

    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    /**
     * Created in initEvent, so it is null until that runs; the load callback relies on initEvent
     * having created it.
     */
    public VipLevelAdapter adapter;

    public static VipLevelFragment newInstance(String title) {
        final VipLevelFragment fragment = new VipLevelFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_level;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {
        adapter = new VipLevelAdapter(getActivity());
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        // The list is filled only by loadVipCompare, so refresh and load-more are switched off.
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(false);
        loadVipCompare();
    }

    public final void loadVipCompare() {
        retrofitLoader.vipCompare(this.getContext(), new RxCallBack<VipCompareBean>() {
            @Override
            public void onNext(VipCompareBean vipCompareBean) {
                // Skipped when the fragment is no longer attached to an activity, since its views
                // may already be gone.
                if (getActivity() == null) return;
                if (vipCompareBean == null) return;
                // A null service list is accepted here, because the adapter then reports zero
                // rows.
                adapter.setItems(vipCompareBean.getServiceCompareList());
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null) return;
                // Errors leave the adapter untouched and only reveal the no-data layout.
                mRlNoData.setVisibility(View.VISIBLE);
            }
        });
    }
}
