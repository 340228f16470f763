// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): Request asks for permissions through
// the Android permission API (a headless fragment receives the answer) and reports to the
// PermissionListener.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Request {

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];
    private PermissionListener callback;
    private RationaleListener rationaleListener;

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request callback(PermissionListener callback) {
        this.callback = callback;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public void start() {
        final List<String> denied = denied(activity, Arrays.asList(permissions));
        if (denied.isEmpty() || Build.VERSION.SDK_INT < 23) {
            report(denied);
            return;
        }
        boolean explain = false;
        for (String permission : denied) {
            explain |= activity.shouldShowRequestPermissionRationale(permission);
        }
        if (explain && rationaleListener != null) {
            rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                @Override
                public void cancel() {
                    report(denied);
                }

                @Override
                public void resume() {
                    ask(denied);
                }
            });
        } else {
            ask(denied);
        }
    }

    static List<String> denied(Activity activity, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= 23
                    && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void report(List<String> denied) {
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onSucceed(requestCode, Arrays.asList(permissions));
        } else {
            callback.onFailed(requestCode, denied);
        }
    }

    private void ask(List<String> denied) {
        AskFragment fragment = new AskFragment();
        fragment.request = this;
        fragment.toAsk = denied.toArray(new String[0]);
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, "AndPermission" + requestCode).commitAllowingStateLoss();
    }

    /** Asks once it is attached and hands the answer back to its request. */
    public static class AskFragment extends Fragment {
        Request request;
        String[] toAsk;

        @Override
        public void onStart() {
            super.onStart();
            if (toAsk != null && Build.VERSION.SDK_INT >= 23) {
                requestPermissions(toAsk, 1);
                toAsk = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
            if (request != null) {
                request.report(denied(getActivity(), Arrays.asList(request.permissions)));
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
