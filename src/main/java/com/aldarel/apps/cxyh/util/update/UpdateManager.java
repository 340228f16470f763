/*
 * Offers a newer version, downloads its APK and hands it to the system installer.
 * showUpdateDialog's positive button calls download, which shows a horizontal progress dialog and
 * starts DownloadUtil. Every download callback is posted to mainHandler, so progress updates, the
 * failure toast and install run on the main thread. On success the progress dialog is dismissed
 * and install opens the APK with the system package installer.
 */
package com.aldarel.apps.cxyh.util.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.aldarel.apps.cxyh.util.DownloadUtil;
import com.aldarel.apps.cxyh.util.FileUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;

import java.io.File;

/**
 * Offers a newer version, downloads its APK and hands it to the system installer.
 */
public class UpdateManager {
    /**
     * mode value of a version that must be installed: the dialog cannot be put off.
     */
    public static final int MODE_FORCED = 1;
    /**
     * Created eagerly with the class; getInstance always returns this one object.
     */
    public static final UpdateManager instance = new UpdateManager();
    /**
     * Whatever thread DownloadUtil reports on, dialog and toast work is posted here to the main
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UpdateManager getInstance() {
        return instance;
    }

    public void showUpdateDialog(Activity activity, String version, String content, int mode, String url) {
        // Only mode 1 forces the update: the dialog cannot be cancelled and has no "later" button;
        // mode 0, for example, gets both.
        boolean forced = mode == MODE_FORCED;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (version == null ? "" : version))
                .setMessage(content)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, url));
        if (!forced) {
            builder.setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    /**
     * Downloads the APK at url into the app's "apk" folder with a progress dialog, then installs it.
     */
    @SuppressWarnings("deprecation")
    public void download(Activity activity, String url) {
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage("正在下载新版本");
        // The progress dialog cannot be dismissed by the user; only success or failure closes it.
        progress.setCancelable(false);
        // A maximum of 100 lets the reported percent be used as is: onDownloading(42) fills the
        // bar to 42.
        progress.setMax(100);
        progress.show();
        DownloadUtil.getInstance().download(url, FileUtil.getDirPath(activity, "apk"), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                mainHandler.post(() -> {
                    progress.dismiss();
                    install(activity, file);
                });
            }

            @Override
            public void onDownloading(int percent) {
                mainHandler.post(() -> progress.setProgress(percent));
            }

            @Override
            public void onDownloadFailed() {
                mainHandler.post(() -> {
                    progress.dismiss();
                    ToastUtil.showToastWithDuration(activity, "下载失败，请稍后重试", ToastUtil.duration);
                });
            }
        });
    }

    /**
     * Opens the system installer for apk, shared through the app's file provider
     * (authority: package name + ".fileprovider").
     */
    public void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the context passed in need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
