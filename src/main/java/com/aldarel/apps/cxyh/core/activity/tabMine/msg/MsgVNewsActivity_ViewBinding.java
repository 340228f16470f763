/*
 * Binds MsgVNewsActivity's annotated view fields to views found by id in a source view, and routes
 * taps on the left menu to onViewClicked. The constructor does every lookup at once. unbind
 * reverses that work by nulling the fields and detaching the click listener, so it may be called
 * only once per binding.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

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

public class MsgVNewsActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the activity's fields; it is null after unbind.
     */
    public MsgVNewsActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    public View leftMenuView;

    @UiThread
    public MsgVNewsActivity_ViewBinding(final MsgVNewsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted string names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_left_menu, "method 'onViewClicked'");
        leftMenuView = view;
        // The debouncing listener ignores repeat clicks until the first one has been handled, so a
        // quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgVNewsActivity target = this.target;
        // A second unbind is rejected instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mRecycler = null;
        target.mTvNoData = null;
        target.mRlNoData = null;
        target.mIvNoData = null;

        leftMenuView.setOnClickListener(null);
        leftMenuView = null;
    }
}
