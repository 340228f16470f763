/*
 * Gives each card offsets from XRecyclerView's data position and data count, converting space from
 * dp to pixels on each call; a view whose position comes back negative keeps zero offsets.
 */
package com.aldarel.apps.cxyh.wediget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

/**
 * Notice cards: space dp at the left, right and top of every card, and below the last one.
 */
public class NoticePaddingItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public NoticePaddingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = XRecyclerView.getDataPosition(parent, view);
        if (position < 0) {
            return;
        }
        // Truncated dp to px: space 10 at density 3 gives 30 px, and only the card at data count
        // minus one gets it at the bottom.
        int px = (int) (space * parent.getResources().getDisplayMetrics().density);
        outRect.set(px, px, px, position == XRecyclerView.getDataCount(parent) - 1 ? px : 0);
    }
}
