/*
 * Keeps the rating in star, which setStar clamps to 0..5 and touches set to whole values 1..5;
 * onDraw fills each star whose index is below it, drawing each as a ten-point path. The width is
 * split into five equal cells for both drawing and touch, so a touch maps to the star drawn under
 * it.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Five stars; touching or dragging across them sets the rating to the star under the finger
 * (1 to 5) and tells the listener.
 */
public class RatingBar extends View {

    public static final int STAR_COUNT = 5;
    public float star;
    public OnRatingChangeListener onRatingChangeListener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public float getStar() {
        return star;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Base star size is 20 dp and the wanted width is one and a half sizes per star: density 2
        // gives 40 px tall and 300 px wide, subject to the parent's specs.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT * 3 / 2, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // While the finger is down the parent may not take the touch, so a scrolling parent
            // cannot steal a drag across the stars; ACTION_UP releases it.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            float cell = getWidth() / (float) STAR_COUNT;
            // Width 300 gives cells of 60, so x 130 gives 2 + 1 = 3; a finger left of the view or
            // past its right edge is clamped to 1 or 5.
            int rating = Math.max(1, Math.min(STAR_COUNT, (int) (event.getX() / cell) + 1));
            // The listener hears only changes, not every move within the same star.
            if (rating != star) {
                setStar(rating);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(rating);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        float radius = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // A fractional rating fills the star it falls in: star 2.5 fills indexes 0, 1 and 2.
            paint.setColor(i < star ? 0xFFFFB400 : 0xFFDDDDDD);
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            path.reset();
            for (int p = 0; p < 10; p++) {
                // Ten points 36 degrees apart, starting straight up and alternating the outer
                // radius with 0.45 of it, trace a five-pointed star.
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.45f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
