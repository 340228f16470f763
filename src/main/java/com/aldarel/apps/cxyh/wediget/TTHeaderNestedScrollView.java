/*
 * A vertical scroll container whose single child holds a header, a tab bar and a list area, in
 * that order. Upward nested scrolls coming from the list are consumed here until this view reaches
 * its bottom, so the header scrolls away before the list moves. When a fling carries this view to
 * the bottom, the fling distance not yet travelled is turned back into a velocity and passed to
 * the first vertically scrollable RecyclerView in the list area. The fling override records the
 * velocity, the scroll listener sums the distance travelled, and the hand-off resets both values.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.util.FlingHelper;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.Objects;

public class TTHeaderNestedScrollView extends NestedScrollView {
    public ViewGroup headerContainer;
    public ViewGroup tabContainer;
    public ViewGroup listContainer;
    /**
     * Velocity of the latest fling. Negative values are stored as 0, so only flings that scroll
     * toward the bottom are handed on to the list.
     */
    public int lastFlingVelocity;
    public FlingHelper flingHelper;
    /**
     * Distance scrolled since the last hand-off, built from scroll deltas. It is subtracted from
     * the fling's total distance.
     */
    public int pendingScrollY;

    public TTHeaderNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public TTHeaderNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupScrollListener();
    }

    public TTHeaderNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor installs the scroll listener and creates flingHelper.
        setupScrollListener();
    }

    public final void setupScrollListener() {
        flingHelper = new FlingHelper(getContext());
        setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Matches only when scrollY equals the maximum scroll range. For example, with content
            // height 2000 and view height 1600, this happens at scrollY 400.
            if (scrollY == getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // mNestedView fling
                flingNestedList();
            }

            // Runs after any hand-off has reset the counter, so the delta that reached the bottom
            // starts the next sum.
            pendingScrollY += scrollY - oldScrollY;
        });
    }

    /**
     * 记录velocityY
     */
    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        lastFlingVelocity = Math.max(velocityY, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Requires the single child to be a ViewGroup whose first three children are also
        // ViewGroups; otherwise the casts or lookups fail.
        headerContainer = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(0);
        tabContainer = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(1);
        listContainer = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(2);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The list area is set to the view height minus 50dp. For example, 1600px at density 3
        // gives 1600 - 150 = 1450px. This is applied on every measure pass.
        int dp50 = MoorDensityUtil.dp2px(50.0F);
        ViewGroup.LayoutParams layoutParams = listContainer.getLayoutParams();
        layoutParams.height = getMeasuredHeight() - dp50;
        listContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // While dy > 0 and the maximum scroll range is not yet reached (e.g. range 400 with scrollY
        // 300), this view consumes all of dy, so the list stays put.
        boolean hideTop = dy > 0 && getScrollY() < getChildAt(0).getMeasuredHeight() - getMeasuredHeight();
        if (hideTop) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }
    /**
     * 根据当前的速度，计算出滑过pendingScrollY距离后剩余的速度，
     * 然后让内部可纵向滚动的RecyclerView以该速度进行滑动。
     */
    public final void flingNestedList() {
        // A velocity of 0 means no fling was recorded, or the fling was upward. In that case only
        // the counters are reset.
        if (lastFlingVelocity != 0) {
            double splineFlingDistance = flingHelper.getSplineFlingDistance(lastFlingVelocity);
            // Example: a fling that would cover 1000px, with 400px already scrolled, flings the
            // list at the velocity for the remaining 600px. If the distance already scrolled meets
            // or exceeds the fling distance, nothing is passed on.
            if (splineFlingDistance > pendingScrollY) {
                RecyclerView recyclerView = findScrollableRecyclerView(listContainer);
                if (recyclerView != null) {
                    double velocity = flingHelper.getSplineFlingVelocity(splineFlingDistance - pendingScrollY);
                    // The cast drops the fractional part of the computed velocity.
                    recyclerView.fling(0, (int) velocity);
                }
            }
        }
        pendingScrollY = 0;
        lastFlingVelocity = 0;
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView whose layout manager
     * scrolls vertically, or null. A RecyclerView found without a layout manager makes
     * requireNonNull throw.
     */
    public final RecyclerView findScrollableRecyclerView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof RecyclerView && Objects.requireNonNull(((RecyclerView) viewGroup.getChildAt(i)).getLayoutManager()).canScrollVertically()) {
                return (RecyclerView) viewGroup.getChildAt(i);
            }
            // A RecyclerView that failed the vertical check is still a ViewGroup, so its own
            // children are searched too.
            if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                RecyclerView recyclerView = findScrollableRecyclerView((ViewGroup) viewGroup.getChildAt(i));
                if (recyclerView != null && Objects.requireNonNull(recyclerView.getLayoutManager()).canScrollVertically()) {
                    return recyclerView;
                }
            }
        }
        return null;
    }
}
