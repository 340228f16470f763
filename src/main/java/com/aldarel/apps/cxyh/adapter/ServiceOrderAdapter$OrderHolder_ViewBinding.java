/*
 * Fills the four view fields of a ServiceOrderAdapter.OrderHolder from an item view and clears
 * them on unbind. The constructor resolves each id under source and casts the view to the field's
 * type. unbind nulls target to mark the binding spent, then nulls every field.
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

public class ServiceOrderAdapter$OrderHolder_ViewBinding implements Unbinder {

  public ServiceOrderAdapter.OrderHolder target;

  @UiThread
  public ServiceOrderAdapter$OrderHolder_ViewBinding(
      ServiceOrderAdapter.OrderHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent under source or its view is not of the given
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
    ServiceOrderAdapter.OrderHolder target = this.target;
    // A repeated call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCheck = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.layoutItem = null;
  }
}
