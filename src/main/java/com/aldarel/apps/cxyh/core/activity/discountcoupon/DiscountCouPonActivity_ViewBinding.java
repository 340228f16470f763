/*
 * Attaches DiscountCouPonActivity to its views. The constructor finds the tab layout, view pager
 * and title by id, casting each to its expected type, and sends back-button clicks to target.back
 * through a debouncing listener. Unbind clears those fields and the listener and marks the binding
 * as used.
 */
package com.aldarel.apps.cxyh.core.activity.discountcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscountCouPonActivity_ViewBinding<T extends DiscountCouPonActivity> implements Unbinder {
  public T target;

  public View backView;

  @UiThread
  public DiscountCouPonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, so the layout must contain all
    // three views plus tv_back.
    target.tabLayoutDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tab_layout_discount_coupon, "field 'tabLayoutDiscountCoupon'", TabLayout.class);
    target.viewPagerDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.view_pager_discount_coupon, "field 'viewPagerDiscountCoupon'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayoutDiscountCoupon = null;
    target.viewPagerDiscountCoupon = null;
    target.tvTitle = null;

    // The listener is removed before backView is dropped, so the view no longer holds a reference
    // to target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
