/*
 * Takes the span count from a GridLayoutManager or StaggeredGridLayoutManager (1 for any other
 * manager), treats position modulo span count as the column, and splits each gap so the offsets of
 * adjacent cells add up to one full gap while the outer edges get none; rows after the first get
 * the gap on top.
 */
package com.aldarel.apps.cxyh.wediget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

/**
 * Even gaps of space dp between the cells of a grid (none at the outer edges).
 */
public class SimpleGridPaddingItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SimpleGridPaddingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = XRecyclerView.getDataPosition(parent, view);
        if (position < 0) {
            return;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        int px = (int) (space * parent.getResources().getDisplayMetrics().density);
        int column = position % spanCount;
        // Space 10 dp at density 2 is 20 px; with 3 spans the left/right pairs are 0/14, 6/7 and
        // 13/0, so each inner gap is 20 and every cell loses nearly the same width.
        outRect.left = column * px / spanCount;
        outRect.right = px - (column + 1) * px / spanCount;
        if (position >= spanCount) {
            outRect.top = px;
        }
    }
}
