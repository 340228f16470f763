/*
 * Connects QueryListOldActivity to its layout. The title and list are looked up by id into the
 * activity, and the back icon's clicks go to onViewClicked. unbind clears both fields, detaches
 * the back listener and throws if called a second time. Each required lookup throws when its id is
 * missing or has another view type, so the layout must provide all three views.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class QueryListOldActivity_ViewBinding implements Unbinder {

    public QueryListOldActivity target;

    public View backView;

    @UiThread
    public QueryListOldActivity_ViewBinding(final QueryListOldActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryListOldActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecycler = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
