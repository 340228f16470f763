// Stand-in for ImageWatcher (com.github.ielse.imagewatcher): ImageWatcherHelper puts an
// ImageWatcher over the activity's content when show() is first called.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {

    private final Activity holder;
    private final ImageWatcher.Loader loader;
    private ImageWatcher watcher;
    private int statusBarHeight;
    private int errorImageRes;
    private ImageWatcher.LoadingUIProvider loadingUIProvider;
    private ImageWatcher.OnPictureLongPressListener longPressListener;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.holder = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** Height of the status bar the page index keeps clear of. */
    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    /** Shown on a page whose image fails to load. */
    public ImageWatcherHelper setErrorImageRes(int resErrorImage) {
        this.errorImageRes = resErrorImage;
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider provider) {
        this.loadingUIProvider = provider;
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        this.longPressListener = listener;
        return this;
    }

    /**
     * Shows urlList full screen, opening at the key under which the tapped view i sits in
     * imageGroupList (the first image when it is not there).
     */
    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        int pos = 0;
        if (imageGroupList != null) {
            int index = imageGroupList.indexOfValue(i);
            if (index >= 0) {
                pos = imageGroupList.keyAt(index);
            }
        }
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        if (watcher == null) {
            watcher = new ImageWatcher(holder);
            ViewGroup content = holder.findViewById(android.R.id.content);
            content.addView(watcher, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        watcher.loader = loader;
        watcher.loadingUIProvider = loadingUIProvider;
        watcher.longPressListener = longPressListener;
        watcher.errorImageRes = errorImageRes;
        watcher.setTranslucentStatus(statusBarHeight);
        watcher.show(urlList, pos);
    }

    /** Closes the viewer if it is open; returns whether it was. */
    public boolean handleBackPressed() {
        if (watcher != null && watcher.isShowing()) {
            watcher.dismiss();
            return true;
        }
        return false;
    }
}
