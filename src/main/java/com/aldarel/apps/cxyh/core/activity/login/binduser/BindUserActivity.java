/*
 * Binds a WeChat or Alipay login to a phone number. initEvent reads the provider type, the
 * follow-up login type and the provider ids from the intent. getCode validates the phone, requests
 * a verification code and runs a countdown on the get-code button through handler and
 * countdownTask. bindUser validates phone and code, calls the matching bind request, saves the
 * returned user and hands off to navigateAfterLogin. countdown is shared by the task, the
 * request's error path and onDestroy.
 */
package com.aldarel.apps.cxyh.core.activity.login.binduser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.VerificationCodeBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class BindUserActivity extends BaseActivity {

    /**
     * 第三方登录的类型：微信、支付宝
     */
    public String thirdLoginType;

    /**
     * 登录类型，决定绑定成功后的跳转
     */
    public String loginType;

    public TextView tvTitle;
    public EditText etPhoneNumber;
    public EditText etCode;
    public TextView tvRegisterGetCode;

    /**
     * Only the group matching thirdLoginType is filled in initEvent; the other group stays null.
     */
    public String wxUnionId, wxOpenId, wxNickName, wxHeadImg;
    public String aliUserId, aliAuthCode;
    /**
     * Seconds left before the get-code button unlocks; reset to 60 whenever the countdown ends or
     * the code request fails.
     */
    public int countdown = 60;
    public Handler handler = new Handler();

    /**
     * Each run decrements, shows the value and reposts itself 1000 ms later. Starting at 60, the
     * button shows 59s, 58s, ... 0s. The run after 0s restores the get-code text, resets to 60 and
     * makes the button clickable again, about 61 s after the tap.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                tvRegisterGetCode.setText(countdown + "s");
                handler.postDelayed(this, 1000);
                tvRegisterGetCode.setClickable(false);
            } else {
                tvRegisterGetCode.setText(getResources().getString(R.string.get_code));
                countdown = 60;
                tvRegisterGetCode.removeCallbacks(this);
                tvRegisterGetCode.setClickable(true);
            }
        }
    };

    public void back() {
        finish();
    }

    /**
     * Phone is checked before code, so only the first problem is toasted. Any provider type other
     * than WeChat goes to the Alipay branch.
     */
    public void bindUser() {
        if (!checkPhoneNumber()) return;
        if (!checkCode()) return;
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // thirdLoginType must be non-null here, as equals is called on it.
        if (thirdLoginType.equals(AppConstants.loginByWeixin)) {
            // Without a union id, the WeChat bind is not attempted.
            if (TextUtils.isEmpty(wxUnionId)) return;
            retrofitLoader.bindWXWithUser(this, wxOpenId, wxNickName, wxHeadImg, phoneNumber, code, wxUnionId, new RxCallBack<LoginBean>() {
                @Override
                public void onNext(LoginBean response) {
                    // Both success paths save the same seven response fields, then
                    // navigateAfterLogin picks the next screen.
                    saveUserInfo(response.getToken(), response.getMobile(), response.getUserName(), response.getUserId(), response.getAvatar(), response.getVipMemberStatus(), response.getIsCertificateComplete());
                    navigateAfterLogin();
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else {
            retrofitLoader.bindAliWithUser(this, aliUserId, aliAuthCode, phoneNumber, code, new RxCallBack<LoginBean>() {
                @Override
                public void onNext(LoginBean response) {
                    saveUserInfo(response.getToken(), response.getMobile(), response.getUserName() + "", response.getUserId(), response.getAvatar(), response.getVipMemberStatus(), response.getIsCertificateComplete());
                    navigateAfterLogin();
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_user;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.user_bind));
    }

    @Override
    public void initEvent() {
        // LOGIN_THIRD_TYPE must be present, because equals is called on it; a type matching
        // neither constant leaves all provider ids null.
        Intent intent = getIntent();
        if (intent != null) {
            thirdLoginType = intent.getStringExtra("LOGIN_THIRD_TYPE");
            loginType = intent.getStringExtra("LOGIN_TYPE");
            if (thirdLoginType.equals(AppConstants.loginByWeixin)) {
                wxOpenId = intent.getStringExtra("WX_OPENID");
                wxNickName = intent.getStringExtra("WX_NICK_NAME");
                wxHeadImg = intent.getStringExtra("WX_HEAD_IMG");
                wxUnionId = intent.getStringExtra("WX_UNIONID");
            } else if (thirdLoginType.equals(AppConstants.loginByAli)) {
                aliUserId = intent.getStringExtra("ALI_USERID");
                aliAuthCode = intent.getStringExtra("ALI_AUTHCODE");
            }
        }
    }

    /**
     * The countdown starts 200 ms after the tap, before the request result is known. If sending
     * fails, the countdown is cancelled and the button is unlocked again.
     */
    public void getCode() {
        if (!checkPhoneNumber()) return;
        // Second gate: when Util.checkClickInterval returns false, the tap is dropped before any
        // countdown or request starts.
        if (!Util.checkClickInterval()) {
            return;
        }
        handler.postDelayed(countdownTask, 200);
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        retrofitLoader.getRegisterCode(phoneNumber, new RxCallBack<VerificationCodeBean>() {
            @Override
            public void onNext(VerificationCodeBean response) {
                ToastUtil.showToastWithDuration(BindUserActivity.this, getResources().getString(R.string.code_sent), ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the countdown: it removes the pending run, resets the counter and
                // restores the label and clickability, as the task's own end does.
                handler.removeCallbacks(countdownTask);
                countdown = 60;
                tvRegisterGetCode.setText(getResources().getString(R.string.get_code));
                tvRegisterGetCode.setClickable(true);
            }
        });
    }

    /**
     * Trims the input, then rejects an empty value or one that TTUtil.isMobileNumber refuses, each
     * with its own toast; returns true only when both checks pass.
     */
    public boolean checkPhoneNumber() {
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToastWithDuration(this,
                    "请输入手机号码", Toast.LENGTH_SHORT);
            return false;
        }

        if (!TTUtil.isMobileNumber(phoneNumber)) {
            ToastUtil.showToastWithDuration(this,
                    "请输入正确的手机号码", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * Only emptiness of the trimmed code is checked here.
     */
    public boolean checkCode() {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_v_code), ToastUtil.duration);
            return false;
        }
        return true;
    }

    /**
     * loginType must be non-null. For "LOGIN_FROM_TO_CURRENT", the login screens are closed and
     * event 9997 is posted sticky, so a subscriber that registers later still receives it; any
     * other value starts MainActivity with that login type.
     */
    public final void navigateAfterLogin() {
        if (loginType.equals("LOGIN_FROM_TO_CURRENT")) {
            AppManager.getInstance().finishLoginActivities();
            EventBus.getDefault().postSticky(new MessageEvent(9997));
            finish();
        } else {
            MainActivity.startWithLoginType(this, loginType);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending run stops countdownTask from touching tvRegisterGetCode after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }
}
