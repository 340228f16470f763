/*
 * Launch screen. onCreate sets the application status before the base setup runs, and initEvent
 * then checks the stored consent flag. With consent, goNext is posted to run one second later;
 * without it, a dialog that cannot be dismissed waits for agree or refuse. goNext opens the main
 * screen when HAS_GUIDE is set and the guide otherwise, then closes this screen.
 */
package com.aldarel.apps.cxyh.core.activity.welcome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;

/**
 * 启动页. The first start asks for privacy consent; agreeing stores firstLoginKey and starts the
 * SDKs that wait for it. Then the guide (until HAS_GUIDE is set) or the main screen follows.
 */
public class WelcomeActivity extends BaseActivity {

    public ImageView ivBg;
    public Handler handler = new Handler();
    /**
     * Kept in a field so onDestroy removes the same Runnable that was posted; a new method
     * reference would not match it.
     */
    public Runnable goNextRunnable = this::goNext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The launcher marks the process as started, so checkLoginOrRedirect lets this and every
        // later screen through.
        TTCFApplication.getInstance().setStatus(1);
        // The status is set before super.onCreate, so it is already in place during the base
        // class's setup.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initFullScreen(this);
    }

    @Override
    public void initEvent() {
        if ((boolean) SpManager.getInstance(this).get(ApiConfig.firstLoginKey, false)) {
            // The 1000 ms delay keeps the launch screen visible for one second before moving on.
            handler.postDelayed(goNextRunnable, 1000);
        } else {
            showPrivacyDialog();
        }
    }

    public final void showPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View dialogView = View.inflate(this, R.layout.dialog_privacy_consent, null);
        // Together with setCanceledOnTouchOutside below, this stops the back key and outside
        // touches from closing the dialog, so only the buttons decide.
        builder.setCancelable(false);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogView.findViewById(R.id.dialog_ok_service).setOnClickListener(v -> {
            dialog.dismiss();
            // With the flag stored, initEvent on the next launch takes the delayed path and skips
            // this dialog.
            SpManager.getInstance(this).put(ApiConfig.firstLoginKey, true);
            TTCFApplication.initPrivacySdks();
            TTCFApplication.initJPush();
            TTCFApplication.initUmeng();
            // After agreement, goNext runs at once, without the one-second delay.
            goNext();
        });
        // Without consent the app does not start.
        dialogView.findViewById(R.id.dialog_no_service).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        // The agreement links leave the dialog open, so the user comes back to it afterwards.
        dialogView.findViewById(R.id.user_protocol_title).setOnClickListener(v -> openAgreement("替替车主注册协议"));
        dialogView.findViewById(R.id.privacy_policy_title).setOnClickListener(v -> openAgreement("替替车主隐私协议"));
    }

    public final void openAgreement(String title) {
        Intent intent = new Intent(this, ActionActivity.class);
        intent.putExtra("top_title", "");
        intent.putExtra("isUrl", false);
        intent.putExtra("extra_title", title);
        startActivity(intent);
    }

    public final void goNext() {
        boolean hasGuide = (boolean) SpManager.getInstance(this).get("HAS_GUIDE", false);
        startActivity(new Intent(this, hasGuide ? MainActivity.class : GuideActivity.class));
        // finish removes the launch screen, so pressing back on the next screen does not return
        // here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending callback stops goNext from opening a screen after this one is
        // destroyed.
        handler.removeCallbacks(goNextRunnable);
    }
}
