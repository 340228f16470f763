/*
 * Binds an InviteListActivity to its layout. The constructor looks up the title, the recycler and
 * the empty view by id into the target's fields and routes clicks on tvBack to llBack; unbind
 * undoes all of it.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class InviteListActivity_ViewBinding<T extends InviteListActivity> implements Unbinder {
    public T target;

    public View llBackView;

    @UiThread
    public InviteListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
        // The view is kept in a field so unbind can remove its click listener.
        llBackView = Utils.findRequiredView(source, R.id.tvBack, "method 'llBack'");
        // The debouncing listener drops a repeat click that arrives before the first is handled.
        // llBack also checks Util.checkClickInterval.
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.llBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one made after the target is cleared, throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.mRecycler = null;
        target.mRlNoData = null;

        llBackView.setOnClickListener(null);
        llBackView = null;

        this.target = null;
    }
}
