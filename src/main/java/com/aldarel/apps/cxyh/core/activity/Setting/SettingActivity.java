package com.aldarel.apps.cxyh.core.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.login.fogetpassword.ForgetPasswordActivity;
import com.aldarel.apps.cxyh.core.activity.main.MainActivity;
import com.aldarel.apps.cxyh.core.activity.service.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.suggestion.SuggestionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideCacheUtils;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.RxTimerUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.wediget.dialog.SureCancelDialog;

public class SettingActivity extends BaseActivity {
    /**
     * Gates the saving of HAS_CLICK_UPDATE and the hiding of ivTip in toCopyRight.
     */
    public boolean hasClickedUpdate = false;
    public TextView tvTitle;
    public TextView mTvCacheSize;
    public ImageView ivTip;

    @Override
    public int getLayoutId() {
        return 2131427433;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAlt(this);
        tvTitle.setText(getResources().getString(2131624377));
    }

    public void llBack() {
        finish();
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public void initEvent() {
        refreshCacheSize();
    }

    public void exit() {
        SureCancelDialog dialog = new SureCancelDialog(this);
        dialog.getCancelView().setOnClickListener(view -> dialog.dismiss());
        // The dialog is dismissed before logOut so it is not left on screen while the request
        // runs.
        dialog.getSureView().setOnClickListener(view -> {
            dialog.dismiss();
            logOut();
        });
        dialog.show();
    }

    public final void refreshCacheSize() {
        String s = GlideCacheUtils.getInstance().getCacheSize(SettingActivity.this);
        // An empty size string leaves the previous text in place.
        if (!TextUtils.isEmpty(s)) {
            mTvCacheSize.setText(s);
        }
    }

    public final void logOut() {
        apiService.logOut(new RxCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean model) {
                // Both paths store "none", empty strings, -1 and two zeros; only success keeps the
                // avatar from the response, while the error path stores an empty one.
                SettingActivity.this.saveLoginInfo("none", "", "", -1, model.getAvatar()
                        , 0, 0);
                MainActivity.startWithLoginType(SettingActivity.this, "EXIT");
            }

            @Override
            public void onError(Throwable e) {
                SettingActivity.this.saveLoginInfo("none", "", "", -1, ""
                        , 0, 0);
                MainActivity.startWithLoginType(SettingActivity.this, "EXIT");
            }
        });
    }

    public void toAboutTT() {
        startActivity(new Intent(this, AboutTTActivity.class));
    }

    public void toChangePasswordActivity() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    public void toClear() {
        showLoading();
        GlideCacheUtils.getInstance().clearCache(this);
        // The 2000 ms delay, not a signal from clearCache, decides when the indicator is hidden
        // and the size is read again.
        RxTimerUtil.getInstance().timer(2000L, number -> {
            dismissLoading();
            refreshCacheSize();
        });
    }

    public void toCopyRight() {
        if (hasClickedUpdate) {
            SpManager.getInstance(SettingActivity.this).put("HAS_CLICK_UPDATE", true);
            ivTip.setVisibility(View.GONE);
        }
        startActivity(new Intent(this, CopyRightActivity.class));
    }

    public void toPrivacy() {
        Intent intent = new Intent(this, ActionActivity.class);
        intent.putExtra("top_title", "");
        intent.putExtra("isUrl", false);
        intent.putExtra("extra_title", "替替车主隐私协议");
        startActivity(intent);
    }

    public void toSuggesstionActivity() {
        startActivity(new Intent(this, SuggestionActivity.class));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the RxTimerUtil timer so the cache-refresh callback does not run while the
        // screen is stopped.
        RxTimerUtil.getInstance().cancel();
    }
}
