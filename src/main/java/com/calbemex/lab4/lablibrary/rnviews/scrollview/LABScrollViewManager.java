/*
 * Exposes a ScrollView to JS whose scrollToY prop animates the vertical offset instead of jumping
 * to it. Each time the prop is set, setScrollToY starts a new animator on the view's scrollY
 * property.
 */
package com.calbemex.lab4.lablibrary.rnviews.scrollview;

import android.animation.ObjectAnimator;
import android.widget.ScrollView;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * &lt;LABScrollView scrollToY={n}&gt;: a vertical scroll view (one content child) that glides to
 * the given offset, slow at both ends.
 */
public class LABScrollViewManager extends ViewGroupManager<ScrollView> {
    /**
     * In milliseconds, as setDuration expects.
     */
    private static final long SCROLL_DURATION = 300;

    @Override
    public String getName() {
        return "LABScrollView";
    }

    @Override
    protected ScrollView createViewInstance(ThemedReactContext context) {
        return new ScrollView(context);
    }

    @ReactProp(name = "scrollToY")
    public void setScrollToY(ScrollView view, int y) {
        // The animator drives setScrollY from the current offset to y; ScrollView clamps a y past
        // the end of the content.
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "scrollY", y);
        animator.setInterpolator(new CustomAccelerateDecelerate());
        animator.setDuration(SCROLL_DURATION);
        animator.start();
    }
}
