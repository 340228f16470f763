/*
 * Connects BusinessLicenseActivity's annotated fields to views in the source layout. It routes
 * clicks on the image, the upload button and the back button to onViewImg, onView and
 * onViewClicked. The constructor needs the inflated layout, because each required view that is
 * absent makes its lookup throw. unbind reverses every assignment and listener and may run only
 * once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusinessLicenseActivity_ViewBinding implements Unbinder {
  public BusinessLicenseActivity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners.
   */
  public View businessImgView;

  public View uploadView;

  public View backView;

  @UiThread
  public BusinessLicenseActivity_ViewBinding(final BusinessLicenseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_business_img, "field 'mIvBusinessImg' and method 'onViewImg'");
    target.mIvBusinessImg = Utils.castView(view, R.id.iv_business_img, "field 'mIvBusinessImg'", ImageView.class);
    businessImgView = view;
    // DebouncingOnClickListener debounces repeated clicks, on top of the activity's own click
    // interval check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_img_upload, "field 'mTvImgUpload' and method 'onView'");
    target.mTvImgUpload = Utils.castView(view, R.id.tv_img_upload, "field 'mTvImgUpload'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onView(v);
      }
    });
    // The back button only receives a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessLicenseActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTvHint = null;
    target.mIvBusinessImg = null;
    target.mTvImgUpload = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    businessImgView.setOnClickListener(null);
    businessImgView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
