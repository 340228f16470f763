/*
 * Banner indicator drawn as one filled rounded rectangle in the normal color with centered
 * "current/total" text in the selected color. onMeasure sizes the view to the configured selected
 * width by the configured height, and onDraw fills the full canvas width with the box. With fewer
 * than two pages both methods stop after the base class, so no box or text is added.
 */
package com.aldarel.apps.cxyh.help;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.youth.banner.indicator.BaseIndicator;

/**
 * @description 轮播图指针
 */
public class NumberRectIndicator extends BaseIndicator {

    public NumberRectIndicator(Context context) {
        this(context, null);
    }

    public NumberRectIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberRectIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FILL makes the rounded rectangle a solid block; the same paint is reused for the text
        // afterwards.
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        int unSelectColor = config.getNormalColor();
        mPaint.setColor(unSelectColor);
        RectF rectFUnSelect = new RectF(
                0,
                0,
                canvas.getWidth(),
                config.getHeight()
        );
        canvas.drawRoundRect(rectFUnSelect, config.getRadius(), config.getRadius(), mPaint);
        int selectColor = config.getSelectedColor();
        mPaint.setColor(selectColor);
        mPaint.setTextSize(getResources().getDimension(R.dimen.text_width12));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The configured position is zero-based, so position 0 of 5 pages shows "1/5".
        int position = config.getCurrentPosition() + 1;
        String rectText = position + "/" + count;
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        // top is negative and bottom positive relative to the baseline, so subtracting their mean
        // centers the glyph box vertically; e.g. top -30 and bottom 8 put the baseline 11 pixels
        // below centerY.
        int baseLineY = (int) (rectFUnSelect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        canvas.drawText(rectText, rectFUnSelect.centerX(), baseLineY, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        int selectedWidth = config.getSelectedWidth();
        setMeasuredDimension(selectedWidth, config.getHeight());
    }
}
