package com.aldarel.apps.cxyh.wediget.car;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of index words (e.g. the initials of the car brands), spread evenly over its height.
 * Touching or sliding over it selects the word under the finger and tells the listener; the list
 * can also mark the word it has scrolled to with {@link #setChangeIndex(int)}.
 */
public class IndexBar extends View {

    public List<String> indexsList = new ArrayList<>();
    public int selectedIndex = -1;
    public boolean touching;
    public IndexChangeListener indexChangeListener;
    /** Told of touches, so the layout can show the selected word in a bubble. */
    public OnTouchStateListener onTouchStateListener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexsList(List<String> indexsList) {
        this.indexsList = indexsList == null ? new ArrayList<>() : indexsList;
        selectedIndex = -1;
        invalidate();
    }

    /** Marks the word at index as the current one (without telling the listener). */
    public void setChangeIndex(int index) {
        if (!touching) {
            selectedIndex = index;
            invalidate();
        }
    }

    public void setIndexChangeListener(IndexChangeListener indexChangeListener) {
        this.indexChangeListener = indexChangeListener;
    }

    public String getSelectedWord() {
        return selectedIndex >= 0 && selectedIndex < indexsList.size() ? indexsList.get(selectedIndex) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexsList.isEmpty()) {
            return;
        }
        float cell = getHeight() / (float) indexsList.size();
        for (int i = 0; i < indexsList.size(); i++) {
            paint.setColor(i == selectedIndex ? 0xFFFF7A1A : 0xFF666666);
            canvas.drawText(indexsList.get(i), getWidth() / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexsList.isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        int index = Math.max(0, Math.min(indexsList.size() - 1, (int) (event.getY() / getHeight() * indexsList.size())));
        if (touching && index != selectedIndex) {
            selectedIndex = index;
            invalidate();
            if (indexChangeListener != null) {
                indexChangeListener.onIndexChanged(indexsList.get(index));
            }
        }
        if (onTouchStateListener != null) {
            onTouchStateListener.onTouchState(touching);
        }
        return true;
    }

    public interface IndexChangeListener {
        void onIndexChanged(String word);
    }

    public interface OnTouchStateListener {
        void onTouchState(boolean touching);
    }
}
