/*
 * Wraps an IndexBar and draws a bubble over it. The bar pushes its touch state here through its
 * OnTouchStateListener, and dispatchDraw reads the bar's selected word. After the normal measure
 * pass, onMeasure resizes the bar to indexBarHeightRatio of the layout's height.
 */
package com.aldarel.apps.cxyh.wediget.car;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Holds an {@link IndexBar} at its right edge, vertically centred and as tall as the given share
 * of the layout. While the bar is touched (with drawByTouch) the selected word is shown large in a
 * circle in the middle of the layout.
 */
public class IndexLayout extends FrameLayout {

    public IndexBar indexBar;
    /**
     * Fraction of the layout's measured height given to the bar; 1 keeps the bar at full height.
     */
    public float indexBarHeightRatio = 1f;
    public float circleRadius = 60f;
    public boolean drawByTouch;
    public boolean touching;
    public Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint circleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexLayout(Context context) {
        this(context, null);
    }

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        circlePaint.setColor(0x99000000);
        circleTextPaint.setColor(0xFFFFFFFF);
        circleTextPaint.setTextAlign(Paint.Align.CENTER);
        circleTextPaint.setTextSize(40);
        indexBar = new IndexBar(context);
        // Each touch start or end redraws the layout so the bubble appears or goes away.
        indexBar.onTouchStateListener = touching -> {
            this.touching = touching;
            invalidate();
        };
        // 24 dp converted to pixels, for example 72 px at density 3.
        int width = (int) (24 * getResources().getDisplayMetrics().density);
        addView(indexBar, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public IndexBar getIndexBar() {
        return indexBar;
    }

    public void setIndexBarHeightRatio(float ratio) {
        indexBarHeightRatio = ratio;
        requestLayout();
    }

    public void setCircleTextColor(int color) {
        circleTextPaint.setColor(color);
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setCirCleTextSize(int size) {
        circleTextPaint.setTextSize(size);
    }

    public void setDrawByTouch(boolean drawByTouch) {
        this.drawByTouch = drawByTouch;
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LayoutParams lp = (LayoutParams) indexBar.getLayoutParams();
        // Example: a measured height of 1000 and a ratio of 0.6 give a 600 px bar. The first pass
        // always differs, because lp.height starts as MATCH_PARENT. So the bar is measured again
        // at its exact height, and CENTER_VERTICAL centres it.
        int barHeight = (int) (getMeasuredHeight() * indexBarHeightRatio);
        if (lp.height != barHeight) {
            lp.height = barHeight;
            measureChild(indexBar, widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        String word = indexBar.getSelectedWord();
        // Drawn after the children so the bubble lies over the bar; changes to the radius, colours
        // or text size show at the next redraw.
        if (drawByTouch && touching && word != null) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            canvas.drawCircle(cx, cy, circleRadius, circlePaint);
            // Subtracting half of descent plus ascent (ascent is negative) centres the text's
            // height on cy.
            canvas.drawText(word, cx, cy - (circleTextPaint.descent() + circleTextPaint.ascent()) / 2, circleTextPaint);
        }
    }
}
