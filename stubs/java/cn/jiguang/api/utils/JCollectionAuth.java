// Stand-in for the JCore SDK (cn.jiguang.api.utils): the user's consent to data collection.
// JPushInterface.init does nothing until it is given.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static volatile boolean auth;

    private JCollectionAuth() {}

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
