/*
 * Shows a paged, pull-to-refresh list of service providers for one claim type, and sends a tap on
 * a provider to an order flow chosen by that type. initEvent reads the cached location and the
 * claim type from the arguments, wires up the adapter and loading listener, and requests page 1.
 * loadPage builds the query from the shared fields and merges each response into providers, which
 * backs the adapter. The refresh, load-more and visibility paths all share page and loadingMore,
 * so each one sets them before calling loadPage. A search keyword arrives over EventBus, and for
 * claim type 2 a confirm dialog submits an order directly, with known error codes leading to
 * follow-up dialogs.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.CarefreeOrderBean;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.WySpentBean;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipRenewUploadMileageActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's tap callback, so onWashClick receives each provider the user picks from
 * the list.
 */
@Deprecated
public class CarefreeMoreFragment extends BaseFragment implements CarWashListAdapter.OnWashClickListener {

    @BindView(R.id.recycle)
    public XRecyclerView mRecycler;
    @BindView(R.id.iv_no_data)
    public ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.rl_no_data)
    public RelativeLayout mRlNoData;

    /**
     * Filled from the cached location string in initEvent. They stay empty when no location is
     * cached, and are sent as they are in both the list query and the order request.
     */
    public String longitude = "";
    public String latitude = "";

    //内部持有变量
    public int pageSize = 10;
    public String claimType;
    /**
     * page is the last page requested, and totalPages comes from each response's total count.
     * Load-more compares the two to decide whether another request is allowed.
     */
    public int page = 1, totalPages = 0;
    public boolean loadingMore; //是否更多加载
    public String city, address, keyword;
    /**
     * Set once any list response, success or error, arrives while the activity is alive. Together
     * with initialized, it stops the visibility and keyword refreshes from firing before the first
     * load.
     */
    public boolean hasLoaded = false;
    public CarWashListAdapter adapter;
    public boolean userVisible;
    public boolean initialized;
    /**
     * One list shared with the adapter: a refresh replaces its contents and a load-more appends to
     * them.
     */
    public List<CarefreeSwitchBean.ProviderListBean> providers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wy_process_advance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard avoids registering twice if initData runs again for the same instance;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The claim type travels in the arguments so it survives recreation. initEvent reads it back.
     */
    public static CarefreeMoreFragment newInstance(String claimType) {
        CarefreeMoreFragment fragment = new CarefreeMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CLAIM_TYPE", claimType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initEvent() {
        city = (String) SpManager.getInstance(getActivity()).get("location_city", "");
        String location = (String) SpManager.getInstance(getActivity()).get("location_location", "");
        address = (String) SpManager.getInstance(getActivity()).get("location_address", "");

        int userVip = (int) SpManager.getInstance(getActivity()).get("USER_VIP", 0);
        // The cached location is read as latitude before the comma and longitude after it, so
        // "30.2,120.1" gives latitude 30.2 and longitude 120.1.
        if (!TextUtils.isEmpty(location)) {
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        } else {
            latitude = "";
            longitude = "";
        }
        // claimType stays null when there are no arguments. It is passed to the adapter, sent as
        // the list's type parameter and parsed in onWashClick.
        Bundle bundle = getArguments();
        if (bundle != null) {
            claimType = bundle.getString("CLAIM_TYPE", "");
        }
        adapter = new CarWashListAdapter(getActivity(), claimType);
        adapter.setOnWashClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        // The listener is attached before the first request, so pull and load-more events go
        // through the same page bookkeeping.
        initLoadingListener();
        page = 1;
        loadingMore = false;
        loadPage(page, pageSize);
        initialized = true;
        // Spending restrictions are fetched only for logged-in users with these VIP levels. For
        // everyone else restrictLevel stays 0, and the confirm dialog shows no extra hint.
        if (isLogin() && (userVip == 7 || userVip == 5))
            loadWySpent();
    }

    /**
     * Set by loadWySpent. Values 2 and 3 add a hint to the wash confirm dialog; any other value
     * adds none.
     */
    public int restrictLevel;

    public final void loadWySpent() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Errors are ignored, and a null body leaves restrictLevel unchanged.
        retrofitLoader.getSpent(getActivity(), new RxCallBack<WySpentBean>() {
            @Override
            public void onNext(WySpentBean wySpentBean) {
                if (wySpentBean == null)
                    return;
                restrictLevel = wySpentBean.getRestrict();
            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Example: 25 results give totalPages 3, so pages 2 and 3 are requested and the
                // next pull shows the no-more footer. With totalPages 0, either nothing has been
                // counted yet or the list is empty, so the call returns without touching the
                // footer.
                if (page < totalPages) {
                    loadingMore = true;
                    loadPage(++page, pageSize);
                } else {
                    if (totalPages == 0)
                        return;
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with loadingMore false, so the response
                // replaces the list instead of appending to it.
                page = 1;
                loadingMore = false;
                loadPage(page, pageSize);
            }
        });
    }

    /**
     * The page parameter shadows the field, and the error callback compares the two to roll back a
     * failed load-more.
     */
    public final void loadPage(int page, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        map.put("type", claimType);
        map.put("sortType", "0");
        map.put("longitude", longitude);
        map.put("latitude", latitude);

        // City and keyword are sent only when non-empty. The keyword comes from the search event
        // and is sent under "name".
        if (!TextUtils.isEmpty(city))
            map.put("city", city);
        if (!TextUtils.isEmpty(keyword))
            map.put("name", keyword);

        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCarefreeList(getActivity(), map, new RxCallBack<CarefreeSwitchBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(CarefreeSwitchBean carefreeSwitchBean) {
                // Returns early once the hosting activity is gone, so no view is touched after it
                // finishes.
                dismissLoading();
                if (getActivity() == null)
                    return;
                if (getActivity().isFinishing())
                    return;
                hasLoaded = true;
                // A missing body or provider list still ends the refresh animation, so the header
                // does not keep spinning. The current list is left as it was.
                if (carefreeSwitchBean == null || carefreeSwitchBean.getProviderList() == null) {
                    mRecycler.refreshComplete();
                    return;
                }
                int totalCount = carefreeSwitchBean.getTotalCount();
                // The page count is the total rounded up over 10 per page: 25 gives 2 remainder 5,
                // so 3 pages, while 20 gives exactly 2.
                totalPages = totalCount % 10 == 0 ? totalCount / 10 : (totalCount / 10) + 1;

                // With no results, the empty view is shown and the list is replaced by whatever
                // the response carried.
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                    }
                    if (providers.size() > 0) {
                        providers.clear();
                    }
                    providers.addAll(carefreeSwitchBean.getProviderList());
                    adapter.setProviderList(providers);
                } else {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // Only a refresh clears the old items. During load-more, the new page is
                    // appended to the items already shown.
                    if (!loadingMore && providers.size() > 0) {
                        providers.clear();
                    }
                    providers.addAll(carefreeSwitchBean.getProviderList());
                    adapter.setProviderList(providers);
                }

                mRecycler.refreshComplete();
                // Fewer than 10 results fit on one page, so load-more stops (the footer shows no-more).
                if (totalCount < 10) {
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
                if (getActivity() == null)
                    return;
                if (getActivity().isFinishing())
                    return;
                hasLoaded = true;
                // If the failed request was the load-more page still held in the field, page steps
                // back so the next load-more asks for it again. For example, a failed page 3
                // resets page to 2.
                if (loadingMore && CarefreeMoreFragment.this.page == page) {
                    CarefreeMoreFragment.this.page = page - 1;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Refreshes when the page becomes visible, but only after initEvent has run and a first
        // response has come back. The hint can be delivered before the views exist.
        if (userVisible && hasLoaded && initialized) {
            page = 1;
            loadingMore = false;
            refreshList();
        }
    }

    /**
     * Used by the visibility and keyword paths. The loading indicator shown here is dismissed by
     * loadPage's success and error callbacks.
     */
    public void refreshList() {
        showLoading();
        page = 1;
        loadingMore = false;
        loadPage(1, 10);
        mRecycler.reset();
    }

    @Override
    public void onDestroy() {
        // Unregisters so that events stop reaching a destroyed fragment.
        super.onDestroy();
        //取消注册事件
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(InfoEvent event) {
        // Only code 104 is handled. Its data becomes the search keyword and is kept even while the
        // page is hidden, so the next refresh on becoming visible uses it.
        switch (event.getCode()) {
            case 104:
                keyword = (String) event.getData();
                if (hasLoaded && userVisible) {
                    refreshList();
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    public final void showWashConfirmDialog(String providerId, String providerName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        View view1 = View.inflate(getActivity(), R.layout.dialog_order_confirm_140, null);
        builder.setCancelable(true);
        builder.setView(view1);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog is 4/5 of the screen width; for example, a 1080 px screen gives 864 px.
        // Height follows the content.
        lp.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvTitle = view1.findViewById(R.id.tv_title);
        TextView tvContent = view1.findViewById(R.id.tv_content);
        TextView tvCancel = view1.findViewById(R.id.tv_cancel);
        TextView tvGoSupplement = view1.findViewById(R.id.tv_go_supplement);

        tvTitle.setText("确认在此门店洗车?");
        String hint2 = getResources().getString(R.string.hint_order_one);
        String hint3 = getResources().getString(R.string.hint_order_two);
        tvContent.setText(String.format("门店：%s", providerName));
        // restrictLevel 2 and 3 each append a different hint string below the store name. The two
        // checks cannot both match, so at most one hint shows.
        if (restrictLevel == 2) {
            tvContent.setText(String.format("门店：%s", providerName) + "\n\n" + hint2);
        }
        if (restrictLevel == 3) {
            tvContent.setText(String.format("门店：%s", providerName) + "\n\n" + hint3);
        }

        tvCancel.setOnClickListener(clicked -> dialog.dismiss());
        // Confirming submits the order for the chosen provider and closes the dialog.
        // submitOrder's callbacks report the outcome.
        tvGoSupplement.setOnClickListener(clicked -> {
            submitOrder(providerId);
            dialog.dismiss();
        });
    }

    @SuppressLint("CheckResult")
    public final void showSupplementDialog(int errorCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        View view1 = View.inflate(getActivity(), R.layout.dialog_order_confirm_errorinfo, null);
        builder.setCancelable(true);
        builder.setView(view1);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvCancel = view1.findViewById(R.id.tv_cancel);
        TextView tvGoSupplement = view1.findViewById(R.id.tv_go_supplement);
        TextView tvContent = view1.findViewById(R.id.tv_content);

        // Only 10060 sets these texts. Other codes, including 10050, keep the layout's own texts.
        if (errorCode == 10060) {
            tvContent.setText("您填报信息有误差，需补存\n差额无忧币");
            tvCancel.setText("取消");
            tvGoSupplement.setText("去补存");
        }
        tvCancel.setOnClickListener(clicked -> dialog.dismiss());
        tvGoSupplement.setOnClickListener(clicked -> {
            startActivity(new Intent(getActivity(), VipWySpecialActivity.class));
            dialog.dismiss();
        });
    }

    public final void showOrderFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        View view1 = View.inflate(getActivity(), R.layout.dialog_order_confirm_orderfail, null);
        builder.setCancelable(true);
        builder.setView(view1);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvTitle = view1.findViewById(R.id.tv_title);
        TextView tvContent = view1.findViewById(R.id.tv_content);
        TextView tvUploadMileage = view1.findViewById(R.id.tv_go_supplement);
        ImageView ivClose = view1.findViewById(R.id.iv_close);

        tvTitle.setText("下单失败");
        tvContent.setText("请及时上传初始里程数照片，\n否则会影响您的加油权益。");
        tvUploadMileage.setText("立即上传");
        // Outside touches do not close this dialog, so apart from back, the close icon and the
        // upload button are the only ways out.
        ivClose.setOnClickListener(clicked -> dialog.dismiss());
        tvUploadMileage.setOnClickListener(clicked -> {
            startActivity(new Intent(getActivity(), VipRenewUploadMileageActivity.class));
            dialog.dismiss();
        });
    }

    public final void submitOrder(String providerId) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("lng", longitude);
        map.put("lat", latitude);
        // An empty cached address is replaced with a fixed city name, so the request always
        // carries an address.
        if (TextUtils.isEmpty(address))
            map.put("address", "杭州市");
        else
            map.put("address", address);
        // The goods ids are fixed values. Only location, provider and claimType change from one
        // order to the next.
        map.put("serviceGoodsId", "66");
        map.put("serviceGoodsIds", "69");
        map.put("providerId", providerId);
        map.put("serviceType", claimType);
        retrofitLoader.CarefreeOrder(getActivity(), map, new RxCallBack<CarefreeOrderBean>() {
            @Override
            public void onNext(CarefreeOrderBean carefreeOrderBean) {
                // On success, a toast confirms the order and the detail screen opens with the
                // returned service id. Nothing happens if the activity is gone or the body is
                // null.
                if (getActivity() == null || getActivity().isFinishing() || carefreeOrderBean == null)
                    return;
                ToastUtil.showToastWithDuration(getActivity(), "下单成功！", ToastUtil.duration);
                Intent intent = new Intent(getActivity(), CarefreeDetailActivity.class);
                intent.putExtra("serviceId", carefreeOrderBean.getServiceId());
                startActivity(intent);
            }

            @Override
            public void onError(Throwable throwable) {
                // Only ApiException failures give feedback: 10050 and 10060 open the supplement
                // dialog, 10099 opens the order-failure dialog, and other codes show the server
                // message in a toast. Any other throwable is dropped.
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getErrorCode()) {
                        case 10050:
                        case 10060:
                            showSupplementDialog(apiException.getErrorCode());
                            break;
                        case 10099:
                            showOrderFailDialog();
                            break;
                        default:
                            ToastUtil.showToastWithDuration(getActivity(), ((ApiException) throwable).getMsg(), ToastUtil.duration);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onWashClick(String providerId, String providerName) {
        // A tap without login starts one-key login instead of any order flow.
        if (!isLogin()) {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
            return;
        }
        // parseInt needs claimType to be a decimal number. Types 1 to 5 each open their own flow,
        // and any other value does nothing.
        switch (Integer.parseInt(claimType)) {
            case 1:
                Intent intent = new Intent(getActivity(), CarefreeCheerOrderActivity.class);
                intent.putExtra("providerId", providerId);
                intent.putExtra("providerName", providerName);
                startActivity(intent);
                break;
            case 2:
                showWashConfirmDialog(providerId, providerName);
                break;
            case 3:
                Intent beauty = new Intent(getActivity(), CarefreePlaceActivity.class);
                beauty.putExtra("type", "3");
                beauty.putExtra("id", providerId);
                startActivity(beauty);
                break;
            case 4:
                Intent repair = new Intent(getActivity(), CarefreePlaceActivity.class);
                repair.putExtra("type", "4");
                repair.putExtra("id", providerId);
                startActivity(repair);
                break;
            // Type 5 ignores the chosen provider and opens the service order screen with fixed
            // extras.
            case 5:
                Intent service = new Intent(getActivity(), ServiceOrderActivity.class);
                service.putExtra("subscribe_Type", 1);
                service.putExtra("service_goods_id", 33);
                service.putExtra("service_title", "年检取送车");
                startActivity(service);
                break;
        }
    }
}
