// Stand-in for Google's cameraview library (com.google.android.cameraview): one frame of the
// camera stand-in. Its bytes are those of the image the camera shows (a JPEG file), handed out as
// the frame data; after close() they are gone.
package com.google.android.cameraview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageData {
    private final int width;
    private final int height;
    private byte[] data;

    ImageData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    /** The frame bytes, or null once closed. */
    public byte[] getNV21() {
        return data;
    }

    /** Writes the frame as a JPEG file; false when closed or not writable. */
    public boolean compressToJpeg(File file) {
        if (data == null) return false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void close() {
        data = null;
    }
}
