/*
 * Shows a list of tram equity items fetched from the server for one of two claim types.
 * newInstance stores the type in the fragment arguments, and initEvent reads it back, wires the
 * list and requests "TRAM_NOT_OPERATE" for type 0 or "TRAM_OPERATE" for any other value. The
 * response then fills the adapter. A sticky EventBus subscription registered in initData can
 * change claimType afterwards, and onDestroy unregisters it.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.TramEquityInfoBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.wediget.SimplePaddingTopVerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电车权益详情
 */
@Deprecated
public class VipTramUnPurchasedFragment extends BaseFragment {

    public RecyclerView mRecycler;
    public ImageView mIvNoData;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    public VipTramEquityAdapter adapter;
    /**
     * 0 selects the non-operating list; any other value selects the operating list.
     */
    public int claimType;

    public static VipTramUnPurchasedFragment newInstance(int claimType) {
        VipTramUnPurchasedFragment fragment = new VipTramUnPurchasedFragment();
        Bundle args = new Bundle();
        args.putInt("CLAIM_TYPE", claimType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, or without the key, claimType stays 0, so the non-operating list
            // is requested.
            claimType = arguments.getInt("CLAIM_TYPE", 0);
        }
        adapter = new VipTramEquityAdapter(getActivity());
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new SimplePaddingTopVerDecoration(12, 12));
        // The request is made once here, so a later change to claimType does not load again by
        // itself.
        loadTramEquity(claimType == 0 ? "TRAM_NOT_OPERATE" : "TRAM_OPERATE");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_tram_un_purchased;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard avoids EventBus's error on registering the same subscriber twice when initData
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, the latest MessageEvent posted before registration is delivered right after
     * register. Position 9701 sets claimType to 0 and 9702 sets it to 1; any other position leaves
     * it unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(MessageEvent event) {
        int position = event.getPosition();
        if (position == 9701) {
            claimType = 0;
        }
        if (position == 9702) {
            claimType = 1;
        }
    }

    public final void loadTramEquity(String type) {
        retrofitLoader.getTramEquity(getContext(), type, new RxCallBack<TramEquityInfoBean>() {
            @Override
            public void onNext(TramEquityInfoBean o) {
                // The response can arrive after the fragment is detached or its activity is
                // closing, so it is dropped then.
                if(getActivity() == null){
                    return;
                }
                if(getActivity().isFinishing()){
                    return;
                }
                if(o == null){
                    return;
                }
                // The type passed in, not the current claimType, chooses which list of the bean is
                // shown. A null or empty list keeps whatever the adapter already holds.
                if (type.equals("TRAM_NOT_OPERATE")) {
                    if (o.getTramNonOperateProductEquitys() != null && o.getTramNonOperateProductEquitys().size() > 0) {
                        adapter.setItems(o.getTramNonOperateProductEquitys());
                    }
                } else {
                    if (o.getTramOperateProductEquitys() != null && o.getTramOperateProductEquitys().size() > 0) {
                        adapter.setItems(o.getTramOperateProductEquitys());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
