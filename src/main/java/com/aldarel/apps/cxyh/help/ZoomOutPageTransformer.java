package com.aldarel.apps.cxyh.help;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * @description 轮播图切换
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    //MIN_SCALE 缩放系数
    private static final float MIN_SCALE = 0.7f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + 0.8f * (1 - Math.abs(position));
            // The scale runs from 0.7 at ±1 to 1.5 at position 0; at half offset it is 0.7 + 0.8 ×
            // 0.5 = 1.1.
            page.setScaleX(scaleFactor);
            if (position > 0) {
                // Side pages are nudged toward the center by at most 2 × 1.5 = 3 px.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
