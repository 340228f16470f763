/*
 * Connects a VipUpCustomBFragment to its layout. It looks up each view by id, assigns the results
 * to the fragment's fields, and hooks nine views to the fragment's single onViewClicked(View). The
 * binding stores those nine clickable views in its own fields. unbind relies on them to detach
 * every listener before it drops the fragment's references. Construction must happen on the UI
 * thread against an already inflated root, and unbind works only once per binding.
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

public class VipUpCustomBFragment_ViewBinding<T extends VipUpCustomBFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; after unbind it is null, and that state is what rejects a
   * second unbind.
   */
  public T target;

  /**
   * Kept solely so unbind can call setOnClickListener(null) on each clickable view; the fragment's
   * own typed fields are set separately.
   */
  public View carTypeView;
  public View carMoneyView;
  public View carDisplacementView;
  public View carAgeView;
  public View carMileageView;
  public View insuranceDateView;
  public View carBillView;
  public View uploadView;
  public View clickTargetView;

  @UiThread
  public VipUpCustomBFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view, clickTargetView;
    // A missing id or a view of the wrong class makes findRequiredViewAsType throw
    // IllegalStateException at bind time, with the quoted field name in the message.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
    target.mIvVipName = Utils.findRequiredViewAsType(source, R.id.iv_vip_name, "field 'mIvVipName'", ImageView.class);
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
    // The view is looked up once and reused. castView gives the fragment its typed field, and the
    // untyped reference is stored here and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'mTvCarType' and method 'onViewClicked'");
    target.mTvCarType = Utils.castView(view, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    this.carTypeView = view;
    // All handlers call the same onViewClicked. For example, a tap on tv_car_mileage arrives there
    // with a view whose id is R.id.tv_car_mileage, and the fragment branches on that id. The
    // debouncing listener ignores further taps until the current one is handled.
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
    // Same find, cast, store and listen sequence as the views above. The field, binding reference
    // and listener for this view each have a matching cleanup step in unbind.
    view = Utils.findRequiredView(source, R.id.tv_car_mileage, "field 'mTvCarMileage' and method 'onViewClicked'");
    target.mTvCarMileage = Utils.castView(view, R.id.tv_car_mileage, "field 'mTvCarMileage'", TextView.class);
    this.carMileageView = view;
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
      // Only a click handler is wanted for this view, so it is not cast or assigned to the
      // fragment. The local name shadows the field, and this.clickTargetView receives the
      // reference.
      clickTargetView = Utils.findRequiredView(source, R.id.iv_go_about_question, "method 'onViewClicked'");
      this.clickTargetView = clickTargetView;
      clickTargetView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onViewClicked(clicked);
          }
      });
    // The source's context supplies both the resources and the theme, so the color follows the
    // theme the layout was inflated with.
    Context context = source.getContext();

    target.mBlack1c1 = Utils.getColor(context.getResources(), context.getTheme(),
            R.color.black_1e1f21);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and checking it first turns a repeated call into a clear
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields means the fragment no longer pins the old hierarchy once
    // its views are destroyed.
    target.mIvBg = null;
    target.mTvFlag = null;
    target.mIvVipName = null;
    target.mTvSlogan = null;
    target.mTvCarType = null;
    target.mTvCarMoney = null;
    target.mTvCarDisplacement = null;
    target.mTvCarAge = null;
    target.mTvCarMileage = null;
    target.mEtInsuranceCompanyInput = null;
    target.mTvInsuranceDate = null;
    target.mEtCarVersionInput = null;
    target.mTvCarBill = null;
    target.mLlUpload = null;

    // Listeners are detached before the references are dropped; each anonymous listener captures
    // target, so a view left with one would keep the fragment reachable.
    this.carTypeView.setOnClickListener(null);
    this.carTypeView = null;

    this.carMoneyView.setOnClickListener(null);
    this.carMoneyView = null;

    this.carDisplacementView.setOnClickListener(null);
    this.carDisplacementView = null;

    this.carAgeView.setOnClickListener(null);
    this.carAgeView = null;

    this.carMileageView.setOnClickListener(null);
    this.carMileageView = null;

    this.insuranceDateView.setOnClickListener(null);
    this.insuranceDateView = null;

    this.carBillView.setOnClickListener(null);
    this.carBillView = null;

    this.uploadView.setOnClickListener(null);
    this.uploadView = null;

    this.clickTargetView.setOnClickListener(null);
    this.clickTargetView = null;

    // Done after all cleanup, so a failure above leaves target set and the binding still marked as
    // live.
    this.target = null;
  }
}
