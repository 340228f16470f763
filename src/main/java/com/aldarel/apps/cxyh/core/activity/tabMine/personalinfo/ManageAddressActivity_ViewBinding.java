/*
 * Connects ManageAddressActivity to its layout. It looks up the title and the address RecyclerView
 * by id into the activity's fields. Back-icon taps go to back() and add-address taps to
 * toAddDeliveryAddress(), each through a debouncing listener. unbind, allowed only once, clears
 * those fields and listeners.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
  public ManageAddressActivity target;

  /**
   * These clicked views are kept only so unbind can detach their listeners.
   */
  public View viewBack;

  public View viewAddAddress;

  @UiThread
  public ManageAddressActivity_ViewBinding(final ManageAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.recycler_view_delivery_address, "field 'recyclerViewDeliveryAddress'", RecyclerView.class);
    // The required lookup fails with this description if the layout lacks the id, naming the
    // method the view was meant to trigger.
    view = Utils.findRequiredView(source, R.id.iv_back_business, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'toAddDeliveryAddress'");
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAddDeliveryAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAddressActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerViewDeliveryAddress = null;

    // Removing the listeners stops a late tap from reaching an activity whose view fields are
    // already null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
  }
}
