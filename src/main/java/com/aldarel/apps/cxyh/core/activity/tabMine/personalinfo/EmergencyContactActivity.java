/*
 * Edits one emergency contact. initData fills the name and mobile fields from two intent extras,
 * and deleteName and deleteMobile each empty one of the fields. addContact checks both trimmed
 * values and then sends them through retrofitLoader.addContact. The loading indicator shown before
 * the request is dismissed in both onNext and onError. On success the screen shows a toast and
 * closes; on failure it shows a toast and keeps the input for another try.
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
import com.aldarel.apps.cxyh.bean.EmergencyContactBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;

/**
 * 编辑联系人页面
 */

public class EmergencyContactActivity extends BaseActivity {
    public TextView tvTitle;
    public EditText etContactName;
    public EditText etContactMobile;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_contact;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.emergency_contact));
        Intent intent = getIntent();
        String contactName = null;
        String contactMobile = null;
        if (intent != null) {
            // These keys must match the ones the caller puts in the intent exactly; an absent
            // extra gives null, and the field stays empty.
            contactName = intent.getStringExtra("EMERGENCY_CONTANCT_NAME");
            contactMobile = intent.getStringExtra("EMERGENCY_CONTACT_MOBILE");
            etContactName.setText(contactName);
            etContactMobile.setText(contactMobile);
        }
    }

    @Override
    public void initEvent() {

    }

    public void back() {
        finish();
    }

    public void deleteMobile() {
        etContactMobile.setText("");
        // The hint is cleared as well, so the field shows nothing at all after deletion.
        etContactMobile.setHint("");
    }

    public void deleteName() {
        etContactName.setText("");
        etContactName.setHint("");
    }

    public void addContact() {
        String contactName = etContactName.getText().toString().trim();
        String contactMobile = etContactMobile.getText().toString().trim();
        // The name is checked first, so when both fields are empty only the name message appears.
        if (TextUtils.isEmpty(contactName)) {
            // Uses the same empty-name string as the change-name screen.
            ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.changed_name_isempty), ToastUtil.duration);
            return;
        } else if (TextUtils.isEmpty(contactMobile)) {
            ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.changed_mobile_isempty), ToastUtil.duration);
            return;
        } else {
            //发送联系人到后台
            showLoading();
            retrofitLoader.addContact(this, contactName, contactMobile, new RxCallBack<EmergencyContactBean>() {
                @Override
                public void onNext(EmergencyContactBean result) {
                    dismissLoading();
                    ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.save_contact_success), ToastUtil.duration);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.add_new_contact_fail), ToastUtil.duration);
                }
            });
        }
    }
}
