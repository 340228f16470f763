/*
 * Connects a VipEquityTopAdapter.viewHolder to its row by storing the TextView with id tv_content
 * in mTvContent, and clears that field in unbind.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipEquityTopAdapter$viewHolder_ViewBinding implements Unbinder {
  public VipEquityTopAdapter.viewHolder target;

  @UiThread
  public VipEquityTopAdapter$viewHolder_ViewBinding(VipEquityTopAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipEquityTopAdapter.viewHolder target = this.target;
    // target is cleared before the field, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
