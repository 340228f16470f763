/*
 * Shows one ImageView page per entry of models in a ViewPager that fills the frame, loading each
 * entry with Glide. setData replaces models and notifies the adapter, which rebuilds every page.
 * Each page's click handler passes the model and position it was built with to the current
 * delegate.
 */
package com.aldarel.apps.cxyh.wediget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable row of pictures; each model is an image URL/path or a drawable id. A tap on a
 * picture goes to the delegate with its model and position.
 */
public class TTBanner extends FrameLayout {

    public ViewPager viewPager;
    public List<Object> models = new ArrayList<>();
    public Delegate delegate;

    public TTBanner(Context context) {
        this(context, null);
    }

    public TTBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so no
                // page keeps showing a model from older data.
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object model = models.get(position);
                // Glide takes the model as it is, for example a String path or URL, or an Integer
                // drawable id.
                Glide.with(imageView).load(model).into(imageView);
                // model and position are fixed when the page is built; pages are rebuilt on each
                // setData, so they stay current.
                imageView.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onItemClick(TTBanner.this, v, model, position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setData(List<?> data) {
        // Entries are copied into the banner's own list, so later changes to the caller's list are
        // not shown; null data empties the banner.
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void onItemClick(TTBanner banner, View view, Object model, int position);
    }
}
