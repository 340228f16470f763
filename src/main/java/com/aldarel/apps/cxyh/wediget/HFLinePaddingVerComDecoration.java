/*
 * Adds top spacing above each data row of a vertical list. When showLine is set, it also reserves
 * one pixel under each data row and paints a light grey line there. Header and footer rows, whose
 * data position is negative, get neither.
 */
package com.aldarel.apps.cxyh.wediget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

/**
 * Vertical list (header and footer aware): space dp above every row; with showLine a thin line is
 * drawn under each row.
 */
public class HFLinePaddingVerComDecoration extends RecyclerView.ItemDecoration {

    public int space;
    public boolean showLine;
    public Paint paint = new Paint();

    public HFLinePaddingVerComDecoration(int space, boolean showLine) {
        this.space = space;
        this.showLine = showLine;
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (XRecyclerView.getDataPosition(parent, view) < 0) {
            return;
        }
        // space is in dp: 10 at density 3 gives 30 px.
        outRect.top = (int) (space * parent.getResources().getDisplayMetrics().density);
        if (showLine) {
            // One pixel below the row, filled by onDraw.
            outRect.bottom = 1;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!showLine) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (XRecyclerView.getDataPosition(parent, child) >= 0) {
                int bottom = child.getBottom();
                // The line is drawn in the row's bottom offset, one pixel high from the row's
                // bottom edge to bottom + 1.
                c.drawRect(child.getLeft(), bottom, child.getRight(), bottom + 1, paint);
            }
        }
    }
}
