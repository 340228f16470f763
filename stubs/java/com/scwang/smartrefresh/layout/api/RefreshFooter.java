// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): RefreshFooter.
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while loading more. */
public interface RefreshFooter extends RefreshInternal {
    /** Told whether all data is loaded; returns true if it shows that itself. */
    boolean setNoMoreData(boolean noMoreData);
}
