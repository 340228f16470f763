/*
 * Binds the six TextViews of an insurance list row by looking each one up by id in the inflated
 * row and assigning it to the holder's fields, then clears those fields again on unbind. The
 * constructor is marked for the UI thread, and unbind can succeed only once, because a second call
 * finds the target already cleared and throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class MyCarSchemeAdapter1$InsuranceHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which holder to clear; null means the bindings have already been cleared.
   */
  public MyCarSchemeAdapter1.InsuranceHolder target;

  @UiThread
  public MyCarSchemeAdapter1$InsuranceHolder_ViewBinding(MyCarSchemeAdapter1.InsuranceHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or is not
    // a TextView, so a layout mismatch shows up when the row is bound, not later as a null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInsuranceType = Utils.findRequiredViewAsType(source, R.id.tv_insurance_type, "field 'mTvInsuranceType'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLossTime = Utils.findRequiredViewAsType(source, R.id.tv_loss_time, "field 'mTvLossTime'", TextView.class);
    target.mTvBtnCheck = Utils.findRequiredViewAsType(source, R.id.tv_btn_check, "field 'mTvBtnCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarSchemeAdapter1.InsuranceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    // Dropping these references means the holder no longer points at the row's views.
    target.mTvTitle = null;
    target.mTvInsuranceType = null;
    target.mTvCarNumber = null;
    target.mTvTime = null;
    target.mTvLossTime = null;
    target.mTvBtnCheck = null;
  }
}
