/*
 * Binds WithDrawListActivity's title, recycler and no-data image from the layout, and wires the
 * back icon to llBack through a debouncing listener. unbind clears those fields, the listener and
 * then the target, so a second call throws IllegalStateException.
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

/**
 * Describe:提现记录
 */

public class WithDrawListActivity_ViewBinding<T extends WithDrawListActivity> implements Unbinder {
    public T target;
    public View viewBack;

    @UiThread
    public WithDrawListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view must be an XRecyclerView in the layout, or the typed lookup throws; the
        // activity relies on its refresh and load-more calls.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        // back_iv has no field in the target; its view is kept in viewBack only so unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'llBack'");
        viewBack = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.mRecycler = null;
        target.mIvNoData = null;

        // Removing the listener drops the view's hold on the activity, which the anonymous
        // listener captured.
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
