/*
 * Binds a VipUpCustomAFragment to its inflated layout. The constructor looks up each view by id
 * and stores it in the fragment's fields. It routes clicks from eight views to one
 * onViewClicked(View) handler and resolves a theme-aware color. The binding keeps its own
 * references to the clickable views so that unbind can later detach their listeners. The
 * constructor needs a fully inflated root on the UI thread, and unbind may succeed only once,
 * since a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class VipUpCustomAFragment_ViewBinding<T extends VipUpCustomAFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; a null value marks the binding as already
   * released.
   */
  public T target;

  /**
   * Each of these fields holds a view that was given a click listener, kept only so unbind can
   * remove that listener and drop the reference.
   */
  public View carTypeView;
  public View carMoneyView;
  public View carDisplacementView;
  public View carAgeView;
  public View insuranceDateView;
  public View carBillView;
  public View uploadView;
  public View clickTargetView;

  @UiThread
  public VipUpCustomAFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view, clickTargetView;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class, so a layout missing any of these ids fails here rather than
    // leaving a null field.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
    target.mIvVipName = Utils.findRequiredViewAsType(source, R.id.iv_vip_name, "field 'mIvVipName'", ImageView.class);
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the view once, then castView types
    // it for the field, so the same instance is both stored on the fragment and given the
    // listener. The quoted text is used only in error messages.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'mTvCarType' and method 'onViewClicked'");
    target.mTvCarType = Utils.castView(view, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    this.carTypeView = view;
    // Every listener forwards to the same onViewClicked, so the fragment must tell sources apart
    // by the clicked view's id. DebouncingOnClickListener drops taps that arrive before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_money, "field 'mTvCarMoney' and method 'onViewClicked'");
    target.mTvCarMoney = Utils.castView(view, R.id.tv_car_money, "field 'mTvCarMoney'", TextView.class);
    this.carMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_displacement, "field 'mTvCarDisplacement' and method 'onViewClicked'");
    target.mTvCarDisplacement = Utils.castView(view, R.id.tv_car_displacement, "field 'mTvCarDisplacement'", TextView.class);
    this.carDisplacementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_age, "field 'mTvCarAge' and method 'onViewClicked'");
    target.mTvCarAge = Utils.castView(view, R.id.tv_car_age, "field 'mTvCarAge'", TextView.class);
    this.carAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtInsuranceCompanyInput = Utils.findRequiredViewAsType(source, R.id.et_insurance_company_input, "field 'mEtInsuranceCompanyInput'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_insurance_date, "field 'mTvInsuranceDate' and method 'onViewClicked'");
    target.mTvInsuranceDate = Utils.castView(view, R.id.tv_insurance_date, "field 'mTvInsuranceDate'", TextView.class);
    this.insuranceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtCarVersionInput = Utils.findRequiredViewAsType(source, R.id.et_car_version_input, "field 'mEtCarVersionInput'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_car_bill, "field 'mTvCarBill' and method 'onViewClicked'");
    target.mTvCarBill = Utils.castView(view, R.id.tv_car_bill, "field 'mTvCarBill'", TextView.class);
    this.carBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'mLlUpload' and method 'onViewClicked'");
    target.mLlUpload = Utils.castView(view, R.id.ll_upload, "field 'mLlUpload'", LinearLayout.class);
    this.uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
      // This view has a click handler but no fragment field, so it is held only in the binding's
      // own clickTargetView, for unbinding.
      clickTargetView = Utils.findRequiredView(source, R.id.iv_go_about_question, "method 'onViewClicked'");
      this.clickTargetView = clickTargetView;
      clickTargetView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onViewClicked(clicked);
          }
      });

    // The color is resolved through the layout's context so that the theme attached to source
    // applies; the result is a plain int.
    Context context = source.getContext();

    target.mBlack1c1 = Utils.getColor(context.getResources(), context.getTheme(),
            R.color.black_1e1f21);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and checking it makes a repeated unbind fail fast with
    // IllegalStateException instead of a NullPointerException on the already-cleared view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's view fields lets the released hierarchy be garbage collected while
    // the fragment object lives on.
    target.mIvBg = null;
    target.mTvFlag = null;
    target.mIvVipName = null;
    target.mTvSlogan = null;
    target.mTvCarType = null;
    target.mTvCarMoney = null;
    target.mTvCarDisplacement = null;
    target.mTvCarAge = null;
    target.mEtInsuranceCompanyInput = null;
    target.mTvInsuranceDate = null;
    target.mEtCarVersionInput = null;
    target.mTvCarBill = null;
    target.mLlUpload = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    this.carTypeView.setOnClickListener(null);
    this.carTypeView = null;

    this.carMoneyView.setOnClickListener(null);
    this.carMoneyView = null;

    this.carDisplacementView.setOnClickListener(null);
    this.carDisplacementView = null;

    this.carAgeView.setOnClickListener(null);
    this.carAgeView = null;

    this.insuranceDateView.setOnClickListener(null);
    this.insuranceDateView = null;

    this.carBillView.setOnClickListener(null);
    this.carBillView = null;

    this.uploadView.setOnClickListener(null);
    this.uploadView = null;

    this.clickTargetView.setOnClickListener(null);
    this.clickTargetView = null;

    // Cleared last, which both releases the fragment and arms the repeated-call check above.
    this.target = null;
  }
}
