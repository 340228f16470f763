/*
 * Collects details for a vehicle without a plate: frame number, purchase month, model, owner name
 * and ID card. It submits them with the AreaCode, city and phone that CarSchemeOneActivity passes
 * in the "bundle" extra. initEvent fills the year and month lists for a two-column picker and
 * reads the extra and the stored user id. showDatePicker writes the chosen year-month into mTvSel,
 * which submitInquiry reads back, validates with the other fields in order, and sends through
 * retrofitLoader.insertInquiry, opening CarStatusActivity on success. The submitted flag, checked
 * in onViewClicked, blocks a second request while one is in flight.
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

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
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

public class CarSchemeUnLicActivity extends BaseActivity {
    public TextView mTvTitle;
    public CleanableEditText mEtCarNumber;
    public CleanableEditText mEtVehicleModel;
    public CleanableEditText mEtCarName;
    public CleanableEditText mEtIdentityCard;
    public TextView mTvSel;
    public TextView mTvPost;
    public LinearLayout mLlBack;

    public OptionsPickerView pickerView;
    /**
     * Year labels for the first picker column; months holds one month list per year, so
     * months.get(i) lines up with years.get(i).
     */
    public ArrayList<String> years = new ArrayList<>();
    public ArrayList<ArrayList<String>> months = new ArrayList<>();
    /**
     * Set at the end of the list building in initEvent, so the picker works as soon as initEvent
     * has run.
     */
    public boolean dataLoaded = false;
    public int mBlack;
    /**
     * areaCode, city and phone come from the incoming bundle and stay null when it is missing; uid
     * comes from SpManager.
     */
    public String areaCode, city, uid,phone;
    /**
     * True from just before the request is sent until onNext or onError runs.
     */
    public boolean submitted = false;

    @Override
    public boolean isFlagEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_car_scheme_unlic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.str_car_message));
    }

    @Override
    public void initEvent() {
        // The upper bound is exclusive, so years runs from 1949 to 2049: 101 entries, each paired
        // with its own list of twelve month labels.
        int minYear = 1949;
        int maxYear = 2050;
        for (int i = minYear; i < maxYear; i++) {
            years.add(i + "");
            ArrayList<String> month = new ArrayList<>();
            for (int j = 1; j < 13; j++) {
                // Months are zero-padded, so 3 becomes "03" and every label has two digits, which
                // keeps the submitted date at six digits.
                if (j < 10) {
                    month.add("0" + j);
                } else {
                    month.add("" + j);
                }
            }
            months.add(month);
        }
        dataLoaded = true;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            areaCode = bundle.getString("AreaCode");
            city = bundle.getString("city");
            phone = bundle.getString("phone");

        }
        // The stored "USER_UID" value falls back to 0, so without a saved id the request carries
        // uid "0".
        uid = (int) SpManager.getInstance(TTCFApplication.instance.appContext).get("USER_UID", 0) + "";
    }

    public final void showDatePicker() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvSel.getWindowToken(), 0);
        if (dataLoaded) {
            // The third index is ignored; month index 2 gives the chosen year, a hyphen, and "03".
            OptionsPickerBuilder bd = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                String s = years.get(options1) + "-" + months.get(options1).get(option2);
                mTvSel.setText(s);
                mTvSel.setTextColor(mBlack);

            });

            bd.a(R.layout.layout_picker_title, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvSubmit = v.findViewById(R.id.tv_sure);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    TextView tvTitle = v.findViewById(R.id.picker_title);
                    tvTitle.setText("购买日期");
                    // These listeners use the pickerView field, which is assigned below before the
                    // picker is shown.
                    tvSubmit.setOnClickListener(view -> {
                        pickerView.r();
                        pickerView.b();
                    });

                    tvCancel.setOnClickListener(view -> pickerView.b());

                }
            });

            bd.b(Color.parseColor("#EFEFEF"));
            bd.a(20);
            bd.c(6);
            bd.a(2.0F);
            bd.a(72,0);
            pickerView = bd.a();
            // Two lists make a two-column picker whose second column follows the selected year.
            pickerView.a(years, months);
            pickerView.o();
        }
    }

    /**
     * 提交信息
     */
    public final void submitInquiry() {
        String carNumber = TTUtil.getInputText(mEtCarNumber);
        String vehicleModel = TTUtil.getInputText(mEtVehicleModel);
        String secName = TTUtil.getInputText(mEtCarName);
        String identityCard = TTUtil.getInputText(mEtIdentityCard);
        String buyDate = TTUtil.getInputText(mTvSel);

        // Checks run in a fixed order, and the first failure returns before submitted is set, so a
        // failed check leaves the button usable.
        if(TextUtils.isEmpty(carNumber)){
            ToastUtil.showToastWithDuration(this,"请输入车架号", ToastUtil.duration);
            return;
        }

        // If mTvSel still holds the prompt "请选择", no date was chosen; only the picker callback
        // changes that text.
        if(buyDate.equals("请选择")){
            ToastUtil.showToastWithDuration(this,"请输入购车日期", ToastUtil.duration);
            return;
        }
        if(TextUtils.isEmpty(vehicleModel)){
            ToastUtil.showToastWithDuration(this,"请输入品牌型号", ToastUtil.duration);
            return;
        }
        if(TextUtils.isEmpty(secName)){
            ToastUtil.showToastWithDuration(this,"请输入车主姓名", ToastUtil.duration);
            return;
        }
        if(TextUtils.isEmpty(identityCard)){
            ToastUtil.showToastWithDuration(this,"请输入身份证号", ToastUtil.duration);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("carNumber", carNumber);
        params.put("runAreaCode", areaCode);
        params.put("uid", uid);
        params.put("identityCard", identityCard);
        params.put("secName", secName);
        params.put("vehicleModel", vehicleModel);
        params.put("secMobile", phone);
        params.put("driveCity", city);
        // isLicense is fixed to "0" on this screen.
        params.put("isLicense", "0");
        // Dropping the hyphen turns the picker's text into six digits: the four-digit year
        // followed by the two-digit month.
        params.put("buyDate", buyDate.replace("-", ""));

        // retrofitLoader is not declared in this class; it is fetched from
        // RetrofitLoader.getInstance only while still null.
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        // 请求发出后才阻止重复提交，校验失败或请求出错时仍可再次提交
        submitted = true;
        retrofitLoader.insertInquiry(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // The flag is reset before this screen is replaced by CarStatusActivity and
                // finished.
                submitted = false;
                startActivity(new Intent(CarSchemeUnLicActivity.this, CarStatusActivity.class));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                submitted = false;
                // The error's message is shown as it is and the form stays filled, so the user can
                // submit again.
                ToastUtil.showToastWithDuration(CarSchemeUnLicActivity.this, e.getMessage(), ToastUtil.duration);
            }
        });
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.layout_buy_date:
                showDatePicker();
                break;

            case R.id.btn_submit:
                // Taps while a request is pending are dropped here, on top of the click-interval
                // check.
                if (!submitted) {
                    submitInquiry();
                }
                break;
        }
    }
}
