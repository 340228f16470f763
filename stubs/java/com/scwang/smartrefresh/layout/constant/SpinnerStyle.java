// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): SpinnerStyle.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves: Translate moves it with the content. */
public enum SpinnerStyle {
    Translate, FixedBehind, FixedFront, MatchLayout, Scale
}
