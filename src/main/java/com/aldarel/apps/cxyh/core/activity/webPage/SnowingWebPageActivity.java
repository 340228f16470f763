/*
 * Shows a web page whose URL and optional title arrive in the launching Intent, and appends a
 * token query parameter built from device info and a stored value. Selected in-page navigations
 * are turned into native screens. initEvent() reads the extras and calls setupWebView(), which
 * configures settings, installs a chrome client for progress and title, and installs a
 * WebViewClient whose shouldOverrideUrlLoading matches "name=..." markers in the URL. The back
 * key, the bound back button and the "ic_back" marker each step back in web history, or finish
 * when there is none. onDestroy() clears cookies and destroys the web view.
 */
package com.aldarel.apps.cxyh.core.activity.webPage;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.insurance.MyCarSchemeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipStatusActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.DownLoadImageService;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SnowingWebPageActivity extends BaseActivity {

    public WebView webSnowing;
    public TextView tvTitle;
    public LinearLayout mContentView;
    public ProgressBar mProgress;
    public CallServiceDialog callServiceDialog;
    public String webTitle;
    /**
     * Both are read from the launching Intent in initEvent(). A non-empty webTitle also stops page
     * titles from replacing the header text.
     */
    public String webUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_snowing;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        //获取url
        Intent intent = getIntent();
        if (intent != null) {
            webUrl = intent.getStringExtra("SNOWING_WEB_LINK");
            webTitle = intent.getStringExtra("SNOWING_WEB_TITLE");
        }
        // With no URL the page stays blank: setupWebView() is never called, so no settings,
        // clients or long-press handler are installed.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        if (!TextUtils.isEmpty(webTitle)) {
            tvTitle.setText(webTitle);
        }
        //拼接token
        String token = (String) SpManager.getInstance(this).get("none", "");
        // The separator depends on whether the URL already has a query: "page" gains "?token=...",
        // while "page?a=1" gains "&token=...". The value joins the system version, device model,
        // stored token and app version name with colons, in that order.
        String urlToken = (webUrl.contains("?") ? "&" : "?") + "token=" + SystemUtil.getSystemVersion() + ":" + SystemUtil.getSystemModel() + ":" + token + ":" + SystemUtil.getVersionName(TTCFApplication.instance.appContext);
        setupWebView(webUrl + urlToken);
    }

    public final void setupWebView(String url) {
        webSnowing.setVerticalScrollBarEnabled(false);
        webSnowing.setHorizontalScrollBarEnabled(false);
        webSnowing.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSnowing.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSnowing.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Caching is off, so every load goes to the network.
        webSnowing.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content settings exist only from Lollipop on, hence the version check.
            webSnowing.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSnowing.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSnowing.getSettings().setDisplayZoomControls(false);//是否显示缩放按钮
        webSnowing.getSettings().setBuiltInZoomControls(false);//设置内置的缩放控件
        webSnowing.getSettings().setSupportZoom(false);//是否可以缩放,默认true
        webSnowing.getSettings().setJavaScriptEnabled(true);//js设置可用
        webSnowing.getSettings().setDefaultTextEncodingName("utf-8");//设置默认编码
        webSnowing.getSettings().setDomStorageEnabled(true);//dom存储api
        webSnowing.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片

        // MyWebCromeClient drives the progress bar and, when no title was passed in, the header
        // text.
        webSnowing.setWebChromeClient(new MyWebCromeClient());
        webSnowing.setSaveEnabled(true);
        webSnowing.loadUrl(url);
        //重写webViewClient
        webSnowing.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                // Splits on "&" and reads the fields by position, so the URL must list id, title
                // and subscribeType as the second, third and fourth parts. For
                // "...name=servicePlace&id=12&title=Car%20Wash&subscribeType=2" there are 4 parts,
                // id is "12", title decodes to "Car Wash", and subscribeType takes only the single
                // character after "subscribeType=", here "2".
                if (url.contains("name=servicePlace") && url.contains("&")) {
                    String[] urlArray = url.split("&");
                    if (urlArray.length > 3) {
                        String id = urlArray[1].substring(urlArray[1].indexOf("id=") + 3);
                        String title = urlArray[2].substring(urlArray[2].indexOf("title=") + 6);
                        String subscribeType = urlArray[3].substring(urlArray[3].indexOf("subscribeType=") + 14, urlArray[3].indexOf("subscribeType=") + 15);
                        // A non-numeric id or type makes parseInt throw. The catch logs it and the
                        // order screen is not opened, but finish() below still runs.
                        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(subscribeType)) {
                            try {
                                Intent intent = new Intent(SnowingWebPageActivity.this, ServiceOrderActivity.class);
                                intent.putExtra("subscribe_Type", Integer.parseInt(subscribeType));
                                intent.putExtra("service_goods_id", Integer.parseInt(id));
                                intent.putExtra("service_title", URLDecoder.decode(title,"UTF-8"));
                                startActivity(intent);

                            } catch (UnsupportedEncodingException | NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        finish();
                    }
                    // Returning true stops the WebView from loading the marker URL itself, even
                    // when there were too few parts and nothing else happened.
                    return true;

                } else if (url.contains("name=vipAddYiLu")) {
                    Intent intent = new Intent(SnowingWebPageActivity.this, VipStatusActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    finish();
                    return true;
                } else if (url.contains("name=vipAddLuLu")) {
                    Intent intent = new Intent(SnowingWebPageActivity.this, VipStatusActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                    return true;
                } else if (url.contains("name=vipAddWY")) {
                    Intent intent = new Intent(SnowingWebPageActivity.this, VipStatusActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    finish();
                    return true;
                } else if (url.contains("name=myCoupons")) {
                    SnowingWebPageActivity.this.startActivity(new Intent(SnowingWebPageActivity.this, MyCouponsActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=InviteCode")) {
                    SnowingWebPageActivity.this.startActivity(new Intent(SnowingWebPageActivity.this, InviteCodeActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=CarScheme")) {
                    SnowingWebPageActivity.this.startActivity(new Intent(SnowingWebPageActivity.this, MyCarSchemeActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=ic_back")) {
                    if (webSnowing != null) {
                        if (webSnowing.canGoBack()) {
                            webSnowing.goBack();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                    return true;
                } else if (url.contains("name=toLogin")) {//登录判断
                    if (!isLogin()) {
                        LoginCodeActivity.start(SnowingWebPageActivity.this, "LOGIN_FROM_HOME_FRAGMENT");
                        finish();
                    }
                    return true;
                } else if (url.contains("name=ic_tel")) {//电话判断
                    // Fetches the service phone number only for logged-in users. Otherwise the
                    // user is sent to login and this page closes.
                    if (isLogin()) {
                        requestCallService();
                    } else {
                        LoginCodeActivity.start(SnowingWebPageActivity.this, "LOGIN_FROM_HOME_FRAGMENT");
                        finish();
                    }
                    return true;
                } else {
                    // Links containing ".apk" are handed to the system as a view intent. Returning
                    // false for everything else lets the WebView load the URL itself.
                    if (url.contains(".apk")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);//Intent.ACTION_VIEW = "android.intent.action.VIEW"
                        startActivity(intent);
                        return true;
                    }
                    return false;
                }
            }
        });
        // Long-pressing an image or an image link starts a download of its URL. Returning false
        // leaves the default long-press handling in place.
        webSnowing.setOnLongClickListener(v -> {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ||
                    result.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {
                String pic = result.getExtra();
                downloadImage(pic);
            }
            return false;
        });
    }

    public final void downloadImage(String pic) {
        DownLoadImageService service = new DownLoadImageService(SnowingWebPageActivity.this, pic);
        // The download runs on a new thread so the long-press callback on the UI thread is not
        // blocked.
        new Thread(service).start();
    }

    public final void requestCallService() {
        // The loader is created on first use and kept for later calls.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean data) {
                String phone = data.getTel();
                // An empty number ends here, and no dialog is shown.
                if (TextUtils.isEmpty(phone)) return;
                // The dialog is created once and reused; only its phone text is updated on each
                // successful response.
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(SnowingWebPageActivity.this);
                }
                callServiceDialog.getPhoneTextView().setText(phone);
                // Skipped once the activity is finishing, so the dialog is not attached to a
                // window that is going away.
                if (!isFinishing()) {
                    callServiceDialog.show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void releaseWebView() {
        // CookieManager is process-wide, so this clears session and persistent cookies for every
        // WebView in the app, not just this page.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();//移除
        cookieManager.removeAllCookie();
        if (null != webSnowing) {
            // Clients are detached and JavaScript is turned off so no callback reaches the
            // activity during teardown. The view is then removed from mContentView before
            // destroy().
            webSnowing.setWebChromeClient(null);
            webSnowing.setWebViewClient(null);
            webSnowing.getSettings().setJavaScriptEnabled(false);
            webSnowing.clearCache(true);
            mContentView.removeView(webSnowing);
            webSnowing.removeAllViews();
            webSnowing.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key in every case: it steps back in web history when possible,
        // otherwise it closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webSnowing != null) {
                if (webSnowing.canGoBack()) {
                    webSnowing.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from the bound back button. It applies the same history-then-finish rule as the back
     * key and the "ic_back" marker.
     */
    public void back() {
        if (webSnowing != null) {
            if (webSnowing.canGoBack()) {
                webSnowing.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    public class MyWebCromeClient extends WebChromeClient {

        private MyWebCromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; smaller values only update its progress.
            if (newProgress == 100) {
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
            } else {
                if (mProgress != null) {
                    mProgress.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Page titles fill the header only when no title came with the Intent.
            if (tvTitle != null && TextUtils.isEmpty(webTitle)) {
                tvTitle.setText(title);
            }
        }
    }
}
