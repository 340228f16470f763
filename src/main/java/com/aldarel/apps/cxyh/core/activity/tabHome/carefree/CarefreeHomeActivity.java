/*
 * Builds the carefree-service home screen from the carefreeIndex response: a two-row grid of ten
 * service shortcuts, five tabbed pages, a pending-order banner and membership texts. initEvent
 * wires the views, starts location and sends the index request, plus the synthesize-bill request
 * when logged in. The location listener stores coordinates and city in SpManager, and
 * loadServiceData reads them back to build its query, so each request uses the last stored fix.
 * The requestFlag field keeps menu taps inactive until a response or error returns, and lets
 * onResume reload once each earlier request has completed. Dialogs for a pending bill, a one-time
 * order tip and a denied location permission are built on demand.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.aldarel.apps.cxyh.adapter.OrderPageAdapter;
import com.aldarel.apps.cxyh.bean.CarefreeIndexBean;
import com.aldarel.apps.cxyh.bean.SynthesizeBillBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyRepairActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.PayTimesActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWyStatusActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.fragment.pager.CarefreePager;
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
import com.aldarel.apps.cxyh.util.permissionutil.PermissionUtils;
import com.aldarel.apps.cxyh.wediget.BraetheInterpolator;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Location runs between onStart/onResume and onPause, and onResume also refreshes the index and
 * bill data after a completed request.
 */
