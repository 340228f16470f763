/*
 * Keeps at most one checked RadioButton among all the buttons hooked anywhere in the layout tree,
 * with checkedId as the shared state. Buttons get hooked by attach, both from the hierarchy
 * listener and after inflation. A hooked button turning checked goes through childListener to
 * setCheckedId, which unchecks the previous button and notifies the listener.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit anywhere inside it, also in nested layouts: checking
 * one unchecks the others and tells the listener the checked id.
 */
public class XRadioGroup extends LinearLayout {

    /**
     * Id of the checked button, or View.NO_ID until one is checked; setCheckedId looks the old one
     * up again with findViewById.
     */
    public int checkedId = View.NO_ID;
    /**
     * Set only while setCheckedId unchecks the previous button, so the callback that unchecking
     * fires cannot re-enter setCheckedId.
     */
    public boolean protectFromCheckedChange;
    public OnCheckedChangeListener onCheckedChangeListener;
    public final CompoundButton.OnCheckedChangeListener childListener = (buttonView, isChecked) -> {
        // Unchecking events are ignored: only the button that becomes checked decides the new id.
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        setCheckedId(buttonView.getId());
    };

    public XRadioGroup(Context context) {
        this(context, null);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reported for direct children of this layout; attach then walks the added view's own
        // subtree.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                attach(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Walks the whole inflated tree, so buttons nested in inner layouts get hooked too.
        attach(this);
    }

    /** Hooks every RadioButton in view's tree; a button checked in the layout becomes the checked one. */
    public void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // A real id is needed because the group later finds buttons again by id with
            // findViewById.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    public void check(int id) {
        // An id missing from this tree, or one that is not a RadioButton, does nothing; otherwise
        // the button's own change callback updates checkedId and the listener.
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        // Example: A (id 1) is checked and the user taps B (id 2). Since checkedId 1 is neither
        // NO_ID nor 2, A is found and unchecked with the guard set. Then checkedId becomes 2 and
        // the listener receives 2.
        if (checkedId != View.NO_ID && checkedId != id) {
            View old = findViewById(checkedId);
            if (old instanceof RadioButton) {
                protectFromCheckedChange = true;
                ((RadioButton) old).setChecked(false);
                protectFromCheckedChange = false;
            }
        }
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }
}
