/*
 * Works like the header scroll container: the single child's first three children are a header, a
 * tab bar and a list area, and upward nested scrolls are consumed here before the list moves. When
 * a fling reaches the bottom, the remaining fling is passed to the first vertically scrollable
 * RecyclerView. Here the nested pre-scroll stops once the header and tab height, minus a bottom
 * offset, has scrolled away. That offset also shortens the list area. The hasNoLogin flag switches
 * the offset between 93dp and 41dp, and changing it triggers a new layout so onMeasure applies the
 * new value.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.util.FlingHelper;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.Objects;

public class TTReportNestedScrollView extends NestedScrollView {
    public ViewGroup headerContainer;
    public ViewGroup tabContainer;
    public ViewGroup listContainer;
    public int lastFlingVelocity;
    public FlingHelper flingHelper;
    public int pendingScrollY;
    /**
     * Chooses the bottom offset. Set it through setHasNoLogin so that layout reruns.
     */
    public boolean hasNoLogin;
    /**
     * Offset in pixels, recomputed on every measure. It is used both for the list height and for
     * the pre-scroll limit.
     */
    public int bottomOffset;

    public TTReportNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public TTReportNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // View.setOnScrollChangeListener needs API 23. On older devices no listener is installed
        // and flingHelper stays unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setupScrollListener();
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public TTReportNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor installs the scroll listener and creates flingHelper.
        setupScrollListener();
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void setupScrollListener() {
        flingHelper = new FlingHelper(getContext());
        setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Bottom is reached when scrollY equals the child height minus the view height.
            if (scrollY == getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // mNestedView fling
                flingNestedList();
            }
            // The delta is added after a hand-off resets the counter, so accumulation restarts
            // from this step.
            pendingScrollY += scrollY - oldScrollY;
        });
    }

    /**
     * 记录velocityY
     */
    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        // Only downward-scrolling flings (positive velocity) are kept; others are stored as 0.
        lastFlingVelocity = Math.max(velocityY, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Requires the single child to be a ViewGroup with at least three ViewGroup children.
        headerContainer = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(0);
        tabContainer = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(1);
        listContainer = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(2);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!hasNoLogin) {
            // At density 3, a logged-in state gives 279px and hasNoLogin gives 123px.
            bottomOffset = MoorDensityUtil.dp2px(93.0F);
        } else {
            bottomOffset = MoorDensityUtil.dp2px(41.0F);
        }
        ViewGroup.LayoutParams layoutParams = listContainer.getLayoutParams();
        // Example: a 1800px view with a 279px offset makes the list area 1521px tall.
        layoutParams.height = getMeasuredHeight() - bottomOffset;
        listContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Upward content scroll (dy > 0) is taken whole by this view until header plus tab height,
        // less bottomOffset, is scrolled away.
        boolean hideTop = dy > 0 && getScrollY() < headerContainer.getMeasuredHeight() + tabContainer.getMeasuredHeight() - bottomOffset;
        if (hideTop) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    public void setHasNoLogin(boolean hasNoLogin) {
        this.hasNoLogin = hasNoLogin;
        // A new layout pass makes onMeasure recompute bottomOffset and resize the list area.
        requestLayout();
    }
    /**
     * 根据当前的速度，计算出滑过pendingScrollY距离后剩余的速度，
     * 然后让内部可纵向滚动的RecyclerView以该速度进行滑动。
     */
    public final void flingNestedList() {
        // No recorded downward fling means nothing is passed on; the counters are still reset
        // below.
        if (lastFlingVelocity != 0) {
            double splineFlingDistance = flingHelper.getSplineFlingDistance(lastFlingVelocity);
            // The list receives only the distance left over. For example, 1000 - 400 gives a
            // velocity for 600px.
            if (splineFlingDistance > pendingScrollY) {
                RecyclerView recyclerView = findScrollableRecyclerView(listContainer);
                if (recyclerView != null) {
                    double velocity = flingHelper.getSplineFlingVelocity(splineFlingDistance - pendingScrollY);
                    recyclerView.fling(0, (int) velocity);
                }
            }
        }
        pendingScrollY = 0;
        lastFlingVelocity = 0;
    }

    /**
     * Depth-first search that returns the first vertically scrollable RecyclerView, or null. A
     * RecyclerView without a layout manager makes requireNonNull throw.
     */
    public final RecyclerView findScrollableRecyclerView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof RecyclerView && Objects.requireNonNull(((RecyclerView) viewGroup.getChildAt(i)).getLayoutManager()).canScrollVertically()) {
                return (RecyclerView) viewGroup.getChildAt(i);
            }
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
