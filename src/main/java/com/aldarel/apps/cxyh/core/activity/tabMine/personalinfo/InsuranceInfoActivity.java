/*
 * Lets the user view and edit their insurance company and expiry date. initEvent builds the date
 * picker once and then fetches the saved insurance record, filling the company field and the date
 * label from any non-empty values. Picking a date stores it in expireDate and shows it in black.
 * onViewClicked routes the back, date and confirm taps, and submit posts the company and
 * expireDate only when both are non-empty, closing the screen after a successful save. The view
 * fields and mBlack are filled by InsuranceInfoActivity_ViewBinding.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.InsuranceInfoBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.HashMap;

public class InsuranceInfoActivity extends BaseActivity {

    public TextView mTvTitle;
    public CleanableEditText mEtInputCompany;
    public TextView mTvSelDate;
    /**
     * Day chosen in the picker, as yyyy-MM-dd; it stays null until the user picks one, and submit
     * refuses to save while it is empty.
     */
    public String expireDate;
    /**
     * Built once by initDatePicker; onViewClicked shows it only when it is non-null.
     */
    public TimePickerView timePicker;
    /**
     * Black text color read by the view binding; the date label switches to it once it shows a
     * real date instead of its hint.
     */
    public int mBlack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_info;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.text_insurance_info));
    }

    @Override
    public void initEvent() {
        initDatePicker();
        loadInsurance();
    }

    /**
     * Fetches the stored insurance record and prefills the form. The loader is obtained on demand
     * first, so retrofitLoader is set once this has run.
     */
    public final void loadInsurance() {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getInsurance(this, new RxCallBack<InsuranceInfoBean>() {
            @Override
            public void onNext(InsuranceInfoBean bean) {
                // The response can arrive after the user has left, so the views of a finishing
                // activity are left alone.
                if (isFinishing()) {
                    return;
                }
                if (null == bean) {
                    return;
                }
                // Empty server values keep the layout's default text in place rather than
                // overwriting it with blanks.
                if (!TextUtils.isEmpty(bean.getInsuranceCompany())) {
                    mEtInputCompany.setText(bean.getInsuranceCompany());
                }
                // A loaded date is only displayed: expireDate is not set here, so submit still
                // asks for a date until one is picked in the picker.
                if (!TextUtils.isEmpty(bean.getInsuranceExpireDate())) {
                    mTvSelDate.setText(bean.getInsuranceExpireDate());
                    mTvSelDate.setTextColor(mBlack);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Builds the picker only on the first call; later calls keep the existing instance and its
     * settings.
     */
    public final void initDatePicker() {
        if (null == timePicker) {
            Calendar selectedDate = Calendar.getInstance();      //系统当前时间
            // The earliest selectable day is today, so an expiry day in the past cannot be chosen.
            selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
            Calendar endDate = Calendar.getInstance();
            endDate.set(2040, Calendar.DECEMBER, 31);  //最大时间
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, (date, v) -> {
                // The day alone, as yyyy-MM-dd. This same text is shown and sent as
                // insuranceExpireDate.
                expireDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                mTvSelDate.setText(expireDate);
                mTvSelDate.setTextColor(mBlack);
            });
            // The six flags show the year, month and day wheels and hide hour, minute and second.
            // The picker runs as a dialog so the code below can pin it to the bottom of the
            // screen.
            pickerBuilder.setTimeSelectChangeListener(date -> TimeUtil.formatDate(date))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.5f)
                    .setRangDate(selectedDate, endDate)
                    .isDialog(true);
            timePicker = pickerBuilder.build();
            Dialog dialog = timePicker.getDialog();
            if (dialog != null) {
                // The container spans the full width with no side margins and sits at the bottom,
                // so the dialog looks like a bottom sheet.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                timePicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
        }
    }

    /**
     * Checks the company text first and then the picked date, showing a toast and stopping at the
     * first missing value. Example: a company is typed but no date was picked, so the date prompt
     * appears and nothing is sent.
     */
    public final void submit() {
        String company = TTUtil.getInputText(mEtInputCompany);
        if (TextUtils.isEmpty(company)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.text_input_company),
                    ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(expireDate)) {
            ToastUtil.showToastWithDuration(this, "请选择保险到期日期", ToastUtil.duration);
            return;
        }
        // Both the success and the error callback dismiss this indicator.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("insuranceCompany", company);
        params.put("insuranceExpireDate", expireDate);
        retrofitLoader.saveInsurance(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                dismissLoading();
                ToastUtil.showToastWithDuration(InsuranceInfoActivity.this, getResources().getString(R.string.text_save_s),
                        ToastUtil.duration);
                // The screen closes only after a successful save; on error the user stays on the
                // form with their input intact.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    /**
     * Taps that come too soon after the last one, as Util.checkClickInterval decides, are dropped
     * before dispatch, on top of the binding's own debounce.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_business:
                finish();
                break;
            case R.id.tv_sel_date:
                // Guards against a tap before initEvent has built the picker.
                if (null != timePicker) {
                    timePicker.show();
                }
                break;
            case R.id.tv_sub_confirm:
                submit();
                break;
        }
    }
}
