/*
 * Binds the four views that VReportFragment uses, looking each one up by id in the inflated
 * layout, and clears them on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type. unbind sets the fields and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class VReportFragment_ViewBinding implements Unbinder {
  public VReportFragment target;

  @UiThread
  public VReportFragment_ViewBinding(VReportFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.mTvNoData, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.mIvNoData, "field 'mIvNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the mRlNoData check in loadReports skips the empty-state views.
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.mIvNoData = null;
  }
}
