/*
 * Shows a web page, usually video, with a title bar, progress bar and full-screen video support.
 * initEvent reads a link and optional title from the intent and calls loadWebPage, which
 * configures the WebView and attaches a chrome client and a download listener. The chrome client
 * fills the title, moves full-screen video views into mLayout while hiding the title bar, and
 * restores them afterwards. Downloads go to external apps. onPause and onResume forward to the
 * WebView, and onDestroy wipes cookies and destroys it before the superclass runs.
 */
package com.aldarel.apps.cxyh.core.activity.webPage;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

import java.lang.reflect.Method;

/**
 * 功能：视频页面
 */
public class WebPageVideoActivity extends BaseActivity {


    public WebView webSnowing;

    public TextView tvTitle;

    public RelativeLayout mContentView;

    public FrameLayout mLayout;

    public ProgressBar mProgress;

    public RelativeLayout mLayoutTitle;

    public String webLink;
    /**
     * Optional title from the intent; when set it replaces the page's own title.
     */
    public String webTitle;


    /**
     * Configured like the shop page but with file access off, normal layout and no focus. No
     * WebViewClient is set here, so clicked links load inside the view. The chrome client and
     * download listener are attached after loading starts.
     */
    @SuppressLint("SetJavaScriptEnabled")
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
        webSnowing.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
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
        //不允许访问文件类
        webSettings.setAllowFileAccess(false);

        //设置webview不可以获取焦点
        webSnowing.setFocusable(false);
        webSnowing.setSaveEnabled(true);
        webSnowing.loadUrl(webLink);

        //设置WebChromeClient用来辅助WebView处理Javascript的对话框、网站图（显示）
        webSnowing.setWebChromeClient(new MyWebCromeClient());
        //设置DownloadListener监听，控制文件的下载
        webSnowing.setDownloadListener(new MyDownLoadListener());
    }

    public class MyWebCromeClient extends WebChromeClient {
        /**
         * Non-null exactly while a full-screen view is shown; it guards against showing two at
         * once.
         */
        public View customView;
        public WebChromeClient.CustomViewCallback customViewCallback;

        private MyWebCromeClient() {
        }

        @Override
        // 获得网页的加载进度并显示
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                if (mProgress != null)
                    mProgress.setVisibility(View.GONE);
            } else {
                // Unlike the shop page, the bar is never made visible again, so it stays hidden
                // after the first page completes.
                if (mProgress != null)
                    mProgress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        //获取标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Example: an empty extra with page title "Clip" shows "Clip"; an extra of "News"
            // shows "News" whatever the page says.
            if (!TextUtils.isEmpty(webTitle)) {
                if (tvTitle != null)
                    tvTitle.setText(webTitle);
            } else {
                if (tvTitle != null)
                    tvTitle.setText(title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // A second full-screen request while one is up is refused by telling its callback it
            // is already hidden.
            if (this.customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            this.customView = view;
            this.customView.setVisibility(View.VISIBLE);
            this.customViewCallback = callback;
            // mLayout overlays the page and is brought to front, so the video covers the WebView
            // while the title bar is hidden.
            mLayout.addView(this.customView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            mLayoutTitle.setVisibility(View.GONE);
            ImmersionBarUtil.initTransparentStatusBar(WebPageVideoActivity.this);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (this.customView == null) {
                return;
            }
            this.customView.setVisibility(View.GONE);
            mLayout.removeView(this.customView);
            this.customView = null;
            mLayout.setVisibility(View.GONE);
            // Callback exceptions are swallowed so the title bar and status bar below are always
            // restored.
            try {
                this.customViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }
            mLayoutTitle.setVisibility(View.VISIBLE);
            ImmersionBarUtil.initStatusBarDarkFontAccent(WebPageVideoActivity.this);
        }
    }

    public class MyDownLoadListener implements DownloadListener {
        private MyDownLoadListener() {
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            //交给外部应用下载
            Uri uri = Uri.parse(url);
            // The URL is opened by another app; if none can handle it, the error is only logged
            // and nothing happens.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除webView的缓存和cookie
     */
    public final void clearWebView() {
        // Same teardown as the shop page: process-wide cookies are cleared, clients detached, and
        // the WebView removed from mContentView and destroyed.
        CookieManager cm = CookieManager.getInstance();
        cm.removeSessionCookie();
        cm.removeAllCookie();
        if (webSnowing != null) {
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
        // Called before super.onDestroy(), while the bound view fields are still set.
        clearWebView();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page_video;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            webLink = intent.getStringExtra("SNOWING_WEB_LINK");
            webTitle = intent.getStringExtra("SNOWING_WEB_TITLE");
        }
        // An empty link leaves the page blank and the title unset.
        if (TextUtils.isEmpty(webLink)) {
            return;
        }
        loadWebPage(webLink);
    }

    /**
     * Bound to the back button's click in the view binding.
     */
    public void back() {
        finish();
    }


    @Override
    public void onPause() {
        try {
            if (webSnowing != null) {
                // WebView.onPause is looked up by name and invoked; any failure is logged and
                // super.onPause still runs.
                Method method = webSnowing.getClass().getMethod("onPause");
                method.invoke(webSnowing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            if (webSnowing != null) {
                // Mirror of onPause, resuming the WebView before super.onResume.
                Method method = webSnowing.getClass().getMethod("onResume");
                method.invoke(webSnowing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }
}
