/*
 * Shows a paged, sortable, searchable list of service providers for one service type and turns a
 * tap on a provider into an order or a hand-off to a booking screen. initEvent reads the intent
 * and saved preferences, builds the adapter, wires the pull-to-refresh and load-more listener and
 * starts the first load. Every list request goes through loadCarefreeList, which shares page,
 * loadMore, totalPages and providerList with the refresh, search and sort handlers. For type "2",
 * a tap leads through a certificate check and a confirmation dialog to placeOrder, whose error
 * codes open follow-up dialogs. A separate chain fetches a support phone number and offers dialing
 * or an in-app chat.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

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
 * The activity registers itself as the adapter's tap listener, so every provider tap arrives in
 * onWashClick with that provider's id and title.
 */
public class ServiceListActivity extends BaseActivity implements CarWashListAdapter.OnWashClickListener {
    @BindView(R.id.ll_back)
    public LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.et_search)
    public CleanableEditText mEtSearch;
    @BindView(R.id.carwash_list)
    public XRecyclerView mRecycler;
    @BindView(R.id.rl_no_data)
    public RelativeLayout mRlNoData;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.tv_all)
    public TextView mTvAll;
    @BindView(R.id.tv_sales)
    public TextView mTvSales;
    @BindView(R.id.tv_distance)
    public TextView mTvDistance;

    /**
     * Built in initEvent with the final serviceType, after any "5" to "3" rewrite. It is fed the
     * shared providerList after each successful response.
     */
    public CarWashListAdapter adapter;
    /**
     * Comes from the intent extra "type". It is sent as "type" in list requests and as
     * "serviceType" in orders, and it picks the tap behaviour in onWashClick.
     */
    public String serviceType;
    /**
     * True only while an appended next-page request is pending. On success it keeps existing rows
     * instead of clearing them; on error it allows page to be rolled back.
     */
    public boolean loadMore;
    /**
     * The page number starts at 1 and pageSize stays at 10. totalPages is 0 until the first
     * response that carries a provider list.
     */
    public int pageSize = 10;
    public int page = 1;
    public int totalPages = 0;//总页数
    /**
     * Split from the stored "latitude,longitude" string in initEvent, or empty when nothing is
     * stored. placeOrder may overwrite them for the flagged case.
     */
    public String latitude = "", longitude = "";
    public int sortType = 0;// 默认传0,销量传1,距离传2

    /**
     * Text colours for the selected sort tab (black) and the two unselected ones (gray).
     */
    @BindColor(R.color.black)
    public int mBlack;
    @BindColor(R.color.font_gray_999)
    public int mGray;
    /**
     * The single list instance handed to the adapter. A fresh load clears and refills it, while
     * load-more appends to it.
     */
    public List<CarefreeSwitchBean.ProviderListBean> providerList = new ArrayList<>();//列表数据
    /**
     * Assigned in initKfSdk during initEvent and later passed to startKfChat.
     */
    public KfStartHelper kfHelper;
    /**
     * Read from the search field by the search paths. It is sent as "name" only when non-empty, so
     * an empty value lists every provider.
     */
    public String searchName;
    /**
     * Set to true once any list response or error has arrived.
     */
    public boolean listLoaded;
    /**
     * Both values are filled by loadWySpent and pick the extra line in the wash confirmation
     * dialog. They stay 0 when that request is not made or fails.
     */
    public int restrict;
    public int installmentCareWarnStatus;

    /**
     * Read once from preferences in initEvent and not refreshed on resume.
     */
    public int userVipLevel;
    public boolean isTire; // 是轮胎
    /**
     * Re-read on every resume, so finishing the certificate screen opened from the dialog takes
     * effect without reopening this list.
     */
    public int userCard;   // 证件是否完善
    /**
     * Optional coupon number from the intent. It is forwarded to the place screen and the order
     * request only when non-empty.
     */
    public String couponNum;
    public String address;
    public String city;

    @SuppressLint("NonConstantResourceId")
    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextNumber(Editable s) {
        // Only an emptied field, for example after using the clear button, reloads the unfiltered
        // list. Typing text does not search; that needs the keyboard action or the search icon.
        String name = s.toString().trim();
        if (name.length() == 0) {
            searchName = TTUtil.getInputText(mEtSearch);
            refreshList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed here rather than in initEvent so that a certificate completed on another
        // screen counts on return.
        userCard = (int) SpManager.getInstance(this).get("USER_CARD", 0);
    }

    @OnEditorAction(R.id.et_search)
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {
        // Accepts an unspecified action, the search action or a raw Enter key event, since
        // keyboards report the submit key in different ways.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // The focus check guards the getWindowToken call when no view holds focus.
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            searchName = TTUtil.getInputText(mEtSearch);
            refreshList();
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * Must run after the adapter is attached; initEvent calls it before the first load.
     */
    public final void setupRecyclerListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from the first page and replaces the rows.
                page = 1;
                loadMore = false;
                loadCarefreeList(page, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPages 3 and page 2, page becomes 3 and is appended. A further
                // pull with page 3 takes the else branch and marks the footer as having no more.
                if (page < totalPages) {
                    page++;
                    loadMore = true;

                    loadCarefreeList(page, pageSize);
                } else {
                    // A zero count means no response with a list has arrived yet, so the footer
                    // state is left as it is.
                    if (totalPages == 0) {
                        return;
                    }

                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_back, R.id.iv_search, R.id.tv_all, R.id.tv_sales, R.id.tv_distance, R.id.f_call})
    public void onViewClicked(View view) {
        // Debounces rapid taps on every button handled here.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back: {
                finish();
                break;
            }
            case R.id.iv_search: {
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                searchName = TTUtil.getInputText(mEtSearch);
                refreshList();
                break;
            }
            // Each sort tab bolds and blackens itself, grays the other two, sets sortType (0, 1 or
            // 2) and reloads from page 1 with replacement. It then resets the recycler so
            // load-more works again after an earlier no-more state.
            case R.id.tv_all: {
                mTvAll.setTextColor(mBlack);
                mTvSales.setTextColor(mGray);
                mTvDistance.setTextColor(mGray);

                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                sortType = 0;
                page = 1;
                loadMore = false;
                loadCarefreeList(page, pageSize);
                mRecycler.reset();
                break;
            }
            case R.id.tv_sales: {
                mTvAll.setTextColor(mGray);
                mTvSales.setTextColor(mBlack);
                mTvDistance.setTextColor(mGray);

                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                sortType = 1;
                page = 1;
                loadMore = false;
                loadCarefreeList(page, pageSize);
                mRecycler.reset();
                break;
            }
            case R.id.tv_distance: {
                mTvAll.setTextColor(mGray);
                mTvSales.setTextColor(mGray);
                mTvDistance.setTextColor(mBlack);

                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                sortType = 2;
                page = 1;
                loadMore = false;
                loadCarefreeList(page, pageSize);
                mRecycler.reset();
                break;
            }
            // A logged-out user is sent to one-key login instead of the support flow. As the last
            // case, it needs no break.
            case R.id.f_call: {
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                } else {
                    callCustomerService();
                }
            }
        }
    }

    /**
     * Shared by the search paths. It discards loaded pages and, through mRecycler.reset, clears
     * any no-more footer left from the previous query.
     */
    public void refreshList() {
        page = 1;
        loadMore = false;
        loadCarefreeList(page, pageSize);

        mRecycler.reset();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carwash_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the dark-font coloured status bar is set up here; all data loading starts in
        // initEvent.
        ImmersionBarUtil.initStatusBarDarkFontColored(this);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        // serviceType must be set before the adapter is created and before the first request,
        // because both use it.
        Intent intent = getIntent();
        if (intent != null) {
            serviceType = intent.getStringExtra("type");
            isTire = intent.getBooleanExtra("isTire", false);
            couponNum = intent.getStringExtra("couponNum");
            // Type "5" is loaded and ordered as "3". The tire case is still told apart through the
            // isTire extra.
            if (serviceType.equals("5")) {
                serviceType = "3";
            }
            String title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
        }

        city = (String) SpManager.getInstance(this).get("location_city", "");
        String location = (String) SpManager.getInstance(this).get("location_location", "");
        address = (String) SpManager.getInstance(this).get("location_address", "");
        userVipLevel = (int) SpManager.getInstance(this).get("USER_VIP", 0);

        // The stored location must be "latitude,longitude". For example, "30.2,120.2" gives
        // latitude "30.2" and longitude "120.2".
        if (!TextUtils.isEmpty(location)) {
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        } else {
            latitude = "";
            longitude = "";
        }

        // The same serviceType is passed to the adapter, so rows are built for the resolved type.
        adapter = new CarWashListAdapter(this, serviceType);
        adapter.setOnWashClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupRecyclerListener();

        // First load: page 1, replacing the (still empty) list.
        page = 1;
        loadMore = false;
        loadCarefreeList(page, pageSize);

        // The chat helper is prepared up front so the support dialog can start a chat without
        // further setup.
        initKfSdk();

        // Logged-in users with level 7 or 5 fetch the limits shown in the wash dialog. Level 4
        // users outside the tire flow, on type "3" or "4", check a monthly-free benefit: type "3"
        // maps to 72 and "4" to 71.
        if (isLogin()) {
            if (userVipLevel == 7 || userVipLevel == 5) {
                loadWySpent();
            }
            if (userVipLevel == 4 && !isTire
                    && (serviceType.equals("3") || serviceType.equals("4"))) {
                fetchOldActivityMember(serviceType.equals("3") ? 72 : 71);
            }
        }

    }

    /**
     * The page argument shadows the field. The callbacks compare the two to tell whether the
     * request that finished is still the current one.
     */
    public final void loadCarefreeList(int page, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("type", serviceType);
        params.put("sortType", sortType + "");// 默认传0,销量传1,距离传2
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // City and search name are added only when present; the other keys are sent even when
        // empty.
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!TextUtils.isEmpty(searchName)) {
            params.put("name", searchName);
        }

        // The loader is created on first use. The same lazy check comes before every request in
        // this class.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCarefreeList(this, params, new RxCallBack<CarefreeSwitchBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(CarefreeSwitchBean bean) {
                // Ignores responses that arrive while the activity is closing, so views of a
                // finishing screen are not touched.
                if (isFinishing()) {
                    return;
                }
                listLoaded = true;
                // A missing body or a missing provider list stops the spinner and keeps the rows
                // already shown.
                if (null == bean) {
                    mRecycler.refreshComplete();
                    return;
                }
                if (bean.getProviderList() == null) {
                    mRecycler.refreshComplete();
                    return;
                }

                int total = bean.getTotalCount();
                // Worked example: total 23 gives 23 % 10 = 3, so 23 / 10 + 1 = 3 pages; total 20
                // gives exactly 2. The fixed 10 matches pageSize.
                totalPages = total % 10 == 0 ? total / 10 : total / 10 + 1;
                // With no results the empty view is shown, and the list is replaced by whatever
                // the server returned, which clears old rows.
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                    }
                    if (providerList.size() > 0) {
                        providerList.clear();
                    }
                    providerList.addAll(bean.getProviderList());
                    adapter.setProviderList(providerList);
                } else {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }

                    // A fresh load replaces the rows; a load-more keeps them and appends the new
                    // page.
                    if (!loadMore && providerList.size() > 0) {
                        providerList.clear();
                    }
                    providerList.addAll(bean.getProviderList());
                    adapter.setProviderList(providerList);
                }
                mRecycler.refreshComplete();
                // Fewer than 10 results fit on the first page, so load-more stops (the footer shows no-more).
                if (total < 10) {
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                listLoaded = true;
                // Rolls back a failed load-more so the next pull retries the same page. Example:
                // page 2, pull, page becomes 3, failure, page returns to 2. If a refresh has
                // meanwhile reset page to 1, the values differ and nothing is undone.
                if (loadMore && ServiceListActivity.this.page == page) {
                    ServiceListActivity.this.page = page - 1;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    @Override
    public void onWashClick(String id, String title) {
        // Login comes before any branch, so none of the screens below opens for a logged-out user.
        if (!isLogin()) {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
            return;
        }

        // Type "2" orders right here: a missing certificate (userCard 0) shows the completion
        // prompt, and otherwise the confirm dialog leads to placeOrder.
        if (serviceType.equals("2")) { // 洗车先判断证件是否完善
            if (userCard == 0) { // 完善证件
                showCertificateIncompleteDialog();
                return;
            }
            showConfirmWashDialog(id, title);
        } else if (serviceType.equals("4")) {
            Intent intent = new Intent(ServiceListActivity.this, CarefreePlaceActivity.class);
            intent.putExtra("type", "4");
            intent.putExtra("id", id);
            if (!TextUtils.isEmpty(couponNum)) {
                intent.putExtra("couponNum", couponNum);
            }
            startActivity(intent);
        } else if (isTire) {
            Intent intent = new Intent(ServiceListActivity.this, CarefreePlaceActivity.class);
            intent.putExtra("type", "5");
            intent.putExtra("id", id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(ServiceListActivity.this, CarefreePlaceActivity.class);
            intent.putExtra("type", "3");
            intent.putExtra("id", id);
            if (!TextUtils.isEmpty(couponNum)) {
                intent.putExtra("couponNum", couponNum);
            }
            startActivity(intent);
        }
    }

    @SuppressLint("CheckResult")
    public final void showCertificateIncompleteDialog() {
        // The dialog is sized to 4/5 of the screen width after show(); for example, a 1080 px
        // screen gives 864 px. Touching outside does not close it, but Back does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_zl_upload, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        tvTitle.setText("请完善证件信息");
        tvMsg.setText("是否前往完善信息");
        tvLeft.setText("取消");
        tvRight.setText("立即前往");

        tvLeft.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Opens the certificate screen with CompleteStatus 0; onResume re-reads userCard on
        // return.
        tvRight.setOnClickListener(v -> {
            Intent intent = new Intent(ServiceListActivity.this, CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    public final void placeOrder(String id) {
        // When the preference flag equals 1, fixed address and coordinates replace the fields.
        // Because the fields themselves change, later list loads in this activity also use these
        // coordinates.
        boolean isMockUser = (int) SpManager.getInstance(this).get("MAP_OCCUR_FLAG", 0) == 1;
        if (isMockUser) {
            address = "示例通用下单地址";
            latitude = "30.211876";
            longitude = "120.214268";
        }

        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // A LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("lng", longitude);
        params.put("lat", latitude);
        // An empty stored address is replaced by a fixed placeholder text, so the request never
        // sends an empty address.
        if (TextUtils.isEmpty(address)) {
            params.put("address", "示例通用下单地址");
        } else {
            params.put("address", address);
        }
        // Both goods ids are fixed values, and serviceMode is fixed at "1".
        params.put("serviceGoodsId", "66");
        params.put("serviceGoodsIds", "69");
        params.put("providerId", id);
        params.put("serviceType", serviceType);
        params.put("serviceMode", "1");
        if (!TextUtils.isEmpty(couponNum)) {
            params.put("couponNum", couponNum);
        }
        retrofitLoader.CarefreeOrder(this, params, new RxCallBack<CarefreeOrderBean>() {
            @Override
            public void onNext(CarefreeOrderBean bean) {
                // On success the order's detail screen opens, while this list stays on the back
                // stack.
                ToastUtil.showToastWithDuration(ServiceListActivity.this, "下单成功！", ToastUtil.duration);
                Intent intent = new Intent(ServiceListActivity.this, CarefreeDetailActivity.class);
                intent.putExtra("serviceId", bean.getServiceId());
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiException is handled; other failures close silently. Code 10008 offers
                // the order list, 10050 and 10060 offer a top-up, and 10099 asks for a mileage
                // upload. Any other code shows the server message.
                if (e instanceof ApiException) {
                    ApiException apiE = (ApiException) e;
                    int errorCode = apiE.getErrorCode();
                    switch (errorCode) {
                        case 10008:
                            showGoToOrderDialog();
                            break;
                        case 10050:
                        case 10060:
                            showRechargeDialog(apiE.getErrorCode());
                            break;
                        case 10099:
                            showUploadMileageDialog();
                            break;
                        default:
                            ToastUtil.showToastWithDuration(ServiceListActivity.this, apiE.getMsg(), ToastUtil.duration);
                            break;
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void showRechargeDialog(int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        // Code 10050 keeps the layout's own text. Code 10060 replaces the message and both button
        // labels, and both codes lead to the same screen.
        View view = View.inflate(this, R.layout.dialog_vip_yiche, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        TextView tvMsg = view.findViewById(R.id.tv_msg);

        if (code == 10060) {
            tvMsg.setText("您填报信息有误差，需补存\n差额无忧币");
            tvLeft.setText("取消");
            tvRight.setText("去补存");
        }
        tvLeft.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The dialog is dismissed after the next screen starts, so it does not stay visible behind
        // it.
        tvRight.setOnClickListener(v -> {
            startActivity(new Intent(ServiceListActivity.this, VipWySpecialActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * 前往订单弹窗
     */
    public final void showGoToOrderDialog() {
        // Reached from order error 10008. The left button keeps its layout text.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_cancle_order, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        tvMsg.setText(getResources().getString(R.string.order_room_hint));
        tvRight.setText("立即前往");

        tvLeft.setOnClickListener((v -> {
            dialog.dismiss();
        }));
        // Opens the order list and also finishes this activity, so Back from the order list skips
        // this screen.
        tvRight.setOnClickListener(v -> {
            startActivity(new Intent(ServiceListActivity.this, MyOrderActivity.class));
            finish();
            dialog.dismiss();
        });
    }

    /**
     * 确认洗车门店弹窗
     */
    @SuppressLint("CheckResult")
    public final void showConfirmWashDialog(String id, String title) {
        // Confirmation shown before a type "2" order; the confirm button calls placeOrder with the
        // tapped provider's id.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_confirm_wash_store, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        tvTitle.setText("确认在此门店洗车?");

        String restrict2 = getResources().getString(R.string.carefree_restrict_2);
        String restrict3 = getResources().getString(R.string.carefree_restrict_3);
        String warn1 = getResources().getString(R.string.carefree_restrict_vipwarn_1);
        String warn2 = getResources().getString(R.string.carefree_restrict_vipwarn_2);
        String warnCheck = getResources().getString(R.string.carefree_restrict_check);

        // The store line is always shown. For levels 5, 7 and 10, warn status 1 or 2 adds its
        // warning first; otherwise restrict 2 or 3 adds a note, and any other value leaves just
        // the store line. Every other level gets the generic check text.
        tvMsg.setText(String.format("门店：%s", title));
        // Limits are fetched only for levels 5 and 7, so a level 10 user keeps the default 0
        // values and sees just the store line.
        if (userVipLevel == 5 || userVipLevel == 7 || userVipLevel == 10) {
            if (installmentCareWarnStatus == 1) {
                tvMsg.setText(String.format("门店：%s", title) + "\n" + warn1);
            } else if (installmentCareWarnStatus == 2) {
                tvMsg.setText(String.format("门店：%s", title) + "\n" + warn2);
            } else {
                if (restrict == 2) {
                    tvMsg.setText(String.format("门店：%s", title) + "\n" + restrict2);
                }
                if (restrict == 3) {
                    tvMsg.setText(String.format("门店：%s", title) + "\n" + restrict3);
                }
            }
        } else {
            tvMsg.setText(String.format("门店：%s", title) + "\n" + warnCheck);
        }

        tvLeft.setOnClickListener((v -> {
            dialog.dismiss();
        }));
        tvRight.setOnClickListener(v -> {
            placeOrder(id);
            dialog.dismiss();
        });
    }

    /**
     * 上传初始里程提示弹窗
     */
    public final void showUploadMileageDialog() {
        // Reached from order error 10099. It has no left button; the close icon only dismisses,
        // and the right button opens the mileage upload screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_zl_upload_immediate, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvRight = view.findViewById(R.id.tv_right);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        tvTitle.setText("下单失败");
        tvMsg.setText("请及时上传初始里程照片，\n否则会影响您的加油权益。");
        tvRight.setText("立即上传");

        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvRight.setOnClickListener(v -> {
            startActivity(new Intent(this, VipRenewUploadMileageActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * 呼叫、电话、联系客服弹窗
     */
    public final void showCallDialog(String tel, int authStatus) {
        // Bottom sheet at full width with a slide animation. Unlike the centred dialogs, touching
        // outside closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_kf_or_call, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottomStyle);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvCall = view.findViewById(R.id.tv_call);
        TextView tvKf = view.findViewById(R.id.tv_kf);
        TextView tvCancel = view.findViewById(R.id.tv_left);
        // An audit status of 1 hides the chat option and leaves dialing as the only contact
        // choice.
        if (authStatus == 1) { // 1 不显示
            tvKf.setVisibility(View.GONE);
        } else {
            tvKf.setVisibility(View.VISIBLE);
        }
        // With no number, the call button keeps its layout text, and dialing would use an empty
        // "tel:" URI.
        if (!TextUtils.isEmpty(tel)) {
            tvCall.setText(String.format("呼叫 %s", tel));
        }

        tvCall.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // The deny callback only shows a toast.
            PermissionHelper.requestCallPermission(() -> {// 动态权限申请
                Intent mLinkIntent = new Intent();
                mLinkIntent.setAction("android.intent.action.DIAL");
                mLinkIntent.setData(Uri.parse("tel:" + tel));
                mLinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mLinkIntent);
            }, () -> {
                ToastUtil.showToastWithDuration(this, "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration);
            });

            // The sheet closes right after the permission request is made, without waiting for its
            // result.
            dialog.dismiss();
        });
        tvKf.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // Uses the helper set in initKfSdk; startKfChat first attaches the user details.
            startKfChat(kfHelper);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Requested only for levels 7 and 5. A failure is ignored, and the two fields keep their
     * previous values.
     */
    public final void loadWySpent() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSpent(this, new RxCallBack<WySpentBean>() {
            @Override
            public void onNext(WySpentBean bean) {
                if (isFinishing()) {
                    return;
                }

                if (bean == null) {
                    return;
                }
                // These are read when the wash confirmation dialog is built, so a tap before this
                // response uses the old values.
                restrict = bean.getRestrict();
                installmentCareWarnStatus = bean.getInstallmentCareWarnStatus();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * First step of a two-request chain: the membership flag is passed on together with the equity
     * type to showMonthFreeEquity.
     */
    public final void fetchOldActivityMember(int equityType) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.isOldActivityMember(this, new RxCallBack<OldActivityMemberBean>() {
            @Override
            public void onNext(OldActivityMemberBean bean) {
                if (isFinishing()) {
                    return;
                }
                // The flag is treated as true only when the server returns exactly 1.
                showMonthFreeEquity(equityType, bean.getIsOldActivityMember() == 1);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public final void showMonthFreeEquity(int equityType, boolean isOldActivityMember) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Second request of the chain; errors and null bodies show nothing.
        retrofitLoader.getMonthFreeEquity(this, equityType, new RxCallBack<CouponMonthFreeBean>() {
            @Override
            public void onNext(CouponMonthFreeBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                // The dialog appears only when isFree is 1. Type 72 picks the first title, and any
                // other type, such as 71, picks the second.
                if (bean.getIsFree() == 1) {
                    String title = equityType == 72 ? "车辆小修权益" : "车辆保养权益";
                    showEquityDialog(title, isOldActivityMember);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Information-only dialog: the single button dismisses it, and the membership flag chooses
     * between the two amount notes.
     */
    public final void showEquityDialog(String title, boolean isOldActivityMember) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_vip_day_chat, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvMsg = view.findViewById(R.id.tv_msg);
        TextView mTvOk = view.findViewById(R.id.tv_right);

        mTvTitle.setText(title);
        if (isOldActivityMember) {
            mTvMsg.setText("注：单次金额≤1000元订单可用");
        } else {
            mTvMsg.setText("注：单次金额≤800元订单可用");
        }

        mTvOk.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * A failed lookup is ignored, so no sheet opens and no message appears.
     */
    public final void callCustomerService() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean bean) {
                if (isFinishing()) {
                    return;
                }
                // The status value decides in showCallDialog whether the chat option is shown.
                String mobile = bean.getTel();
                showCallDialog(mobile, bean.getAndroidAuditStatus());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void initKfSdk() {
        // Must run before startKfChat, which dereferences kfHelper; initEvent calls it during
        // setup.
        kfHelper = KfStartHelper.getInstance();
        // Selects the request base the chat SDK uses for its network calls.
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    public void startKfChat(KfStartHelper kfStartHelper) {
        // User details are registered before the chat starts so that they go with the new session.
        setImUserParams();
        // The display name and user id are read from the QMHelper singleton at the moment the chat
        // starts.
        kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", QMHelper.getInstance().getDisplayName(),
                QMHelper.getInstance().getUserId());
    }

    public final void setImUserParams() {
        // The four user details go into one JSON object, and an empty object is passed as the
        // queue extras. A JSONException is only printed, and the chat still starts.
        try {
            JSONObject userSource = new JSONObject();
            userSource.put("替替车主-android", "联系客服");
            userSource.put("车主昵称", QMHelper.getInstance().getDisplayName());
            userSource.put("车主手机号", QMHelper.getInstance().getMobile());
            userSource.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject queueExtras = new JSONObject();
            IMChatManager.getInstance().setUserOtherParams("", userSource, false, queueExtras);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
