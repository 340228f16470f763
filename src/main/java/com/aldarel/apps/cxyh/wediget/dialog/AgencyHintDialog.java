package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * Explains the agency (代办) service of the order screens; its one button closes it.
 */
public class AgencyHintDialog extends TTDialog {

    public AgencyHintDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_agency_hint);
        findViewById(R.id.dialog_sure_tv).setOnClickListener(v -> dismiss());
    }
}
