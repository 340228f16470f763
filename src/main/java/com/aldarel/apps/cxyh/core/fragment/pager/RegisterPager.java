/*
 * First step of registration: it checks the phone number, verification code and agreement box,
 * then passes the entered values on to the password screen. The code request path runs
 * getRegisterCode, which validates the number and starts a one-second countdown on the shared
 * handler before the network call returns. A failed request resets the same countdown state. The
 * view fields are assigned and the click handlers are attached by the companion binding class, so
 * those fields are set only once the binding has been created.
 */
package com.aldarel.apps.cxyh.core.fragment.pager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VerificationCodeBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.login.registerPassword.RegisterPasswordActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

/**
 * 注册第一页
 */

public class RegisterPager extends BaseFragment {

    public EditText etRegisterPhoneNum;
    public EditText etVarCode;
    public EditText etInviteCode;
    public TextView tvRegisterGetCode;
    public CheckBox btnCheck;



    /**
     * Seconds left before the code label can be tapped again, shared by countdownTask and the
     * request error path. From 60, ticks at 1s through 60s show "59s" down to "0s", and the run at
     * 61s finds 0, restores the label and resets the value to 60.
     */
    public int countdownSeconds = 60; // 倒计时秒数
    public Handler handler = new Handler();

    /**
     * Each run with time left reposts itself one second later, so the chain stops only when the
     * else branch skips the repost.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds > 0) {
                countdownSeconds--;
                tvRegisterGetCode.setText(String.valueOf(countdownSeconds)+"s");
                // 在倒计时期间更新文本视图的内容
                handler.postDelayed(this, 1000);
                // The label becomes unclickable at the first tick, one second after startCountdown
                // posts the task.
                tvRegisterGetCode.setClickable(false);
            } else {


                // 倒计时结束
                // 设置文本

                tvRegisterGetCode.setText(getContext().getResources().getString(R.string.get_verify_var));
                // 重设倒计时秒数
                countdownSeconds = 60;
                tvRegisterGetCode.removeCallbacks(this);
                tvRegisterGetCode.setClickable(true);
            }
        }
    };

    /**
     * Read from the hosting activity's "LOGIN_TYPE" extra and forwarded unchanged in nextStep; it
     * stays null when the extra is absent.
     */
    public String loginType;   // 登录类型

    @Override
    public void initEvent() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            loginType = intent.getStringExtra("LOGIN_TYPE");
        }


    }


    /**
     * The steps run in order: validate the number, then enforce the click interval, then start the
     * countdown, then send the request. A bad number therefore shows its toast without starting a
     * countdown.
     */
    public void getRegisterCode() {
        if (!checkPhoneNumber()) {
            return;
        }
        if (!Util.checkClickInterval()) {
            return;
        }
        startCountdown();

        String cellPhone = etRegisterPhoneNum.getText().toString().trim();
        retrofitLoader.getRegisterCode(cellPhone, new RxCallBack<VerificationCodeBean>() {
            @Override
            public void onNext(VerificationCodeBean verificationCodeBean) {
                // Success only shows a toast, and the countdown that is already running carries
                // on.
                ToastUtil.showToastWithDuration(getContext(), getResources().getString(R.string.verify_code_obtained), ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {
                // Cancelling the pending tick and restoring the label and the 60-second value lets
                // the user ask for a new code at once.
                handler.removeCallbacks(countdownTask);
                countdownSeconds = 60;
                tvRegisterGetCode.setText(getContext().getResources().getString(R.string.get_verify_var));
                tvRegisterGetCode.setClickable(true);
            }
        });
    }

    /**
     * 检测手机号码
     */
    public boolean checkPhoneNumber() {
        // The input is trimmed, so a number made only of spaces counts as empty and gets the first
        // toast, not the format toast.
        String cellPhone = etRegisterPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(cellPhone)) {
            ToastUtil.showToastWithDuration(getContext(), "请输入手机号码", Toast.LENGTH_SHORT);
            return false;
        }

        if (!TTUtil.isMobileNumber(cellPhone)) {
            ToastUtil.showToastWithDuration(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    public final boolean checkVerCode() {
        // Only emptiness is checked here, not the code's length or content.
        String varCode = etVarCode.getText().toString().trim();
        if (TextUtils.isEmpty(varCode)) {
            ToastUtil.showToastWithDuration(getContext(), getContext().getResources().getString(R.string.tips_enter_verify_code), ToastUtil.duration);
            return false;
        }
        return true;
    }

    public final boolean checkAgreement(){
        // An unticked agreement box blocks nextStep and shows a toast.
        if (!btnCheck.isChecked()){
            ToastUtil.showToastWithDuration(getContext(), getContext().getResources().getString(R.string.old_read_agreement_first), ToastUtil.duration);
            return false;
        }
        return true;
    }

    public final void startCountdown() {
        handler.postDelayed(countdownTask, 1000);
    }
    //下一步
    public void nextStep() {
        // The checks run as phone, code, agreement, and the first failure returns after its own
        // toast, so only one message shows at a time.
        if (!checkPhoneNumber()) {
            return;
        }

        if (!checkVerCode()) {
            return;
        }

        if (!checkAgreement()){
            return;
        }

        String cellPhone = TTUtil.getInputText(etRegisterPhoneNum);
        String inviteCode = TTUtil.getInputText(etInviteCode);

        // The next screen reads these four extras by key, so the key strings must match there.
        Intent toRegister = new Intent();
        toRegister.setClass(getContext(), RegisterPasswordActivity.class);
        toRegister.putExtra("LOGIN_TYPE", loginType);
        toRegister.putExtra("CELL_PHONE", cellPhone);
        toRegister.putExtra("REGISTER_CODE", TTUtil.getInputText(etVarCode));
        toRegister.putExtra("INVITE_CODE", inviteCode);
        startActivity(toRegister);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown from touching the label after the fragment
        // is destroyed.
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pager_register;
    }

    /**
     * Clicks inside Util's interval are dropped. Both protocol ids open ActionActivity with isUrl
     * false and differ only in extra_title, and any other id does nothing.
     */
    public void onViewClicked(View view){
        if (!Util.checkClickInterval()) {
            return;
        }

        switch (view.getId()) {
            case R.id.first_protocol:
                Intent toTerm = new Intent(getContext(), ActionActivity.class);
                toTerm.putExtra("top_title", "");
                toTerm.putExtra("isUrl", false);
                toTerm.putExtra("extra_title", "替替车主注册协议");
                startActivity(toTerm);
                break;

            case R.id.second_protocol:
                Intent toPrivacy = new Intent(getContext(), ActionActivity.class);
                toPrivacy.putExtra("top_title", "");
                toPrivacy.putExtra("isUrl", false);
                toPrivacy.putExtra("extra_title", "替替车主隐私协议");

                startActivity(toPrivacy);
                break;
        }
    }
}
