/*
 * Keeps one shared instance whose sortType and listener outlive each popup. showPop rebuilds the
 * three rows from LABELS on every call, marking the row whose type equals sortType, and the
 * window's dismiss listener forwards to onDismiss. A choice updates sortType, so the next showPop
 * marks it, and calls the listener without closing the window.
 */
package com.aldarel.apps.cxyh.wediget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

/**
 * The sort menu of the shop list, dropped down under its button: 1 smart order, 2 distance
 * first, 3 rating first. The current sort type is marked; choosing one tells the listener.
 */
public class PopCarUtils {

    /**
     * Order matters: the row at index i stands for sort type i + 1.
     */
    private static final int[] LABELS = {R.string.views_sort_smart, R.string.views_sort_distance, R.string.views_sort_score};
    private static PopCarUtils instance;
    /**
     * Replaced by each showPop; null until the first one.
     */
    public PopupWindow popupWindow;
    public int sortType = 1;
    public OnShowLabListener onShowLabListener;

    public static synchronized PopCarUtils getInstance() {
        if (instance == null) {
            instance = new PopCarUtils();
        }
        return instance;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setOnShowLabListener(OnShowLabListener onShowLabListener) {
        this.onShowLabListener = onShowLabListener;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showPop(Activity activity, View anchor) {
        // Closing the previous window first fires its dismiss listener, so onDismiss is called
        // before the new menu appears.
        dismiss();
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < LABELS.length; i++) {
            final int type = i + 1;
            TextView item = new TextView(activity);
            item.setText(LABELS[i]);
            item.setTextSize(14);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
            // Colors are fixed when the rows are built; a later setSortType shows only on the next
            // showPop.
            item.setTextColor(type == sortType ? 0xFFFF7A1A : 0xFF333333);
            item.setOnClickListener(v -> {
                sortType = type;
                if (onShowLabListener != null) {
                    onShowLabListener.onLabSelected(type);
                }
            });
            content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
        // The last argument makes the window focusable, so the back key can close it; it is full
        // width and as tall as the three 44 dp rows.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here transparent, is set so the window can be dismissed by
        // outside touches as the outside-touchable flag requests.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (onShowLabListener != null) {
                onShowLabListener.onDismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    public interface OnShowLabListener {
        /** type 1 smart order, 2 distance first, 3 rating first */
        void onLabSelected(int type);

        void onDismiss();
    }
}
