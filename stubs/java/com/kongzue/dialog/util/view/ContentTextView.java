// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog): ContentTextView, the dialog library's text
// view, used by the app's layouts as a plain TextView.
package com.kongzue.dialog.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ContentTextView extends TextView {

    public ContentTextView(Context context) {
        super(context);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
