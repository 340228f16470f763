/*
 * Collects a vehicle's brand and model, purchase month, owner name and identity number, prefills
 * them from a lookup by plate, and posts them with four licence image paths as an inquiry.
 * initEvent builds the year and month picker lists, reads the bundle extras and the stored uid,
 * starts the lookup in loadCarInfo, then registers for EventBus events so Img can replace the
 * image array. onViewClicked routes each click: the date row opens the picker, the certificate row
 * opens CarCertificateActivity only after the lookup has answered, and the post button runs
 * submitInquiry. The submitted flag blocks a second post until the request ends, and a successful
 * post opens CarStatusActivity and finishes this screen.
 */
package com.aldarel.apps.cxyh.core.activity.insurance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarDetailBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写车辆行驶证信息并提交询价
 */
public class CarSchemeLicActivity extends BaseActivity {
    @BindView(R.id.ll_Back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.tv_sel)
    TextView mTvSel;
    @BindView(R.id.et_vehicleModel)
    CleanableEditText mEtVehicleModel;
    @BindView(R.id.et_carName)
    CleanableEditText mEtCarName;
    @BindView(R.id.et_identityCard)
    CleanableEditText mEtIdentityCard;

    /**
     * Built anew on each showDatePicker call; the confirm and cancel listeners reach the picker
     * through this field, so it must be assigned before they fire.
     */
    private OptionsPickerView pickerView;

