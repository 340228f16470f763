/*
 * Glide target that, once a drawable loads, sizes its ImageView so the longer side is 180 dp and
 * the shorter side keeps the drawable's aspect ratio, then shows the drawable.
 */
package com.aldarel.apps.cxyh.util;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 按图片宽高比把ImageView的长边设为180dp后显示图片
 */
public class TransformationUtils extends CustomTarget<Drawable> {
    public ImageView imageView;
    public int width;
    public int height;

    public TransformationUtils(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        if (resource != null) {
            // The 0.1 factor cancels out in the ratio, so only the intrinsic aspect ratio matters.
            float widthPixels = (float) (resource.getIntrinsicWidth() * 0.1);
            float heightPixels = (float) (resource.getIntrinsicHeight() * 0.1);
            float ratio = widthPixels / heightPixels;
            //这里控制图片大小是根据宽高比控制的，
            if (ratio < 1) {
                // A 200 by 400 drawable gives a ratio of 0.5, so height is 180 dp in pixels and
                // width is half of that. Square images take the else branch and get 180 dp on both
                // sides.
                this.height = DensityUtil.dp2px((float) 180);
                this.width = (int) (height*ratio);
            } else {
                this.width = DensityUtil.dp2px((float) 180);
                this.height = (int) (width/ratio);
            }
            // The ImageView must already have layout params here. setLayoutParams is called again
            // so that the new size takes effect.
            ViewGroup.LayoutParams laterParams = imageView.getLayoutParams();
            laterParams.width = width;
            laterParams.height = height;
            imageView.setLayoutParams(laterParams);
            imageView.setImageDrawable(resource);
        }
    }
}
