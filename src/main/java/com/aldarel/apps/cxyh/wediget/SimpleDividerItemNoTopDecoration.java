package com.aldarel.apps.cxyh.wediget;

import android.content.Context;

/**
 * Divider lines of dividerHeight dp below every row of a vertical list, none above the first.
 */
public class SimpleDividerItemNoTopDecoration extends SimpleDividerItemDecoration {

    public SimpleDividerItemNoTopDecoration(Context context, int dividerHeight) {
        super(context, dividerHeight);
    }

    @Override
    public boolean hasTopLine(int position) {
        return false;
    }
}
