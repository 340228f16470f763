/*
 * Draws two rounded rectangles in onDraw, a grey track over the whole view and an orange fill up
 * to the stored percentage; the setter clamps the value and invalidates, and the same paint and
 * rect are reused on each draw.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A rounded bar filled from the left to the given percentage (0 to 100); children draw above it.
 */
public class ProgressLayout extends FrameLayout {

    public int progressBarNum;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this the bar would never be drawn.
        setWillNotDraw(false);
    }

    public void setProgressBarNum(int progressBarNum) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
        this.progressBarNum = Math.max(0, Math.min(100, progressBarNum));
        invalidate();
    }

    public int getProgressBarNum() {
        return progressBarNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Only the right edge moves: width 300 at 40 fills to 120 px, with the same half-height
        // corner radius as the track.
        rect.right = getWidth() * progressBarNum / 100f;
        paint.setColor(0xFFFF7A1A);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
