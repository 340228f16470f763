// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): AndPermission, the entry point of
// permission requests and their two standard dialogs.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /** True if any of these was refused with "don't ask again" (the system will not ask). */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /** Explains the request; continue resumes it, cancel gives up. */
    public static AlertDialog.Builder rationaleDialog(Context context, final Rationale rationale) {
        return new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("需要权限")
                .setMessage("这项功能需要您刚才拒绝的权限，请在接下来的系统提示中允许。")
                .setPositiveButton("继续", (dialog, which) -> rationale.resume())
                .setNegativeButton("取消", (dialog, which) -> rationale.cancel());
    }

    /** Sends the user to this app's system settings page, with requestCode for the result. */
    public static AlertDialog.Builder defaultSettingDialog(final Activity activity, final int requestCode) {
        return new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("权限未开启")
                .setMessage("所需的权限已被拒绝且不再询问，请到应用设置中手动开启。")
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), requestCode))
                .setNegativeButton("取消", null);
    }
}
