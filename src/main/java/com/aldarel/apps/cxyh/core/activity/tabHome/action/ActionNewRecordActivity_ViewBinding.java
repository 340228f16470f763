/*
 * Connects ActionNewRecordActivity to its layout. It stores the title, list and no-data views on
 * the activity and routes taps on ll_back to onBindClick. unbind() reverses this once, clearing
 * the fields and detaching the listener.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionNewRecordActivity_ViewBinding implements Unbinder {
    public ActionNewRecordActivity target;
    public View bindView;

    /**
     * Every ID must exist in source with the expected class, otherwise Butterknife throws an
     * IllegalStateException naming the field.
     */
    @UiThread
    public ActionNewRecordActivity_ViewBinding(ActionNewRecordActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBindClick'");
        bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
    }

    /**
     * A second call throws, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActionNewRecordActivity target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTitle = null;
        target.mRecycler = null;
        target.mRlNoData = null;

        // The listener captured the activity, so removing it releases that reference from the back
        // view.
        bindView.setOnClickListener(null);
        bindView = null;
    }
}
