// Stand-in for Google's cameraview library (com.google.android.cameraview): gets one preview frame.
package com.google.android.cameraview;

public interface PreviewCallback {
    void onPreviewFrame(ImageData imageData);
}
