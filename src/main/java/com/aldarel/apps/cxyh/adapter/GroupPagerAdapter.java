/*
 * Pages a caller-supplied list of prebuilt views in a ViewPager: instantiateItem attaches the view
 * at a position and returns that view as the page key, isViewFromObject matches keys by identity,
 * and destroyItem detaches the same view.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GroupPagerAdapter extends PagerAdapter {
    /**
     * A null list shows no pages.
     */
    public List<View> views;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }
}