    /**
     * Parallel lists: months.get(i) is the month column for years.get(i), and every year gets the
     * same twelve two-digit strings.
     */
    private ArrayList<String> years = new ArrayList<>();
    private ArrayList<ArrayList<String>> months = new ArrayList<>();
    /**
     * Stays false until initEvent has filled years and months; showDatePicker does nothing while
     * it is false.
     */
    private boolean dataLoaded = false;
    /**
     * areaCode followed by carCode forms the plate string sent to the lookup, to the certificate
     * screen and as licenseNumber.
     */
    private String areaCode;
    private String carCode;
    /**
     * Injected by the view binding; applied to the date text once a date is shown, replacing the
     * placeholder's colour.
     */
    @BindColor(R.color.bg_main)
    int mBlack;
    private String city;
    private String uid;
    private String phone;
    /**
     * Forwarded to CarCertificateActivity; it is 0 unless the lookup returned a value.
     */
    private int completeStatus = 0;
    /**
     * Set true when the lookup ends in either callback; until then a click on the certificate row
     * is ignored.
     */
    private boolean certificateComplete = false;
    /**
     * Slots 0 and 1 go out as drivingLicence1 and 2, slots 2 and 3 as runLicence1 and 2; Img
     * replaces the whole array.
     */
    private String[] licenceImages = new String[4];
    /**
     * True from the moment insertInquiry is sent until either of its callbacks runs.
     */
    private boolean submitted = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.car_stsu));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_scheme_lic;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Runs on the main thread; the payload is cast to String[], so any other payload type throws
     * ClassCastException here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Img(InfoEvent event) {
        licenceImages = (String[]) event.getData();
    }


    @Override
    public void initEvent() {


        // 1949 up to 2049 gives 101 years; months below 10 get a leading zero, so 3 becomes "03"
        // while 11 stays "11".
        for (int i = 1949; i < 2050; i++) {
            years.add(i + "");
            ArrayList<String> monthList = new ArrayList<>();
            for (int j = 1; j < 13; j++) {
                if (j < 10) {
                    monthList.add("0" + j);
                } else {
                    monthList.add(j + "");
                }

            }
            months.add(monthList);
        }
        dataLoaded = true;
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // Without the bundle the four extras stay null and loadCarInfo returns at its empty check.
        if (bundleExtra != null) {
            areaCode = bundleExtra.getString("AreaCode");
            carCode = bundleExtra.getString("CarCode");
            city = bundleExtra.getString("city");
            phone = bundleExtra.getString("phone");
        }
        // The stored uid is read as an Integer with 0 as default and turned into text, so a
        // missing value becomes "0".
        uid = "" + ((Integer) SpManager.getInstance(TTCFApplication.instance.appContext).get("USER_UID", Integer.valueOf(0))).intValue();

        loadCarInfo();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void loadCarInfo() {

        // With no carCode no lookup runs and certificateComplete stays false, so the certificate
        // row stays inert.
        if (TextUtils.isEmpty(carCode)) {
            return;
        }
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCarInfo(this, areaCode + carCode, new RxCallBack<CarDetailBean>() {
            @Override
            public void onNext(CarDetailBean carDetailBean) {

                certificateComplete = true;
                completeStatus = carDetailBean.getIsCertificateComplete();
                if (!TextUtils.isEmpty(carDetailBean.getBrand())) {
                    mEtVehicleModel.setText(carDetailBean.getBrand());
                    // Moves the cursor to the end of the inserted brand.
                    mEtVehicleModel.setSelection(TTUtil.getInputText(mEtVehicleModel).length());
                }
                // The stored date has no separator; a dash is inserted after the first four
                // characters, so "YYYYMM" shows as "YYYY-MM". The length check keeps index 4
                // inside the string.
                if (!TextUtils.isEmpty(carDetailBean.getBuyDate()) && carDetailBean.getBuyDate().length() > 4) {
                    String dateStr = carDetailBean.getBuyDate();
                    StringBuilder builder = new StringBuilder(dateStr);
                    builder.insert(4, "-");
                    mTvSel.setText(builder.toString());
                    mTvSel.setTextColor(mBlack);
                }
                if (!TextUtils.isEmpty(carDetailBean.getName())) {
                    mEtCarName.setText(carDetailBean.getName());
                }
                if (!TextUtils.isEmpty(carDetailBean.getIdentityCard())) {
                    mEtIdentityCard.setText(carDetailBean.getIdentityCard());
                }
            }

            @Override
            public void onError(Throwable e) {
                certificateComplete = true;
                completeStatus = 0;
            }
        });

    }

    private void showDatePicker() {
        // Hides the keyboard so it does not cover the picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvSel.getWindowToken(), 0);
        if (dataLoaded) {
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {

                // options1 picks the year and options2 the month inside that year's list; for
                // example 0 and 2 give "1949-03".
                String str = years.get(options1) + "-" + months.get(options1).get(options2);
                mTvSel.setText(str);
                mTvSel.setTextColor(mBlack);

            });
            optionsPickerBuilder.setLayoutRes(R.layout.layout_pickerview_option, new CustomListener() {

                @Override
                public void customLayout(View v) {
                    // Confirm calls two picker methods in this order; cancel calls only the second
                    // of them.
                    TextView tv_submit = v.findViewById(R.id.tv_submit);// 确定按钮
                    TextView tv_cancel = v.findViewById(R.id.tv_cancel);// 取消按钮
                    TextView tvTittle = v.findViewById(R.id.tv_tittle);// 顶部标题
                    tvTittle.setText("购买日期");
                    tv_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickerView.r();
                            pickerView.b();

                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickerView.b();
                        }
                    });
                }
            });
            optionsPickerBuilder.b(Color.parseColor("#EFEFEF"));
            optionsPickerBuilder.a(20);
            optionsPickerBuilder.c(6);
            optionsPickerBuilder.setLineSpacingMultiplier(2.0f);
            // Opens at year index 72 and month index 0, the first month "01".
            optionsPickerBuilder.setSelectOptions(72, 0);
            pickerView = optionsPickerBuilder.build();
            // Passing both lists links the columns so the month column follows the chosen year.
            pickerView.setPicker(years, months);
            pickerView.o();
        }
    }


    @OnClick({R.id.ll_Back, R.id.tv_post, R.id.rl_sel, R.id.rl_certificate})
    public void onViewClicked(View view) {
        // Clicks that come too soon after the last one are dropped, on top of the binding's own
        // debouncing.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_Back:
                finish();
                break;
            case R.id.tv_post:
                // Ignores the post button while a request is still pending.
                if (!submitted) {
                    submitInquiry();
                }
                break;
            case R.id.rl_sel:
                showDatePicker();
                break;
            case R.id.rl_certificate:
                if (!certificateComplete) {
                    return;
                }
                Intent intent = new Intent(this, CarCertificateActivity.class);
                intent.putExtra("CompleteStatus", completeStatus);
                // The certificate screen gets the combined plate, not carCode alone.
                intent.putExtra("carCode", areaCode + carCode);
                startActivity(intent);
                break;
        }
    }

    private void submitInquiry() {
        String vehicleModel = TTUtil.getInputText(mEtVehicleModel);
        String name = TTUtil.getInputText(mEtCarName);
        String identityCard = TTUtil.getInputText(mEtIdentityCard);
        // Read from the TextView, so it still holds the layout's placeholder text if no date was
        // picked.
        String buyDate = TTUtil.getInputText(mTvSel);

        if (TextUtils.isEmpty(vehicleModel)) {
            ToastUtil.showToastWithDuration(this, "请输入品牌型号", ToastUtil.duration);
            return;
        }
        // Matches the placeholder text to detect that no purchase date was chosen.
        if (buyDate.equals("请选择")) {
            ToastUtil.showToastWithDuration(this, "请输入购车日期", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToastWithDuration(this, "请输入车主姓名", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(identityCard)) {
            ToastUtil.showToastWithDuration(this, "请输入身份证号", ToastUtil.duration);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("runAreaCode", areaCode);
        params.put("licenseNumber", areaCode + carCode);
        params.put("uid", uid);
        params.put("identityCard", identityCard);
        params.put("secName", name);
        params.put("vehicleModel", vehicleModel);
        params.put("secMobile", phone);
        params.put("driveCity", city);
        params.put("isLicense", "1");

        // Strips the dash again, turning "YYYY-MM" back into the "YYYYMM" form the lookup returns.
        params.put("buyDate", buyDate.replace("-", ""));
        // Null slots are sent as empty strings so all four image keys are present.
        if (licenceImages != null) {
            params.put("drivingLicence1", licenceImages[0] == null ? "" : licenceImages[0]);
            params.put("drivingLicence2", licenceImages[1] == null ? "" : licenceImages[1]);
            params.put("runLicence1", licenceImages[2] == null ? "" : licenceImages[2]);
            params.put("runLicence2", licenceImages[3] == null ? "" : licenceImages[3]);
        }

        showLoading();
        // 防止重复提交，请求结束前不再响应
        submitted = true;
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Both callbacks clear submitted and close the loading view; success moves on to
        // CarStatusActivity and closes this screen.
        retrofitLoader.insertInquiry(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                submitted = false;
                dismissLoading();
                Intent intent = new Intent(CarSchemeLicActivity.this, CarStatusActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                submitted = false;
                dismissLoading();
                // Shows the exception message as the toast text.
                ToastUtil.showToastWithDuration(CarSchemeLicActivity.this, e.getMessage(), ToastUtil.duration);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
