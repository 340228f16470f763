package com.aldarel.apps.cxyh.util.permissionutil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.aldarel.apps.cxyh.TTCFApplication;

/**
 * Checks of granted permissions and the way to the app's settings page.
 */
public class PermissionUtils {

    public static boolean isGranted(String... permissions) {
        Context context = TTCFApplication.instance.appContext;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the system page of this app, where the user can grant what was refused.
     */
    public static void openAppSettings() {
        Context context = TTCFApplication.instance.appContext;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
