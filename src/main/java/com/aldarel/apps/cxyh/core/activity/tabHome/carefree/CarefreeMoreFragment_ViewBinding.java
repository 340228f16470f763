/*
 * Binds the fragment's four view fields from the inflated layout and clears them again on unbind.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class CarefreeMoreFragment_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind clears it.
     */
    public CarefreeMoreFragment target;

    @UiThread
    public CarefreeMoreFragment_ViewBinding(CarefreeMoreFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the error names
        // the field.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycler'", XRecyclerView.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarefreeMoreFragment target = this.target;
        // A second unbind throws, because the first one clears target. The fields are nulled so
        // the fragment keeps no views after its layout is gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecycler = null;
        target.mIvNoData = null;
        target.mTvNoData = null;
        target.mRlNoData = null;
    }
}
