/*
 * Runs the fuel-service ordering screen. initEvent takes the station and coupon from the launching
 * intent and the cached location from SpManager, then loadServiceOrder fetches service data that
 * builds the fuel-type buttons and description rows, may lock a default station, and may raise
 * status dialogs. The user can pick a station through the map search, returned via request 108,
 * and must check a fuel type. Tapping submit checks login, station, fuel type and card status
 * before a confirmation dialog. Confirming calls submitOrder directly, or first generateProviderId
 * when the station has no server id. Success opens the detail page; server error codes pick a
 * follow-up dialog.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.CarefreeOrderBean;
import com.aldarel.apps.cxyh.bean.GenerateOilBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.ServiceOrderBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.MapSearchActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.PayTimesActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipCheckShiftUpActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipRenewUploadMileageActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.CancelSuccessDialog;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @Description: 无忧加油下单页面
 */

public class CarefreeCheerOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * Shows the chosen station name; loadServiceOrder disables it and strips its arrow when the
     * server gives a default station, and re-enables it with the arrow otherwise.
     */
    @BindView(R.id.tv_sel_petrol_station)
    public TextView mTvSelPetrolStation;
    /**
     * Filled at runtime by populateGasolineRadios; each button's id is its index in the server
     * list, which the change listener uses to look up gasolineType.
     */
    @BindView(R.id.rg_group)
    public RadioGroup mRadioGroup;
    /**
     * Holds one inflated row per description title; cleared and rebuilt on every successful load
     * that has a data map.
     */
    @BindView(R.id.ll_container)
    public LinearLayout mLlContainer;
    /**
     * Station coordinates and address parts from the map search result; generateProviderId sends
     * them, with empty strings in place of missing values, to register the station.
     */
    public String latitude;
    public String longitude;
    public String address;//详细地址
    public String province;
    public String city;
    public String district;
    /**
     * Read from SpManager in initEvent and sent by submitOrder as the order's address, lat and
     * lng; a default station with an address overwrites all three.
     */
    public String locationAddress;//定位详细地址
    public String locationLatitude;//浮点型，地址位置的纬度
    public String locationLongitude;//浮点型，地址位置的经度
    /**
     * Empty means the station has no server id yet, so confirming first calls generateProviderId;
     * the intent or a default station sets it, and a named map pick clears it.
     */
    public String providerId;//加油站id
    public String stationName;//加油站名称
    /**
     * Set only by the radio group listener; the submit tap is refused while it is empty.
     */
    public String gasolineType;//加油类型
    /**
     * Read once in initEvent; the value 1 selects a different tip string in the confirmation
     * dialog.
     */
    public int cheatingStatus;//用户作弊状态
    /**
     * Icons for description rows by position; rows beyond the fifth get no icon set.
     */
    public int[] descIconIds = new int[]{R.mipmap.ic_cheer_desc_1,
            R.mipmap.ic_cheer_desc_2, R.mipmap.ic_cheer_desc_3,
            R.mipmap.ic_cheer_desc_4, R.mipmap.ic_cheer_desc_5};
    /**
     * Set from the server on each load and re-read from SpManager on each submit tap; it picks the
     * confirmation tip, the 10061 handling, the quota dialogs and the renew-page extras.
     */
    public int vipStatus;//会员状态
    /**
     * Optional code from the launching intent; submitOrder sends it only when non-empty.
     */
    public String couponNum;
    /**
     * Becomes true once a load finishes, so onResume reloads on return; cleared before opening the
     * map picker or the renew page so coming back from those skips the reload.
     */
    public boolean refreshFlag;
    public String mobile;
    public String picture;
    /**
     * Re-read on every resume; 0 makes the submit tap show the certificate dialog instead of the
     * confirmation.
     */
    public int cardStatus;//用户卡状态
    /**
     * Read at the submit tap and checked with vipStatus when the order fails with 10061.
     */
    public int schemeType;//购买加油卡方案类型
    /**
     * Limits the invite dialog to one showing per activity instance, on top of the 24-hour gate in
     * loadServiceOrder.
     */
    public boolean inviteDialogShown;
    /**
     * Created lazily and reused, so a later load reconfigures the same dialog object.
     */
    public CancelSuccessDialog cancelSuccessDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carefree_cheer_order;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The status bar is styled here with dark text, alongside useImmersionBar returning false.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 108) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    stationName = bundle.getString("name");
                    province = bundle.getString("province");
                    city = bundle.getString("city");
                    district = bundle.getString("district");
                    address = bundle.getString("address");
                    latitude = bundle.getString("latitude");
                    longitude = bundle.getString("longitude");
                    mobile = bundle.getString("mobile");
                    picture = bundle.getString("picture");
                    // providerId is cleared only when a name came back, so the next confirmation
                    // registers the picked station through generateProviderId instead of reusing
                    // an id from the intent or a default station.
                    if (!TextUtils.isEmpty(stationName) && mTvSelPetrolStation != null) {
                        mTvSelPetrolStation.setText(stationName);
                        providerId = "";
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshFlag && isLogin()) {
            loadServiceOrder();
        }
        // Read on every resume so a value stored while another screen was open counts on return.
        cardStatus = (int) SpManager.getInstance(this).get("USER_CARD", 0);
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            providerId = intent.getStringExtra("providerId");
            stationName = intent.getStringExtra("providerName");
            couponNum = intent.getStringExtra("couponNum");
            if (!TextUtils.isEmpty(stationName) && mTvSelPetrolStation != null) {
                mTvSelPetrolStation.setText(stationName);
            }
        }
        String location = (String) SpManager.getInstance(this).get("location_location", "");
        locationAddress = (String) SpManager.getInstance(this).get("location_address", "");
        cheatingStatus = (int) SpManager.getInstance(this).get("USER_CHEATING", 0);
        // The cached location is split on a comma as latitude then longitude, so "12.5,45.25"
        // gives "12.5" and "45.25"; with nothing cached both become empty strings, which
        // submitOrder still sends.
        if (!TextUtils.isEmpty(location)) {
            locationLatitude = location.split(",")[0];
            locationLongitude = location.split(",")[1];
        } else {
            locationLatitude = "";
            locationLongitude = "";
        }
        loadServiceOrder();
    }

    @OnClick({R.id.back, R.id.tv_sel_other, R.id.tv_sel_petrol_station})
    public void onViewClicked(View v) {
        // Taps that come too soon after a previous one, as judged by Util.checkClickInterval, are
        // dropped.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sel_other:
                // Submit checks run in this order: login, station name, fuel type, then card
                // status; the first failing check ends the tap.
                if (isLogin()) {
                    if (TextUtils.isEmpty(stationName)) {
                        ToastUtil.showToastWithDuration(this, "请选择加油站", ToastUtil.duration);
                        return;
                    }
                    if (TextUtils.isEmpty(gasolineType)) {
                        ToastUtil.showToastWithDuration(this, "请选择油号", ToastUtil.duration);
                        return;
                    }
                    // vipStatus and schemeType are refreshed here because the confirmation tip and
                    // the order error handler read them later.
                    vipStatus = (int) SpManager.getInstance(this).get("USER_VIP", 0);
                    schemeType = (int) SpManager.getInstance(CarefreeCheerOrderActivity.this).get("VIP_SCHEME_TYPE", 0);
                    if (cardStatus == 0) {
                        showCompleteCertificateDialog();
                    } else {
                        invokeSubmitOrderDialog(stationName);
                    }
                } else {
                    // Without login, one-key login starts instead and no order state changes.
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.tv_sel_petrol_station:
                if (isLogin()) {
                    refreshFlag = false;
                }
                // The picker opens only if fine location permission is already granted; otherwise
                // a toast is shown and no permission request is made.
                boolean isGranted = PermissionX.isGranted(CarefreeCheerOrderActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (isGranted) {
                    Intent intent = new Intent(this, MapSearchActivity.class);
                    intent.putExtra("isPetrol", true);
                    startActivityForResult(intent, 108);
                } else {
                    ToastUtil.showToastWithDuration(this, "请前往首页，页面左上角开启当前定位!", ToastUtil.duration);
                }
                break;
        }
    }

    /**
     * Confirmation dialog showing the station name and a tip picked by vipStatus and
     * cheatingStatus; its confirm button chooses between registering the station first and
     * ordering at once.
     */
    @SuppressLint("CheckResult")
    public final void invokeSubmitOrderDialog(String oilStationName) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(CarefreeCheerOrderActivity.this, R.style.common_dialog_theme);
        View v = View.inflate(CarefreeCheerOrderActivity.this, R.layout.dialog_cheer_station_confirm, null);
        builder.setCancelable(true);
        builder.setView(v);
        final Dialog dialog = builder.create();
        // Back can close the dialog, but a touch outside cannot; every dialog in this activity
        // uses the same setup.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is four fifths of the screen, so a 1080 px wide screen gives 864 px; the height
        // wraps the content.
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvInside1 = v.findViewById(R.id.tv_content);
        TextView tvLeft = v.findViewById(R.id.tv_left);
        TextView tvRight = v.findViewById(R.id.tv_right);
        TextView tvInside3 = v.findViewById(R.id.tv_inside3);
        String result = String.format("加油站：%s", oilStationName);
        tvInside1.setText(result);
        // vipStatus 10 gets a fixed tip; any other value gets one of two tips chosen by whether
        // cheatingStatus is 1.
        if (vipStatus == 10) {
            tvInside3.setText(getResources().getString(R.string.cheer_dragon_member_discount));
        } else {
            String tip = cheatingStatus == 1 ? getResources().getString(R.string.cheer_oil_card_info_wrong) : getResources().getString(R.string.cheer_check_oil_info);
            tvInside3.setText(tip);
        }

        tvLeft.setOnClickListener(v1 -> dialog.dismiss());
        tvRight.setOnClickListener(v12 -> {
            // Without a server id the station is registered first and the order follows in that
            // callback; the dialog closes right after the tap in both cases, before any response.
            if (TextUtils.isEmpty(providerId)) {
                generateProviderId();
            } else {
                submitOrder(providerId);
            }
            dialog.dismiss();
        });
    }

    /**
     * Registers the map-picked station and chains into submitOrder with the returned id. Each
     * optional field goes out as an empty string when null or empty, so the request always holds
     * the same ten keys in insertion order, with businessTime always empty.
     */
    public final void generateProviderId() {
        LinkedHashMap<String, String> args = new LinkedHashMap<>();
        args.put("name", stationName);
        if (!TextUtils.isEmpty(province)) {
            args.put("province", province);
        } else {
            args.put("province", "");
        }
        if (!TextUtils.isEmpty(city)) {
            args.put("city", city);
        } else {
            args.put("city", "");
        }
        if (!TextUtils.isEmpty(district)) {
            args.put("district", district);
        } else {
            args.put("district", "");
        }
        if (!TextUtils.isEmpty(longitude)) {
            args.put("longitude", longitude);
        } else {
            args.put("longitude", "");
        }
        if (!TextUtils.isEmpty(latitude)) {
            args.put("latitude", latitude);
        } else {
            args.put("latitude", "");
        }
        if (!TextUtils.isEmpty(address)) {
            args.put("address", address);
        } else {
            args.put("address", "");
        }
        if (!TextUtils.isEmpty(mobile)) {
            args.put("mobile", mobile);
        } else {
            args.put("mobile", "");
        }
        if (!TextUtils.isEmpty(picture)) {
            args.put("picture", picture);
        } else {
            args.put("picture", "");
        }
        args.put("businessTime", "");

        retrofitLoader.generateOil(this, args, new RxCallBack<GenerateOilBean>() {
            @Override
            public void onNext(GenerateOilBean generateOilBean) {
                // The returned id is passed straight to submitOrder and is not stored in
                // providerId.
                submitOrder(generateOilBean.getProviderId());
            }

            @Override
            public void onError(Throwable e) {
                // A failure here only calls dismissLoading; nothing else is shown and the order is
                // not attempted.
                dismissLoading();
            }
        });
    }

    /**
     * Sends the order with the user's location rather than the station's, fixed goods and service
     * values, the station id and fuel type; success opens the detail page and closes this one,
     * while API errors are routed by code.
     */
    public final void submitOrder(String pid) {
        //提交订单
        if (retrofitLoader == null) {
            // retrofitLoader is created lazily here and in loadServiceOrder when not already set.
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> args = new LinkedHashMap<>();
        args.put("lng", locationLongitude); //浮点型，地址位置的经度
        args.put("lat", locationLatitude); //浮点型，地址位置的纬度
        // An empty location address falls back to a fixed default address string.
        if (TextUtils.isEmpty(locationAddress)) {
            args.put("address", "杭州市"); //无定位地址时使用默认地址
        } else {
            args.put("address", locationAddress); //定位详细地址
        }
        // These goods, type and mode values are the same for every order from this page;
        // serviceGoodsIds matches the id loadServiceOrder requests.
        args.put("serviceGoodsId", "66");
        args.put("serviceGoodsIds", "68");
        args.put("providerId", pid); //加油站的ID
        args.put("serviceType", "1");
        args.put("serviceMode", "1");
        args.put("gasolineType", gasolineType); //油号
        // Unlike the registration fields, the coupon key is left out entirely when empty rather
        // than sent blank.
        if (!TextUtils.isEmpty(couponNum)) {
            args.put("couponNum", couponNum); //字符串， 优惠编码
        }
        retrofitLoader.CarefreeOrder(this, args,
                new RxCallBack<CarefreeOrderBean>() {//下单
                    @Override
                    public void onNext(CarefreeOrderBean carefreeOrderBean) {
                        // Each callback returns early once the activity is finishing, so no toast,
                        // dialog or navigation follows a close.
                        if (isFinishing()) return;
                        dismissLoading();
                        ToastUtil.showToastWithDuration(CarefreeCheerOrderActivity.this, "下单成功！", ToastUtil.duration);
                        // Posts event code 9996 on the default EventBus for any subscribers, then
                        // opens the detail page with the returned service id and finishes.
                        EventBus.getDefault().post(new MessageEvent(9996));
                        Intent intent = new Intent(CarefreeCheerOrderActivity.this, CarefreeDetailActivity.class);
                        intent.putExtra("serviceId", carefreeOrderBean.getServiceId());
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFinishing()) return;
                        dismissLoading();
                        // Only ApiException gets a message or dialog; any other error just hides
                        // the loading indicator, done above.
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            switch (exception.getErrorCode()) {
                                // 10050 and 10060 share the supplement dialog, which changes its
                                // texts only for 10060.
                                case 10050:
                                case 10060:
                                    showSupplementDialog(exception.getErrorCode());
                                    break;
                                case 10061:
                                    // The renew dialog needs both checks: vipStatus 7 with
                                    // schemeType 2 opens it, while vipStatus 3 or schemeType 0
                                    // falls back to a toast of the server message.
                                    if ((vipStatus == 5 || vipStatus == 7)
                                            && (schemeType == 1 || schemeType == 2)) {
                                        showRenewCardDialog();
                                    } else {
                                        ToastUtil.showToastWithDuration(CarefreeCheerOrderActivity.this, exception.getMsg(), ToastUtil.duration);
                                    }
                                    break;

                                case 10099:
                                    // 10099 always shows the mileage upload prompt, with no status
                                    // checks.
                                    invokeUploadMileageDialog();
                                    break;

                                default:
                                    ToastUtil.showToastWithDuration(CarefreeCheerOrderActivity.this, exception.getMsg(), ToastUtil.duration);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds the fuel-type buttons from the server list; null keeps the current buttons, while
     * an empty list clears them and leaves none.
     */
    @SuppressLint({"UseCompatLoadingForColorStateLists", "ResourceType"})
    public final void populateGasolineRadios(List<String> list) {
        if (list == null) {
            return;
        }
        mRadioGroup.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            //动态添加单选按钮
            RadioButton radioBtn = new RadioButton(CarefreeCheerOrderActivity.this);
            RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            radioBtn.setPadding(MoorDensityUtil.dp2px(25), MoorDensityUtil.dp2px(6),
                    MoorDensityUtil.dp2px(25), MoorDensityUtil.dp2px(6));
            radioBtn.setBackgroundResource(R.drawable.selector_fuel_type_bg);
            radioBtn.setText(list.get(i));
            // The view id equals the list index, so the third entry gets id 2, which lets the
            // listener map checkedId back to the list.
            radioBtn.setId(i);
            // The text colour state list is loaded from a drawable resource id, which is what the
            // ResourceType suppression covers.
            radioBtn.setTextColor(getResources().getColorStateList(R.drawable.selector_fuel_type_text));
            radioBtn.setText(list.get(i));
            radioBtn.setButtonDrawable(null);
            rp.setMargins(0, 0, MoorDensityUtil.dp2px(8), 0);
            mRadioGroup.addView(radioBtn, rp);
            // Each pass sets the listener again over the same list, so one listener stays; the
            // size check ignores ids outside the list.
            mRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId < list.size()) {
                    // No button is checked by default, so gasolineType stays as it was until the
                    // user taps one.
                    gasolineType = list.get(checkedId);
                }
            });
        }
    }

    /**
     * Adds one row per title; content and icon are filled only where their list or array has an
     * entry at that index. With 6 titles and 4 contents, rows 4 and 5 get no content, and row 5
     * also gets no icon since only five icons exist.
     */
    @SuppressLint("SetTextI18n")
    public final void fillServiceDescriptions(ServiceOrderBean.DataMapBean dataMapBean) {
        // The container is cleared before the null check, so a missing title list leaves it empty.
        mLlContainer.removeAllViews();
        if (dataMapBean.getDescTitleList() == null) {
            return;
        }
        int size = dataMapBean.getDescTitleList().size();
        int size1 = dataMapBean.getDescContextList().size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View v = View.inflate(this, R.layout.item_service_desc_icon, null);
                ImageView ivIcon = v.findViewById(R.id.iv_icon);
                TextView tvTitle = v.findViewById(R.id.tv_title_6);
                TextView tvCont = v.findViewById(R.id.tv_cont);
                if (i < descIconIds.length) {
                    ivIcon.setImageResource(descIconIds[i]);
                }
                tvTitle.setText(dataMapBean.getDescTitleList().get(i));
                if (i < size1) {
                    tvCont.setText(dataMapBean.getDescContextList().get(i));
                }
                mLlContainer.addView(v);
            }
        }
    }

    /**
     * 请完善证件信息
     */
    @SuppressLint("CheckResult")
    public final void showCompleteCertificateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CarefreeCheerOrderActivity.this, R.style.common_dialog_theme);
        View v = View.inflate(CarefreeCheerOrderActivity.this, R.layout.dialog_complete_certificate_tip, null);
        builder.setCancelable(true);
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        // Title, body and button texts are set in code over the shared layout.
        TextView tvTitle = v.findViewById(R.id.tv_title);tvTitle.setText("请完善证件信息");
        TextView tvContent = v.findViewById(R.id.tv_content);tvContent.setText("是否前往完善信息");
        TextView tvLeft = v.findViewById(R.id.tv_left);tvLeft.setText("取消");
        TextView tvRight = v.findViewById(R.id.tv_right);tvRight.setText("立即前往");

        tvLeft.setOnClickListener(v1 -> dialog.dismiss());
        tvRight.setOnClickListener(v12 -> {
            // Opens the certificate page with CompleteStatus 0; cardStatus is read again when this
            // screen resumes.
            Intent intent = new Intent(this, CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    //显示补存提示
    @SuppressLint("CheckResult")
    public final void showSupplementDialog(int errorCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CarefreeCheerOrderActivity.this, R.style.common_dialog_theme);
        View v = View.inflate(CarefreeCheerOrderActivity.this, R.layout.dialog_ask_cancel_confirm, null);
        builder.setCancelable(true);
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvLeft = v.findViewById(R.id.tv_cancel_3);
        TextView tvRight = v.findViewById(R.id.verify_now);
        TextView tvMiddle = v.findViewById(R.id.tv_content_2);
        // Only 10060 overrides the layout's texts; 10050 keeps whatever the layout defines.
        if (errorCode == 10060) {
            tvMiddle.setText("您填报信息有误差，需补存\n差额无忧币");
            tvLeft.setText("取消");
            tvRight.setText("去补存");
        }
        tvLeft.setOnClickListener(view -> dialog.dismiss());
        tvRight.setOnClickListener(view -> {
            // Both error codes lead to the same VipWySpecialActivity page.
            startActivity(new Intent(CarefreeCheerOrderActivity.this, VipWySpecialActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * 上传初始里程数提示
     */
    public final void invokeUploadMileageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View v = View.inflate(this, R.layout.dialog_notice_with_close, null);
        builder.setCancelable(true);
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView tvRight = v.findViewById(R.id.tv_right);
        ImageView ivClose = v.findViewById(R.id.iv_close);
        // Shown for order error 10099; the close icon only dismisses, while the right button opens
        // the mileage upload page.
        tvTitle.setText("下单失败");
        tvContent.setText("请及时上传初始里程数照片，\n否则会影响您的加油权益。");
        tvRight.setText("立即上传");
        ivClose.setOnClickListener(v1 -> dialog.dismiss());
        tvRight.setOnClickListener(v12 -> {
            Intent intent = new Intent(CarefreeCheerOrderActivity.this, VipRenewUploadMileageActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * Shown when the server reports an existing service; it cannot be cancelled, and its only
     * action opens the order list and finishes this page.
     */
    public final void showOrderSuccessDialog() {
        if (cancelSuccessDialog == null) {
            cancelSuccessDialog = new CancelSuccessDialog(this);
        }
        cancelSuccessDialog.setCancelable(false);
        cancelSuccessDialog.setCanceledOnTouchOutside(false);
        cancelSuccessDialog.setTitle(getResources().getString(R.string.dialog_order_cancelled));
        // The listener is replaced on each call, so the reused dialog always runs the latest one.
        cancelSuccessDialog.setOnSureListener(() -> {
            Intent intent1 = new Intent(CarefreeCheerOrderActivity.this, MyOrderActivity.class);
            startActivity(intent1);
            finish();
        });
        // Shown only while the activity is not finishing, since it may be reached from an async
        // callback.
        if (!isFinishing()) {
            cancelSuccessDialog.show();
        }
    }

    public final void showInviteFriendDialog() {
        // The flag is set before showing, so later loads in the same instance return here even if
        // the first dialog was closed at once.
        if (inviteDialogShown) {
            return;
        }
        inviteDialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(CarefreeCheerOrderActivity.this, R.style.common_dialog_theme);
        View v = View.inflate(CarefreeCheerOrderActivity.this, R.layout.dialog_notice_with_close, null);
        builder.setCancelable(true);
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView tvRight = v.findViewById(R.id.tv_right);
        ImageView ivClose = v.findViewById(R.id.iv_close);
        tvContent.setText("邀请好友可得600元加油卡");
        tvRight.setText("立即前往");
        ivClose.setOnClickListener(v1 -> dialog.dismiss());
        tvRight.setOnClickListener(v12 -> {
            Intent intent = new Intent(CarefreeCheerOrderActivity.this, InviteCodeActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * 自选里程数用完，去补存
     */
    public final void showRenewCardDialog() {
        // Reached from submitOrder only for error 10061 with vipStatus 5 or 7.
        AlertDialog.Builder builder = new AlertDialog.Builder(CarefreeCheerOrderActivity.this, R.style.common_dialog_theme);
        View v = View.inflate(CarefreeCheerOrderActivity.this, R.layout.dialog_mileage_used_up, null);
        builder.setCancelable(true);
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView tvLeft = v.findViewById(R.id.tv_left);
        TextView tvRight = v.findViewById(R.id.tv_right);
        tvTitle.setText("您爱车的自选里程数已使用完毕");
        tvContent.setText("请及时补存无忧币，\n否则会影响您的加油权益");
        tvRight.setText("去补存");

        tvLeft.setOnClickListener(view -> dialog.dismiss());
        tvRight.setOnClickListener(view -> {
            // refreshFlag is cleared so returning from the renew page skips the reload in
            // onResume.
            refreshFlag = false;
            Bundle bundle = new Bundle();
            // vipStatus 7 sends cardId "39" and WyStatus 2; any other value, which from
            // submitOrder can only be 5, sends "38" and 1.
            bundle.putString("cardId", vipStatus == 7 ? "39" : "38");
            bundle.putInt("WyStatus", vipStatus == 7 ? 2 : 1);
            Intent intent = new Intent(CarefreeCheerOrderActivity.this, VipCheckShiftUpActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * 分次预存已用完/将用完
     *
     * @param flag true:已用完 false:即将用完
     */
    public final void showPrepaidDialog(boolean flag) {

        // flag true picks the used-up text and false the nearly-used-up text; both lead to the
        // same prepaid page.
        AlertDialog.Builder builder = new AlertDialog.Builder(CarefreeCheerOrderActivity.this, R.style.common_dialog_theme);
        View v = View.inflate(CarefreeCheerOrderActivity.this, R.layout.dialog_tip_cancel_confirm, null);
        builder.setCancelable(true);
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvContent = v.findViewById(R.id.tv_content_2);
        TextView tvLeft = v.findViewById(R.id.tv_cancel_3);
        TextView tvRight = v.findViewById(R.id.verify_now);
        if (flag) {
            tvContent.setText("您分次预存无忧币已用完\n可前往我的-分次预存查看");
        } else {
            tvContent.setText("您分次预存无忧币即将用完\n可前往我的-分次预存查看");
        }
        tvRight.setText("去预存");

        tvLeft.setOnClickListener(view -> dialog.dismiss());
        tvRight.setOnClickListener(view -> {
            startActivity(new Intent(CarefreeCheerOrderActivity.this, PayTimesActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * One-button dialog that shows the given message as its title; loadServiceOrder uses it for
     * the two quota messages.
     */
    public final void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CarefreeCheerOrderActivity.this, R.style.common_dialog_theme);
        View v = View.inflate(CarefreeCheerOrderActivity.this, R.layout.dialog_message_ok, null);
        builder.setCancelable(true);
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView ivClose = v.findViewById(R.id.tv_right);
        tvTitle.setText(message);
        ivClose.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * 加载服务订单信息，并按会员状态弹出相应提示
     */
    public final void loadServiceOrder() {
        // The loading indicator is hidden in every callback unless the activity is already
        // finishing.
        showLoading();
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Requests the service data for id 68, the same value submitOrder sends as
        // serviceGoodsIds.
        retrofitLoader.getServiceOrder(this, 68, new RxCallBack<ServiceOrderBean>() {
            @Override
            public void onNext(ServiceOrderBean serviceOrderBean) {
                if (isFinishing()) return;
                dismissLoading();
                // Set on success and on error, so onResume can reload after either.
                refreshFlag = true;
                // A null data map returns before the buttons, descriptions and station state are
                // touched, leaving the previous UI in place.
                if (serviceOrderBean.getDataMap() == null) {
                    return;
                }
                // Later replaced by the SpManager value when the user taps submit.
                vipStatus = serviceOrderBean.getDataMap().getVipMemberStatus();
                // An existing service raises the order dialog and skips every tip dialog; the
                // buttons and descriptions below are still filled.
                if (serviceOrderBean.getDataMap().getHasService() == 1) {
                    //已下单
                    showOrderSuccessDialog();
                } else {
                    // The invite check runs only when warn status is at most 0 and restrict at
                    // most 1, exactly when neither the prepaid nor the quota dialogs below can
                    // show.
                    if (serviceOrderBean.getCarefreeSpent().getInstallmentCareWarnStatus() <= 0
                            && serviceOrderBean.getCarefreeSpent().getRestrict() <= 1) {
                        if (isLogin() && serviceOrderBean.getDataMap().getOilPopUpTip() == 1) {
                            long nowTime = (long) SpManager.getInstance(CarefreeCheerOrderActivity.this).get("OIL_INVITE_TIME", 0L);
                            // Gates the invite to once per 24 hours (86,400,000 ms) across
                            // launches using the time stored under OIL_INVITE_TIME; a stored 0
                            // lets the first eligible load show it, and the new time is saved even
                            // if inviteDialogShown stopped the dialog.
                            if (System.currentTimeMillis() - nowTime >= 24 * 60 * 60 * 1000) {
                                showInviteFriendDialog();
                                //记录本次弹窗时间
                                SpManager.getInstance(CarefreeCheerOrderActivity.this).put("OIL_INVITE_TIME", System.currentTimeMillis());
                            }
                        }
                    }
                    if (isLogin()) {
                        // For vipStatus 3, 5 or 7 a prepaid warning takes precedence; only when
                        // warn status is neither 1 nor 2 does restrict 2 or 3 show one of two
                        // messages.
                        if (vipStatus == 3 || vipStatus == 5 || vipStatus == 7) {
                            String noChance = getResources().getString(R.string.cheer_monthly_free_used_up);
                            String noChanceMonth = getResources().getString(R.string.cheer_month_carefree_used_up);
                            if (serviceOrderBean.getCarefreeSpent().getInstallmentCareWarnStatus() == 1) {
                                //分次预存即将用完
                                showPrepaidDialog(false);
                            } else if (serviceOrderBean.getCarefreeSpent().getInstallmentCareWarnStatus() == 2) {
                                //分次预存已用完
                                showPrepaidDialog(true);
                            } else {
                                if (serviceOrderBean.getCarefreeSpent().getRestrict() == 2) {
                                    showMessageDialog(noChance);
                                }
                                if (serviceOrderBean.getCarefreeSpent().getRestrict() == 3) {
                                    showMessageDialog(noChanceMonth);
                                }
                            }
                        }
                    }

                }
                //渲染RadioGroup
                populateGasolineRadios(serviceOrderBean.getDataMap().getGasolineTypeList());
                // Both the radio rebuild and the descriptions run on every successful load with a
                // data map, whichever dialog was chosen above.
                fillServiceDescriptions(serviceOrderBean.getDataMap());

                // With map flag 1 and a default station, its name locks the station view, its
                // address replaces the location address, and a non-zero id becomes providerId so
                // confirming skips registration.
                if (serviceOrderBean.getMapAvailableFlag() == 1 && serviceOrderBean.getCommonOilDetailVo() != null) {
                    //有默认加油站, 不可再选择
                    if (!TextUtils.isEmpty(serviceOrderBean.getCommonOilDetailVo().getName())) {
                        stationName = serviceOrderBean.getCommonOilDetailVo().getName();
                        if (mTvSelPetrolStation != null) {
                            mTvSelPetrolStation.setText(stationName);
                            mTvSelPetrolStation.setEnabled(false);
                            mTvSelPetrolStation.setCompoundDrawables(null, null, null, null);
                        }
                    }
                    if (!TextUtils.isEmpty(serviceOrderBean.getCommonOilDetailVo().getAddress())) {
                        locationAddress = serviceOrderBean.getCommonOilDetailVo().getAddress();
                        //固定经纬度
                        locationLatitude = "30.211876";
                        locationLongitude = "120.214268";
                    }
                    if (serviceOrderBean.getCommonOilDetailVo().getId() != 0) {
                        providerId = serviceOrderBean.getCommonOilDetailVo().getId() + "";
                    }
                } else {
                    //没有默认加油站, 可选择加油站
                    if (mTvSelPetrolStation != null) {
                        // Without a default station the view is selectable again and gets its
                        // arrow back, undoing a lock from an earlier load.
                        mTvSelPetrolStation.setEnabled(true);
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_select_station_arrow);
                        // setCompoundDrawables needs explicit bounds, set here to the drawable's
                        // minimum width and height.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvSelPetrolStation.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors show nothing; the form stays as it was and refreshFlag still allows a
                // reload on resume.
                if (isFinishing()) return;
                dismissLoading();
                refreshFlag = true;
            }
        });

    }
}
