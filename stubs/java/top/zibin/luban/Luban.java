// Stand-in for Luban (top.zibin.luban): compresses each given image to a JPEG file in the target
// folder on a background thread and reports each result on the main thread. Images of at most
// ignoreBy KB are handed back unchanged.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /** The longer side of a compressed image is at most this many pixels. */
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> inputs = new ArrayList<>();
        private int leastCompressSize = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            inputs.add(file);
            return this;
        }

        public Builder load(String path) {
            inputs.add(path);
            return this;
        }

        /** Items may be paths (String), Files or Uris. */
        public <T> Builder load(List<T> list) {
            inputs.addAll(list);
            return this;
        }

        /** Images of at most this many KB are not compressed. */
        public Builder ignoreBy(int size) {
            leastCompressSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded image in turn. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final Object input : new ArrayList<>(inputs)) {
                EXECUTOR.execute(() -> {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onStart();
                        }
                    });
                    try {
                        final File result = compress(input);
                        main.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                });
            }
        }

        private InputStream open(Object input) throws IOException {
            if (input instanceof Uri) {
                InputStream in = context.getContentResolver().openInputStream((Uri) input);
                if (in == null) {
                    throw new IOException("cannot open " + input);
                }
                return in;
            }
            return new java.io.FileInputStream(input instanceof File ? (File) input : new File(String.valueOf(input)));
        }

        private File compress(Object input) throws IOException {
            File source = input instanceof File ? (File) input
                    : input instanceof Uri ? null : new File(String.valueOf(input));
            if (source != null && source.length() <= leastCompressSize * 1024L) {
                if (!source.isFile()) {
                    throw new IOException("no image at " + source);
                }
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(input)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + input);
            }
            // Every result here ends with its longer side at most 1280 px, unlike Luban, which
            // picks a sample factor from the aspect ratio and long side and keeps, for example, a
            // 1600 px image at full size.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = open(input)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + input);
            }
            int degrees;
            try (InputStream in = open(input)) {
                degrees = new ExifInterface(in).getRotationDegrees();
            } catch (IOException e) {
                degrees = 0;
            }
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            float scale = longSide > MAX_SIDE ? MAX_SIDE / (float) longSide : 1f;
            if (degrees != 0 || scale != 1f) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", dir);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            return out;
        }
    }
}
