package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * One-button notice (e.g. an order was cancelled). The sure button calls the listener, then
 * closes the dialog.
 */
public class CancelSuccessDialog extends TTDialog {

    public TextView titleView;
    public TextView contentView;
    public OnSureListener onSureListener;

    public CancelSuccessDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_cancel_success);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        findViewById(R.id.dialog_sure_tv).setOnClickListener(v -> {
            if (onSureListener != null) {
                onSureListener.onSure();
            }
            dismiss();
        });
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /** The window has no title bar: the title goes to the dialog's own title view. */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onSure();
    }
}
