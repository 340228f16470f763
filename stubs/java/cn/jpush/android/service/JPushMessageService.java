// Stand-in for the JPush 5 SDK (cn.jpush.android.service): the service through which the SDK hands
// push events to the app. Each event arrives as a start Intent (action ACTION) and is passed to
// the matching callback: alias results from JPushInterface, and custom messages / opened
// notifications as a push server would send them (EXTRA_KIND "message" or "opened", with
// EXTRA_EXTRAS holding the JSON extras).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
    public static final String ACTION = "cn.jpush.android.intent.SERVICE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String KIND_ALIAS = "alias";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_OPENED = "opened";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_ERROR = "cn.jpush.android.ERROR";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRAS = "cn.jpush.android.EXTRA";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String kind = intent == null ? null : intent.getStringExtra(EXTRA_KIND);
        if (KIND_ALIAS.equals(kind)) {
            onAliasOperatorResult(this, new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0),
                    intent.getStringExtra(EXTRA_ALIAS), intent.getIntExtra(EXTRA_ERROR, 0)));
        } else if (KIND_MESSAGE.equals(kind)) {
            CustomMessage m = new CustomMessage();
            m.messageId = intent.getStringExtra(EXTRA_MSG_ID);
            m.title = intent.getStringExtra(EXTRA_TITLE);
            m.message = intent.getStringExtra(EXTRA_MESSAGE);
            m.extra = intent.getStringExtra(EXTRA_EXTRAS);
            onMessage(this, m);
        } else if (KIND_OPENED.equals(kind)) {
            NotificationMessage n = new NotificationMessage();
            n.msgId = intent.getStringExtra(EXTRA_MSG_ID);
            n.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
            n.notificationContent = intent.getStringExtra(EXTRA_MESSAGE);
            n.notificationExtras = intent.getStringExtra(EXTRA_EXTRAS);
            onNotifyMessageOpened(this, n);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Result of setAlias/deleteAlias; the SDK itself only logs it. */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /** A custom message arrived; the SDK itself shows nothing for it. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    /** The user opened a notification; the SDK itself opens the app's launcher screen. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
