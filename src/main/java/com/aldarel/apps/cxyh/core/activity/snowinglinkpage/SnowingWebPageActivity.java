/*
 * Shows a web page whose link arrives in the "SNOWING_WEB_LINK" intent extra, with JavaScript
 * enabled. initData prepares the WebView and sets a placeholder title. initEvent appends a token
 * query parameter built from the device brand, system version, a stored preference and the app
 * version name, then shows the loading indicator and calls loadPage. loadPage's clients hide the
 * indicator when the page finishes and copy the page title into the header, and a long press on an
 * image starts a background download of its address.
 */
package com.aldarel.apps.cxyh.core.activity.snowinglinkpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.DownLoadImageService;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.SystemUtil;

/**
 * 描述:      加载web页面
 */

public class SnowingWebPageActivity extends BaseActivity {


    public WebView webSnowing;
    public TextView tvTitle;
    public String url;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        // Placeholder title, replaced by onReceivedTitle once the page reports its own title.
        tvTitle.setText("标题");
        webSnowing.getSettings().setJavaScriptEnabled(true);
    }

    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snowingweb;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("SNOWING_WEB_LINK");
            // Without a link nothing is loaded, and the loading indicator is never shown.
            if (TextUtils.isEmpty(url))
                return;
            // Uses "&" when the link already has a query, so "a?x=1" becomes "a?x=1&token=..."
            // while "a" becomes "a?token=...".
            String token = (url.contains("?") ? "&" : "?") + "token=" + SystemUtil.getDeviceBrand() + ":" + SystemUtil.getSystemVersion() + ":" + SpManager.getInstance(this).get("none", "") + ":" + SystemUtil.getVersionName(TTCFApplication.instance.appContext);
            showLoading();
            loadPage(url + token);
        }
    }


    public final void loadPage(String url) {
        webSnowing.loadUrl(url);
        webSnowing.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the loading indicator shown in initEvent.
                dismissLoading();
            }
        });
        webSnowing.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }
        });
        webSnowing.setOnLongClickListener((View view)->{
            WebView.HitTestResult result = ((WebView)view).getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    result.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE ||
                    result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 如果是图片类型或者是带有图片链接的类型
                downloadImage(result.getExtra());
            }
            // Returning false leaves the long press unconsumed, so the WebView's own handling
            // still runs.
            return false;
        });

    }
    public final void downloadImage(String url) {
        DownLoadImageService service = new DownLoadImageService(SnowingWebPageActivity.this, url);
        // The download runs on a new thread, off the UI thread.
        Thread thread = new Thread(service);
        thread.start();
    }
}
