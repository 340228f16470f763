package com.aldarel.apps.cxyh.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import backend.BackendStub;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the Mine and campaign tests: the logged-in user, screens, taps, what was shown. */
public final class MineSteps {

    private MineSteps() {
    }

    /** Backend stand-in with the seeded user logged in and the app past its launcher. */
    public static void loggedIn() {
        AppTestSupport.useBackend();
        com.aldarel.apps.cxyh.util.SpManager.instance = null;
        AppTestSupport.loggedIn(RuntimeEnvironment.getApplication());
        TTCFApplication.getInstance().setStatus(1);
        com.aldarel.apps.cxyh.util.Util.lastClickTime = 0;
    }

    /** MainActivity on the Mine tab. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        main.mBottomNavigationView.setSelectedItemId(R.id.mine);
        AppTestSupport.settle();
        return main;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Builds the screen from the intent its caller started. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppTestSupport.settle();
        return activity;
    }

    /** A user's tap: past the app's double-tap guard, then the answers are shown. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        AppTestSupport.settle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The screen the activity started last, checked by class; its intent. */
    public static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The first shown view whose text is exactly text (e.g. a list row's button). */
    public static View withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View withText(Activity activity, String text) {
        View found = withText(activity.getWindow().getDecorView(), text);
        org.junit.Assert.assertNotNull("no view shows " + text, found);
        return found;
    }

    /**
     * The user allows camera and storage: taps that open the photo picker go straight to it.
     */
    public static void allowPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the photo picker the screen opened with one compressed photo; its path. */
    public static String pickPhoto(Activity screen) throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        while (picker != null && (picker.intent.getComponent() == null
                || !picker.intent.getComponent().getClassName().startsWith("com.luck.picture"))) {
            picker = shadowOf(screen).getNextStartedActivityForResult();
        }
        org.junit.Assert.assertNotNull("no photo picker opened", picker);
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        AppTestSupport.settle();
        return photo.getPath();
    }

    public static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    public static String texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The seeded user's account in the backend state. */
    public static JsonObject account() {
        return BackendStub.state().getAsJsonObject("accounts").getAsJsonObject("13812345678");
    }

    public static int count(String list) {
        return BackendStub.state().getAsJsonArray(list).size();
    }
}
