/*
 * Fills the carefree list and VIP button fields of HomeAdapter.HorViewHolder from a row view, and
 * unbind() releases them, throwing if the binding was already cleared.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class HomeAdapter$HorViewHolder_ViewBinding implements Unbinder {
  public HomeAdapter.HorViewHolder target;

  @UiThread
  public HomeAdapter$HorViewHolder_ViewBinding(HomeAdapter.HorViewHolder target, View source) {
    this.target = target;

    // Each lookup both finds the view by ID and checks it against the requested class, so a layout
    // with a different widget type at this ID fails here rather than later.
    target.mRlCareFree = Utils.findRequiredViewAsType(source, R.id.rl_care_free, "field 'mRlCareFree'", RecyclerView.class);
    target.mBtnVip = Utils.findRequiredViewAsType(source, R.id.btn_open_vip, "field 'mBtnVip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCareFree = null;
    target.mBtnVip = null;
  }
}
