/*
 * Wires both buttons itself. The sure button reads the number back from the text view at click
 * time, so whatever text is set before the tap is what gets dialled.
 */
package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * Shows a phone number (set by the caller through {@link #getPhoneTextView()}); "call" opens the
 * dialer with that number, "cancel" closes the dialog.
 */
public class CallServiceDialog extends TTDialog {

    public TextView phoneTextView;

    public CallServiceDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_call_service);
        phoneTextView = findViewById(R.id.tv_content);
        findViewById(R.id.dialog_cancel_view).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_sure_tv).setOnClickListener(v -> {
            String phone = phoneTextView.getText().toString().trim();
            // A blank number skips the dialer, but the dialog still closes.
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // ACTION_DIAL only fills in the dialer; the flag lets startActivity work when the
                // context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
            dismiss();
        });
    }

    public TextView getPhoneTextView() {
        return phoneTextView;
    }
}
