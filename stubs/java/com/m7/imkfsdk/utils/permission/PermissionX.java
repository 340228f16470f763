// Stand-in for the PermissionX copy in the 7moor chat module (com.m7.imkfsdk.utils.permission):
// entry point for checking and asking runtime permissions through the Android permission API.
package com.m7.imkfsdk.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public final class PermissionX {
    private PermissionX() {}

    public static PermissionMediator init(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
