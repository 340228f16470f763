/*
 * Binds VipCarefreeFragment's list and empty-state views to a given root view and clears them in
 * unbind. Each lookup is required, so binding fails if the layout lacks any of the four ids or
 * holds one with another view type.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class VipCarefreeFragment_ViewBinding implements Unbinder {
  public VipCarefreeFragment target;

  @UiThread
  public VipCarefreeFragment_ViewBinding(VipCarefreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class, so a wrong type fails here
    // instead of at first use.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCarefreeFragment target = this.target;
    // A second unbind fails fast, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
  }
}
