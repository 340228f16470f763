/*
 * Connects VipAddYiLuActivity's layout views to its public fields and click methods with
 * ButterKnife's Utils lookups and DebouncingOnClickListener. The constructor finds the back
 * button, title, price label, list, purchase and rights views by id. It stores them in the target
 * and routes their clicks to llBack, onViewClicked and onView. The three View fields keep the
 * clickable views so that unbind can remove their listeners and then clear every field it set.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class VipAddYiLuActivity_ViewBinding<T extends VipAddYiLuActivity> implements Unbinder {
  public T target;

  public View view2131231118;

  public View view2131231409;

  public View view2131231449;

  @UiThread
  public VipAddYiLuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups throw when an id is missing from activity_add_or_upgrade_vip; the description string
    // names the field or method that needs it.
    view = Utils.findRequiredView(source, R.id.ll_Back, "field 'llBack' and method 'llBack'");
    target.llBack = Utils.castView(view, R.id.ll_Back, "field 'llBack'", LinearLayout.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvPrice is the one field this binding fills that the level-two binding does not; loadVip
    // writes the formatted price into it.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XRecyclerView.class);
    // The purchase and rights views are bound only for clicks, so the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_vipPurchase, "method 'onViewClicked'");
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vipRights, "method 'onView'");
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.recycler = null;

    // Listeners are removed before each reference is dropped, so the views stop holding listeners
    // that call back into the activity.
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;

    this.target = null;
  }
}
