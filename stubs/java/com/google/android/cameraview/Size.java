// Stand-in for Google's cameraview library (com.google.android.cameraview): a picture size in pixels.
package com.google.android.cameraview;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
