/*
 * Reserves divider space in getItemOffsets and paints into it in onDraw, both deciding from the
 * same data position and the overridable hasTopLine, so offsets and drawn lines stay in step. The
 * height is converted from dp to pixels once, in the constructor.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

/**
 * Divider lines of dividerHeight dp in a vertical list: one above the first row and one below
 * every row.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    public Paint paint;
    /**
     * Stored in pixels: 1 dp at density 3 is 3 px.
     */
    public int dividerHeight;

    public SimpleDividerItemDecoration(Context context, int dividerHeight) {
        this.dividerHeight = (int) (dividerHeight * context.getResources().getDisplayMetrics().density);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.views_line));
    }

    /** Whether the row at this position gets a line above it. */
    public boolean hasTopLine(int position) {
        return position == 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = XRecyclerView.getDataPosition(parent, view);
        // A negative data position leaves the view without offsets, and onDraw skips it too, so no
        // line is drawn for it.
        if (position < 0) {
            return;
        }
        outRect.bottom = dividerHeight;
        if (hasTopLine(position)) {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Lines span the list's inner width, between its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = XRecyclerView.getDataPosition(parent, child);
            if (position < 0) {
                continue;
            }
            // Adding the translation keeps the lines attached to rows while they are animated.
            int bottom = child.getBottom() + (int) child.getTranslationY();
            c.drawRect(left, bottom, right, bottom + dividerHeight, paint);
            if (hasTopLine(position)) {
                int top = child.getTop() + (int) child.getTranslationY();
                // The top line is drawn into the space above the row that getItemOffsets reserved.
                c.drawRect(left, top - dividerHeight, right, top, paint);
            }
        }
    }
}
