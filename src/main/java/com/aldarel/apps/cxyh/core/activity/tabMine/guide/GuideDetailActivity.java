/*
 * Shows one guide entry's HTML body in a WebView. initData reads the content from the launching
 * intent and, when it is present, loadHtml wraps it in a minimal page and loads it. The WebView is
 * stopped and destroyed in onDestroy before the base class runs its own teardown.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.guide;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

public class GuideDetailActivity extends BaseActivity {
    public TextView tvTitle;
    public WebView webGuideDetail;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(GuideDetailActivity.this);
        tvTitle.setText(getResources().getString(R.string.guide_detail));
        Intent intent = getIntent();
        // Nothing is loaded when the intent or its GUIDE_DETAIL_CONTENT extra is missing or empty,
        // so the WebView stays blank under the title.
        if (intent != null){
            String content = intent.getStringExtra("GUIDE_DETAIL_CONTENT");
            if (TextUtils.isEmpty(content)){
                return;
            }
            loadHtml(content);
        }
    }

    @Override
    public void initEvent() {

    }

    public void back(){
        finish();
    }

    /**
     * Wraps the fragment in html, head and body tags with a style rule that caps images at the
     * view's width and scales their height to match.
     */
    public final String wrapHtml(String html) {
        html = "<html>"
                + "<head>"
                + "<style>"
                + "img{" +
                "max-width: 100%; " +
                "width:auto; " +
                "height: auto;" +
                "}"
                +"</style>"
                +"</head>"
                +"<body>"
                + html
                + "</body>"
                + "</html>";
        return html;
    }

    public final void loadHtml(String content) {
        WebSettings settings = webGuideDetail.getSettings();
        // 支持JavaScript网页脚本语言
        settings.setJavaScriptEnabled(true);
        // 自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With a null base URL the page has no origin of its own, so relative links and image
        // paths inside the content have nothing to resolve against.
        webGuideDetail.loadDataWithBaseURL(null,wrapHtml(content),"text/html","utf-8",null);
    }

    @Override
    public void onDestroy() {
        webGuideDetail.stopLoading();
        webGuideDetail.destroy();
        super.onDestroy();
    }

}
