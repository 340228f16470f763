package com.aldarel.apps.cxyh.wediget.NewGuide;

import android.app.Activity;

/**
 * Entry of the newbie guide: {@code NewbieGuide.with(activity)} starts a {@link Builder}.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
