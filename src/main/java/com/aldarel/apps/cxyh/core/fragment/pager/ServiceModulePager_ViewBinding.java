/*
 * Attaches ServiceModulePager's two recyclers to views found by id in an inflated layout, and
 * detaches them again in unbind.
 */
package com.aldarel.apps.cxyh.core.fragment.pager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class ServiceModulePager_ViewBinding implements Unbinder {
  public ServiceModulePager target;

  @UiThread
  public ServiceModulePager_ViewBinding(ServiceModulePager target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not a RecyclerView, so the layout
    // must contain both rv_type and rv_show_type.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvShowType = Utils.findRequiredViewAsType(source, R.id.rv_show_type, "field 'rvShowType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceModulePager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call fails the check
    // above and throws.
    this.target = null;

    target.rvType = null;
    target.rvShowType = null;
  }
}
