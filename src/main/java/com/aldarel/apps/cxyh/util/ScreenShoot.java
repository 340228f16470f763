package com.aldarel.apps.cxyh.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Pictures of views and posters.
 */
public class ScreenShoot {

    /**
     * The view as it is drawn now, on a white ground.
     */
    public static Bitmap takeScreenShot(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Lowers the JPEG quality until the picture takes at most 500 KB.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > 500 && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result != null ? result : image;
    }

    /**
     * The background with the foreground (e.g. a QR code) drawn centred in its lower part.
     */
    public static Bitmap composeScreenshot(Bitmap background, Bitmap foreground) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        float left = (result.getWidth() - foreground.getWidth()) / 2f;
        float top = result.getHeight() * 3 / 4f - foreground.getHeight() / 2f;
        canvas.drawBitmap(foreground, left, Math.max(0, top), null);
        return result;
    }
}
