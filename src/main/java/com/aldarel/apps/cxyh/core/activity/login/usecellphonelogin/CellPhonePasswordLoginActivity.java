/*
 * Lets a user log in with a phone number and password. The binding class routes edits of the
 * number field to afterTextNumber and the back, forgot-password and login buttons to back,
 * getForgetPassword and loginImmediately. initData sets the title and reads the LOGIN_TYPE extra
 * into loginType. loginImmediately checks both fields, encodes the password with Des3 and sends it
 * through retrofitLoader while a loading indicator shows. On success the returned user fields are
 * saved, and navigateAfterLogin uses loginType to decide where the user goes next.
 */
package com.aldarel.apps.cxyh.core.activity.login.usecellphonelogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.login.fogetpassword.ForgetPasswordActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.des3.Des3;

import org.greenrobot.eventbus.EventBus;

/**
 * 使用密码进行登录
 */

public class CellPhonePasswordLoginActivity extends BaseActivity {

    public EditText etPhoneNumber;
    public EditText etPassword;
    public TextView tvTitle;

    /**
     * Set from the opener's "LOGIN_TYPE" extra in initData and compared in navigateAfterLogin, so
     * it is read again after every successful login.
     */
    public String loginType;

    @Override
    public void initEvent() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.use_cell_phone_number_password_login));
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra was not supplied, getStringExtra returns null and loginType stays null.
            loginType = intent.getStringExtra("LOGIN_TYPE");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_cell_phone_number_password_login_layout;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Runs after every edit of the phone field through the binding's TextWatcher. Focus moves to
     * the password field only when the trimmed text is exactly 11 characters: typing the eleventh
     * digit jumps to the password, while 10 or 12 characters leave focus where it is.
     */
    public void afterTextNumber(Editable editable) {
        String numberString = editable.toString().trim();
        if (numberString.length() == 11) {
            etPassword.requestFocus();
        }
    }

    public void back() {
        finish();
    }

    public void getForgetPassword() {
        startActivity(new Intent(CellPhonePasswordLoginActivity.this, ForgetPasswordActivity.class));
    }

    public void loginImmediately() {
        // Both inputs are trimmed, so surrounding spaces are neither validated nor sent.
        String phoneNumberString = etPhoneNumber.getText().toString().trim();
        String passwordString = etPassword.getText().toString().trim();
        String after3DesPassword = "";
        try {
            // Encoding runs before the emptiness checks and takes both the password and the phone
            // number. If it throws, the stack trace is printed and the empty string set above is
            // what gets sent.
            after3DesPassword = Des3.encode(passwordString, phoneNumberString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The phone is checked before the password, so with both empty only the phone tip appears.
        // Either empty field returns before the loading indicator or any request.
        if (TextUtils.isEmpty(phoneNumberString)) {
            ToastUtil.showToastWithDuration(CellPhonePasswordLoginActivity.this, getResources().getString(R.string.empty_cell_phone_number_tips),
                    ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(passwordString)) {
            ToastUtil.showToastWithDuration(CellPhonePasswordLoginActivity.this, getResources().getString(R.string.empty_password_tips),
                    ToastUtil.duration);
            return;
        }
        // Every callback below calls dismissLoading, so the indicator does not stay up whether the
        // request succeeds or fails.
        showLoading();
        retrofitLoader.loginByCellPhone(CellPhonePasswordLoginActivity.this, phoneNumberString, after3DesPassword,
                new RxCallBack<LoginBean>() {
                    @Override
                    public void onNext(LoginBean resultBeanResultBean) {
                        dismissLoading();
                        // saveUserInfo is inherited from BaseActivity and receives the token,
                        // mobile, user name, id, avatar, VIP status and certificate flag, in that
                        // order. It runs before navigation, so the next screen can read the stored
                        // user.
                        saveUserInfo(resultBeanResultBean.getToken(), resultBeanResultBean.getMobile()
                                , resultBeanResultBean.getUserName(), resultBeanResultBean.getUserId()
                                , resultBeanResultBean.getAvatar(), resultBeanResultBean.getVipMemberStatus()
                                , resultBeanResultBean.getIsCertificateComplete());
                        returnAfterLogin(CellPhonePasswordLoginActivity.this);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        // A toast with the server's message appears only for an ApiException whose
                        // error code is 20001. Any other failure just hides the loading indicator
                        // and the screen stays open.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            if (apiException.getErrorCode() == 20001)
                            {
                                ToastUtil.showToastWithDuration(CellPhonePasswordLoginActivity.this, apiException.getMsg(),
                                        ToastUtil.duration);
                            }
                        }
                    }
                });
    }

    /**
     * 登录成功后的处理
     */
    public static void returnAfterLogin(CellPhonePasswordLoginActivity thisActivity) {
        // Static entry point that forwards to navigateAfterLogin on the given activity.
        thisActivity.navigateAfterLogin();
    }

    /**
     * "LOGIN_FROM_TO_CURRENT" closes every activity tracked by AppManager, posts MessageEvent 9997
     * on the default EventBus and finishes this screen. Any other type opens the main screen with
     * loginType, which it uses to pick a tab.
     */
    public final void navigateAfterLogin() {
        if (loginType.equals("LOGIN_FROM_TO_CURRENT")) {
            AppManager.getInstance().finishAllActivities();
            EventBus.getDefault().post(new MessageEvent(9997));
            CellPhonePasswordLoginActivity.this.finish();
        } else {
            MainActivity.startWithLoginType(CellPhonePasswordLoginActivity.this, loginType);
        }
    }

}
