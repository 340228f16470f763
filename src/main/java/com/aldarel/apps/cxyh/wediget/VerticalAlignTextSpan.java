package com.aldarel.apps.cxyh.wediget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalAlignTextSpan extends ReplacementSpan {

    public int textSize = -1;

    public final TextPaint createTextPaint(Paint origPaint) {
        TextPaint paint = new TextPaint(origPaint);
        // -1 keeps the incoming paint's size; other values are pixels (the copy's density is 1,
        // and the caller passes getDimension pixels).
        if (textSize != -1) {
            paint.setTextSize(textSize * paint.density);
        }
        return paint;
    }

    public VerticalAlignTextSpan(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        TextPaint textPaint = createTextPaint(paint);
        textPaint.setStrikeThruText(true);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Moves the baseline half the gap between the glyph centre and line centre, in integer
        // arithmetic. Example: y=40, ascent=-20, descent=5, top=0, bottom=50 gives 65/2=32, minus
        // 25 is 7, halved to 3, so newY=37.
        float newY = y - ((fm.ascent + y + y + fm.descent) / 2 - (top + bottom) / 2) / 2;
        // Draw 8 px to the right of x, vertically centred in the line
        canvas.drawText(text, start, end, x + 8, newY, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        TextPaint textPaint = createTextPaint(paint);
        // Measured with the same scaled copy that draw uses, so the width matches the drawn text.
        return (int) textPaint.measureText(text, start, end) + 8;
    }
}
