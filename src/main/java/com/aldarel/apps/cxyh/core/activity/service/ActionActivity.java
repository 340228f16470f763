/*
 * Shows a web page inside the app with a title bar, progress bar and back button. initEvent reads
 * the intent and builds the page address, either from the static urlMap keyed by the title extra
 * or from a URL extra. It appends a token query made of device and app details, then setupWebView
 * configures the WebView and loads the page. The WebViewClient turns special in-page links into
 * closing the screen or going back, and switches the title-bar and status-bar style for each page.
 * onDestroy tears the WebView down and clears cookies.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.AndroidAdjustResize;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class ActionActivity extends BaseActivity {

    public LinearLayout mLlBack;
    public TextView mTvTitle;
    public WebView mWebView;
    public ProgressBar mProgress;
    public LinearLayout mContentView;
    public RelativeLayout mLayoutTitle;
    /**
     * Shared by every instance and filled once in the static block below; its keys are the values
     * callers pass as the extra_title extra.
     */
    public static Map<String, String> urlMap = new HashMap<>();
    public String url = "";
    public String topTitle = ""; //顶部标题

    /**
     * Set from the isUrl extra; when true, the address comes from the urls extra instead of
     * urlMap.
     */
    public boolean isUrlMode = false;

    static {
        urlMap.put("我要赚钱", "http://h5.example/wechatWeb/h5/web/financial.html");
        urlMap.put("替替车主注册协议", "http://h5.example/wechatWeb/h5/web/register_protocol.html");
        urlMap.put("替替车主隐私协议", "http://h5.example/wechatWeb/h5/web/privacy_protocol.html");
        urlMap.put("小损包赔协议", "http://h5.example/wechatWeb/h5/web/xsbp_protocol.html");
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initEvent() {
        AndroidAdjustResize.assist(this);

        topTitle = getIntent().getStringExtra("top_title");
        String extraTitle = getIntent().getStringExtra("extra_title");
        // Value stored under the key none, or empty when absent; it becomes the third field of the
        // token.
        String s = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("none", "");
        isUrlMode = getIntent().getBooleanExtra("isUrl", false);
        // Four fields joined by colons in this order: system version, device model, the stored
        // value, app version name.
        String token = "?token=" + SystemUtil.getSystemVersion() + ":" + SystemUtil.getSystemModel() + ":" + s + ":" + SystemUtil.getVersionName(TTCFApplication.instance.appContext);
        if (!isUrlMode) {
            url = urlMap.get(extraTitle) + token;
        } else {
            url = getIntent().getStringExtra("urls") + token;
        }
        setupWebView();
        // Goes back through the page history first, and leaves the screen only when there is no
        // page to go back to; onKeyDown does the same.
        mLlBack.setOnClickListener(view -> {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                onBackPressed();
            }
        });
    }

    /**
     * Cookies are removed through the process-wide CookieManager, so every WebView in the app
     * loses them, not only this one. The clients are cleared and the view is removed from its
     * parent before destroy is called.
     */
    public final void releaseWebView() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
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
     * Load progress below 100 moves mProgress, and 100 hides it.
     */
    public class MyWebCromeClient extends WebChromeClient {
        private MyWebCromeClient() {}

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                mProgress.setVisibility(View.GONE);
            } else {
                mProgress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Settings are applied before loadUrl, so the first load already uses them; LOAD_NO_CACHE
     * makes each load go to the network.
     */
    public final void setupWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from Lollipop on; older systems keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new MyWebCromeClient());
        mWebView.setSaveEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }


            // Returning true stops the WebView from loading the address. A link containing
            // name=ic_back closes the screen, and name=ic_finish goes back one page if it can.
            // tel: links are swallowed, and any other link returns false and loads in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean b = false;
                if (url.contains("name=ic_back")) {
                    finish();
                    return true;
                } else if (url.contains("name=ic_finish")){
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                    return true;
                }
                if (url.contains("tel:")) {
                    b = true; //interrupt dial only
                }
                return b;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            }

            // A non-empty top_title from the intent wins; otherwise the page's own document title
            // is shown.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(topTitle)) {
                    mTvTitle.setText(view.getTitle());
                } else {
                    mTvTitle.setText(topTitle);
                }
            }

            // An address containing financial hides the native title bar and makes the status bar
            // transparent; any other page gets the title bar and dark status-bar text back.
            // Because this runs on each page start, moving between the two kinds of page switches
            // the style.
            @Override
            @SuppressLint("NewApi")
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!url.contains("financial")) {
                    mLayoutTitle.setVisibility(View.VISIBLE);
                    ImmersionBarUtil.initStatusBarDarkFontAccent(ActionActivity.this);
                } else {
                    mLayoutTitle.setVisibility(View.GONE);
                    ImmersionBarUtil.initTransparentStatusBar(ActionActivity.this);
                }

                super.onPageStarted(view, url, favicon);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the style used before the first page starts; onPageStarted replaces it.
     */
    @Override
    public void initImmersionBar(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
    }
}
