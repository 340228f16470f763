/*
 * Binds HomeAddressActivity to its layout. The title and the address input go into the activity's
 * fields, the back area calls back(), and tv_edit_save calls changeHomeAddress(). unbind clears
 * the fields and both listeners, and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class HomeAddressActivity_ViewBinding implements Unbinder {
  public HomeAddressActivity target;

  /**
   * Held only so unbind can detach the back listener; changeHomeAddressView does the same for the
   * save view.
   */
  public View backView;

  public View changeHomeAddressView;

  @UiThread
  public HomeAddressActivity_ViewBinding(final HomeAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTitle'", TextView.class);
    // Finds the address input under et_change_home_address, the same id the car-plate screen's
    // binding uses for its own input.
    target.etChangeHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_change_home_address, "field 'etChangeHomeAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_save, "method 'changeHomeAddress'");
    changeHomeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeHomeAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddressActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etChangeHomeAddress = null;

    // Removing the listeners drops the anonymous objects that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    changeHomeAddressView.setOnClickListener(null);
    changeHomeAddressView = null;
  }
}
