/*
 * Starts sign-in for actions that need a user. startOneKeyLogin asks the carrier gateway SDK for a
 * token when its environment check passes, and loginWithToken trades that token with the server.
 * It then saves the user and either posts an event or opens the main screen. A failed environment
 * check, a failed token request or a server error all fall back to startCodeLogin, the SMS-code
 * screen. The login type string travels unchanged along this whole path, and both currentContext
 * and startCodeLogin prefer the activity AppManager reports on top, falling back to the
 * application.
 */
package com.aldarel.apps.cxyh.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginCodeActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.greenrobot.eventbus.EventBus;

/**
 * The login entry of every gated action. It tries the carrier's one-key sign-in and, where the
 * device cannot use it or it fails, opens the SMS-code login. The tag is the login type that
 * decides where the user goes once signed in (see LoginCodeActivity.jumpAfterLogin).
 */
public class PhoneNumberAuthHelper {

    /**
     * The shared instance, created lazily; it is public, so code elsewhere can also set it.
     */
    public static PhoneNumberAuthHelper instance;

    /**
     * Synchronized, so two threads calling at the same moment cannot each create a helper.
     */
    public static synchronized PhoneNumberAuthHelper getInstance() {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        return instance;
    }

    /**
     * The context is taken once and captured by both callbacks, so the server login later uses it
     * even if another activity has come on top since.
     */
    public void startOneKeyLogin(final String loginType) {
        final Context context = currentContext();
        // The SDK's class shares this helper's simple name, hence the full name; the listener
        // given here receives the result of getLoginToken below.
        com.mobile.auth.gatewayauth.PhoneNumberAuthHelper authHelper = com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                loginWithToken(context, token, loginType);
            }

            @Override
            public void onTokenFailed(String ret) {
                startCodeLogin(loginType);
            }
        });
        // When the SDK reports that the gateway cannot be used, the SMS-code screen opens at once
        // and no token is requested.
        if (authHelper.checkEnvAvailable()) {
            // 5000 is the timeout handed to the SDK for this token request.
            authHelper.getLoginToken(context, 5000);
        } else {
            startCodeLogin(loginType);
        }
    }

    /**
     * An alias that does exactly what startOneKeyLogin does.
     */
    public void startLogin(String loginType) {
        startOneKeyLogin(loginType);
    }

    /**
     * Another alias of startOneKeyLogin.
     */
    public void login(String loginType) {
        startOneKeyLogin(loginType);
    }

    /**
     * The SMS-code login screen. Without an activity on top it starts in a new task from the
     * application context.
     */
    public void startCodeLogin(String loginType) {
        Activity top = AppManager.getInstance().getTopActivity();
        if (top != null) {
            LoginCodeActivity.start(top, loginType);
        } else {
            // Without FLAG_ACTIVITY_NEW_TASK, Android refuses to start an activity from a context
            // that is not an activity.
            Intent intent = new Intent(TTCFApplication.getInstance(), LoginCodeActivity.class);
            intent.putExtra("LOGIN_TYPE", loginType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TTCFApplication.getInstance().startActivity(intent);
        }
    }

    public final void loginWithToken(final Context context, String token, final String loginType) {
        RetrofitLoader.getInstance().loginOneKey(context, token, new RxCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean s) {
                // Only a BaseActivity can store the user; when the login began from the
                // application context, nothing is saved here.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).saveUserInfo(s.getToken(), s.getMobile(), s.getUserName(), s.getUserId(), s.getAvatar(), s.getVipMemberStatus(), s.getIsCertificateComplete());
                }
                // For "LOGIN_FROM_TO_CURRENT", event code 9997 goes to subscribers instead of
                // opening MainActivity; every other type goes to MainActivity with the type passed
                // on.
                if ("LOGIN_FROM_TO_CURRENT".equals(loginType)) {
                    EventBus.getDefault().post(new MessageEvent(9997));
                } else {
                    MainActivity.startWithLoginType(context, loginType);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A server login error also falls back to the SMS-code screen with the same type.
                startCodeLogin(loginType);
            }
        });
    }

    public final Context currentContext() {
        Activity top = AppManager.getInstance().getTopActivity();
        return top != null ? top : TTCFApplication.getInstance();
    }
}
