// Stand-in for the 7moor IM SDK (com.moor.imkf.utils): tracks the app's current (resumed) activity.
package com.moor.imkf.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class YKFUtils {
    private static final YKFUtils INSTANCE = new YKFUtils();
    private static Application registered;

    private WeakReference<Activity> current = new WeakReference<>(null);

    public static YKFUtils getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(Application application) {
        if (registered == application) return;
        registered = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {
                INSTANCE.current = new WeakReference<>(activity);
            }
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {
                if (INSTANCE.current.get() == activity) INSTANCE.current = new WeakReference<>(null);
            }
        });
    }

    /** The last resumed activity that is not destroyed, or null (also before init). */
    public Activity getCurrentActivity() {
        return current.get();
    }
}
