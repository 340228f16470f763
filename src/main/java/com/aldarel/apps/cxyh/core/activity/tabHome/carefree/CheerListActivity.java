/*
 * Shows a paged list of service providers near a stored location and lets a logged-in user order a
 * carefree service from one of them. initEvent reads the type extra and coordinates, wires the
 * adapter and the pull/load-more listener, and requests page 1. loadCarefreeList sends page, sort
 * and position; its callback either replaces providerList or, when isRefreshing is set, appends to
 * it, then derives pageCount. onLoadMore compares pageNum with pageCount to decide whether to
 * fetch another page. A provider tap passes a login check and a confirm dialog before
 * createCarefreeOrder, whose error 10060 opens a supplement-fee prompt.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarefreeOrderBean;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipStatusActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Receives provider taps from CheerListAdapter through onCheerClick.
 */
public class CheerListActivity extends BaseActivity implements CheerListAdapter.OnCheerClickListener {
    public CheerListAdapter adapter;
    public CallServiceDialog callDialog;
    /**
     * Latitude and longitude are kept as strings and sent unchanged in both the list and the order
     * requests. initEvent fills them before the first load.
     */
    public String latitude = "";
    public LinearLayout mLlBack;
    public XRecyclerView mRecycler;
    public RelativeLayout mRlNoData;
    public TextView mTvAll;
    public TextView mTvDistance;
    public TextView mTvNoData;
    public TextView mTvSales;
    public TextView mTvTitle;
    public String type;
    public String longitude = "";
    /**
     * Sort order sent to the server: 0 all, 1 sales, 2 distance, as set by the tabs in
     * onViewClicked.
     */
    public int sortType = 0;
    /**
     * Backing list handed to the adapter. It is replaced on a first-page load and grown on
     * load-more.
     */
    public List<CarefreeSwitchBean.ProviderListBean> providerList = new ArrayList();
    /**
     * Set from theme colours by the view binding; used to mark which sort tab is active.
     */
    public int mGray = 0;
    public int mBlack = 0;
    /**
     * pageCount is computed with a fixed 10 per page, which equals this value.
     */
    public int pageSize = 10;
    /**
     * 1-based page last requested. A pageCount of 0 means either no total has arrived yet or the
     * total is zero.
     */
    public int pageNum = 1;
    public int pageCount = 0;
    // true while a further page is loaded, so its results are appended to the list
    public boolean isRefreshing = false;
    /**
     * Set true once any list response or error has arrived.
     */
    public boolean hasLoaded = false;
    public String address;

