/*
 * Binds VipLevelFragment's recycler, no-data text and no-data container to views under the given
 * root, then nulls them in unbind. A missing id or a wrong view type stops binding with an error.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class VipLevelFragment_ViewBinding implements Unbinder {
  public VipLevelFragment target;

  @UiThread
  public VipLevelFragment_ViewBinding(VipLevelFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.mTvNoData, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipLevelFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail fast instead of acting
    // on a fragment the binding has released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code running later must not use them.
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
  }
}
