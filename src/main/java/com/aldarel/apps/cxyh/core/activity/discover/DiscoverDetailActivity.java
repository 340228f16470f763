/*
 * Shows one discover article. initData configures the WebView and hides the loading indicator when
 * a page finishes. initEvent reads the id and title from the intent and starts a request, and the
 * response's HTML content and creation time are then shown. The loading indicator opened before
 * the request is dismissed either when the WebView finishes rendering or when the request fails.
 * An empty id leaves only the title shown.
 */
package com.aldarel.apps.cxyh.core.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.DisCoverDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

public class DiscoverDetailActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvDisCoverTitle;
    public TextView tvTime;
    public WebView webDisCover;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discover_detail;
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            String discoverId = intent.getStringExtra("DISCOVER_ID");
            String discoverTitle = intent.getStringExtra("DISCOVER_TITLE");
            tvDisCoverTitle.setText(discoverTitle);
            // Without an id no request is made and no loading indicator is shown, so nothing needs
            // dismissing.
            if (TextUtils.isEmpty(discoverId)) {
                return;
            }
            showLoading();
            loadDetail(discoverId);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        WebSettings webSettings = webDisCover.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tvTitle.setText(getResources().getString(R.string.title_discover_detail));

        // Because dismissLoading is called from onPageFinished, the loading indicator stays up
        // until the article has rendered, not just until the response arrives.
        webDisCover.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DiscoverDetailActivity.this.dismissLoading();
            }
        });
    }

    // Wraps the content in a page whose images are scaled down to the screen width.
    private String buildHtml(String content) {
      return "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>"
              + content + "</body></html>";
    }

    public void back() {
        finish();
    }

    private void loadDetail(String discoverId) {
        // The callback receives either onNext with the bean or onError; onError only dismisses the
        // loading indicator and leaves the body empty.
        retrofitLoader.getDisCoverDetailInfo(this, discoverId, new RxCallBack<DisCoverDetailBean>() {
            @Override
            public void onNext(DisCoverDetailBean disCoverDetailBean) {
                showDetail(disCoverDetailBean);
            }

            @Override
            public void onError(Throwable throwable) {
                DiscoverDetailActivity.this.dismissLoading();
            }
        });
    }

    private void showDetail(DisCoverDetailBean disCoverDetailBean) {
        // A null bean is ignored, so nothing is loaded and tvTime is not set.
        if (disCoverDetailBean == null) {
            return;
        }
        // The content is wrapped by buildHtml so its images fit the width, then loaded as UTF-8
        // HTML with no base URL.
        webDisCover.loadDataWithBaseURL(null, buildHtml(disCoverDetailBean.getContent()), "text/html", "utf-8",null);
        tvTime.setText(disCoverDetailBean.getCreateTime());
    }
}
