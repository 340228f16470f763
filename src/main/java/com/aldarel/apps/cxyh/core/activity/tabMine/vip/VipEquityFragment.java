/*
 * Shows a VIP type's items in two horizontal lists that share one data list, where tapping a row
 * in the first scrolls the second to the same position. initEvent builds both lists and starts the
 * first load, initData registers with EventBus, and refreshData reacts to events that carry a new
 * type. loadVipInfo and reloadIfTypeChanged stop an event from starting a request while an
 * event-triggered one runs, and make sure the last requested type is the one finally shown.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.RecyclerItemClickListener;
import com.aldarel.apps.cxyh.bean.VipInfoBean;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.wediget.SimpleHorPaddingItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipEquityFragment extends BaseFragment {


    public RecyclerView mRecycler1;
    public RecyclerView mRecycler2;
    /**
     * Current type; starts at "2" and is replaced by each code-103 event before loading.
     */
    public String vipType = "2";
    public VipEquityTopAdapter topAdapter;
    public VipEquityBotAdapter botAdapter;
    /**
     * Set before an event-triggered load and cleared in both callbacks, so events that arrive
     * during a request start no second one; the latest type is loaded when it ends.
     */
    public boolean loading = false;

    public static VipEquityFragment newInstance(String vipType) {
        return new VipEquityFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_equity;
    }

    @Override
    public void initEvent() {
        topAdapter = new VipEquityTopAdapter(getActivity());
        mRecycler1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The count check keeps repeated initEvent calls on the same views from stacking extra
        // spacing decorations.
        if (mRecycler1.getItemDecorationCount() == 0) {
            mRecycler1.addItemDecoration(new SimpleHorPaddingItemDecoration(4));
        }
        mRecycler1.setAdapter(topAdapter);
        // Positions line up because both adapters receive the same list in onNext.
        mRecycler1.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (view, position) -> mRecycler2.smoothScrollToPosition(position)));
        botAdapter = new VipEquityBotAdapter(getActivity());
        mRecycler2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (mRecycler2.getItemDecorationCount() == 0) {
            mRecycler2.addItemDecoration(new SimpleHorPaddingItemDecoration(7));
        }
        mRecycler2.setAdapter(botAdapter);
        // This first load does not set loading, so an event arriving meanwhile starts its own
        // request.
        loadVipInfo(vipType);
    }

    public final void loadVipInfo(String vipType) {
        retrofitLoader.vipInfo(getContext(), vipType, new RxCallBack<VipInfoBean>() {
            @Override
            public void onNext(VipInfoBean data) {
                // Cleared before any early return, so a detached fragment or null data never
                // leaves loading stuck at true.
                loading = false;
                if (getActivity() == null)
                    return;
                // Example: a load for "2" is running when an event sets vipType to "3"; this
                // response for "2" is dropped and a load for "3" starts instead.
                if (reloadIfTypeChanged(vipType))
                    return;
                if (data == null)
                    return;
                topAdapter.setItems(data.getMyVipServiceGoodsList());
                botAdapter.setItems(data.getMyVipServiceGoodsList());
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                reloadIfTypeChanged(vipType);
            }
        });
    }

    /**
     * Returns true and starts a new load, with loading set, only when the fragment is attached and
     * the requested type differs from the current vipType; otherwise returns false and does
     * nothing.
     */
    private boolean reloadIfTypeChanged(String requestedType) {
        if (getActivity() == null || TextUtils.equals(requestedType, vipType))
            return false;
        loading = true;
        loadVipInfo(vipType);
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered check avoids EventBus's exception for registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(InfoEvent event) {
        // Only code 103 is handled; its data is cast to String, so any other payload type throws
        // ClassCastException here.
        if (event.getCode() == 103) {
            vipType = (String) event.getData();
            // While a request runs, only vipType is updated; the callback's reloadIfTypeChanged
            // then loads the newest type.
            if (!loading) {
                loading = true;
                loadVipInfo(vipType);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this no further events reach refreshData.
        EventBus.getDefault().unregister(this);
    }
}
