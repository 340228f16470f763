/*
 * Shows one type of order, given by the "ORDER_TYPE" argument, as a paged list fetched ten at a
 * time through RetrofitLoader. Results go into a list that is shared with OrderRecycleAdapter and
 * drawn by XRecyclerView. Loads start from initEvent, from becoming visible, from pull-to-refresh
 * or load-more, and from a sticky EventBus event, and all of them depend on the login flag read
 * from SpManager. The adapter's buttons open either a confirm dialog that cancels an order or a
 * bottom dialog that rates it. Both reload page 1 when the call succeeds.
 */
package com.aldarel.apps.cxyh.core.fragment.pager.orderpager;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.OrderRecycleAdapter;
import com.aldarel.apps.cxyh.bean.CancelServiceOrderBean;
import com.aldarel.apps.cxyh.bean.CommentOutsideBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.OrderBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SimplePaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.XRadioGroup;
import com.aldarel.apps.cxyh.wediget.dialog.SureCancelDialog;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderPager extends BaseFragment {
    @BindView(R.id.rv_order)
    XRecyclerView rvOrder;
    @BindView(R.id.iv_no_order)
    RelativeLayout ivNoOrder;

    /**
     * The last page requested. Load-more increments it before sending the request, and a failed
     * load-more decrements it again.
     */
    private int page = 1; //请求页
    /**
     * The total order count from the latest response, used to work out how many pages of ten
     * exist.
     */
    private int totalCount = 0;
    private OrderRecycleAdapter adapter;
    /**
     * The same list instance is handed to the adapter and changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<OrderBean.ResultBean.ItemsBean> items = new ArrayList<>();
    private String orderType;
    private boolean isLoggedIn;//是否登录
    private boolean userVisible;
    /**
     * Holds at most one rating code, "1", "2" or "3", set from the radio group. It is cleared each
     * time the comment dialog opens or is cancelled.
     */
    private List<String> selectedComments = new ArrayList<>();
    private SureCancelDialog cancelDialog;
    /**
     * Set after the first response or error, so that tab "0" reloads on later visibility only once
     * the initial load from initEvent has finished.
     */
    private boolean dataLoaded;

    public static AllOrderPager newInstance(String order) {
        AllOrderPager pager = new AllOrderPager();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_TYPE", order);
        pager.setArguments(bundle);
        return pager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pager_all_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from failing.
        isLoggedIn = (boolean) SpManager.getInstance(getContext()).get("IS_LOGIN", false);

        initRecyclerView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initListeners() {
        rvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Rounds up totalCount divided by the page size of 10. For example, 23 orders give
                // 3 pages and 20 give 2. On the last page the spinner is just stopped.
                int pageCount = (totalCount % 10 == 0 ? totalCount / 10 : (totalCount / 10 + 1));
                if (page >= pageCount) {
                    rvOrder.refreshComplete();
                } else {
                    loadOrders(orderType, ++page, "QUERY_LOADING_MORE_TYPE");
                }
            }

            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1. onNext then replaces the list instead of
                // appending to it.
                page = 1;
                loadOrders(orderType, page, "QUERY_REFRESH_TYPE");
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvOrder.setLayoutManager(layoutManager);
        //设置分割线
        if (rvOrder.getItemDecorationCount() == 0) {
            rvOrder.addItemDecoration(new SimplePaddingItemDecoration(12, false));
        }
        rvOrder.setPullRefreshEnabled(true);
        adapter = new OrderRecycleAdapter(getContext(), items);
        rvOrder.setAdapter(adapter);
        // Type 1 asks to cancel and type 2 asks to rate. Any other type is ignored.
        adapter.setOnBtnClickListener((orderId, type) -> {
            if (type == 1) {
                showCancelDialog(orderId);
            }
            if (type == 2) {
                showCommentDialog(orderId);
            }
        });

        initListeners();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Nothing happens until the view is bound. While logged out, pull-to-refresh is turned
            // off and no load is made.
            if (isViewReady && rvOrder != null) {
                if (isLoggedIn) {
                    rvOrder.setPullRefreshEnabled(true);
                    // Tab "0" already loads in initEvent, so it reloads here only after that first
                    // load has completed. Other tabs load each time they become visible.
                    if (orderType.equals("0") && dataLoaded) {//已登录去请求0
                        showLoading();
                        loadOrders(orderType, 1, "QUERY_NORMAL_TYPE");
                    } else if (!orderType.equals("0")) {
                        showLoading();
                        loadOrders(orderType, 1, "QUERY_NORMAL_TYPE");
                    }
                } else {
                    rvOrder.setPullRefreshEnabled(false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the login flag so that a login or logout made on another screen controls the
        // next visibility or event load.
        isLoggedIn = (boolean) SpManager.getInstance(getContext()).get("IS_LOGIN", false);
    }

    /**
     * Being sticky, the last posted event is also delivered as soon as this fragment registers.
     * Only position 9996 is acted on, and it reloads page 1 only when logged in, visible and
     * orderType has been read.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(MessageEvent msg) {
        if (msg.getPosition() == 9996) {
            rvOrder.setPullRefreshEnabled(isLoggedIn);
            if (isLoggedIn) {
                if (orderType != null && userVisible) {
                    showLoading();
                    loadOrders(orderType, 1, "QUERY_NORMAL_TYPE");
                }
            }
        }
    }

    @Override
    public void initEvent() {
        Bundle args = getArguments();
        if (args != null) {
            orderType = args.getString("ORDER_TYPE");
        }
        // Only tab "0" loads straight away. The other tabs wait for setUserVisibleHint.
        if (isLoggedIn && orderType.equals("0")) {
            showLoading();
            loadOrders(orderType, 1, "QUERY_NORMAL_TYPE");
            rvOrder.setPullRefreshEnabled(true);
        } else {
            rvOrder.setPullRefreshEnabled(false);
        }
    }

    public void loadOrders(String orderType, int page, final String queryType) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // The page number is sent as a string with a fixed page size of 10.
        retrofitLoader.getOrder(orderType, "" + page, 10, new RxCallBack<OrderBean>() {

            @Override
            public void onNext(OrderBean orderBean) {
                // Drops responses that arrive after the activity is gone or finishing.
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                dataLoaded = true;
                rvOrder.refreshComplete();
                dismissLoading();
                // Normal and refresh loads replace the list and reset page to 1. A load-more
                // appends instead, so page 2's items follow page 1's.
                if (queryType.equals("QUERY_REFRESH_TYPE") || queryType.equals("QUERY_NORMAL_TYPE")) {
                    AllOrderPager.this.page = 1;
                    if (items.size() > 0) {
                        items.clear();
                    }
                }
                List<OrderBean.ResultBean.ItemsBean> itemsBeans = orderBean.getResult().getItems();
                totalCount = orderBean.getResult().getTotalCount();
                items.addAll(itemsBeans);
                // The placeholder shows only when the combined list is empty, not just the latest
                // page.
                if (items.size() == 0) {
                    ivNoOrder.setVisibility(View.VISIBLE);
                } else {
                    ivNoOrder.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // The page is rolled back before the activity checks, so the counter stays correct
                // even when the callback returns early.
                if (queryType.equals("QUERY_LOADING_MORE_TYPE")) {
                    AllOrderPager.this.page--;
                }
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                dataLoaded = true;
                if (rvOrder != null) {
                    rvOrder.refreshComplete();
                }
                dismissLoading();
            }
        });
    }

    private void cancelOrder(String orderNo) {
        showLoading();
        // On success the loading indicator stays up while page 1 reloads, and loadOrders dismisses
        // it. Only an ApiException shows its message to the user.
        retrofitLoader.cancelServiceOrder(getActivity(), orderNo, new RxCallBack<CancelServiceOrderBean>() {
            @Override
            public void onNext(CancelServiceOrderBean cancelServiceOrderBean) {
                ToastUtil.showToastWithDuration(getActivity(), getResources().getString(R.string.toast_order_cancelled), ToastUtil.duration);
                loadOrders(orderType, 1, "QUERY_NORMAL_TYPE");
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(getActivity(), apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    private void submitComment(String no) {
        // Submitting needs one chosen rating. Without one, a toast is shown and no request is
        // sent.
        if (selectedComments.size() == 0) {
            ToastUtil.showToastWithDuration(getActivity(), "请选择评价!", ToastUtil.duration);
            return;
        }
        showLoading();
        retrofitLoader.postOutSideComment(getActivity(), no, selectedComments.toArray(), new RxCallBack<CommentOutsideBean>() {

            @Override
            public void onNext(CommentOutsideBean commentOutsideBean) {
                // The indicator is shown again to cover the reload of page 1.
                dismissLoading();
                showLoading();
                loadOrders(orderType, 1, "QUERY_NORMAL_TYPE");
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    private void showCancelDialog(String orderNo) {
        // The dialog is created once and reused. Its listeners are set again on every call so that
        // the sure button acts on the current orderNo.
        if (cancelDialog == null) {
            cancelDialog = new SureCancelDialog(getActivity());
        }
        cancelDialog.setContent("确定取消服务单么？");
        cancelDialog.getCancelView().setOnClickListener(v -> cancelDialog.dismissDialog());
        cancelDialog.getSureView().setOnClickListener(v -> {
            cancelDialog.dismissDialog();
            cancelOrder(orderNo);
        });
        cancelDialog.showDialog();
    }

    private void showCommentDialog(String orderNo) {
        // Clears any earlier choice so it cannot be submitted for a different order.
        selectedComments.clear();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.common_dialog_theme);
        View view = View.inflate(getActivity(), R.layout.dialog_order_comment, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Window attributes are changed after show() and make the dialog a full-width sheet
        // anchored to the bottom.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        XRadioGroup rgComment = view.findViewById(R.id.rg_comment);
        TextView tvSave = view.findViewById(R.id.tv_save);

        tvCancel.setOnClickListener(v -> {
            // A tap is ignored when Util.checkClickInterval returns false.
            if (!Util.checkClickInterval()) {
                return;
            }
            selectedComments.clear();
            dialog.dismiss();
        });
        rgComment.setOnCheckedChangeListener((group, checkedId) -> {
            // Each radio id maps to a code that replaces the previous one. For example, choosing
            // rg_m leaves the list as just "2".
            switch (checkedId) {
                case R.id.rg_b:
                    selectedComments.clear();
                    selectedComments.add("1");
                    break;
                case R.id.rg_m:
                    selectedComments.clear();
                    selectedComments.add("2");
                    break;
                case R.id.rg_g:
                    selectedComments.clear();
                    selectedComments.add("3");
                    break;
                default:
                    break;
            }
        });
        tvSave.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // The dialog closes even when no rating was chosen. In that case submitComment shows
            // its toast and returns.
            submitComment(orderNo);
            dialog.dismiss();
        });
    }

}
