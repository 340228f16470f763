/*
 * Binds the fragment's mFlEquity and mBanner fields to views found in the source view. The lookup
 * fails if a view is missing or has the wrong type. unbind nulls both fields and releases the
 * target.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jpush.client.android.R;

import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.youth.banner.Banner;

public class VipTramPurchasedFragment_ViewBinding implements Unbinder {
  public VipTramPurchasedFragment target;

  @UiThread
  public VipTramPurchasedFragment_ViewBinding(VipTramPurchasedFragment target, View source) {
    this.target = target;

    target.mFlEquity = Utils.findRequiredViewAsType(source, com.aldarel.apps.cxyh.R.id.fl_equity, "field 'mFlEquity'", FluidLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTramPurchasedFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlEquity = null;
    target.mBanner = null;
  }
}
