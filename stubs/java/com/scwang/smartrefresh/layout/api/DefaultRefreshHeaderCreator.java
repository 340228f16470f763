// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): DefaultRefreshHeaderCreator.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

/** Makes the header of every layout that has none of its own. */
public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
