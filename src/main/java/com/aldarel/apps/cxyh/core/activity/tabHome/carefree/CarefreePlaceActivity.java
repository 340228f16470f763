/*
 * Drives the booking screen for one service provider: it reads the saved location and membership
 * settings, loads the provider's details, tracks the device location, and then lets the user
 * choose between visiting the store and having the car picked up, along with a time, before it
 * submits an order. The fields latitude, longitude, address, subscribeTime, serviceMode and
 * pickupMode hold the state these steps share. They are filled by the preferences read in
 * initEvent, by location callbacks, by the address picker result and by the time picker, and
 * submitOrder reads them all. Placing an order runs in this order: onViewClicked, then
 * checkPlaceOrder, then showPlaceOrderDialog, then submitOrder. Each server error code from that
 * request opens its own dialog.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.CarefreeOrderBean;
import com.aldarel.apps.cxyh.bean.CarefreeShopInfoBean;
import com.aldarel.apps.cxyh.bean.MapSearchBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.WySpentBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.location.SelectLocationActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.PayTimesActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipRenewUploadMileageActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.AppInstallUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionUtils;
import com.aldarel.apps.cxyh.wediget.SimpleGridPaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing TencentLocationListener lets this activity itself be passed to
 * requestLocationUpdates and removeUpdates, so location fixes arrive in onLocationChanged on the
 * main looper.
 */
public class CarefreePlaceActivity extends BaseActivity implements TencentLocationListener {

    public LinearLayout mLlTab;
    public TextView mTvTab1;
    public TextView mTvTab2;
    public TextView mTvAddressTitle;
    public TextView mTvAddress;
    public TextView mTvTimeTitle;
    public TextView mTvTime;
    public RecyclerView mRecyclerShop;
    public TextView mTvShopName;
    public TextView mTvSelfDistance;
    public TextView mTvShopTime;
    public TextView mTvShopAddress;
    public ImageView mIvShopTel;
    public TextView mTvShopService;
    public TextView mTvPlace;
    public TextView mTvTitle;
    public TextView mTvSelfName;
    public FrameLayout mFlDistance;
    public ImageView mIvFlag1;
    public ImageView mIvFlag2;

    /**
     * These flags stop a repeat tap on an already active tab from redoing its work. Both start
     * false, so the first tap on either tab always applies its layout.
     */
    public boolean selfPickSelected;
    public boolean pickupSelected;

    //服务商id
    public String id;
    // 地址
    public String address = "";
    // 经纬度
    public String latitude;
    /**
     * The coordinates are kept as strings because they go straight into request maps. They are
     * written by initEvent, onLocationChanged and onActivityResult, and they are parsed back to
     * doubles only for the address picker and for navigation.
     */
    public String longitude;
    /**
     * Stored in seconds, not milliseconds. A value of 0 means no time is chosen yet, and
     * checkPlaceOrder refuses to go on while it is 0.
     */
    public long subscribeTime;// 预约时间
    //是否已手动选择地址
    public boolean addressPicked = false;

    /**
     * Built once by initTimePicker. setTimePickerRange then narrows its range on each open.
     */
    public TimePickerView timePicker;

    // 是否上门取送车，默认自行到店
    public boolean pickupMode = false;

    public TencentLocationManager locationManager;
    /**
     * Set only after requestLocationUpdates has run, and cleared in onPause and onDestroy. onStart
     * and onResume both call startLocationUpdates, and this flag keeps the listener from being
     * registered twice.
     */
    public boolean locationUpdating;//检测是否在定位
    public CarefreePlaceAdapter shopAdapter;
    /**
     * Read from preferences in initEvent. Levels 7 and 5 trigger the spending check. Levels 8, 9
     * and 11, and level 0 when a coupon is present, block the pickup tab or change the confirm
     * dialog text.
     */
    public int vipLevel;//会员类型
    public String couponNum;//优惠券
    public int mBlack;
    public int mGray;
    /**
     * Re-read in onResume. A value of 0 makes checkPlaceOrder show the certificate dialog instead
     * of the order dialog.
     */
    public int userCardType;
    /**
     * Taken from the "type" intent extra. "3" and "4" choose their own title and goods id, and "5"
     * is rewritten to "3" in submitOrder. Any other non-empty value gets the tyre title.
     */
    public String serviceType;//类型

    //门店信息
    public String shopLatitude;
    /**
     * The shop fields are filled only by a successful loadShopDetails response. An empty shopName
     * makes the place-order button do nothing, and an empty shopAddress or shopLatitude disables
     * navigation.
     */
    public String shopLongitude;
    public String shopAddress;
    public String shopName;
    public String shopPhone;
    /**
     * Created on the first tap of the phone icon and reused after that. Only its phone text is
     * updated on each tap.
     */
    public CallServiceDialog callServiceDialog;

    // 服务模式：1=自行到店服务；0=上门取送车服务
    public int serviceMode = 1;

    /**
     * When this is 1 and no location was saved, initEvent puts a fixed address and coordinate pair
     * in place and disables the address view, so the user cannot open the address picker.
     */
    public int mapOccurFlag;// 为1时使用通用下单地址
    @Override
    public boolean useImmersionBar() {
        // Returns false because initData sets up the transparent status bar itself through
        // ImmersionBarUtil.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carefree_place;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBar(this);
        // The placeholder string set here is the same one that checkPlaceOrder and onClick compare
        // against to detect that there is no real address yet.
        address = getResources().getString(R.string.location);
    }

