package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a scrolling parent: while a vertical drag can still scroll this list, the
 * parent is kept from taking the touch; at either end of the list the parent scrolls instead.
 */
public class SrecyclerView extends RecyclerView {

    public float lastY;

    public SrecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SrecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SrecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // a finger moving down scrolls the list up (direction -1), and the other way round
                getParent().requestDisallowInterceptTouchEvent(dy == 0 || canScrollVertically(dy > 0 ? -1 : 1));
                break;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
