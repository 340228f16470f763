/*
 * Shows a paged, pull-to-refresh list of service shops fetched from the server, filtered by a
 * search name and ordered by one of three sort types chosen in a shared PopCarUtils popup.
 * initEvent wires the list and its listeners, reads the stored city and "latitude,longitude"
 * location, then requests page 1. Refresh, a sort change and a search each reset page to 1 and
 * call loadShops with isFresh, so the list is replaced, while load-more advances page and appends.
 * The fields page, totalPages, sortType, searchName and items are shared between the listeners and
 * the network callback, which recomputes totalPages from each response.
 */
package com.aldarel.apps.cxyh.core.activity.shops;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.ShopsListAdapter;
import com.aldarel.apps.cxyh.bean.ServiceListBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.wediget.PopCarUtils;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ShopsListActivity extends BaseActivity {

    public LinearLayout llBack;
    public TextView tvTitle;
    public XRecyclerView mRecycler;
    public TextView tvScreen;
    public EditText etSearch;
    public ImageView mIvNoData;
    public ShopsListAdapter adapter;
    /**
     * Sort type sent to the server, set to 1, 2 or 3 in onLabSelected and mirrored into
     * PopCarUtils so the popup shows the current choice.
     */
    public int sortType = 1;
    /**
     * Last page requested; reset to 1 on refresh, sort change and search.
     */
    public int page = 1;
    /**
     * Page count from the latest response; it stays 0 until the first response arrives.
     */
    public int totalPages = 0;
    public String latitude = "";
    public String longitude = "";
    public String city = "";
    /**
     * Backing list handed to the adapter; it is cleared only on a fresh load, and other responses
     * append to it.
     */
    public List<ServiceListBean.ResultBean.ItemsBean> items = new ArrayList<>();
    public String searchName = "";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.service_shops));
    }

    @Override
    public void initEvent() {
        // The adapter starts with no data; loadShops fills it through setData.
        adapter = new ShopsListAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        initListeners();
        // Both values come from shared preferences. When no location is stored, latitude and
        // longitude stay empty strings and are sent as such.
        city = (String) SpManager.getInstance(this).get("location_city", "");
        String location = (String) SpManager.getInstance(this).get("location_location", "");
        if (!TextUtils.isEmpty(location)) {
            // The stored format is "latitude,longitude", so "30.1,120.2" gives latitude "30.1" and
            // longitude "120.2".
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        }
        PopCarUtils.getInstance().setSortType(sortType);
        // The first load neither clears nor counts as load-more, so it appends to the still-empty
        // list.
        loadShops(1, 10, false, false);
    }

    public final void initListeners() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging so that a later load-more continues from page 2.
                page = 1;
                loadShops(1, 10, true, false);
            }

            @Override
            public void onLoadMore() {
                // No request is made once the last known page is loaded: with totalPages 3 and
                // page 3, the list is marked as having no more.
                if (page >= totalPages) {
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                } else {
                    // page is advanced before the request, and onError rolls it back if the
                    // request fails.
                    page++;
                    loadShops(page, 10, false, true);
                }
            }
        });
        PopCarUtils.getInstance().setOnShowLabListener(new PopCarUtils.OnShowLabListener() {
            @Override
            public void onLabSelected(int pos) {
                // Positions other than 1 to 3 leave sortType unchanged but still reload page 1.
                switch (pos) {
                    case 1:
                        sortType = 1;
                        tvScreen.setText("智能排序");
                        break;
                    case 2:
                        sortType = 2;
                        tvScreen.setText("距离优先");
                        break;
                    case 3:
                        sortType = 3;
                        tvScreen.setText("评价优先");
                        break;
                }
                page = 1;
                loadShops(1, 10, true, false);
                mRecycler.reset();
                PopCarUtils.getInstance().setSortType(sortType);
                // Restores the inactive look of the sort label, which onViewClick switched to its
                // open look.
                ShopsListActivity.this.setScreenStyle(R.color.text_picked_option, R.mipmap.ic_sort_arrow_inactive_old);
                if (PopCarUtils.getInstance().isShowing()) {
                    // Dismissal is posted 200 ms later through a Handler on the current thread's
                    // looper.
                    new Handler().postDelayed(() -> {
                        PopCarUtils.getInstance().dismiss();
                    }, 200);

                }
            }

            @Override
            public void onDismiss() {
                // This is the same restore path as after a selection, so the label returns to its
                // inactive look however the popup closes.
                ShopsListActivity.this.setScreenStyle(R.color.text_picked_option, R.mipmap.ic_sort_arrow_inactive_old);
                if (PopCarUtils.getInstance().isShowing()) {
                    new Handler().postDelayed(() -> {
                        PopCarUtils.getInstance().dismiss();
                    }, 200);

                }
            }
        });
    }

    /**
     * pageNo is sent to the server. isFresh clears items before the response is added, isLoadMore
     * only affects the page rollback in onError, and any other call appends.
     */
    public final void loadShops(int pageNo, int pageSize, boolean isFresh, boolean isLoadMore) {
        if (loader == null) {
            loader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Every value is sent as a string, in the insertion order kept by LinkedHashMap.
        params.put("name", searchName);
        params.put("sortType", sortType + "");
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("page", pageNo + "");
        params.put("pageSize", "" + pageSize);
        loader.getServiceList(this, city, params, new RxCallBack<ServiceListBean>() {
            @Override
            public void onNext(ServiceListBean data) {
                // Ceiling division of totalCount by 10: 23 items give 23 / 10 + 1 = 3 pages, while
                // 20 items give exactly 2.
                int totalCount = data.getResult().getTotalCount();
                // 10 items per page
                totalPages = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
                if (isFresh) {
                    if (items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(data.getResult().getItems());
                    adapter.setData(items);
                } else if (isLoadMore) {
                    items.addAll(data.getResult().getItems());
                    adapter.setData(items);
                } else {
                    items.addAll(data.getResult().getItems());
                    adapter.setData(items);
                }

                // An empty result shows the no-data image and turns load-more off; any non-empty
                // result turns it back on.
                if (totalCount == 0) {
                    mIvNoData.setVisibility(View.VISIBLE);
                    mRecycler.refreshComplete();
                    mRecycler.setLoadingMoreEnabled(false);
                } else {
                    mIvNoData.setVisibility(View.GONE);
                    mRecycler.setLoadingMoreEnabled(true);
                    mRecycler.refreshComplete();
                    // A first page that already holds every item (10 or fewer in total) is marked
                    // as the end, so load-more does not fire.
                    if (page == 1 && totalCount <= 10) {
                        mRecycler.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; refresh errors only stop the spinner.
                if (isLoadMore && page > 1) {
                    page--;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shops_list;
    }

    /**
     * Back button handler, bound in ShopsListActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }

    public void onViewClick() {
        // Opens the sort popup anchored to the label and switches the label to its open colour and
        // arrow.
        PopCarUtils.getInstance().showPop(this, tvScreen);
        setScreenStyle(R.color.text_filter_pop_open, R.mipmap.mipmap_007d);
    }

    public void setScreenStyle(@ColorRes int colorRes, @DrawableRes int dRes) {
        tvScreen.setTextColor(getResources().getColor(colorRes));
        Drawable nav_up = getResources().getDrawable(dRes);
        // setCompoundDrawables needs explicit bounds, so they are set to the drawable's minimum
        // size before it is placed to the right of the text.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvScreen.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Bound as the search field's editor action listener. Only the search action reloads, and
     * returning false leaves the action unconsumed.
     */
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 当按了搜索之后关闭软键盘
            ((InputMethodManager) etSearch.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The trimmed text becomes the name filter; an empty box sends an empty name.
            searchName = etSearch.getText().toString().trim();
            page = 1;
            loadShops(1, 10, true, false);
            mRecycler.reset();
        }
        return false;
    }

}
