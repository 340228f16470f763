/*
 * Looks up the name and address text views of one coupon row, stores them in the row's holder, and
 * lets unbind set both back to null. Each lookup throws if its id is missing from the row view,
 * and a second unbind throws because target is already null.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CouponsUseListAdapter$UseCouponsHolder_ViewBinding implements Unbinder {
  public CouponsUseListAdapter.UseCouponsHolder target;

  @UiThread
  public CouponsUseListAdapter$UseCouponsHolder_ViewBinding(CouponsUseListAdapter.UseCouponsHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsUseListAdapter.UseCouponsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mAddress = null;
  }
}
