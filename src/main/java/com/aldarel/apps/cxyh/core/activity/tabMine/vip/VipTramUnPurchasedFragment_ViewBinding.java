/*
 * Connects VipTramUnPurchasedFragment's four view fields to their views in the inflated layout and
 * clears them again in unbind.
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

public class VipTramUnPurchasedFragment_ViewBinding implements Unbinder {
  public VipTramUnPurchasedFragment target;

  @UiThread
  public VipTramUnPurchasedFragment_ViewBinding(VipTramUnPurchasedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has another view type, so the layout
    // must contain all four views.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTramUnPurchasedFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
  }
}
