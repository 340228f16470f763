/*
 * Shows guide images in a ViewPager, building one ImageView per page on demand. Glide loads each
 * image at its original size, and the view is sized to screen width with a height that keeps the
 * image's aspect ratio. Tapping the last page records that the guide has been shown, opens
 * MainActivity and finishes the hosting GuideActivity. Taps on other pages do nothing.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.welcome.GuideActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class WelcomeGuideAdapter extends PagerAdapter {

    public Context context;
    public List<Integer> images;

    public WelcomeGuideAdapter(Context context, List<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only a tap on the final page acts, and only when the adapter was built with a
        // GuideActivity context, since that activity is cast and finished. The HAS_GUIDE flag is
        // stored before MainActivity starts.
        imageView.setOnClickListener(v -> {
            if (position == images.size() - 1) {
                if (context instanceof GuideActivity) {
                    SpManager.getInstance(context).put("HAS_GUIDE", true);
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                    ((GuideActivity) context).finish();
                }
            }
        });

        Glide.with(container.getContext()).load(images.get(position))
                .into(new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        // Height scales by the width ratio. A 1080x1920 image on a 720-pixel-wide
                        // screen gets 1920 * 720 / 1080 = 1280 pixels. Multiplying before dividing
                        // keeps integer truncation to under one pixel.
                        int showHeight = height * ScreenUtils.getScreenWidth(context) / width;
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Layout params are set only once the view has been added to the
                        // container. If they are absent, the size is left unchanged and only the
                        // drawable is set.
                        if (params != null) {
                            params.height = showHeight;
                            params.width = ScreenUtils.getScreenWidth(context);
                        }
                        imageView.setImageDrawable(resource);
                    }
                });

        container.addView(imageView);
        return imageView;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by the view itself, matching what instantiateItem returns.
        return view == object;
    }
}
