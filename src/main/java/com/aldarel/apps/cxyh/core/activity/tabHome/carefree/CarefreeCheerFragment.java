/*
 * Lists service providers near the stored location and opens an order screen for the one picked.
 * initEvent reads the city and a "latitude,longitude" string from SpManager. It then sets up a
 * non-scrolling XRecyclerView backed by CheerListAdapter and calls loadProviders. The server
 * result fills the adapter and shows or hides the no-data panel. A row click starts one-key login
 * when the user is not logged in; otherwise it opens CarefreeCheerOrderActivity. initEvent uses
 * the bound views, so it must run after view binding.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.LinkedHashMap;

public class CarefreeCheerFragment extends BaseFragment implements CheerListAdapter.OnCheerClickListener {

    public XRecyclerView mRecycler;
    public ImageView mIvNoData;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    public CheerListAdapter adapter;
    /**
     * Both stay empty when no location is stored, and loadProviders still sends them as empty
     * strings.
     */
    public String latitude = "";//纬度
    public String longitude = "";//经度
    /**
     * Sent to the server only when non-empty.
     */
    public String city;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_carefree_cheer_list;
    }

    public static CarefreeCheerFragment newInstance() {
        return new CarefreeCheerFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initEvent() {
        city = (String) SpManager.getInstance(getActivity()).get("location_city", "");
        String location = (String) SpManager.getInstance(getActivity()).get("location_location", "");
        String address = (String) SpManager.getInstance(getActivity()).get("location_address", "");

        // The stored value puts latitude first: "30.5,114.3" gives latitude "30.5" and longitude
        // "114.3".
        if (!TextUtils.isEmpty(location)) {
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        } else {
            latitude = "";
            longitude = "";
        }

        adapter = new CheerListAdapter(getActivity());
        adapter.setOnCheerClickListener(this);
        // Scrolling is disabled in the layout manager, and nested scrolling, pull-to-refresh and
        // load-more are switched off below. This leaves a fixed list that loadProviders fills
        // once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(false);
        loadProviders();
    }

    public final void loadProviders() {
        // retrofitLoader is an inherited field, created here on first use.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // LinkedHashMap keeps insertion order, so the keys go out as longitude, latitude, the
        // optional city, then type.
        LinkedHashMap<String, String> options = new LinkedHashMap<>();
        //经度
        options.put("longitude", longitude);
        //纬度
        options.put("latitude", latitude);
        if (!TextUtils.isEmpty(city)) {
            options.put("city", city);
        }
        //服务项目类型
        options.put("type", "1");
        retrofitLoader.carefreeSwitch(getActivity(), options, new RxCallBack<CarefreeSwitchBean>() {
            @Override
            public void onNext(CarefreeSwitchBean switchBean) {
                // A null response leaves the list and panel as they were. An empty provider list
                // shows the no-data panel and also clears any earlier rows from the adapter.
                if (switchBean == null) return;
                if (switchBean.getProviderList().size() == 0) {
                    mRlNoData.setVisibility(View.VISIBLE);
                } else {
                    mRlNoData.setVisibility(View.GONE);
                }
                adapter.setProviders(switchBean.getProviderList());
            }

            // On error the previous rows stay as they were; with no rows, the no-data panel shows.
            @Override
            public void onError(Throwable e) {
                // The null check skips the panel once the view fields have been cleared by
                // unbinding.
                if (mRlNoData != null && adapter.getItemCount() == 0) {
                    mRlNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCheerClick(String providerId, String providerName) {
        // Without a login, this method returns after starting one-key login with the home-fragment
        // source tag, and opens no order screen.
        if (!isLogin()) {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
            return;
        }
        // The order screen gets the provider's ID and name under the extras keys providerId and
        // providerName.
        Intent intent = new Intent(getActivity(), CarefreeCheerOrderActivity.class);
        intent.putExtra("providerId", providerId);
        intent.putExtra("providerName", providerName);
        startActivity(intent);
    }
}
