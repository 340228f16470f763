/*
 * Fills CarTypeAdapter.Holder's name, logo and row-container fields from one list item view, and
 * nulls them again on unbind. Each lookup fails with its quoted description if the id is missing,
 * so the item layout must contain car_name, car_logo and item_content.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CarTypeAdapter$Holder_ViewBinding implements Unbinder {
  public CarTypeAdapter.Holder target;

  @UiThread
  public CarTypeAdapter$Holder_ViewBinding(CarTypeAdapter.Holder target, View source) {
    this.target = target;

    target.mCarName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mCarName'", TextView.class);
    target.mCarLogo = Utils.findRequiredViewAsType(source, R.id.car_logo, "field 'mCarLogo'", ImageView.class);
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeAdapter.Holder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarName = null;
    target.mCarLogo = null;
    target.mItemContent = null;
  }
}
