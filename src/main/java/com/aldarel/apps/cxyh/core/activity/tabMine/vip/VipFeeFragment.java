/*
 * Shows a VIP fee comparison list. newInstance stores a status int in the fragment arguments, and
 * initEvent reads it back and builds a VipFeeAdapter with it. initEvent then attaches the adapter
 * to the recycler and asks the loader once for price data under the fixed key "CAREFREE_PERSON". A
 * successful response is handed whole to the adapter through setPriceCompare, while a failure only
 * reveals the no-data layout. The view fields must already be bound when initEvent runs, because
 * it uses mRecycler directly.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VipPriceCompareBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class VipFeeFragment extends BaseFragment {

    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    public VipFeeAdapter adapter;
    /**
     * Read from the "status" argument. It stays 0 when there are no arguments or the key is
     * absent, so a fragment made with new VipFeeFragment() passes status 0 to the adapter.
     */
    public int status;

    public static VipFeeFragment newInstance(String title, int status) {
        final VipFeeFragment fragment = new VipFeeFragment();
        final Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_fee;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {
        if (getArguments() != null) {
            status = getArguments().getInt("status", 0);
        }
        // The adapter is built here rather than in newInstance because status is only known once
        // the arguments have been read just above.
        adapter = new VipFeeAdapter(getActivity(), status);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        // Only loadVipPrice fills this list, and it runs once, so refresh and load-more are
        // switched off.
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(false);
        loadVipPrice();
    }

    public final void loadVipPrice() {
        retrofitLoader.vipPriceCompare(this.getContext(), "CAREFREE_PERSON", new RxCallBack<VipPriceCompareBean>() {
            @Override
            public void onNext(VipPriceCompareBean vipPriceCompareBean) {
                // The response can arrive after the fragment has left its activity; in that case
                // nothing is touched.
                if (getActivity() == null) return;
                // A null body leaves the list as it was and the no-data layout hidden.
                if (vipPriceCompareBean == null) return;
                adapter.setPriceCompare(vipPriceCompareBean);
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null) return;
                // On failure the list stays empty and only the no-data layout becomes visible.
                mRlNoData.setVisibility(View.VISIBLE);
            }
        });
    }
}
