/*
 * Hosts the login and register tabs and two third-party sign-ins. For WeChat, the activity sends a
 * SendAuth request and waits for a LOGIN_BY_WX_SUCCESS event on EventBus. For Alipay, it fetches
 * an auth string from the server, runs AuthTask on a worker thread and hands the result to the
 * main thread through handler. Both paths branch on loginType from the launching Intent:
 * LOGIN_FROM_TO_CURRENT posts a sticky event and closes the screen, and any other value opens
 * MainActivity. initData registers with EventBus and onDestroy unregisters.
 */
package com.aldarel.apps.cxyh.core.activity.login.loginandregister;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.AuthTask;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.LoginOrRegisterAdapter;
import com.aldarel.apps.cxyh.bean.AliLoginBean;
import com.aldarel.apps.cxyh.bean.AuthInfo;
import com.aldarel.apps.cxyh.bean.AuthResult;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.login.binduser.BindUserActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.wediget.dialog.OverDueDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginAndRegisterActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager vpLoginAndRegister;
    public ImageView ivLeft;
    public ImageView ivRight;

    /**
     * Created in initWeiXin. loginByWeiXin sends its request through this object, so initWeiXin
     * must run before any WeChat click.
     */
    public IWXAPI wxApi;
    /**
     * 登录类型
     */
    public String loginType;
    /**
     * The dialog is created on the first OVERDUE_TOKEN launch and reused if initEvent runs again.
     */
    public OverDueDialog overDueDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_and_register;
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public void initEvent() {
        // LOGIN_TYPE is read here, and both login paths use it later. The value OVERDUE_TOKEN also
        // shows the expired-session dialog over the login screen.
        Intent intent = getIntent();
        if (intent != null) {
            loginType = intent.getStringExtra("LOGIN_TYPE");
            // token过期时弹出提示框
            if (loginType.equals("OVERDUE_TOKEN")) {
                if (overDueDialog == null) {
                    overDueDialog = new OverDueDialog(this);
                }
                overDueDialog.show();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The tabs and the WeChat API are set up before EventBus registration. This means a
        // LOGIN_BY_WX_SUCCESS event can only reach this activity after wxApi exists.
        initTabs();
        initWeiXin();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    public final void initTabs() {
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        LoginOrRegisterAdapter adapter = new LoginOrRegisterAdapter(getSupportFragmentManager());

        vpLoginAndRegister.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpLoginAndRegister);
        vpLoginAndRegister.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows ivLeft and hides ivRight, and every other page does the opposite,
                // so only one indicator is visible at a time. INVISIBLE is used instead of GONE so
                // that both images keep their space and the layout does not shift.
                if (position == 0) {
                    ivLeft.setVisibility(View.VISIBLE);
                    ivRight.setVisibility(View.INVISIBLE);
                } else {
                    ivLeft.setVisibility(View.INVISIBLE);
                    ivRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initWeiXin() {
        // createWXAPI and registerApp must be given the same app id for requests sent through
        // wxApi to be tied to this app.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    public void back() {
        finish();
    }

    public void loginByWeiXin() {
        // The scope snsapi_userinfo requests the user's profile. The result does not come back to
        // this method; it arrives as a LOGIN_BY_WX_SUCCESS MessageEvent handled by
        // loginByWxSuccess.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    /**
     * 微信登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginByWxSuccess(MessageEvent event) {
        // Events of any other type are ignored. With LOGIN_FROM_TO_CURRENT, a sticky
        // MessageEvent(9997) is posted, so a subscriber that registers later still receives it.
        // With any other type, MainActivity opens with loginType. In both branches finishLogin and
        // finish are reached afterwards.
        if (event.getType().equals("LOGIN_BY_WX_SUCCESS")) {
            onLoginSuccess();
            if (loginType.equals("LOGIN_FROM_TO_CURRENT")) {
                EventBus.getDefault().postSticky(new MessageEvent(9997));
                finish();
            } else {
                MainActivity.startWithLoginType(this, loginType);
            }
            finishLogin();
            finish(); //finish掉栈顶的登录页面
        }
    }

    /**
     * WXEntryActivity has already saved the user by the time LOGIN_BY_WX_SUCCESS arrives; this
     * only tells the user.
     */
    public final void onLoginSuccess() {
        ToastUtil.showToastWithDuration(this, getResources().getString(R.string.login_success), ToastUtil.duration);
    }

    /**
     * Closes the login screens still open under this one.
     */
    public final void finishLogin() {
        AppManager.getInstance().finishLoginActivities();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in initData. Without it, EventBus would keep a
        // reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this); //Now you are able to unregister registered objects
    }

    public void getAuthInfo() {
        // First step of Alipay login: the server supplies the auth string, which runAlipayAuth
        // passes on to AuthTask. onError is empty, so if this request fails the user sees nothing.
        retrofitLoader.getAuthCode(new RxCallBack<AuthInfo>() {
            @Override
            public void onNext(AuthInfo bean) {
                String authInfo = bean.getAuthCode();
                runAlipayAuth(authInfo);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 支付宝授权登录
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs there and may update views and start loginByAli. The auth thread only
     * posts a Message whose what is SDK_AUTH_FLAG and whose obj is the AuthTask result map.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_AUTH_FLAG) {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    String userId = authResult.getUserId();
                    String authCode = authResult.getAuthCode();
                    // On the success branch, an empty userId or authCode ends handling silently
                    // with no toast. Only statuses other than success show login_fail.
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(authCode)) {
                        loginByAli(userId,authCode);
                    }

                } else {
                    // 其他状态值则为授权失败
                    ToastUtil.showToastWithDuration(LoginAndRegisterActivity.this, getResources().getString(R.string.login_fail), ToastUtil.duration);
                }
            }
        }
    };

    /**
     * 必须异步调用
     */
    public final void runAlipayAuth(final String authInfo) {
        // authV2 waits for the user to finish in the Alipay flow, so it runs on a new thread. Its
        // result goes back through handler instead of touching any views on that thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginAndRegisterActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message message = new Message();
                message.what = SDK_AUTH_FLAG;
                message.obj = result;
                handler.sendMessage(message);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public final void loginByAli(final String userId, final String authCode) {
        // On success the user is saved and the same loginType split as the WeChat path follows,
        // except that finishLogin is not called. Each branch finishes this screen.
        retrofitLoader.loginByAli(this, userId, authCode, new RxCallBack<AliLoginBean>() {
            @Override
            public void onNext(AliLoginBean bean) {
                saveUserInfo(bean.getToken(), bean.getMobile(), bean.getUserName(), bean.getUserId(),
                        bean.getAvatar(), bean.getVipMemberStatus(), bean.getIsCertificateComplete());
                if (loginType.equals("LOGIN_FROM_TO_CURRENT")) {
                    EventBus.getDefault().postSticky(new MessageEvent(9997));
                    finish();
                } else {
                    MainActivity.startWithLoginType(LoginAndRegisterActivity.this, loginType);
                    finish(); //finish掉栈顶的登录页面
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only an ApiException with error code 20008 is acted on. In that case the Alipay
                // user id, auth code, loginType and AppConstants.loginByAli are passed to
                // BindUserActivity, and this screen stays open beneath it. All other errors are
                // dropped without a message.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.getErrorCode() == 20008) {
                        Intent intent = new Intent(LoginAndRegisterActivity.this, BindUserActivity.class);
                        intent.putExtra("LOGIN_THIRD_TYPE", AppConstants.loginByAli);
                        intent.putExtra("ALI_USERID", userId);
                        intent.putExtra("ALI_AUTHCODE", authCode);
                        intent.putExtra("LOGIN_TYPE", loginType);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 启动登录页，并传入登录类型
     *
     * @param context
     * @param loginType
     */
    public static void start(Context context, String loginType) {
        // The LOGIN_TYPE extra set here is what initEvent reads and what both login paths branch
        // on after success.
        Intent intent = new Intent(context, LoginAndRegisterActivity.class);
        intent.putExtra("LOGIN_TYPE", loginType);
        context.startActivity(intent);
    }
}
