package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * Tells that the membership cannot be bought yet (the check has not passed); the caller wires the
 * confirm button.
 */
public class CheckHintDialog extends TTDialog {

    public TextView confirmView;

    public CheckHintDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_check_hint);
        confirmView = findViewById(R.id.dialog_sure_tv);
    }

    public TextView getConfirmView() {
        return confirmView;
    }
}
