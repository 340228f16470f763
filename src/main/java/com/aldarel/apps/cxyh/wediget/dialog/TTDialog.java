package com.aldarel.apps.cxyh.wediget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * Base of the app's own dialogs: no title, a transparent window, so the content layout draws its
 * own white card in the middle of a dimmed screen.
 */
public class TTDialog extends Dialog {

    public SureOrCancelClickListener sureOrCancelClickListener;

    public TTDialog(@NonNull Context context) {
        this(context, R.style.TTDialog);
    }

    public TTDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setSureOrCancelClickListener(SureOrCancelClickListener sureOrCancelClickListener) {
        this.sureOrCancelClickListener = sureOrCancelClickListener;
    }

    /**
     * Shows the dialog unless it is already showing or its activity is finishing (a window of a
     * finishing activity can no longer be added).
     */
    public void showDialog() {
        Activity activity = findActivity();
        if (isShowing() || (activity != null && activity.isFinishing())) {
            return;
        }
        show();
    }

    /**
     * Dismisses the dialog if it is showing.
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /** The activity the dialog's context wraps, or null. */
    public Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface SureOrCancelClickListener {
        void onSure();
    }
}
