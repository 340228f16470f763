/*
 * Connects WithDrawListActivity's fields to views in its layout through ButterKnife and sends taps
 * on the back area to llBack, then undoes both on unbind.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class WithDrawListActivity_ViewBinding implements Unbinder {
    public WithDrawListActivity target;

    public View viewBack;

    @UiThread
    public WithDrawListActivity_ViewBinding(final WithDrawListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all three views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_noData, "field 'mIvNoData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'llBack'");
        viewBack = view;
        // The debouncing listener ignores taps that land while an earlier one is still pending, on
        // top of the interval check inside llBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WithDrawListActivity target = this.target;
        // A second unbind throws because the first one nulls target; clearing the click listener
        // stops the back view from holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mRecycler = null;
        target.mIvNoData = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
