// Stand-in for Android-PickerView (com.bigkoo.pickerview): OnTimeSelectChangeListener.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told the time on the wheels each time a wheel moves. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