    @Override
    public void initEvent() {
        //获取定位经纬度
        String location = (String) SpManager.getInstance(this).get("location_location", "");
        //获取定位地址信息
        address = (String) SpManager.getInstance(this).get("location_address", "");
        // 获取vipLevel 判断是否不允许上门取车
        vipLevel = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        // The saved location is stored as "latitude,longitude". For example, "30.5,120.1" splits
        // into latitude "30.5" and longitude "120.1". Without a comma, reading index 1 would
        // throw.
        mapOccurFlag = (int) SpManager.getInstance(this).get("MAP_OCCUR_FLAG", 0);

        //判断经纬度是否为空
        if (!TextUtils.isEmpty(location)) {
            //获取纬度
            latitude = location.split(",")[0];
            //获取经度
            longitude = location.split(",")[1];
        } else {
            // Without a saved location, both coordinates start out empty. They are then either
            // replaced by the fixed pair (when mapOccurFlag is 1) or left for the first location
            // fix to fill.
            latitude = "";
            longitude = "";
            if (mapOccurFlag == 1) {
                address = "示例通用下单地址";
                // 默认传杭州
                latitude = "30.211876";
                longitude = "120.214268";
                // mTvAddress is null-checked here because it may not be bound yet. Setting the
                // drawables to null removes the arrow, so the disabled view no longer looks
                // tappable.
                if (mTvAddress != null) {
                    mTvAddress.setText(address);
                    mTvAddress.setEnabled(false);
                    mTvAddress.setCompoundDrawables(null, null, null, null);
                }
            } else {
                if (mTvAddress != null) {
                    mTvAddress.setEnabled(true);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // bounds are set to its intrinsic minimum size first.
                    Drawable right = getResources().getDrawable(R.mipmap.right_arrow);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    mTvAddress.setCompoundDrawables(null, null, right, null);
                }
            }
        }

        // The id extra is the provider id. It is used both for the details request and as
        // providerId in the order. couponNum stays null when the extra is absent.
        if (getIntent() != null) {
            serviceType = getIntent().getStringExtra("type");

            id = getIntent().getStringExtra("id");
            couponNum = getIntent().getStringExtra("couponNum");
        }
        // Each branch sets the same tab and button labels; only the title differs. With no type
        // extra, the layout's default texts remain.
        if (!TextUtils.isEmpty(serviceType)) {
            if ("3".equals(serviceType)) {//维修
                mTvTitle.setText("维修");
                mTvTab1.setText("自行到店");
                mTvTab2.setText("替替侠上门取送车");
                mTvPlace.setText("立即下单");
            } else if ("4".equals(serviceType)) {//保养
                mTvTitle.setText("保养");
                mTvTab1.setText("自行到店");
                mTvTab2.setText("替替侠上门取送车");
                mTvPlace.setText("立即下单");
            } else {//换胎服务
                mTvTitle.setText("换胎服务(自然磨损)");
                mTvTab1.setText("自行到店");
                mTvTab2.setText("替替侠上门取送车");
                mTvPlace.setText("立即下单");
            }
        }
        shopAdapter = new CarefreePlaceAdapter(this);
        // Shows the shop pictures in a vertical grid of four columns. Nested scrolling is turned
        // off below so the outer page scrolls as a whole.
        mRecyclerShop.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // The decoration is added only when none exists yet, so running initEvent again does not
        // stack the padding.
        if (mRecyclerShop.getItemDecorationCount() == 0) {
            mRecyclerShop.addItemDecoration(new SimpleGridPaddingItemDecoration(5));
        }
        mRecyclerShop.setAdapter(shopAdapter);
        mRecyclerShop.setNestedScrollingEnabled(false);

        // Uses the application instance rather than this activity, so the manager does not hold on
        // to the screen.
        locationManager = TencentLocationManager.getInstance(TTCFApplication.getInstance());
        // 控制坐标系为火星坐标系
        locationManager.setCoordinateType(1);

        // 开启定位
        requestLocation();
        //预约时间ui
        initTimePicker();
        // 获取服务商信息
        loadShopDetails(id);
        //已登录的7、5类会员查询无忧币使用情况
        if (isLogin() && (vipLevel == 7 || vipLevel == 5)) {
            // This check runs only for logged-in members at level 7 or 5. The response may open
            // one of the prepaid or warning dialogs as soon as the screen opens.
            loadSpentInfo();
        }

    }

