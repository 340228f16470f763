/*
 * Each request method turns a feature into a list of permissions and ends in request. If
 * PermissionUtils already reports every one of them held, the granted listener runs at once on the
 * caller's thread. Otherwise a view-less RequestFragment is added to the top FragmentActivity from
 * AppManager, the system dialog is shown, and the fragment calls back once and removes itself. The
 * listeners reach the fragment through its public fields, which are set before it is added. denied
 * may be null; granted is called without a null check.
 */
package com.aldarel.apps.cxyh.util.permissionutil;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aldarel.apps.cxyh.AppManager;

/**
 * Asks for the permissions a feature needs on the screen in front, then runs the granted action,
 * or the denied action when any of them is refused. Already granted permissions run the granted
 * action at once.
 */
public class PermissionHelper {

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public interface OnPermissionDeniedListener {
        void onPermissionDenied();
    }

    /**
     * The one-argument overloads pass null as denied, so a refusal then has no callback.
     */
    public static void requestCameraAndStorage(OnPermissionGrantedListener granted) {
        requestCameraAndStorage(granted, null);
    }

    public static void requestCameraAndStorage(OnPermissionGrantedListener granted, OnPermissionDeniedListener denied) {
        // The same three permissions as the CAMERA and STORAGE groups, listed directly.
        request(granted, denied, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCameraPermission(OnPermissionGrantedListener granted) {
        requestCameraPermission(granted, null);
    }

    public static void requestCameraPermission(OnPermissionGrantedListener granted, OnPermissionDeniedListener denied) {
        request(granted, denied, PermissionConstants.getPermissions(PermissionConstants.CAMERA));
    }

    public static void requestStoragePermission(OnPermissionGrantedListener granted) {
        requestStoragePermission(granted, null);
    }

    public static void requestStoragePermission(OnPermissionGrantedListener granted, OnPermissionDeniedListener denied) {
        request(granted, denied, PermissionConstants.getPermissions(PermissionConstants.STORAGE));
    }

    public static void requestLocationPermission(OnPermissionGrantedListener granted) {
        requestLocationPermission(granted, null);
    }

    public static void requestLocationPermission(OnPermissionGrantedListener granted, OnPermissionDeniedListener denied) {
        request(granted, denied, PermissionConstants.getPermissions(PermissionConstants.LOCATION));
    }

    public static void requestCallPermission(OnPermissionGrantedListener granted) {
        requestCallPermission(granted, null);
    }

    public static void requestCallPermission(OnPermissionGrantedListener granted, OnPermissionDeniedListener denied) {
        request(granted, denied, PermissionConstants.getPermissions(PermissionConstants.PHONE));
    }

    /**
     * Video recording: camera, microphone and storage.
     */
    public static void requestRecordPermission(OnPermissionGrantedListener granted) {
        // No denied listener here, so a refusal of any of the four permissions is silent.
        request(granted, null, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void request(OnPermissionGrantedListener granted, OnPermissionDeniedListener denied, String... permissions) {
        // One permission not held is enough to go on and ask for all of them; the system skips the
        // dialog for those already granted.
        if (PermissionUtils.isGranted(permissions)) {
            granted.onPermissionGranted();
            return;
        }
        Activity activity = AppManager.getInstance().getTopActivity();
        // instanceof is false for null, so no top activity, one that is not a FragmentActivity, or
        // one that is finishing all count as a refusal.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            if (denied != null) {
                denied.onPermissionDenied();
            }
            return;
        }
        // The fields must be set before the transaction, because onCreate reads permissions.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.granted = granted;
        fragment.denied = denied;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionHelper").commitAllowingStateLoss();
    }

    /**
     * A fragment without a view that asks once and removes itself when answered.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Results carrying any other request code are ignored.
         */
        public static final int REQUEST_CODE = 0x5e;
        public String[] permissions;
        public OnPermissionGrantedListener granted;
        public OnPermissionDeniedListener denied;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the system recreates comes back through the no-argument constructor with
            // these fields unset, so it removes itself without asking or calling back.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Asking through the fragment delivers the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as refused;
            // results {GRANTED, DENIED} also end false.
            boolean allGranted = results.length > 0;
            for (int result : results) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is removed before either callback runs, so each request is answered at
            // most once.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (allGranted) {
                granted.onPermissionGranted();
            } else if (denied != null) {
                denied.onPermissionDenied();
            }
        }
    }
}
