/*
 * Fills the four text view fields of a CouponsJsdBotAdapter.DetailViewHolder from an inflated row,
 * and unbind clears them again. No click listeners are attached here, because the adapter sets the
 * navigation click on each bind. unbind nulls target first, so calling it twice throws
 * IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CouponsJsdBotAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  public CouponsJsdBotAdapter.DetailViewHolder target;

  @UiThread
  public CouponsJsdBotAdapter$DetailViewHolder_ViewBinding(CouponsJsdBotAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so the item layout must contain all four
    // views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_btn_jwfuSwitch_distance, "field 'mTvDistance'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_btn_jwfuSwitch_address, "field 'mTvAddress'", TextView.class);
    target.mTvNav = Utils.findRequiredViewAsType(source, R.id.tv_btn_jwfuSwitch_nav, "field 'mTvNav'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsJsdBotAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDistance = null;
    target.mTvAddress = null;
    target.mTvNav = null;
  }
}
