package com.calbemex.apps.cxlp.common.locationselector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The selector's content frame (map with the search results over it).
 */
public class MyFrameLayout extends FrameLayout {
    public MyFrameLayout(Context context) {
        super(context);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
