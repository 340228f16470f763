package com.aldarel.apps.cxyh.help;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list that does not scroll itself, for lists inside a scrolling page; the page
 * scrolls them. setScrollEnabled(true) gives the list its own scrolling back.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
