package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * Spinner with "loading" text shown while a request runs. The back key closes it, a touch outside
 * does not.
 */
public class LoadingDialog extends TTDialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
