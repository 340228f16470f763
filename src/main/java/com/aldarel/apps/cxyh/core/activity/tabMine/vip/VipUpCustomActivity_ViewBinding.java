/*
 * Connects VipUpCustomActivity to its layout: the constructor fills the activity's view fields,
 * attaches click handlers and resolves seven colors from the source context, and unbind undoes the
 * field and listener work. Clicks on the car type, money, displacement, age, mileage and bill
 * fields, the upload row and tv_update go to onViewClicked(View), while iv_close_3 goes to the
 * no-argument onViewClicked(). The views that get listeners are also kept in this object's own
 * fields, so unbind can detach the listeners after the activity's fields are cleared.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class VipUpCustomActivity_ViewBinding implements Unbinder {
  public VipUpCustomActivity target;

  /**
   * There is one field per view that gets a listener. iv_close_3 and tv_update have no field in
   * the activity, so these are the only references unbind has to them.
   */
  public View tvCarTypeView;
  public View tvCarMoneyView;
  public View tvCarDisplacementView;
  public View tvCarAgeView;
  public View tvCarMileageView;
  public View tvCarBillView;
  public View llUploadView;
  public View backView;
  public View clickTargetView;

  @UiThread
  public VipUpCustomActivity_ViewBinding(VipUpCustomActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
    target.mIvVipName = Utils.findRequiredViewAsType(source, R.id.iv_vip_name, "field 'mIvVipName'", ImageView.class);
    target.mIvCustomShield = Utils.findRequiredViewAsType(source, R.id.iv_custom_shield, "field 'mIvCustomShield'", ImageView.class);
    target.mIvCustomPedestal = Utils.findRequiredViewAsType(source, R.id.iv_custom_pedestal, "field 'mIvCustomPedestal'", ImageView.class);
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
    // findRequiredView followed by castView is used where the same view needs both a field and a
    // listener. The description string names both, so a failure message says what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'mTvCarType' and method 'onViewClicked'");
    target.mTvCarType = Utils.castView(view, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    tvCarTypeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_money, "field 'mTvCarMoney' and method 'onViewClicked'");
    target.mTvCarMoney = Utils.castView(view, R.id.tv_car_money, "field 'mTvCarMoney'", TextView.class);
    tvCarMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_displacement, "field 'mTvCarDisplacement' and method 'onViewClicked'");
    target.mTvCarDisplacement = Utils.castView(view, R.id.tv_car_displacement, "field 'mTvCarDisplacement'", TextView.class);
    tvCarDisplacementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_age, "field 'mTvCarAge' and method 'onViewClicked'");
    target.mTvCarAge = Utils.castView(view, R.id.tv_car_age, "field 'mTvCarAge'", TextView.class);
    tvCarAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_mileage, "field 'mTvCarMileage' and method 'onViewClicked'");
    target.mTvCarMileage = Utils.castView(view, R.id.tv_car_mileage, "field 'mTvCarMileage'", TextView.class);
    tvCarMileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The version input, car flag text, tool bar and top layout are looked up without listeners
    // and need no stored view here.
    target.mEtCarVersionInput = Utils.findRequiredViewAsType(source, R.id.et_car_version_input, "field 'mEtCarVersionInput'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_car_bill, "field 'mTvCarBill' and method 'onViewClicked'");
    target.mTvCarBill = Utils.castView(view, R.id.tv_car_bill, "field 'mTvCarBill'", TextView.class);
    tvCarBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCarFlag = Utils.findRequiredViewAsType(source, R.id.tv_car_flag, "field 'mTvCarFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'mLlUpload' and method 'onViewClicked'");
    target.mLlUpload = Utils.castView(view, R.id.ll_upload, "field 'mLlUpload'", LinearLayout.class);
    llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'mRlToolBar'", RelativeLayout.class);
    target.mFlTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'mFlTop'", RelativeLayout.class);
    // The close view gets no activity field and calls the overload that takes no view argument.
    view = Utils.findRequiredView(source, R.id.iv_close_3, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // tv_update is bound only for clicks and passes the view, so onViewClicked(View) has to
    // recognise its id.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    clickTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Colors are resolved once at bind time into plain ints, so they keep these values for as long
    // as the binding lasts.
    Context context = source.getContext();
    // mBlack1c1 is filled from R.color.black_2, and mBrown below from R.color.brown_2.
    target.mBlack1c1 = ContextCompat.getColor(context, R.color.black_2);
    target.mPurple = ContextCompat.getColor(context, R.color.purple);
    target.mYel = ContextCompat.getColor(context, R.color.yel);
    target.mBrown = ContextCompat.getColor(context, R.color.brown_2);
    target.mWhite = ContextCompat.getColor(context, R.color.white);
    target.mBlack0b0 = ContextCompat.getColor(context, R.color.black0b0);
    target.mBlue050 = ContextCompat.getColor(context, R.color.blue050);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipUpCustomActivity target = this.target;
    // A second call throws since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mTvTitle = null;
    target.mTvFlag = null;
    target.mIvVipName = null;
    target.mIvCustomShield = null;
    target.mIvCustomPedestal = null;
    target.mTvSlogan = null;
    target.mTvCarType = null;
    target.mTvCarMoney = null;
    target.mTvCarDisplacement = null;
    target.mTvCarAge = null;
    target.mTvCarMileage = null;
    target.mEtCarVersionInput = null;
    target.mTvCarBill = null;
    target.mTvCarFlag = null;
    target.mLlUpload = null;
    target.mRlToolBar = null;
    target.mFlTop = null;

    // The anonymous listeners capture the activity, so each one is removed from its view before
    // the stored view reference is set to null.
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvCarMoneyView.setOnClickListener(null);
    tvCarMoneyView = null;
    tvCarDisplacementView.setOnClickListener(null);
    tvCarDisplacementView = null;
    tvCarAgeView.setOnClickListener(null);
    tvCarAgeView = null;
    tvCarMileageView.setOnClickListener(null);
    tvCarMileageView = null;
    tvCarBillView.setOnClickListener(null);
    tvCarBillView = null;
    llUploadView.setOnClickListener(null);
    llUploadView = null;
    backView.setOnClickListener(null);
    backView = null;
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;
  }
}
