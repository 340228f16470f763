/*
 * A ViewPager whose swiping can be switched off and whose height follows one page. While
 * scrollable is false both touch handlers return false, so the pager neither intercepts nor
 * consumes gestures and its children still receive them; onMeasure sizes the pager to one child's
 * natural height.
 */
package com.aldarel.apps.cxyh.core.fragment.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CarefreePager extends ViewPager {
    /**
     * Starts false, so a new pager ignores swipes until setScrollable(true) is called.
     */
    public boolean scrollable = false;

    //new out
    public CarefreePager(@NonNull Context context) {
        this(context, null);
    }

    //new xml
    public CarefreePager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return scrollable;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return scrollable;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the child at the current item's index with unbounded height, then forces the
        // pager to exactly that height; a child measuring 480px, for example, yields an EXACTLY
        // 480 spec. With no such child, the parent's spec passes through unchanged.
        View child = getChildAt(getCurrentItem());
        if (child != null) {
            int measuredHeight;
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            measuredHeight = child.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
