package com.aldarel.apps.cxyh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hosts a page list (its first RecyclerView child) whose last item holds a second, inner list.
 * Scrolling up moves the page list until that last item reaches the top, then the inner list;
 * scrolling down moves the inner list back to its start before the page list follows.
 */
public class NestedScrollingParent2LayoutImpl3 extends LinearLayout implements NestedScrollingParent2 {
    public final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    public RecyclerView parentRecyclerView;
    public RecyclerView childRecyclerView;
    public View lastItemView;

    public NestedScrollingParent2LayoutImpl3(Context context) {
        this(context, null);
    }

    public NestedScrollingParent2LayoutImpl3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setChildRecyclerView(RecyclerView childRecyclerView) {
        this.childRecyclerView = childRecyclerView;
    }

    public void setLastItem(View lastItemView) {
        this.lastItemView = lastItemView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                parentRecyclerView = (RecyclerView) getChildAt(i);
                break;
            }
        }
    }

    /**
     * How far the last item still is from the top; 0 once it is pinned there.
     */
    public int lastItemTop() {
        return lastItemView == null ? 0 : Math.max(0, lastItemView.getTop());
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (parentRecyclerView == null || childRecyclerView == null) {
            return;
        }
        if (target == childRecyclerView) {
            if (dy > 0 && lastItemTop() > 0) {
                // The page list moves first until the inner list's row is at the top.
                int scroll = Math.min(dy, lastItemTop());
                parentRecyclerView.scrollBy(0, scroll);
                consumed[1] = scroll;
            } else if (dy < 0 && !childRecyclerView.canScrollVertically(-1)) {
                parentRecyclerView.scrollBy(0, dy);
                consumed[1] = dy;
            }
        } else if (target == parentRecyclerView) {
            if (dy > 0 && lastItemView != null && lastItemTop() == 0) {
                // The row is pinned, so the inner list takes the rest.
                childRecyclerView.scrollBy(0, dy);
                consumed[1] = dy;
            } else if (dy < 0 && childRecyclerView.canScrollVertically(-1)) {
                childRecyclerView.scrollBy(0, dy);
                consumed[1] = dy;
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        if (dyUnconsumed < 0 && target == childRecyclerView && parentRecyclerView != null) {
            parentRecyclerView.scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
