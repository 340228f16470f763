/*
 * Connects VipDeLuLuActivity's title, phone and pay-amount views to its fields with ButterKnife's
 * Utils lookups. It routes clicks on the phone, pay-amount and back views to the single
 * onViewClicked(View). The clicked view is passed through so the activity can switch on its id.
 * The three View fields keep the clickable views so unbind can remove their listeners after
 * clearing the target's fields.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipDeLuLuActivity_ViewBinding<T extends VipDeLuLuActivity> implements Unbinder {
  public T target;

  public View view2131231419;

  public View view2131231495;

  public View view2131231118;

  @UiThread
  public VipDeLuLuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if activity_de_lu_lu lacks this id; the phone view is both a field
    // and a click source.
    view = Utils.findRequiredView(source, R.id.tv_cell_phone, "field 'tvCellPhone' and method 'onViewClicked'");
    target.tvCellPhone = Utils.castView(view, R.id.tv_cell_phone, "field 'tvCellPhone'", TextView.class);
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on gives the activity the view whose id selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_amount, "field 'mTvPayAmount' and method 'onViewClicked'");
    target.mTvPayAmount = Utils.castView(view, R.id.tv_pay_amount, "field 'mTvPayAmount'", TextView.class);
    view2131231495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound only for its click and has no field; its click reaches the ll_Back
    // case, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.ll_Back, "method 'onViewClicked'");
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvCellPhone = null;
    target.mTvPayAmount = null;

    // Removing each listener before dropping the view reference stops the views from keeping the
    // activity reachable through them.
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;

    this.target = null;
  }
}
