/*
 * Shows a paged, sortable, searchable list of service providers for one coupon number, and offers
 * a bottom sheet to phone or chat with customer service. initEvent reads the coupon number and the
 * stored location, wires up the recycler and requests page 1. Every later reload (a sort tab,
 * search, a cleared search box or pull-to-refresh) sets page back to 1 and clears isLoadingMore
 * before calling loadList. Load-more instead advances page and sets isLoadingMore, so the response
 * is appended rather than replacing the list. The help button fetches the service phone number
 * first, then opens the dialog, whose chat option relies on kfHelper having been set in initEvent.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceListJsdActivity extends BaseActivity {
    /**
     * Sent to the server as the page size; totalPages in loadList is computed with a literal 10,
     * not from this field.
     */
    public int pageSize = 10;
    /**
     * Current 1-based page; raised by load-more and rolled back by onError when that load-more
     * request fails.
     */
    public int page = 1;
    /**
     * Page count from the last successful response; it stays 0 before any response and when the
     * total is 0, and in that case onLoadMore returns without completing.
     */
    public int totalPages = 0;
    /**
     * Latitude and longitude come from the stored "lat,lng" pair; both are empty strings when no
     * location is stored, and they are sent on every request even when empty.
     */
    public String latitude = "";//纬度
    public String longitude = "";//经度
    /**
     * Stored city name, added to the request only when it is non-empty.
     */
    public String city;

    public int sortType = 0;
    //  type 0:全部     1:销量优先   2:距离优先
    public String couponNum;
    public TextView mTvTitle;
    /**
     * Current search text, sent as "name" only when it is non-empty.
     */
    public String keyword;

    public XRecyclerView mRecycler;
    public ServiceListJsdAdapter adapter;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    /**
     * True only between a load-more call and its response; it decides between append and replace,
     * and whether onError rolls page back.
     */
    public boolean isLoadingMore;
    /**
     * Set once any response or error arrives for a list request.
     */
    public boolean hasLoaded;
    public TextView mTvAll;
    public TextView mTvSales;
    public TextView mTvDistance;
    /**
     * Backing list handed to the adapter through setProviders; page-1 loads replace its contents
     * and load-more appends to it.
     */
    public List<CarefreeSwitchBean.ProviderListBean> providers = new ArrayList<>();

    /**
     * A submit is IME_NULL, the search action or an Enter key event; it hides the keyboard, reads
     * the input and reloads from page 1. Returns false, so the editor still runs its default
     * handling.
     */
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL 
                || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER )) {
            /*隐藏键盘*/
            if (getCurrentFocus()!= null){
                // The keyboard is hidden with the focused view's window token, which is why the
                // null-focus check comes first.
                InputMethodManager mInputMethodManager = (InputMethodManager)mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
            keyword = TTUtil.getInputText(mEtSearch);
            reloadList();
        }
        return false;
    }

    public int mBlack;
    public int mGray;
    public CleanableEditText mEtSearch;

    /**
     * Clicks too soon after the previous one are dropped by Util.checkClickInterval. Each sort tab
     * makes its own label black and bold, greys the other two, sets sortType and reloads from page
     * 1.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_services:
                //全部
                mTvAll.setTextColor(mBlack);
                mTvDistance.setTextColor(mGray);
                mTvSales.setTextColor(mGray);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                sortType = 0;
                page = 1;
                isLoadingMore = false;
                // Same reset-and-load sequence as reloadList, written out for each tab.
                loadList(page,pageSize);
                mRecycler.reset();
                break;
            // The distance tab maps to sortType 2 and the sales tab to 1, matching the type
            // comment on the field.
            case R.id.ll_distance:
                mTvAll.setTextColor(mGray);
                mTvSales.setTextColor(mGray);
                mTvDistance.setTextColor(mBlack);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                sortType = 2;
                page = 1;
                isLoadingMore = false;
                loadList(page,pageSize);
                mRecycler.reset();
                break;
            case R.id.ll_sales:
                mTvAll.setTextColor(mGray);
                mTvDistance.setTextColor(mGray);
                mTvSales.setTextColor(mBlack);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDistance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvSales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                sortType = 1;
                page = 1;
                isLoadingMore = false;
                loadList(page,pageSize);
                mRecycler.reset();
                break;
            case R.id.iv_search:
                //搜索
                /*隐藏键盘*/
                if (getCurrentFocus()!= null){
                    InputMethodManager mInputMethodManager = (InputMethodManager)mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                }
                keyword = TTUtil.getInputText(mEtSearch);
                reloadList();
                break;
            // A logged-in user triggers the phone-number fetch; otherwise one-key login starts,
            // and the user has to tap again after logging in.
            case R.id.btn_login:
                if (isLogin()) {
                    callCustomerService();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            // Opens the coupon detail screen for the same coupon number.
            case R.id.tv_coupon:
                Intent mIntent = new Intent(this, CouponsJsdDetailActivity.class);
                mIntent.putExtra("couponNum", couponNum);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((Integer) SpManager.getInstance(this).get("USER_CARD", 0)).intValue();
    }

    /**
     * Runs after every edit, but reloads only when the trimmed text is empty, so clearing the box
     * restores the unfiltered list. Typing alone never searches; only a submit does.
     */
    public void afterTextNumber(Editable editable) {
        if (editable.toString().trim().length() == 0) {
            keyword = TTUtil.getInputText(mEtSearch);
            reloadList();
        }
    }

    /**
     * Shared reset: page 1, replace mode, new request, then the recycler reset.
     */
    public void reloadList() {
        page = 1;
        isLoadingMore = false;
        loadList(page, pageSize);
        mRecycler.reset();
    }

    public KfStartHelper kfHelper;

    /**
     * Called at the end of initEvent, so kfHelper is set before the dialog's chat option can be
     * tapped. It also sets the chat SDK's request base.
     */
    public void initKfChat() {
        kfHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);//腾讯
    }

    /**
     * Gets the RetrofitLoader lazily, then requests the service number. On success it opens the
     * dialog with the phone number and the audit status. Errors are ignored, so a failed fetch
     * shows nothing.
     */
    public final void callCustomerService() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean kf) {
                // The response can arrive while the activity is closing, and showing a dialog then
                // must be avoided.
                if (isFinishing())
                    return;
                showCallDialogFor(kf.getTel(), kf.getAndroidAuditStatus());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public final void setupRecyclerListeners() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Example: a total of 23 gives totalPages 3; from page 1, two load-mores fetch
                // pages 2 and 3, and the third marks no more.
                if (page < totalPages) {
                    page++;
                    isLoadingMore = true;
                    loadList(page, pageSize);
                } else {
                    //最后一页
                    if (totalPages == 0)
                        return;
                    // Stops the loading footer and marks the end, because no request is made on
                    // this path.
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onRefresh() {
                // Resets paging like reloadList but does not call mRecycler.reset.
                page = 1;
                isLoadingMore = false;
                loadList(1, pageSize);
            }
        });
    }

    /**
     * Builds the query from the current fields and the given page, then fills providers from the
     * response. The page parameter shadows the field, and onError compares the two.
     */
    @SuppressLint("SetTextI18n")
    public final void loadList(int page, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("couponNum", couponNum);
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        map.put("sortType", sortType + "");
        map.put("longitude", longitude);//经度
        map.put("latitude", latitude);//纬度
        // City and name are left out when empty, while longitude and latitude are always sent.
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);//城市名
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("name", keyword);
        }
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getProviderJsdList(this, map, new RxCallBack<CarefreeSwitchBean>() {
            @Override
            public void onNext(CarefreeSwitchBean beans) {
                if (isFinishing())
                    return;
                hasLoaded = true;
                // A null body or list only stops the refresh indicator; the list and totalPages
                // keep their previous values.
                if (beans == null || beans.getProviderList() == null) {
                    mRecycler.refreshComplete();
                    return;
                }
                int total = beans.getTotalCount();
                // Ceiling division by 10: a total of 25 gives 3, 20 gives 2 and 0 gives 0.
                totalPages = total % 10 == 0 ? total / 10 : total / 10 + 1;
                // With no results the empty view is shown, the list is cleared and whatever list
                // came back is added.
                if (totalPages == 0) {//无数据
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                    }
                    if (providers.size() > 0) {
                        providers.clear();
                    }
                    providers.addAll(beans.getProviderList());
                    adapter.setProviders(providers);
                } else {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // Page-1 loads replace the list; load-more responses append to it.
                    if (!isLoadingMore) {
                        if (providers.size() > 0) {
                            providers.clear();
                        }
                    }
                    providers.addAll(beans.getProviderList());
                    adapter.setProviders(providers);
                }
                mRecycler.refreshComplete();
                // Fewer than 10 results fit on one page, so no-more is set at once; larger totals
                // reach it through onLoadMore.
                if (total < 10) {
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing())
                    return;
                hasLoaded = true;
                // Rolls back only a failed load-more whose page still matches the field, so a
                // newer reload that reset page to 1 is not undone. Example: if page 3 fails, page
                // returns to 2 and the next load-more retries 3.
                if (isLoadingMore && ServiceListJsdActivity.this.page == page) {
                    ServiceListJsdActivity.this.page = page - 1;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    /**
     * Bottom sheet with call, online chat and cancel. A change value of 1 hides the chat option.
     * The phone label is filled in only when a number is present.
     */
    public final void showCallDialogFor(final String phone, final int change) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_call_or_online_service, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Window attributes are applied after show; the sheet is pinned to the bottom at full
        // width and wrapped height.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部显示
        window.setWindowAnimations(R.style.bottom_sheet_anim);  //添加进入、推出动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置窗口的宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //设置窗口的高度
        dialog.getWindow().setAttributes(lp);
        TextView tvCall = dialogView.findViewById(R.id.tvCall);
        TextView tvOnlineService = dialogView.findViewById(R.id.tvOnlineService);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        ((View) tvCall.getParent()).setVisibility(View.VISIBLE);
        tvOnlineService.setVisibility(change == 1 ? View.GONE : View.VISIBLE);
        // With an empty phone the layout's own label stays, but tapping still builds "tel:" plus
        // the empty number.
        if (!TextUtils.isEmpty(phone)) {
            tvCall.setText(String.format("呼叫 %s", phone));
        }

        tvCall.setOnClickListener(view -> {

            if (!Util.checkClickInterval()){
                return;
            }

            // The dialer intent runs only once call permission is granted, otherwise a toast
            // explains it. ACTION_DIAL opens the dialer with the number without placing the call.
            // The dialog closes right away either way.
            PermissionHelper.requestCallPermission(() -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }, () -> {
                ToastUtil.showToastWithDuration(this,  "拨打电话需要电话权限,请前往设置-应用内权限开启！",  ToastUtil.duration);
            });
            dialog.dismiss();
        });

        tvOnlineService.setOnClickListener(view -> {

            if (!Util.checkClickInterval()){
                return;
            }
            // Uses the helper created in initKfChat.
            startKfChat(kfHelper);
            dialog.dismiss();
        });

        tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Attaches the user's display name, mobile and VIP name as chat user properties, with an empty
     * robot property object. A JSONException is only printed.
     */
    public final void setKfUserParams() {
        JSONObject userProperty = new JSONObject();
        try {
            userProperty.put("替替车主-android", "联系客服");
            userProperty.put("车主昵称", QMHelper.getInstance().getDisplayName());
            userProperty.put("车主手机号", QMHelper.getInstance().getMobile());
            userProperty.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject robotProperty = new JSONObject();
            IMChatManager.getInstance().setUserOtherParams("", userProperty, false, robotProperty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * User properties are set before the chat session starts with the display name and user id.
     */
    public void startKfChat(KfStartHelper kfHelper) {
        final String accessId = "YOUR_7MOOR_ACCESS_ID";
        setKfUserParams();
        kfHelper.initSdkChat(accessId, QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_list_jsd;
    }

    /**
     * Order matters: the coupon number and location are read before the first loadList, and the
     * adapter and listeners are attached before it, so the response has somewhere to go.
     */
    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("type");
            couponNum = intent.getStringExtra("couponNum");
        }
        city = (String) SpManager.getInstance(this).get("location_city", "");
        String location = (String) SpManager.getInstance(this).get("location_location", "");
        String address = (String) SpManager.getInstance(this).get("location_address", "");
        //若无法获取定位，传为空
        if (!TextUtils.isEmpty(location)) {
            // Expects a comma-separated pair: "31.2,121.4" gives latitude "31.2" and longitude
            // "121.4".
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        } else {
            latitude = "";
            longitude = "";
        }
        adapter = new ServiceListJsdAdapter(this);
        //垂直方向的线性布局，类同listView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置recycle的布局管理器
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupRecyclerListeners();
        page = 1;
        isLoadingMore = false;
        loadList(page, pageSize);
        initKfChat();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets dark status-bar icons and the screen title; useImmersionBar returns false, so this
        // call is what styles the status bar.
        ImmersionBarUtil.initStatusBarDarkFontColored(this);
        mTvTitle.setText(getResources().getString(R.string.applicable_stores_title));
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }
}
