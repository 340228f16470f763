/*
 * Binds the SOS image of HomeAdapter.SosViewHolder, the view that HomeAdapter gives the click
 * handler opening the SOS order screen, and releases it on unbind().
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class HomeAdapter$SosViewHolder_ViewBinding implements Unbinder {
  public HomeAdapter.SosViewHolder target;

  @UiThread
  public HomeAdapter$SosViewHolder_ViewBinding(HomeAdapter.SosViewHolder target, View source) {
    this.target = target;

    // The cast to ImageView is checked at lookup, so the layout must hold an ImageView under this
    // ID.
    target.mIvSos = Utils.findRequiredViewAsType(source, R.id.iv_sos, "field 'mIvSos'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.SosViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSos = null;
  }
}
