/*
 * Inflates the reminder layout and keeps its title, content and confirm views; the setters write
 * text straight into them.
 */
package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * Reminder to pay later; title and text come from the caller, which also wires the confirm
 * button.
 */
public class LaterPayHintDialog extends TTDialog {

    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;

    public LaterPayHintDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_later_pay_hint);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        // No listener is set on confirm here, so a tap does nothing, not even closing the dialog,
        // until the caller adds one.
        confirmView = findViewById(R.id.dialog_sure_tv);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setContentText(String content) {
        contentView.setText(content);
    }

    public TextView getConfirmView() {
        return confirmView;
    }
}
