package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * Tells that the password was changed; the sure button calls the listener (which sends the user
 * to log in again) and closes the dialog. Neither the back key nor a touch outside closes it.
 */
public class ChangeSuccessDialog extends TTDialog {

    public OnSureListener onSureListener;

    public ChangeSuccessDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_change_success);
        setCancelable(false);
        findViewById(R.id.dialog_sure_tv).setOnClickListener(v -> {
            if (onSureListener != null) {
                onSureListener.onSure();
            }
            dismiss();
        });
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onSure();
    }
}
