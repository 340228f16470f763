/*
 * Connects MsgCzBonusActivity to its layout. The constructor looks up each required view by id in
 * source, stores it in the activity's public fields, and wires the back button to onViewClicked
 * through a debouncing click listener. unbind reverses this by clearing those fields and the
 * button's listener. Because unbind clears activity first, a second call throws
 * IllegalStateException. The activity's view fields stay null until this constructor has run, so
 * code such as initEvent that uses mRecycler depends on it running first.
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

public class MsgCzBonusActivity_ViewBinding implements Unbinder {
    public MsgCzBonusActivity activity;
    /**
     * Kept so that unbind can remove the click listener, which holds a reference to the activity.
     */
    public View backView;

    @UiThread
    public MsgCzBonusActivity_ViewBinding(final MsgCzBonusActivity activity, View source) {
        this.activity = activity;
        View view;
        // Each required lookup fails with an exception naming the field when its id is missing
        // from the layout.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvExtension = Utils.findRequiredViewAsType(source, R.id.tv_extension, "field 'tvExtension'", TextView.class);
        activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'mRecycler'", XRecyclerView.class);
        activity.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        activity.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        activity.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgCzBonusActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.tvTitle = null;
        activity.tvExtension = null;
        activity.mRecycler = null;
        activity.mTvNoData = null;
        activity.mRlNoData = null;
        activity.mIvNoData = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
