/*
 * Posts local notifications on request from JS and cancels them by id or all at once. show makes
 * sure the channel exists on Android 8 and later, then picks an id and builds the notification. It
 * attaches the app's launch intent as the tap action before posting. The id passed back to JS is
 * the handle that cancel expects.
 */
package com.calbemex.lab4.lablibrary.rnmodules.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/**
 * Shows local notifications for JS. Tapping one opens the app. Callbacks are error-first.
 */
public class LABNotificationModule extends ReactContextBaseJavaModule {
    /**
     * Every notification goes to this one channel; the name given with it is what users see in
     * system settings.
     */
    private static final String CHANNEL_ID = "lab_default";

    public LABNotificationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "LABNotificationModule";
    }

    /**
     * options: title, body, and optionally id (a notification with the same id is replaced).
     * Calls back with the id used.
     */
    @ReactMethod
    public void show(ReadableMap options, Callback callback) {
        Context context = getReactApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves it unchanged, so doing this on every
            // show costs only a call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Without an id, the low 31 bits of the clock are used so the id stays non-negative; two
        // calls in the same millisecond get the same id, and the second replaces the first.
        int id = options.hasKey("id") ? options.getInt("id") : (int) (System.currentTimeMillis() & 0x7fffffff);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(options.hasKey("title") ? options.getString("title") : null)
                .setContentText(options.hasKey("body") ? options.getString("body") : null)
                .setAutoCancel(true);
        // Null when the package has no launcher activity; the notification is then shown with no
        // tap action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // The id doubles as the request code, so each notification gets its own PendingIntent
            // instead of sharing one.
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
        // JS gets the id back so it can later pass it to cancel.
        callback.invoke(null, id);
    }

    @ReactMethod
    public void cancel(int id) {
        NotificationManager manager = (NotificationManager) getReactApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // An id that is not showing is ignored.
        manager.cancel(id);
    }

    @ReactMethod
    public void cancelAll() {
        NotificationManager manager = (NotificationManager) getReactApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
