/*
 * Shows the app version screen and checks for updates when asked. initData sets the title and a
 * version label built from the installed version name. upDate, after a click-interval check,
 * requests storage permission and then calls checkUpdate. checkUpdate fetches the latest version
 * info and either opens the update dialog or shows an up-to-date toast; a failed request shows an
 * error toast.
 */
package com.aldarel.apps.cxyh.core.activity.Setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.aldarel.apps.cxyh.bean.VersionBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.util.update.AppUtil;
import com.aldarel.apps.cxyh.util.update.UpdateManager;

public class CopyRightActivity extends BaseActivity {
    public TextView tvTitle;
    public TextView tvVersion;

    @Override
    public int getLayoutId() {
        return 2131427443;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(2131624104));
        // The label is a string resource followed directly by the installed version name, with no
        // separator added here.
        tvVersion.setText(getResources().getString(2131624153) + SystemUtil.getVersionName(this));
    }

    public void back() {
        finish();
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    public final void checkUpdate() {
        apiService.getVersion(this, new RxCallBack<VersionBean>() {
            @Override
            public void onNext(VersionBean model) {
                // A null model or missing version info ends silently, with neither a dialog nor a
                // toast.
                if (model != null && model.getAppVersionInfo() != null) {
                    int versionCode = model.getAppVersionInfo().getVersionCode();
                    int mode = model.getAppVersionInfo().getMode();
                    String version = model.getAppVersionInfo().getVersion();
                    String url = model.getAppVersionInfo().getDownload();
                    String content = model.getAppVersionInfo().getUpdateContent();
                    // Only a strictly higher server versionCode offers an update: server 13
                    // against installed 12 opens the dialog with mode and download URL, while 12
                    // against 12 shows the toast.
                    if (versionCode > AppUtil.getVersionCode(CopyRightActivity.this)) {
                        UpdateManager.getInstance().showUpdateDialog(CopyRightActivity.this, version, content, mode, url);
                    } else {
                        ToastUtil.showToastWithDuration(CopyRightActivity.this, "已经是最新版了", ToastUtil.duration);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The message is appended after a colon only when it is non-null, so a null
                // message shows just the failure text.
                ToastUtil.showToastWithDuration(CopyRightActivity.this, "检查更新失败" + (e.getMessage() != null ? "：" + e.getMessage() : ""), ToastUtil.duration);
            }
        });

    }

    @Override
    public void initEvent() {
    }

    public void upDate() {
        // Taps too close to the previous one return here, so the permission request and network
        // call run once.
        if (!Util.checkClickInterval()) return;
        PermissionHelper.requestStoragePermission(() -> checkUpdate());
    }
}
