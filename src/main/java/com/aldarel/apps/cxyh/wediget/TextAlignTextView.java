/*
 * Draws the text justified instead of letting the superclass draw it. onDraw walks the lines of
 * the layout computed by TextView. Every line except the last, and except lines ending in a
 * newline, is stretched by spreading the spare width evenly between characters. Other lines are
 * drawn left-aligned at x 0. Baselines start at the text size and advance by the font height
 * scaled with the layout's line spacing.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextAlignTextView extends AppCompatTextView {

    /**
     * Baseline y of the line currently being drawn, shared by onDraw and drawJustifiedLine.
     */
    public int baselineY;
    public int viewWidth;


    public TextAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                                  int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        // Target width that justified lines are stretched to fill.
        viewWidth = getMeasuredWidth();
        String text = getText().toString();

        float textSize = getTextSize();
        baselineY = 0;
        // The first baseline sits at the text size in pixels, for example 42.
        baselineY += textSize;

        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Example: ascent -38 and descent 10 give 48. With multiplier 1.2 and add 0, the step is
        // 57.6, truncated to 57.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout
                .getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {

            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);

            // Natural unstretched width of the line's characters, later subtracted from viewWidth
            // to find the spare space.
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String lineString = text.substring(lineStart, lineEnd);

            // The last line stays left-aligned.
            if (i < layout.getLineCount() - 1) {
                if (isJustifiable(lineString)) {
                    drawJustifiedLine(canvas, lineStart, lineString, width);
                } else {
                    // 以换行符结尾的行不做两端对齐
                    canvas.drawText(lineString, 0, baselineY, paint);
                }
            } else {
                // 最后一行（默认左对齐）
                canvas.drawText(lineString, 0, baselineY, paint);
            }

            baselineY += textHeight;
        }
    }

    public final boolean hasIndent(int lineStartNumber, String lineString) {
        // True only for lines longer than three characters that begin with two ASCII spaces.
        return lineString.length() > 3 && lineString.charAt(0) == ' ' && lineString.charAt(1) == ' ';
    }

    public final void drawJustifiedLine(Canvas canvas, int start, String lineString, float lineWidth) {
        float x = 0;
        if (hasIndent(start, lineString)) {
            // 有缩进时先绘制缩进空格
            canvas.drawText("  ", x, baselineY, getPaint());
            float zeroWidth = StaticLayout.getDesiredWidth("  ", getPaint());
            x += zeroWidth;
            // The two spaces are drawn at their natural width and then removed, so they take no
            // share of the spare space.
            lineString = lineString.substring(2);
        }


        // Spare width divided among the gaps between characters. For example, (1000 - 940) / 12 =
        // 5px for 13 characters. A single-character line divides by zero, but its only character
        // is still drawn at the current x.
        float d = (viewWidth - lineWidth) / (lineString.length() - 1);
        int startCheckPosition = 0;
        // A leading pair of ideographic spaces is drawn unstretched as an indent, and
        // justification starts after it.
        if (lineString.length() > 2 && lineString.charAt(0) == '　'
                && lineString.charAt(1) == '　') {
            String indent = lineString.substring(0, 2);
            float indentWidth = StaticLayout.getDesiredWidth(indent, getPaint());
            canvas.drawText(indent, x, baselineY, getPaint());
            x += indentWidth;
            startCheckPosition = 2;
        }
        for (int i = startCheckPosition; i < lineString.length(); i++) {
            String c = String.valueOf(lineString.charAt(i));
            float cWidth = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, baselineY, getPaint());
            // Each character is drawn alone, and the next one starts after this character's width
            // plus the gap.
            x += cWidth + d;
        }
    }

    public final boolean isJustifiable(String lineString) {
        // Null, empty and newline-terminated lines are not justified.
        return lineString != null &&
                lineString.length() != 0 &&
                lineString.charAt(lineString.length() - 1) != '\n';
    }
}
