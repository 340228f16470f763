/*
 * Shows a paged list of providers for one claim type in a RecyclerView, loading pages of five from
 * the homeSwitch request. A load of page 1 starts when the fragment becomes visible to the user,
 * on a 9994 event, or in initEvent when loadOnStart is 1. A 9982 event loads the next page, but
 * only while the fragment is visible, no request is pending and the list is scrolled to the
 * bottom. The fields page, requesting and loadingMore are shared between these triggers and the
 * response callback. requesting blocks overlapping loads, loadingMore decides whether results
 * replace or extend the list, and page decides whether the adapter may load more.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.HomeDetailAdapter;
import com.aldarel.apps.cxyh.bean.HomeSwitchBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.SpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBotFragment extends BaseFragment {
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    public HomeDetailAdapter adapter;
    /**
     * The city default does not survive a load, because loadPage overwrites city from stored
     * location_city, falling back to an empty string.
     */
    public String latitude = "", longitude = "", city = "杭州";
    public List<HomeSwitchBean.ProviderListBean> providers = new ArrayList<>();
    public boolean loadingMore;
    /**
     * The page count in refresh divides by a literal 5, not by this field, so the two must change
     * together.
     */
    public int pageSize = 5;
    public int page = 1;
    public int totalCount;
    /**
     * Set before each load and cleared in onNext or onError.
     */
    public boolean requesting;
    public boolean userVisible;
    public String claimType;
    /**
     * Only the value 1 triggers a load in initEvent, so setLoadOnStart must be called before
     * initEvent runs.
     */
    public int loadOnStart;

    public static HomeBotFragment newInstance(String claimType) {
        HomeBotFragment fragment = new HomeBotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CLAIM_TYPE", claimType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_detail;
    }

    @Override
    public void initData(Bundle bundle) {
        // EventBus throws when an object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void initEvent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the fragment has no arguments, claimType stays null and is passed as null to the
            // adapter and the request map.
            claimType = arguments.getString("CLAIM_TYPE", "");
        }
        adapter = new HomeDetailAdapter(getActivity(), claimType);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        if (loadOnStart == 1) {
            loadPage(1, pageSize);
        }
    }

    public RecyclerView getRecycler() {
        return mRecycler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        int pos = event.getPosition();
        // This restarts at page 1 regardless of visibility or a pending request.
        if (pos == 9994) {
            requesting = true;//正在请求新页
            page = 1;
            loadingMore = false;
            loadPage(page, pageSize);
        }
        if (pos == 9982 && userVisible && !requesting) {
            if (!isAtBottom(mRecycler)) return;
            // Round up to whole pages, for example totalCount 12 gives 12 / 5 = 2 remainder 2, so
            // allPage becomes 3.
            int numPage = totalCount % 5;
            int allPage = totalCount / 5;
            if (numPage != 0) {
                allPage++;
            }
            //如果已加载的页数小于总页数
            if (page < allPage) {
                // Caps paging at four pages, whatever totalCount says.
                if (page >= 4) {//大于4页不展示
                    return;
                }
                requesting = true;//正在请求新页
                // The page is advanced before the request, and onError steps it back if the load
                // fails.
                page++;
                loadingMore = true;//正在加载更多
                loadPage(page, pageSize);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Becoming visible reloads from page 1 unless a request is already pending.
        if (!requesting && userVisible) {
            requesting = true;//正在请求新页
            page = 1;
            loadingMore = false;
            loadPage(page, pageSize);
        }
    }

    public final void loadPage(int page, int pageSize) {
        city = (String) SpManager.getInstance(getContext()).get("location_city", "");
        String loc = (String) SpManager.getInstance(getActivity()).get("location_location", "");
        if (!TextUtils.isEmpty(loc)) {
            // A non-empty stored location must hold latitude then longitude separated by a comma,
            // or indexing [1] throws.
            latitude = loc.split(",")[0];
            longitude = loc.split(",")[1];
        } else {
            latitude = "";
            longitude = "";
        }

        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // A LinkedHashMap keeps the parameters in insertion order.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("city", city);
        map.put("type", claimType);
        // This uses the page parameter, while the callback below reads the field
        // HomeBotFragment.this.page.
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        retrofitLoader.homeSwitch(getActivity(), map, new RxCallBack<HomeSwitchBean>() {
            @Override
            public void onNext(HomeSwitchBean result) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                requesting = false;
                if (result == null) {
                    return;
                } else {
                    //提供商总条数
                    totalCount = result.getTotalCount();
                    //如果不是加载更多，先清空数据
                    if (!loadingMore) {
                        // A fresh load replaces the list, while a load-more appends to it.
                        if (providers.size() > 0) {
                            providers.clear();//加载新的数据之前清空数据
                        }
                    }

                    //如果当前请求页是第一页，并且提供商总条数小于等于5 刷新adapter 不上拉加载
                    if (HomeBotFragment.this.page == 1 && totalCount <= 5) {
                        // On a single page the result goes straight to the adapter, and providers
                        // stays empty, since no later page can be requested.
                        adapter.setData(result.getCarServiceProviderVoList(), false);
                    } else {
                        //如果已加载的是第二页，并且提供商总条数小于等于10 刷新adapter 不上拉加载
                        if (HomeBotFragment.this.page == 2 && totalCount <= 10) {
                            providers.addAll(result.getCarServiceProviderVoList());
                            adapter.setData(providers, false);
                            //如果已加载的是第三页，并且提供商总条数小于等于15 刷新adapter 不上拉加载
                        } else if (HomeBotFragment.this.page == 3 && totalCount <= 15) {
                            providers.addAll(result.getCarServiceProviderVoList());
                            adapter.setData(providers, false);
                            //如果已加载是第四页，刷新adapter 不上拉加载
                        } else if (HomeBotFragment.this.page == 4) {
                            providers.addAll(result.getCarServiceProviderVoList());
                            adapter.setData(providers, false);
                        } else {
                            // Every other case appends and lets the adapter load more, for example
                            // page 1 with totalCount 12.
                            providers.addAll(result.getCarServiceProviderVoList());
                            adapter.setData(providers, true);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                requesting = false;
                // A failed load-more rolls the page back only if the field still holds the failed
                // page. For example, page 2 to 3 fails, so page returns to 2 and the next bottom
                // event retries page 3.
                if (loadingMore && HomeBotFragment.this.page == page) {
                    HomeBotFragment.this.page = page - 1;
                }
            }
        });
    }

    /**
     * Takes effect only if called before initEvent.
     */
    public void setLoadOnStart(int loadOnStart) {
        this.loadOnStart = loadOnStart;
    }

    public boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Bottom means the visible extent plus offset reaches the full range, for example 400 +
        // 600 >= 1000. Content shorter than the view also counts as bottom.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }
}
