/*
 * Lets a horizontal scroller share touch gestures with a vertically scrolling parent. While
 * intercepting, it records the touch-down point and claims any move that is at least as horizontal
 * as it is vertical. While handling touches itself, it gives the gesture back to the parent once
 * the content is scrolled to either end. onLayout caches the child and view widths that the edge
 * checks in onTouchEvent depend on.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

public class THorizontalScrollView extends HorizontalScrollView {
    /**
     * Measured width of the single content child, refreshed on every layout and compared with
     * scrollX to detect the right end.
     */
    public int childWidth;
    public int viewWidth;
    /**
     * Touch-down point stored on ACTION_DOWN; MOVE offsets are measured from it.
     */
    public float downX;
    public float downY;

    public THorizontalScrollView(Context context) {
        super(context);
    }

    public THorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public THorizontalScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean flag = super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = Math.abs(ev.getX() - downX);
                float offsetY = Math.abs(ev.getY() - downY);
                // Movement of zero on both axes is ignored. Otherwise a move such as dx 10, dy 4
                // (horizontal at least equal to vertical) makes this view intercept and asks its
                // ancestors not to intercept.
                if (offsetX > 0 || offsetY > 0) {
                    if (offsetX >= offsetY) {
                        flag = true;
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger never triggers interception, whatever the superclass decided.
                flag = false;
                break;
        }
        return flag;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 获取 HorizontalScrollView 包含的 child View
        childWidth = getChildAt(0).getMeasuredWidth();
        viewWidth = getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean event = super.onTouchEvent(ev);
        switch (ev.getAction()) {
            // 手指移动
            case MotionEvent.ACTION_MOVE:
                // Example with viewWidth 300 and childWidth 800: at scrollX 0 or scrollX 500 (500
                // + 300 >= 800) the move is not consumed; at scrollX 200 it is consumed.
                if (getScrollX() <= 0) {
                    event = false;
                }
                if (getScrollX() + viewWidth >= childWidth) {
                    event = false;
                }
                if (getScrollX() > 0 && getScrollX() + viewWidth < childWidth) {
                    event = true;
                }
                break;
        }
        // The parent may intercept again only when this view did not consume the event; for
        // actions other than MOVE, the superclass result decides.
        if (event) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return event;
    }
}
