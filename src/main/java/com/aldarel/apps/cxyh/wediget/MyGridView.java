package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView for use inside a scroll view: it measures tall enough for all of its cells. Adapters
 * can ask {@link #isMeasuring()} to skip binding during the measure pass. A touch on no cell (the
 * empty area of the last row) goes to the OnTouchInvalidPositionListener, whose answer says
 * whether it was handled; unhandled it goes on to the parent.
 */
public class MyGridView extends GridView {

    public boolean measuring;
    public OnTouchInvalidPositionListener onTouchInvalidPositionListener;
    private boolean touchToListener;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isMeasuring() {
        return measuring;
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        this.onTouchInvalidPositionListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuring = true;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        measuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchToListener = onTouchInvalidPositionListener != null && isEnabled()
                    && pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION;
        }
        if (touchToListener && onTouchInvalidPositionListener != null) {
            return onTouchInvalidPositionListener.onTouchInvalidPosition(ev.getActionMasked());
        }
        return super.onTouchEvent(ev);
    }

    public interface OnTouchInvalidPositionListener {
        /**
         * @param motionEvent the action of the touch (MotionEvent.ACTION_DOWN, …)
         * @return whether the touch was handled; false passes it on to the parent
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }
}
