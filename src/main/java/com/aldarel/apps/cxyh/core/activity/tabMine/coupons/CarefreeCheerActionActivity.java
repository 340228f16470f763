/*
 * Lets the user pick a fuel station and a fuel grade for a coupon, then opens the coupon-use
 * screen. initEvent reads the coupon and station extras and calls loadServiceOrder. Its response
 * builds the grade radio buttons and the description rows, may show prepaid or limit dialogs, and
 * may lock the station to one the server supplies. Otherwise the station comes from the map
 * picker, whose result replaces the station fields and clears providerId. The order button checks
 * both choices and asks for confirmation, then either opens the use page with the known providerId
 * or first registers the station through generateOil to get one.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.aldarel.apps.cxyh.bean.GenerateOilBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.MapSearchActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.PayTimesActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class CarefreeCheerActionActivity extends BaseActivity {
    public RadioGroup mRadioGroup;
    public LinearLayout mLlContainer;
    public TextView mTvSelPetrolStation;
    public TextView mTvTitle;
    public TextView mTvOrder;
    /**
     * Station fields are filled from the intent extras, the map picker result or the server
     * response, and generateOilOrder and openOilUsePage read them back. gasolineType is set only
     * by the radio group listener. couponId comes from the "id" extra and is passed on unchanged.
     */
    public String stationName, displayCity, city, district, address, longitude, latitude, providerId, mobile, picture, gasolineType, couponId;
    public int serviceType;
    /**
     * Becomes true once any loadServiceOrder call answers, whether it succeeds or fails. It is
     * cleared when a logged-in user opens the station picker, so onResume does not reload on the
     * way back from the map.
     */
    public boolean needReload;
    public int couponType;
    /**
     * Icons are assigned to description rows by index; a sixth or later row keeps the layout's
     * default image.
     */
    public int[] imgRes = new int[]{R.mipmap.ic_cheer_desc_1, R.mipmap.ic_cheer_desc_2, R.mipmap.ic_cheer_desc_3, R.mipmap.ic_cheer_desc_4, R.mipmap.ic_cheer_desc_5};

    @Override
    public int getLayoutId() {
        return R.layout.activity_carefree_cheer_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBar(this);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        mTvTitle.setText("当前加油站");
        mTvOrder.setText("下一步");
        Intent intent = getIntent();
        if (intent != null) {
            providerId = intent.getStringExtra("providerId");
            stationName = intent.getStringExtra("providerName");
            couponId = intent.getStringExtra("id");
            // Without extras the service type defaults to 2 and couponType to 0, which skips the
            // invoice notice below.
            serviceType = intent.getIntExtra("type", 2);
            couponType = intent.getIntExtra("couponType", 0);
            if (!TextUtils.isEmpty(stationName)) {
                if (mTvSelPetrolStation != null) {
                    mTvSelPetrolStation.setText(stationName);
                }
            }
        }
        String streetLocation = (String) SpManager.getInstance(this).get("location_location", "");
        String detailLocation = (String) SpManager.getInstance(this).get("location_address", "");
        if (!TextUtils.isEmpty(streetLocation)) {
            String pointLongitude = streetLocation.split(",")[0];
            String pointLatitude = streetLocation.split(",")[1];
        }
        loadServiceOrder(serviceType);
        // Only coupons of type 18 get the invoice notice as soon as the screen opens.
        if (couponType == 18) {
            showInvoiceTipDialog();
        }

    }

    /**
     * Shows one message with a single OK button. Back dismisses it because the dialog is
     * cancelable, but a touch outside does not.
     */
    public final void showMessageDialog(String message) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_message_ok, null);
        alertDialog.setCancelable(true);
        alertDialog.setView(view);
        final Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The size is set after show() so it applies to the shown window, at four fifths of the
        // screen width in integer math; a 1080 px screen gives 1080*4/5 = 864 px.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView title = view.findViewById(R.id.tv_title_5);
        TextView ensure = view.findViewById(R.id.verify_now);
        title.setText(message);
        ensure.setOnClickListener(v -> dialog.dismiss());
    }

    @SuppressLint("CheckResult")
    public final void showStationConfirmDialog(String address) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_cheer_station_confirm, null);
        alertDialog.setCancelable(true);
        alertDialog.setView(view);
        final Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView title = view.findViewById(R.id.tv_content_2);
        TextView cancel = view.findViewById(R.id.tv_cancel_3);
        TextView ensure = view.findViewById(R.id.verify_now);
        TextView content = view.findViewById(R.id.tv_hint);
        title.setText(String.format("加油站：%s", address));
        content.setText(getResources().getString(R.string.cheer_dragon_member_discount));
        cancel.setOnClickListener(v -> dialog.dismiss());
        ensure.setOnClickListener(v -> {
            // providerId is empty after a map pick, or when neither the intent nor the server
            // supplied one, so the station must first be registered to get an id.
            if (TextUtils.isEmpty(providerId)) {
                generateOilOrder();
            } else {
                openOilUsePage(providerId);
            }
            dialog.dismiss();
        });
    }

    /**
     * With shouldPay true the text says the installment balance is used up, otherwise that it is
     * about to run out. Either way the confirm button opens PayTimesActivity.
     */
    public final void showPrepaidDialog(boolean shouldPay) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_tip_cancel_confirm, null);
        alertDialog.setCancelable(true);
        alertDialog.setView(view);
        final Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView title = view.findViewById(R.id.tv_content_2);
        TextView cancel = view.findViewById(R.id.tv_cancel_3);
        TextView ensure = view.findViewById(R.id.verify_now);
        if (shouldPay) {
            title.setText("您分次预存无忧币已用完\n可前往我的-分次预存查看");
        } else {
            title.setText("您分次预存无忧币即将用完\n可前往我的-分次预存查看");
        }
        ensure.setText("去预存");
        cancel.setOnClickListener(v -> dialog.dismiss());
        ensure.setOnClickListener(v -> {
            startActivity(new Intent(this, PayTimesActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * Builds the station registration request in a LinkedHashMap, so keys keep their insertion
     * order. Every optional field falls back to "", so each key is always present; only name is
     * sent as it is. On success the returned provider id goes to openOilUsePage, which closes this
     * screen. On error the loading indicator is hidden and the user stays here.
     */
    public final void generateOilOrder() {
        LinkedHashMap<String, String> vouchers = new LinkedHashMap<>();
        vouchers.put("name", stationName);
        if (!TextUtils.isEmpty(displayCity)) {
            vouchers.put("province", displayCity);
        } else {
            vouchers.put("province", "");
        }
        if (!TextUtils.isEmpty(city)) {
            vouchers.put("city", city);
        } else {
            vouchers.put("city", "");
        }
        if (!TextUtils.isEmpty(district)) {
            vouchers.put("district", district);
        } else {
            vouchers.put("district", "");
        }
        if (!TextUtils.isEmpty(longitude)) {
            vouchers.put("longitude", longitude);
        } else {
            vouchers.put("longitude", "");
        }
        if (!TextUtils.isEmpty(latitude)) {
            vouchers.put("latitude", latitude);
        } else {
            vouchers.put("latitude", "");
        }
        if (!TextUtils.isEmpty(address)) {
            vouchers.put("address", address);
        } else {
            vouchers.put("address", "");
        }
        if (!TextUtils.isEmpty(mobile)) {
            vouchers.put("mobile", mobile);
        } else {
            vouchers.put("mobile", "");
        }
        if (!TextUtils.isEmpty(picture)) {
            vouchers.put("picture", picture);
        } else {
            vouchers.put("picture", "");
        }
        // businessTime is always sent empty.
        vouchers.put("businessTime", "");
        retrofitLoader.generateOil(this, vouchers, new RxCallBack<GenerateOilBean>() {

            @Override
            public void onNext(GenerateOilBean bean) {
                openOilUsePage(bean.getProviderId());
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });

    }

    /**
     * Both the close icon and the confirm button only dismiss the notice; neither changes any
     * state.
     */
    public final void showInvoiceTipDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_notice_with_close, null);
        alertDialog.setCancelable(true);
        alertDialog.setView(view);
        final Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView title = view.findViewById(R.id.tv_content_2);
        TextView ensure = view.findViewById(R.id.verify_now);
        ImageView iv_close = view.findViewById(R.id.iv_close_3);
        title.setText("请开具车牌号/企业名称抬头的发票，\n发票金额须为200元");
        iv_close.setOnClickListener(v -> dialog.dismiss());
        ensure.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child result is ignored, so the previous station choice stays.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // 108 is the request code used when onViewClicked starts MapSearchActivity.
            case 108://地图检索
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    stationName = bundle.getString("name");
                    displayCity = bundle.getString("province");
                    city = bundle.getString("city");
                    district = bundle.getString("district");
                    address = bundle.getString("address");
                    latitude = bundle.getString("latitude");
                    longitude = bundle.getString("longitude");
                    mobile = bundle.getString("mobile");
                    picture = bundle.getString("picture");
                    // providerId is cleared only when a name came back and the view exists; the
                    // empty id then routes confirmation through generateOilOrder for the new
                    // station.
                    if (!TextUtils.isEmpty(stationName)) {
                        if (mTvSelPetrolStation != null) {
                            mTvSelPetrolStation.setText(stationName);
                            providerId = "";
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // needReload is still false on the first resume after initEvent's own request, so that
        // request is not duplicated.
        if (needReload && isLogin()) {
            loadServiceOrder(serviceType);
        }
    }

    /**
     * Shows loading and requests the service data with the fixed code 68 and the given type. The
     * loader is created lazily if the base class has none yet.
     */
    public final void loadServiceOrder(int mType) {
        showLoading();
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getServiceOrderAction(this, 68, mType, new RxCallBack<ServiceOrderBean>() {
            @Override
            public void onNext(ServiceOrderBean serviceOrderBean) {
                dismissLoading();
                needReload = true;
                // With no data map the loading indicator is already hidden, and the grade options,
                // description rows and station state stay as they were.
                if (serviceOrderBean.getDataMap() == null) return;
                fillGasolineTypeOptions(serviceOrderBean.getDataMap().getGasolineTypeList());
                renderDescItems(serviceOrderBean.getDataMap());
                int status = serviceOrderBean.getDataMap().getVipMemberStatus();
                if (isLogin()) {
                    // For member statuses 3, 5 and 7 the installment warning wins. Warn status 1
                    // shows the running-low dialog and 2 the used-up dialog, and both return
                    // before the station lock below. Restrict values 2 and 3 show a message and
                    // then continue.
                    if (status == 3 || status == 5 || status == 7) {
                        String msg = getResources().getString(R.string.cheer_monthly_free_used_up);
                        String msg1 = getResources().getString(R.string.cheer_month_carefree_used_up);
                        if (serviceOrderBean.getCarefreeSpent().getInstallmentCareWarnStatus() == 1) {
                            showPrepaidDialog(false);
                            return;
                        }
                        if (serviceOrderBean.getCarefreeSpent().getInstallmentCareWarnStatus() == 2) {
                            showPrepaidDialog(true);
                            return;
                        }
                        if (serviceOrderBean.getCarefreeSpent().getRestrict() == 2) {
                            showMessageDialog(msg);
                        }
                        if (serviceOrderBean.getCarefreeSpent().getRestrict() == 3) {
                            showMessageDialog(msg1);
                        }
                    }
                }
                // When the server marks the map unavailable-to-change (flag 1) and sends a
                // station, the station is fixed: the view is disabled and its arrow removed. A
                // non-zero id becomes providerId, so 1234 gives "1234". An id of 0 keeps the
                // providerId the intent supplied. Otherwise the picker is re-enabled with its
                // arrow.
                if (serviceOrderBean.getMapAvailableFlag() == 1 && serviceOrderBean.getCommonOilDetailVo() != null) {
                    if (!TextUtils.isEmpty(serviceOrderBean.getCommonOilDetailVo().getName())) {
                        stationName = serviceOrderBean.getCommonOilDetailVo().getName();
                        if (mTvSelPetrolStation != null) {
                            mTvSelPetrolStation.setText(stationName);
                            mTvSelPetrolStation.setEnabled(false);
                            mTvSelPetrolStation.setCompoundDrawables(null, null, null, null);
                        }
                    }
                    if (serviceOrderBean.getCommonOilDetailVo().getId() != 0) {
                        providerId = serviceOrderBean.getCommonOilDetailVo().getId() + "";
                    }
                } else {
                    if (mTvSelPetrolStation != null) {
                        mTvSelPetrolStation.setEnabled(true);
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_select_station_arrow);
                        // setCompoundDrawables draws nothing for a drawable without bounds, so the
                        // bounds are set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvSelPetrolStation.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                needReload = true;
            }
        });
    }

    /**
     * Dispatches clicks from the three bound views. Util.checkClickInterval drops rapid repeats on
     * top of the binder's own debouncing.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order:
                // The station is checked before the grade. A user who is not logged in gets
                // one-key login instead of the confirm dialog, and nothing is ordered.
                if (TextUtils.isEmpty(stationName)) {
                    ToastUtil.showToastWithDuration(this, "请选择加油站", ToastUtil.duration);
                    return;
                }
                if (TextUtils.isEmpty(gasolineType)) {
                    ToastUtil.showToastWithDuration(this, "请选择油号", ToastUtil.duration);
                    return;
                }
                if (isLogin()) {
                    showStationConfirmDialog(stationName);
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.tv_sel_petrol_station:
                if (isLogin()) {
                    needReload = false;
                }
                // The picker opens only if fine location permission is already granted; this
                // screen never requests it and only shows a hint.
                if (PermissionX.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Intent intent = new Intent(this, MapSearchActivity.class);
                    intent.putExtra("isPetrol", true);
                    startActivityForResult(intent, 108);
                } else {
                    ToastUtil.showToastWithDuration(this, "请前往首页，页面左上角开启当前定位!", ToastUtil.duration);
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint({"UseCompatLoadingForColorStateLists", "ResourceType"})
    public final void fillGasolineTypeOptions(List<String> gasolineTypeList) {
        if (gasolineTypeList == null) return;
        mRadioGroup.removeAllViews();
        for (int i = 0; i < gasolineTypeList.size(); i++) {
            RadioButton button = new RadioButton(this);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            //参数依次为：左、上、右、下。
            button.setPadding(MoorDensityUtil.dp2px(25), MoorDensityUtil.dp2px(6), MoorDensityUtil.dp2px(25), MoorDensityUtil.dp2px(6));
            button.setBackgroundResource(R.drawable.selector_fuel_type_bg);
            button.setText(gasolineTypeList.get(i));
            button.setId(i);
            button.setTextColor(getResources().getColorStateList(R.drawable.selector_fuel_type_text));
            button.setText(gasolineTypeList.get(i));
            button.setButtonDrawable(null);
            // Only a right margin is set, giving 8dp between neighbouring buttons.
            params.setMargins(0, 0, MoorDensityUtil.dp2px(8), 0);
            mRadioGroup.addView(button, params);
            mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId < gasolineTypeList.size()) {
                    gasolineType = gasolineTypeList.get(checkedId);
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    public final void renderDescItems(ServiceOrderBean.DataMapBean data) {
        mLlContainer.removeAllViews();
        if (data.getDescTitleList() == null) return;
        int descSize = data.getDescTitleList().size();
        int contextSize = data.getDescContextList().size();
        if (descSize > 0) {
            for (int i = 0; i < descSize; i++) {
                @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.item_service_desc_icon, null);
                ImageView img = view.findViewById(R.id.img);
                TextView title = view.findViewById(R.id.tv_title_6);
                TextView context = view.findViewById(R.id.tv_cont);
                if (i < imgRes.length) img.setImageResource(imgRes[i]);
                title.setText(data.getDescTitleList().get(i));
                if (i < contextSize) context.setText(data.getDescContextList().get(i));
                mLlContainer.addView(view);
            }
        }
    }

    /**
     * Sends the station address, grade, coordinates (under "lat" and "lng"), the provider id
     * argument and the coupon id in a bundle under "bundle". It then finishes this activity, so
     * back does not return to it.
     */
    public final void openOilUsePage(String providerId) {
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("gasolineType", gasolineType);
        bundle.putString("lat", latitude);
        bundle.putString("lng", longitude);
        bundle.putString("providerId", providerId);
        bundle.putString("id", couponId);
        Intent intent = new Intent(this, CouponsOilUseActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        finish();
    }
}
