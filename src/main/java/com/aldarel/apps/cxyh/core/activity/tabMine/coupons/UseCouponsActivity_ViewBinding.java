/*
 * Connects UseCouponsActivity's title, list and empty-state fields to views in its layout, and
 * wires the back and confirm views to onViewClicked and onConfirm. The clicks go through
 * DebouncingOnClickListener, which drops rapid repeated taps. Both clicked views are kept so
 * unbind can remove their listeners. unbind drops the activity reference first, so a second call
 * throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class UseCouponsActivity_ViewBinding implements Unbinder {
    public UseCouponsActivity target;

    /**
     * Kept only so unbind can detach the listener. Set to null afterwards.
     */
    public View backView;
    public View confirmView;

    @UiThread
    public UseCouponsActivity_ViewBinding(final UseCouponsActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mIvNoData'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.verify_now, "method 'onConfirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UseCouponsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecycler = null;
        target.mIvNoData = null;

        // Removing the listeners releases the anonymous listener classes, which hold a reference
        // to the activity through target.
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
