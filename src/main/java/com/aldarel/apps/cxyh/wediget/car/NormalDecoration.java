package com.aldarel.apps.cxyh.wediget.car;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group headers for a vertical list: a row whose header name (from {@link #getHeaderName(int)})
 * differs from the row before it gets a header band with that name above it, and the band of the
 * group at the top stays pinned there while its rows scroll under it.
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    public int headerHeight = 80;
    public Paint bandPaint = new Paint();
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NormalDecoration() {
        bandPaint.setColor(0xFFF2F2F2);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(40);
    }

    public abstract String getHeaderName(int pos);

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
    }

    /** Lets go of the paints; the decoration draws nothing afterwards. */
    public void release() {
        bandPaint = null;
        textPaint = null;
    }

    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        }
        String name = getHeaderName(pos);
        return name != null && !name.equals(getHeaderName(pos - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (bandPaint == null || parent.getChildCount() == 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos) && child.getTop() > headerHeight) {
                drawHeader(c, left, right, child.getTop() - headerHeight, getHeaderName(pos));
            }
        }
        // the pinned band of the group at the top, pushed up by the next group's band
        View first = parent.getChildAt(0);
        int firstPos = parent.getChildAdapterPosition(first);
        if (firstPos == RecyclerView.NO_POSITION) {
            return;
        }
        int top = 0;
        if (firstPos + 1 < state.getItemCount() && isFirstInGroup(firstPos + 1) && first.getBottom() < headerHeight) {
            top = first.getBottom() - headerHeight;
        }
        drawHeader(c, left, right, top, getHeaderName(firstPos));
    }

    private void drawHeader(Canvas c, int left, int right, int top, String name) {
        c.drawRect(left, top, right, top + headerHeight, bandPaint);
        if (name != null) {
            float baseline = top + (headerHeight - textPaint.descent() - textPaint.ascent()) / 2;
            c.drawText(name, left + headerHeight / 2f, baseline, textPaint);
        }
    }
}
