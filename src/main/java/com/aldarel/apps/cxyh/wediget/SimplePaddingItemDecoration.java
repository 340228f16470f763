package com.aldarel.apps.cxyh.wediget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

/**
 * Vertical list spacing of space dp below every row; with hasTop the first row also gets it above.
 * The header and footer of an XRecyclerView get none.
 */
public class SimplePaddingItemDecoration extends RecyclerView.ItemDecoration {

    public int space;
    public boolean hasTop;

    public SimplePaddingItemDecoration(int space, boolean hasTop) {
        this.space = space;
        this.hasTop = hasTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = XRecyclerView.getDataPosition(parent, view);
        if (position < 0) {
            return;
        }
        int px = (int) (space * parent.getResources().getDisplayMetrics().density);
        outRect.bottom = px;
        if (hasTop && position == 0) {
            outRect.top = px;
        }
    }
}
