/*
 * Runs a single service-booking screen: it loads the service's goods, member status and step texts
 * from the server, tracks the device location with the Baidu location client, and submits an order
 * built from those values. loadServiceOrder fills serviceOrder and memberStatus and redraws the
 * header and step lists. The adapter click listener keeps price, serviceGoodsIds and prices in
 * step with the checked goods. Location callbacks, or a point picked on the map, fill address,
 * city, latitude and longitude. The submit button goes through onViewClicked to submitOrder, which
 * checks these fields in a fixed order before posting them, while lifecycle methods stop, restart
 * and reload the location client and the order data.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.ServiceOrderAdapter;
import com.aldarel.apps.cxyh.bean.OrderPlaceBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.location.SelectLocationActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipStatusActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionUtils;
import com.aldarel.apps.cxyh.wediget.dialog.AgencyHintDialog;
import com.aldarel.apps.cxyh.wediget.dialog.CancelSuccessDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOnceOrderActivity extends BaseActivity {
    /**
     * Shown address text, and also the value the submit and click checks compare against: it holds
     * the get_location_ing text while locating and the get_location_failed_click_to_reposition
     * text when permission is denied, so both of those strings act as states.
     */
    private String address = "";
    private String city = "";
    /**
     * Chosen appointment time in epoch seconds, set by the time picker; 0 means no time was
     * picked, which submitOrder rejects when subscribeType is 1.
     */
    private long subscribeTime;
    private double latitude;
    private double longitude;
    private double price;
    /**
     * Set once the user returns a point from SelectLocationActivity; from then on periodic
     * location callbacks stop overwriting address, city, latitude and longitude.
     */
    private boolean addressPicked = false;
    private boolean loggedIn;
    /**
     * Comma-joined ids of the checked goods, built by updateSelectedGoods and cleared on each
     * reload in onResume; empty blocks submission.
     */
    private String serviceGoodsIds;
    /**
     * Comma-joined prices of the checked goods, in the same order as serviceGoodsIds.
     */
    private String prices;
    private int serviceGoodsId;
    private String serviceTitle;
    /**
     * Read from the launching intent: 0 keeps the time field disabled and shows the current time,
     * 1 enables the picker and requires a chosen time.
     */
    private int subscribeType;
    private TimePickerView timePicker;
    private ServiceOrderBean serviceOrder;
    private CancelSuccessDialog cancelDialog;
    public LinearLayout mLlStepContainer1;
    public TextView mTvSelType, mTvStep1Title, mTvStep1Content1, mTvStep1Hint1, mTvStep1Open;
    private ServiceOrderAdapter adapter;
    public LinearLayout mLlStep2;
    public LinearLayout mLlStep3;
    private boolean needRefresh;
    /**
     * Read from preferences under USER_CARD on each resume; 0 makes submitOrder send the user to
     * the certificate screen instead of placing the order.
     */
    private int cardStatus;
    public RecyclerView recycler;
    public TextView tvAddress;
    public TextView tvTime;
    public TextView tvType;
    public TextView tvAddressTitle;
    public TextView tvTimeTitle;
    public TextView tvTitle;
    public LinearLayout mLlStep1Container2;

    private void showAgencyHintDialog() {
        Dialog dialog = new AgencyHintDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 定位并逆地理编码
     */
    private LocationClient locationClient;
    private MyLocationListener locationListener = new MyLocationListener();

    /**
     * Receives each fix from the location client, which repeats every 6 seconds while started; it
     * updates the address only until the user picks a point by hand, then passes the fix to
     * handleLocation.
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //获取地址信息
            //Receive Location
            StringBuffer sb = new StringBuffer();
            // An empty address string from the fix falls back to the locating text, so address
            // keeps that value and clicks and submits keep waiting.
            sb.append(TextUtils.isEmpty(location.getAddrStr()) ? getResources().getString(R.string.get_location_ing) : location.getAddrStr());
            if (!addressPicked) {
                address = sb.toString();
                // The city stays at its last value when the fix carries none, so the city check in
                // the order callbacks uses the most recent known city.
                if (location.getCity() != null)
                    city = location.getCity();
            }
            handleLocation(location);
        }

    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // The first lambda runs when location permission is granted, the second when it is not; on
        // denial the address becomes the failure text, which a later tap on the address field
        // treats as a request to locate again.
        PermissionHelper.requestLocationPermission(() -> {
                    // The client is created once and reused, so calling startLocation again after
                    // a failure only reconfigures and starts the existing client.
                    if (locationClient == null) {
                        locationClient = new LocationClient(TTCFApplication.instance.appContext);
                    }
                    locationClient.registerLocationListener(locationListener);
                    LocationClientOption option = new LocationClientOption();
//可选，是否需要地址信息，默认为不需要，即参数为false
//如果开发者需要获得当前点的地址信息，此处必须为true
                    option.setIsNeedAddress(true);

                    option.setOpenGps(true);

                    // Coordinates come back in the bd09ll system, the same values later sent as
                    // lat and lng and passed on to SelectLocationActivity.
                    option.setCoorType("bd09ll");
                    // A scan span of 6000 ms makes the client deliver a fresh fix about every 6
                    // seconds until onPause stops it.
                    option.setScanSpan(6000);
                    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                    locationClient.setLocOption(option);
                    // 开启定位
                    locationClient.start();

                },
                () -> {
                    address = getResources().getString(R.string.get_location_failed_click_to_reposition);
                    tvAddress.setText(getResources().getString(R.string.get_location_failed_click_to_reposition));
                    showPermissionDialog();
                });

    }

    /**
     * Fetches the service description for serviceGoodsId and applies it to the screen: list
     * background, adapter contents, the pending-service dialog, the city warning, the member
     * header and the step lists. retrofitLoader is created here if missing, which submitOrder
     * depends on, since a submit needs serviceOrder and that is only set by this callback.
     */
    private void loadServiceOrder() {
        showLoading();
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getServiceOrder(this, serviceGoodsId, new RxCallBack<ServiceOrderBean>() {

            @Override
            public void onNext(ServiceOrderBean bean) {
                // needRefresh becomes true only after the first load finishes, on either success
                // or error. Because of this, the first onResume does not repeat the load started
                // from initEvent, but later resumes reload.
                needRefresh = true;
                serviceOrder = bean;
                dismissLoading();
                // memberStatus is read here and later drives both the price text in the adapter
                // listener and the gate in submitOrder.
                memberStatus = bean.getDataMap().getVipMemberStatus();
                // With more than one goods item the list gets the second background and the
                // type-selection label is shown; with one item only the background changes.
                if (bean.getServiceGoodsList().size() > 1) {
                    recycler.setBackgroundResource(R.drawable.selected_type_list_bg2);
                    mTvSelType.setVisibility(View.VISIBLE);
                } else {
                    recycler.setBackgroundResource(R.drawable.selected_type_list_bg1);
                }
                if (adapter != null) {
                    adapter.setOrder(bean);
                }
                // A pending service makes the dialog offer to leave this screen; onViewClicked
                // also returns early for this case, so no second order can be submitted.
                if (bean.getDataMap().getHasService() == 1) {//未完成的列表不为空 跳转救助中心
                    showCancelSuccessDialog(bean.getDataMap().getOldServiceId());
                }
                // Only a warning: the order can still be submitted after this toast, and
                // onViewClicked repeats the same check before submitOrder.
                if (!bean.getCityString().contains(city)) {
                    ToastUtil.showToastWithDuration(ServiceOnceOrderActivity.this, getResources().getString(R.string.service_location_tips), ToastUtil.duration);
                }
                if (!TextUtils.isEmpty(bean.getDataMap().getAcceptText()))
                    tvType.setText(bean.getDataMap().getAcceptText());
                // Statuses 0, 1 and 4 are handled alike here, in the price listener in initEvent
                // and in submitOrder, where they block the order with the non-member dialog. Keep
                // these three places in step when a status is added or moved.
                switch (memberStatus) {
                    case 0: {
                        mTvStep1Title.setText("友情提醒");
                        String content = getResources().getString(R.string.vip_member_status_0);
                        mTvStep1Content1.setText(content);
                        String ll = getResources().getString(R.string.vip_member_status_0_ll);
                        SpannableStringBuilder span = new SpannableStringBuilder(ll);
                        // Colours and bolds the two characters that sit 14 and 13 positions before
                        // the end of the string; for a 40-character string that is indexes 26 and
                        // 27, so the span depends on the resource text keeping that length after
                        // the highlighted part.
                        span.setSpan(new ForegroundColorSpan(0xFFFF7D41), ll.length() - 14, ll.length() - 12,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        span.setSpan(new StyleSpan(Typeface.BOLD), ll.length() - 14, ll.length() - 12,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(span);
                        mLlStepContainer1.setVisibility(View.VISIBLE);
                        // The second step-one container is shown only when serviceGoodsId is 30;
                        // every status branch repeats this same visibility choice.
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case 1:
                    case 4: {
                        mTvStep1Title.setText("友情提醒");
                        String content = getResources().getString(R.string.vip_member_status_0);
                        mTvStep1Content1.setText(content);
                        // Same layout as status 0, but the hint comes from the status-1 string, so
                        // the span offsets must also fit that text.
                        String ll = getResources().getString(R.string.vip_member_status_1_ll);
                        SpannableStringBuilder span = new SpannableStringBuilder(ll);
                        span.setSpan(new ForegroundColorSpan(0xFFFF7D41), ll.length() - 14, ll.length() - 12,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        span.setSpan(new StyleSpan(Typeface.BOLD), ll.length() - 14, ll.length() - 12,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(span);
                        mLlStepContainer1.setVisibility(View.VISIBLE);
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    }
                    // Statuses 2 and 3 hide the first step container and show fixed texts in the
                    // title and content views; they are not blocked in submitOrder.
                    case 2:
                        mTvStep1Title.setText("免费提供服务");
                        mTvStep1Content1.setText("你已是路路通会员，可免费享受1次此服务！");
                        mLlStepContainer1.setVisibility(View.GONE);
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        mTvStep1Title.setText("免费提供服务");
                        mTvStep1Content1.setText("您已是无忧通会员，可免费享受本次服务！");
                        mLlStepContainer1.setVisibility(View.GONE);
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                }

                // Step lists are rebuilt on every load; renderSteps clears both containers first,
                // so a reload from onResume does not add duplicates.
                renderSteps(serviceOrder.getDataMap());
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                needRefresh = true;

            }
        });
    }

    /**
     * Builds the bottom-sheet picker once and keeps it; the start of the range is the current
     * minute and the end is the last day of month index 11, since Calendar months start at zero.
     */
    private void initTimePicker() {
        if (timePicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DAY_OF_MONTH),
                    selectedDate.get(Calendar.HOUR_OF_DAY),
                    selectedDate.get(Calendar.MINUTE));//设置当前时间
            Calendar endDate = Calendar.getInstance();
            endDate.set(2040, 11, 31);
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
                String selectT = TimeUtil.formatDate(date);
                // Stored in seconds, not milliseconds, to match the subscribeTime parameter and
                // the seconds-based staleness check in submitOrder.
                subscribeTime = date.getTime() / 1000;
                tvTime.setText(selectT);
            });
            timePickerBuilder.setTimeSelectChangeListener(date -> TimeUtil.formatDate(date));
            // The flags enable year, month, day, hour and minute, and leave seconds out.
            timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
            timePickerBuilder.setItemVisibleCount(5);
            timePickerBuilder.setLineSpacingMultiplier(2.0F);
            timePickerBuilder.setRangDate(selectedDate, endDate);
            timePickerBuilder.isDialog(true);
            timePicker = timePickerBuilder.build();
            Dialog mDialog = timePicker.getDialog();
            // The dialog exists because isDialog(true) was set; its container is stretched to full
            // width and pinned to the bottom so the picker slides up from the screen edge.
            if (mDialog != null) {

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

    @SuppressLint("CheckResult")
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShowDialog);// 创建对话框
        View contentView = View.inflate(this, R.layout.dialog_common, null);
        builder.setCancelable(true);
        builder.setView(contentView);// 设置显示的View对象
        Dialog dialog = builder.create(); // 生成Dialog对象
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Dialog width is four fifths of the screen, for example 864 px on a 1080 px wide screen;
        // the same sizing is used by the other two dialogs.
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        tvConfirm.setOnClickListener(v -> {
            PermissionUtils.openAppSettings();
            dialog.dismiss();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with data and code 30000 counts as a pick; addressPicked is set before the
        // request code is checked, so any such result stops location callbacks from overwriting
        // the address.
        if (data != null && resultCode == 30000) {
            addressPicked = true;
        } else {
            return;
        }
        switch (requestCode) {
            // 13000 is the request code used when onView opens SelectLocationActivity.
            case 13000:
                PoiInfo infoSelected = data.getParcelableExtra("SELECT_ADDRESS");
                if (tvAddress != null) {
                    // Spaces inside the picked POI address are removed as well as trimmed, so the
                    // text shown and sent has no blanks.
                    String address1 = infoSelected.address.trim().replaceAll(" ", "");
                    tvAddress.setText(address1);
                    address = address1;
                    city = infoSelected.city;
                }
                // Coordinates are taken even if tvAddress is null, so latitude and longitude
                // always follow the picked point.
                LatLng latLng = infoSelected.location;
                //纬度
                latitude = latLng.latitude;
                //经度
                longitude = latLng.longitude;

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is unregistered here, the pair of the registration done in startLocation.
        if (locationClient != null)
            locationClient.unRegisterLocationListener(locationListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops periodic fixes while the screen is not visible; onStart restarts them if a client
        // was created.
        if (locationClient != null)
            locationClient.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        cardStatus = (int) SpManager.getInstance(this).get("USER_CARD", 0);
        // Reloads only after the first load has finished; the selected ids and prices are cleared
        // because the reload hands a new order to the adapter, and the user has to check the goods
        // again.
        if (needRefresh) {
            loadServiceOrder();
            serviceGoodsIds = "";
            prices = "";

        }
        // The login flag kept here is what submitOrder uses for its member checks.
        loggedIn = (Boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);

    }


    @Override
    public void onStart() {
        super.onStart();
        if (locationClient != null)
            locationClient.restart();
    }


    /**
     * Click throttle plus routing for the time and address fields.
     */
    public void onView(View view) {
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.tv_time:
                // timePicker is built only when subscribeType is not 0, so for immediate service
                // this tap does nothing.
                if (timePicker != null)
                    timePicker.show();
                break;
            case R.id.tv_address://弹出地图POI选点
                // While the location is still being resolved the tap is ignored, so the map picker
                // never opens without a starting point.
                if (TextUtils.isEmpty(address) || TextUtils.equals(address, getResources().getString(R.string.get_location_ing))) {
                    return;
                }
                if (TextUtils.equals(address, getResources().getString(R.string.get_location_failed_click_to_reposition))) {
                    startLocation();//重新开启一次定位
                    return;
                }
                Intent intent = new Intent(this, SelectLocationActivity.class);
                // The current coordinates, from the latest fix or the last pick, are passed so the
                // map can open centred on them.
                intent.putExtra("CURRENT_LAT", latitude);
                intent.putExtra("CURRENT_LON", longitude);
                startActivityForResult(intent, 13000);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initEvent() {
        tvAddress.setText(address);
        tvTime.setText("请选择服务时间");
        adapter = new ServiceOrderAdapter(this);

        // Vertical scrolling is turned off so the list sizes to its items inside the outer page,
        // together with fixed size and no nested scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁用RecyclerView垂直滑动效果
            }
        };

        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        recycler.setHasFixedSize(true);//固定布局
        recycler.setNestedScrollingEnabled(false);//禁用滑动
        // Each item click reports the checked list and its total as a string; price is parsed from
        // that total and later sent with the order and used to choose the success screen.
        adapter.setOnItemClickListener((list, totalPrice, serviceId, id) -> {
            price = Double.parseDouble(totalPrice);
            updateSelectedGoods(list);
            switch (memberStatus) {
                case 0:
                case 1:
                case 4:
                    // For non-member statuses the content line shows the plain status text when
                    // the total is 0, and otherwise fills the formatted total into the goods text.
                    if (price == 0) {
                        String content = getResources().getString(R.string.vip_member_status_0);
                        mTvStep1Content1.setText(content);
                    } else {
                        String content = getResources().getString(R.string.vip_member_status_0_goods);
                        mTvStep1Content1.setText(String.format(content, TTUtil.formatPrice("" + price)));
                    }
                    break;
            }
        });

        // This is the first load; needRefresh stays false until it finishes, so the first onResume
        // does not start a second one.
        loadServiceOrder();
        startLocation();

        // subscribeType 0 means the time is not chosen: the field is disabled, its arrow removed,
        // and handleLocation writes the current time into it.
        if (subscribeType == 0) {
            tvTime.setEnabled(false);
            tvTime.setCompoundDrawables(null, null, null, null);
        } else {
            tvTime.setEnabled(true);
            Drawable endDrawable = getResources().getDrawable(R.mipmap.arrow_down);
            endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());
            tvTime.setCompoundDrawables(null, null, endDrawable, null); //设置右图标
            initTimePicker();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        address = getResources().getString(R.string.get_location_ing);
        serviceTitle = getIntent().getStringExtra("service_title");
        serviceGoodsId = getIntent().getIntExtra("service_goods_id", 0);
        subscribeType = getIntent().getIntExtra("subscribe_Type", 0);

        if (!TextUtils.isEmpty(serviceTitle))
            tvTitle.setText(serviceTitle);
        // The address and time titles are made visible only for goods id 33 booked with
        // subscribeType 1; in every other case they stay INVISIBLE, which keeps their space in the
        // layout.
        if (serviceGoodsId == 33 && subscribeType == 1) {
            tvAddressTitle.setVisibility(View.VISIBLE);
            tvTimeTitle.setVisibility(View.VISIBLE);
        } else {
            tvAddressTitle.setVisibility(View.INVISIBLE);
            tvTimeTitle.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Rebuilds serviceGoodsIds and prices from the checked items, comma-joined and without a
     * trailing comma; for checked items with id 5 price 20 and id 7 price 35 the result is "5,7"
     * and "20,35".
     */
    private void updateSelectedGoods(List<ServiceOrderBean.ServiceGoodsBean> list) {
        StringBuilder builderId = new StringBuilder();
        StringBuilder builderPrice = new StringBuilder();
        int count = list.size();
        // An empty list leaves the previous ids and prices untouched instead of clearing them.
        if (count == 0) return;
        builderId.delete(0, builderId.length());
        builderPrice.delete(0, builderPrice.length());
        serviceGoodsIds = "";
        prices = "";
        for (int i = 0; i < count; i++) {
            if (list.get(i).isChecked()) {
                builderId.append(list.get(i).getId());
                builderId.append(",");
                builderPrice.append(list.get(i).getPrice());
                builderPrice.append(",");
            }
        }
        // When nothing is checked both fields stay empty, which submitOrder reports as no type
        // chosen.
        if (builderId.length() > 0) {
            serviceGoodsIds = builderId.substring(0, builderId.length() - 1);
            prices = builderPrice.substring(0, builderPrice.length() - 1);
        }

    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            // Opens the agency hint dialog, which cannot be dismissed by touching outside.
            case R.id.iv_4s://代办提示
                showAgencyHintDialog();
                break;
            case R.id.iv_modify_status:
                Intent vipIntent = new Intent(this, VipStatusActivity.class);
                // The type extra 1 is also sent by the non-member dialog, but not by
                // showVipHintDialog.
                vipIntent.putExtra("type", 1);
                startActivity(vipIntent);
                break;
        }
    }

    /**
     * Takes the fix's coordinates and refreshes the address and time labels, but only while no
     * point has been picked by hand; the time label is touched only for immediate service.
     */
    private void handleLocation(BDLocation location) {
        String selectT = TimeUtil.formatTime(System.currentTimeMillis());
        if (!addressPicked) {//未手动选点
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (tvTime != null && subscribeType == 0)
                tvTime.setText(selectT);
            if (tvAddress != null)
                tvAddress.setText(address);
        }

    }

    @SuppressLint("SetTextI18n")
    private void renderSteps(ServiceOrderBean.DataMapBean dataMap) {
        // Both containers are emptied before the null check, so a response without step titles
        // leaves them blank rather than stale.
        mLlStep2.removeAllViews();
        mLlStep3.removeAllViews();
        if (dataMap.getDescTitleList() == null) {
            return;
        }
        int size2 = dataMap.getDescTitleList().size();
        // Each context list is read by the same index as its title list, so it must be at least as
        // long as that title list.
        int size3 = dataMap.getInformTitleList().size();
        if (size2 > 0) {
            for (int i = 0; i < size2; i++) {
                View childView1 = View.inflate(this, R.layout.stepview_container, null);
                TextView step2TitleView = ButterKnife.findById(childView1, R.id.tv_step_title);
                TextView step2ContentView = ButterKnife.findById(childView1, R.id.tv_content);
                step2TitleView.setText(dataMap.getDescTitleList().get(i));
                step2ContentView.setText(dataMap.getDescContextList().get(i));
                mLlStep2.addView(childView1);
            }
        }
        if (size3 > 0) {
            for (int i = 0; i < size3; i++) {
                View childView2 = View.inflate(this, R.layout.stepview_container, null);
                TextView step3TitleView = ButterKnife.findById(childView2, R.id.tv_step_title);
                TextView step3ContentView = ButterKnife.findById(childView2, R.id.tv_content);
                step3TitleView.setText(dataMap.getInformTitleList().get(i));
                step3ContentView.setText(dataMap.getInformContextList().get(i));
                mLlStep3.addView(childView2);
            }
        }
    }

    /**
     * Handles back and submit; submit needs a logged-in user, a loaded order and no pending
     * service before submitOrder runs, and otherwise a logged-out user is sent to the code login
     * screen.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval())
            return;
        // This local flag shadows the field and is read fresh from preferences on every tap, so
        // the login check here reflects the current state even before the next onResume.
        boolean loggedIn = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                if (loggedIn) {
                    if (serviceOrder == null)
                        return;
                    // The pending-service dialog was already shown when the order loaded, so the
                    // tap is silently ignored here.
                    if (serviceOrder.getDataMap().getHasService() == 1) {
                        return;
                    }

                    if (!serviceOrder.getCityString().contains(city)) {
                        ToastUtil.showToastWithDuration(ServiceOnceOrderActivity.this, getResources().getString(R.string.service_location_tips), ToastUtil.duration);
                    }
                    submitOrder();
                } else {
                    LoginCodeActivity.start(this, "LOGIN_FROM_TO_CURRENT");
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void showVipHintDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShowDialog);// 创建对话框
        View contentView = View.inflate(this, R.layout.dailog_vip_hint, null);
        builder.setCancelable(true);
        builder.setView(contentView);// 设置显示的View对象
        Dialog dialog = builder.create(); // 生成Dialog对象
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            Intent intent = new Intent(this, VipStatusActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    @SuppressLint("CheckResult")
    private void showNonMemberDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShowDialog);// 创建对话框
        View contentView = View.inflate(this, R.layout.dailog_non_member_hint, null);
        builder.setCancelable(true);
        builder.setView(contentView);// 设置显示的View对象
        Dialog dialog = builder.create(); // 生成Dialog对象
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(Html.fromHtml("您当前不是路路通会员，本次服务可能需要缴纳服务费！" + "<font color='#FF545A'>建议立即开通会员，享受本次免费服务！</font>"));

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            Intent intent = new Intent(this, VipStatusActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * Member status from the last order load; 0, 1 and 4 block submission, while 2 and 3 pass.
     */
    private int memberStatus;

    /**
     * Validates in a fixed order and stops at the first failure: address resolved, location not
     * failed, time chosen when required, at least one goods checked, time not stale, identity
     * verified, member status allowed. Only then does it post the fields as strings and route the
     * user by price.
     */
    private void submitOrder() {
        if (TextUtils.isEmpty(address) || address.equals(getResources().getString(R.string.get_location_ing))) {
            ToastUtil.showToastWithDuration(ServiceOnceOrderActivity.this, getResources().getString(R.string.get_location_ing), ToastUtil.duration);
            return;
        }
        if (address.equals(getResources().getString(R.string.get_location_failed_click_to_reposition))) {
            ToastUtil.showToastWithDuration(ServiceOnceOrderActivity.this, getResources().getString(R.string.get_location_failed_click_to_reposition), ToastUtil.duration);
            return;
        }
        if (subscribeType == 1 && subscribeTime == 0) {
            ToastUtil.showToastWithDuration(ServiceOnceOrderActivity.this, getResources().getString(R.string.please_choose_time), ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(serviceGoodsIds)) {
            ToastUtil.showToastWithDuration(ServiceOnceOrderActivity.this, getResources().getString(R.string.please_choose_type), ToastUtil.duration);
            return;
        }

        if (subscribeType == 1 && subscribeTime > 0) {
            // A picked time more than 60 seconds in the past is rejected; for example, picking
            // 10:00:00 and submitting at 10:01:30 gives 90 seconds and fails.
            if (System.currentTimeMillis() / 1000 - subscribeTime > 60) {
                ToastUtil.showToastWithDuration(ServiceOnceOrderActivity.this, getResources().getString(R.string.invalid_time), ToastUtil.duration);
                return;
            }
        }

        //引导实名认证

        if (cardStatus == 0) {
            ToastUtil.showToastWithDuration(ServiceOnceOrderActivity.this, getResources().getString(R.string.service_real_name_auth_tips), ToastUtil.duration);
            Intent intent = new Intent(ServiceOnceOrderActivity.this, CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            return;
        }

        // These checks use the loggedIn field from onResume, while onViewClicked checked its own
        // fresh copy before calling here.
        if (memberStatus == 0 && loggedIn) {
            showNonMemberDialog();
            return;
        }
        if (memberStatus == 1 && loggedIn) {
            showNonMemberDialog();
            return;
        }
        if (memberStatus == 4 && loggedIn) {
            showNonMemberDialog();
            return;
        }
        showLoading();
        Map<String, String> paramsMap1 = new HashMap<>();
        paramsMap1.put("address", address);
        paramsMap1.put("city", city);
        paramsMap1.put("lat", "" + latitude);
        paramsMap1.put("lng", "" + longitude);
        // price keeps its last parsed total; without any item click it stays 0.0, but
        // serviceGoodsIds would then be empty and the order is not reached.
        paramsMap1.put("price", "" + price);
        paramsMap1.put("serviceGoodsId", "" + serviceGoodsId);
        paramsMap1.put("serviceGoodsIds", serviceGoodsIds);
        paramsMap1.put("prices", prices);
        paramsMap1.put("subscribeTime", "" + subscribeTime);
        retrofitLoader.toOrderPlace(this, paramsMap1, new RxCallBack<OrderPlaceBean>() {
            @Override
            public void onNext(OrderPlaceBean orderPlaceBean) {
                dismissLoading();
                ToastUtil.showToastWithDuration(ServiceOnceOrderActivity.this, getResources().getString(R.string.submit_success), ToastUtil.duration);
                // A zero total returns to the main screen with a refresh flag; any other total
                // opens OrderSucActivity with the new service id; both paths then finish this
                // screen.
                if (price == 0) {
                    MainActivity.startWithLoginType(ServiceOnceOrderActivity.this, "PLACE_ORDER_REFRESH");
                } else {
                    Intent intent = new Intent(ServiceOnceOrderActivity.this, OrderSucActivity.class);
                    intent.putExtra("SERVICE_ID", orderPlaceBean.getServiceId());
                    intent.putExtra("service_goods_id", serviceGoodsId);
                    startActivity(intent);
                }
                finish();


            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Only ApiException errors produce feedback: code 10070 opens the member hint,
                // others toast the server message, and any other throwable only hides the spinner.
                if (e instanceof ApiException) {
                    ApiException ex = (ApiException) e;
                    if (ex.getErrorCode() == 10070) {
                        showVipHintDialog();
                    } else {
                        ToastUtil.showToastWithDuration(ServiceOnceOrderActivity.this, ex.getMsg(), ToastUtil.duration);
                    }
                }
            }
        });
    }

    /**
     * The dialog instance is created once and reused, and it can be dismissed only through its
     * sure button; the content and listener are set again each time so they use the latest service
     * id.
     */
    private void showCancelSuccessDialog(final String serviceId) {
        if (cancelDialog == null) {
            cancelDialog = new CancelSuccessDialog(this);
        }
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.setContent(getResources().getString(R.string.service_can_not_place_order_tips));
        cancelDialog.setOnSureListener(() -> {
            // With goods id 30 the user goes to AccidentHelpActivity for the pending service and
            // this screen finishes; otherwise the main screen opens with the refresh flag and this
            // screen is left in place.
            if (serviceGoodsId == 30) {
                Intent intent = new Intent(ServiceOnceOrderActivity.this, AccidentHelpActivity.class);
                intent.putExtra("SERVICE_ID", serviceId);
                startActivity(intent);
                finish();
            } else
                MainActivity.startWithLoginType(ServiceOnceOrderActivity.this, "PLACE_ORDER_REFRESH");
        });
        // Skips showing when the activity is already finishing, since the load callback can arrive
        // after the user has left.
        if (!this.isFinishing()) {
            cancelDialog.show();
        }
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_once_order;
    }
}
