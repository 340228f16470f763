/*
 * Screen sizes come from a context's display metrics. The dp conversion uses either a context's
 * metrics or the system's, and both go through toPx.
 */
package com.aldarel.apps.cxyh.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and dp conversion.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dp2px(float dp) {
        return toPx(Resources.getSystem().getDisplayMetrics(), dp);
    }

    public static int toPx(DisplayMetrics metrics, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5 = 28.
        return (int) (dp * metrics.density + 0.5f);
    }
}
