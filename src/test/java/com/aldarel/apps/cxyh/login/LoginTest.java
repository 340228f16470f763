/*
 * Runs the start-up and sign-in flows on the Robolectric app against the backend stub, and checks
 * each one in three places: the screens started, the stub's `tokens`, `accounts`, `passwords` and
 * `binds` maps, and the preferences held by `SpManager`. Each test begins from
 * `AppTestSupport.reset` or `resetLoggedIn`, and some call `startedBefore` before opening a login
 * screen directly. Verification codes are read back from the stub with `BackendStub.code`, so no
 * code is hard-coded. `SpManager.instance` is cleared after each test because it is static and
 * would otherwise carry preferences into the next application. `started` drains the queue of
 * started screens, so a second call only sees screens started after the first.
 */
package com.aldarel.apps.cxyh.login;

import static com.aldarel.apps.cxyh.AppTestSupport.type;
import static com.aldarel.apps.cxyh.AppTestSupport.dialog;
import static com.aldarel.apps.cxyh.AppTestSupport.click;
import static com.aldarel.apps.cxyh.AppTestSupport.next;
import static com.aldarel.apps.cxyh.AppTestSupport.open;
import static com.aldarel.apps.cxyh.AppTestSupport.clickText;
import static com.aldarel.apps.cxyh.AppTestSupport.mainTab;
import static com.aldarel.apps.cxyh.AppTestSupport.texts;
import static com.aldarel.apps.cxyh.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.login.binduser.BindUserActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginCodeActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginPwdActivity;
import com.aldarel.apps.cxyh.core.activity.login.fogetpassword.ForgetPasswordActivity;
import com.aldarel.apps.cxyh.core.activity.login.loginandregister.LoginAndRegisterActivity;
import com.aldarel.apps.cxyh.core.activity.login.registerPassword.RegisterPasswordActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.SettingActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.welcome.GuideActivity;
import com.aldarel.apps.cxyh.core.activity.welcome.WelcomeActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.des3.Des3;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;

