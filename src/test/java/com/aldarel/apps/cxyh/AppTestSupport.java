package com.aldarel.apps.cxyh;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendStub;
import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests and the start run share: the backend stand-in, the user's state, the screen. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the backend stand-in (once per JVM), resets its data and points the app at it. */
    public static void useBackend() {
        keepTheTestsOnCrash();
        String url = BackendStub.start();
        BackendStub.reset();
        ApiConfig.apiBaseUrl = url;
        ApiConfig.h5BaseUrl = BackendStub.h5Url();
        QiniuCloudUtil.setHosts("http://" + BackendStub.uploadHost(), url.replaceAll("/$", ""));
    }

    /**
     * Each test's start: the backend stand-in back at its seed and the app pointed at it, no preferences,
     * double-tap time or dialogs left from an earlier test, the launcher's app status, location and photos allowed.
     */
    public static void reset() {
        useBackend();
        SpManager.instance = null;
        Util.lastClickTime = 0;
        com.aldarel.apps.cxyh.util.AntiShake.AntiShake.lastTime = 0;
        com.kongzue.dialog.util.BaseDialog.dialogList.clear();
        TTCFApplication.getInstance().setStatus(1);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** reset(), then the seeded user logged in, past consent and guide. */
    public static void resetLoggedIn() {
        reset();
        loggedIn(RuntimeEnvironment.getApplication());
    }

    /** reset(), then the seeded account of this token (tok-seed-100x) logged in. */
    public static void resetLoggedIn(String token) {
        resetLoggedIn();
        SpManager.getInstance(RuntimeEnvironment.getApplication()).put("none", token);
    }

    /** MainActivity as the app starts it, with the tab the user taps in the bottom bar (R.id.home … R.id.mine). */
    public static MainActivity mainTab(int tabId) {
        MainActivity main = open(MainActivity.class);
        click(main.mBottomNavigationView.findViewById(tabId));
        return main;
    }

    /** Mine › the membership card (tv_add_vip): the page it opens for the logged-in user, checked by class. */
    public static <T extends Activity> T memberCard(Class<T> page) {
        MainActivity main = mainTab(R.id.mine);
        click(main.myFragment.getView().findViewById(R.id.tv_add_vip));
        return open(next(main, page));
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Builds the screen the intent names (the one the app started) and lets the backend's answers arrive. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's tap: past the app's double-tap guard, then the answers are shown. */
    public static void click(View view) {
        Assert.assertNotNull("no view to tap", view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Assert.assertTrue("view to tap is not shown", view.isShown());
        view.performClick();
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the first shown view whose text is exactly text (a row's button, a dialog's button). */
    public static void clickText(View root, String text) {
        click(withText(root, text));
    }

    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /**
     * A finger on the shown text, scrolled into sight: taps the view that takes a touch at its place, as Android
     * hands it on (the last drawn child first, a clickable view takes it), which may lie over the text.
     */
    public static void tapText(View root, String text) {
        settle();
        View shown = withText(root, text);
        Assert.assertNotNull("no view shows " + text, shown);
        shown.requestRectangleOnScreen(new android.graphics.Rect(0, 0, shown.getWidth(), shown.getHeight()), true); // the user's swipe to it
        settle();
        int[] at = new int[2];
        shown.getLocationOnScreen(at);
        click(touched(root, at[0] + shown.getWidth() / 2, at[1] + shown.getHeight() / 2));
    }

    private static View touched(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = touched(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) return found;
        }
        return view.isClickable() && view.isEnabled() ? view : null;
    }

    /** How many shown views show exactly text. */
    public static int shownWithText(View root, String text) {
        int n = root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString()) ? 1 : 0;
        for (int i = root instanceof ViewGroup ? ((ViewGroup) root).getChildCount() - 1 : -1; i >= 0; i--)
            n += shownWithText(((ViewGroup) root).getChildAt(i), text);
        return n;
    }

    /** The first shown view whose text is exactly text, or null. */
    public static View withText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen the activity started last, checked by class: its intent, to open() it. */
    public static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        Assert.assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    public static String texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    public static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The user agreed to the privacy terms before and saw the guide: the app starts at MainActivity. */
    public static void startedBefore(Context context) {
        SpManager.getInstance(context).put(ApiConfig.firstLoginKey, true);
        SpManager.getInstance(context).put("HAS_GUIDE", true);
    }

    /** The seeded user of the backend stand-in is logged in. */
    public static void loggedIn(Context context) {
        startedBefore(context);
        SpManager.getInstance(context).put("IS_LOGIN", true);
        SpManager.getInstance(context).put("none", BackendStub.token());
        SpManager.getInstance(context).put("USER_UID", 1001); // saved at login with the token
    }

    /** Runs the main looper until the backend's answers have arrived and been shown. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees on the screen, in layout order, separated by " | ". */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the view to target/screens/NAME.png; returns false where the graphics mode can't draw. */
    public static boolean screenshot(View root, String name) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The app's CrashHandler reports a crash and then ends the process (System.exit); here that exit
     * is refused, so a crash fails the test (or ends its worker thread) instead of the test JVM.
     */
    @SuppressWarnings("removal")
    static void keepTheTestsOnCrash() {
        if (System.getSecurityManager() != null) return;
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace())
                    if (frame.getClassName().equals(CrashHandler.class.getName()))
                        throw new SecurityException("the app crashed: CrashHandler reported it and ended the process");
            }
        });
    }

    /** The list row (a direct child of a RecyclerView) that shows text, after the list has laid out its rows. */
    public static View rowWith(View root, String text) {
        int width = Math.max(root.getWidth(), 1080), height = Math.max(root.getHeight(), 1920);
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        return rowOf(withText(root, text), text);
    }

    private static View rowOf(View view, String text) {
        Assert.assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Answers the photo picker the screen opened with one new compressed JPEG, as the picker hands it back. */
    public static void pickPhoto(Activity screen) throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        while (picker != null && !String.valueOf(picker.intent.getComponent()).contains("com.luck.picture")) {
            picker = shadowOf(screen).getNextStartedActivityForResult();
        }
        Assert.assertNotNull("no photo picker opened", picker);
        File photo = File.createTempFile("photo", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        settle();
    }

    /** The n-th picker wheel shown under root, moved by the user to value. */
    public static void scroll(View root, int n, int value) {
        android.widget.NumberPicker wheel = wheels(root, new java.util.ArrayList<>()).get(n);
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** The picker wheels shown under root, in layout order. */
    public static java.util.List<android.widget.NumberPicker> wheels(View view, java.util.List<android.widget.NumberPicker> found) {
        if (view instanceof android.widget.NumberPicker && view.isShown()) found.add((android.widget.NumberPicker) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    /** Types text into the screen's field id. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The window of the dialog shown last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The texts the dialog shown last shows ("" when none was shown). */
    public static String dialogTexts() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** The last dialog shown that shows text (another, such as the update notice, may have come later). */
    public static View dialogWith(String text) {
        View found = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && visibleTexts(d.getWindow().getDecorView()).contains(text)) found = d.getWindow().getDecorView();
        Assert.assertNotNull("no dialog shows " + text, found);
        return found;
    }

    /** Taps the list row that shows text (the row, not its label). */
    public static void clickRow(Activity activity, String text) {
        click(rowOf(withText(activity.getWindow().getDecorView(), text), text));
    }
}
