/*
 * Connects a VipMyLuLuActivity instance to its inflated layout in the ButterKnife manner. The
 * constructor finds the title, list and date views by id and writes them into the activity's
 * public fields. It then wraps three clickable views in debouncing listeners that forward to
 * llBack, onViewClicked and onView. Those three views are kept so unbind can detach their
 * listeners and null every reference it set. unbind may be called only once per binding.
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
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class VipMyLuLuActivity_ViewBinding<T extends VipMyLuLuActivity> implements Unbinder {
  public T target;

  public View view2131231118;

  public View view2131231409;

  public View view2131231449;

  @UiThread
  public VipMyLuLuActivity_ViewBinding(final T target, View source) {
    // Kept for unbind, which treats a null target as already unbound.
    this.target = target;

    View view;
    // Each required lookup throws if the layout has no view with that id. The typed lookups also
    // throw if the view has the wrong class, so a layout change fails at bind time rather than
    // later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XRecyclerView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'llBack'");
    view2131231118 = view;
    // The debouncing wrapper drops repeat clicks until the current one has been handled. The
    // activity's own click-interval check still applies on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "method 'onViewClicked'");
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identification_front, "method 'onView'");
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recycler = null;
    target.date = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;

    this.target = null;
  }
}
