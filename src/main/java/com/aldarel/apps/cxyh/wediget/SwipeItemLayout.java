/*
 * Lays the content and menus side by side and reveals the menu by scrolling the whole group
 * horizontally, so scrollX runs from 0 when closed to the summed menu widths when open.
 * onInterceptTouchEvent records where a touch started and takes over once a mostly horizontal move
 * passes touch slop; onTouchEvent then follows the finger and snaps on release. The nested
 * listener, added to the RecyclerView, closes the other open rows when a new touch begins.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that slides left to show its menu: the first child is the row's content (as wide as
 * the row), the other children are the menu buttons laid out to its right. A leftward drag opens
 * the menu, a rightward drag or a tap on the content closes it; on release it snaps to whichever
 * is nearer.
 */
public class SwipeItemLayout extends ViewGroup {

    public int touchSlop;
    public float downX;
    public float downY;
    /**
     * scrollX when the touch went down; a drag moves relative to it, so a row already open keeps
     * its offset.
     */
    public int downScrollX;
    public boolean dragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sum of the measured widths of the children after the first, so it holds only after
     * measuring; 0 when there is no menu, which keeps the row shut.
     */
    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public boolean isOpen() {
        // Any scroll counts, so a row dragged halfway is also open.
        return getScrollX() > 0;
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content is measured freely first, then again at exactly the resolved row size, so it
        // fills the row even if it asked for less.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A positive layout width is used exactly; match_parent or wrap_content become at most
            // the row width, and menus take the row's height.
            int menuWidth = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(menuWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Left to right from 0: with 1000 px of content the menus start at 1000 and stay
            // outside the view until scrolled in.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a move past touch slop that is more horizontal than vertical is taken;
                // vertical moves are left to the list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Keeps the RecyclerView from taking the drag back while the row follows the
                    // finger.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap on the content of an open row closes it instead of clicking it
                if (isOpen() && ev.getX() + getScrollX() < getChildAt(0).getRight()) {
                    close();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached directly only when no child took the down event; after an interception
                // the values recorded there are kept.
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger 80 px left of where it went down on a closed row gives scroll 80; the
                // clamp to 0..menu width keeps the row from overshooting.
                int x = downScrollX - (int) (ev.getX() - downX);
                scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps at half the menu: with 200 px of menu, 120 opens and 100 closes.
                if (getScrollX() > getMenuWidth() / 2) {
                    open();
                } else {
                    close();
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Added to the RecyclerView of such rows: a touch that starts on another row than the open
     * one closes the open row first.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Only the start of a touch is looked at, and the listener never claims the gesture,
            // so the rows still receive it.
            if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            View touched = rv.findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                SwipeItemLayout item = findSwipeItem(child);
                // The row under the finger is skipped so its own handling can drag or close it.
                if (item != null && child != touched && item.isOpen()) {
                    item.close();
                }
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Depth-first search starting at the row view itself; returns the first SwipeItemLayout
         * found, or null.
         */
        private static SwipeItemLayout findSwipeItem(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout item = findSwipeItem(group.getChildAt(i));
                    if (item != null) {
                        return item;
                    }
                }
            }
            return null;
        }
    }
}
