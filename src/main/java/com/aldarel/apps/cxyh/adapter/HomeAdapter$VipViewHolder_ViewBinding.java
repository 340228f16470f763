/*
 * Binds seven layouts of HomeAdapter.VipViewHolder, the row whose clickable areas HomeAdapter
 * routes to VIP, answer, sign-in and login screens, and unbind() sets all seven back to null.
 * Every view is required, so the row's layout must hold each ID with the matching widget class.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class HomeAdapter$VipViewHolder_ViewBinding implements Unbinder {
  public HomeAdapter.VipViewHolder target;

  @UiThread
  public HomeAdapter$VipViewHolder_ViewBinding(HomeAdapter.VipViewHolder target, View source) {
    this.target = target;

    // Lookups run in declaration order, and the first missing ID throws, which stops construction
    // of the binding and the holder.
    target.mRlVipContent = Utils.findRequiredViewAsType(source, R.id.rl_vip_content, "field 'mRlVipContent'", ConstraintLayout.class);
    target.mRlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'mRlAnswer'", RelativeLayout.class);
    target.mLlSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'mLlSign'", LinearLayout.class);
    target.mRlVb = Utils.findRequiredViewAsType(source, R.id.rl_vb, "field 'mRlVb'", RelativeLayout.class);
    target.mRlZx = Utils.findRequiredViewAsType(source, R.id.rl_zx, "field 'mRlZx'", RelativeLayout.class);
    target.mRlVipWy = Utils.findRequiredViewAsType(source, R.id.rl_vip_wy, "field 'mRlVipWy'", RelativeLayout.class);
    target.mRlVipDc = Utils.findRequiredViewAsType(source, R.id.rl_vip_dc, "field 'mRlVipDc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.VipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, later unbind() calls hit the guard above and throw, so callers must
    // unbind each binding exactly once.
    this.target = null;

    target.mRlVipContent = null;
    target.mRlAnswer = null;
    target.mLlSign = null;
    target.mRlVb = null;
    target.mRlZx = null;
    target.mRlVipWy = null;
    target.mRlVipDc = null;
  }
}
