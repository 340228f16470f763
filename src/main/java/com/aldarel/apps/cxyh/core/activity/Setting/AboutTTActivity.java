/*
 * Shows the "about" page as HTML fetched from the server. initData sets the title and enables
 * JavaScript in the WebView. initEvent shows the loading indicator and requests the
 * "customer_about" content. On success, loadPage renders the returned value and hides the
 * indicator once the page finishes; on error, the indicator is hidden at once. back() closes the
 * screen.
 */
package com.aldarel.apps.cxyh.core.activity.Setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.aldarel.apps.cxyh.bean.AboutTTBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

public class AboutTTActivity extends BaseActivity {

    public TextView tvTitle;

    public WebView webPage;

    @Override
    public int getLayoutId() {
        return 2131427364;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(2131623991));
        WebSettings settings = webPage.getSettings();
        settings.setJavaScriptEnabled(true);//设置JavaScript
    }

    public void back() {
        finish();
    }

    @Override
    public boolean isLoginRequired() {
        // The about page can be opened without signing in.
        return false;
    }

    @Override
    public void initEvent() {
        showLoading();
        loadAboutInfo();
    }

    public final void loadAboutInfo() {
        apiService.getAboutTTInfo(this, "customer_about", new RxCallBack<AboutTTBean>() {
            @Override
            public void onNext(AboutTTBean aboutTTBean) {
                showAboutInfo(AboutTTActivity.this,aboutTTBean);
            }

            @Override
            public void onError(Throwable e) {
                // Nothing is rendered on failure; only the indicator is dismissed, so the WebView
                // stays empty.
                dismissLoading();
            }
        });
    }

    public static void showAboutInfo(AboutTTActivity activity, AboutTTBean aboutTTBean) {
            activity.loadPage(aboutTTBean);
    }

    public final void loadPage(AboutTTBean aboutTTBean) {
        // With a null base URL the HTML loads as data, so relative links inside it have no base to
        // resolve against.
        webPage.loadDataWithBaseURL(null, aboutTTBean.getValue(), "text/html", "utf-8", null);
        // onPageFinished in this client is the only place the loading indicator is hidden after a
        // successful fetch.
        webPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AboutTTActivity.this.dismissLoading();
            }
        });

    }
}
