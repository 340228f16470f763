/*
 * Collects the details of a vehicle insurance inquiry, validates them and posts them through
 * RetrofitLoader.insertInquiry with isLicense set to "0". The area code, city and phone arrive in
 * an Intent bundle, and the user id comes from SpManager during initEvent. The card image values
 * come back from CarUploadCardActivity through onActivityResult, and a year/month picker fills the
 * purchase-date label. The submitting flag is set before the request and cleared in both
 * callbacks, which keeps the submit button from starting a second request while one is in flight.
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

@Deprecated
public class CarSchemeUnLicActivity extends BaseActivity {

    public LinearLayout mLlBack;
    public TextView mTvTitle;
    public TextView mTvPost;
    public TextView mTvSel;
    public CleanableEditText mEtCarNumber;
    public CleanableEditText mEtVehicleModel;
    public CleanableEditText mEtCarName;
    public TextView mTvIdentityCard;

    /**
     * Text color applied to the date label after a pick; the binding fills it from black_333.
     */
    public int mBlack;

    public OptionsPickerView datePicker;
    /**
     * Picker columns: yearList holds the years, and monthList holds that year's twelve month
     * strings at the same index. initEvent fills both.
     */
    public ArrayList<String> yearList = new ArrayList<>();
    public ArrayList<ArrayList<String>> monthList = new ArrayList<>();
    /**
     * Set once both lists are filled; showDatePicker does nothing while it is false.
     */
    public boolean dataLoaded = false;

    /**
     * runAreaCode, driveCity and secMobile stay null when the intent carries no bundle.
     * identificationFront and identificationBack stay null until the upload screen returns a
     * result.
     */
    public String runAreaCode;
    public String uid;
    public String identificationFront;
    public String identificationBack;
    public String driveCity;
    public String secMobile;
    public boolean submitting =false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.car_insurance_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_scheme_one_old;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        // Years 1949 through 2049 give 101 entries. Each year gets its own month list "01" to
        // "12", zero-padded below 10, so j=5 becomes "05" and j=11 becomes "11".
        for (int i = 1949; i < 2050; i++) {
            yearList.add(i + "");
            ArrayList<String> l = new ArrayList<>();
            for (int j = 1; j < 13; j++) {
                if (j < 10) {
                    l.add("0" + j);
                } else {
                    l.add(j + "");
                }
            }
            monthList.add(l);
        }
        dataLoaded = true;

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            runAreaCode = bundle.getString("AreaCode");
            driveCity = bundle.getString("city");
            secMobile = bundle.getString("phone");
        }
        // The stored uid is read with default 0 and cast to int, so a user with no saved id is
        // sent as "0".
        uid = "" + (int) SpManager.getInstance(TTCFApplication.instance.appContext).get("USER_UID", 0);
    }

    /**
     * Hides the soft keyboard first so it does not cover the picker. A new picker is built on
     * every call, and nothing is shown until initEvent has filled the lists.
     */
    public final void showDatePicker() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvSel.getWindowToken(), 0);
        if (dataLoaded) {
            datePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // Formats the choice as year-month. Indexes 73 and 0 give yearList[73] = 1949 + 73
                // = 2022 and "01", so the label reads "2022-01".
                String yearMonth = yearList.get(options1) + "-" + monthList.get(options1).get(option2);
                mTvSel.setText(yearMonth);
                mTvSel.setTextColor(mBlack);
            })
                    .setLayoutRes(R.layout.layout_pickerview, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                            final TextView ivCancel = v.findViewById(R.id.tv_cancel);
                            TextView tvTitle = v.findViewById(R.id.tvTitle);
                            // The custom layout replaces the library's buttons, so confirm must
                            // call returnData itself, which delivers the selection to the listener
                            // above before the picker is dismissed. Cancel only dismisses and
                            // leaves the label as it was.
                            tvTitle.setText("\u8d2d\u4e70\u65e5\u671f");
                            tvSubmit.setOnClickListener(view -> {
                                datePicker.returnData();
                                datePicker.dismiss();
                            });
                            ivCancel.setOnClickListener(view -> {
                                datePicker.dismiss();
                            });
                        }
                    })
                    .setDividerColor(Color.parseColor("#EFEFEF"))
                    .setContentTextSize(20)
                    .setItemVisibleCount(6)
                    .setLineSpacingMultiplier(2f)
                    .setSelectOptions(73, 0)
                    .build();

            datePicker.setPicker(yearList, monthList);
            datePicker.show();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast: carNumber,
     * buyDate, vehicleModel, carName, then identificationBack.
     */
    public final void submitInquiry() {
        String carNumber = TTUtil.getInputText(mEtCarNumber);
        String vehicleModel = TTUtil.getInputText(mEtVehicleModel);
        String carName = TTUtil.getInputText(mEtCarName);
        String buyDate = TTUtil.getInputText(mTvSel);
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtil.showToastWithDuration(this, "\u8bf7\u8f93\u5165\u8f66\u67b6\u53f7", ToastUtil.duration);
            return;
        }
        // The purchase date counts as missing while the label text equals this fixed string.
        if (buyDate.equals("\u8bf7\u9009\u62e9")) {
            ToastUtil.showToastWithDuration(this, "\u8bf7\u8f93\u5165\u8d2d\u8f66\u65e5\u671f", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(vehicleModel)) {
            ToastUtil.showToastWithDuration(this, "\u8bf7\u8f93\u5165\u54c1\u724c\u578b\u53f7", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(carName)) {
            ToastUtil.showToastWithDuration(this, "\u8bf7\u8f93\u5165\u8f66\u4e3b\u59d3\u540d", ToastUtil.duration);
            return;
        }
        // Only the back image value is required here; onActivityResult sets the front and back
        // values together from one result.
        if (TextUtils.isEmpty(identificationBack)) {
            ToastUtil.showToastWithDuration(this, "\u8bf7\u4e0a\u4f20\u8eab\u4efd\u8bc1", ToastUtil.duration);
            return;
        }

        // Raised just before the request is sent. onViewClicked skips submitInquiry while it is
        // true, and only the two callbacks below lower it.
        submitting = true;

        // Null fields go into the map as null values, which HashMap accepts.
        Map<String,String> map =new HashMap<>();
            map.put("carNumber",carNumber);
            map.put("runAreaCode",runAreaCode);
            map.put("uid",uid);
            map.put("identificationFront",identificationFront);
            map.put("identificationBack",identificationBack);
            map.put("secName",carName);
            map.put("vehicleModel",vehicleModel);
            map.put("secMobile",secMobile);
            map.put("driveCity",driveCity);
            map.put("isLicense","0");
            map.put("buyDate",buyDate);
        // retrofitLoader is created on first use here if it has not been set yet.
        if (retrofitLoader==null) retrofitLoader=RetrofitLoader.getInstance();
        retrofitLoader.insertInquiry(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                submitting=false;
                // On success the status screen opens and this activity finishes, so the filled
                // form is removed from the back stack.
                startActivity(new Intent(CarSchemeUnLicActivity.this,CarStatusActivity.class));
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                // allow the user to submit again after a failed request
                submitting=false;
                ToastUtil.showToastWithDuration(CarSchemeUnLicActivity.this,throwable.getMessage(), ToastUtil.duration);
            }
        });


    }

    /**
     * Request code 5 matches the upload screen launch in onViewClicked. A result that is not
     * RESULT_OK, or null data, leaves both card values unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 5 && data != null) {
                identificationFront = data.getStringExtra("identificationFront");
                identificationBack = data.getStringExtra("identificationBack");
                mTvIdentityCard.setText("\u5df2\u4e0a\u4f20");
            }
        }
    }

    public void onViewClicked(View view) {
        // Util.checkClickInterval gates every handled click, on top of the binding's debouncing.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_post:
                if(!submitting)
                submitInquiry();
                break;
            case R.id.iv_identity_card_front:
                showDatePicker();
                break;
            case R.id.ll_scan_identity:
                startActivityForResult(new Intent(this, CarUploadCardActivity.class), 5);
                break;
        }
    }
}
