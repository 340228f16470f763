/*
 * Tracks the app's open activities in one shared stack so other code can find the newest one or
 * close groups of them. The application's lifecycle callbacks push each activity when it is
 * created and remove it when it is destroyed. The finish methods call finish() on matching
 * activities and drop them from the stack at once. exitApp closes everything and then ends the
 * process.
 */
package com.aldarel.apps.cxyh;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginCodeActivity;

import java.util.Stack;

public class AppManager {

    public static AppManager instance;
    /**
     * Ordered oldest first; because Stack is a Vector, it allows the index access that the finish
     * loops use.
     */
    public Stack<Activity> activityStack;

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * The stack is created lazily here, so the finishAll methods expect at least one earlier add.
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * Finishes everything except LoginCodeActivity instances, including subclasses since
     * instanceof is used. Example: [Main, Login, Order]: Main is removed and i goes back to 0,
     * Login is kept, Order is removed, so the stack ends as [Login].
     */
    public void finishAllExceptLogin() {
        for (int i = 0; i < activityStack.size(); i++) {
            Activity activity = activityStack.get(i);
            if(!(activity instanceof LoginCodeActivity)){
                activity.finish();
                activityStack.remove(activity);
                // the next activity has moved into this index
                i--;
            }
        }
    }

    /**
     * Same pass as finishAllExceptLogin, but MainActivity instances are the ones kept.
     */
    public void finishAllExceptMain() {
        for (int i = 0; i < activityStack.size(); i++) {
            Activity activity = activityStack.get(i);
            if (!(activity instanceof MainActivity)) {
                activity.finish();
                activityStack.remove(activity);
                // the next activity has moved into this index
                i--;
            }
        }
    }

    /**
     * Only login activities are finished and removed, so other open activities stay tracked.
     */
    public void finishLoginActivities() {
        for (int i = 0; i < activityStack.size(); i++) {
            Activity activity = activityStack.get(i);
            if (activity instanceof LoginCodeActivity) {
                activity.finish();
                activityStack.remove(activity);
                // the next activity has moved into this index
                i--;
            }
        }
    }

    /**
     * Returns the most recently added activity that is still tracked. Returns null when nothing
     * was ever added or all were removed; the push service uses that null to skip navigation.
     */
    public Activity getTopActivity() {
        if (activityStack == null || activityStack.size() == 0) {
            return null;
        }
        Activity activity = activityStack.lastElement();
        return activity;
    }

    /**
     * Activities are only finished inside the loop and the stack is cleared afterwards, so indexes
     * stay valid while iterating. The later onActivityDestroyed removals then find nothing left to
     * remove.
     */
    public void finishAllActivities() {
        for (int i = 0; i < activityStack.size(); i++) {
            activityStack.get(i).finish();
        }
        activityStack.clear();
    }

    public void removeActivity(Activity activity) {
        if (activityStack == null) return;
        activityStack.remove(activity);
    }

    /**
     * The context is used only to ask ActivityManager to kill background processes for this
     * package; a null context skips that step. If any step throws, the exception is printed and
     * System.exit(0) is not reached.
     */
    public void exitApp(Context context) {
        try {
            finishAllActivities();
            if (context != null) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                activityManager.killBackgroundProcesses(context.getPackageName());
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches the exact runtime class with equals, so unlike the instanceof checks above,
     * subclasses of cls stay open. Every matching instance is finished, not just the first.
     */
    public void finishActivity(Class<?> cls) {
        if (activityStack == null) return;
        for (int i=0;i<activityStack.size();i++){
            Activity activity=activityStack.get(i);
            if (activity.getClass().equals(cls)){
                activity.finish();
                activityStack.remove(activity);
                // the next activity has moved into this index
                i--;
            }
        }
    }
}
