/*
 * Lets the user edit the home address. initData prefills the input from the HOME_ADDRESS extra,
 * and changeHomeAddress, bound to the save view, checks the trimmed text and sends it through
 * retrofitLoader.changeHomeAddress. On success the screen shows a toast and closes; on failure it
 * shows a toast and keeps the text so the user can retry. Unlike the car-plate screen, there is no
 * confirmation dialog before sending.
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

/**
 * 家庭住址编辑界面
 */

public class HomeAddressActivity extends BaseActivity {
    public TextView tvTitle;
    public EditText etChangeHomeAddress;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_home_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.manage_home_address));
        Intent intent = getIntent();
        // contactName holds the HOME_ADDRESS extra; when the extra is absent it stays null, and
        // the field is left empty.
        String contactName = null;
        if (intent != null) {
            contactName = intent.getStringExtra("HOME_ADDRESS");
            etChangeHomeAddress.setText(contactName);
        }
    }

    @Override
    public void initEvent() {
    }

    public void back() {
        finish();
    }

    public void changeHomeAddress() {
        // Taps that Util.checkClickInterval rejects return here, before any validation or request.
        if (!Util.checkClickInterval()) {
            return;
        }
        // Because of the trim, an address of only spaces counts as empty and triggers the toast
        // below.
        String homeAddress = etChangeHomeAddress.getText().toString().trim();
        if (TextUtils.isEmpty(homeAddress)) {
            ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.changed_home_address_isempty), ToastUtil.duration);
            return;
        } else {
            // The response body is not read; only whether onNext or onError fires decides what
            // happens to the screen.
            retrofitLoader.changeHomeAddress(this, homeAddress, new RxCallBack<ChangeHomeAddressBean>() {
                @Override
                public void onNext(ChangeHomeAddressBean result) {
                    ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.changed_home_address_success), ToastUtil.duration);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    // The screen stays open with the entered text, so the user can submit again.
                    ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.changed_home_address_fail), ToastUtil.duration);
                }
            });
        }
    }
}
