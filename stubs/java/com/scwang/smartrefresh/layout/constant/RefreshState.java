// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): RefreshState.
package com.scwang.smartrefresh.layout.constant;

/** The states the layout passes its header and footer through. */
public enum RefreshState {
    None,
    PullDownToRefresh, PullUpToLoad,
    ReleaseToRefresh, ReleaseToLoad,
    Refreshing, Loading,
    RefreshFinish, LoadFinish
}