public class CarefreeHomeActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public CarefreePager mViewPager;
    @BindView(R.id.ll_item_1)
    public LinearLayout mLlItem1;
    @BindView(R.id.ll_item_2)
    public LinearLayout mLlItem2;
    @BindView(R.id.tv_openVip)
    public TextView mTvOpenVip;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.tv_vip_hint)
    public TextView mTvVipHint;
    @BindView(R.id.tv_orderDetail)
    public TextView mTvOrderDetail;
    @BindView(R.id.fl_order)
    public FrameLayout mFlOrder;
    @BindView(R.id.tv_location)
    public TextView mTvLocation;
    @BindView(R.id.tv_flag_1)
    public TextView mTvFlag1;
    @BindView(R.id.tv_flag_2)
    public TextView mTvFlag2;
    @BindView(R.id.tv_flag_3)
    public TextView mTvFlag3;

    /**
     * Set true in both onNext and onError of loadServiceData; menu handlers return early while it
     * is false, and onResume clears it before reloading so a request already in flight is not
     * repeated.
     */
    public boolean requestFlag = false; //首页数据是否已返回
    /**
     * Copied from the first pending order; btn_finish opens the visit detail page when it is 0 and
     * the plain detail page for any other value.
     */
    public int serviceMode; //车管家服务方式
    /**
     * Cleared by requestLocation; the listener writes the city label and stored city on the first
     * fix after that and then sets it, so later 30-second fixes update coordinates but leave the
     * city alone.
     */
    public boolean serviceLocationFlag; //定位标识
    public int certificateStatus;
    public SynthesizeBillBean bean;
    /**
     * itemIcon1/item_name_1 feed the first row and itemIcon2/item_name_2 the second; initMenu
     * indexes all four with the same loop counter up to 5, so each needs five entries in matching
     * order.
     */
    public int[] itemIcon1 = {R.drawable.icon_and_carefree_gift, R.drawable.icon_and_carefree_oil, R.drawable.icon_and_carefree_maintain, R.drawable.icon_and_carefree_clean, R.drawable.icon_and_carefree_maintenance};
    public int[] itemIcon2 = {R.drawable.icon_and_carefree_gift_2, R.drawable.icon_and_carefree_part, R.drawable.ic_carefree_year, R.drawable.icon_and_carefree_insurance, R.drawable.icon_and_carefree_remain};
    public String[] item_name_1 = {"礼品", "加油", "洗车", "保险", "保养"};
    public String[] item_name_2 = {"车辆维修", "年检代办", "轮胎保障", "损失包赔", "全天候服务"};
    public List<String> mTitle = new ArrayList<>();
    public List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Refilled on each index response; the menu handlers read fixed positions 0, 3, 6, 8 and 9 and
     * check the size before each read.
     */
    public List<CarefreeIndexBean.ServiceGoodBean> serviceList = new ArrayList<>();
    /**
     * Cleared on every index response and refilled with its pending orders; btn_finish passes the
     * first entry's serviceId to a detail page.
     */
    public List<CarefreeIndexBean.PendOrderBean> pendList = new ArrayList<>();
    /**
     * Set true in onResume before a bill request and cleared on its success or error, so onResume
     * starts no second bill request while one is pending.
     */
    public boolean isRefresh; //是否刷新数据
    /**
     * Filled by splitting the stored "lat,lng" value; both stay empty strings when nothing is
     * stored and are still sent that way in the query.
     */
    public String latitude = ""; // 纬度
    public String longitude = ""; // 经度
    /**
     * Created lazily in requestLocation once permission is granted and null before that, which is
     * why each lifecycle method checks it first.
     */
    public AMapLocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();
    public AMapLocationClientOption option = null;

    @Override
    public void initEvent() {
        // Shows the last stored city straight away so the label is not blank while a new fix is
        // pending.
        String city = (String) SpManager.getInstance(this).get("location_city", "");
        if (!TextUtils.isEmpty(city)) {
            mTvLocation.setText(city);
        }
        // initTabTitle fills mTitle before initViewPager hands it to the adapter; initTabLayout
        // runs last because setupWithViewPager replaces the tabs that initTabTitle added, and
        // custom views must go on the final tabs.
        initMenu();
        initTabTitle();
        initViewPager();
        initTabLayout();
        // The index request below starts before a new fix can arrive, so it uses coordinates
        // stored by an earlier fix, or empty ones on first use.
        requestLocation();
        loadServiceData();
        if (isLogin()) {
            loadSynthesizeBill();
        }

        startPulse(mTvFlag1);
    }

    /**
     * Inflates item_home_tab_layout with no parent and sets the title at the same index, so
     * position must be less than mTitle.size().
     */
    public final View getTabView(int currentPosition) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_home_tab_layout, null);
        TextView txt_title = view.findViewById(R.id.tab_item_text);
        txt_title.setText(mTitle.get(currentPosition));
        return view;
    }

    @OnClick({R.id.img_more, R.id.btn_back, R.id.btn_finish, R.id.tv_openVip, R.id.iv_flag, R.id.tv_location})
    public void onViewClicked(View view) {
        // Util.checkClickInterval rejects rapid repeat taps before any branch runs.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_openVip:
            case R.id.iv_flag:
                startActivity(new Intent(this, VipWyStatusActivity.class));
                break;
            case R.id.img_more:
                startActivity(new Intent(this, CarefreeMoreActivity.class));
                break;
            case R.id.btn_finish:
                if (pendList == null) return;
                // serviceMode and the serviceId both come from the first pending order, so either
                // branch opens a detail page for that same order.
                if (serviceMode == 0) {
                    Intent in = new Intent(this, CarefreeVisitDetailActivity.class);
                    in.putExtra("serviceId", pendList.get(0).getServiceId());
                    startActivity(in);
                } else {
                    Intent in1 = new Intent(this, CarefreeDetailActivity.class);
                    in1.putExtra("serviceId", pendList.get(0).getServiceId());
                    startActivity(in1);
                }
                break;
            case R.id.tv_location:
                // Tapping the city label reruns the permission check and location setup, which
                // also clears serviceLocationFlag so the next fix rewrites the label.
                requestLocation();
                break;
        }
    }

    public final void initTabLayout() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        // The tab already selected when the listener is attached gets bold styling here, since
        // onTabSelected fires only for later changes.
        TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        updateTabView(Objects.requireNonNull(tab), true);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public final void initViewPager() {
        // Clearing first lets initViewPager run again without duplicating pages.
        if (mFragmentList.size() > 0) {
            mFragmentList.clear();
        }
        // Five pages in the same order as the five titles; pages 2 to 5 are CarefreeWashFragment
        // instances that differ only in the string passed to newInstance.
        mFragmentList.add(CarefreeCheerFragment.newInstance());
        mFragmentList.add(CarefreeWashFragment.newInstance("2"));
        mFragmentList.add(CarefreeWashFragment.newInstance("3"));
        mFragmentList.add(CarefreeWashFragment.newInstance("4"));
        mFragmentList.add(CarefreeWashFragment.newInstance("5"));

        OrderPageAdapter adapter = new OrderPageAdapter(getSupportFragmentManager(), mTitle, mFragmentList);
        mViewPager.setAdapter(adapter);

        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 4 keeps all five pages created and attached, so onPageSelected can measure
        // the selected page without waiting for it to be built.
        mViewPager.setOffscreenPageLimit(4);
        adapter.notifyDataSetChanged();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sets the pager's height to the measured height of the child at the selected
                // index so the container fits that page; the cast requires the pager's parent to
                // be a LinearLayout.
                int height = mViewPager.getChildAt(position).getMeasuredHeight();
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
                linearParams.height = height;
                mViewPager.setLayoutParams(linearParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initTabTitle() {
        // Titles go in the same order as the fragments in initViewPager; the tabs added here are
        // replaced when setupWithViewPager runs.
        mTitle.add(getResources().getString(R.string.all_day));
        mTitle.add(getResources().getString(R.string.oil));
        mTitle.add(getResources().getString(R.string.wash));
        mTitle.add(getResources().getString(R.string.insurance));
        mTitle.add(getResources().getString(R.string.maintenance));
        for (String title : mTitle) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
    }

    @SuppressLint("DefaultLocale")
    public final void initMenu() {
        // Clearing both rows lets initMenu run again without duplicating items.
        mLlItem1.removeAllViews();
        mLlItem2.removeAllViews();

        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // One params object is shared by all ten items and splits the screen width, minus 22 dp,
        // into fifths with integer division; for example 1080 px wide at density 3 gives (1080 -
        // 66) / 5 = 202 px each.
        ll.width = (ScreenUtil.getScreenWidth(CarefreeHomeActivity.this) - DensityUtil.dp2px(22)) / 5;

        for (int i = 0; i < 5; i++) {
            View view_item_1 = View.inflate(this, R.layout.item_home_service, null);
            View view_item_2 = View.inflate(this, R.layout.item_home_service, null);
            ImageView imageView_1 = view_item_1.findViewById(R.id.img_icon);
            TextView textView_1 = view_item_1.findViewById(R.id.tv_name);
            ImageView imageView_2 = view_item_2.findViewById(R.id.img_icon);
            TextView textView_2 = view_item_2.findViewById(R.id.tv_name);
            LinearLayout linearLayout_1 = view_item_1.findViewById(R.id.ll_item);
            LinearLayout linearLayout_2 = view_item_2.findViewById(R.id.ll_item);
            linearLayout_1.setLayoutParams(ll);
            linearLayout_2.setLayoutParams(ll);

            imageView_1.setImageResource(itemIcon1[i]);
            imageView_2.setImageResource(itemIcon2[i]);
            textView_1.setText(item_name_1[i]);
            textView_2.setText(item_name_2[i]);

            // An effectively final copy of the loop index, captured by both click lambdas to pick
            // their branch.
            int finalI = i;
            linearLayout_1.setOnClickListener(v -> {
                // Taps are ignored until the first index response or error has set requestFlag.
                if (!requestFlag) return;
                int size = serviceList.size();
                switch (finalI) {
                    case 0: //礼品
                        // Opens a web page with the URL of serviceList entry 0; with an empty list
                        // the tap does nothing.
                        if (size > 0) {
                            Intent in = new Intent(CarefreeHomeActivity.this, ActionActivity.class);
                            in.putExtra("top_title", "优优商城");
                            in.putExtra("isUrl", true);
                            in.putExtra("urls", serviceList.get(0).getExtUrl());
                            startActivity(in);
                        }
                        break;
                    case 1: //加油
                        startActivity(new Intent(CarefreeHomeActivity.this, CarefreeCheerOrderActivity.class));
                        break;
                    case 2: //洗车
                        Intent in = new Intent(CarefreeHomeActivity.this, ServiceListActivity.class);
                        in.putExtra("type", "2");
                        in.putExtra("title", "洗车");
                        startActivity(in);
                        break;
                    case 3: //保险
                        if (size > 3) {
                            if (TTUtil.isNotEmpty(serviceList.get(3).getExtUrl())) {
                                Intent in1 = new Intent(CarefreeHomeActivity.this, ActionActivity.class);
                                in1.putExtra("isUrl", true);
                                in1.putExtra("isHide", true);
                                in1.putExtra("urls", serviceList.get(3).getExtUrl());
                                // Builds a query fragment with %d, so both ids must be integral;
                                // bandParentId 12 and id 34 give
                                // "&serviceGoodsId=12&serviceGoodsIds=34". The class-level
                                // DefaultLocale suppression covers this format call without a
                                // Locale.
                                in1.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", serviceList.get(3).getBandParentId(), serviceList.get(3).getId()));
                                startActivity(in1);
                            }
                        }
                        break;
                    default: //保养
                        Intent in2 = new Intent(CarefreeHomeActivity.this, ServiceListActivity.class);
                        in2.putExtra("type", "4");
                        in2.putExtra("title", "保养");
                        startActivity(in2);
                        break;
                }
            });
            // Second-row handler, with the same requestFlag gate and the same loop index selecting
            // the branch.
            linearLayout_2.setOnClickListener(v -> {
                if (!requestFlag) return;
                int size1 = serviceList.size();
                switch (finalI) {
                    case 0: //车辆维修
                        Intent in = new Intent(CarefreeHomeActivity.this, ServiceListActivity.class);
                        in.putExtra("type", "3");
                        in.putExtra("title", "维修");
                        startActivity(in);
                        break;
                    case 1: //年检代办
                        // Reads serviceList entry 6, so at least seven entries must have arrived.
                        if (size1 > 6) {
                            Intent in1 = new Intent(CarefreeHomeActivity.this, ServiceOrderActivity.class);
                            in1.putExtra("subscribe_Type", serviceList.get(6).getSubscribeType());
                            in1.putExtra("service_goods_id", serviceList.get(6).getBandParentId());
                            in1.putExtra("service_title", serviceList.get(6).getTitle());
                            startActivity(in1);
                        }
                        break;
                    case 2: //轮胎保障
                        // Opens the type-5 tire list only when at least seven service entries have
                        // arrived, even though this branch reads no entry.
                        if (size1 > 6) {
                            Intent in1 = new Intent(CarefreeHomeActivity.this, ServiceListActivity.class);
                            in1.putExtra("type", "5");
                            in1.putExtra("isTire", true);
                            in1.putExtra("title", "轮胎保障");
                            startActivity(in1);
                        }
                        break;
                    case 3: //损失包赔
                        // Reads entry 8, so needs at least nine entries and a non-empty extUrl
                        // before opening the page.
                        if (size1 > 8) {
                            if (TTUtil.isNotEmpty(serviceList.get(8).getExtUrl())) {
                                Intent in1 = new Intent(CarefreeHomeActivity.this, ActionActivity.class);
                                in1.putExtra("isUrl", true);
                                in1.putExtra("isHide", true);
                                in1.putExtra("urls", serviceList.get(8).getExtUrl());
                                in1.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", serviceList.get(8).getBandParentId(), serviceList.get(8).getId()));
                                startActivity(in1);
                            }
                        }
                        break;
                    default: //全天候服务
                        // Reads entry 9, so needs at least ten entries and a non-empty extUrl.
                        if (size1 > 9) {
                            if (TTUtil.isNotEmpty(serviceList.get(9).getExtUrl())) {
                                Intent in1 = new Intent(CarefreeHomeActivity.this, ActionActivity.class);
                                in1.putExtra("isUrl", true);
                                in1.putExtra("isHide", true);
                                in1.putExtra("urls", serviceList.get(9).getExtUrl());
                                in1.putExtra("id", String.format("&serviceGoodsId=%d&serviceGoodsIds=%d", serviceList.get(9).getBandParentId(), serviceList.get(9).getId()));
                                startActivity(in1);
                            }
                        }
                        break;
                }
            });
            // Items are appended in loop order, so the array index decides an item's position in
            // its row.
            mLlItem1.addView(view_item_1);
            mLlItem2.addView(view_item_2);
        }
    }

    // 获取车管家首页基础服务内容
    public final void loadServiceData() {
        // Reads the city and the "lat,lng" pair written by MyLocationListener; a stored
        // "31.23,121.47" yields latitude "31.23" and longitude "121.47".
        String city = (String) SpManager.getInstance(this).get("location_city", "");
        String location = (String) SpManager.getInstance(this).get("location_location", "");
        if (!TextUtils.isEmpty(location)) {
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        } else {
            latitude = "";
            longitude = "";
        }

        // The inherited retrofitLoader is created on first use and reused afterwards.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }

        // Insertion order keeps longitude, latitude and then city; city is left out when none is
        // stored, while empty coordinates are still sent.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("longitude", longitude);
        hashMap.put("latitude", latitude);
        if (!TextUtils.isEmpty(city)) {
            hashMap.put("city", city);
        }
        retrofitLoader.carefreeIndex(this, hashMap, new RxCallBack<CarefreeIndexBean>() {
            @Override
            public void onNext(CarefreeIndexBean data) {
                if (isFinishing()) { //页面已关闭时不再更新
                    return;
                }
                if (data == null) return;
                if (data.getUser() != null) {
                    certificateStatus = data.getUser().getIsCertificateComplete();
                    int vipMemberStatus = data.getUser().getVipMemberStatus();
                    // Statuses 3 and 5 get the member texts, and the score appears only when
                    // integral is non-zero; every other status hides the score and shows the
                    // prepay texts.
                    if (vipMemberStatus == 3 || vipMemberStatus == 5) {
                        if (data.getUser().getIntegral() != 0) {
                            mTvScore.setVisibility(View.VISIBLE);
                            // The integral is turned into a string with %s and then passed through
                            // TTUtil.formatPrice before the label prefix is added.
                            mTvScore.setText(String.format("优优币:%s", TTUtil.formatPrice(String.format("%s", data.getUser().getIntegral()))));
                        }
                        mTvOpenVip.setText("查看您的专属权益");
                        mTvVipHint.setText("以上项目您均可免费享受");
                    } else {
                        mTvScore.setVisibility(View.INVISIBLE);
                        mTvOpenVip.setText("去预存年养车开支");
                        mTvVipHint.setText("预存开支后以上项目均免费");
                    }
                }
                if (data.getCarefreeServiceGoodList() != null) {
                    // The list is replaced on every response, so the fixed indices used by the
                    // menu refer to the latest entries received.
                    serviceList.clear();
                    serviceList.addAll(data.getCarefreeServiceGoodList());
                }
                // Cleared even when the response has no pending orders, so btn_finish never reads
                // an order from an earlier response.
                pendList.clear();
                if (data.getPendOrder() != null && data.getPendOrder().size() > 0) {
                    pendList.addAll(data.getPendOrder());
                    mFlOrder.setVisibility(View.VISIBLE);
                    String serviceName = data.getPendOrder().get(0).getTitle();
                    mTvOrderDetail.setText(String.format("您有一个%s订单，请及时前往", serviceName));
                    serviceMode = data.getPendOrder().get(0).getServiceMode();
                } else {
                    mFlOrder.setVisibility(View.GONE);
                }
                // For status above 2, restrict 2 shows the first_most tip and restrict 3 the
                // first_time tip, only while wy_home_dialog_once is still 0; showOrderTipDialog
                // stores 1, so the tip appears once for the stored preferences.
                if (data.getUser() != null && data.getUser().getVipMemberStatus() > 2) {
                    String title1 = getResources().getString(R.string.first_most);
                    String title2 = getResources().getString(R.string.first_time);
                    int times = (int) SpManager.getInstance(CarefreeHomeActivity.this).get("wy_home_dialog_once", 0);
                    if (data.getCarefreeSpent().getRestrict() == 2 && times == 0) {
                        showOrderTipDialog(title1); //提示框
                    }
                    if (data.getCarefreeSpent().getRestrict() == 3 && times == 0) {
                        showOrderTipDialog(title2);
                    }
                }
                // Set last, after serviceList is filled, so a tap that passes the gate reads the
                // new list.
                requestFlag = true;
            }

            @Override
            public void onError(Throwable e) {
                // Also set on error so the menu and the onResume refresh are not blocked after a
                // failed request.
                requestFlag = true;
                // Only ApiException shows its message in a toast; other errors pass without user
                // feedback.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    ToastUtil.showToastWithDuration(CarefreeHomeActivity.this, exception.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    // 获取合计账单
    public final void loadSynthesizeBill() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }

        retrofitLoader.getSynthesizeBill(this, new RxCallBack<SynthesizeBillBean>() {
            @Override
            public void onNext(SynthesizeBillBean data) {
                if (data == null) return;
                // Clearing isRefresh lets the next onResume request the bill again.
                isRefresh = false;
                bean = data;
                int type = data.getType();
                // Types 1, 3 and 4 open the price dialog with matching content; other types only
                // store the bean.
                if (type == 1 || type == 3 || type == 4) {
                    String payment = String.format("%s", data.getPrice());
                    showServicePriceDialog(payment, type);
                }
            }

            @Override
            public void onError(Throwable e) {
                isRefresh = false;
            }
        });
    }

    // 请求定位权限并开始定位
    public final void requestLocation() {
        // The first callback runs when permission is granted and sets up location; the second
        // resets the label and offers the settings dialog.
        PermissionHelper.requestLocationPermission(() -> {
            // Cleared before the first fix arrives. This flag decides whether the listener may
            // overwrite the city label.
            serviceLocationFlag = false;
            // The client is reused once created; its constructor can throw, which is caught here.
            if (mLocationClient == null) {
                try {
                    mLocationClient = new AMapLocationClient(CarefreeHomeActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The same myListener instance is attached on every call, matching the one onDestroy
            // unregisters.
            mLocationClient.setLocationListener(myListener);
            // 初始化定位参数
            option = new AMapLocationClientOption();
            option.setMockEnable(false); // 设置是否允许模拟位置
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Requests continuous high-accuracy fixes every 30000 ms, i.e. every 30 seconds, with
            // mock locations refused.
            option.setInterval(30000); // 设置定位间隔
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        }, () -> {
            mTvLocation.setText(getResources().getString(R.string.location));
            showLocationDeniedDialog();
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener before stopping and destroying the client so no fix is
        // delivered to a destroyed activity.
        super.onDestroy();
        // 注销定位监听
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止定位服务
        if (mLocationClient != null) {
            // Location stops while paused and is restarted in onStart and onResume, so fixes
            // arrive only while the page is visible.
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLocationClient != null) {
            // Restarts location paused in onPause; onStart does the same when the activity comes
            // back from being stopped.
            mLocationClient.startLocation(); // 启动定位
        }
        // Reloads only when the previous index request has completed, and requests the bill only
        // when logged in and no bill request is pending.
        if (requestFlag) {
            requestFlag = false;
            loadServiceData(); //车管家首页内容
            if (!isRefresh && isLogin()) {
                isRefresh = true;
                loadSynthesizeBill(); //合计账单
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLocationClient != null) {
            mLocationClient.startLocation(); // 启动定位
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; it must contain every view id bound above.
        return R.layout.activity_pulldown;
    }


    /**
     * An inner, non-static class so it can write the activity's fields and views directly.
     */
    public class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc != null) {
                // An error code of 0 marks a successful fix in the AMap API; other codes are
                // ignored.
                if (loc.getErrorCode() == 0) {
                    if (!TextUtils.isEmpty(loc.getCity())) {
                        // Removes every "市" and trims, so "杭州市" becomes "杭州".
                        String city = loc.getCity().replace("市", "").trim();
                        // Stored as "lat,lng" on every successful fix with a city, matching the
                        // split in loadServiceData.
                        SpManager.getInstance(CarefreeHomeActivity.this).put("location_location", loc.getLatitude() + "," + loc.getLongitude());
                        if (!serviceLocationFlag) {
                            serviceLocationFlag = true;
                            SpManager.getInstance(CarefreeHomeActivity.this).put("location_city", city);
                            if (mTvLocation != null) {
                                mTvLocation.setText(city);
                            }
                        }
                    }
                    // The address is stored whether or not a city came back.
                    if (!TextUtils.isEmpty(loc.getAddress())) {
                        SpManager.getInstance(CarefreeHomeActivity.this).put("location_address", loc.getAddress().trim());
                    }
                }
            }
        }
    }


    /**
     * 定位权限
     */
    @SuppressLint("CheckResult")
    public final void showLocationDeniedDialog() {
        // Builds the dialog offered when location permission is refused; it closes with the back
        // key but not with an outside tap.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_style);
        View view = View.inflate(this, R.layout.layout_warning_dialog, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is four-fifths of the screen, 1080 px giving 864 px, and the height wraps the
        // content.
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        TextView mTvConfirm = view.findViewById(R.id.tv_confirm);
        TextView mTitle = view.findViewById(R.id.tv_content);

        mTitle.setText(getResources().getString(R.string.permission_request_content_location));

        mTvCancel.setOnClickListener(v -> dialog.dismiss());
        mTvConfirm.setOnClickListener(v -> {
            // Opens the app's system settings page so permission can be granted there, then closes
            // the dialog.
            PermissionUtils.openAppSettings();
            dialog.dismiss();
        });
    }

    // 提示框
    public final void showOrderTipDialog(String title) {
        // Marks the tip as shown before building it, so later responses skip it however this
        // dialog is closed.
        SpManager.getInstance(this).put("wy_home_dialog_once", 1);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_style);
        View view = View.inflate(this, R.layout.layout_order_tip_dialog, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvConfirm = view.findViewById(R.id.tv_confirm);

        mTvTitle.setText(title);

        mTvConfirm.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Selected tabs get bold text and text_basic colour, others normal text and tab_home colour;
     * nothing changes unless the custom view is itself a TextView.
     */
    public final void updateTabView(TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        if (customView != null) {
            if (customView instanceof TextView) {
                TextView txt = customView.findViewById(R.id.tab_item_text);
                txt.setText(tab.getText());

                if (isSelect) {
                    //改变字体，设置成粗体
                    txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    txt.setTextColor(getResources().getColor(R.color.text_basic));
                } else {
                    //改变字体，设置成非粗体
                    txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    txt.setTextColor(getResources().getColor(R.color.tab_home));
                }
            }
        }
    }

    /**
     * 关键字高亮变色
     */
    public static CharSequence highLightKeyword(String allStr, String keyword, @ColorInt int color, int... position) {
        // Returns "" for empty text; otherwise scans every index, counts keyword matches from 1
        // and colours each occurrence whose number appears in position. For "a•b•c" with keyword
        // "•" and position 2, the second bullet at index 3 is coloured.
        if (TextUtils.isEmpty(allStr)) {
            return "";
        } else {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(allStr);
            if (allStr.contains(keyword)) {
                // keyword第几次出现
                int k = 0;
                for (int i = 0; i < allStr.length(); i++) {
                    // Case-sensitive match; because i advances by one, overlapping occurrences are
                    // each counted.
                    if (allStr.regionMatches(false, i, keyword, 0, keyword.length())) {
                        k++;
                        for (int j : position) {
                            if (j == k) {
                                ForegroundColorSpan span = new ForegroundColorSpan(color);
                                // EXCLUSIVE_INCLUSIVE lets text inserted right after a coloured
                                // keyword take the same colour.
                                spannableString.setSpan(span, i, i + keyword.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }
                    }
                }
            }
            return spannableString;
        }
    }

    public final void startPulse(TextView textView) {
        // Scales the view through 0.96 to 1.04 on both axes, each repeating forever; the set's
        // 1000 ms duration and BraetheInterpolator apply to both animators.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(textView, "scaleX", 0.96f, 0.98f, 1f, 1.02f, 1.04f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(textView, "scaleY", 0.96f, 0.98f, 1f, 1.02f, 1.04f);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new BraetheInterpolator());
        animatorSet.start();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the status bar to dark icons here, while useImmersionBar returns false.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    // 服务费用弹窗
    public final void showServicePriceDialog(String payAmount, int serviceType) {
        // Shows a bottom-anchored sheet at full width and four-fifths of screen height, e.g. 2340
        // px tall gives 1872 px; an outside tap closes it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_style);
        View view = View.inflate(this, R.layout.layout_service_price_dialog, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtil.getScreenHeight(this) * 4 / 5;  //高度为屏幕的4/5
        dialog.getWindow().setAttributes(params);

        TextView mTvPay = view.findViewById(R.id.tv_amount);
        TextView mTitle = view.findViewById(R.id.tv_title);
        TextView mTvContent1 = view.findViewById(R.id.tv_content_1);
        TextView mTvContent2 = view.findViewById(R.id.tv_content_2);
        TextView mTvContent3 = view.findViewById(R.id.tv_content_3);
        TextView mTvContent4 = view.findViewById(R.id.tv_content_4);
        TextView mTvContent5 = view.findViewById(R.id.tv_content_5);
        TextView mBtnPay = view.findViewById(R.id.btn_pay);
        ImageView mImgClose = view.findViewById(R.id.img_close);

        // Prefixes the formatted amount with ¥ and sizes just that first character to 16 dip,
        // since the true flag makes the size density-independent.
        SpannableStringBuilder builder1 = new SpannableStringBuilder(String.format("¥%s", TTUtil.formatPrice(payAmount)));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        builder1.setSpan(ass, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvPay.setText(builder1);

        // Type 1 fills five lines and highlights the second bullet; type 3 highlights bullets 4
        // and 5; type 4 uses plain text. Types 3 and 4 leave tv_content_3 as the layout supplies
        // it.
        switch (serviceType) {
            case 1:
                mTitle.setText(getResources().getString(R.string.wash_title));
                mTvContent1.setText(getResources().getString(R.string.wash_content_1));
                mTvContent2.setText(getResources().getString(R.string.wash_content_2));
                mTvContent3.setText(getResources().getString(R.string.wash_content_3));
                mTvContent4.setText(getResources().getString(R.string.wash_content_4));
                mBtnPay.setText(getResources().getString(R.string.pay_service));
                mTvContent5.setText(highLightKeyword(getResources().getString(R.string.wash_attention), "•", Color.WHITE, 2));
                break;
            case 3:
                mTitle.setText(getResources().getString(R.string.tire_title));
                mTvContent1.setText(getResources().getString(R.string.tire_content_1));
                mTvContent2.setText(getResources().getString(R.string.tire_content_2));
                mTvContent4.setText(getResources().getString(R.string.tire_content_4));
                mBtnPay.setText(getResources().getString(R.string.buy_now));
                mTvContent5.setText(highLightKeyword(getResources().getString(R.string.annual_attention), "•", Color.WHITE, 4, 5));
                break;
            case 4:
                mTitle.setText(getResources().getString(R.string.insurance_title));
                mTvContent1.setText(getResources().getString(R.string.insurance_content_1));
                mTvContent2.setText(getResources().getString(R.string.insurance_content_2));
                mTvContent4.setText(getResources().getString(R.string.insurance_content_3));
                mTvContent5.setText(getResources().getString(R.string.insurance_content_4));
                mBtnPay.setText(getResources().getString(R.string.contact_customer_service));
                break;
        }

        mImgClose.setOnClickListener(v -> dialog.dismiss());

        // Does nothing and keeps the dialog open while bean is null; type 1 opens
        // BuyRepairActivity with the bill's price and payment number, every other type opens
        // PayTimesActivity.
        mBtnPay.setOnClickListener(v -> {
            if (bean == null) return;
            if (serviceType == 1) {
                Intent in = new Intent(CarefreeHomeActivity.this, BuyRepairActivity.class);
                in.putExtra(AppConstants.memberPrice, bean.getPrice()); //订单金额
                in.putExtra(AppConstants.memberRepair, bean.getPaymentNo()); //订单号
                startActivity(in);
            } else {
                startActivity(new Intent(CarefreeHomeActivity.this, PayTimesActivity.class));
            }
            dialog.dismiss();
        });
    }
}
