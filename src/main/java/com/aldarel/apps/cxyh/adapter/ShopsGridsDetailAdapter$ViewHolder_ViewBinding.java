/*
 * Binds the single ImageView of a ShopsGridsDetailAdapter.ViewHolder to the photo view in a grid
 * cell, and clears it on unbind, which may run only once.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class ShopsGridsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShopsGridsDetailAdapter.ViewHolder target;

  @UiThread
  public ShopsGridsDetailAdapter$ViewHolder_ViewBinding(
      ShopsGridsDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the cell layout has no ImageView under iv_photo.
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivNavigation'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    ShopsGridsDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigation = null;
  }
}
