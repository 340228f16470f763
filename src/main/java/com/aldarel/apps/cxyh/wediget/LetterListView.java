/*
 * Draws the 28 labels in equal cells down its height, highlighting the chosen one, and maps the
 * touch height to a cell index. The listener hears each new cell the finger enters; lifting or
 * cancelling clears the highlight.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The letter column beside the city list: "定位", "热门" and A to Z from top to bottom. Touching
 * or sliding over it reports the letter under the finger.
 */
public class LetterListView extends View {

    public static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted label, or -1 when no finger is down.
     */
    public int choose = -1;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        // Text takes 70% of a cell but no more than 12 sp.
        paint.setTextSize(Math.min(cell * 0.7f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFFFF7A1A : 0xFF666666);
            // Subtracting half of descent plus ascent centres the glyphs on the middle of the
            // cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            // Lifting the finger does not call the listener.
            return true;
        }
        // Example: a height of 560 and y 100 give 100 / 560 × 28 = 5, the label D. Truncation
        // turns a slightly negative y into 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // A finger outside the view, or still on the same cell, reports nothing new.
        if (index >= 0 && index < LETTERS.length && index != choose) {
            choose = index;
            invalidate();
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onLetterChanged(LETTERS[index]);
            }
        }
        // Consuming every touch keeps the move events coming after the down.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
