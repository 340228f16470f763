/*
 * Binds the certificate activity's views, found under a root view, to the activity's fields and
 * wires their click listeners. Unbinding later clears those fields and listeners. The constructor
 * looks up each required view by id, casts it, stores it on the target, and keeps a second
 * reference to each clickable view so unbind can detach its listener. The back row calls the
 * no-argument onViewClicked, the four image views call onViewClicked(View) with the tapped view,
 * and the upload text calls onView. unbind may run only once; a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertificateMyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  public CertificateMyActivity target;

  /**
   * This and the other *View fields keep the clickable views so unbind can remove their listeners
   * after the target's fields are nulled.
   */
  public View llBackView;

  public View mIvTravelHView;

  public View mIvTravelSView;

  public View mIvDriveHView;

  public View mIvDriveSView;

  public View mTvImgUploadView;

  @UiThread
  public CertificateMyActivity_ViewBinding(final CertificateMyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field and method in that exception.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops repeated clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back row uses the no-argument overload, while the image views below pass the clicked
        // view so the target can tell which image was tapped.
        target.onViewClicked();
      }
    });
    // Display-only views get no listener, so no extra reference is kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_travel_h, "field 'mIvTravelH' and method 'onViewClicked'");
    target.mIvTravelH = Utils.castView(view, R.id.iv_travel_h, "field 'mIvTravelH'", ImageView.class);
    mIvTravelHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_travel_s, "field 'mIvTravelS' and method 'onViewClicked'");
    target.mIvTravelS = Utils.castView(view, R.id.iv_travel_s, "field 'mIvTravelS'", ImageView.class);
    mIvTravelSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drive_h, "field 'mIvDriveH' and method 'onViewClicked'");
    target.mIvDriveH = Utils.castView(view, R.id.iv_drive_h, "field 'mIvDriveH'", ImageView.class);
    mIvDriveHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drive_s, "field 'mIvDriveS' and method 'onViewClicked'");
    target.mIvDriveS = Utils.castView(view, R.id.iv_drive_s, "field 'mIvDriveS'", ImageView.class);
    mIvDriveSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the image views, the upload text is routed to onView rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_img_upload, "field 'mTvImgUpload' and method 'onView'");
    target.mTvImgUpload = Utils.castView(view, R.id.tv_img_upload, "field 'mTvImgUpload'", TextView.class);
    mTvImgUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView(p0);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateMyActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a later call hits the check above.
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mIvTravelH = null;
    target.mIvTravelS = null;
    target.mIvDriveH = null;
    target.mIvDriveS = null;
    target.mTvImgUpload = null;
    target.mTvHint = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    mIvTravelHView.setOnClickListener(null);
    mIvTravelHView = null;
    mIvTravelSView.setOnClickListener(null);
    mIvTravelSView = null;
    mIvDriveHView.setOnClickListener(null);
    mIvDriveHView = null;
    mIvDriveSView.setOnClickListener(null);
    mIvDriveSView = null;
    mTvImgUploadView.setOnClickListener(null);
    mTvImgUploadView = null;
  }
}
