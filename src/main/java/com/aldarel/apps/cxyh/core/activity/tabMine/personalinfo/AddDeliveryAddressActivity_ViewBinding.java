/*
 * Binds AddDeliveryAddressActivity to its layout. The constructor looks up required views by id in
 * source, stores them in the activity's fields, and wires four clickable views to back,
 * showAddressPicker, check and saveAddress through debouncing listeners. unbind undoes all of this
 * and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddDeliveryAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
   */
  public AddDeliveryAddressActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  public View backView;

  public View addressPickerView;

  public View checkView;

  public View saveView;

  @UiThread
  public AddDeliveryAddressActivity_ViewBinding(final AddDeliveryAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvLocationArea = Utils.findRequiredViewAsType(source, R.id.tv_location_area, "field 'tvLocationArea'", TextView.class);
    target.etLocationDetail = Utils.findRequiredViewAsType(source, R.id.et_location_detail, "field 'etLocationDetail'", EditText.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not, for example,
    // submit the address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_selected, "method 'showAddressPicker'");
    addressPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAddressPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'check'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.check();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveAddress'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeliveryAddressActivity target = this.target;
    // A second call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etMobile = null;
    target.tvLocationArea = null;
    target.etLocationDetail = null;
    target.ivCheck = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    backView.setOnClickListener(null);
    backView = null;
    addressPickerView.setOnClickListener(null);
    addressPickerView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
