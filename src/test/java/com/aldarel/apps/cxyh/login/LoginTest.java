package com.aldarel.apps.cxyh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.activity.login.binduser.BindUserActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginCodeActivity;
import com.aldarel.apps.cxyh.core.activity.login.loginandregister.LoginAndRegisterActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginPwdActivity;
import com.aldarel.apps.cxyh.core.activity.login.fogetpassword.ForgetPasswordActivity;
import com.aldarel.apps.cxyh.core.activity.login.registerPassword.RegisterPasswordActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.SettingActivity;
import com.aldarel.apps.cxyh.bean.VerificationCodeBean;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.google.gson.JsonObject;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.des3.Des3;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;

/** Launch & login: login wall, SMS/password/third-party login, reset, register, logout, update, agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static final String PHONE = "13812345678";

    /** The app keeps its preferences in a static singleton: drop it so the next test starts fresh. */
    @After
    public void forgetPreferences() {
        SpManager.instance = null;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps as a user would, well apart: the app's double-tap guard lets each through. */
    static void click(View view) {
        Util.lastClickTime = 0;
        view.performClick();
        AppTestSupport.settle();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds a screen of the running app (the launcher sets status 1; -1 would exit the app). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        TTCFApplication.getInstance().setStatus(1);
        T a = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.settle();
        return a;
    }

    @Test
    public void gatedTapLeadsToSmsCodeLoginAndBackToTheTab() {
        AppTestSupport.useBackend();
        AppTestSupport.startedBefore(app());
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        main.mBottomNavigationView.setSelectedItemId(R.id.mine);
        AppTestSupport.settle();
        next();
        click(main.findViewById(R.id.iv_msg_center));
        Intent wall = next();
        assertEquals(LoginCodeActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("LOGIN_FROM_MY_FRAGMENT", wall.getStringExtra("LOGIN_TYPE"));

        LoginCodeActivity login = open(LoginCodeActivity.class, wall);
        login.mEtLoginCellNumber.setText(PHONE);
        click(login.mTvGetCode);
        assertEquals(app().getString(R.string.login_txt_send_success), ShadowToast.getTextOfLatestToast());
        login.mEtInputVerificationCode.setText(BackendStub.code(PHONE));
        login.mBtnCheck.setChecked(true);
        click(login.mTvBtnLogin);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_service).performClick();
        AppTestSupport.settle();
        Intent back = next();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("LOGIN_FROM_MY_FRAGMENT", back.getStringExtra("LOGIN_TYPE"));
        assertEquals(true, SpManager.getInstance(app()).get("IS_LOGIN", false));
        String token = (String) SpManager.getInstance(app()).get("none", "");
        assertEquals(PHONE, BackendStub.state().getAsJsonObject("tokens").get(token).getAsString());
    }

    @Test
    public void smsLoginChecksPhoneCodeAndAgreementFirst() {
        AppTestSupport.useBackend();
        AppTestSupport.startedBefore(app());
        LoginCodeActivity login = open(LoginCodeActivity.class, new Intent(app(), LoginCodeActivity.class).putExtra("LOGIN_TYPE", "LOGIN_FROM_HOME_FRAGMENT"));
        click(login.mTvBtnLogin);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        login.mEtLoginCellNumber.setText("2381234567");
        click(login.mTvGetCode);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        login.mEtLoginCellNumber.setText(PHONE);
        click(login.mTvBtnLogin);
        assertEquals(app().getString(R.string.login_txt_code_is_null), ShadowToast.getTextOfLatestToast());
        login.mEtInputVerificationCode.setText("000000");
        click(login.mTvBtnLogin);
        assertEquals(app().getString(R.string.login_txt_on_protocol), ShadowToast.getTextOfLatestToast());
        login.mBtnCheck.setChecked(true);
        click(login.mTvBtnLogin);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_service).performClick();
        AppTestSupport.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next());
        assertFalse((Boolean) SpManager.getInstance(app()).get("IS_LOGIN", false));
    }

    @Test
    public void passwordLoginSendsTheDes3Password() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.startedBefore(app());
        BackendStub.setPassword(PHONE, Des3.encode("secret88", PHONE));
        LoginPwdActivity login = open(LoginPwdActivity.class, new Intent(app(), LoginPwdActivity.class).putExtra("LOGIN_TYPE", "LOGIN_FROM_MY_FRAGMENT"));
        login.mEtLoginCellNumber.setText(PHONE);
        login.mEtLoginPwd.setText("wrong");
        login.mBtnCheck.setChecked(true);
        click(login.mTvBtnLogin);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        login.mEtLoginPwd.setText("secret88");
        click(login.mTvBtnLogin);
        Intent back = next();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(true, SpManager.getInstance(app()).get("IS_LOGIN", false));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.startedBefore(app());
        LoginPwdActivity login = open(LoginPwdActivity.class, new Intent(app(), LoginPwdActivity.class).putExtra("LOGIN_TYPE", "LOGIN_FROM_MY_FRAGMENT"));
        click(login.findViewById(R.id.tv_login_forget_pwd));
        ForgetPasswordActivity reset = open(ForgetPasswordActivity.class, next());
        reset.etPhoneNum.setText(PHONE);
        click(reset.findViewById(R.id.bt_register_get_code));
        reset.etInputVarCode.setText(BackendStub.code(PHONE));
        reset.etInputPassword.setText("newpass1");
        reset.etInputAPasswordAgain.setText("newpass2");
        click(reset.findViewById(R.id.bt_complete_setting));
        assertEquals(app().getString(R.string.input_pwd_incorrent), ShadowToast.getTextOfLatestToast());
        reset.etInputAPasswordAgain.setText("newpass1");
        click(reset.findViewById(R.id.bt_complete_setting));
        assertEquals(Des3.encode("newpass1", PHONE), BackendStub.state().getAsJsonObject("passwords").get(PHONE).getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.dialog_sure_tv).performClick();
        assertEquals(LoginCodeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void agreementAndPrivacyOpenAsWebPages() {
        AppTestSupport.useBackend();
        LoginCodeActivity login = open(LoginCodeActivity.class, new Intent(app(), LoginCodeActivity.class).putExtra("LOGIN_TYPE", "LOGIN_FROM_HOME_FRAGMENT"));
        click(login.findViewById(R.id.user_protocol_title));
        Intent terms = next();
        assertEquals("替替车主注册协议", terms.getStringExtra("extra_title"));
        ActionActivity page = open(ActionActivity.class, terms);
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().startsWith(ActionActivity.agreementUrls.get("替替车主注册协议") + "?token="));
        click(login.findViewById(R.id.privacy_policy_title));
        assertEquals("替替车主隐私协议", next().getStringExtra("extra_title"));
    }

    @Test
    public void logoutFromSettingsEndsTheSession() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        main.mBottomNavigationView.setSelectedItemId(R.id.mine);
        AppTestSupport.settle();
        next();
        click(main.findViewById(R.id.item_my_setting));
        Intent settings = next();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity setting = open(SettingActivity.class, settings);
        click(setting.findViewById(R.id.btn_exit));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_tv).performClick();
        AppTestSupport.settle();
        Intent back = next();
        assertEquals("EXIT", back.getStringExtra("LOGIN_TYPE"));
        assertFalse(BackendStub.state().getAsJsonObject("tokens").has(BackendStub.token()));
        assertFalse((Boolean) SpManager.getInstance(app()).get("IS_LOGIN", true));
    }

    @Test
    public void accountCancellationOpensItsWebPage() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        SettingActivity setting = open(SettingActivity.class, new Intent(app(), SettingActivity.class));
        click(setting.findViewById(R.id.rl_logout));
        ActionActivity page = open(ActionActivity.class, next());
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().startsWith(ActionActivity.agreementUrls.get("账号注销") + "?token="));
    }

    @Test
    public void expiredTokenSignsOutAndShowsTheLoginWall() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app());
        SpManager.getInstance(app()).put("none", "tok-expired");
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        main.mBottomNavigationView.setSelectedItemId(R.id.mine);
        AppTestSupport.settle();
        List<String> started = new ArrayList<>();
        for (Intent i = next(); i != null; i = next()) {
            started.add(i.getComponent().getShortClassName() + ":" + i.getStringExtra("LOGIN_TYPE"));
        }
        assertTrue(started.toString(), started.contains(".core.activity.login.codeOrPwd.LoginCodeActivity:OVERDUE_TOKEN"));
        assertFalse((Boolean) SpManager.getInstance(app()).get("IS_LOGIN", true));
        LoginCodeActivity login = open(LoginCodeActivity.class, new Intent(app(), LoginCodeActivity.class).putExtra("LOGIN_TYPE", "OVERDUE_TOKEN"));
        assertTrue(login.overDueDialog != null);
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.startedBefore(app());
        Field routes = BackendStub.class.getDeclaredField("routes");
        routes.setAccessible(true);
        JsonObject info = ((JsonObject) routes.get(null)).getAsJsonObject("GET /a1/version/{type}/{appName}")
                .getAsJsonObject("data").getAsJsonObject("appVersionInfo");
        info.addProperty("versionCode", 999);
        info.addProperty("version", "9.9.9");
        info.addProperty("download", BackendStub.url() + "img/app.apk");
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        AppTestSupport.settle();
        AlertDialog offer = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (AppTestSupport.visibleTexts(d.getWindow().getDecorView()).contains("发现新版本 9.9.9")) offer = (AlertDialog) d;
        }
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        Intent install = next();
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) install = next();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void registrationSetsAPasswordForTheVerifiedNumber() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.startedBefore(app());
        String phone = "13900001111";
        RetrofitLoader.getInstance().getRegisterCode(phone, new RxCallBack<VerificationCodeBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(VerificationCodeBean bean) {
            }
        });
        AppTestSupport.settle();
        RegisterPasswordActivity set = open(RegisterPasswordActivity.class, new Intent(app(), RegisterPasswordActivity.class)
                .putExtra("LOGIN_TYPE", "LOGIN_FROM_HOME_FRAGMENT").putExtra("CELL_PHONE", phone)
                .putExtra("REGISTER_CODE", BackendStub.code(phone)).putExtra("INVITE_CODE", ""));
        ((EditText) set.findViewById(R.id.et_input_password)).setText("pass1234");
        ((EditText) set.findViewById(R.id.et_input_a_password_again)).setText("pass1234");
        click(set.findViewById(R.id.bt_complete_setting));
        assertEquals("LOGIN_FROM_HOME_FRAGMENT", next().getStringExtra("LOGIN_TYPE"));
        assertTrue(BackendStub.state().getAsJsonObject("accounts").has(phone));
        assertEquals(Des3.encode("pass1234", phone), BackendStub.state().getAsJsonObject("passwords").get(phone).getAsString());
        assertEquals(phone, SpManager.getInstance(app()).get("USER_MOBILE", ""));
    }

    @Test
    public void alipayLoginHandsOverToTheSdkAndBindsAPhoneNumber() {
        AppTestSupport.useBackend();
        AppTestSupport.startedBefore(app());
        LoginAndRegisterActivity login = open(LoginAndRegisterActivity.class, new Intent(app(), LoginAndRegisterActivity.class).putExtra("LOGIN_TYPE", "LOGIN_FROM_MY_FRAGMENT"));
        click(login.findViewById(R.id.circle_image_ali_pay_icon));
        for (int i = 0; i < 40 && !app().getString(R.string.login_fail).equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppTestSupport.settle();
        }
        assertEquals(app().getString(R.string.login_fail), ShadowToast.getTextOfLatestToast());

        BindUserActivity bind = open(BindUserActivity.class, new Intent(app(), BindUserActivity.class)
                .putExtra("LOGIN_THIRD_TYPE", AppConstants.loginByAli).putExtra("ALI_USERID", "2088001")
                .putExtra("ALI_AUTHCODE", "auth-1").putExtra("LOGIN_TYPE", "LOGIN_FROM_MY_FRAGMENT"));
        bind.etPhoneNumber.setText(PHONE);
        click(bind.findViewById(R.id.tv_register_getcode));
        bind.etCode.setText(BackendStub.code(PHONE));
        click(bind.findViewById(R.id.tv_bind_user));
        assertEquals(PHONE, BackendStub.state().getAsJsonObject("binds").get("2088001").getAsString());
        assertEquals("LOGIN_FROM_MY_FRAGMENT", next().getStringExtra("LOGIN_TYPE"));
        assertEquals(true, SpManager.getInstance(app()).get("IS_LOGIN", false));
    }
}
