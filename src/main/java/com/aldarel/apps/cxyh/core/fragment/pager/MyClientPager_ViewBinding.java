/*
 * Attaches MyClientPager's recycler and empty-state image to views found by id in an inflated
 * layout, and detaches them again in unbind.
 */
package com.aldarel.apps.cxyh.core.fragment.pager;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class MyClientPager_ViewBinding implements Unbinder {
  public MyClientPager target;

  @UiThread
  public MyClientPager_ViewBinding(MyClientPager target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given type, so the
    // layout must contain both xrv and iv_no_data.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'mRecycler'", XRecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClientPager target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mIvNoData = null;
  }
}
