package com.aldarel.apps.cxyh.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.util.Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared start for the home/carefree/order tests: logged in, past the launcher, location allowed. */
final class HomeTestSupport {

    private HomeTestSupport() {
    }

    static void loggedInWithLocation() {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(RuntimeEnvironment.getApplication());
        // the launcher leaves the app status at 1; screens opened after it expect that
        TTCFApplication.getInstance().setStatus(1);
        // the privacy consent was given before, so the app starts the location SDK as it does then
        TTCFApplication.initPrivacySdks();
        // the double-tap guard's last tap belongs to an earlier test's clock
        Util.lastClickTime = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Builds the activity the intent names and lets the backend's answers arrive. */
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            AppTestSupport.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static String texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps come a second apart, past the app's double-tap guard. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        AppTestSupport.settle();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the list row that shows the text. */
    static void clickRow(Activity activity, String text) {
        View row = withText(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /** Taps the first view that shows the text. */
    static void clickText(View root, String text) {
        tap(withText(root, text));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
