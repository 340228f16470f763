package com.aldarel.apps.cxyh.util.update;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app used by the update check.
 */
public class AppUtil {

    /**
     * The installed versionCode, or 0 when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
