/*
 * Runs an order screen for a single service. It loads the user's order state and a help text for
 * the service from the server, and tracks the device location. It also accepts a map-picked or
 * server-fixed address, lets the user pick a booking time when the intent allows it, and then
 * submits the order. address, city, latitude and longitude are shared fields. The location
 * listener, the map-result handler and the order response all write them, and submitOrder reads
 * them. Location updates are registered from onStart, onResume and the permission callback, and
 * removed in onPause and onDestroy. The order state is fetched again on each resume once an
 * earlier load has finished.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.CarefreeOrderBean;
import com.aldarel.apps.cxyh.bean.MapSearchBean;
import com.aldarel.apps.cxyh.bean.SceneHelpBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.TyreSafeguardActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.location.SelectLocationActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.PayTimesActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipRenewUploadMileageActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionUtils;
import com.aldarel.apps.cxyh.wediget.dialog.AgencyHintDialog;
import com.aldarel.apps.cxyh.wediget.dialog.CancelSuccessDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the Tencent location listener so that onLocationChanged receives fixes.
 * startLocationUpdates registers it on the main looper, so the callbacks may touch views directly.
 */
public class ServiceWyOrderActivity extends BaseActivity implements TencentLocationListener {
    private TimePickerView timePicker;
    /**
     * These coordinates are sent as lng/lat with the order and passed to the map picker as its
     * starting point. They stay zero until a fix, the fixed-address branch or a picked address
     * sets them.
     */
    double longitude, latitude;
    /**
     * Holds either a real address or one of the placeholder strings getting_location and
     * permission_closed. submitOrder and the address click compare against those strings, so the
     * placeholders also act as status markers.
     */
    String address = "";
    /**
     * Compared against the server's city string to warn when the service is not offered at the
     * current location.
     */
    private String city = "";

    private ServiceOrderBean serviceOrder;
    private CancelSuccessDialog cancelSuccessDialog;
    private boolean locationRequesting;
    /**
     * Set true in onActivityResult and never reset in this class. Once set, later location fixes
     * stop overwriting the address, city and coordinates.
     */
    private boolean addressChosen = false;
    /**
     * Set after the first order load succeeds or fails. onResume reloads only when this is true,
     * so it cannot start a second request while the first is still pending.
     */
    private boolean dataLoaded;
    private TencentLocationManager locationManager;
    private String serviceTitle;
    private int serviceGoodsId;
    /**
     * Read from shared preferences on every resume, with a default of 0. A value of 0 makes
     * submitOrder show the certificate dialog instead of sending the order.
     */
    private int userCard;
    /**
     * Taken from the intent, with a default of 0. When 0, the time row is locked and the order
     * uses the current time. Any other value builds the time picker.
     */
    private int subscribeType;
    /**
     * Booking time in epoch seconds, from the picker or from the current clock. It stays 0 until
     * one of those sets it.
     */
    private long subscribeTime;
    private int mode;

    LinearLayout mLlStep1Container2;
    TextView mTvStep1Content1;
    TextView mTvStep1Title;
    TextView mTvStep1Hint1;
    TextView tvType;
    TextView tvAddress;
    TextView tvTime;
    LinearLayout mLlStep2;
    LinearLayout mLlStep3;
    TextView tvTitle;

    /**
     * Provider status changes are ignored. Only onLocationChanged updates state.
     */
    @Override
    public void onStatusUpdate(String provider, int status, String reason) {

    }

