/*
 * A Glide bitmap transformation that centre-crops to the requested size and then rounds the
 * corners. The radius is fixed in pixels at construction from a dp value and the screen density.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the picture to the target size from its centre and rounds its
 * corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.aldarel.apps.cxyh.wediget.GlideRoundTransform";
    public int radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Example: 8 dp at density 2.75 gives 22 px; the cast drops any fraction.
        radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash depend only on the pixel radius, so Glide treats instances with the
        // same radius as one transformation when caching.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The ID and radius go into the disk cache key, so results with different radii are stored
        // apart.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
