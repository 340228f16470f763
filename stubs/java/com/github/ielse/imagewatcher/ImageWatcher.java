// Stand-in for ImageWatcher (com.github.ielse.imagewatcher): ImageWatcher, a full-screen black
// pager over the tapped images. The Loader fills each page; a tap closes it, a long press goes to
// the OnPictureLongPressListener.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    /** The view shown on a page while its image loads; null for none. */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    Loader loader;
    LoadingUIProvider loadingUIProvider;
    OnPictureLongPressListener longPressListener;
    int errorImageRes;
    private final ViewPager pager;
    private final TextView indexText;
    private final List<Uri> urls = new ArrayList<>();

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexText = new TextView(context);
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(16);
        addView(indexText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        setVisibility(GONE);
    }

    void setTranslucentStatus(int statusBarHeight) {
        indexText.setPadding(0, statusBarHeight + (int) (12 * getResources().getDisplayMetrics().density), 0, 0);
    }

    private void showIndex(int position) {
        indexText.setText(urls.size() > 1 ? (position + 1) + " / " + urls.size() : "");
    }

    /**
     * The ImageWatcher library grows the pager out of the tapped thumbnail and lets the user zoom
     * and drag a page down to close. This stub shows the pager at once, with no transition, and
     * has neither gesture.
     */
    void show(List<Uri> urlList, int initPos) {
        urls.clear();
        urls.addAll(urlList);
        pager.setAdapter(new Pages());
        int pos = Math.max(0, Math.min(initPos, urls.size() - 1));
        pager.setCurrentItem(pos, false);
        showIndex(pos);
        setVisibility(VISIBLE);
        bringToFront();
    }

    boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    void dismiss() {
        setVisibility(GONE);
        pager.setAdapter(null);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            final ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final View loadingView = loadingUIProvider == null ? null : loadingUIProvider.initialView(context);
            if (loadingView != null) {
                page.addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            final Uri uri = urls.get(position);
            // The ImageWatcher library shrinks the page back onto its thumbnail when the viewer
            // closes. Here a tap hides the whole viewer at once.
            image.setOnClickListener(v -> dismiss());
            image.setOnLongClickListener(v -> {
                if (longPressListener != null) {
                    longPressListener.onPictureLongPress(image, uri, position);
                }
                return true;
            });
            if (loader != null) {
                loader.load(context, uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        stopLoading();
                        image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (loadingView != null) {
                            loadingUIProvider.start(loadingView);
                        }
                        if (placeholder != null) {
                            image.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        stopLoading();
                        if (errorImageRes != 0) {
                            image.setImageResource(errorImageRes);
                        } else {
                            image.setImageDrawable(errorDrawable);
                        }
                    }

                    private void stopLoading() {
                        if (loadingView != null) {
                            loadingUIProvider.stop(loadingView);
                        }
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
