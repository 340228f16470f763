/*
 * Binds the views of CarSchemeDetailActivity's layout to its public fields through ButterKnife
 * helpers. It attaches click listeners that forward to onViewClicked, onViewClick1 or
 * onViewClick2. The constructor looks each id up under the source view and fails on a missing or
 * wrongly typed view; it also resolves the two status colors. unbind reverses the binding once: it
 * nulls the activity's fields, detaches each listener and drops the stored view references. A
 * second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

public class CarSchemeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public CarSchemeDetailActivity target;

  /**
   * Every view that gets a listener is kept here so unbind can remove that listener later.
   */
  public View llBackView;
  public View ivCaseView;
  public View ivIdentify1View;
  public View ivIdentify2View;
  public View ivCertificate1View;
  public View ivCertificate2View;
  public View ivCertificate3View;
  public View ivCertificate4View;
  public View tvAcceptView;

  @UiThread
  public CarSchemeDetailActivity_ViewBinding(final CarSchemeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack =
        Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    // The uncast view is stored so unbind can detach its listener.
    llBackView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession; the activity adds its
    // own interval check on top.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    target.mTvCaseStatus = Utils.findRequiredViewAsType(source, R.id.tv_case_status, "field 'mTvCaseStatus'", TextView.class);
    // The case image and both identity images all call onViewClick1, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_case, "field 'mIvCase' and method 'onViewClick1'");
    target.mIvCase =
        Utils.castView(view, R.id.iv_case, "field 'mIvCase'", ImageView.class);
    ivCaseView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick1(p0);
          }
        });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
    target.mLlCase = Utils.findRequiredViewAsType(source, R.id.ll_case, "field 'mLlCase'", LinearLayout.class);
    target.mTvInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_info_status, "field 'mTvInfoStatus'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvNewCar = Utils.findRequiredViewAsType(source, R.id.tv_new_car, "field 'mTvNewCar'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvCarVehicle = Utils.findRequiredViewAsType(source, R.id.tv_car_vehicle, "field 'mTvCarVehicle'", TextView.class);
    target.mTvBuyCar = Utils.findRequiredViewAsType(source, R.id.tv_buy_car, "field 'mTvBuyCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_identify1, "field 'mIvIdentify1' and method 'onViewClick1'");
    target.mIvIdentify1 =
        Utils.castView(view, R.id.iv_identify1, "field 'mIvIdentify1'", ImageView.class);
    ivIdentify1View = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick1(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_identify2, "field 'mIvIdentify2' and method 'onViewClick1'");
    target.mIvIdentify2 =
        Utils.castView(view, R.id.iv_identify2, "field 'mIvIdentify2'", ImageView.class);
    ivIdentify2View = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick1(p0);
          }
        });
    // All four license thumbnails call onViewClick2, which picks the viewer position from the id.
    view = Utils.findRequiredView(source, R.id.iv_certificate1, "field 'mIvCertificate1' and method 'onViewClick2'");
    target.mIvCertificate1 =
        Utils.castView(view, R.id.iv_certificate1, "field 'mIvCertificate1'", ImageView.class);
    ivCertificate1View = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick2(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_certificate2, "field 'mIvCertificate2' and method 'onViewClick2'");
    target.mIvCertificate2 =
        Utils.castView(view, R.id.iv_certificate2, "field 'mIvCertificate2'", ImageView.class);
    ivCertificate2View = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick2(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_certificate3, "field 'mIvCertificate3' and method 'onViewClick2'");
    target.mIvCertificate3 =
        Utils.castView(view, R.id.iv_certificate3, "field 'mIvCertificate3'", ImageView.class);
    ivCertificate3View = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick2(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_certificate4, "field 'mIvCertificate4' and method 'onViewClick2'");
    target.mIvCertificate4 =
        Utils.castView(view, R.id.iv_certificate4, "field 'mIvCertificate4'", ImageView.class);
    ivCertificate4View = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick2(p0);
          }
        });
    // The accept button shares onViewClicked with the back button; that handler switches on the
    // id.
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'mTvAccept' and method 'onViewClicked'");
    target.mTvAccept =
        Utils.castView(view, R.id.tv_accept, "field 'mTvAccept'", TextView.class);
    tvAcceptView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlAccept = Utils.findRequiredViewAsType(source, R.id.ll_accept, "field 'mLlAccept'", LinearLayout.class);
    target.mRlBd = Utils.findRequiredViewAsType(source, R.id.rl_bd, "field 'mRlBd'", RelativeLayout.class);
    target.mRecyclerBd = Utils.findRequiredViewAsType(source, R.id.recycler_bd, "field 'mRecyclerBd'", RecyclerView.class);

    // Both colors are resolved through the source view's context.
    Context context = source.getContext();
    target.mBlue = ContextCompat.getColor(context, R.color.blue_11BFFF);
    target.mGray = ContextCompat.getColor(context, R.color.gray_6E6E6E);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local, and the field is nulled before any work. A second unbind
    // then finds null and throws instead of clearing twice.
    CarSchemeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code running after unbind must
    // not touch them.
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mTvCaseStatus = null;
    target.mIvCase = null;
    target.mRecycler = null;
    target.mLlCase = null;
    target.mTvInfoStatus = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvNewCar = null;
    target.mTvCarNumber = null;
    target.mTvLocation = null;
    target.mTvCarType = null;
    target.mTvCarVehicle = null;
    target.mTvBuyCar = null;
    target.mIvIdentify1 = null;
    target.mIvIdentify2 = null;
    target.mIvCertificate1 = null;
    target.mIvCertificate2 = null;
    target.mIvCertificate3 = null;
    target.mIvCertificate4 = null;
    target.mTvAccept = null;
    target.mLlBottom = null;
    target.mLlAccept = null;
    target.mRlBd = null;
    target.mRecyclerBd = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that calls back into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivCaseView.setOnClickListener(null);
    ivCaseView = null;
    ivIdentify1View.setOnClickListener(null);
    ivIdentify1View = null;
    ivIdentify2View.setOnClickListener(null);
    ivIdentify2View = null;
    ivCertificate1View.setOnClickListener(null);
    ivCertificate1View = null;
    ivCertificate2View.setOnClickListener(null);
    ivCertificate2View = null;
    ivCertificate3View.setOnClickListener(null);
    ivCertificate3View = null;
    ivCertificate4View.setOnClickListener(null);
    ivCertificate4View = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
  }
}
