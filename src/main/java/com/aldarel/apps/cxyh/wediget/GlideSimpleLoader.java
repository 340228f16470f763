/*
 * Adapts ImageWatcher's loader to Glide. Each request builds a CustomTarget whose callbacks pass
 * the placeholder, the finished drawable or the error drawable on to ImageWatcher's LoadCallback.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * ImageWatcher's picture loader: loads each picture with Glide and reports start, result and
 * failure to ImageWatcher.
 */
public class GlideSimpleLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // The no-argument CustomTarget has no fixed size, so Glide loads the picture at its
        // original size.
        Glide.with(context).load(uri).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                lc.onLoadStarted(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                lc.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                lc.onLoadFailed(errorDrawable);
            }

            // Left empty: clearing the request is not reported to ImageWatcher.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
