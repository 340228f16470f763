// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog): BaseDialog, which keeps every dialog the
// library has shown so they can be closed together.
package com.kongzue.dialog.util;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialog {

    public static final List<BaseDialog> dialogList = new ArrayList<>();

    protected Dialog dialog;

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Closes every shown dialog and forgets them (call when the activity goes away). */
    public static void unload() {
        for (BaseDialog baseDialog : new ArrayList<>(dialogList)) {
            baseDialog.dismissDialog();
        }
        dialogList.clear();
    }
}
