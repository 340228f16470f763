/*
 * Binds four views of VipRenewUploadMileageActivity by id and sends clicks on back and submit to
 * its onViewClicked, which switches on the view id; unbind clears the fields and listeners and may
 * run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

public class VipRenewUploadMileageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated call is detected.
     */
    public VipRenewUploadMileageActivity target;
    public View backView;
    public View submitView;

    @UiThread
    public VipRenewUploadMileageActivity_ViewBinding(final VipRenewUploadMileageActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'mTvUploadTime'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
        target.mLlMileage = Utils.findRequiredViewAsType(source, R.id.ll_mileage, "field 'mLlMileage'", LinearLayout.class);

        // back and submit have no field on the activity; they are kept here only so unbind can
        // remove their listeners.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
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
        // The target is nulled before clearing, so a second unbind throws IllegalStateException
        // instead of running again.
        VipRenewUploadMileageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvUploadTime = null;
        target.mRecycler = null;
        target.mLlMileage = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
