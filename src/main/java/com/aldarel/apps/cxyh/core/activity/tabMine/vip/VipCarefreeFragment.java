/*
 * Shows the benefits of a carefree card, personal or enterprise, in a three-column grid. A sticky
 * MessageEvent from EventBus picks which card to load, and requestCarefreeEquity fetches it. On
 * success it rebuilds the shared equityEntities list from the up, center and down lists, in that
 * order, before giving it to the adapter. cardType remembers which card is on screen, so a repeat
 * event for the same card skips the request. It goes back to 0 on error, so a retry can go
 * through.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarefreeEquityBean;
import com.aldarel.apps.cxyh.bean.CarefreeEquityEntity;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.wediget.WyVipItemDecoration;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCarefreeFragment extends BaseFragment {

    public RecyclerView mRecycler;
    public ImageView mIvNoData;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    /**
     * Created in initEvent; the reply callback uses it, so it must exist before a response
     * arrives.
     */
    public VipCarefreeAdapter carefreeAdapter;


    /**
     * Set true on any successful reply, even one with no body, and false on error.
     */
    public boolean dataLoaded;


    public int cardType; // 0：（默认值，无效）；1：个人 ;2:企业

    /**
     * Reused across loads: cleared and refilled on each successful reply.
     */
    public List<CarefreeEquityEntity> equityEntities = new ArrayList<>();

    public static VipCarefreeFragment newInstance(String param) {
        VipCarefreeFragment fragment = new VipCarefreeFragment();

        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        // EventBus throws if the same subscriber registers twice, hence the check. As a sticky
        // subscriber, registering also delivers the last posted MessageEvent, so a card chosen
        // before this fragment existed still loads.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_tram_un_purchased;
    }

    @Override
    public void initEvent() {
        carefreeAdapter = new VipCarefreeAdapter(null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Types 1 and 2 fill all three columns, while type 3 takes one. For example, five down
        // items lay out as rows of three and two beneath the full-width rows.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (carefreeAdapter.getItemViewType(position)) {
                    case 1:
                        return 3;
                    case 2:
                        return 3;
                    case 3:
                        return 1;
                }
                return 0;
            }
        });
        // The spacing values are given in dp and converted to pixels for the grid decoration.
        mRecycler.addItemDecoration(new WyVipItemDecoration(MoorDensityUtil.dp2px(2),
                MoorDensityUtil.dp2px(15),
                MoorDensityUtil.dp2px(15)));
        mRecycler.setAdapter(carefreeAdapter);
        mRecycler.setLayoutManager(gridLayoutManager);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    // 9801 loads the personal card equities, 9802 the enterprise ones; skipped when already shown
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(MessageEvent event) {
        // The two codes are tested one after the other; any other position does nothing.
        int postion = event.getPosition();
        if (postion == 9801) {
            if (cardType == 1) {
                return;
            }
            requestCarefreeEquity("CAREFREE_PERSON");
        }
        if (postion == 9802) {
            if (cardType == 2) {
                return;
            }
            requestCarefreeEquity("CAREFREE_ENTERPRISE");
        }
    }


    public final void addCenterEquities(CarefreeEquityBean carefreeEquityBean) {

        // Center entries become full-width type 2 rows, and an empty list adds nothing.
        if (carefreeEquityBean.getCardEquity().getCardEquityListCenter().size() == 0) {
            return;
        }
        for (CarefreeEquityBean.cardEquityBean.ListBean listBean : carefreeEquityBean.getCardEquity().getCardEquityListCenter()) {
            CarefreeEquityEntity carefreeEquityEntity = new CarefreeEquityEntity();
            carefreeEquityEntity.setExtUrl(listBean.getExtUrl());
            carefreeEquityEntity.setIntro(listBean.getIntro());
            carefreeEquityEntity.setPicture(listBean.getPicture());
            carefreeEquityEntity.setTitle(listBean.getTitle());
            carefreeEquityEntity.setItemType(2);
            equityEntities.add(carefreeEquityEntity);
        }
    }

    public final void addUpEquities(CarefreeEquityBean carefreeEquityBean) {
        // Upper entries become full-width type 1 rows, added first so they sit at the top of the
        // grid.
        if (carefreeEquityBean.getCardEquity().getCardEquityListUp().size() == 0) {
            return;
        }
        for (CarefreeEquityBean.cardEquityBean.ListBean listBean : carefreeEquityBean.getCardEquity().getCardEquityListUp()) {
            CarefreeEquityEntity carefreeEquityEntity = new CarefreeEquityEntity();
            carefreeEquityEntity.setExtUrl(listBean.getExtUrl());
            carefreeEquityEntity.setIntro(listBean.getIntro());
            carefreeEquityEntity.setPicture(listBean.getPicture());
            carefreeEquityEntity.setTitle(listBean.getTitle());
            carefreeEquityEntity.setItemType(1);
            equityEntities.add(carefreeEquityEntity);
        }
    }

    public final void addDownEquities(CarefreeEquityBean carefreeEquityBean) {
        int listSize = carefreeEquityBean.getCardEquity().getCardEquityListDown().size();
        if (listSize == 0) {
            return;
        }
        // Down entries become single-column type 3 rows. Each keeps its index within the down
        // list, so the third one gets listIndex 2 whatever its grid position.
        for (int i = 0; i < listSize; i++) {
            CarefreeEquityEntity carefreeEquityEntity = new CarefreeEquityEntity();
            carefreeEquityEntity.setExtUrl(carefreeEquityBean.getCardEquity().getCardEquityListDown().get(i).getExtUrl());
            carefreeEquityEntity.setIntro(carefreeEquityBean.getCardEquity().getCardEquityListDown().get(i).getIntro());
            carefreeEquityEntity.setPicture(carefreeEquityBean.getCardEquity().getCardEquityListDown().get(i).getPicture());
            carefreeEquityEntity.setTitle(carefreeEquityBean.getCardEquity().getCardEquityListDown().get(i).getTitle());
            carefreeEquityEntity.setListIndex(i);
            carefreeEquityEntity.setItemType(3);
            equityEntities.add(carefreeEquityEntity);
        }
    }

    public final void requestCarefreeEquity(final String type) {
        retrofitLoader.getCarefreeEquity(getContext(), type, new RxCallBack<CarefreeEquityBean>() {
            @Override
            public void onNext(CarefreeEquityBean carefreeEquityBean) {
                dataLoaded = true;
                // A fragment no longer attached to an activity ignores the reply.
                if (getActivity() == null) return;
                // cardType is recorded before the body checks. Even a reply with no body counts as
                // the shown card, so later events for that card are skipped.
                if (type.equals("CAREFREE_ENTERPRISE")) {
                    cardType = 2;
                } else {
                    cardType = 1;
                }
                if (carefreeEquityBean == null) {
                    return;
                }
                if (carefreeEquityBean.getCardEquity() == null) {
                    return;
                }
                // The order of the three calls fixes the row order: up rows, then center rows,
                // then the down grid.
                equityEntities.clear();
                addUpEquities(carefreeEquityBean);
                addCenterEquities(carefreeEquityBean);
                addDownEquities(carefreeEquityBean);
                // When all three lists are empty, the adapter is only told that its list was emptied.
                if (equityEntities != null && equityEntities.size() > 0) {
                    carefreeAdapter.setNewData(equityEntities);
                } else {
                    carefreeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Resetting cardType lets the next event for the same card send the request again.
                cardType = 0;
                dataLoaded = false;
            }
        });
    }
}
