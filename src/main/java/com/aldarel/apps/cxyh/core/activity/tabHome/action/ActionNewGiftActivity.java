/*
 * Shows a title and a QR code image, and lets the user go back or save the image. initEvent sets
 * qrCodeUrl and loads it into mIvCode through GlideUtil; onItemClick, called by the view binding's
 * listeners for the back and save views, either finishes the activity or starts a download on a
 * new thread.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.DownLoadImageService;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;

public class ActionNewGiftActivity extends BaseActivity {

    public TextView mTvTitle;
    public ImageView mIvCode;

    public String qrCodeUrl;

    /**
     * Returns false; initData sets the dark status-bar font itself through ImmersionBarUtil.
     */
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_new_gift;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.action_new_gift_title));
    }

    /**
     * Each call starts a new plain Thread for DownLoadImageService, so the service's run stays off
     * the UI thread.
     */
    public final void downloadImage(String qrCodeUrl) {
        DownLoadImageService service = new DownLoadImageService(this, qrCodeUrl);
        new Thread(service).start();
    }

    public void onItemClick(View view) {
        // Util.checkClickInterval gates both actions; a click that fails it is ignored on top of
        // the binding's own debouncing.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                // qrCodeUrl is null until initEvent assigns it, so saving before then does
                // nothing.
                if (TextUtils.isEmpty(qrCodeUrl)) {
                    return;
                }
                downloadImage(qrCodeUrl);
                break;
        }
    }

    @Override
    public void initEvent() {
        qrCodeUrl = "https://images.example/enterprise/enterprise_wechat.png";
        GlideUtil.loadPlain(this, qrCodeUrl, mIvCode);
    }
}
