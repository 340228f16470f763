/*
 * Connects the usable-coupons list screen to its layout. The constructor takes the title, the list
 * and the empty-state image from source by id and stores them on target. Clicks on the back
 * control go to llBack through a listener that ignores rapid repeat taps. unbind clears those
 * fields and the listener, and throws if called twice.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class CouponsUseListActivity_ViewBinding<T extends CouponsUseListActivity> implements Unbinder {
    public T target;
    /**
     * Held so unbind can detach the back listener.
     */
    public View backView;

    @UiThread
    public CouponsUseListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'llBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so a repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.mRecycler = null;
        target.mIvNoData = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
