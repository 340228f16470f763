package com.aldarel.apps.cxyh.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages on screen.
 */
public class ToastUtil {
    public static final int duration = Toast.LENGTH_SHORT;

    /**
     * Shows text for duration (Toast.LENGTH_SHORT or LENGTH_LONG; other values show it short).
     * Empty text shows nothing.
     */
    public static void showToastWithDuration(Context context, CharSequence text, int duration) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text,
                duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
