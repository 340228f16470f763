/*
 * Binds the views of a MileageOldActivity. The constructor finds five required views under source,
 * stores them in the target's fields, and routes the back view's clicks to target.onViewClicked.
 * unbind undoes this once by clearing the fields and the listener; a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.mileage;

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

/**
 * Wires the title, list and empty-state views of MileageOldActivity, and the back view to
 * onViewClicked.
 */
public class MileageOldActivity_ViewBinding implements Unbinder {
    public MileageOldActivity target;

    public View backView;

    @UiThread
    public MileageOldActivity_ViewBinding(final MileageOldActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // its message names the field, so a layout mismatch shows up at binding time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops clicks that come too close together, so a double tap
        // does not call onViewClicked twice.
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
        MileageOldActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a second unbind hits the throw above instead
        // of touching fields already set to null.
        this.target = null;

        target.mTvTitle = null;
        target.mRecycler = null;
        target.mRlNoData = null;
        target.mIvNoData = null;
        target.mTvNoData = null;

        // The listener refers to the target, so it is removed here along with the view reference.
        backView.setOnClickListener(null);
        backView = null;
    }
}
