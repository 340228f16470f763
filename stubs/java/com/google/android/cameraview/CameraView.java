// Stand-in for Google's cameraview library (com.google.android.cameraview), as extended for card
// scanning: a plain View with no camera device behind it. What it "sees" is the image named by the
// Java system property stub.camera (a class-path resource or a file path), else the plain grey
// sdk/camera/blank.jpg; preview frames and pictures carry that image's bytes at the configured size.
package com.google.android.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends View {
    /** Frames come about this often, like a slow preview. */
    private static final long FRAME_MS = 100;

    public static boolean forceCamera1;

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {}

        public void onCameraClosed(CameraView cameraView) {}

        public void onPictureTaken(CameraView cameraView, ImageData imageData) {}

        public void onPreviewFrame(CameraView cameraView, ImageData imageData) {}

        public void onError(Throwable tr, String message) {}
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean opened;
    private Size pictureSize;
    private AspectRatio aspectRatio;
    private int pictureFormat;
    private Handler frameHandler;
    private Runnable pendingFrame;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void setExceptAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
    }

    /** The size (and ImageFormat) of the frames and pictures to come. */
    public void setExceptPictureConfig(Size size, int format) {
        pictureSize = size;
        pictureFormat = format;
    }

    public void start() {
        if (opened) return;
        opened = true;
        for (Callback c : new ArrayList<>(callbacks)) c.onCameraOpened(this);
    }

    public void stop() {
        if (!opened) return;
        opened = false;
        setOneShotPreviewCallback(null, null);
        for (Callback c : new ArrayList<>(callbacks)) c.onCameraClosed(this);
    }

    public boolean isCameraOpened() {
        return opened;
    }

    /** The next frame goes to the callback on the looper's thread; null cancels a waiting one. */
    public void setOneShotPreviewCallback(final PreviewCallback callback, Looper looper) {
        if (pendingFrame != null) frameHandler.removeCallbacks(pendingFrame);
        pendingFrame = null;
        if (callback == null || !opened) return;
        frameHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        pendingFrame = () -> {
            pendingFrame = null;
            ImageData frame = frame();
            if (frame != null) callback.onPreviewFrame(frame);
        };
        frameHandler.postDelayed(pendingFrame, FRAME_MS);
    }

    public void takePicture() {
        if (!opened) return;
        mainHandler.post(() -> {
            ImageData picture = frame();
            if (picture == null) return;
            for (Callback c : new ArrayList<>(callbacks)) c.onPictureTaken(this, picture);
        });
    }

    private ImageData frame() {
        int w = pictureSize != null ? pictureSize.getWidth() : getWidth() > 0 ? getWidth() : 1280;
        int h = pictureSize != null ? pictureSize.getHeight() : getHeight() > 0 ? getHeight() : 720;
        String scene = System.getProperty("stub.camera", "sdk/camera/blank.jpg");
        try (InputStream in = open(scene)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            return new ImageData(bytes.toByteArray(), w, h);
        } catch (IOException e) {
            for (Callback c : new ArrayList<>(callbacks)) c.onError(e, "camera image " + scene + " not readable");
            return null;
        }
    }

    private static InputStream open(String scene) throws IOException {
        InputStream in = CameraView.class.getClassLoader().getResourceAsStream(scene);
        return in != null ? in : new FileInputStream(new File(scene));
    }
}
