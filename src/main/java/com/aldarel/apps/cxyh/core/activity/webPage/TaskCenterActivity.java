/*
 * Hosts a web page inside a WebView and turns special links on that page into native screens.
 * initEvent reads the intent extras, builds a query string from the device model, OS version, a
 * stored value and the app version, appends it to the passed page address and then calls
 * initWebView, so url must be set before loading starts. The WebViewClient intercepts navigations
 * whose URL contains a known name= marker and starts activities, starts login or closes the screen
 * instead of loading them. The Chrome client drives the progress bar and sets pageLoaded, which
 * onResume uses to reload the page on return; onDestroy clears cookies and tears the WebView down.
 */
package com.aldarel.apps.cxyh.core.activity.webPage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.SendNewsActivity1;
import com.aldarel.apps.cxyh.core.activity.tabHome.AnswerActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionHyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewPeopleActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CheckExpenseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.insurance.MyCarSchemeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.BindBankActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.AccountInfoActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.UploadIdentityCardActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipStatusActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;

public class TaskCenterActivity extends BaseActivity {

    /**
     * Full address loaded by initWebView: the urls extra followed directly by tokenQuery.
     */
    public String url = "";
    /**
     * Set once progress first reaches 100; until then onResume skips reloading, so the first
     * resume does not restart a page that is still loading.
     */
    public boolean pageLoaded;
    /**
     * These view fields are filled by TaskCenterActivity_ViewBinding and nulled on unbind, which
     * is why several callbacks check them for null.
     */
    public LinearLayout mLlBack;
    public TextView mTvTitle;
    public WebView mWebView;
    public ProgressBar mProgress;
    public LinearLayout mContentView;
    public RelativeLayout mLayoutTitle;
    public String tokenQuery;
    /**
     * Optional id extra; when present it is appended to tokenQuery right after the app version
     * name, with no separator.
     */
    public String targetId;
    /**
     * Created on the first successful phone lookup and reused for later lookups.
     */
    public CallServiceDialog callServiceDialog;
    /**
     * Fixed title from the top_title extra; when empty, onPageFinished shows each page's own title
     * instead.
     */
    public String topTitle = "";
    /**
     * From the isHide extra, default false; read at every page start to hide or show the title
     * bar.
     */
    public boolean hideTitle = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts with a transparent status bar with dark icons; onPageStarted later sets the
        // status bar style again for each page.
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        // Stored string read under the key "none", empty when absent; it becomes the third
        // colon-separated field of the token.
        String token = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("none", "");
        targetId = getIntent().getStringExtra("id");
        topTitle = getIntent().getStringExtra("top_title");
        hideTitle = getIntent().getBooleanExtra("isHide", false);
        // Both branches build model:systemVersion:stored:versionName; with model M, version 11,
        // stored abc, version name 2.0 and id 5 this gives ?token=M:11:abc:2.05, against
        // ?token=M:11:abc:2.0 when there is no id.
        if (TextUtils.isEmpty(targetId)) {
            tokenQuery = "?token=" + SystemUtil.getSystemModel() + ":" + SystemUtil.getSystemVersion()
                    + ":" + token + ":" + SystemUtil.getVersionName(TTCFApplication.instance.appContext);
        } else {
            tokenQuery = "?token=" + SystemUtil.getSystemModel() + ":" + SystemUtil.getSystemVersion()
                    + ":" + token + ":" + SystemUtil.getVersionName(TTCFApplication.instance.appContext) + targetId;
        }
        // url has to be assigned before initWebView, which loads it immediately.
        String urls = getIntent().getStringExtra("urls") + tokenQuery;
        url = urls;
        initWebView();
        // The title-bar back button walks back through the WebView history first and only leaves
        // the screen when there is no history.
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Fetches the service phone number from the server and shows it in a call dialog; reached
     * through the ic_tel link once the user is logged in.
     */
    public final void showCustomerServiceDialog() {
        //请求接口拿电话
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean keFuBean) {
                String mobile = keFuBean.getTel();
                // An empty number shows nothing.
                if (TextUtils.isEmpty(mobile)) return;
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(TaskCenterActivity.this);
                }
                callServiceDialog.getPhoneTextView().setText(mobile);
                // The reply arrives asynchronously, so the dialog is skipped if the activity is
                // already finishing by then.
                if (!isFinishing()) {
                    callServiceDialog.showDialog();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 释放WebView
     */
    public final void releaseWebView() {
        // CookieManager is process-wide, so this clears cookies for every WebView in the app, not
        // just this one.
        CookieManager instance = CookieManager.getInstance();
        instance.removeSessionCookie();
        instance.removeAllCookie();
        // Clients are detached and JavaScript disabled so no callback reaches the activity during
        // teardown; the view is removed from its parent before it is destroyed.
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mContentView.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /**
     * Configures the WebView, starts loading url and installs the client that maps marker links to
     * native screens.
     */
    public final void initWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        // Wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP resources; the setting exists
            // only from Lollipop on, hence the check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDisplayZoomControls(false);//关闭webview中缩放按钮
        mWebView.getSettings().setBuiltInZoomControls(true);//设置为可以缩放
        mWebView.getSettings().setSupportZoom(true);//设置缩放
        mWebView.getSettings().setJavaScriptEnabled(true); // 支持JS
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebView.getSettings().setDomStorageEnabled(true); // 开启DOM storage API 功能
        mWebView.setWebChromeClient(new MyWebCromeClient());
        mWebView.setSaveEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            @SuppressLint("NewApi")
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs at the start of every page, so the title bar and status bar follow
                // hideTitle for each navigation, not just the first.
                if (hideTitle) {
                    ImmersionBarUtil.initTransparentStatusBar(TaskCenterActivity.this);
                    if (null != mLayoutTitle) {
                        mLayoutTitle.setVisibility(View.GONE);
                    }
                } else {
                    ImmersionBarUtil.initStatusBarDarkFontAccent(TaskCenterActivity.this);
                    if (null != mLayoutTitle) {
                        mLayoutTitle.setVisibility(View.VISIBLE);
                    }
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A topTitle from the intent wins over the page's own title on every page.
                if (TextUtils.isEmpty(topTitle)) {
                    if (null != mTvTitle) {
                        mTvTitle.setText(view.getTitle());
                    }
                } else {
                    if (null != mTvTitle) {
                        mTvTitle.setText(topTitle);
                    }
                }
            }

            // Returning true stops the WebView from loading the URL and false lets it load. The
            // checks are substring tests run in order, so a URL carrying several markers is
            // handled by the first one that matches.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("name=ic_back")) {//返回按钮
                    finish();
                    return true;
                } else if (url.contains("name=ic_finish")) {//关闭
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                    return true;
                } else if (url.contains("name=toLogin")) {//去登录
                    // Starts one-tap login and closes this screen only when logged out; when
                    // already logged in the link is consumed with no action.
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                        finish();
                    }
                    return true;
                } else if (url.contains("name=vipAddYiLu")) {//开通意路特权
                    Intent intent = new Intent(TaskCenterActivity.this, VipStatusActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("single", true);
                    startActivity(intent);
                    return true;
                } else if (url.contains("name=vipAddLuLu")) {//开通路路特权
                    Intent intent = new Intent(TaskCenterActivity.this, VipStatusActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("single", true);
                    startActivity(intent);
                    return true;
                } else if (url.contains("name=vipAddWY")) {
                    startActivity(new Intent(TaskCenterActivity.this, VipWySpecialActivity.class));
                    return true;
                } else if (url.contains("name=vipAddDCB")) {
                    startActivity(new Intent(TaskCenterActivity.this, VipTramNewActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=myCoupons")) {//优惠券页面
                    startActivity(new Intent(TaskCenterActivity.this, MyCouponsActivity.class));
                    return true;
                } else if (url.contains("name=InviteCode")) {//分享有礼
                    startActivity(new Intent(TaskCenterActivity.this, InviteCodeActivity.class));
                    return true;
                } else if (url.contains("name=CarScheme")) {//我的车险
                    startActivity(new Intent(TaskCenterActivity.this, MyCarSchemeActivity.class));
                    return true;
                } else if (url.contains("name=Certificates")) {//证件中心
                    startActivity(new Intent(TaskCenterActivity.this, CertificateMyActivity.class));
                    return true;
                } else if (url.contains("name=BindBankCard")) {//绑定银行卡
                    startActivity(new Intent(TaskCenterActivity.this, BindBankActivity.class));
                    return true;
                } else if (url.contains("name=BindAccountInfo")) {//绑定账户
                    startActivity(new Intent(TaskCenterActivity.this, AccountInfoActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=toReport")) {//去举报
                    // The report, hotspot and home links each open MainActivity through
                    // startWithLoginType with a different string.
                    MainActivity.startWithLoginType(TaskCenterActivity.this, "LOGIN_FROM_V_FRAGMENT");
                    return true;
                } else if (url.contains("name=toHotspot")) {//去热点
                    MainActivity.startWithLoginType(TaskCenterActivity.this, "LOGIN_FROM_NEW_FRAGMENT");
                    return true;
                } else if (url.contains("name=toEssay")) {//去投稿
                    startActivity(new Intent(TaskCenterActivity.this, SendNewsActivity1.class));
                    return true;
                } else if (url.contains("name=answer")) {//去答题
                    startActivity(new Intent(TaskCenterActivity.this, AnswerActivity.class));
                    return true;
                } else if (url.contains("name=toHomePage")) {//去首页
                    MainActivity.startWithLoginType(TaskCenterActivity.this, "LOGIN_FROM_HOME_FRAGMENT");
                    return true;
                } else if (url.contains("name=OrderInterface")) {//跳转订单页面
                    startActivity(new Intent(TaskCenterActivity.this, MyOrderActivity.class));
                    return true;
                } else if (url.contains("name=toOiling")) {//跳转加油首页
                    startActivity(new Intent(TaskCenterActivity.this, CarefreeCheerOrderActivity.class));
                    return true;
                } else if (url.contains("name=toHomeScheme")) {//跳转车险首页
                    startActivity(new Intent(TaskCenterActivity.this, CarSchemeOneActivity.class));
                    return true;
                } else if (url.contains("name=uploadID")) {//上传身份证审核
                    startActivity(new Intent(TaskCenterActivity.this, UploadIdentityCardActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=MonthAction")) {//月度活动
                    startActivity(new Intent(TaskCenterActivity.this, ActionMonthActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=NewMonthAction")) {
                    startActivity(new Intent(TaskCenterActivity.this, ActionMonthNewActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=CastrolAction")) {//嘉实活动
                    startActivity(new Intent(TaskCenterActivity.this, ActionCastrolActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=DragonAction")) {
                    startActivity(new Intent(TaskCenterActivity.this, ActionDragonActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=LossAction")) {
                    startActivity(new Intent(TaskCenterActivity.this, ActionXsActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=NewGiftAction")) {//新人注册礼包
                    startActivity(new Intent(TaskCenterActivity.this, ActionNewPeopleActivity.class));
                    return true;
                } else if (url.contains("name=HuyaAction")) {//虎牙活动
                    startActivity(new Intent(TaskCenterActivity.this, ActionHyActivity.class));
                    return true;
                } else if (url.contains("name=toExpense")) {

                    // Logged-out users get login instead of the expense screen; in both cases this
                    // page closes.
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    } else {
                        startActivity(new Intent(TaskCenterActivity.this, CheckExpenseActivity.class));
                    }
                    finish();
                    return true;
                } else if (url.contains("name=ic_tel")) {
                    // Logged in: fetch and show the service number while staying on this page;
                    // logged out: start login with a different source string and close.
                    if (isLogin()) {
                        showCustomerServiceDialog();
                    } else {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
                        finish();
                    }
                    return true;
                }
                // Any URL without a known marker loads inside the WebView as usual.
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseWebView runs after super.onDestroy and reads mWebView and mContentView, so those
        // fields must still be set at that point.
        releaseWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the title-bar button: page history first,
        // then the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads after returning from a screen opened by a link so the page reflects current
        // state; skipped until the first load completes.
        if (pageLoaded && mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Reports load progress to the bar; the private constructor is still callable from the
     * enclosing TaskCenterActivity.
     */
    public class MyWebCromeClient extends WebChromeClient {

        private MyWebCromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden and pageLoaded set; any lower value just moves the bar.
            if (newProgress == 100) {
                if (null != mProgress) {
                    mProgress.setVisibility(View.GONE);
                }
                pageLoaded = true;
            } else {
                if (null != mProgress) {
                    mProgress.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

    }

}
