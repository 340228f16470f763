/*
 * Both save methods write through writeBitmap. It picks the public Pictures folder, or an app
 * cache folder from FileUtil when that cannot be created, writes a full-quality JPEG under a new
 * name, and asks the media scanner to index it. The methods differ only in how many pictures they
 * write, and each shows at most one toast through ToastUtil.
 */
package com.aldarel.apps.cxyh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Saves pictures to the device's Pictures folder, where the gallery finds them.
 */
public class BitmapSavaUtil {

    public static void saveBitmap(Bitmap bitmap, Context context) {
        saveBitmap(bitmap, context, false);
    }

    /**
     * Saves one picture; unless silent, a toast tells whether it worked.
     */
    public static boolean saveBitmap(Bitmap bitmap, Context context, boolean silent) {
        boolean saved = writeBitmap(bitmap, context);
        if (!silent) {
            ToastUtil.showToastWithDuration(context, saved ? "已保存到相册" : "保存失败", ToastUtil.duration);
        }
        return saved;
    }

    /**
     * Saves every picture; unless silent, one toast tells whether all of them worked.
     */
    public static boolean saveBitmaps(Context context, List<Bitmap> bitmaps, boolean silent) {
        boolean saved = true;
        for (Bitmap bitmap : bitmaps) {
            // The non-short-circuit &= keeps writing later pictures after a failure; an empty list
            // writes nothing and reports true.
            saved &= writeBitmap(bitmap, context);
        }
        if (!silent) {
            ToastUtil.showToastWithDuration(context, saved ? "已保存到相册" : "保存失败", ToastUtil.duration);
        }
        return saved;
    }

    public static boolean writeBitmap(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            dir = new File(FileUtil.getDirPath(context, "picture"));
        }
        // Time in milliseconds plus the bitmap's identity hash keeps two pictures saved in the
        // same millisecond apart unless their hashes match.
        File file = new File(dir, "ttcf_" + System.currentTimeMillis() + "_" + System.identityHashCode(bitmap) + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // With a null callback the scan runs on its own, so true comes back before indexing is
        // done.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}
