// Stand-in for the JPush 5 SDK (cn.jpush.android.api): no push connection. It keeps the init,
// alias and badge state; alias results go, like the real SDK's, to the app's JPushMessageService
// (the service that answers the action JPushMessageService.ACTION), started with the result.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.service.JPushMessageService;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    private static boolean debugMode;
    private static boolean inited;
    private static String alias;
    private static int badgeNumber;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts only once the user consented through JCollectionAuth.setAuth. */
    public static void init(Context context) {
        inited = JCollectionAuth.getAuth(context);
        if (debugMode) Log.d(TAG, inited ? "init done" : "init skipped: no JCollectionAuth consent");
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        if (inited) alias = newAlias;
        report(context, sequence, newAlias);
    }

    public static void deleteAlias(Context context, int sequence) {
        if (inited) alias = null;
        report(context, sequence, null);
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = Math.max(0, number);
    }

    /** 6022 is the SDK's "not initialised" code. */
    private static void report(Context context, int sequence, String value) {
        Intent intent = new Intent(JPushMessageService.ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) return;
        intent.putExtra(JPushMessageService.EXTRA_KIND, JPushMessageService.KIND_ALIAS)
                .putExtra(JPushMessageService.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessageService.EXTRA_ALIAS, value)
                .putExtra(JPushMessageService.EXTRA_ERROR, inited ? 0 : 6022);
        context.startService(intent);
    }
}
