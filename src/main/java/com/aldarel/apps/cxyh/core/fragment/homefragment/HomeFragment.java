/*
 * Shows the home tab: a pull-to-refresh list driven by HomeAdapter, a traffic notice line, a city
 * label and up to four sliding floating activity buttons. loadHomeData reads the last location
 * from SpManager and requests home info from the server, and its reply fills the adapter, the
 * notice and the floating buttons. The reply can also start Tencent location updates.
 * onLocationChanged writes coordinates, city and address back into SpManager, so the next
 * loadHomeData sends fresher values. EventBus messages, pull-to-refresh, login events and onResume
 * all re-run loadHomeData. setUserVisibleHint and the dataLoaded flag decide when banners and
 * animations run or pause.
 */
package com.aldarel.apps.cxyh.core.fragment.homefragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.HomeAdapter;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.HomeInfoBean;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewPeopleActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.location.ChangeLocaActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.BindBankActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.AccountInfoActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.TaskCenterActivity;
import com.aldarel.apps.cxyh.help.OnRefreshListener;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionUtils;
import com.aldarel.apps.cxyh.view.NestedScrollingParent2LayoutImpl3;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener, TencentLocationListener {
    /**
     * Pull-to-refresh list whose refresh callback and bottom-reached scroll listener both live in
     * this fragment; refreshComplete must be called after every request so the header closes.
     */
    public XRecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView and fed the whole HomeInfoBean by loadHomeData; every call on it
     * is null-guarded because visibility callbacks can arrive before it exists.
     */
    public HomeAdapter homeAdapter;
    /**
     * mIvFloat1 to mIvFloat4 receive bottom activity pictures 0 to 3 in order, and onItemClick
     * maps them back to the same indexes for openBottomAction.
     */
    public ImageView mIvFloat1;
    public ImageView mIvFloat2;
    public ImageView mIvFloat3;
    public ImageView mIvFloat4;
    /**
     * Cleared before each reload and set again on a successful reply, so setUserVisibleHint and
     * onResume only start banners or reload once data exists.
     */
    public boolean dataLoaded = false;   //  标识用户数据是否加载完毕
    /**
     * Both coordinates are strings split from the stored "lat,lng" value and are sent as-is with
     * the home info request; they are empty when nothing is stored.
     */
    public String latitude = "";
    public String longitude = "";
    public String cityName = "";
    public String address = "";
    public boolean visible; // visible 标识Fragment是否可见
    /**
     * Last bottom activity group from the server, kept so a floating button tap can look up its
     * page flag and link; it is null until a reply with that group arrives.
     */
    public HomeInfoBean.ActivitiesBean activities;
    public ImageView mIvFloatArrow;
    public LinearLayout mLlFloatContainer;
    /**
     * Tracks whether the floating panel is slid in; expand and collapse flip it before animating,
     * and the scroll listener reads it.
     */
    public boolean floatExpanded = false;
    public TextView tvLocation;   // 显示地址的tv
    public TextView tvNum;   // 出行情况播报tv
    public NestedScrollingParent2LayoutImpl3 mNsImpl3;
    /**
     * Set only when the user taps the enable button in the location dialog; the next successful
     * fix clears it and posts MessageEvent(9994) once.
     */
    public boolean locationPending;      // 用户在弹窗中选择开启定位后，等待首次定位结果
    /**
     * Once true, later fixes no longer overwrite location_city, and loadHomeData is allowed to
     * show the stored city name.
     */
    public boolean cityResolved;      // 城市名是否已由定位结果写入
    public TencentLocationManager locationManager;
    /**
     * Guards against registering this listener twice; true only while the Tencent manager holds
     * this fragment as a listener.
     */
    public boolean locationUpdating;
    /**
     * Read from the fine-location permission once in initData; in this class it decides both
     * whether loadHomeData requests location and how initEvent labels the city.
     */
    public boolean locationGranted;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void onStatusUpdate(String event, int status,String message) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list is set up before the scroll listener is added, and initRecyclerView already
        // starts the first home data request.
        initRecyclerView();
        addScrollListener();
        //   检测位置授权
        locationGranted = PermissionX.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

        // Checks first so a repeated initData does not register twice, which EventBus rejects with
        // an exception; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Toggles the floating panel from the arrow; the state is kept in floatExpanded rather than
     * read from the view.
     */
    public void clickFloatBtn() {
        if (!floatExpanded) {
            expandFloatButtons();
        } else {
            collapseFloatButtons();
        }
    }

    @Override
    public void initEvent() {

        // Shows the cached city only if one exists; without permission the stale city is replaced
        // by a "not enabled" notice so an old fix is not presented as current.
        String locationCity = (String) SpManager.getInstance(getContext()).get("location_city", "");
        if (!TextUtils.isEmpty(locationCity)) {
            if (tvLocation != null) {
                if (locationGranted) {
                    tvLocation.setText(locationCity);
                } else {
                    tvLocation.setText("定位未开启");
                }
            }
        }

        // Uses the application context so the location manager does not hold this fragment's
        // activity; GCJ-02 is the coordinate system the fixes are then reported in.
        locationManager = TencentLocationManager.getInstance(TTCFApplication.getInstance());
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);

        // Delays the first slide-in by 150 ms; before layout getWidth() returns 0, which would
        // make the translation start and end at 0 and show no slide.
        new Handler().postDelayed(() -> expandFloatButtons(), 150);
    }

    /**
     * Asks the server for the support phone and passes the number and the audit flag to
     * showCallDialog; errors are ignored, so no dialog appears on failure.
     */
    public final void fetchServicePhone() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(getActivity(), new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean kufuPhoneBean) {
                // The reply can arrive after the activity is gone, and a dialog shown on a
                // finishing activity would fail, so the callback stops here.
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                String tel = kufuPhoneBean.getTel();
                showCallDialog(tel, kufuPhoneBean.getAndroidAuditStatus());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void onRefresh2(String event) {
        // dataLoaded is cleared for every event, including unknown ones, so banners stay stopped
        // until a new reply even when no reload follows.
        dataLoaded = false;
        // Each of the four known events maps to a code 0 to 3, and every one of those codes
        // reloads, so the code value itself does not change the outcome; any other string leaves
        // -1 and skips the request.
        int wry = -1;
        switch (event) {
            case "REQUEST_DATA":
                wry = 2;
                break;
            case "LOGIN_FROM_HOME_FRAGMENT":
                wry = 1;
                break;
            case "OVERDUE_TOKEN":
                wry = 0;
                break;
            case "EXIT":
                wry = 3;
                break;
        }
        if (wry == 0 || wry == 1 || wry == 2 || wry == 3) {
            loadHomeData();
        }
    }

    public final void loadHomeData() {
        // Values come from SpManager rather than the fields, so a fix written by onLocationChanged
        // since the last load is picked up here.
        cityName = (String) SpManager.getInstance(getContext()).get("location_city", "");
        String location = (String) SpManager.getInstance(getContext()).get("location_location", "");
        String address = (String) SpManager.getInstance(getContext()).get("location_address", "");
        // The stored city is only shown once cityResolved is true, so a city cached by an earlier
        // session does not replace the label before this session has a fix or a user choice.
        if (!TextUtils.isEmpty(cityName)) {
            if (tvLocation != null) {
                if (cityResolved) {
                    tvLocation.setText(cityName);
                }
            }
        }
        // Expects the "latitude,longitude" form written by onLocationChanged, e.g. "39.9,116.4"
        // gives latitude "39.9" and longitude "116.4".
        if (!TextUtils.isEmpty(location)) {
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        } else {
            latitude = "";
            longitude = "";
        }
        if (!TextUtils.isEmpty(address)) {
            this.address = address;
        } else {
            this.address = "";
        }
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }

        retrofitLoader.getHomeInfo(getContext(), cityName, longitude, latitude, this.address, new RxCallBack<HomeInfoBean>() {
            @Override
            public void onNext(HomeInfoBean homeInfoBean) {
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                // Set before the views are filled so setUserVisibleHint calls made after this
                // reply may start the banner.
                dataLoaded = true;
                // 显示出行情况消息
                if (!TextUtils.isEmpty(homeInfoBean.getTrafficControlContent())) {
                    tvNum.setText(homeInfoBean.getTrafficControlContent());
                } else {
                    tvNum.setText("");
                }

                if (homeAdapter != null) {
                    homeAdapter.bindHomeInfo(homeInfoBean);
                }
                //  保存VIP激活状态
                if (homeInfoBean.getUser() != null) {
                    SpManager.getInstance(getContext()).put("USER_VIP", homeInfoBean.getUser().getVipMemberStatus());
                    SpManager.getInstance(getContext()).put("USER_CARD", homeInfoBean.getUser().getIsCertificateComplete());
                }

                //   底部活动的图片依次加载到悬浮按钮上，gif单独处理
                if (homeInfoBean.getIndexActivitys() != null && homeInfoBean.getIndexActivitys().getBottomActivitys() != null) {
                    // Loads at most four pictures, one per floating view, in list order; extra
                    // entries are ignored, missing ones leave the view unchanged, and a URL
                    // containing ".gif" is loaded as an animation.
                    int bottoms = homeInfoBean.getIndexActivitys().getBottomActivitys().size();
                    if (bottoms > 0) {
                        if (!TextUtils.isEmpty(homeInfoBean.getIndexActivitys().getBottomActivitys().get(0).getPicture())) {
                            if (homeInfoBean.getIndexActivitys().getBottomActivitys().get(0).getPicture().contains(".gif")) {
                                GlideUtil.loadGif(getActivity(), homeInfoBean.getIndexActivitys().getBottomActivitys().get(0).getPicture(), mIvFloat1);
                            } else {
                                GlideUtil.loadPlain(getActivity(), homeInfoBean.getIndexActivitys().getBottomActivitys().get(0).getPicture(), mIvFloat1);
                            }
                        }
                    }
                    if (bottoms > 1) {
                        if (!TextUtils.isEmpty(homeInfoBean.getIndexActivitys().getBottomActivitys().get(1).getPicture())) {
                            if (homeInfoBean.getIndexActivitys().getBottomActivitys().get(1).getPicture().contains(".gif")) {
                                GlideUtil.loadGif(getActivity(), homeInfoBean.getIndexActivitys().getBottomActivitys().get(1).getPicture(), mIvFloat2);
                            } else {
                                GlideUtil.loadPlain(getActivity(), homeInfoBean.getIndexActivitys().getBottomActivitys().get(1).getPicture(), mIvFloat2);
                            }
                        }
                    }
                    if (bottoms > 2) {
                        if (!TextUtils.isEmpty(homeInfoBean.getIndexActivitys().getBottomActivitys().get(2).getPicture())) {
                            if (homeInfoBean.getIndexActivitys().getBottomActivitys().get(2).getPicture().contains(".gif")) {
                                GlideUtil.loadGif(getActivity(), homeInfoBean.getIndexActivitys().getBottomActivitys().get(2).getPicture(), mIvFloat3);
                            } else {
                                GlideUtil.loadPlain(getActivity(), homeInfoBean.getIndexActivitys().getBottomActivitys().get(2).getPicture(), mIvFloat3);
                            }
                        }
                    }
                    if (bottoms > 3) {
                        if (!TextUtils.isEmpty(homeInfoBean.getIndexActivitys().getBottomActivitys().get(3).getPicture())) {
                            if (homeInfoBean.getIndexActivitys().getBottomActivitys().get(3).getPicture().contains(".gif")) {
                                GlideUtil.loadGif(getActivity(), homeInfoBean.getIndexActivitys().getBottomActivitys().get(3).getPicture(), mIvFloat4);
                            } else {
                                GlideUtil.loadPlain(getActivity(), homeInfoBean.getIndexActivitys().getBottomActivitys().get(3).getPicture(), mIvFloat4);
                            }
                        }
                    }

                    // Kept only when the bottom list is present, so a reply without it leaves the
                    // previous activities in place for openBottomAction.
                    activities = homeInfoBean.getIndexActivitys();
                }
                // Location is requested after each successful load when permission was granted at
                // start; startLocationUpdates ignores repeats while updates are running.
                if (locationGranted) {
                    requestLocation();
                }
                dismissLoading();
                // A reply that lands while the tab is hidden would let the adapter start its
                // banner, so it is stopped and animations paused until setUserVisibleHint shows
                // the tab again.
                if (!visible) {
                    if (homeAdapter != null)
                        homeAdapter.stopBanner();      //停止广告位轮播
                    if (homeAdapter != null)
                        homeAdapter.pauseAnimations();
                }
                // Closes the pull-to-refresh header on success; onError does the same so the
                // header never stays open.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                dismissLoading();
                mRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * 初始化recyclerView
     */
    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter gets the nested scrolling parent so its content can coordinate with the
        // outer scroll layout.
        homeAdapter = new HomeAdapter(getContext());
        homeAdapter.setNestedParent(mNsImpl3);
        mRecyclerView.setAdapter(homeAdapter);
        // Keeps up to three off-screen item views cached so scrolling back does not rebind them.
        mRecyclerView.setItemViewCacheSize(3);

        /*
         * 实现下拉刷新
         */
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Lets the adapter set its banner up again before the reload replaces its data.
                if (homeAdapter != null)
                    homeAdapter.allowBannerSetup();
                HomeFragment.this.loadHomeData(); //refreshComplete()方法在数据设置后调用
            }

            @Override
            public void onLoadMore() {
            }
        });
        mRecyclerView.setPullRefreshEnabled(true); //支持下拉刷新
        mRecyclerView.setLoadingMoreEnabled(false); //不支持加载更多

        // Starts the first request as soon as the list and adapter exist, so the reply always has
        // an adapter to bind to.
        loadHomeData();
    }

    /*
     * 对recyclerView滑动事件的监听
     * 开始拖动时收起悬浮按钮，滑到底部时发出通知
     */

    @SuppressLint("CheckResult")
    public final void addScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag hides the floating panel; it only collapses when expanded, so
                // the arrow is not rotated the wrong way.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && floatExpanded) {
                    collapseFloatButtons();
                }
                // canScrollVertically(1) is false at the bottom; the check runs on every state
                // change, so one gesture ending at the bottom can post MessageEvent(9982) more
                // than once.
                if (!mRecyclerView.canScrollVertically(1)) {
                    EventBus.getDefault().post(new MessageEvent(9982));
                }
            }
        });
    }


    //  可见时恢复轮播和动画，不可见时暂停
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so a later network reply knows whether to stop the banner; start and stop wait
        // for dataLoaded because the adapter has nothing to show before the first reply.
        visible = isVisibleToUser;
        if (visible) {
            if (homeAdapter != null && dataLoaded) {
                homeAdapter.startBanner();
            }
            if (homeAdapter != null && dataLoaded) {
                homeAdapter.resumeAnimations();
            }
        } else {
            if (homeAdapter != null && dataLoaded) {
                homeAdapter.stopBanner();
            }
            if (homeAdapter != null && dataLoaded) {
                homeAdapter.pauseAnimations();
            }
        }
    }

    public void expandFloatButtons() {
        floatExpanded = true;
        if (mIvFloatArrow != null) {
            // The arrow turns from 0 to 180 degrees in 500 ms, and collapse turns it back the same
            // way.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mIvFloatArrow, "rotation", 0f, 180f);
            animator.setDuration(500);
            animator.start();
        }
        if (mLlFloatContainer != null) {
            mLlFloatContainer.setVisibility(View.VISIBLE);
            // Slides the panel in from one panel width to the right to its resting place; e.g. a
            // 300 px wide panel moves from translationX 300 to 0.
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationX", mLlFloatContainer.getWidth(), 0);
            ObjectAnimator leftAnime = ObjectAnimator.ofPropertyValuesHolder(mLlFloatContainer, pvhX);
            leftAnime.setDuration(500);
            leftAnime.start();
        }
    }

    public void collapseFloatButtons() {
        floatExpanded = false;
        if (mIvFloatArrow != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mIvFloatArrow, "rotation", 180f, 0f);
            animator.setDuration(500);
            animator.start();
        }
        if (mLlFloatContainer != null) {
            // Slides the panel out by its own width but leaves it VISIBLE, so expandFloatButtons
            // can slide it back without a layout change.
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationX", 0, mLlFloatContainer.getWidth());
            ObjectAnimator rightAnime = ObjectAnimator.ofPropertyValuesHolder(mLlFloatContainer, pvhX);
            rightAnime.setDuration(500);
            rightAnime.start();
        }
    }

    /**
     * Sticky and on the main thread, so an event posted before registration is still delivered and
     * the dialogs and views can be touched directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent event) {
        int what = event.getPosition();
        switch (what) {
            case 9997:
                //请求首页数据
                loadHomeData();
                break;

            case 9993:
                if (!locationGranted) {
                    // The default 0 means a first run always passes the check, because the current
                    // time minus 0 exceeds two days.
                    long historyTime = (long) (SpManager.getInstance(getContext()).get("location_granted_time", 0L));
                    //两天后再次提醒
                    long nowTime = System.currentTimeMillis();

                    // Two days is 172,800,000 ms, which still fits in an int; the time is saved
                    // only when the dialog is actually shown.
                    if (nowTime - historyTime >= 1000 * 60 * 60 * 24 * 2) {
                        showLocationEnableDialog();
                        SpManager.getInstance(getContext()).put("location_granted_time", System.currentTimeMillis());
                    }
                }
                break;
        }
        // Removed after handling so the sticky event is not delivered again when the fragment
        // registers later.
        EventBus.getDefault().removeStickyEvent(event);
    }


    public final void requestLocation() {
        // When permission is granted, updates start; when it is refused, the label shows "not
        // enabled" and a dialog offers the app settings page.
        PermissionHelper.requestLocationPermission(
                () -> startLocationUpdates(),
                () -> {
                    if (tvLocation != null) {
                        tvLocation.setText(getResources().getString(R.string.location_not_enable));
                    }
                    showLocationPermissionDialog();
                });
    }

    @SuppressLint("CheckResult")
    public final void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bag);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_call, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        // The dialog takes four fifths of the screen width, e.g. 864 px on a 1080 px wide screen;
        // the attributes are set after show() so the window exists.
        p.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        TextView tv_cancel = dialogView.findViewById(R.id.tv_dialog_cancel);
        TextView tv_contact = dialogView.findViewById(R.id.tv_dialog_contact);
        TextView tv_content = dialogView.findViewById(R.id.tv_dialog_content);
        tv_content.setText(getResources().getString(R.string.location_permission));
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Opens the app's permission settings; nothing here re-checks the permission when the user
        // returns.
        tv_contact.setOnClickListener(v -> {
            // 跳转应用权限设置界面
            PermissionUtils.openAppSettings();
            dialog.dismiss();
        });
    }

    @SuppressLint("CheckResult")
    public final void showLocationEnableDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bag);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_notification, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        TextView tv_title = dialogView.findViewById(R.id.tv_dialog_title);
        TextView tv_desc = dialogView.findViewById(R.id.tv_dialog_desc);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_dialog_cancel);
        TextView tv_contact = dialogView.findViewById(R.id.tv_dialog_contact);
        // Asks the user to enable location before any system prompt; tapping enable marks
        // locationPending so the first fix posts MessageEvent(9994).
        tv_title.setText("是否开启定位?");
        tv_desc.setText("位置权限说明\n首页底部列表需要定位信息用于获取附近的服务商");
        tv_contact.setText("开启");
        // Declining only updates the label; the two-day timer was already saved by showLocation,
        // so the dialog is not shown again within that time.
        tv_cancel.setOnClickListener(v -> {
            if (tvLocation != null) {
                tvLocation.setText(getResources().getString(R.string.location_not_enable));
            }
            dialog.dismiss();
        });
        tv_contact.setOnClickListener(v -> {
            locationPending = true;
            requestLocation();
            dialog.dismiss();
        });
    }

    public void startLocationUpdates() {
        // onStart, onResume and the permission callback in requestLocation reach here. The flag
        // keeps the listener from being registered twice. onPause and onDestroy clear it so updates
        // can be started again.
        if (locationUpdating) {
            return;
        }
        // Fixes are requested every 30,000 ms (30 s) with GPS allowed; the callbacks run on the
        // main looper because onLocationChanged writes to views.
        TencentLocationRequest request = TencentLocationRequest.create().setInterval(30000L).setAllowGPS(true)
                .setRequestLevel(3);
        request.setLocMode(10);
        // If the manager does not exist yet, nothing is registered and the flag stays false, so a
        // later call can still register.
        if (locationManager != null) {
            locationManager.requestLocationUpdates(request, this, Looper.getMainLooper());
            locationUpdating = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the updates that onPause removed; when the tab is shown and was already
        // loaded, the data is fetched again so returning to the app refreshes it.
        startLocationUpdates();
        if (dataLoaded && visible) {
            dataLoaded = false;
            loadHomeData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationManager != null) {
            // Stops fixes while paused and clears the flag so onStart or onResume can register
            // again.
            locationManager.removeUpdates(this);
            locationUpdating = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationUpdating = false;
        }
        // Pairs with the registration in initData; without it EventBus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    public void onItemClick(View view) {
        // Returns early when Util.checkClickInterval() reports false; each floating view passes
        // its own index, matching the picture loaded into it.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_float_1:
                openBottomAction(0);
                break;
            case R.id.iv_float_2:
                openBottomAction(1);
                break;
            case R.id.iv_float_3:
                openBottomAction(2);
                break;
            case R.id.iv_float_4:
                openBottomAction(3);
                break;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // On success the coordinates are saved on every fix, while the city is saved only on the
        // first one, so a city chosen by other means is not overwritten.
        if (error == TencentLocation.ERROR_OK) {
            // 定位成功
            if (!TextUtils.isEmpty(tencentLocation.getCity())) {
                // Drops the "市" character and spaces, e.g. "北京市" becomes "北京", before saving and
                // showing it.
                String cityName = tencentLocation.getCity().replace("市", "").trim();

                SpManager.getInstance(getActivity()).put("location_location", tencentLocation.getLatitude() + "," + tencentLocation.getLongitude());
                // 城市名只在第一次定位成功时写入
                if (!cityResolved) {
                    cityResolved = true;
                    SpManager.getInstance(getActivity()).put("location_city", cityName);
                    if (tvLocation != null) {
                        tvLocation.setText(cityName);
                    }
                }

                // Only a fix that follows tapping enable in the location dialog posts
                // MessageEvent(9994), and only once.
                if (locationPending) {
                    locationPending = false;
                    EventBus.getDefault().post(new MessageEvent(9994));
                }
            }
            //   地址
            if (!TextUtils.isEmpty(tencentLocation.getAddress())) {
                // The address is saved separately from the city check, so it is updated even when
                // the city is missing.
                SpManager.getInstance(getActivity()).put("location_address", tencentLocation.getAddress().trim());
            }

        } else {
            // 定位失败
            if (tvLocation != null) {
                tvLocation.setText(getResources().getString(R.string.location_not_enable));
            }
        }
    }

    public void onViewClicked() {
        if (!Util.checkClickInterval()) return;
        // A logged-in user gets the support phone dialog; otherwise one-key login starts with
        // "LOGIN_FROM_HOME_FRAGMENT", the same string onRefresh2 reloads on.
        if (isLogin()) {
            fetchServicePhone();
        } else {
            //手机快速认证登录
            PhoneNumberAuthHelper
                    .getInstance()
                    .startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
        }
    }

    public void setTvLocation() {
        if (!Util.checkClickInterval()) return;
        Intent intent = new Intent(getActivity(), ChangeLocaActivity.class);
        // Request code 8 is matched in onActivityResult below.
        HomeFragment.this.startActivityForResult(intent, 8);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8) {
            if (getActivity() == null) {
                return;
            }
            // After returning from the location page with permission granted, cityResolved is set
            // so later fixes stop overwriting location_city, and MessageEvent(9994) is posted.
            if (PermissionX.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                cityResolved = true;
                EventBus.getDefault().post(new MessageEvent(9994));
            }
        }
    }

    public final void openBottomAction(int index) {
        // Defaults to 0 with an empty link, so a tap with no matching entry falls into case 0 and
        // does nothing; e.g. index 2 with only two activities opens nothing.
        int apkId = 0;
        String urls = "";
        if (activities != null) {
            if (activities.getBottomActivitys() != null) {
                if (activities.getBottomActivitys().size() > index) {
                    apkId = activities.getBottomActivitys().get(index).getAppPageFlag();
                    urls = activities.getBottomActivitys().get(index).getExternalLink();
                }
            }
        }

        switch (apkId) {
            case 0:
                // Page flag 0 opens the activity's external link in the web page screen, but only
                // when TTUtil.isValidUrl accepts it.
                if (!TextUtils.isEmpty(urls) && TTUtil.isValidUrl(urls)) {
                    Intent intent = new Intent(getActivity(), ActionActivity.class);
                    intent.putExtra("top_title", "");
                    intent.putExtra("isUrl", true);
                    intent.putExtra("isHide", false);
                    intent.putExtra("urls", urls);
                    startActivity(intent);
                }
                break;

            case 1:
                startActivity(new Intent(getActivity(), VipWySpecialActivity.class));
                break;

            case 2:
                startActivity(new Intent(getActivity(), CarefreeCheerOrderActivity.class));
                break;

            case 3:
                Intent intent1 = new Intent(getActivity(), ServiceListActivity.class);
                intent1.putExtra("type", "2");
                intent1.putExtra("title", "洗车");
                getActivity().startActivity(intent1);
                break;

            // Flags 4, 12, 13 and 14 require login first; when not logged in, one-key login starts
            // with "LOGIN_FROM_TO_CURRENT" and nothing else is opened.
            case 4:
                if (!isLogin()) {
                    // to login
                    PhoneNumberAuthHelper
                            .getInstance()
                            .startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                } else {
                    if (!TextUtils.isEmpty(urls) && TTUtil.isValidUrl(urls)) { //任务中心链接
                        Intent intent = new Intent(getActivity(), TaskCenterActivity.class);
                        intent.putExtra("top_title", "");
                        intent.putExtra("isHide", false);
                        intent.putExtra("urls", urls);
                        getActivity().startActivity(intent);
                    }
                }
                break;

            case 5:
                startActivity(new Intent(getActivity(), ActionMonthActivity.class));
                break;
            case 6:
                startActivity(new Intent(getActivity(), ActionMonthNewActivity.class));
                break;

            case 7:
                startActivity(new Intent(getActivity(), ActionCastrolActivity.class));
                break;

            case 8:
                startActivity(new Intent(getActivity(), VipTramNewActivity.class));
                break;

            case 9:
                startActivity(new Intent(getActivity(), ActionDragonActivity.class));
                break;
            case 10:
                startActivity(new Intent(getActivity(), ActionXsActivity.class));
                break;
            case 11:
                startActivity(new Intent(getActivity(), ActionNewPeopleActivity.class));
                break;

            case 12:
                if (!isLogin()) {
                    PhoneNumberAuthHelper
                            .getInstance()
                            .startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                startActivity(new Intent(getActivity(), CertificateMyActivity.class));
                break;

            case 13: {
                if (!isLogin()) {
                    PhoneNumberAuthHelper
                            .getInstance()
                            .startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                startActivity(new Intent(getActivity(), BindBankActivity.class));
                break;
            }
            case 14: {
                if (!isLogin()) {
                    PhoneNumberAuthHelper
                            .getInstance()
                            .startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                startActivity(new Intent(getActivity(), AccountInfoActivity.class));
                break;
            }
            // Flag 15 hands off to MainActivity with a login type string instead of opening a
            // screen here; unknown flags do nothing.
            case 15:
                MainActivity.startWithLoginType(getActivity(), "LOGIN_FROM_ACTION_FRAGMENT");
                break;
            default:
                break;
        }
    }

    public final void showCallDialog(String tel, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bag);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_call_segmentation, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // This dialog can be closed by tapping outside, unlike the location dialogs, and it slides
        // up from the bottom at full width.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.bottom_dialog);//添加动画
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        TextView tv_call = dialogView.findViewById(R.id.tv_dialog_call);
        TextView tv_contact = dialogView.findViewById(R.id.tv_dialog_service);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_dialog_cancel);
        // An audit status of 1 hides the online support option and leaves only call and cancel.
        tv_contact.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(tel)) {
            // With an empty number, the call button keeps its layout text, and tapping it would
            // still dial "tel:" with nothing after it.
            tv_call.setText(String.format("呼叫 %s", tel));
        }
        tv_call.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            // The dialer intent is built only after the permission helper reports success; on
            // refusal a toast points to settings. The dialog closes right away in both cases.
            PermissionHelper.requestCallPermission(
                    () -> {
                        Intent intentCall = new Intent();
                        intentCall.setAction(Intent.ACTION_DIAL);
                        intentCall.setData(Uri.parse("tel:" + tel));
                        intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intentCall);
                    },
                    () -> ToastUtil.showToastWithDuration(getActivity(), "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            dialog.dismiss();

        });
        tv_contact.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            // Posted sticky so MainActivity still receives it if it registers after this post.
            EventBus.getDefault().postSticky(new MessageEvent("OPEN_MAIN_QM")); // 通知MainActivity打开客服界面
            dialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
    }
}
