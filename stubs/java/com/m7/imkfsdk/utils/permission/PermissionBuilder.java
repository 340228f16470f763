// Stand-in for the PermissionX copy in the 7moor chat module (com.m7.imkfsdk.utils.permission):
// asks for the permissions not yet granted through a headless fragment and reports the outcome.
package com.m7.imkfsdk.utils.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionBuilder {
    private static final String TAG = "PermissionX.InvisibleFragment";

    private final FragmentActivity activity;
    private final List<String> permissions;

    PermissionBuilder(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    /** Answers at once when all are granted; otherwise after the user answered the system dialog. */
    public void request(RequestCallback callback) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (String p : permissions) (PermissionX.isGranted(activity, p) ? granted : denied).add(p);
        if (denied.isEmpty()) {
            callback.onResult(true, granted, denied);
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        InvisibleFragment fragment = new InvisibleFragment();
        fragment.callback = callback;
        fragment.granted = granted;
        fragment.asked = denied.toArray(new String[0]);
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public static class InvisibleFragment extends Fragment {
        private static final int REQUEST_CODE = 1;
        RequestCallback callback;
        List<String> granted;
        String[] asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked == null) {
                // Re-created after a configuration change without its request: nothing to wait for.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(asked, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                (results.length > i && results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
            }
            RequestCallback cb = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            cb.onResult(denied.isEmpty(), granted, denied);
        }
    }
}
