// Stand-in for the Umeng APM crash SDK (com.umeng.umcrash): its report server can't be had here, so
// init and setAppVersion only keep what they are given; nothing is sent.
package com.umeng.umcrash;

import android.content.Context;

public class UMCrash {
    public static String appKey, channel, appVersion, buildType, buildId;

    public static void init(Context context, String appKey, String channel) {
        UMCrash.appKey = appKey;
        UMCrash.channel = channel;
    }

    public static void setAppVersion(String appVersion, String buildType, String buildId) {
        UMCrash.appVersion = appVersion;
        UMCrash.buildType = buildType;
        UMCrash.buildId = buildId;
    }
}
