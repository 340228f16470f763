/*
 * Runs a service order screen. It loads the service items for the goods id passed in the intent
 * and lets the user tick items, pick an address and, for scheduled orders, a time. It then either
 * submits a zero-price order directly or hands the details to a purchase screen. The adapter's
 * price callback keeps price, serviceGoodsIds and prices in step with the ticked items. Baidu
 * location updates fill address, city and coordinates until the user picks an address by hand;
 * addressSelected then freezes them. initEvent does the first load and starts location, onResume
 * reloads after that first load, and the location client is stopped, restarted and unregistered
 * along with the lifecycle.
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.ServiceOrderAdapter;
import com.aldarel.apps.cxyh.bean.PlaceOrderBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.buymember.BuyServiceOnceActivity;
import com.aldarel.apps.cxyh.core.activity.location.SelectLocationActivity;
import com.aldarel.apps.cxyh.core.activity.login.loginandregister.LoginAndRegisterActivity;
import com.aldarel.apps.cxyh.core.activity.main.MainActivity;
import com.aldarel.apps.cxyh.core.activity.mine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.mine.VipAddLuLuActivity;
import com.aldarel.apps.cxyh.core.activity.mine.VipAddYiLuActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.SimpleDividerItemDecoration;
import com.aldarel.apps.cxyh.wediget.dialog.CancelSuccessDialog;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderActivity extends BaseActivity {

    /**
     * Starts empty and is set in initData to the string resource 2131624206; placeOrder and onView
     * treat that exact text as "no usable address yet".
     */
    public String address = "";
    public String title;
    /**
     * Comma-joined ids of the ticked items, built by collectCheckedGoods; an empty value makes
     * placeOrder refuse the order.
     */
    public String serviceGoodsIds;
    /**
     * Comma-joined prices of the ticked items, in the same order as serviceGoodsIds.
     */
    public String prices;
    /**
     * Starts as the empty string, so the city check in loadServiceOrder passes until a city is
     * known, because any string contains "".
     */
    public String city = "";
    public int serviceGoodsId;
    /**
     * From the intent: 0 means no chosen time (the time field is disabled), 1 means placeOrder
     * requires a picked time.
     */
    public int subscribeType;
    /**
     * Picked time in seconds since the epoch, not milliseconds; 0 means nothing picked yet.
     */
    public long subscribeTime;
    /**
     * Total of the ticked items as reported by the adapter; 0 sends placeOrder down the
     * direct-submit path instead of the payment screen.
     */
    public double price;
    public ServiceOrderBean serviceOrderBean;
    public LinearLayout layoutYilu, layoutLulu;
    public TextView tvPrice, tvTitle, tvTime, tvAddress;
    public TextView tvBuyOrder;
    /**
     * Set by either outcome of loadServiceOrder; onResume reloads only when it is true, so the
     * first resume does not load a second time.
     */
    public boolean dataLoaded;
    public TimePickerView timePicker;
    public XRecyclerView recycler;
    public ServiceOrderAdapter adapter;
    public CancelSuccessDialog cancelDialog;
    public LocationClient locationClient;
    public MyLocationListener locationListener = new MyLocationListener();
    /**
     * Cached from shared preferences by updateVipViews; 0 routes the buy buttons, and a 10080
     * order error, to the certificate screen.
     */
    public int cardType;
    public double latitude;
    public double longitude;
    /**
     * Becomes true once an address comes back from the selection screen; from then on location
     * callbacks no longer overwrite address, city or coordinates.
     */
    public boolean addressSelected = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dis_cover;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        // Seeds address with the placeholder string that later checks compare against.
        address = getResources().getString(2131624206);
        title = getIntent().getStringExtra("service_title");
        serviceGoodsId = getIntent().getIntExtra("service_goods_id", 0);
        subscribeType = getIntent().getIntExtra("subscribe_Type", 0);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void initEvent() {
        tvAddress.setText(address);
        tvTime.setText("请选择服务时间");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new ServiceOrderAdapter(this);
        recycler.addItemDecoration(new SimpleDividerItemDecoration(this, 1));
        recycler.setAdapter(adapter);
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadingMoreEnabled(false);
        // Each time the ticked items change, the adapter reports the full list and the new total
        // as text, and the button label and price text are updated to match.
        adapter.setOnPriceChangeListener((listPrice, tempPrice) -> {
            // Parsing fails with a NumberFormatException if the adapter ever reports non-numeric
            // text.
            price = Double.parseDouble(tempPrice);
            collectCheckedGoods(listPrice);
            if (price == 0) {
                tvBuyOrder.setText("去下单");
            } else {
                tvBuyOrder.setText("去支付");
            }
            // The literal "0.00" is shown as is; any other total goes through TTUtil.formatPrice
            // first.
            if (tempPrice.equals("0.00")) {
                tvPrice.setText("¥ " + tempPrice);
            } else {
                tvPrice.setText("¥ " + TTUtil.formatPrice(tempPrice));
            }
        });
        // With no chosen time, the time field is disabled and its arrow removed; updateLocation
        // then fills it with the current time instead.
        if (subscribeType == 0) {
            tvTime.setEnabled(false);
            tvTime.setCompoundDrawables(null, null, null, null);
        } else {
            tvTime.setEnabled(true);
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_order_arrow_right_old);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTime.setCompoundDrawables(null, null, drawable, null);
        }
        //加载服务商品
        loadServiceOrder();
        updateVipViews();
        showTimePicker();
        requestLocation();
    }

    /**
     * 收集被勾选的商品集合
     *
     * @param listPrice 全部服务商品集合
     */
    public final void collectCheckedGoods(List<ServiceOrderBean.ServiceGoodsBean> listPrice) {
        // Collects the ticked items into comma-joined strings. For example, items (id 3, price 10,
        // ticked), (id 5, price 20, not ticked), (id 7, price 5, ticked) give "3,7" and "10,5". An
        // empty list leaves the previous values untouched, while a non-empty list with nothing
        // ticked resets both to "".
        StringBuilder id = new StringBuilder();
        StringBuilder pri = new StringBuilder();
        int len = listPrice.size();
        if (len != 0) {
            id.delete(0, id.length());
            pri.delete(0, pri.length());
            serviceGoodsIds = "";
            prices = "";
            for (int i = 0; i < len; i++) {
                boolean checked = listPrice.get(i).isChecked();
                if (checked) {
                    id.append(listPrice.get(i).getId());
                    id.append(",");
                    pri.append(listPrice.get(i).getPrice());
                    pri.append(",");
                }
            }
            if (id.length() > 0) {
                // Drops the trailing comma added after the last ticked item; the two builders
                // always grow together, so one length check covers both.
                serviceGoodsIds = id.substring(0, id.length() - 1);
                prices = pri.substring(0, pri.length() - 1);
            }
        }
    }

    public final void requestLocation() {
        // The client is built and started only inside the permission callback, so a null
        // locationClient elsewhere means permission was never granted.
        PermissionHelper.requestLocationPermission(() -> {
            if (locationClient == null) {
                locationClient = new LocationClient(TTCFApplication.instance.appContext);
            }
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            // Requests a fix every 4000 ms with address lookup, in bd09ll coordinates.
            option.setScanSpan(4000);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationClient.setLocOption(option);
            locationClient.start();
        });
    }


    /**
     * 首先从服务器，获取所有的服务项
     */
    public final void loadServiceOrder() {
        showLoading();
        // retrofitLoader is not declared in this class and is created lazily on first use here;
        // placeOrder relies on this method having run first.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getServiceOrder(this, serviceGoodsId, new RxCallBack<ServiceOrderBean>() {

            @Override
            public void onNext(ServiceOrderBean serviceOrderBean) {
                dataLoaded = true;
                ServiceOrderActivity.this.serviceOrderBean = serviceOrderBean;
                dismissLoading();
                if (adapter != null)
                    adapter.setData(ServiceOrderActivity.this.serviceOrderBean);

                // A hasService of 1 means the server already has a service in progress for this
                // user, and the blocking dialog offers to resume it.
                int hasService = serviceOrderBean.getDataMap().getHasService();
                if (hasService == 1) {
                    String status = serviceOrderBean.getDataMap().getInjuredStatus();
                    String serviceId = serviceOrderBean.getDataMap().getOldServiceId();
                    showCancelDialog(status, serviceId);
                }

                String temp = serviceOrderBean.getCityString();
                // Warns when the located or chosen city is not in the server's list of cities, but
                // does not block anything.
                if (!temp.contains(city)) {
                    ToastUtil.showToastWithDuration(ServiceOrderActivity.this, getResources().getString(2131624212), ToastUtil.duration);
                }
                recycler.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Lets the next onResume try the load again.
                dataLoaded = true;
                dismissLoading();
                recycler.refreshComplete();
            }
        });
    }

    /**
     * Builds the dialog once and reuses it. Back presses and outside taps cannot dismiss it, so
     * the user must confirm.
     */
    public final void showCancelDialog(String status, String serviceId) {
        if (cancelDialog == null) {
            cancelDialog = new CancelSuccessDialog(this);
        }
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.setContent(getResources().getString(2131624506));
        cancelDialog.setOnSureListener(() -> {
            // For goods id 30 the injured status picks the follow-up screen ("0", "1" or "2") and
            // passes the old service id; any other status leaves the dialog's confirm with no
            // navigation. Other goods ids return to the main screen.
            if (serviceGoodsId == 30) {
                switch (status) {
                    case "0":
                        Intent intentZero = new Intent(ServiceOrderActivity.this, AnyOneHurtActivity.class);
                        intentZero.putExtra("SERVICE_ID", serviceId);
                        startActivity(intentZero);
                        finish();
                        break;
                    case "1":
                        Intent intentOne = new Intent(ServiceOrderActivity.this, NoOneHurtActivity.class);
                        intentOne.putExtra("SERVICE_ID", serviceId);
                        startActivity(intentOne);
                        finish();
                        break;
                    case "2":
                        Intent intentTwo = new Intent(ServiceOrderActivity.this, SomeOneHurtActivity.class);
                        intentTwo.putExtra("SERVICE_ID", serviceId);
                        startActivity(intentTwo);
                        finish();
                        break;
                }
            } else {
                MainActivity.start(ServiceOrderActivity.this, "LOGIN_FROM_ORDER_FRAGMENT");
            }
        });
        cancelDialog.show();
    }


    /**
     * 时间选择器
     */
    public final void showTimePicker() {
        if (timePicker == null) {

            // The selected date is stored in seconds so that placeOrder can compare it against
            // System.currentTimeMillis() / 1000.
            TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                String time = TimeUtil.formatDate(date);
                subscribeTime = date.getTime() / 1000;
                tvTime.setText(time);
            });
            builder.setTimeSelectChangeListener(date -> TimeUtil.formatDate(date));
            // Year, month, day, hour and minute are shown; seconds are not.
            builder.setType(new boolean[]{true, true, true, true, true, false});
            builder.a(true);
            timePicker = builder.build();
            // When the picker uses a dialog, its container is stretched to full width and pinned
            // to the bottom of the window.
            Dialog mDialog = timePicker.getDialog();
            if (null != mDialog) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                timePicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(2131689988);  //修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);
                }
            }
        }
    }


    public void onView(View view) {
        // Util.checkClickInterval guards against repeated taps.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.tv_subscribe_time://预约时间
                if (timePicker != null) {
                    timePicker.o();
                }
                break;
            case R.id.tv_location://地址
                // Opening the picker is refused until a real address has been found, since the
                // selection screen is seeded with the current coordinates. Request code 13000 is
                // the one onActivityResult handles.
                if (!TextUtils.isEmpty(address) && !TextUtils.equals(address, getResources().getString(2131624206))) {
                    Intent intent = new Intent(this, SelectLocationActivity.class);
                    intent.putExtra("CURRENT_LAT", latitude);
                    intent.putExtra("CURRENT_LON", longitude);
                    startActivityForResult(intent, 13000);
                }
                break;
        }
    }

    /**
     * 预约时间最多延迟一分钟，否则算失效
     */
    public final void placeOrder() {
        // Checks run in this order: usable address, picked time for scheduled orders, at least one
        // ticked item, then a picked time no more than 60 seconds in the past. Each failure shows
        // its own toast and stops.
        if (TextUtils.isEmpty(address) || address.equals(getResources().getString(2131624206))) {
            ToastUtil.showToastWithDuration(this, getResources().getString(2131624206), ToastUtil.duration);
        } else {
            if (this.subscribeType == 1 && subscribeTime == 0) {
                ToastUtil.showToastWithDuration(this, getResources().getString(2131624306), ToastUtil.duration);
                return;
            }
            if (TextUtils.isEmpty(serviceGoodsIds)) {
                ToastUtil.showToastWithDuration(this, getResources().getString(2131624304), ToastUtil.duration);
                return;
            }
            // Example: a time picked for 10:00:00 checked at 10:01:30 gives 90 > 60 and is
            // refused; a future time gives a negative difference and passes.
            if (this.subscribeType == 1 && subscribeTime > 0 && (System.currentTimeMillis() / 1000 - subscribeTime) > 60) {
                ToastUtil.showToastWithDuration(this, getResources().getString(2131624430), ToastUtil.duration);
                return;
            }

            // A zero total is submitted straight to the server; any other total is handed to
            // BuyServiceOnceActivity with the same fields in a Bundle.
            if (price == 0) {
                showLoading();
                Map<String, String> params = new HashMap<>();
                params.put("address", address);
                params.put("city", city);
                params.put("lat", latitude + "");
                params.put("lng", longitude + "");
                params.put("price", price + "");
                params.put("payChannel", "");
                params.put("serviceGoodsId", serviceGoodsId + "");
                params.put("serviceGoodsIds", serviceGoodsIds);
                params.put("prices", prices);
                params.put("subscribeTime", subscribeTime + "");
                // Uses retrofitLoader as set up by loadServiceOrder.
                retrofitLoader.toPlaceOrder(this, params, new RxCallBack<PlaceOrderBean>() {

                    @Override
                    public void onNext(PlaceOrderBean bean) {
                        dismissLoading();
                        ToastUtil.showToastWithDuration(ServiceOrderActivity.this, getResources().getString(2131624305), ToastUtil.duration);
                        // After a free order for goods id 30, the user goes on to the report
                        // screen with the new service id; other goods return to the main screen.
                        if (serviceGoodsId == 30) {
                            Intent intentReport = new Intent(ServiceOrderActivity.this, AnyOneHurtActivity.class);
                            intentReport.putExtra("SERVICE_ID", bean.getServiceId());
                            startActivity(intentReport);
                            finish();
                        } else {
                            MainActivity.start(ServiceOrderActivity.this, "PLACE_ORDER_SUCCESS");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        recycler.refreshComplete();
                        // Error code 10080 sends users with cardType 0 to the certificate screen;
                        // other errors only clear the loading state.
                        if (e instanceof ApiException && ((ApiException) e).getErrorCode() == 10080 && cardType == 0) {
                            Intent intent = new Intent(ServiceOrderActivity.this, CertificateMyActivity.class);
                            intent.putExtra("CompleteStatus", 0);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                if (this.subscribeType == 1 && subscribeTime > 0 && (System.currentTimeMillis() / 1000 - subscribeTime) > 60) {
                    ToastUtil.showToastWithDuration(this, getResources().getString(2131624430), ToastUtil.duration);
                    return;
                }
                // All values except price are sent as strings, matching the keys used in the
                // direct-submit params above.
                Bundle bundle = new Bundle();
                Intent intent;
                intent = new Intent(this, BuyServiceOnceActivity.class);
                bundle.putString("address", address);
                bundle.putString("lat", latitude + "");
                bundle.putString("lng", longitude + "");
                bundle.putString("city", city);
                bundle.putDouble("price", price);
                bundle.putString("serviceGoodsId", serviceGoodsId + "");
                bundle.putString("serviceGoodsIds", serviceGoodsIds);
                bundle.putString("prices", prices);
                bundle.putString("subscribeTime", subscribeTime + "");
                bundle.putString("title", title);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only result code 30000 with data counts. addressSelected is set before the request
            // code is checked, so automatic location stops updating from this point.
            if (resultCode == 30000) {
                addressSelected = true;
                switch (requestCode) {
                    case 13000://地址选择界面返回
                        PoiInfo mAddress = data.getParcelableExtra("SELECT_ADDRESS");
                        if (tvAddress != null) {
                            // Every space is removed, so "12 Main St" is stored and shown as
                            // "12MainSt".
                            String addr = mAddress.address.trim().replaceAll(" ", "");
                            tvAddress.setText(addr);
                            address = addr;
                            city = mAddress.city;
                        }
                        // Coordinates are taken even when tvAddress is null, so the next order
                        // still uses the chosen point.
                        LatLng latLng = mAddress.location;
                        latitude = latLng.latitude;
                        longitude = latLng.longitude;
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // The listener is unregistered here; stopping updates is left to onStop.
            locationClient.unRegisterLocationListener(locationListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationClient != null) {
            // Updates stop while stopped and restart in onStart, but only once the client exists,
            // which means permission was granted.
            locationClient.stop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (locationClient != null) {
            locationClient.restart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each later resume reloads items and VIP state, clears the ticked-item strings and resets
        // the price text, because the adapter gets fresh data.
        if (dataLoaded) {//避免app初次启动时，重复加载
            loadServiceOrder();
            updateVipViews();
            serviceGoodsIds = "";
            prices = "";
            tvPrice.setText("¥ 0.00");
        }
    }


    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        // The login flag is read from shared preferences on every click, so a login finished on
        // another screen takes effect at once.
        boolean login = (Boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get(AppConstants.IS_LOGIN, false);
        switch (view.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.btn_buy_once:
                if (login) {//检测登录状态
                    // Both buy buttons first send users with cardType 0 to the certificate screen;
                    // otherwise they open the matching VIP screen with type 1 or 2.
                    if (cardType == 0) {
                        Intent i = new Intent(ServiceOrderActivity.this, CertificateMyActivity.class);
                        i.putExtra("CompleteStatus", 0);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(ServiceOrderActivity.this, VipAddYiLuActivity.class);
                        i.putExtra("type", 1);
                        startActivity(i);
                    }
                } else {
                    LoginAndRegisterActivity.start(ServiceOrderActivity.this, "LOGIN_FROM_TO_CURRENT");
                }

                break;
            case R.id.btn_buy_vip_lulu:
                if (login) {
                    if (cardType == 0) {
                        Intent i = new Intent(ServiceOrderActivity.this, CertificateMyActivity.class);
                        i.putExtra("CompleteStatus", 0);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(ServiceOrderActivity.this, VipAddLuLuActivity.class);
                        i.putExtra("type", 2);
                        startActivity(i);
                    }
                } else {
                    LoginAndRegisterActivity.start(ServiceOrderActivity.this, "LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.btn_buy_order:
                if (login) {
                    //城市代码
                    if (serviceOrderBean == null) return;
                    // Ordering is blocked while a previous service is still in progress, and the
                    // dialog from loadServiceOrder covers that case.
                    int hasService = serviceOrderBean.getDataMap().getHasService();
                    if (hasService == 1) {
                        return;
                    }
                    String temp = serviceOrderBean.getCityString();
                    // The city warning repeats here but does not stop placeOrder from running.
                    if (!temp.contains(city)) {
                        ToastUtil.showToastWithDuration(ServiceOrderActivity.this, getResources().getString(2131624212), ToastUtil.duration);
                    }
                    placeOrder();
                } else {
                    LoginAndRegisterActivity.start(ServiceOrderActivity.this, "LOGIN_FROM_TO_CURRENT");
                }
                break;
        }
    }

    public final void updateVipViews() {

        // Both values come from shared preferences, with 0 as the default. A VIP level of 0 shows
        // both upgrade layouts, 1 hides the first, 2 hides both, and any other value leaves them
        // as they were.
        int isVip = (Integer) SpManager.getInstance(this).get("USER_VIP", 0);
        cardType = (Integer) SpManager.getInstance(this).get("USER_CARD", 0);
        switch (isVip) {
            case 0://普通用户
                layoutYilu.setVisibility(View.VISIBLE);
                layoutLulu.setVisibility(View.VISIBLE);
                break;
            case 1://已开通一路
                layoutYilu.setVisibility(View.GONE);
                layoutLulu.setVisibility(View.VISIBLE);
                break;
            case 2://已开通2,VIP
                layoutYilu.setVisibility(View.GONE);
                layoutLulu.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Runs on every location callback. Once an address has been chosen by hand it changes nothing.
     * Otherwise it stores the coordinates, shows the current time for unscheduled orders and shows
     * the address the listener just stored.
     */
    public final void updateLocation(BDLocation location) {
        String date = TimeUtil.formatTime(System.currentTimeMillis());
        if (!addressSelected) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (tvTime != null && subscribeType == 0) {
                tvTime.setText(date);
            }
            if (tvAddress != null) {
                tvAddress.setText(address);
            }
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix without an address string falls back to the placeholder resource, which keeps
            // the location picker and placeOrder blocked.
            StringBuffer addr = new StringBuffer();
            if (TextUtils.isEmpty(location.getAddrStr())) {
                addr.append(getResources().getString(2131624206));
            } else {
                addr.append(location.getAddrStr());
            }
            if (!addressSelected) {//详细地址，手动选择，不再自动定位
                address = addr.toString();
                // A null city from the fix keeps the previous city instead of clearing it.
                if (location.getCity() != null) {
                    city = location.getCity();
                }
            }
            updateLocation(location);
        }
    }


}
