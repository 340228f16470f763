/*
 * Lets the user enter a car plate number and submit it after confirming. initData prefills the
 * input from the CAR_NUMBER extra, and changeHomeAddress, bound to the save view, checks the
 * trimmed text and opens a confirmation dialog. Only the dialog's confirm button calls
 * submitCarAddress, which sends the value through retrofitLoader. On success the screen shows a
 * toast and closes; on failure it shows a toast and stays open for another try. tvTitle and etCarN
 * must already be bound before initData uses them.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.ChangeHomeAddressBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.SureCancelDialog;

/**
 * 车牌号界面
 */

public class CarNumberActivity extends BaseActivity {

    public TextView tvTitle;
    public EditText etCarN;

    @Override
    public boolean useImmersionBar() {
        // Returns false; initData styles the status bar itself through ImmersionBarUtil.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edittext;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.car_number));
        Intent intent = getIntent();
        String carNumber = null;
        if (intent != null) {
            // A missing extra gives null, and setText(null) leaves the field empty.
            carNumber = intent.getStringExtra("CAR_NUMBER");
            etCarN.setText(carNumber);
        }
    }

    @Override
    public void initEvent() {
    }

    public void back() {
        finish();
    }

    public void changeHomeAddress() {
        // Taps that Util.checkClickInterval rejects end here, before any validation or dialog.
        if (!Util.checkClickInterval()) {
            return;
        }
        // Because of the trim, input made only of spaces counts as empty and is rejected below.
        String carNumber = etCarN.getText().toString().trim();
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.changed_car_number_isempty), ToastUtil.duration);
            return;
        } else {
            //弹出添加车牌号dialog
            SureCancelDialog sureCancelDialog = new SureCancelDialog(this);
            // The prompt warns that the plate cannot be changed once added; the cancel button only
            // dismisses the dialog, so nothing is sent.
            sureCancelDialog.setContent("添加后不可修改，是否添加？");
            sureCancelDialog.getCancelView().setOnClickListener((v) -> sureCancelDialog.dismissDialog());
            sureCancelDialog.getSureView().setOnClickListener((v) -> {
                sureCancelDialog.dismissDialog();
                // carNumber was captured when the save view was tapped, so this submits the value
                // that was checked then, even if the field is edited while the dialog is open.
                submitCarAddress(carNumber);
            });
            sureCancelDialog.showDialog();
        }
    }

    /**
     * The request reuses ChangeHomeAddressBean as its response type; the body is never read,
     * because only a successful arrival matters.
     */
    public final void submitCarAddress(String carNumber) {
        retrofitLoader.changeCarAddress(this, carNumber, new RxCallBack<ChangeHomeAddressBean>() {
            @Override
            public void onNext(ChangeHomeAddressBean result) {
                ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.changed_car_number_success), ToastUtil.duration);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // The screen stays open and the text is kept, so the user can submit again.
                ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.changed_car_number_fail), ToastUtil.duration);
            }
        });
    }
}
