/*
 * Computes offsets from the data position: every item gets space on its right and position 0 also
 * on its left, so the row starts and ends with one gap; a negative position gets none.
 */
package com.aldarel.apps.cxyh.wediget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

/**
 * Horizontal list spacing: space dp before the first item and after every item.
 */
public class SimpleHorPaddingItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SimpleHorPaddingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = XRecyclerView.getDataPosition(parent, view);
        if (position < 0) {
            return;
        }
        // dp to px, truncated: 8 at density 2 is 16 px.
        int px = (int) (space * parent.getResources().getDisplayMetrics().density);
        outRect.right = px;
        if (position == 0) {
            outRect.left = px;
        }
    }
}
