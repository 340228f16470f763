/*
 * Registers a native image view for JS. Each instance is a black ImageView that scales the whole
 * photo to fit, and setting the uri prop loads the photo with Glide.
 */
package com.calbemex.lab4.lablibrary.rnviews.photobrowser;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * &lt;LABPhotoBrowser uri="..."/&gt;: one photo, whole, on black.
 */
public class PhotoBrowserViewManager extends SimpleViewManager<ImageView> {

    @Override
    public String getName() {
        return "LABPhotoBrowser";
    }

    @Override
    protected ImageView createViewInstance(ThemedReactContext context) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @ReactProp(name = "uri")
    public void setUri(ImageView view, String uri) {
        // Glide.with(view) ties the load to the view's lifecycle, and a new uri replaces any
        // earlier request still running on the same view.
        Glide.with(view).load(uri).into(view);
    }
}
