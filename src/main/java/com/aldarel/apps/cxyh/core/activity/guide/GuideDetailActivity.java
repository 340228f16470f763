/*
 * Shows a guide entry whose HTML body is passed in the GUIDE_DETAIL_CONTENT extra rather than
 * fetched. initData sets the title and, when the extra is non-empty, loadDetail configures the
 * WebView and loads the wrapped content. onDestroy stops and destroys the WebView before the
 * activity itself is torn down.
 */
package com.aldarel.apps.cxyh.core.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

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
    public void initEvent() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.title_accident_guide_detail));
        Intent intent = getIntent();
        if (intent != null) {
            String content = intent.getStringExtra("GUIDE_DETAIL_CONTENT");
            // Empty or missing content skips loadDetail, so the WebView keeps its default settings
            // and shows nothing.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            loadDetail(content);
        }
    }

    // Wraps the content in a page whose images are scaled down to the screen width.
    private String buildHtml(String content) {
      return "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>"
              + content + "</body></html>";
    }
    private void loadDetail(String content) {
        // JavaScript and the single-column layout are turned on here, and only when there is
        // content to show.
        WebSettings webSettings = webGuideDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webGuideDetail.loadDataWithBaseURL(null, buildHtml(content), "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        // Stopping and then destroying the WebView here frees it even if a load is still running.
        webGuideDetail.stopLoading();
        webGuideDetail.destroy();
        super.onDestroy();
    }

    public void back() {
        finish();
    }
}
