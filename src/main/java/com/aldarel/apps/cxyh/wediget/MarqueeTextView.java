/*
 * Draws one line of text with a paint shared by measure and draw. While scrolling, each onDraw
 * shifts offsetX left by textSpeed and schedules the next frame about 16 ms later. Once the text
 * is wholly past the left edge, offsetX jumps to the view width. Height follows the font; width
 * follows the parent's spec.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * One line of text that, while scrolling, runs from right to left across the view by textSpeed
 * pixels a frame and comes in again from the right once it has left.
 */
public class MarqueeTextView extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String text = "";
    public float textSpeed = 1f;
    /**
     * Horizontal shift of the text from the left padding; it starts at 0, so the text first shows
     * in place.
     */
    public float offsetX;
    public boolean scrolling;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFF333333);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    /** Size in pixels. */
    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Pixels moved each frame. */
    public void setTextSpeed(float textSpeed) {
        this.textSpeed = textSpeed;
    }

    public void setScroll(boolean scroll) {
        scrolling = scroll;
        // The redraw starts the frame loop again; turning scrolling off stops it at the next draw
        // and keeps offsetX.
        invalidate();
    }

    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        // getDefaultSize takes the spec size whenever the parent gives one, so the width does not
        // depend on the text.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the text between the top and bottom edges, not counting padding.
        float baseline = (getHeight() - fm.descent - fm.ascent) / 2;
        canvas.drawText(text, getPaddingLeft() + offsetX, baseline, paint);
        if (!scrolling) {
            return;
        }
        offsetX -= textSpeed;
        // Example: text 200 px wide at speed 1 resets on the 201st frame, when offsetX reaches
        // -201.
        if (offsetX < -paint.measureText(text)) {
            offsetX = getWidth();
        }
        postInvalidateDelayed(16);
    }
}
