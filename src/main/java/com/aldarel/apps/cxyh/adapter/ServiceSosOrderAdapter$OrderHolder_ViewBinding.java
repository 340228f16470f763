/*
 * Binds the four view fields of a ServiceSosOrderAdapter.OrderHolder to views found under an item
 * view, and clears them on unbind. Each id is resolved and cast to its field's type. unbind marks
 * the binding spent by nulling target before nulling the fields.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class ServiceSosOrderAdapter$OrderHolder_ViewBinding implements Unbinder {

  public ServiceSosOrderAdapter.OrderHolder target;

  @UiThread
  public ServiceSosOrderAdapter$OrderHolder_ViewBinding(
      ServiceSosOrderAdapter.OrderHolder target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing under source or its view has a different
    // class.
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'",
        CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",
        TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'",
        TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSosOrderAdapter.OrderHolder target = this.target;
    // Only the first unbind succeeds; a later one sees target as null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCheck = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.layoutItem = null;
  }
}
