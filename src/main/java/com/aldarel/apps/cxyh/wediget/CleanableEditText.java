/*
 * Keeps a clear mark in the right compound-drawable slot only while the field is focused and not
 * empty. A focus listener and a text watcher share the focused flag to decide when it shows. A
 * touch released over the mark empties the text and then tells the OnClearListener.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.aldarel.apps.cxyh.R;

/**
 * EditText with a clear mark at its right end, shown while it has focus and text; tapping the
 * mark empties the field.
 */
public class CleanableEditText extends AppCompatEditText {

    public Drawable clearDrawable;
    public boolean focused;
    public OnClearListener clearListener;

    /**
     * Told after the clear mark has emptied the field.
     */
    public interface OnClearListener {
        void onClear();
    }

    public void setOnClickListener(OnClearListener listener) {
        clearListener = listener;
    }

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right slot, so a right drawable set in XML becomes the mark; otherwise
        // the bundled icon is used.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.views_ic_clear);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size here or the mark would draw with empty bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearDrawableVisible(false);
        setOnFocusChangeListener((v, focused) -> {
            this.focused = focused;
            setClearDrawableVisible(focused && length() > 0);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only while focused; an unfocused field keeps the mark hidden even when text is
                // set in code.
                if (focused) {
                    setClearDrawableVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setClearDrawableVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept and only the right one is swapped.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The mark is hit-tested only while it is shown. Example: width 600, right padding 20 and
        // a 48 px mark give a hit band from x 532 to 600, the padding included.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            if (event.getX() >= right - clearDrawable.getBounds().width() && event.getX() <= getWidth()) {
                setText("");
                if (clearListener != null) {
                    clearListener.onClear();
                }
            }
        }
        // The event still goes to the normal handling, so cursor and focus behaviour are kept.
        return super.onTouchEvent(event);
    }
}
