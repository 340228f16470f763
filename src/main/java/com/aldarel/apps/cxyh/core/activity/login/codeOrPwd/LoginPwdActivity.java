/*
 * Password login screen. It reads a phone number and password, checks them locally along with the
 * agreement checkbox, and sends the phone and an encoded password through
 * retrofitLoader.loginByCellPhone. It then saves the returned user fields and routes by the
 * LOGIN_TYPE extra read in initEvent. Its view fields and the two color ints are filled by
 * LoginPwdActivity_ViewBinding, which also routes text, check and click events into
 * afterTextNumber, onCheckedChanged and onViewClicked. navigateAfterLogin calls equals on
 * loginType, so a successful login expects that extra to have been present.
 */
package com.aldarel.apps.cxyh.core.activity.login.codeOrPwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.login.fogetpassword.ForgetPasswordActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.des3.Des3;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录入口
 */
@Deprecated
public class LoginPwdActivity extends BaseActivity {

    public CleanableEditText mEtLoginCellNumber;
    public CleanableEditText mEtLoginPwd;
    public TextView mTvBtnLogin;
    public CheckBox mBtnCheck;
    /**
     * Resolved color ints assigned by the view binding; onCheckedChanged uses them for the login
     * button text.
     */
    public int mGrayC5;
    public int mWhite;
    /**
     * Value of the LOGIN_TYPE extra, read in initEvent; stays null if the intent does not carry
     * it.
     */
    public String loginType;

    /**
     * Static hop used by the login callback to run navigateAfterLogin on the given instance.
     */
    public static void goAfterLogin(LoginPwdActivity loginPwdActivity) {
        loginPwdActivity.navigateAfterLogin();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_login_pwd;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            loginType = intent.getStringExtra("LOGIN_TYPE");
        }
    }

    /**
     * Called after every edit of the phone field: once the trimmed text has exactly 11 characters,
     * focus jumps to the password field. For example, typing the 11th digit moves the cursor,
     * while 10 or 12 characters leave focus where it is.
     */
    public void afterTextNumber(Editable editable) {
        if (editable.toString().trim().length() == 11) {
            mEtLoginPwd.requestFocus();
        }
    }

    /**
     * 确认协议是否选中
     *
     * @return true 表示选中， false 表示未选中
     */
    public final boolean isAgreementChecked() {
        // Shows the agreement toast only when the box is unchecked, so callers just return on
        // false without a message of their own.
        boolean isChecked = true;
        if (!mBtnCheck.isChecked()) {
            isChecked = false;
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.agree_agreement), ToastUtil.duration);
        }
        return isChecked;
    }

    /**
     * 登录逻辑实现
     */
    public final void doLogin() {
        //获取手机号和密码
        String phone = TTUtil.getInputText(mEtLoginCellNumber);
        String password = TTUtil.getInputText(mEtLoginPwd);
        String passWord3Des = "";
        //将登录密码进行3DES加密
        try {
            // The encoding runs before the input checks, so it is attempted even for empty fields;
            // any exception is printed and leaves passWord3Des as the empty string.
            passWord3Des = Des3.encode(password, phone);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //请确保手机号不为空且格式正确
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_cellphone_number),ToastUtil.duration);
            return;
        }
        if (!TTUtil.isMobileNumber(phone)) {
            ToastUtil.showToastWithDuration(this, "请输入正确的手机号码",Toast.LENGTH_SHORT);
            return;
        }
        //请确保密码不为空
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_pwd),ToastUtil.duration);
            return;
        }

        //判断用户协议是否已经选中
        if (!isAgreementChecked()) {
            return;
        }
        //可以登录了，请求登录接口，传递手机号、加密后的登陆密码。
        showLoading();
        // Copied into a final local because passWord3Des is reassigned and cannot be captured by
        // the anonymous callback.
        final String finalPassWord3Des = passWord3Des;
        retrofitLoader.loginByCellPhone(this, phone, finalPassWord3Des, new RxCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean s) {
                // Loading is dismissed in both callbacks; on success the token and profile fields
                // are stored through saveUserInfo before navigation, so the next screen sees them.
                dismissLoading();
                saveUserInfo(s.getToken(), s.getMobile(), s.getUserName(),
                        s.getUserId(), s.getAvatar(), s.getVipMemberStatus(), s.getIsCertificateComplete());
                goAfterLogin(LoginPwdActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Only ApiException errors show a message; any other throwable just hides the
                // loading indicator.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(LoginPwdActivity.this, apiException.getMsg(),ToastUtil.duration);
                }
            }
        });
    }

    /**
     * 登录成功后的导向
     */
    public final void navigateAfterLogin() {
        // For LOGIN_FROM_TO_CURRENT, a sticky MessageEvent with code 9997 is posted, so a
        // subscriber that registers later still receives it. Then this screen and the login
        // activities tracked by AppManager close. Any other type opens MainActivity carrying the
        // type.
        if (loginType.equals("LOGIN_FROM_TO_CURRENT")) {
            // 通知登录成功，并关闭登录页面
            EventBus.getDefault().postSticky(new MessageEvent(9997));
            finish();
            AppManager.getInstance().finishLoginActivities();
        } else {
            //带着登录类型跳转到主页
            MainActivity.startWithLoginType(this, loginType);
        }
    }

    public void onCheckedChanged(boolean isChecked) {
        // Mirrors the agreement checkbox on the login button: checked uses the selector background
        // and white text, unchecked uses the gray shape and gray text. The button stays clickable
        // either way, and doLogin rechecks the box.
        mTvBtnLogin.setBackgroundResource(isChecked ? R.drawable.selector_login_register :
                R.drawable.shape_login_register_gray_solid);
        mTvBtnLogin.setTextColor(isChecked ? mWhite : mGrayC5);
    }

    public void onViewClicked(View view) {
        // Clicks rejected by Util.checkClickInterval are dropped for every id; this comes on top
        // of the debouncing listener the binding installs.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_login_back:   //返回图标点击事件
                finish();
                break;
            case R.id.tv_login_forget_pwd:   //忘记密码
                startActivity(new Intent(LoginPwdActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_btn_login:  //登录
                doLogin();
                break;
            case R.id.tv_user_agreement:   //展示用户协议内容
                // The agreement and privacy entries both open ActionActivity with an empty top
                // title and isUrl false, differing only in the title extra.
                Intent intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "替替车主注册协议");
                this.startActivity(intent);

                break;
            case R.id.tv_private_policy:   //展示隐私政策内容
                Intent privatePolicy = new Intent(this, ActionActivity.class);
                privatePolicy.putExtra("top_title", "");
                privatePolicy.putExtra("isUrl", false);
                privatePolicy.putExtra("extra_title", "替替车主隐私协议");
                this.startActivity(privatePolicy);
                break;
        }
    }
}