    @Override
    public boolean useImmersionBar() {
        // The status bar is styled in initData through ImmersionBarUtil instead.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        address = getResources().getString(R.string.getting_location);
        serviceTitle = getIntent().getStringExtra("service_title");
        serviceGoodsId = getIntent().getIntExtra("service_goods_id", 0);
        subscribeType = getIntent().getIntExtra("subscribe_Type", 0);
        if (!TextUtils.isEmpty(serviceTitle)) {
            tvTitle.setText(serviceTitle);
        }
        // the layout shows the door order's address and time rows; this screen binds its own
        tvAddress.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_address).setVisibility(View.GONE);
        findViewById(R.id.tv_time).setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initEvent() {
        // Shows the locating placeholder until the first fix or server response replaces it.
        tvAddress.setText(address);
        tvTime.setText("请选择服务时间");
        // 初始化定位相关监听

        locationManager = TencentLocationManager.getInstance(TTCFApplication.getInstance());
        // Fixes are reported in the GCJ-02 datum, and those coordinates are what the order sends
        // as lat/lng.
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        // The two requests run independently, and either response may arrive first.
        loadServiceOrder();
        loadTyreSupport(serviceGoodsId);
        requestLocationPermission();
        // For subscribeType 0 the time row is disabled and its arrow is removed. timePicker is
        // never built, so tapping the time row does nothing, and the row shows the current time
        // set by fixes or the fixed-address branch.
        if (subscribeType == 0){
            tvTime.setEnabled(false);
            tvTime.setCompoundDrawables(null, null, null, null);
        } else {
            tvTime.setEnabled(true);
            Drawable drawable = getResources().getDrawable(R.mipmap.ie_right_arrow);
            //「必须设置图标大小」
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTime.setCompoundDrawables(null, null, drawable, null);
            initTimePicker();
        }

    }