/** Launch & login: start, update, login wall, SMS/password/third-party login, reset, register, logout, agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A phone number already present in the stub's seeded data; the reset, sign-in and logout
     * tests use it.
     */
    static final String SEEDED = "13812345678";

    /** The app's preferences object is static: the next test's application must not start with this one's. */
    @After
    public void forgetPreferences() {
        SpManager.instance = null;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Reads a preference through the same `SpManager` the app uses; the default is chosen opposite
     * to the expected value where the test must prove a value was written.
     */
    static Object pref(String key, Object byDefault) {
        return SpManager.getInstance(app()).get(key, byDefault);
    }

    /**
     * Returns one named map from the stub's state, such as `tokens` or `accounts`.
     */
    static JsonObject state(String list) {
        return BackendStub.state().getAsJsonObject(list);
    }

    /** Every screen the app started since the last look, as "Class:LOGIN_TYPE". */
    static String started() {
        // Each `getNextStartedActivity` call takes an intent off the queue, so the loop both lists
        // and clears them; a launch of `LoginCodeActivity` with type OVERDUE_TOKEN gives
        // "LoginCodeActivity:OVERDUE_TOKEN ".
        StringBuilder out = new StringBuilder();
        org.robolectric.shadows.ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent i = shadow.getNextStartedActivity(); i != null; i = shadow.getNextStartedActivity()) {
            // The regex keeps only the text after the last dot, and a missing `LOGIN_TYPE` prints
            // as "null".
            out.append(i.getComponent().getShortClassName().replaceAll(".*\\.", "")).append(':').append(i.getStringExtra("LOGIN_TYPE")).append(' ');
        }
        return out.toString();
    }

    @Test
    public void firstStartGoesThroughConsentAndGuideToTheTabsLoggedOut() {
        AppTestSupport.reset();
        WelcomeActivity welcome = open(WelcomeActivity.class);
        assertTrue(AppTestSupport.visibleTexts(dialog()).contains("用户协议与隐私政策"));
        clickText(dialog(), "同意");
        // Agreeing stores `firstLoginKey` as true; the refusal test checks that it stays false.
        assertEquals(true, pref(ApiConfig.firstLoginKey, false));
        GuideActivity guide = open(next(welcome, GuideActivity.class));
        ViewPager pages = guide.vpGuide;
        // Jumps straight to the last guide page, and `settle` lets the pager finish before its
        // last child is tapped.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        AppTestSupport.settle();
        click(pages.getChildAt(pages.getChildCount() - 1));
        MainActivity main = open(next(guide, MainActivity.class));
        click(main.mBottomNavigationView.findViewById(R.id.insurance));
        // The insurance tab is page index 2 of the main pager.
        assertEquals(2, main.mViewpager.getCurrentItem());
        String started = started();
        // A first start ends on the tabs while still logged out, so the login wall must not have
        // been started.
        assertFalse(started, started.contains("LoginCodeActivity"));
        assertTrue(texts(main), texts(main).contains("首页：查看服务与活动"));
    }

    @Test
    public void newPhoneLogsInWithItsSmsCodeFromTheMineTab() {
        AppTestSupport.reset();
        AppTestSupport.startedBefore(app());
        String phone = "13955501234";
        MainActivity main = mainTab(R.id.mine);
        String mine = AppTestSupport.visibleTexts(main.myFragment.getView());
        assertTrue(mine, mine.contains("选择无忧车主 | 尊享更多免费权益"));
        click(main, R.id.tv_no_login);
        Intent wall = next(main, LoginCodeActivity.class);
        // `LOGIN_TYPE` records which screen opened the login wall; later asserts show it carried
        // through to the `MainActivity` intent that login starts.
        assertEquals("LOGIN_FROM_MY_FRAGMENT", wall.getStringExtra("LOGIN_TYPE"));
        LoginCodeActivity login = open(wall);
        type(login, R.id.et_login_cell_number, phone);
        clickText(login, "获取验证码");
        assertEquals("验证码发送成功", toast());
        type(login, R.id.et_input_verification_code, BackendStub.code(phone));
        // `btn_check` ticks the agreement box; without it login is refused with the protocol
        // toast, as the SMS rule test shows.
        click(login, R.id.btn_check);
        clickText(login, "登录");
        clickText(dialog(), "同意并登录");
        MainActivity back = open(next(login, MainActivity.class));
        assertEquals(true, pref("IS_LOGIN", false));
        // The token stored under the preference key "none" must be a key in the stub's `tokens`
        // map that points to this phone.
        assertEquals(phone, state("tokens").get((String) pref("none", "")).getAsString());
        assertEquals(phone, state("accounts").getAsJsonObject(phone).get("mobile").getAsString());
        click(back.mBottomNavigationView.findViewById(R.id.mine));
        assertTrue(texts(back), texts(back).contains("新用户"));
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndThenLogsIn() throws Exception {
        AppTestSupport.reset();
        AppTestSupport.startedBefore(app());
        LoginPwdActivity pwd = open(new Intent(app(), LoginPwdActivity.class).putExtra("LOGIN_TYPE", "LOGIN_FROM_WY_FRAGMENT"));
        clickText(pwd, "忘记密码");
        ForgetPasswordActivity reset = open(next(pwd, ForgetPasswordActivity.class));
        type(reset, R.id.et_phone_num, SEEDED);
        clickText(reset, "获取验证码");
        type(reset, R.id.et_input_var_code, BackendStub.code(SEEDED));
        type(reset, R.id.et_input_password, "Qz7788aa");
        type(reset, R.id.et_input_a_password_again, "Qz7788aa");
        clickText(reset, "完成");
        // The stub keeps the password encoded with `Des3` using the phone as its second argument,
        // so the expected value is built the same way.
        assertEquals(Des3.encode("Qz7788aa", SEEDED), state("passwords").get(SEEDED).getAsString());
        assertTrue(AppTestSupport.visibleTexts(dialog()).contains("密码修改成功，请重新登录"));

        // The password screen is still open under the reset screen, so login continues on it with
        // the new password.
        type(pwd, R.id.et_login_cell_number, SEEDED);
        type(pwd, R.id.et_login_pwd, "Qz7788aa");
        click(pwd, R.id.btn_check);
        clickText(pwd, "登录");
        assertEquals("LOGIN_FROM_WY_FRAGMENT", next(pwd, MainActivity.class).getStringExtra("LOGIN_TYPE"));
        // A password login stores the phone under `USER_MOBILE`.
        assertEquals(SEEDED, pref("USER_MOBILE", ""));
    }

    /** The register page of the login screen that the older screens open. */
    @Test
    public void newPhoneRegistersWithCodeAndPassword() throws Exception {
        AppTestSupport.reset();
        AppTestSupport.startedBefore(app());
        String phone = "15057712468";
        LoginAndRegisterActivity login = open(new Intent(app(), LoginAndRegisterActivity.class).putExtra("LOGIN_TYPE", "LOGIN_FROM_HOME_FRAGMENT"));
        // Tapping the label's parent selects the register tab.
        click((View) AppTestSupport.withText(login.tabLayout, "注册").getParent());
        View page = login.findViewById(R.id.et_register_phone_num);
        while (!(page.getParent() instanceof ViewPager)) page = (View) page.getParent();
        ((EditText) page.findViewById(R.id.et_register_phone_num)).setText(phone);
        clickText(page, "获取验证码");
        ((EditText) page.findViewById(R.id.et_var_code)).setText("000000".equals(BackendStub.code(phone)) ? "111111" : "000000");
        ((EditText) page.findViewById(R.id.et_invite_code)).setText("INV42");
        click(page.findViewById(R.id.btn_read));
        clickText(page, "下一步");
        RegisterPasswordActivity wrong = open(next(login, RegisterPasswordActivity.class));
        type(wrong, R.id.et_input_password, "Lu2026x");
        type(wrong, R.id.et_input_a_password_again, "Lu2026x");
        clickText(wrong, "完成注册");
        // The wrong code is not caught on the first step; it is refused only when the password
        // screen sends the registration, and no account is created.
        assertEquals("验证码错误", toast());
        assertFalse(state("accounts").has(phone));
        click(wrong, R.id.ll_back);
        ((EditText) page.findViewById(R.id.et_var_code)).setText(BackendStub.code(phone));
        clickText(page, "下一步");
        RegisterPasswordActivity set = open(next(login, RegisterPasswordActivity.class));
        type(set, R.id.et_input_password, "Lu2026x");
        type(set, R.id.et_input_a_password_again, "Lu2026x");
        clickText(set, "完成注册");
        assertEquals("LOGIN_FROM_HOME_FRAGMENT", next(set, MainActivity.class).getStringExtra("LOGIN_TYPE"));
        assertTrue(state("accounts").has(phone));
        // Registration stores the password with the same `Des3` encoding as the reset flow and
        // leaves the user logged in.
        assertEquals(Des3.encode("Lu2026x", phone), state("passwords").get(phone).getAsString());
        assertEquals(true, pref("IS_LOGIN", false));
    }

    /** Alipay's SDK is absent here, so its sign-in fails; the bind screen opens with what a 20008 answer gives. */
    @Test
    public void alipaySignInFailsPlainlyAndAnAlipayUserBindsAPhone() {
        AppTestSupport.reset();
        AppTestSupport.startedBefore(app());
        LoginAndRegisterActivity login = open(new Intent(app(), LoginAndRegisterActivity.class).putExtra("LOGIN_TYPE", "LOGIN_FROM_MY_FRAGMENT"));
        clickText(login, "支付宝登录");
        // Waits up to 40 settle rounds for the failure toast, since the sign-in fails off the main
        // thread; the assert below fails the test if it never appears.
        for (int i = 0; i < 40 && !"登录失败".equals(toast()); i++) {
            AppTestSupport.settle();
        }
        assertEquals("登录失败", toast());

        // The bind screen is started directly with the extras a successful third-party sign-in
        // would pass.
        BindUserActivity bind = open(new Intent(app(), BindUserActivity.class).putExtra("LOGIN_THIRD_TYPE", AppConstants.loginByAli)
                .putExtra("ALI_USERID", "2088990011").putExtra("ALI_AUTHCODE", "auth-2088990011").putExtra("LOGIN_TYPE", "LOGIN_FROM_MY_FRAGMENT"));
        assertTrue(texts(bind), texts(bind).contains("绑定手机号"));
        type(bind, R.id.et_input_phone_number, "15057712468");
        clickText(bind, "获取验证码");
        type(bind, R.id.et_input_code, BackendStub.code("15057712468"));
        clickText(bind, "绑定");
        // Binding stores the third-party user id in `binds`, mapped to the phone.
        assertEquals("15057712468", state("binds").get("2088990011").getAsString());
        assertEquals("LOGIN_FROM_MY_FRAGMENT", next(bind, MainActivity.class).getStringExtra("LOGIN_TYPE"));
        assertEquals(true, pref("IS_LOGIN", false));
    }

    /**
     * Opens Settings from the Mine tab and returns the started screen.
     */
    static SettingActivity settingsFromMine() {
        MainActivity main = mainTab(R.id.mine);
        click(main.findViewById(R.id.item_my_setting));
        return open(next(main, SettingActivity.class));
    }

    @Test
    public void logoutFromSettingsEndsTheSession() {
        AppTestSupport.resetLoggedIn();
        SettingActivity settings = settingsFromMine();
        click(settings, R.id.btn_exit);
        clickText(dialog(), "确定");
        assertEquals("EXIT", next(settings, MainActivity.class).getStringExtra("LOGIN_TYPE"));
        // Logout must remove the seeded phone from every entry of the stub's token map.
        assertFalse(state("tokens").toString().contains("\"13812345678\""));
        // The default is true, so false here proves logout wrote false.
        assertEquals(false, pref("IS_LOGIN", true));
    }

    @Test
    public void accountCancellationOpensItsServedPage() {
        AppTestSupport.resetLoggedIn();
        SettingActivity settings = settingsFromMine();
        click(settings, R.id.rl_logout);
        ActionActivity page = open(next(settings, ActionActivity.class));
        String url = shadowOf(page.mWebView).getLastLoadedUrl();
        // The cancellation page URL is the agreement URL plus "?token=" and the current session
        // token.
        assertTrue(url, url.startsWith(ActionActivity.agreementUrls.get("账号注销") + "?token=") && url.contains(BackendStub.token()));
    }

    @Test
    public void agreementsOpenFromTheConsentDialogAsServedPages() {
        AppTestSupport.reset();
        WelcomeActivity welcome = open(WelcomeActivity.class);
        clickText(dialog(), "《用户协议》");
        Intent terms = next(welcome, ActionActivity.class);
        // The title extra picks which agreement page is shown.
        assertEquals("替替车主注册协议", terms.getStringExtra("extra_title"));
        ActionActivity page = open(terms);
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().startsWith(ActionActivity.agreementUrls.get("替替车主注册协议")));
        // The consent dialog is still up after the first agreement opens, so the second link is
        // tapped on it.
        clickText(dialog(), "《隐私政策》");
        assertEquals("替替车主隐私协议", next(welcome, ActionActivity.class).getStringExtra("extra_title"));
    }

    // ---- rules and error paths ----

    @Test
    public void refusingConsentEndsTheStartWithNothingInitialised() {
        AppTestSupport.reset();
        WelcomeActivity welcome = open(WelcomeActivity.class);
        clickText(dialog(), "不同意");
        assertTrue(welcome.isFinishing());
        // Refusing finishes the welcome screen without starting any other screen.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // `firstLoginKey` is read with a false default, so this shows that agreement was not
        // stored.
        assertEquals(false, pref(ApiConfig.firstLoginKey, false));
    }

    @Test
    public void smsLoginChecksPhoneCodeAndAgreementAndRefusesAWrongCode() {
        AppTestSupport.reset();
        AppTestSupport.startedBefore(app());
        LoginCodeActivity login = open(new Intent(app(), LoginCodeActivity.class).putExtra("LOGIN_TYPE", "LOGIN_FROM_MY_FRAGMENT"));
        clickText(login, "登录");
        // The checks run in order: phone first, then its format, then the code, then the
        // agreement; each step fixes one input and meets the next refusal.
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_login_cell_number, "1395550");
        clickText(login, "获取验证码");
        assertEquals("请输入正确的手机号码", toast());
        type(login, R.id.et_login_cell_number, "13955501234");
        clickText(login, "获取验证码");
        clickText(login, "登录");
        assertEquals("请输入验证码", toast());
        // The same rule as in the register test makes the typed code always differ from the stub's
        // code.
        type(login, R.id.et_input_verification_code, "000000".equals(BackendStub.code("13955501234")) ? "111111" : "000000");
        clickText(login, "登录");
        // The agreement check comes before the code is sent, so the wrong code is only reported
        // after the box is ticked and the dialog accepted.
        assertEquals(app().getString(R.string.login_txt_on_protocol), toast());
        click(login, R.id.btn_check);
        clickText(login, "登录");
        clickText(dialog(), "同意并登录");
        assertEquals("验证码错误", toast());
        assertFalse(state("accounts").has("13955501234"));
        assertEquals(false, pref("IS_LOGIN", false));
    }

    @Test
    public void expiredTokenSignsOutAndOpensTheLoginWall() {
        AppTestSupport.resetLoggedIn();
        // Writing a token the stub does not accept under key "none" makes the next request from
        // the Mine tab get an expired-token answer.
        SpManager.getInstance(app()).put("none", "tok-expired");
        mainTab(R.id.mine);
        String started = started();
        // The expired token sends the user to the SMS login screen with type OVERDUE_TOKEN and
        // clears the login flag.
        assertTrue(started, started.contains("LoginCodeActivity:OVERDUE_TOKEN"));
        assertEquals(false, pref("IS_LOGIN", true));
    }

    @Test
    public void registerAndBindRefuseMismatchedPasswordsAndAnEmptyCode() {
        AppTestSupport.reset();
        // The password screen is started with a phone and code already filled in, so only the
        // password rule is tested.
        RegisterPasswordActivity set = open(new Intent(app(), RegisterPasswordActivity.class).putExtra("LOGIN_TYPE", "LOGIN_FROM_HOME_FRAGMENT")
                .putExtra("CELL_PHONE", "15057712468").putExtra("REGISTER_CODE", "123456").putExtra("INVITE_CODE", ""));
        type(set, R.id.et_input_password, "Lu2026x");
        type(set, R.id.et_input_a_password_again, "Lu2026y");
        clickText(set, "完成注册");
        assertEquals("两次输入的密码不一致", toast());
        // Mismatched passwords are refused before anything reaches the stub, so no account is
        // created.
        assertFalse(state("accounts").has("15057712468"));

        BindUserActivity bind = open(new Intent(app(), BindUserActivity.class).putExtra("LOGIN_THIRD_TYPE", AppConstants.loginByAli)
                .putExtra("ALI_USERID", "2088990011").putExtra("ALI_AUTHCODE", "auth-2088990011").putExtra("LOGIN_TYPE", "LOGIN_FROM_MY_FRAGMENT"));
        type(bind, R.id.et_input_phone_number, "15057712468");
        clickText(bind, "绑定");
        assertEquals("请输入验证码", toast());
        // Binding with an empty code is refused on the screen and adds nothing to `binds`.
        assertEquals(0, state("binds").size());
    }
}
