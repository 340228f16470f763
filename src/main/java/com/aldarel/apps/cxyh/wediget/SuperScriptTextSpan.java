package com.aldarel.apps.cxyh.wediget;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws its text at textSize pixels with its top level with the top of the surrounding larger
 * text, like a superscript (e.g. the "¥" of a price).
 */
public class SuperScriptTextSpan extends MetricAffectingSpan {

    public int textSize;

    public SuperScriptTextSpan(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        apply(tp);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        apply(tp);
    }

    private void apply(TextPaint tp) {
        float ascent = tp.ascent();
        tp.setTextSize(textSize);
        tp.baselineShift += (int) (ascent - tp.ascent());
    }
}
