/*
 * Shows a paged, sortable and searchable list of service providers for a coupon or service type,
 * and lets a logged-in user go on to order from a chosen provider. initEvent reads the intent
 * extras and cached location, wires the XRecyclerView and its refresh and load-more listener, and
 * requests page 1. For some VIP levels it also fires side requests that fill restrict and
 * installmentCareWarnStatus or show a free-benefit dialog. Every list reload goes through
 * loadProviderList, whose reply replaces or appends to providerList depending on loadingMore, so
 * page and loadingMore must be set before each call. A provider tap is routed by serviceType
 * either to a confirm dialog that calls createOrder directly or to CarefreePlaceActivity, and
 * createOrder's error codes each open their own dialog.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.CarefreeOrderBean;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.CouponMonthFreeBean;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.OldActivityMemberBean;
import com.aldarel.apps.cxyh.bean.WySpentBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarWashListAdapter;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreePlaceActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipRenewUploadMileageActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

/**
 * Implements the adapter's click callback, so each provider row tap arrives in onWashClick with
 * the provider's id and name.
 */
public class ServiceListCouponActivity extends BaseActivity implements CarWashListAdapter.OnWashClickListener {
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    CleanableEditText mEtSearch;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_sales)
    TextView mTvSales;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.recycler)
    XRecyclerView mRecycler;
    @BindView(R.id.rl_noData)
    RelativeLayout mRlNoData;
    @BindView(R.id.tv_noData)
    TextView mTvNoData;
    /**
     * Colour for the selected sort tab; mGray marks the two unselected ones.
     */
    @BindColor(R.color.black_007AEF)
    int mBlack;
    @BindColor(R.color.gray_A2A2A2)
    int mGray;
    /**
     * Sent with the list and order requests and used to choose the tap route; an incoming "5" is
     * rewritten to "3" in initEvent, and tyre handling is carried by isTire instead.
     */
    private String serviceType;
    private boolean isTire; //是否为轮胎服务
    private CarWashListAdapter adapter;

    /**
     * Coupon number from the intent; always put in the list request, but passed on to ordering
     * screens and createOrder only when non-empty.
     */
    private String couponNum;

    private int pageSize = 10;
    /**
     * 1-based page last requested; advanced by onLoadMore and stepped back by the error handler
     * when a load-more fails.
     */
    private int page = 1;
    /**
     * Page count derived from the last reply's totalCount; it stays 0 until a reply arrives, which
     * makes onLoadMore return without doing anything.
     */
    private int totalPages = 0;

    /**
     * Empty strings rather than null when no cached location exists, so the request maps always
     * receive a value for both keys.
     */
    private String latitude = "";
    private String longitude = "";
    private String city;
    private int sortType = 0;// 0综合 1销量 2距离
    /**
     * Search text; null until the user first searches, and left out of the request whenever it is
     * empty.
     */
    private String searchName;
    /**
     * The one list handed to the adapter; reloads clear it, and a load-more appends to it.
     */
    private List<CarefreeSwitchBean.ProviderListBean> providerList = new ArrayList<>();
    private KfStartHelper kfStartHelper;
    /**
     * True only while the pending request is a load-more, which tells the reply handler to append
     * instead of replace.
     */
    private boolean loadingMore;
    private boolean listLoaded;
    private String address;
    /**
     * Reread from SpManager in onResume; 0 makes a type "2" tap show the certificate dialog
     * instead of the store confirm dialog.
     */
    private int userCardStatus;
    private int vipLevel;
    /**
     * Both this and installmentCareWarnStatus are filled only by loadWySpent, which runs for VIP
     * levels 5 and 7; otherwise they stay 0 and add no tip in the store confirm dialog.
     */
    private int restrict;
    private int installmentCareWarnStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_list_coupon;
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            serviceType = intent.getStringExtra("type");
            isTire = intent.getBooleanExtra("isTire", false);
            couponNum = intent.getStringExtra("couponNum");
            // Type "5" continues as "3", so the adapter and the requests see "3"; onWashClick
            // sends "5" again to the place screen when isTire is set.
            if (serviceType.equals("5")) {
                serviceType = "3";
            }
            String serviceName = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(serviceName)) {
                mTvTitle.setText(serviceName);
            }
        }
        city = (String) SpManager.getInstance(this).get("location_city", "");
        String location = (String) SpManager.getInstance(this).get("location_location", "");
        address = (String) SpManager.getInstance(this).get("location_address", "");
        vipLevel = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        // The cached location is stored as "latitude,longitude", e.g. "12.5,34.5" yields latitude
        // "12.5" and longitude "34.5".
        if (!TextUtils.isEmpty(location)) {
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        } else {
            longitude = "";
            latitude = "";
        }
        adapter = new CarWashListAdapter(this, serviceType);
        adapter.setOnWashClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
        // page and loadingMore are reset so the first reply replaces the list rather than
        // appending to it.
        page = 1;
        loadingMore = false;
        loadProviderList(1, pageSize);
        // Prepares the chat helper now, because startKefuChat later receives the kfStartHelper
        // field.
        initKefu();
        if (isLogin()) {
            // Only levels 5 and 7 fetch the quota fields that showStoreConfirmDialog reads.
            if (vipLevel == 7 || vipLevel == 5) {
                loadWySpent(); //加载额度
            }
            //获取用户是否是老会员，是则弹窗免费权益
            if (vipLevel == 4 && !isTire && (serviceType.equals("3") || serviceType.equals("4"))) {
                // Service "3" maps to activity 72 and "4" to 71; loadMonthFreeEquity later picks
                // the dialog title with the same 72 test.
                int activityType = serviceType.equals("3") ? 72 : 71;
                checkOldActivityMember(activityType);
            }
        }
    }

    /**
     * Fetches the quota state into restrict and installmentCareWarnStatus; a null reply or an
     * error leaves both at their current values.
     */
    private void loadWySpent() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSpent(this, new RxCallBack<WySpentBean>() {
            @Override
            public void onNext(WySpentBean data) {
                // Replies that arrive once the screen is finishing are dropped, so no fields or
                // views are touched afterwards.
                if (isFinishing()) {
                    return;
                }
                if (data == null) return;
                restrict = data.getRestrict();  //额度限制状态
                installmentCareWarnStatus = data.getInstallmentCareWarnStatus();   //月度保养更换提示
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * First step of a two-request chain: the old-member flag decides which amount limit the
     * benefit dialog states, then loadMonthFreeEquity checks whether the benefit is free.
     */
    private void checkOldActivityMember(int activityType) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.isOldActivityMember(this, new RxCallBack<OldActivityMemberBean>() {
            @Override
            public void onNext(OldActivityMemberBean data) {
                if (isFinishing()) {
                    return;
                }
                // A flag of 1 selects the 1000 limit note; any other value selects the 800 note.
                boolean is1000 = data.getIsOldActivityMember() == 1 ? true : false;
                loadMonthFreeEquity(activityType, is1000);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Shows the benefit dialog only when the reply reports isFree == 1; a null reply or an error
     * shows nothing.
     */
    private void loadMonthFreeEquity(int activityType, boolean is1000) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMonthFreeEquity(this, activityType, new RxCallBack<CouponMonthFreeBean>() {
            @Override
            public void onNext(CouponMonthFreeBean data) {
                if (isFinishing()) {
                    return;
                }
                if (data == null) return;
                //是否免费
                if (data.getIsFree() == 1) {
                    String type = activityType == 72 ? "车辆小修权益" : "车辆保养权益";
                    showEquityDialog(type, is1000);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * An outside touch does not close this dialog; the back key still cancels it because the
     * builder is cancelable, and the confirm button dismisses it.
     */
    private void showEquityDialog(String type, boolean is1000) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_default_style);
        View view = View.inflate(this, R.layout.dialog_equity, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is four fifths of the screen, e.g. a 1080 px wide screen gives 864 px, and the
        // height wraps the content; the attributes are applied to the dialog's window after
        // show().
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        // This local shadows the activity's mTvTitle field, so only the dialog's label changes,
        // not the page title.
        TextView mTvTitle = view.findViewById(R.id.tv_type);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvSure = view.findViewById(R.id.tv_sure);
        mTvTitle.setText(type);
        if (is1000) {
            mTvContent.setText("注：单次金额≤1000元订单可用");
        } else {
            mTvContent.setText("注：单次金额≤800元订单可用");
        }
        mTvSure.setOnClickListener(v -> dialog.dismiss());
    }

    public void initKefu() {
        kfStartHelper = KfStartHelper.getInstance();
        // Selects the request base of the chat SDK before any chat session is started from the
        // call sheet.
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontColored(this);
    }

    /**
     * Builds the query from the current filters (coupon, page, type, sort, position, plus city and
     * name when set) and sends it; the reply handler is the only place providerList and the
     * no-data view change.
     */
    private void loadProviderList(int page, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("couponNum", couponNum);
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("type", serviceType);
        params.put("sortType", sortType + "");
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!TextUtils.isEmpty(searchName)) {
            params.put("name", searchName);
        }
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getProviderJsdList(this, params, new RxCallBack<CarefreeSwitchBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(CarefreeSwitchBean data) {
                if (isFinishing()) {
                    return;
                }
                listLoaded = true;
                // A null body or null list only ends the refresh animation; the rows already on
                // screen stay.
                if (data == null || data.getProviderList() == null) {
                    mRecycler.refreshComplete();
                    return;
                }
                int totalCount = data.getTotalCount();
                // The page count uses a fixed size of 10, matching pageSize: totalCount 23 gives
                // 23 / 10 + 1 = 3 pages, 20 gives exactly 2, and 0 gives 0.
                totalPages = totalCount % 10 == 0 ? totalCount / 10 : (totalCount / 10 + 1);
                // With zero pages the no-data view is shown and the list is still replaced by
                // whatever the reply carries, so rows from an earlier search disappear.
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                    }
                    if (providerList.size() > 0) {
                        providerList.clear();
                    }
                    providerList.addAll(data.getProviderList());
                    adapter.setProviderList(providerList);
                } else {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // A fresh load clears the old rows first; a load-more keeps them and appends
                    // the next page.
                    if (!loadingMore && providerList.size() > 0) {
                        providerList.clear();
                    }
                    providerList.addAll(data.getProviderList());
                    adapter.setProviderList(providerList);
                }
                mRecycler.refreshComplete();
                // Fewer than 10 results fit on the first page, so load-more is switched off right
                // away.
                if (totalCount < 10) {
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                listLoaded = true;
                // Here page is the parameter, the page this request asked for; if the field still
                // equals it after a failed load-more, the field steps back, e.g. from 3 to 2, so
                // the next load-more asks for page 3 again.
                if (loadingMore && ServiceListCouponActivity.this.page == page) {
                    ServiceListCouponActivity.this.page = page - 1;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    private void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 in replace mode.
                page = 1;
                loadingMore = false;
                loadProviderList(page, pageSize);
            }

            @Override
            public void onLoadMore() {
                // With totalPages 3 and page 2 the next gesture loads page 3; once page reaches 3
                // the list is marked as having no more.
                if (page < totalPages) {
                    page++;
                    loadingMore = true;
                    loadProviderList(page, pageSize);
                } else {
                    // Before any reply totalPages is 0, so the gesture is ignored and the list is
                    // not marked as ended.
                    if (totalPages == 0) return;
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rereading here picks up a card status changed elsewhere while this screen was paused,
        // before the next provider tap.
        userCardStatus = (int) SpManager.getInstance(this).get("USER_CARD", 0);
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextNumber(Editable editable) {
        // Only an emptied field triggers a reload, which restores the unfiltered list; non-empty
        // text waits for the search key or the iv_more button.
        if (editable.toString().trim().length() == 0) {
            searchName = TTUtil.getInputText(mEtSearch);
            refreshList();
        }
    }


    @OnEditorAction(value = R.id.et_search)
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {
        // 当按了搜索之后关闭软键盘
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // The keyboard is hidden only when some view holds focus, since the window token comes
            // from that view.
            if (getCurrentFocus() != null) {
                ((InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            searchName = TTUtil.getInputText(mEtSearch);
            refreshList();
        }
        // Returning false leaves the editor action unconsumed, so the view's default handling
        // still runs.
        return false;
    }

    @OnClick({R.id.ll_back, R.id.tv_all, R.id.rl_filter, R.id.rl_sort, R.id.iv_more, R.id.tv_sales_bottom})
    public void onViewClicked(View view) {
        // Every click listed above is ignored when Util.checkClickInterval() returns false.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Each sort tab shows itself in mBlack bold, sets the other two to mGray normal,
            // stores its sortType and reloads from page 1.
            case R.id.tv_all:
                mTvAll.setTextColor(mBlack);
                mTvSales.setTextColor(mGray);
                mTvDistance.setTextColor(mGray);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                sortType = 0;
                page = 1;
                loadingMore = false;
                loadProviderList(page, pageSize);
                mRecycler.reset();
                break;
            // rl_filter selects sort 1 and highlights mTvSales; rl_sort below selects sort 2 and
            // highlights mTvDistance.
            case R.id.rl_filter:
                mTvAll.setTextColor(mGray);
                mTvSales.setTextColor(mBlack);
                mTvDistance.setTextColor(mGray);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                sortType = 1;
                page = 1;
                loadingMore = false;
                loadProviderList(page, pageSize);
                mRecycler.reset();
                break;
            case R.id.rl_sort:
                mTvAll.setTextColor(mGray);
                mTvSales.setTextColor(mGray);
                mTvDistance.setTextColor(mBlack);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                sortType = 2;
                page = 1;
                loadingMore = false;
                loadProviderList(page, pageSize);
                mRecycler.reset();
                break;
            // Runs the same search as the keyboard's search action.
            case R.id.iv_more:
                if (getCurrentFocus() != null) {
                    ((InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                searchName = TTUtil.getInputText(mEtSearch);
                refreshList();
                break;
            case R.id.tv_sales_bottom:
                // The service phone is fetched only for logged-in users; others are sent to
                // one-key login.
                if (isLogin()) {
                    loadCustomerServiceTel();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
        }
    }

    // 从第一页重新加载列表
    public void refreshList() {
        page = 1;
        loadingMore = false;
        loadProviderList(page, pageSize);
        mRecycler.reset();
    }

    // 加载呼叫电话
    private void loadCustomerServiceTel() {
        // One reply supplies both the number and the audit status that showCallDialog uses to hide
        // the chat option; errors show nothing.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean data) {
                if (isFinishing()) {
                    return;
                }
                String tel = data.getTel();
                int mode = data.getAndroidAuditStatus();
                showCallDialog(tel, mode);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 拨打电话弹窗
     *
     * @param phone 电话号码
     * @param mode  为1时隐藏在线客服
     */
    private void showCallDialog(String phone, int mode) {
        // Full-width bottom sheet with its own window animation; unlike the other dialogs here it
        // closes on an outside touch.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_default_style);
        View view = View.inflate(this, R.layout.dialog_call, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom_style);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvPhone = view.findViewById(R.id.tv_phone);
        TextView mTvKefu = view.findViewById(R.id.tv_kefu);
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvKefu.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        // An empty number keeps the layout's own label, but tapping it still builds a "tel:" URI
        // from that value.
        if (!TextUtils.isEmpty(phone))
            mTvPhone.setText(String.format("呼叫 %s", phone));
        mTvPhone.setOnClickListener(view1 -> {
            if (!Util.checkClickInterval()) return;
            // The dialer opens only after call permission is granted, and a denial shows a toast
            // pointing to settings; the sheet is dismissed right away in both cases.
            PermissionHelper.requestCallPermission(() -> {
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                intent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }, () -> {
                ToastUtil.showToastWithDuration(this, "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration);
            });
            dialog.dismiss();
        });
        mTvKefu.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            startKefuChat(kfStartHelper);
            dialog.dismiss();
        });
        mTvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * User params are set before initSdkChat so the session carries them; the session is opened
     * with the display name and user ID from QMHelper.
     */
    public void startKefuChat(KfStartHelper kfStartHelper) {

        setKefuUserParams();
        String welcomeId = "YOUR_ACCESS_ID";
        kfStartHelper.initSdkChat(welcomeId, QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());

    }

    /**
     * Attaches a label entry plus the user's nickname, mobile and VIP name as extra chat fields. A
     * JSONException is only printed, and startKefuChat still opens the chat afterwards.
     */
    private void setKefuUserParams() {
        try {
            JSONObject other = new JSONObject();
            other.put("替替车主-android", "联系客服");
            other.put("车主昵称", QMHelper.getInstance().getDisplayName());
            other.put("车主手机号", QMHelper.getInstance().getMobile());
            other.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject temp = new JSONObject();
            // The first argument is empty and the last JSON object is empty; only other carries
            // the user data.
            IMChatManager.getInstance().setUserOtherParams("", other, false, temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean useImmersionBar() {
        // Declines the base class's immersion bar; initData sets a dark-font status bar through
        // ImmersionBarUtil instead.
        return false;
    }

    @Override
    public void onWashClick(String id, String name) {
        // Not logged in leads to one-key login. Type "2" shows the certificate dialog while
        // unverified, else the store confirm dialog that orders in place. Type "4" opens the place
        // screen with type "4" and the coupon. Any other type opens it with "5" for tyres, without
        // the coupon, or "3" with the coupon.
        if (isLogin()) {
            if (serviceType.equals("2")) {
                if (userCardStatus == 0) { //未认证
                    showCertificateDialog();
                } else {
                    showStoreConfirmDialog(id, name);
                }
            } else if (serviceType.equals("4")) {
                Intent intent = new Intent(ServiceListCouponActivity.this, CarefreePlaceActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("id", id);
                if (!TextUtils.isEmpty(couponNum)) {
                    intent.putExtra("couponNum", couponNum);
                }
                startActivity(intent);
            } else {
                //跳转下单
                Intent intent = new Intent(ServiceListCouponActivity.this, CarefreePlaceActivity.class);
                if (isTire) {
                    intent.putExtra("type", "5");
                    intent.putExtra("id", id);
                } else {
                    intent.putExtra("type", "3");
                    intent.putExtra("id", id);
                    if (!TextUtils.isEmpty(couponNum)) {
                        intent.putExtra("couponNum", couponNum);
                    }
                }
                startActivity(intent);
            }
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
        }
    }

    /**
     * 确认门店弹窗
     */
    @SuppressLint("CheckResult")
    private void showStoreConfirmDialog(String id, String name) {
        // The message starts with the store name and adds at most one tip, picked by VIP level and
        // the quota fields; confirming calls createOrder and closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_default_style);
        View view = View.inflate(this, R.layout.dialog_store_confirm, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvType = view.findViewById(R.id.tv_type);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        TextView mTvSure = view.findViewById(R.id.tv_sure);
        mTvType.setText("确认在此门店洗车?");
        String upStr = getResources().getString(R.string.vip_upgrade_tip);
        String miniStr = getResources().getString(R.string.us_month_tip);
        String installmentCareUp = getResources().getString(R.string.us_installment_careu_tip);
        String installmentCareTs = getResources().getString(R.string.us_installment_caretip);
        String UpStr = getResources().getString(R.string.us_ymonth_tip);
        mTvContent.setText(String.format("门店：%s", name));
        // For these levels a warning status of 1 or 2 wins; otherwise restrict 2 or 3 picks the
        // tip, e.g. level 7 with status 0 and restrict 3 appends us_month_tip. Level 10 never runs
        // loadWySpent, so both values stay 0 and only the store name shows.
        if (vipLevel == 5 || vipLevel == 7 || vipLevel == 10)  {
            if (installmentCareWarnStatus == 1) {
                mTvContent.setText(String.format("门店：%s", name) + "\n" + installmentCareUp);
            } else if (installmentCareWarnStatus == 2) {
                mTvContent.setText(String.format("门店：%s", name) + "\n" + installmentCareTs);
            } else {
                if (restrict == 2) {
                    mTvContent.setText(String.format("门店：%s", name) + "\n" + upStr);
                } if (restrict == 3) {
                    mTvContent.setText(String.format("门店：%s", name) + "\n" + miniStr);
                }
            }
        } else {
            // Every other VIP level gets the us_ymonth_tip text after the store name.
            mTvContent.setText(String.format("门店：%s", name) + "\n" + UpStr);
        }
        mTvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        mTvSure.setOnClickListener(v -> {
            createOrder(id);
            dialog.dismiss();
        });
    }

    /**
     * 下单
     */
    private void createOrder(String providerId) {
        // Posts an order for the chosen provider at the cached position; the LinkedHashMap keeps
        // the parameters in insertion order.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("lng", longitude);
        params.put("lat", latitude);
        // Without a cached address a fixed city name is sent in its place.
        if (TextUtils.isEmpty(address)) {
            params.put("address", "杭州市");
        } else {
            params.put("address", address);
        }
        // The goods IDs and serviceMode are fixed values sent with every order from this screen.
        params.put("serviceGoodsId", "66");
        params.put("serviceGoodsIds", "69");
        params.put("providerId", providerId);
        params.put("serviceType", serviceType);
        params.put("serviceMode", "1");
        if (!TextUtils.isEmpty(couponNum)) {
            params.put("couponNum", couponNum);
        }
        retrofitLoader.CarefreeOrder(this, params, new RxCallBack<CarefreeOrderBean>() {
            @Override
            public void onNext(CarefreeOrderBean data) {
                // Success opens the order detail by the returned serviceId; this list stays in the
                // back stack beneath it.
                ToastUtil.showToastWithDuration(ServiceListCouponActivity.this, "下单成功！", ToastUtil.duration);
                Intent intent = new Intent(ServiceListCouponActivity.this, CarefreeDetailActivity.class);
                intent.putExtra("serviceId", data.getServiceId());
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // ApiException errors are handled here. Code 10008 leads to my orders, 10050 and
                // 10060 to the special-funds dialog, 10099 to the mileage upload, and any other
                // code shows the server message. Other errors get only ApiErrorHelper's toast.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int errorCode = apiException.getErrorCode();
                    switch (errorCode) {
                        case 10008:
                            showMyOrderDialog();
                            break;
                        case 10050:
                        case 10060:
                            showWySpecialDialog(apiException.getErrorCode());
                            break;
                        case 10099: //未上传里程
                            showUploadMileageDialog();
                            break;
                        default:
                            ToastUtil.showToastWithDuration(ServiceListCouponActivity.this, apiException.getMsg(), ToastUtil.duration);
                            break;
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void showWySpecialDialog(int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_default_style);
        View view = View.inflate(this, R.layout.dialog_wyspecial_prompt, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        TextView mTvSure = view.findViewById(R.id.tv_sure);
        TextView mTvContent = view.findViewById(R.id.tv_content);

        if (code == 10060) {
            mTvContent.setText("您填报信息有误差，需补存\n差额无忧币");
            mTvCancel.setText("取消");
            mTvSure.setText("去补存");
        }

        mTvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        mTvSure.setOnClickListener(v -> {
            startActivity(new Intent(ServiceListCouponActivity.this, VipWySpecialActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * 上传行驶里程
     */
    private void showUploadMileageDialog() {
        // Apart from the back key, only the close icon or the upload button closes it; the button
        // opens VipRenewUploadMileageActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_default_style);
        View view = View.inflate(this, R.layout.dialog_upload_mileage, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvType = view.findViewById(R.id.tv_type);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvUpload = view.findViewById(R.id.tv_sure);
        ImageView mIvClose = view.findViewById(R.id.iv_close);
        tvType.setText("下单失败");
        mTvContent.setText("请及时上传初始里程数照片，\n否则会影响您的加油权益。");
        mTvUpload.setText("立即上传");
        mIvClose.setOnClickListener(v -> dialog.dismiss());
        mTvUpload.setOnClickListener(v -> {
            startActivity(new Intent(ServiceListCouponActivity.this, VipRenewUploadMileageActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * 下单失败，前往我的订单弹窗
     */
    private void showMyOrderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_default_style);
        View view = View.inflate(this, R.layout.dialog_order_confirm, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        TextView mTvSure = view.findViewById(R.id.tv_sure);
        mTvContent.setText(getResources().getString(R.string.order_failed_tip));
        mTvSure.setText("立即前往");
        mTvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        mTvSure.setOnClickListener(v -> {
            Intent intent = new Intent(this, MyOrderActivity.class);
            startActivity(intent);
            // Finishing here takes this list off the back stack, so leaving the orders screen does
            // not return to it.
            finish();
            dialog.dismiss();
        });
    }

    /**
     * 认证对话框
     */
    @SuppressLint("CheckResult")
    private void showCertificateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_default_style);
        View view = View.inflate(this, R.layout.dialog_sure_uncertificate, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvType = view.findViewById(R.id.tv_type);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        TextView mTvSure = view.findViewById(R.id.tv_sure);
        mTvType.setText("请完善证件信息");
        mTvContent.setText("是否前往完善信息");
        mTvCancel.setText("取消");
        mTvSure.setText("立即前往");
        mTvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        mTvSure.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertificateMyActivity.class);
            // CompleteStatus 0 goes to the certificate screen; on returning, onResume rereads
            // USER_CARD so a later tap can reach the store confirm dialog.
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }

}
