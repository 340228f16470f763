/*
 * Shows an about page inside a WebView. initEvent shows a loading indicator and requests the
 * "customer_about" entry. On success, the bean's value is loaded into webPage as a URL. The
 * indicator is dismissed either when the page finishes or when the request fails. tvTitle and
 * webPage must already be set, for example by AboutTTActivity_ViewBinding, before initData uses
 * them. onDestroy clears cookies and tears down the WebView.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.AboutTTBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

/**
 * Description: 关于页面
 */
public class AboutTTActivity extends BaseActivity {
    public TextView tvTitle;
    public WebView webPage;

    @Override
    public boolean useImmersionBar() {
        // Returns false because initData styles the status bar itself through ImmersionBarUtil.
        return false;
    }

    /**
     * Called by the ivBack click listener that the binding class installs.
     */
    public void back() {
        finish();
    }

    @Override
    public void initEvent() {
        // Shown before the request goes out; it is hidden in onPageFinished on success or in
        // onError on failure.
        showLoading();
        requestAboutTTInfo();
    }

    public final void releaseWebView() {
        // Cookies are cleared even when webPage is already null, so a page visit leaves no stored
        // cookies.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        // webPage is null once the binding's unbind has run; in that case only the cookie cleanup
        // above happens.
        if (webPage != null) {
            webPage.setWebChromeClient(null);
            webPage.setWebViewClient(null);
            webPage.getSettings().setJavaScriptEnabled(false);
            webPage.clearCache(true);
            webPage.removeAllViews();
            webPage.destroy();
        }
    }

    public final void requestAboutTTInfo() {
        retrofitLoader.getAboutTTInfo(this, "customer_about",
                new RxCallBack<AboutTTBean>() {
                    @Override
                    public void onNext(AboutTTBean aboutTTBean) {
                        // Forwards to setupWebPage through the static helper, and the loading
                        // stays visible until the page reports finished.
                        showAboutTT(AboutTTActivity.this, aboutTTBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so a null webPage at this point skips only the WebView
        // teardown.
        releaseWebView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.about_us));
        webPage.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Static bridge so the anonymous callback can reach setupWebPage with the outer instance.
     */
    public static void showAboutTT(AboutTTActivity activity, AboutTTBean o) {
        activity.setupWebPage(o);
    }

    /**
     * Loads getValue() as the page URL. The loading shown in initEvent is dismissed by
     * onPageFinished below, or by onError in requestAboutTTInfo when the request fails.
     */
    public final void setupWebPage(AboutTTBean aboutTTBean) {
        webPage.setVerticalScrollBarEnabled(false);
        webPage.setHorizontalScrollBarEnabled(false);

        webPage.getSettings().setUseWideViewPort(true);
        webPage.getSettings().setLoadWithOverviewMode(true);
        // 开启 DOM storage API 功能
        webPage.getSettings().setDomStorageEnabled(true);
        // 支持自动加载图片
        webPage.getSettings().setLoadsImagesAutomatically(true);
        webPage.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //不支持缓存
        webPage.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webPage.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webPage.getSettings().setPluginState(WebSettings.PluginState.ON);
        webPage.getSettings().setDisplayZoomControls(false);
        webPage.getSettings().setBuiltInZoomControls(false);
        webPage.getSettings().setSupportZoom(false);
        webPage.getSettings().setJavaScriptEnabled(true);
        webPage.getSettings().setDefaultTextEncodingName("utf-8");

        webPage.setSaveEnabled(true);

        webPage.loadUrl(aboutTTBean.getValue());

        // The client installed here ends the loading indicator once the loaded page reports
        // finished.
        webPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain tvTitle, webPage and ivBack for the binding lookups to succeed.
        return R.layout.activity_about_tt;
    }
}
