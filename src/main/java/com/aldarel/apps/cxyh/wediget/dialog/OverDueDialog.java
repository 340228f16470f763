package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * Tells, over the login form, that the login has expired; its button closes it.
 */
public class OverDueDialog extends TTDialog {

    public OverDueDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_over_due);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_sure_tv).setOnClickListener(v -> dismiss());
    }
}
