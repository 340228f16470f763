/*
 * Connects CarNumberActivity to its layout. The title and the plate input go into the activity's
 * fields, the back area calls back(), and the tv_edit_save view calls changeHomeAddress(). unbind
 * clears both fields and both listeners, and may run only once.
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

public class CarNumberActivity_ViewBinding implements Unbinder {
  public CarNumberActivity target;

  /**
   * Held only so unbind can detach the back listener; changeHomeAddressView plays the same role
   * for the save view.
   */
  public View backView;

  public View changeHomeAddressView;

  @UiThread
  public CarNumberActivity_ViewBinding(final CarNumberActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTitle'", TextView.class);
    // The plate input is looked up under et_change_home_address, the same id
    // HomeAddressActivity_ViewBinding uses for its address field.
    target.etCarN = Utils.findRequiredViewAsType(source, R.id.et_change_home_address, "field 'etCarN'", EditText.class);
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
    CarNumberActivity target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etCarN = null;

    // Listeners are removed because each one captures the activity.
    backView.setOnClickListener(null);
    backView = null;
    changeHomeAddressView.setOnClickListener(null);
    changeHomeAddressView = null;
  }
}