    /**
     * 获取服务商信息
     *
     * @param id
     */
    public final void loadShopDetails(String id) {
        // Sends whatever coordinates are set at the moment of the call, so the distance the server
        // returns reflects the saved or fixed location rather than a later fix.
        HashMap<String, String> nearShopParams = new HashMap<>();
        // 经纬度
        nearShopParams.put("longitude", longitude);
        nearShopParams.put("latitude", latitude);
        nearShopParams.put("id", id);
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getDetails(this, nearShopParams, new RxCallBack<CarefreeShopInfoBean>() {
            @Override
            public void onNext(CarefreeShopInfoBean carefreeShopInfoBean) {
                // The response can arrive after the user has left the screen. Returning when the
                // activity is finishing avoids touching its views and dialogs.
                if (isFinishing()) {
                    return;
                }
                if (carefreeShopInfoBean == null) {
                    return;
                }
                // Stored even when it is empty. The phone icon handler then returns early instead
                // of opening the call dialog.
                shopPhone = carefreeShopInfoBean.getRealMobile();
                if (!TextUtils.isEmpty(carefreeShopInfoBean.getName())) {
                    mTvSelfName.setText(carefreeShopInfoBean.getName());
                    mTvShopName.setText(carefreeShopInfoBean.getName());
                }
                if (!TextUtils.isEmpty(carefreeShopInfoBean.getDistance())) {
                    mTvSelfDistance.setText(carefreeShopInfoBean.getDistance());
                }
                if (!TextUtils.isEmpty(carefreeShopInfoBean.getAddress())) {
                    mTvShopAddress.setText(carefreeShopInfoBean.getAddress());
                }
                if (!TextUtils.isEmpty(carefreeShopInfoBean.getBusinessTime())) {
                    mTvShopTime.setText(String.format("营业时间：%s", carefreeShopInfoBean.getBusinessTime()));
                } else {
                    mTvShopTime.setText("营业时间：--");
                }
                // The service types are joined with a slash and the trailing slash is removed. For
                // example, ["wash","repair"] becomes "wash/repair/" and then "wash/repair".
                if (carefreeShopInfoBean.getType().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (String type : carefreeShopInfoBean.getType()) {
                        builder.append(type).append("/");
                    }
                    if (builder.toString().contains("/")) {
                        String serviceTypes = builder.deleteCharAt(builder.lastIndexOf("/")).toString();
                        mTvShopService.setText(String.format("服务类别：%s", serviceTypes));
                    }
                } else {
                    mTvShopService.setText("服务类别：--");
                }
                // The adapter receives the picture list as returned by the server, and the
                // four-column grid shows it.
                shopAdapter.setUrls(carefreeShopInfoBean.getPicture());

                // These copies feed the confirm dialog text, navigation and the tv_place guard.
                // They are written after the views so that all of them come from the same
                // response.
                shopName = carefreeShopInfoBean.getName();
                shopAddress = carefreeShopInfoBean.getAddress();
                shopLatitude = carefreeShopInfoBean.getLatitude();
                shopLongitude = carefreeShopInfoBean.getLongitude();
            }

            // Errors are ignored. The shop fields then stay null, so the place-order button and
            // navigation both do nothing.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Asks the server how the member's prepaid coins are being spent and shows at most one dialog
     * based on the answer.
     */
    public final void loadSpentInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSpent(this, new RxCallBack<WySpentBean>() {
            @Override
            public void onNext(WySpentBean wySpentBean) {
                if (isFinishing()) {
                    return;
                }
                if (wySpentBean == null) {
                    return;
                }
                String content1 = getResources().getString(R.string.content1);
                String content2 = getResources().getString(R.string.content2);
                // The installment status is checked first, and each of its matches returns, so the
                // restrict warnings only show when status is neither 1 nor 2. Restrict values 2
                // and 3 each choose a different string resource.
                if (wySpentBean.getInstallmentCareWarnStatus() == 1) {
                    showPrepaidDialog(false);
                    return;
                }
                if (wySpentBean.getInstallmentCareWarnStatus() == 2) {
                    showPrepaidDialog(true);
                    return;
                }
                if (wySpentBean.getRestrict() == 2) {
                    showWarnDialog(content1);
                }
                if (wySpentBean.getRestrict() == 3) {
                    showWarnDialog(content2);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 分次预存，无忧币即将用完Or  已用完
     *
     * @param isUsedUp
     */
    public final void showPrepaidDialog(boolean isUsedUp) {
        // Every dialog in this class follows the same pattern: inflate a layout, build the dialog
        // with the custom style, show it, then resize its window.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Custom);
        @SuppressLint("InflateParams") View dialogView = View.inflate(this, R.layout.layout_carefree_confirm_dialog, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        // The dialog is shown before its window attributes are read and changed, so the width
        // override is applied to the window that is actually created.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is 80% of the screen width. For example, 1080 px becomes 1080 * 4 / 5 = 864
        // px. The integer multiply comes first so the fraction is not lost.
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvContent = dialogView.findViewById(R.id.tv_dialog_carefree_content);
        TextView tvCancel = dialogView.findViewById(R.id.tv_dialog_carefree_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_dialog_carefree_confirm);

        if (isUsedUp) {
            tvContent.setText("您分次预存无忧币已用完\n可前往我的-分次预存查看");
        } else {
            tvContent.setText("您分次预存无忧币即将用完\n可前往我的-分次预存查看");
        }

        tvConfirm.setText("去预存");

        // Cancel only closes the dialog. Confirm opens the prepaid screen and then closes the
        // dialog as well.
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            Intent mIntent = new Intent(this, PayTimesActivity.class);
            startActivity(mIntent);
            dialog.dismiss();
        });
    }


    /**
     * The serviceMode parameter shadows the field of the same name, and the same value is passed
     * on to submitOrder when the user confirms.
     */
    @SuppressLint("CheckResult")
    public final void showPlaceOrderDialog(int serviceMode) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Custom);

        @SuppressLint("InflateParams") View dialogView = View.inflate(this, R.layout.layout_carefree_dialog, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        RelativeLayout layoutTipCar = dialogView.findViewById(R.id.rl_dialog_carefree_tip);
        TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_carefree_title);
        TextView tvName = dialogView.findViewById(R.id.tv_dialog_carefree_content);
        TextView tvCancel = dialogView.findViewById(R.id.tv_dialog_carefree_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_dialog_carefree_confirm);
        TextView tvRisk = dialogView.findViewById(R.id.tv_risk);

        // Pickup mode (0) shows the extra tip block and changes the confirm label. Store mode
        // hides the tip block and keeps the layout's own label.
        if (serviceMode == 0) {
            tvTitle.setText("确认替替侠上门取送车？");
            layoutTipCar.setVisibility(View.VISIBLE);
            tvConfirm.setText("同意并下单");
        } else {
            tvTitle.setText("确认自行到店？");
            layoutTipCar.setVisibility(View.GONE);
        }

        // For levels 8 and 9 with type "3", an extra notice from a string resource is added on a
        // new line below the shop name.
        if ((vipLevel == 8 || vipLevel == 9) && !TextUtils.isEmpty(serviceType) && serviceType.equals("3")) {
            String content = getResources().getString(R.string.content3);
            tvName.setText(String.format("门店：%s", shopName) + "\n" + content);
        } else {
            tvName.setText(String.format("门店：%s", shopName));
        }

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // submitOrder runs before the dismiss. The request is asynchronous, so the dialog closes
        // right away and the result is handled in the callbacks.
        tvConfirm.setOnClickListener(v -> {
            submitOrder(serviceMode);
            dialog.dismiss();
        });
        //风险提示
        tvRisk.setOnClickListener(v -> {
            // Opens the risk notice web page with an empty title. The isUrl and isHide extras set
            // how ActionActivity treats the page.
            Intent intent = new Intent(this, ActionActivity.class);
            intent.putExtra("top_title", "");
            intent.putExtra("isUrl", true);
            intent.putExtra("isHide", false);
            intent.putExtra("urls", "https://pages.example/H5/riskInfomationLetter");
            startActivity(intent);
        });
    }

    /**
     * Builds the order parameters from the current screen state and sends them. On success it
     * opens the matching detail screen; on failure it maps the server error code to a dialog.
     */
    public final void submitOrder(int serviceMode) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // A LinkedHashMap keeps the parameters in the order they are added here.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        //longitude: 经度
        params.put("lng", longitude);
        //latitude:纬度
        params.put("lat", latitude);
        // address:地址
        params.put("address", address);
        // serviceGoodsId is always "66". serviceGoodsIds is added only for types "3", "4" and "5",
        // each with its own fixed value.
        params.put("serviceGoodsId", "66");
        if (serviceType.equals("3")) {
            params.put("serviceGoodsIds", "72");
        }
        if (serviceType.equals("4")) {
            params.put("serviceGoodsIds", "71");
        }
        // Type "5" is sent with serviceType "3" together with its own goods id. Every other type
        // passes through unchanged.
        if (serviceType.equals("5")) {
            params.put("serviceGoodsIds", "74");
            params.put("serviceType", "3");
        } else {
            //serviceType：维修,保养,故障
            params.put("serviceType", serviceType);
        }
        // 服务商id
        params.put("providerId", id);
        //预约时间（subscribeTime）,（serviceMode：1=自行到店服务；0=上门取送车服务）
        params.put("serviceMode", "" + serviceMode);
        // Sent as whole seconds, as stored by the time picker callback.
        params.put("subscribeTime", "" + subscribeTime);

        // couponNum is sent only when the intent supplied one.
        if (!TextUtils.isEmpty(couponNum)) {
            params.put("couponNum", couponNum);
        }
        retrofitLoader.CarefreeOrder(this, params, new RxCallBack<CarefreeOrderBean>() {
            @Override
            public void onNext(CarefreeOrderBean carefreeOrderBean) {
                // The sticky event is posted before this screen closes, so a listener that
                // registers later still receives it. This class does not need to be registered
                // with EventBus to post.
                ToastUtil.showToastWithDuration(CarefreePlaceActivity.this, "下单成功！", ToastUtil.duration);
                EventBus.getDefault().postSticky(new MessageEvent(9996));

                //0是上门取送车
                if (serviceMode == 0) {
                    // Both branches pass the returned service id and differ only in the target
                    // screen: mode 0 opens the pickup detail screen, and store mode opens the
                    // store detail screen.
                    Intent intent = new Intent(CarefreePlaceActivity.this, CarefreeVisitDetailActivity.class);
                    intent.putExtra("serviceId", carefreeOrderBean.getServiceId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CarefreePlaceActivity.this, CarefreeDetailActivity.class);
                    intent.putExtra("serviceId", carefreeOrderBean.getServiceId());
                    startActivity(intent);
                }
                // Closing this screen means the back button from the detail screen does not return
                // to a form whose order has already been placed.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiException is handled. Other failures, such as network errors, close
                // nothing and show nothing.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // 10099 asks the user to upload mileage, 10050 and 10060 ask for a top-up,
                    // 10008 points to an existing order, and any other code shows the server's
                    // message as a toast.
                    switch (apiException.getErrorCode()) {
                        //下单失败
                        case 10099:
                            showOrderFailedDialog();

                            break;
                        //补存无忧币
                        case 10050:
                        case 10060:
                            showTopUpDialog(apiException.getErrorCode());
                            break;
                        //已有订单，前往查看
                        case 10008:
                            showOrderTipDialog();

                            break;
                        default:
                            ToastUtil.showToastWithDuration(CarefreePlaceActivity.this, apiException.getMsg(), ToastUtil.duration);
                            break;
                    }

                }
            }
        });

    }

    /**
     * For code 10050 the layout's own texts are kept. Only 10060 replaces the content and button
     * texts. Both codes lead to the same top-up screen.
     */
    @SuppressLint("CheckResult")
    public final void showTopUpDialog(int msgCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Custom);
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(this, R.layout.layout_carefree_order_warn_dialog, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvContent = dialogView.findViewById(R.id.tv_dialog_carefree_content);
        TextView tvCancel = dialogView.findViewById(R.id.tv_dialog_carefree_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_dialog_carefree_confirm);
        if (msgCode == 10060) {
            tvContent.setText("您填报信息有误差，需补存\n差额无忧币");
            tvCancel.setText("取消");
            tvConfirm.setText("去补存");
        }
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            Intent mIntent = new Intent(this, VipWySpecialActivity.class);
            startActivity(mIntent);
            dialog.dismiss();
        });
    }

