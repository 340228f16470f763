/*
 * Runs a login page that uses a phone number and a one-time code. getVarCode checks the number,
 * passes a click-interval check and starts a 60-second countdown on the get-code label before
 * asking the server for a code; a failed request cancels the countdown. login checks both fields,
 * calls loginByCode, stores the returned user data on the host BaseActivity and navigates based on
 * loginType. loginType is read from the host's intent in initEvent. countdown and handler are
 * shared by the countdown runnable, the error callback and onDestroy.
 */
package com.aldarel.apps.cxyh.core.fragment.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.VerificationCodeBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.login.loginandregister.LoginAndRegisterActivity;
import com.aldarel.apps.cxyh.core.activity.login.usecellphonelogin.CellPhonePasswordLoginActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

import org.greenrobot.eventbus.EventBus;

public class LoginPager extends BaseFragment {

    public EditText et_login_cell_number;
    public EditText etInputVarCode;
    public TextView tvRegisterGetCode;


    /**
     * Seconds left before a new code can be requested; set back to 60 when the countdown ends or
     * the request fails.
     */
    public int countdown = 60;//倒计时
    public Handler handler = new Handler();
    public String loginType;

    /**
     * Each run counts down one second and posts itself again 1 s later. Trace: 60 becomes 59 and
     * shows "59s", and so on until 1 becomes 0 and shows "0s". The next run sees 0, restores the
     * label and makes it clickable again.
     */
    public Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {
            if (countdown > 0) {
                --countdown;
                tvRegisterGetCode.setText(countdown + "s");
                handler.postDelayed(this, 1000L);//延迟
                // The label stays unclickable while the countdown runs, which blocks new code
                // requests.
                tvRegisterGetCode.setClickable(false);
            } else {
                tvRegisterGetCode.setText(getContext().getResources().getString(R.string.get_verify_var));
                // Reset so the next request counts down from 60 again.
                countdown = 60;
                tvRegisterGetCode.removeCallbacks(this);
                tvRegisterGetCode.setClickable(true);
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.pager_login;
    }

    @Override
    public void initEvent() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Comes from the "LOGIN_TYPE" extra and is passed on unchanged to the password login
            // screen or to MainActivity.
            loginType = intent.getStringExtra("LOGIN_TYPE");
        }
    }

    public void getVarCode() {
        // The phone number is checked first, so an invalid number neither starts the countdown nor
        // uses up the click interval.
        if (!checkPhoneNumber()) return; //验证手机号
        if (!Util.checkClickInterval()) return;
        // The countdown starts before the request, so the label is locked even while the server is
        // still answering.
        startCountdown();//倒计时
        String number = et_login_cell_number.getText().toString().trim();
        retrofitLoader.getRegisterCode(number, new RxCallBack<VerificationCodeBean>() {

            public void onNext(VerificationCodeBean code) {
                ToastUtil.showToastWithDuration(getContext(), getResources().getString(R.string.verify_code_obtained), ToastUtil.duration);
            }

            public void onError(Throwable e) {
                // Cancels the pending countdown and restores the label, so the user can ask for a
                // code again right away.
                handler.removeCallbacks(countdownRunnable);
                countdown = 60;
                tvRegisterGetCode.setText(getContext().getResources().getString(R.string.get_verify_var));
                tvRegisterGetCode.setClickable(true);
            }
        });
    }

    /**
     * Shows a toast and returns false for an empty number or one rejected by
     * TTUtil.isMobileNumber.
     */
    public boolean checkPhoneNumber() {
        String phone = et_login_cell_number.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastWithDuration(getContext(), "请输入手机号码", Toast.LENGTH_SHORT);
            return false;
        } else {
            if (!TTUtil.isMobileNumber(phone)) {
                ToastUtil.showToastWithDuration(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT);
                return false;
            }
        }
        return true;
    }

    /**
     * Only checks that something was entered; the server checks the code itself.
     */
    public boolean checkVerifyCode() {
        String inputCode = etInputVarCode.getText().toString().trim();
        if (TextUtils.isEmpty(inputCode)) {
            ToastUtil.showToastWithDuration(getContext(), getContext().getString(R.string.tips_enter_verify_code), ToastUtil.duration);
            return false;
        }
        return true;
    }

    /**
     * Called by the text watcher in the binding class. When the eleventh digit is typed, focus
     * moves to the code field.
     */
    public void afterTextNumber(Editable s) {
        if (s.toString().trim().length() == 11) {
            etInputVarCode.requestFocus();
        }
    }

    public final void startCountdown() {
        // The first tick comes after 200 ms; later ticks come 1 s apart.
        handler.postDelayed(countdownRunnable, 200L);
    }

    public void login() {
        if (!checkPhoneNumber()) {
            return;
        }
        if (!checkVerifyCode()) {
            return;
        }
        String inPutVerifyCode = etInputVarCode.getText().toString().trim();
        String inputPhone = et_login_cell_number.getText().toString().trim();
        retrofitLoader.loginByCode(getContext(), inputPhone, inPutVerifyCode, new RxCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                ((BaseActivity) getActivity()).saveUserInfo(loginBean.getToken(), loginBean.getMobile(), loginBean.getUserName(), loginBean.getUserId(), loginBean.getAvatar(),
                        loginBean.getVipMemberStatus(), loginBean.getIsCertificateComplete());
                navigateAfterLogin();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void loginByCellPhone() {
        Intent intent = new Intent(getContext(), CellPhonePasswordLoginActivity.class);
        // Passes loginType along so the password login can navigate the same way.
        intent.putExtra("LOGIN_TYPE", loginType);
        startActivity(intent);
    }

    public final void navigateAfterLogin() {
        // For "LOGIN_FROM_TO_CURRENT", the page posts event 9997 and closes the login activity to
        // go back to the calling screen. Any other type opens MainActivity.
        if (loginType.equals("LOGIN_FROM_TO_CURRENT")) {
            EventBus.getDefault().post(new MessageEvent(9997));
            // Here the host must be a LoginAndRegisterActivity, or the cast throws.
            Activity loginActivity = (LoginAndRegisterActivity) getContext();
            if (loginActivity != null) {
                loginActivity.finish();
            }
        } else {
            MainActivity.startWithLoginType(getContext(), loginType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes the pending tick so the runnable does not update the label after the
            // fragment is destroyed.
            handler.removeCallbacks(countdownRunnable);
        }
    }
}
