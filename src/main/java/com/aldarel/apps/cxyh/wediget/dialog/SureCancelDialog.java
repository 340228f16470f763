/*
 * Inflates the confirmation layout. setContent writes the message, and both buttons are handed out
 * with no listener, so closing the dialog on either tap is up to the caller's listeners.
 */
package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * Asks to confirm an action: a message, and sure/cancel buttons that the caller wires.
 */
public class SureCancelDialog extends TTDialog {

    public TextView contentView;
    public TextView sureView;
    public TextView cancelView;

    public SureCancelDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_sure_cancel);
        contentView = findViewById(R.id.tv_content);
        sureView = findViewById(R.id.dialog_sure_tv);
        cancelView = findViewById(R.id.dialog_cancel_view);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
