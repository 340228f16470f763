// Stand-in for Android-PickerView (com.bigkoo.pickerview): OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen time. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
