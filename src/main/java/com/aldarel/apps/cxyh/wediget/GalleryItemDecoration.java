package com.aldarel.apps.cxyh.wediget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

/**
 * Cards of a horizontal gallery: each card is as wide as the list less two page margins and two
 * visible strips of the neighbouring cards (all in dp); the first and last cards are centred.
 */
public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

    public int pageMargin;
    public int leftPageVisibleWidth;

    public GalleryItemDecoration(int pageMargin, int leftPageVisibleWidth) {
        this.pageMargin = pageMargin;
        this.leftPageVisibleWidth = leftPageVisibleWidth;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = XRecyclerView.getDataPosition(parent, view);
        if (position < 0) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        int margin = (int) (pageMargin * density);
        int edge = margin + (int) (leftPageVisibleWidth * density);
        if (parent.getWidth() > 0) {
            int itemWidth = parent.getWidth() - 2 * edge;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp.width != itemWidth) {
                lp.width = itemWidth;
                view.setLayoutParams(lp);
            }
        }
        outRect.left = position == 0 ? edge : margin / 2;
        outRect.right = position == XRecyclerView.getDataCount(parent) - 1 ? edge : margin / 2;
    }
}
