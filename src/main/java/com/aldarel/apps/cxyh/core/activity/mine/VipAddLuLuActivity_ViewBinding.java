/*
 * Connects VipAddLuLuActivity's layout views to its public fields and click methods with
 * ButterKnife's Utils lookups and DebouncingOnClickListener. The constructor finds the back
 * button, title, list, purchase and rights views by id. It stores them in the target and routes
 * their clicks to llBack, onViewClicked and onView. The three View fields keep the clickable views
 * so that unbind can remove their listeners and clear the target's fields.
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

public class VipAddLuLuActivity_ViewBinding<T extends VipAddLuLuActivity> implements Unbinder {
  public T target;

  public View view2131231118;

  public View view2131231409;

  public View view2131231449;

  @UiThread
  public VipAddLuLuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.ll_Back, "field 'llBack' and method 'llBack'");
    target.llBack = Utils.castView(view, R.id.ll_Back, "field 'llBack'", LinearLayout.class);
    view2131231118 = view;
    // The debouncing listener drops rapid repeat clicks before the activity's own
    // Util.checkClickInterval check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XRecyclerView.class);
    // The purchase view is bound only for its click, so the activity has no field for it.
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
    // A second unbind throws, because the first one clears target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.recycler = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back to the activity.
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;

    this.target = null;
  }
}
