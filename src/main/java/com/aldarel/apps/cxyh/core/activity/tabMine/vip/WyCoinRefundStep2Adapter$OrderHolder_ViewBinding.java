/*
 * Links a refund-reason row holder to its views: the constructor looks up the checkbox and the
 * text view by id in the row's root view and stores them on the holder, and unbind later sets both
 * holder fields back to null.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class WyCoinRefundStep2Adapter$OrderHolder_ViewBinding implements Unbinder {
  public WyCoinRefundStep2Adapter.OrderHolder target;

  @UiThread
  public WyCoinRefundStep2Adapter$OrderHolder_ViewBinding(WyCoinRefundStep2Adapter.OrderHolder target,
      View source) {
    this.target = target;

    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WyCoinRefundStep2Adapter.OrderHolder target = this.target;
    // Because the target is nulled below, a second unbind call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCheck = null;
    target.tvContent = null;
  }
}
