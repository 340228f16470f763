/*
 * Connects VipComputeActivity to its inflated layout. The constructor looks up each required view,
 * stores it in the activity's field, attaches a debounced click listener that forwards to the
 * matching onViewClicked overload, and resolves the black text color. unbind reverses this by
 * clearing the activity's view fields and removing the click listeners, and may be called only
 * once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class VipComputeActivity_ViewBinding implements Unbinder {
  public VipComputeActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; the back and submit
   * buttons have no field in the activity.
   */
  public View viewCarType;

  public View viewCarMoney;

  public View viewCarAge;

  public View viewCarMileage;

  public View viewBackReturn;

  public View viewSubmit;

  /**
   * Runs on the UI thread; findRequiredView throws an exception naming the quoted field or method
   * if the layout lacks the id, so the layout and these bindings must change together.
   */
  @UiThread
  public VipComputeActivity_ViewBinding(final VipComputeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'mTvCarType' and method 'onViewClicked'");
    target.mTvCarType = Utils.castView(view, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    viewCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on so the activity's switch on its id picks the action.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_money, "field 'mTvCarMoney' and method 'onViewClicked'");
    target.mTvCarMoney = Utils.castView(view, R.id.tv_car_money, "field 'mTvCarMoney'", TextView.class);
    viewCarMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_age, "field 'mTvCarAge' and method 'onViewClicked'");
    target.mTvCarAge = Utils.castView(view, R.id.tv_car_age, "field 'mTvCarAge'", TextView.class);
    viewCarAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_mileage, "field 'mTvCarMileage' and method 'onViewClicked'");
    target.mTvCarMileage = Utils.castView(view, R.id.tv_car_mileage, "field 'mTvCarMileage'", TextView.class);
    viewCarMileage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The five cost inputs are bound without click handlers.
    target.mEtInsuranceInput = Utils.findRequiredViewAsType(source, R.id.et_car_insurance, "field 'mEtInsuranceInput'", CleanableEditText.class);
    target.mEtUpKeepInput = Utils.findRequiredViewAsType(source, R.id.et_car_up_keep, "field 'mEtUpKeepInput'", CleanableEditText.class);
    target.mEtOilFeeInput = Utils.findRequiredViewAsType(source, R.id.et_car_oil_fee, "field 'mEtOilFeeInput'", CleanableEditText.class);
    target.mEtWashCarInput = Utils.findRequiredViewAsType(source, R.id.et_car_wash_car, "field 'mEtWashCarInput'", CleanableEditText.class);
    target.mEtOtherInput = Utils.findRequiredViewAsType(source, R.id.et_other_fee_cn, "field 'mEtOtherInput'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_return, "method 'onViewClicked'");
    viewBackReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The back arrow uses the no-argument overload, which finishes the activity.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toSubmit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    Context context = source.getContext();
    // The color is resolved once from the source view's context and stored in the activity's int
    // field.
    target.mBlack1c1 = ContextCompat.getColor(context, R.color.black_1c1c1c);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipComputeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarType = null;
    target.mTvCarMoney = null;
    target.mTvCarAge = null;
    target.mTvCarMileage = null;
    target.mEtInsuranceInput = null;
    target.mEtUpKeepInput = null;
    target.mEtOilFeeInput = null;
    target.mEtWashCarInput = null;
    target.mEtOtherInput = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewCarMoney.setOnClickListener(null);
    viewCarMoney = null;
    viewCarAge.setOnClickListener(null);
    viewCarAge = null;
    viewCarMileage.setOnClickListener(null);
    viewCarMileage = null;
    viewBackReturn.setOnClickListener(null);
    viewBackReturn = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