    /**
     * 下单失败
     */
    public final void showOrderFailedDialog() {
        // Shown for error 10099. Its only ways out are the close icon and the upload action.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Custom);
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(this, R.layout.layout_carefree_dialog_order_failed, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_carefree_title);
        TextView tvContent = dialogView.findViewById(R.id.tv_dialog_carefree_content);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_dialog_carefree_confirm);
        ImageView imClose = dialogView.findViewById(R.id.iv_close);


        tvTitle.setText("下单失败");
        tvContent.setText("请及时上传初始里程数照片，\n否则会影响您的加油权益。");

        tvConfirm.setText("立即上传");

        // The close icon only dismisses the dialog. The confirm button opens the mileage upload
        // screen and then dismisses.
        imClose.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            Intent intent = new Intent(this, VipRenewUploadMileageActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * 设置时间范围
     */
    public final void setTimePickerRange(boolean pickupMode) {
        // Runs each time the picker opens, so the earliest allowed time follows both the current
        // clock and the selected mode. Nothing happens if initTimePicker has not built the picker
        // yet.
        if (timePicker != null) {
            Calendar start = Calendar.getInstance();
            // The five-argument set only rewrites year through minute with their current values.
            // Seconds and milliseconds stay as getInstance returned them, so start is effectively
            // now.
            start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH),
                    start.get(Calendar.DATE), start.get(Calendar.HOUR_OF_DAY),
                    start.get(Calendar.MINUTE));
            // Pickup needs at least a day and store visits need at least two hours. For example,
            // at 09:30 the earliest store time is 11:30, and the earliest pickup time is 09:30 the
            // next day.
            if (pickupMode) {
                start.add(Calendar.DATE, 1);
            } else {
                start.add(Calendar.HOUR_OF_DAY, 2);
            }
            Calendar end = Calendar.getInstance();
            // Calendar months are zero-based, so 11 is the last month of the year.
            end.set(2040, 11, 31);
            timePicker.setRangDate(start, end);
            // Preselects the earliest allowed time, so confirming without scrolling picks the
            // minimum lead time.
            timePicker.setDate(start);
        }
    }

    /**
     * 初始化预约时间控件
     */
    public final void initTimePicker() {
        // Built only once. The lambda below stores the chosen time in the fields, so a rebuild is
        // never needed.
        if (timePicker == null) {
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                    startDate.get(Calendar.DATE), startDate.get(Calendar.HOUR_OF_DAY),
                    startDate.get(Calendar.MINUTE));
            // 结束时间
            Calendar endDate = Calendar.getInstance();
            endDate.set(2040, 11, 31);

            // Called when the user confirms a choice. It updates both the shown text and
            // subscribeTime, which checkPlaceOrder reads.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                // 时间选择后回调
                String selTime = TimeUtil.formatDate(date);
                // 时间戳
                long selCarTime = date.getTime();
                // Integer division drops the milliseconds. For example, 1,700,000,000,500 ms
                // becomes 1,700,000,000 seconds.
                subscribeTime = selCarTime / 1000;
                mTvTime.setText(selTime);
            });

            timePickerBuilder.setTimeSelectChangeListener(date -> TimeUtil.formatDate(date));
            timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false})// 显示：年月日时分秒（true表示显示，false表示隐藏）
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.5f)
                    .isDialog(true);
            // getDialog is non-null here because isDialog(true) was set. The checks below still
            // guard against a null dialog or window.
            timePicker = timePickerBuilder.build();
            Dialog mDialog = timePicker.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;

                // The container spans the full width and is aligned to the bottom with zero side
                // margins, together with the bottom window gravity set below.
                timePicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.timepickerAnim);// 修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                }
            }
        }
    }

    /**
     * Handles the place-order button and the view that closes this screen. Quick repeated taps are
     * dropped by the click-interval check.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.tv_place:
                // An empty shopName means the details have not loaded (or failed to load), so
                // ordering is silently blocked.
                if (TextUtils.isEmpty(shopName)) {
                    return;
                }
                checkPlaceOrder(serviceMode);
                break;
            case R.id.clickable:
                finish();
                break;
        }
    }

    public final void checkPlaceOrder(int serviceMode) {
        // The checks run in this order, and the first failure shows its message: no location,
        // permission refused, no time chosen, no identity certificate. Only after all of them pass
        // does the lead-time check run.
        if (TextUtils.isEmpty(address) || address.equals(getResources().getString(R.string.location))) {
            ToastUtil.showToastWithDuration(this, "请检查手机GPS定位是否开启!", ToastUtil.duration);
        } else if (address.equals(getResources().getString(R.string.pick_address))) {
            ToastUtil.showToastWithDuration(this, "请前往首页，页面左上角开启当前定位!", ToastUtil.duration);
        } else if (this.subscribeTime == 0) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.pick_time), ToastUtil.duration);
        } else if (userCardType == 0) {
            showCertificateDialog();
        } else {

            if (subscribeTime > 0) {
                // Both thresholds allow 60 seconds of slack. For example, a store time picked
                // exactly 2 hours ahead and submitted 30 s later leaves 7170 s, which is at least
                // 7140 s, so it passes. Submitted 2 minutes later, 7080 s is below 7140 s, so it
                // is rejected.
                long subTime = System.currentTimeMillis() / 1000;
                if (pickupMode) {//取车
                    // pickupMode decides which threshold applies: 86400 - 60 = 86340 s for pickup
                    // and 7200 - 60 = 7140 s for store visits. These match the one-day and
                    // two-hour minimums in setTimePickerRange.
                    if (subscribeTime - subTime < 86400 - 60) {
                        ToastUtil.showToastWithDuration(this, this.getResources().getString(R.string.content5), ToastUtil.duration);
                        return;
                    }
                } else {//到店
                    if (subscribeTime - subTime < 7200 - 60) {
                        ToastUtil.showToastWithDuration(this, this.getResources().getString(R.string.content4), ToastUtil.duration);
                        return;
                    }
                }
            }

            // The field value of serviceMode is passed on, and it is kept in step with pickupMode
            // by onViewClick.
            showPlaceOrderDialog(serviceMode);
        }
    }

    /**
     * 未完善身份信息弹框
     */
    @SuppressLint("CheckResult")
    public final void showCertificateDialog() {
        // Shown when userCardType is 0. Confirm opens the certificate screen with CompleteStatus
        // 0. onResume re-reads USER_CARD when the user comes back.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Custom);
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(this, R.layout.dialog_no_idcard, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_carefree_title);
        TextView tvName = dialogView.findViewById(R.id.tv_dialog_carefree_content);
        TextView tvCancel = dialogView.findViewById(R.id.tv_dialog_carefree_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_dialog_carefree_confirm);
        tvTitle.setText("请完善证件信息");
        tvName.setText("是否前往完善信息");
        tvCancel.setText("取消");
        tvConfirm.setText("立即前往");
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            Intent mIntent = new Intent(this, CertificateMyActivity.class);
            mIntent.putExtra("CompleteStatus", 0);
            startActivity(mIntent);
            dialog.dismiss();
        });
    }

    /**
     * Switches between the store-visit and pickup tabs. serviceMode (sent to the server) and
     * pickupMode (used for time rules) are always set together here so they never disagree.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_1:// 自行到店
                // A repeat tap on the active tab returns here, so an already chosen time is not
                // wiped.
                if (selfPickSelected) return;
                selfPickSelected = true;
                pickupSelected = false;

                // 1=自行到店服务；0=上门取送车服务
                serviceMode = 1;

                mLlTab.setBackgroundResource(R.mipmap.tab_left_select);
                mTvTab1.setTextColor(mBlack);
                mTvTab2.setTextColor(mGray);
                mTvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                mTvTab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                mTvAddressTitle.setVisibility(View.INVISIBLE);
                mTvTimeTitle.setText("到店时间");
                mTvTime.setText("请选择预约时间");
                // Switching tabs clears the chosen time, because a time valid for one mode may not
                // meet the other mode's minimum lead time. The user must pick again.
                subscribeTime = 0;
                // 显示自行到店地址
                mIvFlag1.setVisibility(View.INVISIBLE);
                mIvFlag2.setVisibility(View.INVISIBLE);
                mTvAddress.setVisibility(View.INVISIBLE);
                mTvSelfName.setVisibility(View.VISIBLE);
                mFlDistance.setVisibility(View.VISIBLE);
                pickupMode = false;
                break;
            case R.id.tv_tab_2:// 上门取车
                // These membership checks come before the pickupSelected guard, so a blocked user
                // gets the toast on every tap and the tab never switches.
                if ((vipLevel == 8 || vipLevel == 9) && !TextUtils.isEmpty(serviceType) && serviceType.equals("3")) {
                    ToastUtil.showToastWithDuration(this, "电车帮用户不享受上门取送车服务", ToastUtil.duration);
                    return;
                }
                if (vipLevel == 11) {
                    ToastUtil.showToastWithDuration(this, "护牙“油”礼用户不享受上门取送车服务", ToastUtil.duration);
                    return;
                }
                if (vipLevel == 0 && !TextUtils.isEmpty(couponNum)) {
                    ToastUtil.showToastWithDuration(this, "您当前不享受上门取送车服务", ToastUtil.duration);
                    return;
                }
                // Only users who pass all three restrictions get this far. The rest of this branch
                // mirrors the store tab with the visibilities reversed.
                if (pickupSelected) return;
                selfPickSelected = false;
                pickupSelected = true;

                // 1=自行到店服务；0=上门取送车服务
                serviceMode = 0;

                mLlTab.setBackgroundResource(R.mipmap.tab_right_selected);
                mTvTab1.setTextColor(mGray);
                mTvTab2.setTextColor(mBlack);
                mTvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mTvTab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // 显示地址
                mTvAddressTitle.setVisibility(View.VISIBLE);
                mTvTimeTitle.setText("取车时间");
                mTvTime.setText("请选择预约时间");
                subscribeTime = 0;
                mIvFlag1.setVisibility(View.VISIBLE);
                mIvFlag2.setVisibility(View.VISIBLE);
                mTvAddress.setVisibility(View.VISIBLE);
                mTvSelfName.setVisibility(View.INVISIBLE);
                mFlDistance.setVisibility(View.INVISIBLE);
                pickupMode = true;
                break;
        }
    }


    /**
     * 开启定位
     */
    public final void requestLocation() {
        // 开启定位
        PermissionHelper.requestLocationPermission(this::startLocationUpdates, () -> {
            // The second callback replaces the address with the pick-address string.
            // checkPlaceOrder and the tv_address click both recognise that string and prompt the
            // user to enable location.
            address = getResources().getString(R.string.pick_address);
            mTvAddress.setText(getResources().getString(R.string.pick_address));
            // 提示开启定位权限
            showLocationPermissionDialog();
        });
    }

    /**
     * 开启定位
     */
    public void startLocationUpdates() {
        // Prevents registering twice. onPause and onDestroy clear the flag so onStart or onResume
        // can register again.
        if (locationUpdating) return;
        // Asks for updates every 15 seconds with GPS allowed. The request level and location mode
        // are numeric SDK constants.
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(15 * 1000)
                .setAllowGPS(true)
                .setRequestLevel(3);
        // 定位模式
        request.setLocMode(10);
        // locationUpdating is set only when the manager exists, so a later call can retry if it
        // was missing.
        if (locationManager != null) {
            locationManager.requestLocationUpdates(request, this, getMainLooper());
            locationUpdating = true;
        }
    }

    /**
     * 定位回调
     *
     * @param tencentLocation
     * @param errorCode
     * @param s
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String s) {
        // Fixes that report an error are ignored, and the previous address and coordinates stay in
        // place.
        if (errorCode == TencentLocation.ERROR_OK) {
            StringBuffer sb = new StringBuffer();
            if (TextUtils.isEmpty(tencentLocation.getAddress())) {
                sb.append(getResources().getString(R.string.location));
            } else {
                sb.append(tencentLocation.getAddress());
            }
            // After the user picks an address by hand, later fixes change nothing, neither the
            // address nor the coordinates, so the chosen place is not overwritten every 15
            // seconds.
            if (!addressPicked) {//未手动选择地址
                address = sb.toString();

                if (tencentLocation.getCity() != null) {
                    String city = tencentLocation.getCity();
                }
                // Concatenating with "" turns the doubles into strings with Java's default
                // formatting.
                latitude = tencentLocation.getLatitude() + "";
                longitude = tencentLocation.getLongitude() + "";
                if (mTvAddress != null) {
                    mTvAddress.setText(address);
                }
            }
        }
    }

    /**
     * 状态更新
     *
     * @param s
     * @param i
     * @param s1
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }

    /**
     * Returning false keeps this screen from registering for EventBus events. It still posts a
     * sticky event in submitOrder.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates while the screen is paused. onResume starts them again.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationUpdating = false;
        }
    }

    @Override
    public void onDestroy() {
        // Updates are also removed here in case the activity is destroyed without passing through
        // onPause.
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationUpdating = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //用户是否实名认证：0未认证，大于0已认证
        userCardType = (int) SpManager.getInstance(this).get("USER_CARD", 0);
        // Updates are restarted after onPause stopped them. The locationUpdating flag makes this a
        // no-op when onStart already registered.
        startLocationUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
        startLocationUpdates();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker may return without data. Returning here avoids reading extras from
        // null.
        if (data == null) return;
        // addressPicked is set for any result code 30000 before the request code is checked. The
        // address itself is read only for request 13000, the code used by the tv_address handler.
        if (resultCode == 30000) {
            addressPicked = true;
            if (requestCode == 13000) {
                MapSearchBean address = data.getParcelableExtra("SELECT_ADDRESS");
                if (address != null) {
                    if (mTvAddress != null) {
                        mTvAddress.setText(address.getAddress());
                        this.address = address.getAddress();
                        String city = address.getCity();
                    }
                    // The coordinates are updated even when mTvAddress is null. The address
                    // string, by contrast, is updated only together with the view.
                    latitude = "" + address.getLatLng().getLatitude();
                    longitude = "" + address.getLatLng().getLongitude();
                }
            }
        }
    }

    public void onClick(View view) {
        // All four click targets share the click-interval check, so quick repeated taps are
        // dropped.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_shop_tel:
                // Without a shop phone (details not loaded or empty), the tap does nothing.
                if (TextUtils.isEmpty(shopPhone)) return;
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(this);
                }
                callServiceDialog.getPhoneTextView().setText(shopPhone);
                callServiceDialog.showDialog();
                break;
            case R.id.tv_address:
                // While the address is empty or still the locating placeholder, the tap is
                // ignored.
                if (TextUtils.isEmpty(address) ||
                        TextUtils.equals(address, getResources().getString(R.string.location))) {
                    return;
                }
                // If permission was refused before, the tap asks for permission again instead of
                // opening the picker.
                if (TextUtils.equals(address, getResources().getString(R.string.pick_address))) {
                    requestLocation();

                } else {
                    Intent intent = new Intent(this, SelectLocationActivity.class);
                    if (!TextUtils.isEmpty(latitude)) {
                        // Current coordinates are passed only when they are present.
                        // Double.valueOf expects the numeric strings set elsewhere in this class.
                        intent.putExtra("CURRENT_LAT", Double.valueOf(latitude));
                    }
                    if (!TextUtils.isEmpty(longitude)) {
                        intent.putExtra("CURRENT_LON", Double.valueOf(longitude));
                    }
                    // The request code 13000 must match the check in onActivityResult, or the
                    // picked address is never applied.
                    startActivityForResult(intent, 13000);
                }
                break;
            case R.id.tv_self_distance:
                if (TextUtils.isEmpty(shopAddress)) {
                    return;
                }
                openMapNavigation(shopAddress, shopLatitude, shopLongitude);
                break;
            case R.id.tv_time:
                // The range is reset just before showing, so reopening the picker later still
                // enforces the current minimum.
                setTimePickerRange(pickupMode);
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
        }
    }


    /**
     * 提示开启定位权限
     */
    @SuppressLint("CheckResult")
    public final void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Custom);
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(this, R.layout.layout_dialog_location, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvCancel = dialogView.findViewById(R.id.tv_dialog_carefree_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_dialog_carefree_confirm);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            // Sends the user to this app's system settings so location permission can be granted
            // by hand.
            PermissionUtils.openAppSettings();
            dialog.dismiss();
        });
    }

    /**
     * 前往维修订单提示
     */
    public final void showOrderTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Custom);
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(this, R.layout.layout_carefree_confirm_dialog, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvContent = dialogView.findViewById(R.id.tv_dialog_carefree_content);
        TextView tvCancel = dialogView.findViewById(R.id.tv_dialog_carefree_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_dialog_carefree_confirm);


        // Shown for error 10008. Confirm opens the order list and also closes this screen.
        tvContent.setText(getResources().getString(R.string.order_tip));
        tvConfirm.setText("立即前往");

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            startActivity(new Intent(this, MyOrderActivity.class));
            finish();
            dialog.dismiss();
        });
    }

    // 地址路线
    public final void openMapNavigation(String address, String shopLatitude, String shopLongitude) {
        // Navigation needs the shop's coordinates. Without the latitude it returns before checking
        // which apps are installed.
        if (TextUtils.isEmpty(shopLatitude)) return;
        boolean isGd = AppInstallUtil.isAppInstalled(this, "com.autonavi.minimap");
        boolean isBd = AppInstallUtil.isAppInstalled(this, "com.baidu.BaiduMap");

        // The start label comes from the saved location address in preferences, not from the
        // current address field, so a hand-picked address is not used as the start.
        String locationStart = (String) SpManager.getInstance(this).get("location_address", "");
        // All of address, shop longitude and both user coordinates must be present. If any is
        // empty, nothing happens and no toast is shown.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(shopLongitude)
                && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            LatLng userLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            LatLng shopLatLng = new LatLng(Double.parseDouble(shopLatitude), Double.parseDouble(shopLongitude));
            // The first map app is preferred when both are installed. The toast shows only when
            // neither is installed.
            if (isGd) {
                AppInstallUtil.navigateWithAmap(this, userLatLng, shopLatLng, locationStart, address);
            } else if (isBd) {
                AppInstallUtil.navigateWithBaidu(this, userLatLng, shopLatLng, locationStart, address);
            } else if (!isGd && !isBd) {
                ToastUtil.showToastWithDuration(this, "未安装高德地图或百度地图", ToastUtil.duration);
            }
        }
    }

    /**
     * Shows a single-button notice with the given text. Confirm only dismisses it.
     */
    public final void showWarnDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Custom);
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(this, R.layout.layout_warn_top_ub_dialog, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        // The message goes into the view with the title id, so the text appears in this layout's
        // title slot.
        TextView tvContent = dialogView.findViewById(R.id.tv_dialog_carefree_title);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_dialog_carefree_confirm);

        tvContent.setText(message);
        tvConfirm.setOnClickListener(v -> dialog.dismiss());
    }

}
