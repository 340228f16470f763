/*
 * Resizes an activity's first content child so that it fits the part of the window the soft
 * keyboard leaves visible. assist builds an instance whose constructor registers a global layout
 * listener. On each layout pass the visible bottom edge is compared with the last one seen. When
 * it changes, the view's height and its bottom padding are reset and a new layout is requested.
 * The listener holds the only reference that keeps the instance alive.
 */
package com.aldarel.apps.cxyh.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * 根据软键盘的弹出与隐藏调整内容视图的高度
 */

public class AndroidAdjustResize {
    public View contentView;
    public int lastVisibleBottom;
    public FrameLayout.LayoutParams contentLayoutParams;

    public static void assist(Activity activity){
        new AndroidAdjustResize(activity);
    }

    /**
     * This requires android.R.id.content to have at least one child whose layout params are
     * FrameLayout.LayoutParams, or the cast fails.
     */
    public AndroidAdjustResize(Activity activity){
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        // The lambda captures the activity so that each layout pass can recompute the navigation
        // bar padding.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustContentHeight(activity));
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    // 计算contentView的高度
    public final void adjustContentHeight(Activity activity) {
        FrameLayout.LayoutParams layoutParams = contentLayoutParams;
        // lastVisibleBottom starts at 0, so the first layout pass always adjusts the height.
        int visibleBottom = getVisibleBottom();
        // 如果两次高度不一致
        if(visibleBottom != lastVisibleBottom){
            // 将contentView的高度，设置为当前视图的可用高度。
            int rootHeight = contentView.getRootView().getHeight();
            // 键盘弹出的时候，可用高度会变小，键盘隐藏的时候，会恢复原来大小。
            int keyBoardHeight = rootHeight - visibleBottom;  // 高度差超过根视图的四分之一时视为软键盘弹出

            // With a root height of 2000 and a visible bottom of 1200, the gap is 800, which is
            // more than 500, so the height becomes 1200. A visible bottom of 1900 gives a gap of
            // 100, so the height is the full 2000.
            if(keyBoardHeight > rootHeight/4){
                layoutParams.height = rootHeight - keyBoardHeight;
            }else{
                layoutParams.height = rootHeight;
            }
            // 底部留出虚拟按键的高度
            contentView.setPadding(0,0,0,getNavigationBarHeight(activity));
            contentView.requestLayout();
            lastVisibleBottom = visibleBottom;
        }
    }

    // 计算视图可视高度。
    public final int getVisibleBottom(){
        Rect rect = new Rect();
        // 获取当前视图特定区域，（x0,y0）-(x1,y1)。
        // 当键盘弹出，（x0,y0）值不变，y1减小。
        contentView.getWindowVisibleDisplayFrame(rect);
        // Only the bottom edge is returned, since a shown keyboard moves just that edge.
        return rect.bottom;
    }

    /**
     * 获取虚拟按键的高度：取屏幕真实高度与可用高度之差的一半，无差值时返回0
     */

    public static int getNavigationBarHeight(Activity activity) {
        // The real height comes from getRealMetrics called through reflection. For example, a real
        // height of 2160 and a usable height of 2040 give a gap of 120, which returns 60. If the
        // reflective call throws, the trace is printed and 0 is returned.
        Display display = activity.getWindowManager().getDefaultDisplay();

        int justHeight = 0;
        int totalHeight = 0;
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            totalHeight = dm.heightPixels;
            justHeight = totalHeight - activity.getWindowManager().getDefaultDisplay().getHeight();
            if (justHeight > 0) {
                justHeight = justHeight / 2;
            } else {
                justHeight = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return justHeight;
    }
}
