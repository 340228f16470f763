/*
 * Binds CompleteOrderPager's order list and empty-state layout from the inflated view, failing
 * with an exception if either id is absent. unbind releases both view fields and the fragment
 * reference, and may be called only once.
 */
package com.aldarel.apps.cxyh.core.fragment.pager.orderpager;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class CompleteOrderPager_ViewBinding implements Unbinder {
  public CompleteOrderPager target;

  @UiThread
  public CompleteOrderPager_ViewBinding(CompleteOrderPager target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", XRecyclerView.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteOrderPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind throws IllegalStateException instead
    // of silently repeating.
    this.target = null;

    target.rvOrder = null;
    target.ivNoOrder = null;
  }
}
