/*
 * Scroll listener that removes itself from the RecyclerView once the scroll state reaches 0
 * (idle), so it sees one scroll, including any fling.
 */
package com.aldarel.apps.cxyh.help;

import androidx.recyclerview.widget.RecyclerView;

public class MyOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * @param recyclerView
     * @param newState     1 -> 2-> 0
     *                     当发生惯性滑动时 就会有2状态
     *                     当滑动停止时 就会有0状态
     *                     0状态时，移除此监听器
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case 0:
                // Removing it here means it has to be added again before each scroll it should
                // observe.
                recyclerView.removeOnScrollListener(this);
                break;
        }
    }
}
