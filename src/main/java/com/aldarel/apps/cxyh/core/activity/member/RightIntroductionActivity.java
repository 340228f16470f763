/*
 * Shows HTML text fetched for the VIP group id passed in the launching intent under VIP_GROUP_ID.
 * initData reads the id and starts the request. On success the returned content is loaded into the
 * WebView. The loading indicator stays up until that page finishes rendering, or is dismissed at
 * once if the request fails. tvTitle and webInstruction must already be bound when initData runs,
 * because it uses them directly.
 */
package com.aldarel.apps.cxyh.core.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.InstructionRightBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

@Deprecated
public class RightIntroductionActivity extends BaseActivity {

    public TextView tvTitle;
    public WebView webInstruction;
    public String vipGroupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_instruction;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.vip_right_title));
        Intent intent = getIntent();
        if (intent!=null){
            // A missing extra gives null, which fetchInstruction ignores, so the page stays blank.
            vipGroupId = intent.getStringExtra("VIP_GROUP_ID");
            fetchInstruction(vipGroupId);
        }
        // Lets scripts embedded in the fetched HTML run.
        webInstruction.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    public void initEvent() {

    }

    public void back() {
        finish();
    }

    public void fetchInstruction(String vipGroupId){
        // With a null or empty id no request is made and no loading indicator is shown.
        if (TextUtils.isEmpty(vipGroupId)) return;
        showLoading();
        retrofitLoader.getInstruction(this, vipGroupId, new RxCallBack<InstructionRightBean>() {
            @Override
            public void onNext(InstructionRightBean instructionRightBean) {
                showInstruction(instructionRightBean);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the indicator is cleared, and the WebView stays empty.
                dismissLoading();
            }
        });
    }

    public final void showInstruction(InstructionRightBean instructionRightBean) {
        // With a null base URL, relative links in the content have no origin to resolve against.
        webInstruction.loadDataWithBaseURL(null,
                instructionRightBean.getContent(),
                "text/html", "utf-8", null);
        // The indicator is dismissed in onPageFinished, so it covers the rendering time as well as
        // the network request.
        webInstruction.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }
        });
    }
}
