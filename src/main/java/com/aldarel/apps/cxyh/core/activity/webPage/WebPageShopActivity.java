/*
 * Hosts a shop web page in a WebView and turns special links clicked inside it into native
 * screens, logins or phone calls. initEvent reads the link from the intent, adds a token query
 * built from device model, OS version, a stored user id and app version, and hands it to
 * loadWebPage. loadWebPage configures the WebView, attaches the progress client, URL interceptor
 * and image long-press saver. The WebView and progress bar are shared fields set by the view
 * binding. clearWebView wipes cookies and destroys the WebView when the activity is destroyed.
 */
package com.aldarel.apps.cxyh.core.activity.webPage;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.insurance.MyCarSchemeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipStatusActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.DownLoadImageService;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 功能：店铺
 */
@Deprecated
public class WebPageShopActivity extends BaseActivity {


    /**
     * The single WebView all loading, history navigation and teardown go through; it is
     * null-checked wherever it may already be unbound.
     */
    public WebView webSnowing;

    public LinearLayout mContentView;

    public ProgressBar mProgress;

    /**
     * Base link from the "SNOWING_WEB_LINK" extra; the token query is appended to it but not
     * stored back.
     */
    public String webLink;
    /**
     * Created on the first successful phone lookup and reused for later ones.
     */
    public CallServiceDialog callServiceDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page_shop;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
    }

    @Override
    public void initEvent() {
        // A missing intent or an empty link returns before loadWebPage, so the WebView is never
        // configured and stays blank.
        Intent intent = getIntent();
        if (intent != null) {
            webLink = intent.getStringExtra("SNOWING_WEB_LINK");
        }
        if (TextUtils.isEmpty(webLink)) {
            return;
        }
        // Read with an empty default, so a user with no stored id still gets a token, just with an
        // empty middle field.
        String userId = (String) SpManager.getInstance(this).get("none", "");
        // Example: model "M1", OS "10", empty user id and version "2.0" give "?token=M1:10::2.0".
        // The token is joined with "?", so the base link is expected to carry no query string of
        // its own.
        String user = "?token=" + SystemUtil.getSystemModel() + ":" + SystemUtil.getSystemVersion() + ":" + userId+":"+SystemUtil.getVersionName(TTCFApplication.instance.appContext);
        loadWebPage(webLink + user);
    }

    /**
     * Applies all settings, installs the chrome client, starts loading, then installs the URL
     * interceptor and the long-press listener on the same WebView.
     */
    public final void loadWebPage(String webLink) {
        // 隐藏滚动条
        webSnowing.setVerticalScrollBarEnabled(false);
        webSnowing.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webSnowing.getSettings();
        // 设置webview推荐使用的窗口。
        webSettings.setUseWideViewPort(true);
        // 设置webview加载的页面的模式。
        webSettings.setLoadWithOverviewMode(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不使用缓存
        webSnowing.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//混合内容用兼容模式
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 不显示缩放工具
        webSettings.setDisplayZoomControls(false);
        //禁用内置缩放工具
        webSettings.setBuiltInZoomControls(false);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        //启用支持javascript  这项的设置开启了JS支持
        webSettings.setJavaScriptEnabled(true);
        //设置默认编码utf-8
        webSettings.setDefaultTextEncodingName("utf-8");
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // Drives mProgress through MyWebCromeClient.onProgressChanged.
        webSnowing.setWebChromeClient(new MyWebCromeClient());
        webSnowing.setSaveEnabled(true);
        webSnowing.loadUrl(webLink);

        // 拦截页面中的跳转链接
        webSnowing.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Tests the URL with contains() in a fixed order, so the first matching marker wins
            // even if a URL holds several. Returning true stops the WebView from loading that URL;
            // false lets it load normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: "...?name=servicePlace&id=12&title=Foo%20Bar&subscribeType=3" splits
                // into four parts, giving id "12", title "Foo%20Bar" decoded to "Foo Bar", and
                // type "3".
                if (url.contains("name=servicePlace") && url.contains("&")) {
                    String[] array = url.split("&");
                    // With three or fewer parts the link is still swallowed (true) but nothing
                    // opens and the page stays.
                    if (array.length > 3) {
                        try {
                            String link0 = array[1].substring(array[1].indexOf("id=") + 3);
                            String link1 = array[2].substring(array[2].indexOf("title=") + 6);
                            // Only the single character after "subscribeType=" is taken, so the
                            // type must be one digit; "12" would read as 1.
                            String link2 = array[3].substring(array[3].indexOf("subscribeType=") + 14, array[3].indexOf("subscribeType=") + 15);
                            if (!TextUtils.isEmpty(link0) && !TextUtils.isEmpty(link2)) {
                                Intent intent = new Intent(WebPageShopActivity.this, ServiceOrderActivity.class);
                                intent.putExtra("subscribe_Type", Integer.parseInt(link2));
                                intent.putExtra("service_goods_id", Integer.parseInt(link0));
                                intent.putExtra("service_title", URLDecoder.decode(link1, "UTF-8"));
                                startActivity(intent);
                            }
                        } catch (UnsupportedEncodingException | RuntimeException e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                    return true;
                } else if (url.contains("name=vipAddYiLu")) {
                    // The two VIP markers differ only in the "type" extra: 2 here, 1 for
                    // "name=vipAddLuLu".
                    Intent intent = new Intent(WebPageShopActivity.this, VipStatusActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("single", true);
                    startActivity(intent);
                    finish();
                    return true;
                } else if (url.contains("name=vipAddLuLu")) {
                    Intent intent = new Intent(WebPageShopActivity.this, VipStatusActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("single", true);
                    startActivity(intent);
                    finish();
                    return true;
                } else if (url.contains("name=vipAddWY")) {
                    startActivity(new Intent(WebPageShopActivity.this, VipWySpecialActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=vipAddDCB")) {
                    startActivity(new Intent(WebPageShopActivity.this, VipTramNewActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=myCoupons")) {
                    startActivity(new Intent(WebPageShopActivity.this, MyCouponsActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=InviteCode")) {
                    startActivity(new Intent(WebPageShopActivity.this, InviteCodeActivity.class));
                    finish();
                    return true;
                } else if (url.contains("name=CarScheme")) {
                    startActivity(new Intent(WebPageShopActivity.this, MyCarSchemeActivity.class));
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
                } else if (url.contains("name=toLogin")) {
                    // When already logged in, the link is consumed and nothing happens.
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
                        finish();
                    }
                    return true;
                }else if (url.contains("name=ic_tel")) {
                    // Logged-out users are sent to one-key login and the page closes; logged-in
                    // users get the service phone dialog.
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
                        finish();
                    } else {
                        requestKeFuPhone();
                    }
                    return true;
                }else if (url.contains(".apk")) {
                    //安装包链接交给外部应用处理
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                // Any URL without a known marker loads inside the WebView.
                return false;
            }
        });

        //WebView监听长按事件
        webSnowing.setOnLongClickListener(v -> {
            // The hit test tells what was under the finger; for the three image types getExtra()
            // holds the image URL.
            WebView webView = (WebView) v;
            WebView.HitTestResult result = webView.getHitTestResult();
            int type = result.getType();

            if (type == WebView.HitTestResult.IMAGE_TYPE //长按图片时保存
                    || type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE
                    || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                downloadImage(result.getExtra());
            }
            // Returning false leaves the long press unconsumed, so default WebView handling still
            // runs after the save starts.
            return false;
        });
    }

    /**
     * 长按图片保存事件
     */
    public final void downloadImage(String path) {
        // DownLoadImageService is run as a Runnable on a new plain thread, keeping the download
        // off the main thread.
        DownLoadImageService service = new DownLoadImageService(this, path);
        new Thread(service).start();
    }

    // 联系客服
    public final void requestKeFuPhone() {
        // retrofitLoader is an inherited field, fetched from the singleton on first use.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean keFuBean) {
                String mobile = keFuBean.getTel();
                // An empty number shows nothing.
                if (TextUtils.isEmpty(mobile))
                    return;
                if (callServiceDialog == null)
                    callServiceDialog = new CallServiceDialog(WebPageShopActivity.this);
                callServiceDialog.getPhoneTextView().setText(mobile);
                // Showing a dialog on a finishing activity would fail, so the response is dropped
                // if it arrives too late.
                if (!isFinishing())
                    callServiceDialog.showDialog();
            }

            // Lookup failures are ignored; the user gets no feedback.
            @Override
            public void onError(Throwable e) {

            }
        });
    }


    public class MyWebCromeClient extends WebChromeClient {

        private MyWebCromeClient() {
        }

        @Override
        // 获得网页的加载进度并显示
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value makes it visible again, so it reappears on
            // every new page load.
            if (newProgress == 100) {
                if (mProgress != null)
                    mProgress.setVisibility(View.GONE);
            } else {
                if (mProgress != null) {
                    mProgress.setVisibility(View.VISIBLE);
                    mProgress.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        //获取标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }


    /**
     * 清除webView的缓存和cookie
     */
    public final void clearWebView() {
        // CookieManager is process-wide, so this removes cookies for every WebView in the app, not
        // just this one.
        CookieManager cm = CookieManager.getInstance();
        cm.removeSessionCookie();
        cm.removeAllCookie();
        if (webSnowing != null) {
            // Clients are detached and JavaScript turned off before destroy so no further
            // callbacks reach the finishing activity.
            webSnowing.setWebChromeClient(null);
            webSnowing.setWebViewClient(null);
            webSnowing.getSettings().setJavaScriptEnabled(false);
            webSnowing.clearCache(true);
            // The WebView is taken out of its parent before destroy(); mContentView must still be
            // bound whenever webSnowing is.
            mContentView.removeView(webSnowing);
            webSnowing.removeAllViews();
            webSnowing.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so the fields must still be set at that point for teardown
        // to happen.
        clearWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; it only closes the activity once web history is
        // exhausted.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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

}
