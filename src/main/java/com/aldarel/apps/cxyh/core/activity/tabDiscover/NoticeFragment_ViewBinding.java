/*
 * Fills the fragment's refresh layout, list, empty-text and empty-container fields from its root
 * view by resource id, and sets them back to null in unbind. Each lookup throws, naming the field,
 * if the id is missing or the view has another type.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeFragment_ViewBinding implements Unbinder {
    public NoticeFragment target;

    @UiThread
    public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
        this.target = target;

        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, a second unbind hits the exception above. The fragment's mSrlRefresh and
        // mRlNoData become null, which its null checks allow for.
        this.target = null;

        target.mSrlRefresh = null;
        target.mRecycler = null;
        target.mTvNoData = null;
        target.mRlNoData = null;
    }
}
