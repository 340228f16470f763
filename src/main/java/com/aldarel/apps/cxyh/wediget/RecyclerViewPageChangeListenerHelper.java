/*
 * Forwards onScrolled and every scroll state change to the listener; only when the state becomes
 * idle does it ask the SnapHelper which view is snapped and map it to an adapter position through
 * the layout manager. oldPosition holds the last position reported, so each page is reported once
 * per arrival.
 */
package com.aldarel.apps.cxyh.wediget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Scroll listener for a RecyclerView paged by a SnapHelper: passes scroll events on and, when the
 * list comes to rest on another item than before, reports that item's position as the selected
 * page.
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    public SnapHelper snapHelper;
    public OnPageChangeListener onPageChangeListener;
    /**
     * Starts at -1 so the first rest, even on position 0, is reported as a selection.
     */
    public int oldPosition = -1;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // With no listener nothing is forwarded and oldPosition is not updated.
        if (onPageChangeListener == null) {
            return;
        }
        onPageChangeListener.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Positions are read only at rest, never while the list is dragged or settling.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null) {
            return;
        }
        View view = snapHelper.findSnapView(layoutManager);
        int position = view == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(view);
        // Resting on the same item again, or with no snapped view, reports nothing.
        if (position != RecyclerView.NO_POSITION && position != oldPosition) {
            oldPosition = position;
            onPageChangeListener.onPageSelected(position);
        }
    }

    public interface OnPageChangeListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }
}