    /**
     * Fetches the service phone number and shows it in a dialog that is created on first use and
     * reused afterwards. An empty number shows nothing, and errors are ignored, so a failed
     * request gives no feedback.
     */
    public final void callService() {
        if (this.retrofitLoader == null) {
            this.retrofitLoader = RetrofitLoader.getInstance();
        }
        this.retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(KeFuBean bean) {
                String tel = bean.getTel();
                if (TextUtils.isEmpty(tel)) {
                    return;
                }
                if (CheerListActivity.this.callDialog == null) {
                    CheerListActivity.this.callDialog = new CallServiceDialog(CheerListActivity.this);
                }
                CheerListActivity.this.callDialog.getPhoneTextView().setText(tel);
                CheerListActivity.this.callDialog.show();
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void showSupplementDialog(int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BaseDialog);
        View dialogView = View.inflate(this, R.layout.dialog_common_layout, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        // Tapping outside does not close the dialog, but Back does, since the builder is
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The size is applied after show(). Width is 4/5 of the screen, so a 1080 px screen gives
        // 864 px; height is WRAP_CONTENT.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (ScreenUtil.getScreenWidth(this) * 4) / 5;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        TextView tvOk = dialogView.findViewById(R.id.tv_ok);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        if (code == 10060) {
            tvContent.setText("您填报信息有误差，需补缴\n差额会员费");
            tvCancel.setText("取消");
            tvOk.setText("去补缴");
        }
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        tvOk.setOnClickListener(view -> {
            startActivity(new Intent(this, VipStatusActivity.class));
            dialog.dismiss();
        });
    }

    @SuppressLint({"CheckResult"})
    public final void showGasStationDialog(final String providerId, String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BaseDialog);
        View dialogView = View.inflate(this, R.layout.dialog_carefree_layout, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (ScreenUtil.getScreenWidth(this) * 4) / 5;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        TextView tvOk = dialogView.findViewById(R.id.tv_ok);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        tvContent.setText(String.format("加油站：%s", name));
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        tvOk.setOnClickListener(view -> {
            createCarefreeOrder(providerId);
            dialog.dismiss();
        });
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_cheer;
    }

    @Override
    public void initEvent() {
        // type comes from the launching intent and is sent with every list request; with no extra
        // it stays null.
        Intent intent = getIntent();
        if (intent != null) {
            this.type = intent.getStringExtra("type");
        }
        String location = (String) SpManager.getInstance(this).get("location_location", "");
        String carefreeLocation = (String) SpManager.getInstance(this).get("carefree_location", "");
        this.address = (String) SpManager.getInstance(this).get("carefree_address", "");
        // Coordinates come from the first non-empty of carefree_location and location_location.
        // Each is stored as "lat,lng", so split index 0 is latitude and index 1 is longitude; a
        // value without a comma would throw. With neither set, fixed default coordinates are used.
        if (!TextUtils.isEmpty(carefreeLocation)) {
            this.latitude = carefreeLocation.split(",")[0];
            this.longitude = carefreeLocation.split(",")[1];
        } else if (!TextUtils.isEmpty(location)) {
            this.latitude = location.split(",")[0];
            this.longitude = location.split(",")[1];
        } else {
            this.latitude = "30.317342";
            this.longitude = "120.258693";
        }
        this.adapter = new CheerListAdapter(this);
        this.adapter.setOnCheerClickListener(this);
        this.mRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.mRecycler.setAdapter(this.adapter);
        this.mRecycler.setPullRefreshEnabled(true);
        this.mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
        // Start at page 1 in replace mode, so the first reply fills an empty list.
        this.pageNum = 1;
        this.isRefreshing = false;
        loadCarefreeList(1, this.pageSize);
    }

    public final void setupLoadingListener() {
        this.mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 in replace mode, so the callback clears the
                // old rows.
                CheerListActivity.this.pageNum = 1;
                CheerListActivity.this.isRefreshing = false;
                CheerListActivity cheerListActivity = CheerListActivity.this;
                cheerListActivity.loadCarefreeList(1, cheerListActivity.pageSize);
            }

            @Override
            public void onLoadMore() {
                // Loads the next page only while pages remain: with pageCount 3, pageNum 1 becomes
                // 2 and the results are appended. Once pageNum reaches pageCount the footer is
                // marked no-more. While pageCount is still 0, nothing is done.
                if (CheerListActivity.this.pageNum < CheerListActivity.this.pageCount) {
                    CheerListActivity.this.pageNum++;
                    CheerListActivity.this.isRefreshing = true;
                    CheerListActivity cheerListActivity = CheerListActivity.this;
                    cheerListActivity.loadCarefreeList(cheerListActivity.pageNum, CheerListActivity.this.pageSize);
                } else if (CheerListActivity.this.pageCount != 0) {
                    CheerListActivity.this.mRecycler.refreshComplete();
                    CheerListActivity.this.mRecycler.setNoMore(true);
                }
            }
        });
    }

    /**
     * Places an order for the given provider at the current coordinates. The service goods ids and
     * serviceType are fixed values sent with every order.
     */
    public final void createCarefreeOrder(String providerId) {
        if (this.retrofitLoader == null) {
            this.retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("lng", this.longitude);
        params.put("lat", this.latitude);
        // Falls back to a fixed city name when no carefree_address was stored.
        if (TextUtils.isEmpty(this.address)) {
            params.put("address", "杭州市");
        } else {
            params.put("address", this.address);
        }
        params.put("serviceGoodsId", "66");
        params.put("serviceGoodsIds", "68");
        params.put("providerId", providerId);
        params.put("serviceType", "1");
        this.retrofitLoader.CarefreeOrder(this, params, new RxCallBack<CarefreeOrderBean>() {
            @Override
            public void onNext(CarefreeOrderBean o) {
                // On success the new serviceId is passed to CarefreeDetailActivity; this screen
                // stays open underneath.
                ToastUtil.showToastWithDuration(CheerListActivity.this, "下单成功！", ToastUtil.duration);
                Intent intent = new Intent(CheerListActivity.this, CarefreeDetailActivity.class);
                intent.putExtra("serviceId", o.getServiceId());
                CheerListActivity.this.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiException is handled: 10060 opens the supplement dialog, any other code
                // shows the server message, and all other errors are silent.
                if (e instanceof ApiException) {
                    int errorCode = ((ApiException) e).getErrorCode();
                    if (errorCode == 10060) {
                        CheerListActivity.this.showSupplementDialog(errorCode);
                    } else {
                        ToastUtil.showToastWithDuration(CheerListActivity.this, ((ApiException) e).getMsg(), ToastUtil.duration);
                    }
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        this.mTvTitle.setText(R.string.pre_home_type_cheer);
    }

    public void onViewClicked(View view) {
        // Returns early when Util.checkClickInterval reports false, so that tap has no effect at
        // all, including on Back.
        if (!Util.checkClickInterval()) {
            return;
        }
        // Each sort tab turns the chosen label black and bold, sets sortType, and reloads from
        // page 1 so the list is replaced.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                return;
            case R.id.btnCall:
                callService();
                return;
            case R.id.tvAll:
                this.mTvAll.setTextColor(this.mBlack);
                this.mTvSales.setTextColor(this.mGray);
                this.mTvDistance.setTextColor(this.mGray);
                this.mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                this.mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                this.sortType = 0;
                this.pageNum = 1;
                this.isRefreshing = false;
                loadCarefreeList(1, this.pageSize);
                return;
            case R.id.llDistance:
                this.mTvAll.setTextColor(this.mGray);
                this.mTvSales.setTextColor(this.mGray);
                this.mTvDistance.setTextColor(this.mBlack);
                this.mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                this.mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                this.mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.sortType = 2;
                this.pageNum = 1;
                this.isRefreshing = false;
                loadCarefreeList(1, this.pageSize);
                return;
            case R.id.tvSale:
                this.mTvAll.setTextColor(this.mGray);
                this.mTvSales.setTextColor(this.mBlack);
                this.mTvDistance.setTextColor(this.mGray);
                this.mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                this.mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                this.sortType = 1;
                this.pageNum = 1;
                this.isRefreshing = false;
                loadCarefreeList(1, this.pageSize);
                return;
            default:
                return;
        }
    }

    /**
     * Builds the request from the passed page and size plus type, sortType and coordinates, all
     * sent as strings. Whether the reply replaces or extends providerList depends on isRefreshing
     * at the moment the reply arrives.
     */
    public final void loadCarefreeList(int pageNum, int pageSize) {
        HashMap params = new HashMap();
        params.put("page", pageNum + "");
        params.put("pageSize", pageSize + "");
        params.put("type", this.type);
        params.put("sortType", this.sortType + "");
        params.put("longitude", this.longitude);
        params.put("latitude", this.latitude);
        if (this.retrofitLoader == null) {
            this.retrofitLoader = RetrofitLoader.getInstance();
        }
        this.retrofitLoader.getCarefreeList(this, params, new RxCallBack<CarefreeSwitchBean>() {
            @Override
            @SuppressLint({"SetTextI18n"})
            public void onNext(CarefreeSwitchBean o) {
                int totalCount;
                // A reply that lands after the screen has started finishing is dropped, so no view
                // is touched.
                if (CheerListActivity.this.isFinishing()) {
                    return;
                }
                CheerListActivity.this.hasLoaded = true;
                // A null body or a null provider list only ends the spinner; pageCount and the
                // list keep their previous values.
                if (o == null) {
                    CheerListActivity.this.mRecycler.refreshComplete();
                    return;
                }
                if (o.getProviderList() == null) {
                    CheerListActivity.this.mRecycler.refreshComplete();
                    return;
                }
                // Ceiling division by 10: a total of 23 gives 2 remainder 3, so 3 pages; 20 gives
                // exactly 2; 0 gives 0.
                if (o.getTotalCount() % 10 == 0) {
                    totalCount = o.getTotalCount() / 10;
                } else {
                    totalCount = (o.getTotalCount() / 10) + 1;
                }
                CheerListActivity.this.pageCount = totalCount;
                // No results: show the empty view and replace the list with whatever the reply
                // held, regardless of isRefreshing.
                if (CheerListActivity.this.pageCount == 0) {
                    if (CheerListActivity.this.mRlNoData != null) {
                        CheerListActivity.this.mRlNoData.setVisibility(View.VISIBLE);
                    }
                    if (CheerListActivity.this.providerList.size() > 0) {
                        CheerListActivity.this.providerList.clear();
                    }
                    CheerListActivity.this.providerList.addAll(o.getProviderList());
                    CheerListActivity.this.adapter.setProviders(CheerListActivity.this.providerList);
                } else {
                    if (CheerListActivity.this.mRlNoData != null) {
                        CheerListActivity.this.mRlNoData.setVisibility(View.GONE);
                    }
                    // On a first-page load (isRefreshing false) the old rows are cleared first. On
                    // load-more the page is appended, so page 2 of 23 adds rows 11 to 20.
                    if (!CheerListActivity.this.isRefreshing && CheerListActivity.this.providerList.size() > 0) {
                        CheerListActivity.this.providerList.clear();
                    }
                    CheerListActivity.this.providerList.addAll(o.getProviderList());
                    CheerListActivity.this.adapter.setProviders(CheerListActivity.this.providerList);
                }
                // Ends both the pull and the load-more spinner on every path that reaches here.
                CheerListActivity.this.mRecycler.refreshComplete();
                // A total under 10 fits on one page, so load-more stops (the footer shows no-more).
                if (o.getTotalCount() < 10) {
                    CheerListActivity.this.mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps pageNum back, so the next scroll asks for the same page
                // again; a failed first-page load leaves pageNum at 1.
                CheerListActivity.this.hasLoaded = true;
                if (CheerListActivity.this.isRefreshing) {
                    CheerListActivity.this.pageNum--;
                }
                CheerListActivity.this.mRecycler.refreshComplete();
            }
        });
    }

    @Override
    public void onCheerClick(String providerId, String name) {
        // Guests are sent to login instead of the dialog, and the tapped provider is not
        // remembered for after login.
        if (!isLogin()) {
            LoginCodeActivity.start(this, "LOGIN_FROM_HOME_FRAGMENT");
            return;
        }
        showGasStationDialog(providerId, name);
    }
}
