/*
 * Password reset screen. It requests an SMS code for a phone number and runs a 60-second resend
 * countdown on a Handler. On completion it validates the phone, the code and the matching
 * passwords, then sends the phone, the code and an encoded new password through
 * retrofitLoader.getForgetPassword. ForgetPasswordActivity_ViewBinding fills the views and routes
 * clicks to getVerificationCode, back and completeSetting. A successful reset shows a dialog whose
 * confirm action marks the user logged out, opens the code login screen and closes other
 * activities through AppManager.
 */
package com.aldarel.apps.cxyh.core.activity.login.fogetpassword;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.VerificationCodeBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginCodeActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.des3.Des3;
import com.aldarel.apps.cxyh.wediget.dialog.ChangeSuccessDialog;

/**
 * 忘记密码后重设密码界面
 */
@Deprecated
public class ForgetPasswordActivity extends BaseActivity {

    public TextView tvTitle;
    public EditText etPhoneNum;
    public EditText etInputVarCode;
    public EditText etInputPassword;
    public EditText etInputAPasswordAgain;
    public Button btRegisterGetCode;
    public ChangeSuccessDialog successDialog;
    /**
     * Seconds left on the resend countdown; reset to 60 when it runs out or when the code request
     * fails.
     */
    public int countdown = 60;
    public Handler handler = new Handler();
    /**
     * Each tick decrements, shows the value and reposts itself one second later. Starting from 60,
     * the button reads 59s at the first tick and 0s about a minute later; the tick after that
     * restores the label, resets to 60 and makes the button clickable again.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                btRegisterGetCode.setText(countdown + "s");
                handler.postDelayed(this, 1000);
                // The button is made non-clickable on every tick, starting with the first, which
                // runs 200 ms after startCountdown.
                btRegisterGetCode.setClickable(false);
            } else {
                btRegisterGetCode.setText(getResources().getString(R.string.register_get_var_code));
                countdown = 60;
                btRegisterGetCode.removeCallbacks(this);
                btRegisterGetCode.setClickable(true);
            }
        }
    };
    /**
     * Set by submitNewPassword; if encoding throws, it keeps its earlier value, which is null
     * before any successful encoding.
     */
    public String encryptedPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.forget_password_title));
    }

    @Override
    public void initEvent() {

    }

    //忘记密码界面的关闭逻辑
    public void back() {
        finish();
    }


    /**
     * 完成设置
     */
    public void completeSetting() {
        // 验证手机号码
        if (!validatePhone()) {
            return;
        }
        // 验证验证码
        if (!validateVerificationCode()) {
            return;
        }
        // 验证两次输入的密码
        if (!validatePasswords()) {
            return;
        }
        submitNewPassword();

    }

    /**
     * 获取验证码
     */
    public void getVerificationCode() {
        // 验证手机号码逻辑
        if (!validatePhone()) {
            return;
        }
        // 添加防连续点击
        if (!Util.checkClickInterval()) {
            return;
        }
        // 开始倒计时
        startCountdown();
        // 调用接口获取验证码
        String phone = etPhoneNum.getText().toString().trim();
        retrofitLoader.getRegisterCode(phone, new RxCallBack<VerificationCodeBean>() {
            @Override
            public void onNext(VerificationCodeBean s) {
                ToastUtil.showToastWithDuration(ForgetPasswordActivity.this, getResources().getString(R.string.input_v_code_tip),ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request stops the pending tick, resets the count and restores the
                // button, so the user can ask again right away; success only shows a hint toast.
                handler.removeCallbacks(countdownTask);
                countdown = 60;
                btRegisterGetCode.setText(getResources().getString(R.string.register_get_var_code));
                btRegisterGetCode.setClickable(true);
            }
        });
    }

    /**
     * 验证两次输入的密码
     *
     * @return true 表示验证通过，false表示验证失败
     */
    public final boolean validatePasswords() {
        // Both entries are trimmed before comparison, so leading or trailing spaces never make
        // them differ; for example, "abc " and "abc" pass.
        String password = etInputPassword.getText().toString().trim();
        String passwordAgain = etInputAPasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_pwd),ToastUtil.duration);
            return false;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_again_pwd),ToastUtil.duration);
            return false;
        }


        //两次密码必须一样
        if (!password.equals(passwordAgain)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_pwd_incorrent),ToastUtil.duration);
            return false;
        }
        return true;
    }

    /**
     * 验证手机号输入逻辑
     *
     * @return 返回值 true 验证成功，false验证失败
     */
    public final boolean validatePhone() {
        // Non-empty check first, then TTUtil.isMobileNumber, each with its own toast.
        String phone = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_cellphone_number),ToastUtil.duration);
            return false;
        }
        if (!TTUtil.isMobileNumber(phone)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_the_cellphone_number_corrent),ToastUtil.duration);
            return false;
        }
        return true;
    }

    /**
     * 验证验证码输入是否为空
     *
     * @return true表示不为空，false表示为空
     */
    public final boolean validateVerificationCode() {
        // 验证验证码是否为空
        String verificationCode = etInputVarCode.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_v_code),ToastUtil.duration);
            return false;
        }
        return true;
    }

    // 开始倒计时
    public final void startCountdown() {
        // The first tick runs after 200 ms; after that, countdownTask reposts itself every second.
        handler.postDelayed(countdownTask, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending task stops a running countdown from touching the button after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    /**
     * 向后台提交新的密码
     */
    public final void submitNewPassword() {
        //参数：手机，验证码，密码（加密传输）
        String phone = etPhoneNum.getText().toString().trim();
        String verificationCode = etInputVarCode.getText().toString().trim();

        String password = etInputPassword.getText().toString().trim();
        //将密码进行3DES加密
        try {
            // Des3.encode takes the new password with the phone number as its second argument, the
            // same call the password login makes; the encoded value is what gets sent.
            encryptedPassword = Des3.encode(password, phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        retrofitLoader.getForgetPassword(this, phone, verificationCode, encryptedPassword, new RxCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean s) {
                // 弹出密码重置成功的提醒
                showSuccessDialog();
            }

            // Failures are ignored here; only success leads to the dialog.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 密码重置成功的提示
     */
    public final void showSuccessDialog() {
        // The dialog is created once and reused, while its listener is replaced on each call.
        if (successDialog == null) {
            successDialog = new ChangeSuccessDialog(this);
        }
        successDialog.setOnSureListener(new ChangeSuccessDialog.OnSureListener() {
            @Override
            public void onSure() {
                //设置为未登录
                SpManager.getInstance(ForgetPasswordActivity.this).put("IS_LOGIN", false);
                LoginCodeActivity.start(ForgetPasswordActivity.this, "LOGIN_FROM_MY_FRAGMENT");
                AppManager.getInstance().finishAllExceptLogin();
            }
        });
        successDialog.show();
    }
}
