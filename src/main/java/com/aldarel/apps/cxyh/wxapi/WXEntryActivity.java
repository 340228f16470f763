/*
 * Receives WeChat's sign-in result, trades the one-time code for the user's profile and hands that
 * profile to the app's server. initData must create wxApi before initEvent or onNewIntent pass an
 * intent to it. The SDK then calls onReq or onResp on this activity. A successful auth reply
 * starts a worker thread running fetchWxUser, which makes two blocking HTTP calls and then goes
 * back to the main thread for loginByWeiXin. Every other path ends in finish().
 */
package com.aldarel.apps.cxyh.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.WxLoginBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.login.binduser.BindUserActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiErrorCode;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * WeChat's callback for sign-in. The authorization code is exchanged with WeChat for the user's
 * openid, unionid, nickname and avatar; the app's server then signs the user in
 * (LOGIN_BY_WX_SUCCESS for the waiting login screen) or asks to bind a phone number first.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * WXPayEntryActivity uses this same app ID, so sign-in and pay register as one WeChat app.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * Base for the oauth2/access_token and userinfo requests in fetchWxUser; paths are appended
     * directly, so the trailing slash must stay.
     */
    public static final String WX_SNS_URL = "https://api.weixin.qq.com/sns/";

    /**
     * Set in initData and null before it, so no handleIntent call may come earlier.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The false argument turns off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
    }

    @Override
    public void initEvent() {
        // handleIntent returns false when the intent is not a WeChat callback it can parse; with
        // nothing to handle, the screen closes rather than staying empty.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest callback when this instance is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled here; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth reply goes on; a cancel, a denial or a reply of another type
        // closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            // Both requests block, and Android forbids network I/O on the main thread, so they run
            // on a new thread.
            new Thread(() -> fetchWxUser(code)).start();
        } else {
            finish();
        }
    }

    /**
     * Runs off the main thread: the two WeChat sns requests, then the server login on the main
     * thread. Any failure closes this screen.
     */
    public final void fetchWxUser(String code) {
        try {
            OkHttpClient client = new OkHttpClient();
            // Swaps the code for JSON with access_token and openid; getString throws if either is
            // missing, and the catch below then closes the screen.
            JSONObject token = getJson(client, WX_SNS_URL + "oauth2/access_token?appid=" + WX_APP_ID + "&secret=" + WX_APP_SECRET + "&code=" + code + "&grant_type=authorization_code");
            JSONObject user = getJson(client, WX_SNS_URL + "userinfo?access_token=" + token.getString("access_token") + "&openid=" + token.getString("openid"));
            // optString yields "" for a missing field, so a partial profile still reaches the
            // server; the login runs on the main thread.
            runOnUiThread(() -> loginByWeiXin(user.optString("openid"), user.optString("nickname"), user.optString("headimgurl"), user.optString("unionid")));
        } catch (Exception e) {
            e.printStackTrace();
            // The catch runs on the worker thread, so finish is posted to the main thread.
            runOnUiThread(this::finish);
        }
    }

    public final JSONObject getJson(OkHttpClient client, String url) throws Exception {
        // Blocks until the whole body is read; a body that is not a JSON object makes the
        // constructor throw, and fetchWxUser catches it.
        return new JSONObject(client.newCall(new Request.Builder().url(url).build()).execute().body().string());
    }

    public final void loginByWeiXin(String openId, String nickName, String headImg, String unionId) {
        // The server gets openId, nickName and unionId; headImg is only passed on if phone binding
        // is needed.
        retrofitLoader.loginByWeiXin(this, openId, nickName, unionId, new RxCallBack<WxLoginBean>() {
            @Override
            public void onNext(WxLoginBean bean) {
                // Order: the session is saved first, then the event is posted, then the screen
                // closes.
                saveUserInfo(bean.getToken(), bean.getMobile(), bean.getUserName(), bean.getUserId(), bean.getAvatar(), bean.getVipMemberStatus(), bean.getIsCertificateComplete());
                EventBus.getDefault().post(new MessageEvent("LOGIN_BY_WX_SUCCESS"));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Only NEED_REGISTER leads to phone binding, with the WeChat identity sent as
                // extras so BindUserActivity can complete the sign-in; any other error just
                // closes.
                if (e instanceof ApiException && ((ApiException) e).getErrorCode() == ApiErrorCode.NEED_REGISTER) {
                    Intent intent = new Intent(WXEntryActivity.this, BindUserActivity.class);
                    intent.putExtra("LOGIN_THIRD_TYPE", AppConstants.loginByWeixin);
                    intent.putExtra("WX_OPENID", openId);
                    intent.putExtra("WX_NICK_NAME", nickName);
                    intent.putExtra("WX_HEAD_IMG", headImg);
                    intent.putExtra("WX_UNIONID", unionId);
                    intent.putExtra("LOGIN_TYPE", "LOGIN_FROM_TO_CURRENT");
                    startActivity(intent);
                }
                // Runs on both error paths, so this callback screen never stays open.
                finish();
            }
        });
    }
}