    /***
     * 获取轮胎急救辅助信息
     *
     * @param goodsId serviceGoodsId
     */
    private void loadTyreSupport(int goodsId) {
        // Fetched lazily if still null. loadServiceOrder does the same, and submitOrder relies on
        // one of them having set it.
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();

        retrofitLoader.getTyreSupport(this, goodsId, new RxCallBack<SceneHelpBean>() {
            @Override
            public void onNext(SceneHelpBean sceneHelpBean) {
                showSceneHelp(sceneHelpBean);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 展示代办帮助信息
     */
    private void showAgencyHintDialog() {
        // Not cancelable, so the back key does not close it. The dialog's own controls must
        // dismiss it.
        AgencyHintDialog dialog = new AgencyHintDialog(this);
        dialog.setCancelable(false);
        dialog.showDialog();
    }

    private void requestLocationPermission() {
        // The first callback runs when permission is granted and starts updates. The second runs
        // on denial.
        PermissionHelper.requestLocationPermission(() -> {
            //允许位置权限  开启定位或者自动获取位置
            startLocationUpdates();
        }, () -> {
            // Storing the permission_closed placeholder makes a later tap on the address row
            // request permission again, and makes submit show a toast instead of ordering.
            address = getResources().getString(R.string.permission_closed);
            tvAddress.setText(getResources().getString(R.string.permission_closed));
            showPermissionDialog();
        });
    }

    /**
     * Shows the loading indicator, then applies the response in a fixed order: one prompt dialog,
     * the city warning, the step texts, and finally the address mode.
     */
    private void loadServiceOrder() {
        showLoading();
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();

        retrofitLoader.getServiceSosOrder(this, new RxCallBack<ServiceOrderBean>() {

            @Override
            public void onNext(ServiceOrderBean serviceOrderBean) {
                dataLoaded = true;

                serviceOrder = serviceOrderBean;
                dismissLoading();
                mode = serviceOrderBean.getDataMap().getVipMemberStatus();
                // An existing service takes priority over the prepaid-coin warnings. When
                // hasService is 0, a warn status of 1 shows the "almost used up" dialog and 2
                // shows the "used up" dialog. Any other value shows no dialog.
                if (serviceOrderBean.getDataMap().getHasService() == 1) {
                    // 已发起过服务
                    showSuccessDialog(serviceOrderBean.getDataMap().getOldServiceId());
                } else if (serviceOrderBean.getCarefreeSpent().getInstallmentCareWarnStatus() == 1) {  //（1 无忧币快用完的提醒 2 无忧币用完的提醒）
                    showInstallmentDialog(false);
                } else if (serviceOrderBean.getCarefreeSpent().getInstallmentCareWarnStatus() == 2) {
                    showInstallmentDialog(true);
                }

                // 判断当前用户所在地是否开通该服务
                if (!serviceOrderBean.getCityString().contains(city)) {
                    ToastUtil.showToastWithDuration(ServiceWyOrderActivity.this, getResources().getString(R.string.not_service_address), ToastUtil.duration);
                }
                if (!TextUtils.isEmpty(serviceOrderBean.getDataMap().getAcceptText())){
                    tvType.setText(serviceOrderBean.getDataMap().getAcceptText());
                }
                mTvStep1Title.setText("免费提供服务");
                mTvStep1Content1.setText(getResources().getString(R.string.ok));
                mTvStep1Hint1.setVisibility(View.GONE);
                // 为 1 时使用固定地址，地址不可修改
                if (serviceOrderBean.getMapAvailableFlag() == 1) {
                    if (!TextUtils.isEmpty(serviceOrderBean.getCommonOccurAddress())) {
                        address = serviceOrderBean.getCommonOccurAddress();
                    }
                    city = "杭州市";
                    latitude = 30.211876D;
                    longitude = 120.214268D;
                    tvAddress.setText(address);
                    if (tvAddress != null) {
                        tvAddress.setText(address);
                        tvAddress.setEnabled(false);
                        tvAddress.setCompoundDrawables(null, null, null, null);
                    }
                    String curDateStr = TimeUtil.formatTime(System.currentTimeMillis());
                    // In immediate mode the time row shows the moment the response arrived.
                    if (tvTime != null && subscribeType == 0) {
                        tvTime.setText(curDateStr);
                    }
                } else {
                    // The row is enabled and its arrow restored on every editable response, so a
                    // reload after a fixed-address response unlocks it again.
                    if (tvAddress != null) {
                        tvAddress.setEnabled(true);
                        Drawable drawable = getResources().getDrawable(R.mipmap.ie_right_arrow);
                        //「必须设置图标大小」
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAddress.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // dataLoaded is still set on failure, so the next resume retries the load. No
                // field other than dataLoaded changes.
                dismissLoading();
                dataLoaded = true;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initTimePicker() {
        if (timePicker == null) {
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                String dateStr = TimeUtil.formatDate(date);
                subscribeTime = date.getTime() / 1000;
                tvTime.setText(dateStr);
            });

            pickerBuilder.setTimeSelectChangeListener(date -> TimeUtil.formatDate(date));

            // 分别对应年月日时分秒的显示
            pickerBuilder.setType(new boolean[]{true, true, true, true, true, false});

            // Hosting the picker in a dialog is what makes getDialog return a window to style. The
            // null check covers a picker built without one.
            pickerBuilder.isDialog(true);

            // 创建
            timePicker = pickerBuilder.build();
            Dialog mDialog = timePicker.getDialog();
            if (mDialog != null) {

                // Stretches the picker content to full width with no side margins and pins it to
                // the bottom of the dialog.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                timePicker.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && resultCode == 30000) {
            addressChosen = true;
            // 跳转选择地址
            if (requestCode == 13000) {
                MapSearchBean addressBean = data.getParcelableExtra("SELECT_ADDRESS");
                if (addressBean != null) {
                    // Address and city are taken only while the view exists, but the coordinates
                    // are always copied from the returned bean.
                    if (tvAddress != null) {
                        tvAddress.setText(addressBean.getAddress());
                        address = addressBean.getAddress();
                        city = addressBean.getCity();
                    }
                    latitude = addressBean.getLatLng().getLatitude();
                    longitude = addressBean.getLatLng().getLongitude();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationRequesting = false;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Fixes with any error code are ignored, leaving the previous address and coordinates. An
        // empty SDK address falls back to the locating placeholder, which keeps submit blocked.
        if (error == TencentLocation.ERROR_OK) {
            StringBuffer locBuf = new StringBuffer();
            if (TextUtils.isEmpty(tencentLocation.getAddress())) {
                locBuf.append(getResources().getString(R.string.getting_location));
            } else {
                locBuf.append(tencentLocation.getAddress());
            }
            long currentTime = System.currentTimeMillis();
            String curDateStr = TimeUtil.formatTime(currentTime);

            // A map-picked address wins over every later fix. city is replaced only when the fix
            // reports one.
            if (!addressChosen) {
                address = locBuf.toString();
                if (tencentLocation.getCity() != null) {
                    city = tencentLocation.getCity();
                }
                latitude = tencentLocation.getLatitude();
                longitude = tencentLocation.getLongitude();

                // In immediate mode the time text follows each fix. This is display only, because
                // submitOrder stamps its own current time when subscribeType is 0.
                if (tvTime != null && subscribeType == 0) {
                    tvTime.setText(curDateStr);
                }
                if (tvAddress != null) {
                    tvAddress.setText(address);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationRequesting = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startLocationUpdates();
        // 获取用户证件审核状态，为 0 时下单前需先完善证件
        userCard = (int) SpManager.getInstance(this).get("USER_CARD", 0);
        if (dataLoaded) {
            loadServiceOrder();
        }
        // 读取登录状态
        SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
    }

    @Override
    public void onStart() {
        super.onStart();

        startLocationUpdates();
    }

    @OnClick(R.id.iv_right)
    public void onViewClick(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }

        showAgencyHintDialog();
    }


    @OnClick({R.id.tf_get_off_time, R.id.tf_address})
    public void onView(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }

        switch (view.getId()) {

            // 服务时间
            case R.id.tf_get_off_time:
                // timePicker is null when subscribeType is 0, so the tap is ignored.
                if (timePicker != null)
                    timePicker.show();
                break;
            // 服务地址
            case R.id.tf_address:
                // A tap does nothing while the address is still being located. With permission
                // denied it asks again; otherwise it opens the map picker at the current
                // coordinates, and onActivityResult handles the result.
                if (!TextUtils.isEmpty(address)
                        && !TextUtils.equals(address, getResources().getString(R.string.getting_location))) {
                    if (TextUtils.equals(address, getResources().getString(R.string.permission_closed))) {
                        requestLocationPermission();
                    } else {
                        Intent intent = new Intent(ServiceWyOrderActivity.this, SelectLocationActivity.class);
                        intent.putExtra("CURRENT_LAT", latitude);
                        intent.putExtra("CURRENT_LON", longitude);
                        startActivityForResult(intent, 13000);
                    }
                }
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_sub, R.id.tv_buy_order})
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        // The login state is read on every click, with a default of false.
        boolean login = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get(
                "IS_LOGIN", false);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // 提交服务订单
            case R.id.btn_sub:
            case R.id.tv_buy_order:
                // A submit tap does nothing until the order state has loaded or when a service
                // already exists. A city mismatch only shows a warning before the order is still
                // submitted.
                if (login) {
                    if (serviceOrder == null) {
                        return;
                    }
                    if (serviceOrder.getDataMap().getHasService() == 1) {
                        return;
                    }
                    if (!serviceOrder.getCityString().contains(city)) {
                        ToastUtil.showToastWithDuration(ServiceWyOrderActivity.this, getResources().getString(R.string.not_service_address), ToastUtil.duration);
                    }
                    submitOrder();
                } else {
                    // 未登录时拉起登录
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 完善 证件信息
     */
    @SuppressLint("CheckResult")
    private void showCertificateDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.FullScreenDialog);
        View view = View.inflate(this, R.layout.common_certificate_dialog, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvTitle.setText("请完善证件信息");
        tvContent.setText("是否前往完善信息");
        tvCancel.setText("取消");
        tvConfirm.setText("立即前往");

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            // Opens the certificate screen with CompleteStatus 0. This dialog is dismissed either
            // way.
            Intent intent = new Intent(this, CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * 允许定位的弹窗提示
     */
    @SuppressLint("CheckResult")
    private void showPermissionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.FullScreenDialog);
        View view = View.inflate(this, R.layout.common_permission_dialog, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            PermissionUtils.openAppSettings();
            dialog.dismiss();
        });
    }

    /**
     * 上传初始里程数提示弹窗
     */
    private void showUploadMileageDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.FullScreenDialog);
        View view = View.inflate(this, R.layout.common_vip_upload_mileage_dialog, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        tvTitle.setText("下单失败");
        tvContent.setText("请及时上传初始里程数照片，\n否则会影响您的加油权益。");
        tvConfirm.setText("立即上传");

        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            startActivity(new Intent(this, VipRenewUploadMileageActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * 开始定位请求
     */
    public void startLocationUpdates() {
        // onStart, onResume and the permission-granted callback call this. The flag stops a second
        // registration until onPause or onDestroy removes updates and clears it.
        if (locationRequesting) {
            return;
        }

        // Asks for a fix every 15 seconds with GPS allowed.
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(15000)
                .setAllowGPS(true)
                .setRequestLevel(3);

        request.setLocMode(10);
        // With no manager yet, nothing is registered and the flag stays false, so a later call can
        // still register.
        if (null != locationManager) {
            locationManager.requestLocationUpdates(request, this, getMainLooper());
            locationRequesting = true;
        }

    }

    /***
     * 发起服务下单
     */
    private void submitOrder() {
        // Both placeholders block submitting. While still locating, or with an empty address, the
        // user sees the locating text; when permission was denied, the user sees the permission
        // text.
        if (TextUtils.isEmpty(address) || address.equals(getResources().getString(R.string.getting_location))) {
            ToastUtil.showToastWithDuration(ServiceWyOrderActivity.this, getResources().getString(R.string.getting_location), ToastUtil.duration);
            return;
        } else if (address.equals(getResources().getString(R.string.permission_closed))) {
            ToastUtil.showToastWithDuration(ServiceWyOrderActivity.this, getResources().getString(R.string.permission_closed), ToastUtil.duration);
            return;
        }

        // Without certificate data nothing is sent. The dialog offers the way to complete it.
        if (userCard == 0) {
            showCertificateDialog();
        } else {
            // Immediate orders, and booking orders with no picked time, use the current time in
            // seconds.
            if (subscribeType == 0 || subscribeTime == 0) {
                subscribeTime = System.currentTimeMillis()/1000;
            }
            showLoading();
            // A LinkedHashMap keeps the parameters in insertion order. Numbers become strings by
            // concatenation; for example, a longitude of 120.5 is sent as "120.5".
            Map<String, String> params = new LinkedHashMap<>();
            params.put("lng", longitude + "");
            params.put("lat", latitude + "");
            params.put("address", address);
            params.put("serviceGoodsId", "66");
            params.put("serviceGoodsIds", serviceGoodsId + "");
            params.put("serviceType", "3");
            params.put("providerId", "0");
            params.put("serviceMode", "0");
            params.put("subscribeTime", subscribeTime + "");
            retrofitLoader.CarefreeOrder(this, params, new RxCallBack<CarefreeOrderBean>() {
                @Override
                public void onNext(CarefreeOrderBean carefreeOrderBean) {
                    // On success the screen shows a toast, opens the order list, closes
                    // TyreSafeguardActivity through AppManager and finishes itself.
                    dismissLoading();
                    ToastUtil.showToastWithDuration(ServiceWyOrderActivity.this, getResources().getString(R.string.order_submit_success), ToastUtil.duration);
                    startActivity(new Intent(ServiceWyOrderActivity.this, MyOrderActivity.class));
                    AppManager.getInstance().finishActivity(TyreSafeguardActivity.class);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    // Only ApiException gets a message: code 10099 opens the mileage dialog, and
                    // other codes show the server's text. Any other error just hides the loading
                    // indicator.
                    if (e instanceof ApiException){
                        ApiException apiException = (ApiException) e;
                        if (apiException.getErrorCode() == 10099){
                            showUploadMileageDialog();
                        } else {
                            ToastUtil.showToastWithDuration(ServiceWyOrderActivity.this, apiException.getMsg(), ToastUtil.duration);
                        }
                    }
                }
            });
        }
    }

    /**
     * 展示成功后的弹窗
     *
     * @param tip tip.
     */
    private void showSuccessDialog(String tip) {
        // One dialog instance is reused across reloads, and its confirm action is set again each
        // time. Confirm opens the order list and closes this screen and TyreSafeguardActivity.
        // Showing is skipped while the activity is finishing, so no window is attached to a
        // closing activity.
        if (cancelSuccessDialog == null) {
            cancelSuccessDialog = new CancelSuccessDialog(this);
        }
        cancelSuccessDialog.setCancelable(false);
        cancelSuccessDialog.setCanceledOnTouchOutside(false);
        cancelSuccessDialog.setContent(getResources().getString(R.string.cancel_order_success));
        cancelSuccessDialog.setOnSureListener(() -> {
            startActivity(new Intent(this, MyOrderActivity.class));
            AppManager.getInstance().finishActivity(TyreSafeguardActivity.class);
            finish();
        });
        if (!isFinishing()) {
            cancelSuccessDialog.showDialog();
        }
    }

    /***
     * 展示服务说明及须知信息
     *
     * @param sceneBeanList sceneBeanList
     */
    @SuppressLint("SetTextI18n")
    private void showSceneHelp(SceneHelpBean sceneBeanList) {
        // Clears both sections first, so a repeated response does not duplicate rows.
        mLlStep2.removeAllViews();
        mLlStep3.removeAllViews();

        if (sceneBeanList.getDescTitleList() == null){
            return;
        }
        // The title list sets the row count. A content text is filled only when its index exists;
        // for example, 3 titles with 2 contents leave the third row's content at its layout
        // default.
        int descTitleSize = sceneBeanList.getDescTitleList().size();
        int descContextSize = sceneBeanList.getDescContextList().size();
        if(descTitleSize > 0){
            for (int i = 0; i < descTitleSize; i++){
                View view = View.inflate(this, R.layout.item_service_flow, null);
                TextView maxTitle = view.findViewById(R.id.tv_title);
                TextView maxContent = view.findViewById(R.id.tv_content);
                maxTitle.setText((sceneBeanList.getDescTitleList().get(i)));
                if(i < descContextSize){
                    maxContent.setText(sceneBeanList.getDescContextList().get(i));
                }
                mLlStep2.addView(view);
            }
        }

        // A null inform title list leaves the third section empty. A null description title list
        // has already returned above, leaving both sections empty.
        if (sceneBeanList.getInformTitleList() == null){
            return;
        }
        int informTitleSize = sceneBeanList.getInformTitleList().size();
        int informContextSize = sceneBeanList.getInformContextList().size();
        if(informTitleSize > 0){
            for (int i = 0; i < informTitleSize; i++){
                View view = View.inflate(this, R.layout.item_service_flow, null);
                TextView maxTitle = view.findViewById(R.id.tv_title);
                TextView maxContent = view.findViewById(R.id.tv_content);
                maxTitle.setText((sceneBeanList.getInformTitleList().get(i)));
                if(i < informContextSize){
                    maxContent.setText(sceneBeanList.getInformContextList().get(i));
                }
                mLlStep3.addView(view);
            }
        }
    }

    /**
     * 分次预存无忧币不足提醒
     *
     * @param isUsedUp 无忧币是否用完
     */
    private void showInstallmentDialog(boolean isUsedUp) {
        // Only the message changes with isUsedUp. Confirm opens the prepay screen and cancel just
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullScreenDialog);
        View view = View.inflate(this, R.layout.common_installment_warn_dialog, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        if (isUsedUp) {
            tvContent.setText("您分次预存无忧币已用完\n可前往我的-分次预存查看");
        } else {
            tvContent.setText("您分次预存无忧币即将用完\n可前往我的-分次预存查看");
        }
        tvConfirm.setText("去预存");

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            startActivity(new Intent(this, PayTimesActivity.class));
            dialog.dismiss();
        });
    }
}
