/*
 * Sets only the top offset of each row with a non-negative data position: firstTop for position 0
 * and space for the rest, both converted from dp.
 */
package com.aldarel.apps.cxyh.wediget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

/**
 * Vertical list: firstTop dp above the first row and space dp above each later row.
 */
public class SimplePaddingTopIndexItemDecoration extends RecyclerView.ItemDecoration {

    public int firstTop;
    public int space;

    public SimplePaddingTopIndexItemDecoration(int firstTop, int space) {
        this.firstTop = firstTop;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = XRecyclerView.getDataPosition(parent, view);
        if (position < 0) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        // Multiplied before truncating: firstTop 12 and space 8 at density 1.5 give 18 and 12 px.
        outRect.top = (int) ((position == 0 ? firstTop : space) * density);
    }
}
