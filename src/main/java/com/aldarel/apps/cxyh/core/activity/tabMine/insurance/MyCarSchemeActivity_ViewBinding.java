/*
 * Connects the policy list screen's title, list, empty-state views and back button to its fields,
 * and routes back-button taps to onViewClicked. unbind clears all of them and detaches the tap
 * handler.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class MyCarSchemeActivity_ViewBinding implements Unbinder {
    public MyCarSchemeActivity target;

    public View clickView;

    @UiThread
    public MyCarSchemeActivity_ViewBinding(MyCarSchemeActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.xRecycler, "field 'mRecycler'", XRecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'mTvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'mRlNoData'", RelativeLayout.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'mIvNoData'", ImageView.class);
        // The screen has no field for the back button, so its reference is kept here for unbind to
        // remove the listener.
        clickView = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        // The debouncing listener drops a tap that follows another too closely, on top of the
        // screen's own click-interval check.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCarSchemeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecycler = null;
        target.mTvNoData = null;
        target.mRlNoData = null;
        target.mIvNoData = null;

        // Removing the listener drops its reference to the screen, which the anonymous class holds
        // through target.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
