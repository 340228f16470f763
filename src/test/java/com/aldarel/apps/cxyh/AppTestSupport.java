package com.aldarel.apps.cxyh;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendStub;

/** What the tests and the start run share: the backend stand-in, the user's state, the screen. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the backend stand-in (once per JVM), resets its data and points the app at it. */
    public static void useBackend() {
        String url = BackendStub.start();
        BackendStub.reset();
        ApiConfig.apiBaseUrl = url;
        ApiConfig.h5BaseUrl = BackendStub.h5Url();
        QiniuCloudUtil.setHosts("http://" + BackendStub.uploadHost(), url.replaceAll("/$", ""));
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
}
