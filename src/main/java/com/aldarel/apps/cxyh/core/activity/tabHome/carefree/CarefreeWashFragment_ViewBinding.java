/*
 * Connects the four view fields of CarefreeWashFragment to views found by id under the given root
 * view and clears them again on unbind. It uses ButterKnife's Utils.findRequiredViewAsType, which
 * fails when a view with that id is missing or has a different type, so the layout must contain
 * all four ids.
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

public class CarefreeWashFragment_ViewBinding implements Unbinder {
    public CarefreeWashFragment target;

    @UiThread
    public CarefreeWashFragment_ViewBinding(CarefreeWashFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarefreeWashFragment target = this.target;
        // A second unbind throws. The target reference is dropped before the fields are nulled, so
        // this binding keeps no reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mIvNoData = null;
        target.mTvNoData = null;
        target.mRlNoData = null;
    }
}
