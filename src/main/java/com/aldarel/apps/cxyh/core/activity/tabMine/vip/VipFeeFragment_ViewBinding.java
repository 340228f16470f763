/*
 * Binds the three VipFeeFragment view fields to views found under the given root, and nulls them
 * again in unbind. Each lookup fails at once if the id is absent or the view has another type.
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

public class VipFeeFragment_ViewBinding implements Unbinder {
  public VipFeeFragment target;

  @UiThread
  public VipFeeFragment_ViewBinding(VipFeeFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.mTvNoData, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFeeFragment target = this.target;
    // Because target is cleared first, a second unbind call throws here instead of nulling the
    // fields of a fragment this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not read these fields after unbind, because they are null from here on.
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
  }
}
