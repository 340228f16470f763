/*
 * Connects VipEquityFragment to its layout by looking up its two RecyclerViews by id into
 * mRecycler1 and mRecycler2, and clears both in unbind.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipEquityFragment_ViewBinding implements Unbinder {
  public VipEquityFragment target;

  @UiThread
  public VipEquityFragment_ViewBinding(VipEquityFragment target, View source) {
    this.target = target;

    // Both views must exist with type RecyclerView, else findRequiredViewAsType throws before the
    // fragment can use them.
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'mRecycler1'", RecyclerView.class);
    target.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'mRecycler2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipEquityFragment target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler1 = null;
    target.mRecycler2 = null;
  }
}
