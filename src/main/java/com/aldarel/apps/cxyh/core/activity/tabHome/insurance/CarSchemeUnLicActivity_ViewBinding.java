/*
 * Connects the inquiry layout to CarSchemeUnLicActivity as a ButterKnife Unbinder. The constructor
 * looks up each required view, stores it on the activity and attaches debounced click listeners.
 * All of them call onViewClicked, which switches on the view id. It also fills mBlack from the
 * black_333 color. unbind clears the fields, detaches the four listeners and may be called only
 * once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.insurance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class CarSchemeUnLicActivity_ViewBinding implements Unbinder {
  public CarSchemeUnLicActivity target;

  /**
   * Clicked views are kept here so unbind can still remove their listeners after the activity's
   * fields are nulled.
   */
  public View llBackView;

  public View tvPostView;

  public View identityCardFrontView;

  public View llScanIdentityView;

  /**
   * Runs on the main thread. A missing id, or a view of the wrong class, throws
   * IllegalStateException here with the field or method name in the message.
   */
  @UiThread
  public CarSchemeUnLicActivity_ViewBinding(CarSchemeUnLicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onViewClicked'");
    target.mTvPost = Utils.castView(view, R.id.tv_post, "field 'mTvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'mTvSel'", TextView.class);
    target.mEtCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'mEtCarNumber'", CleanableEditText.class);
    target.mEtVehicleModel = Utils.findRequiredViewAsType(source, R.id.et_vehicleModel, "field 'mEtVehicleModel'", CleanableEditText.class);
    target.mEtCarName = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'mEtCarName'", CleanableEditText.class);
    target.mTvIdentityCard = Utils.findRequiredViewAsType(source, R.id.tv_identity_card, "field 'mTvIdentityCard'", TextView.class);
    // The front-card and scan views get only a listener and no activity field; the activity tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_identity_card_front, "method 'onViewClicked'");
    identityCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_identity, "method 'onViewClicked'");
    llScanIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Resolved once from the root view's context, so the date label color is fixed at bind time.
    target.mBlack = ContextCompat.getColor(source.getContext(), R.color.black_333);
  }

  /**
   * this.target is cleared before anything else, so a repeated call fails with
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarSchemeUnLicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvPost = null;
    target.mTvSel = null;
    target.mEtCarNumber = null;
    target.mEtVehicleModel = null;
    target.mEtCarName = null;
    target.mTvIdentityCard = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    identityCardFrontView.setOnClickListener(null);
    identityCardFrontView = null;
    llScanIdentityView.setOnClickListener(null);
    llScanIdentityView = null;
  }
}
