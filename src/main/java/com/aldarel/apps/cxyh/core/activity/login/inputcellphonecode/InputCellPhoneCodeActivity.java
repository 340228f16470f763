/*
 * Second step of SMS-code login. The activity reads the phone number and the expected code from
 * the launching Intent, shows the last four digits, and starts a countdown that keeps the resend
 * button disabled. login compares the typed code with the code from the Intent and only then calls
 * the server through the inherited retrofitLoader. On success it saves the user and opens
 * MainActivity. The countdown runnable reposts itself on the shared handler every second, so
 * onDestroy has to remove it.
 */
package com.aldarel.apps.cxyh.core.activity.login.inputcellphonecode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ToastUtil;

public class InputCellPhoneCodeActivity extends BaseActivity {

    public TextView tv_get_verification_code_cellphone;
    public Button btCountDownGetRepeatCode;
    public EditText etCode;

    public String cellPhone; //手机号
    public String registerCode; //验证码

    /**
     * Seconds left on the resend button. The runnable decrements before it displays the value, so
     * the first tick, one second after start, shows 59s.
     */
    public int countDownSeconds = 60;
    public Handler handler = new Handler();
    public Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            --countDownSeconds;
            // The runnable keeps reposting while the value is 0 or more. As a result, 0s stays on
            // screen for a full second, the next tick brings the value to -1, and the button is
            // enabled again about 61 seconds after startCountDown.
            if (countDownSeconds >= 0) {
                // 注意:每次要在循环中我们要把任务重复执行,这样计时器就会一直计时下去
                handler.postDelayed(this, 1000);
                btCountDownGetRepeatCode.setText(countDownSeconds + "s");
                btCountDownGetRepeatCode.setEnabled(false);
            } else {
                handler.removeCallbacks(this);
                btCountDownGetRepeatCode.setText(getResources().getString(R.string.get_repeat_code));
                btCountDownGetRepeatCode.setEnabled(true);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_cellphone_code_login;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadIntentData();
        startCountDown();
    }

    @Override
    public void initEvent() {

    }

    public void back() {
        finish();
    }

    /**
     * 倒计时
     */
    public final void startCountDown() {
        // The first tick is delayed by one second rather than run at once, so until then the
        // button keeps whatever text and enabled state it already had.
        handler.postDelayed(countDownRunnable, 1000);
    }

    public final void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The launching screen must supply CELL_PHONE and REGISTER_CODE. The substring below
            // needs a phone number at least four characters long; for example, 13800001234 is
            // shown as 1234.
            cellPhone = intent.getStringExtra("CELL_PHONE");
            registerCode = intent.getStringExtra("REGISTER_CODE");

            // 只显示手机号后四位
            String phone = cellPhone.substring(cellPhone.length() - 4);
            tv_get_verification_code_cellphone.setText(getResources().getString(R.string.verification_code_sent_to) + phone);
        }
    }

    public final void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * 点击登录
     */
    public void login() {
        // Input is trimmed, then rejected with a toast if it is empty or differs from the Intent's
        // code, all before any network call. For example, a typed " 1234 " matches a REGISTER_CODE
        // of "1234".
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.tips_please_input_your_sms_verification),
                    Toast.LENGTH_SHORT);
            return;
        }
        if (!code.equals(registerCode)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.tips_code_error), Toast.LENGTH_SHORT);
            return;
        }
        loginByCode(cellPhone, code);
    }

    public final void loginByCode(String cellPhone, String registerCode) {
        // On success, onNext stores the token and profile fields through saveUserInfo and then
        // opens MainActivity. onError is empty, so a failed request leaves the user on this screen
        // without any message.
        retrofitLoader.loginByCode(this, cellPhone, registerCode, new RxCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean bean) {
                saveUserInfo(bean.getToken(), bean.getMobile(), bean.getUserName(), bean.getUserId(),
                        bean.getAvatar(), bean.getVipMemberStatus(), bean.getIsCertificateComplete());
                startMainActivity();  //登录并启动主页
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending callback stops the countdown from reposting itself and updating the
        // button after the activity is destroyed. After that, destroy is called on the loader.
        if (handler != null) {
            handler.removeCallbacks(countDownRunnable);
        }
        if (retrofitLoader != null) {
            retrofitLoader.destroy();
        }
    }

    public void repeatSend() {
        Log.i("test", "repeatSend:");

    }
}
