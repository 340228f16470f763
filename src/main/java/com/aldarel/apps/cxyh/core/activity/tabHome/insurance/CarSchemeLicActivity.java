/*
 * Screen where the user enters a vehicle's brand and model, purchase date, owner name and identity
 * card, then sends them as an inquiry. initEvent builds the year and month lists for the date
 * picker and reads area code, car code, city and phone from the intent bundle. It also reads the
 * user id from SpManager, starts loadCarInfo to prefill fields, and registers with EventBus so
 * licence image paths can arrive through Img. Clicks go through onViewClicked, which opens the
 * date picker, the identity-card upload screen (whose result feeds onActivityResult), or the
 * certificate screen, or calls submit. submit checks the fields, posts them with insertInquiry
 * and, on success, moves to CarStatusActivity.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.insurance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarDetailBean;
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

@Deprecated
public class CarSchemeLicActivity extends BaseActivity {
    public LinearLayout mLlBack;
    public TextView mTvTitle;
    public TextView mTvPost;
    public TextView mTvSel;
    public CleanableEditText mEtVehicleModel;
    public CleanableEditText mEtCarName;
    public TextView mTvIdentityCard;
    /**
     * Text color applied to the date once one is set; the view binding assigns it from
     * R.color.black_33.
     */
    public int mBlack;
    /**
     * Picker data: years holds 1949 through 2049, and months has one twelve-entry list per year.
     * Both lists have the same size, so index options1 works on either.
     */
    public ArrayList<String> years = new ArrayList<>();
    public ArrayList<ArrayList<String>> months = new ArrayList<>();
    /**
     * Set once the lists are filled in initEvent; before that, showDatePicker does nothing.
     */
    public boolean dataLoaded = false;
    public String areaCode;
    public String carCode;
    /**
     * Value of getIsCertificateComplete from loadCarInfo, passed to CarCertificateActivity as
     * CompleteStatus; it is reset to 0 when the lookup fails.
     */
    public int completeStatus = 0;
    /**
     * Gate for opening the certificate screen. It is set true when loadCarInfo either succeeds or
     * fails, and stays false when carCode is empty, because the request is then never made.
     */
    public boolean certificateComplete = false;
    public String userUid;
    /**
     * Filled from the result of CarUploadCardActivity in onActivityResult.
     */
    public String identificationFront;
    public String identificationBack;
    /**
     * Indexes 0 and 1 feed drivingLicence1 and drivingLicence2, and indexes 2 and 3 feed
     * runLicence1 and runLicence2 in submit. Img replaces the whole array.
     */
    public String[] licenseImages = new String[4];
    /**
     * True while insertInquiry is in flight. onViewClicked skips submit while it is set, and both
     * callbacks clear it.
     */
    public boolean mSubmitting = false;
    public OptionsPickerView pickerView;
    public String city;
    public String phone;


    /**
     * Read when a picker button is clicked, by which time pickerView holds the picker built in
     * showDatePicker.
     */
    public static OptionsPickerView getPickerView(CarSchemeLicActivity activity) {
        return activity.pickerView;
    }

    /**
     * Every InfoEvent posted while this activity is registered is delivered here on the main
     * thread. Its data is cast to String[] and replaces licenseImages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Img(InfoEvent info) {
        licenseImages = (String[]) info.getData();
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
     * The status bar is styled here directly through ImmersionBarUtil, and the title gets the
     * pending string.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 修改状态栏颜色
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.string_pending));
    }

    @Override
    public void initEvent() {
        // Builds 101 years, 1949 to 2049 inclusive, each paired with its own copy of the months
        // list. Months below 10 get a leading zero, so 7 becomes "07" while 11 stays "11".
        for (int i = 1949; i < 2050; i++) {
            years.add(i + "");
            ArrayList<String> months_ = new ArrayList<>();
            for (int j = 1; j < 13; j++) {
                if (j < 10) {
                    months_.add("0" + j);
                } else {
                    months_.add(j + "");
                }
            }
            months.add(months_);
        }
        dataLoaded = true;
        // Bundle keys are AreaCode, CarCode, city and phone. Without the bundle all four stay
        // null, and loadCarInfo returns at once.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            areaCode = bundle.getString("AreaCode");
            carCode = bundle.getString("CarCode");
            city = bundle.getString("city");
            phone = bundle.getString("phone");
        }
        // The stored uid is read with default 0, cast to int and turned into a string for the uid
        // request field.
        userUid = (int) SpManager.getInstance(TTCFApplication.instance.appContext).get("USER_UID", 0) + "";
        loadCarInfo();
        // Guarded so a repeat call does not register twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Prefills the form from the server record for plate areaCode + carCode. A field is
     * overwritten only when the response value is non-empty, so blank server data leaves the
     * user's input as it is.
     */
    public final void loadCarInfo() {
        if (TextUtils.isEmpty(carCode)) return;
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getCarInfo(this, areaCode + carCode, new RxCallBack<CarDetailBean>() {
            @Override
            public void onNext(CarDetailBean bean) {
                certificateComplete = true;
                completeStatus = bean.getIsCertificateComplete();
                if (!TextUtils.isEmpty(bean.getBrand())) {
                    mEtVehicleModel.setText(bean.getBrand());
                    // Moves the cursor to the end of the prefilled brand text.
                    mEtVehicleModel.setSelection(TTUtil.getInputText(mEtVehicleModel).length());
                }
                if (!TextUtils.isEmpty(bean.getBuyDate())) {
                    mTvSel.setText(bean.getBuyDate());
                    mTvSel.setTextColor(mBlack);
                }
                if (!TextUtils.isEmpty(bean.getName())) {
                    mEtCarName.setText(bean.getName());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup still unlocks the certificate screen, with status 0.
                certificateComplete = true;
                completeStatus = 0;
            }
        });
    }

    /**
     * Hides the keyboard first so it does not cover the picker, then builds a fresh two-level
     * picker on each call.
     */
    public final void showDatePicker() {
        ((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE)))
                .hideSoftInputFromWindow(mTvSel.getWindowToken(), 0);
        if (dataLoaded) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(CarSchemeLicActivity.this, (options1, options2, options3, v) -> {
                // options1 picks the year and options2 the month within that year's list, so
                // indexes 0 and 2 give 1949, a dash and 03.
                String tx = years.get(options1) + "-" + months.get(options1).get(options2);
                mTvSel.setText(tx);
                mTvSel.setTextColor(mBlack);
            });
            builder.setLayoutRes(R.layout.pickerview_custom_time,
                    new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                            TextView ivCancel = v.findViewById(R.id.tv_cancel);
                            TextView tv_titles = v.findViewById(R.id.picker_title);
                            tv_titles.setText("购买日期");
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData makes the picker call the select lambda above
                                    // with the current indexes before the dismiss. Cancel only
                                    // dismisses and leaves mTvSel unchanged.
                                    getPickerView(CarSchemeLicActivity.this).returnData();  //调用确定事件
                                    getPickerView(CarSchemeLicActivity.this).dismiss();
                                }
                            });

                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getPickerView(CarSchemeLicActivity.this).dismiss();
                                }
                            });

                        }
                    });
            builder.setDividerColor(Color.parseColor("#EFEFEF"));
            builder.setContentTextSize(20);
            builder.setItemVisibleCount(6);
            builder.setLineSpacingMultiplier(2.0f);
            // Initial selection is year index 0x49 and month index 0, counted from the start of
            // years and of that year's months.
            builder.setSelectOptions(0x49, 0x00);
            pickerView = builder.build();
            // Passing two lists makes a two-column picker, and the months column follows the
            // chosen year.
            pickerView.setPicker(years, months);//二级选择器
            pickerView.show();
        }
    }

    /**
     * Util.checkClickInterval adds a time-based guard on top of the binding's debounce; a click
     * that fails it is ignored.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_post:
                if (!mSubmitting) {
                    submit();
                }
                break;
            // The clickable row is uptv_sel, while the text it fills is tv_sel.
            case R.id.uptv_sel:
                showDatePicker();
                break;
            case R.id.upload_card:
                // Request code 5 is the one onActivityResult checks for the identity card images.
                startActivityForResult(new Intent(this, CarUploadCardActivity.class), 5);
                break;
            case R.id.certificate:
                // Ignored until loadCarInfo has answered, because completeStatus is not known
                // before that.
                if (!certificateComplete) return;
                Intent intent = new Intent(this, CarCertificateActivity.class);
                intent.putExtra("CompleteStatus", completeStatus);
                intent.putExtra("carCode", areaCode + carCode);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Checks stop at the first failing field and show a toast, in this order: brand and model,
     * date, owner name, then identificationBack. Only when all pass is mSubmitting set and the
     * loader shown.
     */
    public final void submit() {
        String vehicleModel = TTUtil.getInputText(mEtVehicleModel);
        String name = TTUtil.getInputText(mEtCarName);
        String buyDate = TTUtil.getInputText(mTvSel);
        if (TextUtils.isEmpty(vehicleModel)) {
            ToastUtil.showToastWithDuration(CarSchemeLicActivity.this, "请输入品牌型号", ToastUtil.duration);
            return;
        }
        // The date counts as unset while its text equals 请选择.
        if (buyDate.equals("请选择")) {
            ToastUtil.showToastWithDuration(CarSchemeLicActivity.this, "请输入购车日期", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToastWithDuration(CarSchemeLicActivity.this, "请输入车主姓名", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(identificationBack)) {
            ToastUtil.showToastWithDuration(CarSchemeLicActivity.this, "请上传身份证", ToastUtil.duration);
            return;
        }
        mSubmitting = true;
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("runAreaCode", areaCode);
        map.put("licenseNumber", areaCode + carCode);
        map.put("uid", userUid);
        map.put("identificationFront", identificationFront);
        map.put("identificationBack", identificationBack);
        map.put("secName", name);
        map.put("vehicleModel", vehicleModel);
        map.put("secMobile", phone);
        map.put("driveCity", city);
        // isLicense is always sent as 1 from this screen.
        map.put("isLicense", "1");
        map.put("buyDate", buyDate);
        // Null slots become empty strings, so all four licence keys are present whenever the array
        // exists.
        if (licenseImages != null) {
            map.put("drivingLicence1", licenseImages[0] == null ? "" : licenseImages[0]);
            map.put("drivingLicence2", licenseImages[1] == null ? "" : licenseImages[1]);
            map.put("runLicence1", licenseImages[2] == null ? "" : licenseImages[2]);
            map.put("runLicence2", licenseImages[3] == null ? "" : licenseImages[3]);
        }
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.insertInquiry(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Both callbacks clear mSubmitting and the loader, so a failed post can be
                // retried. On success, the screen is replaced by CarStatusActivity.
                mSubmitting = false;
                dismissLoading();
                startActivity(new Intent(CarSchemeLicActivity.this, CarStatusActivity.class));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                mSubmitting = false;
                dismissLoading();
                ToastUtil.showToastWithDuration(CarSchemeLicActivity.this, e.getMessage(), ToastUtil.duration);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 5 that carries data updates the identity fields; a
        // cancelled upload keeps the earlier values.
        if (resultCode == RESULT_OK && requestCode == 5) {
            if (data != null) {
                identificationFront = data.getStringExtra("identificationFront");
                identificationBack = data.getStringExtra("identificationBack");
                mTvIdentityCard.setText("已上传");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent.
        EventBus.getDefault().unregister(this);
    }

}
