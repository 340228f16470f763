/*
 * Completes registration. initEvent reads the phone, the code, the invite code and the login type
 * from the intent. On a click, validatePasswords checks both entries, and register encrypts the
 * password, adds the saved location and sends the register request. On success the returned user
 * is stored. The screen then either goes back to its caller with a sticky event or opens the main
 * screen for the login type.
 */
package com.aldarel.apps.cxyh.core.activity.login.registerPassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.des3.Des3;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置密码, the last step of registration after RegisterPager: the phone, the typed SMS code
 * and the invite code come as extras; the password is sent 3DES-encrypted with the phone as key.
 */
public class RegisterPasswordActivity extends BaseActivity {

    public EditText etPassword;
    public EditText etPasswordAgain;
    /**
     * Decides where a successful registration leads; register compares it with
     * LOGIN_FROM_TO_CURRENT.
     */
    public String loginType;
    public String cellPhone;
    public String registerCode;
    public String inviteCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_password;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.register_set_password);
        etPassword = findViewById(R.id.et_input_password);
        etPasswordAgain = findViewById(R.id.et_input_a_password_again);
    }

    @Override
    public void initEvent() {
        // The extras are read here, before any click can call register, so cellPhone is already
        // assigned when it is used as the encryption key.
        Intent intent = getIntent();
        loginType = intent.getStringExtra("LOGIN_TYPE");
        cellPhone = intent.getStringExtra("CELL_PHONE");
        registerCode = intent.getStringExtra("REGISTER_CODE");
        inviteCode = intent.getStringExtra("INVITE_CODE");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_complete_setting).setOnClickListener(v -> {
            // With &&, validatePasswords runs only when checkClickInterval returns true, and
            // register runs only when both pass.
            if (Util.checkClickInterval() && validatePasswords()) {
                register();
            }
        });
    }

    public final boolean validatePasswords() {
        // Both entries are trimmed, so surrounding spaces are ignored and " ab " equals "ab".
        String password = etPassword.getText().toString().trim();
        String passwordAgain = etPasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_pwd), ToastUtil.duration);
            return false;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_again_pwd), ToastUtil.duration);
            return false;
        }
        // Compared only after both are known to be non-empty. Each failing check shows its own
        // toast and returns, so at most one toast appears per click.
        if (!password.equals(passwordAgain)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_pwd_incorrent), ToastUtil.duration);
            return false;
        }
        return true;
    }

    public final void register() {
        String encryptedPassword;
        try {
            // Trimmed again to match the value validatePasswords compared. If encryption throws,
            // no loading is shown and no request is sent.
            encryptedPassword = Des3.encode(etPassword.getText().toString().trim(), cellPhone);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The location saved by the home screen ("lat,lng"); empty when none was found yet.
        String location = (String) SpManager.getInstance(this).get("location_location", "");
        String address = (String) SpManager.getInstance(this).get("location_address", "");
        String lat = "";
        String lng = "";
        // Split only when a comma is present. For "30.5,120.1", lat becomes "30.5" and lng becomes
        // "120.1". Without a comma, both are sent as empty strings.
        if (!TextUtils.isEmpty(location) && location.contains(",")) {
            lat = location.split(",")[0];
            lng = location.split(",")[1];
        }
        // Both callback paths below call dismissLoading, so the loading view shown here closes on
        // success and on error.
        showLoading();
        // The arguments pass lng before lat; keep that order when changing either side.
        retrofitLoader.register(this, cellPhone, registerCode, encryptedPassword, inviteCode, lng, lat, address, new RxCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean s) {
                dismissLoading();
                saveUserInfo(s.getToken(), s.getMobile(), s.getUserName(), s.getUserId(), s.getAvatar(), s.getVipMemberStatus(), s.getIsCertificateComplete());
                if ("LOGIN_FROM_TO_CURRENT".equals(loginType)) {
                    // The event is posted as sticky, so a subscriber that registers after this
                    // screen finishes still receives it.
                    EventBus.getDefault().postSticky(new MessageEvent(9997));
                    finish();
                } else {
                    MainActivity.startWithLoginType(RegisterPasswordActivity.this, loginType);
                }
            }

            @Override
            public void onError(Throwable err) {
                dismissLoading();
                // Only an ApiException has a message to show; any other error just closes the
                // loading view.
                if (err instanceof ApiException) {
                    ToastUtil.showToastWithDuration(RegisterPasswordActivity.this, ((ApiException) err).getMsg(), ToastUtil.duration);
                }
            }
        });
    }
}
