/*
 * Shows a paged list of service shops near a stored location, with search by name and a choice of
 * sort order. Each load goes through fetchServiceList, which sends the search name, sort type,
 * coordinates, page and a page size of 10 for the stored city. In its callback it replaces or
 * extends `items` and feeds them to the adapter. Pull-to-refresh, a new sort choice from the
 * PopCarUtils popup, and a keyboard search all reset `page` to 1 and reload. Load-more advances
 * `page` until it reaches `totalPages`. initEvent must run before any fetch, because it creates
 * the adapter and reads the stored city and coordinates.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.ShopsListAdapter;
import com.aldarel.apps.cxyh.bean.ServiceListBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.PopCarUtils;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopsListActivity extends BaseActivity {
    public LinearLayout llBack;
    public TextView tvTitle;

    public XRecyclerView mRecycler;
    public TextView tvScreen;
    public EditText etSearch;
    public ImageView mIvNoData;

    /**
     * Sent as a string in the request and also pushed to PopCarUtils so the popup marks the
     * current choice.
     */
    public int sortType = 2;// 1智能排序 2距离优先 3评价优先
    /**
     * A 1-based page counter shared by the loading listener, the popup listener and onSearch. The
     * parameter of fetchServiceList shadows it, so the callbacks refer to it as
     * ShopsListActivity.this.page.
     */
    public int page = 1;

    /**
     * Stays 0 until the first response. A load-more before then sees 1 >= 0 and stops.
     */
    public int totalPages = 0;

    public ShopsListAdapter adapter;
    /**
     * Empty coordinates are sent as-is when no stored location exists.
     */
    public String latitude = "";
    public String longitude = "";
    public String city = "";
    public String location;

    /**
     * Accumulates every loaded page. The same list is handed to adapter.setItems after each
     * response.
     */
    public List<ServiceListBean.ResultBean.ItemsBean> items = new ArrayList<>();

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shops_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.nearby_shops_title));
    }

    @Override
    public void initEvent() {
        // The adapter starts with no items. Rows appear only after the first response calls
        // setItems.
        adapter = new ShopsListAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        initListeners();
        // The stored values are read as Strings, with an empty string when a key is absent.
        city = (String) SpManager.getInstance(this).get("location_city", "");
        location = (String) SpManager.getInstance(this).get("location_location", "");
        // The stored location is expected as "latitude,longitude". For example, "30.1,120.2" gives
        // latitude "30.1" and longitude "120.2".
        if (!TextUtils.isEmpty(location)) {
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        }
        PopCarUtils.getInstance().setSortType(sortType);
        // Both flags are false, so the first response takes the plain append branch of onNext.
        fetchServiceList(page, 10, false, false);
    }

    public final void initListeners() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // For example, 25 results give totalPages 3. Once page 3 is loaded, a further pull
                // only stops the indicator and marks the list as having no more.
                if (page >= totalPages) {
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                    return;
                }
                // The pre-increment moves `page` before the request. If the request fails, onError
                // steps it back so the same page is asked for again.
                fetchServiceList(++page, 10, false, true);
            }

            @Override
            public void onRefresh() {
                // The refresh flag makes onNext clear `items` before adding page 1, so old rows
                // are not kept.
                page = 1;
                fetchServiceList(page, 10, true, false);
            }
        });

        PopCarUtils.getInstance().setOnShowLabListener(new PopCarUtils.OnShowLabListener() {
            @Override
            public void onLabSelected(int type) {
                // Type 1, 2 or 3 changes the sort and the label. Any other value keeps the old
                // sort but still reloads below.
                switch (type) {
                    case 1:
                        sortType = 1;
                        tvScreen.setText("智能排序");
                        break;
                    case 2:
                        sortType = 2;
                        tvScreen.setText("距离优先");
                        // Distance sort without a stored location only shows a hint. The fetch
                        // still goes out with empty coordinates.
                        if (TextUtils.isEmpty(location))
                            ToastUtil.showToastWithDuration(ShopsListActivity.this,
                                    "请前往首页定位城市", ToastUtil.duration);
                        break;
                    case 3:
                        sortType = 3;
                        tvScreen.setText("评价优先");
                        break;
                }
                // Reloads from page 1 with the refresh flag so the new order replaces the old
                // rows.
                page = 1;
                fetchServiceList(page, 10, true, false);
                mRecycler.reset();
                // Restores tvScreen's inactive look (black text, inactive arrow), which
                // onViewClick switched to active.
                int gray = R.color.black;
                int gray1 = R.mipmap.ic_sort_arrow_inactive;
                PopCarUtils.getInstance().setSortType(sortType);
                updateScreenStyle(gray, gray1);
                // Dismisses the popup after 200 ms, and only if it is still showing.
                if (PopCarUtils.getInstance().isShowing()) {
                    new Handler().postDelayed(() -> PopCarUtils.getInstance().dismiss(), 200);
                }
            }

            @Override
            public void onDismiss() {
                // Closing the popup without a choice still restores the inactive style of
                // tvScreen.
                int gray = R.color.black;
                int gray1 = R.mipmap.ic_sort_arrow_inactive;
                updateScreenStyle(gray, gray1);
                if (PopCarUtils.getInstance().isShowing()) {
                    new Handler().postDelayed(() -> PopCarUtils.getInstance().dismiss(), 200);

                }
            }
        });
    }

    /**
     * Sent as the "name" parameter in every request. It stays empty until a search is made and
     * keeps its value for later refreshes, sort changes and pages.
     */
    public String searchName = "";

    /**
     * Reacts only to the keyboard's search action and ignores other editor actions. It always
     * returns false, so the action is never reported as handled.
     */
    public boolean onSearch(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {/*关闭软键盘*/
            if (getCurrentFocus() != null) {
                ((InputMethodManager) etSearch.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // Trimmed before use, so "  abc " searches for "abc" and a blank field clears the
            // filter.
            searchName = etSearch.getText().toString().trim();
            page = 1;
            fetchServiceList(page, 10, true, false);
            mRecycler.reset();
        }
        return false;
    }

    /*加载服务商列表*/
    public final void fetchServiceList(int page, int pageSize, final boolean isReFresh, final boolean isLoadMore) {
        // The loader is obtained lazily into the retrofitLoader field, which is not declared in
        // this class.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // A LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("name", searchName);
        map.put("sortType", sortType + "");
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        retrofitLoader.getServiceList(this, city, map, new RxCallBack<ServiceListBean>() {
            @Override
            public void onNext(ServiceListBean bean) {
                // Responses that arrive after the activity starts finishing are dropped so no
                // views are touched.
                if (ShopsListActivity.this.isFinishing()) {
                    return;
                }
                int totalCount = bean.getResult().getTotalCount();
                // This is a ceiling division by a fixed 10, not by pageSize; every caller passes
                // 10. For example, 25 gives 3, 20 gives 2 and 0 gives 0.
                totalPages = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
                // Only a refresh clears the list first. The load-more branch and the first-load
                // branch both append in the same way.
                if (isReFresh) {
                    if (items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(bean.getResult().getItems());
                    adapter.setItems(items);
                } else if (isLoadMore) {
                    items.addAll(bean.getResult().getItems());
                    adapter.setItems(items);
                } else {
                    items.addAll(bean.getResult().getItems());
                    adapter.setItems(items);
                }
                // With no results at all, the empty image is shown and load-more is turned off. It
                // is turned on again by the next non-empty response.
                if (totalCount == 0) {
                    mIvNoData.setVisibility(View.VISIBLE);
                    mRecycler.refreshComplete();
                    mRecycler.setLoadingMoreEnabled(false);
                } else {
                    mIvNoData.setVisibility(View.GONE);
                    mRecycler.setLoadingMoreEnabled(true);
                    mRecycler.refreshComplete();
                    // Reads the activity's page field, not the parameter. A first page of 10 or
                    // fewer results is marked as the last one.
                    if (ShopsListActivity.this.page == 1 && totalCount <= 10) {
                        mRecycler.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ShopsListActivity.this.isFinishing()) {
                    return;
                }
                // On error the loading indicator stops and a failed load-more page is stepped back.
                // The list is left unchanged.
                if (isLoadMore && ShopsListActivity.this.page > 1) {
                    ShopsListActivity.this.page--;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    /**
     * Bound to the back button; it closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Opens the sort popup anchored to tvScreen and switches tvScreen to the active look: blue
     * text and the active arrow.
     */
    public void onViewClick() {
        int black = R.color.blue;
        int black1 = R.mipmap.ic_sort_arrow_active;
        PopCarUtils.getInstance().showPop(ShopsListActivity.this, tvScreen);
        updateScreenStyle(black, black1);
    }

    /**
     * The drawable is placed on the right despite the parameter name. Its bounds are set first
     * because setCompoundDrawables draws with the drawable's existing bounds, and without them the
     * icon would not appear.
     */
    public void updateScreenStyle(@ColorRes int textColor, @DrawableRes int drawBottomRes) {
        tvScreen.setTextColor(getResources().getColor(textColor));
        Drawable rightDrawable = getResources().getDrawable(drawBottomRes);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvScreen.setCompoundDrawables(null, null, rightDrawable, null);
    }
}
