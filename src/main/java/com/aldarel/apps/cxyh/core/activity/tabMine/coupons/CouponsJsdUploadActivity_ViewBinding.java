/*
 * Connects CouponsJsdUploadActivity's views by id and sends clicks on the image and the back view
 * to onBindClick through debouncing listeners. unbind clears the activity's fields and removes
 * both listeners, and a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CouponsJsdUploadActivity_ViewBinding implements Unbinder {
  public CouponsJsdUploadActivity target;

  public View viewIvImg;

  public View viewBack;

  @UiThread
  public CouponsJsdUploadActivity_ViewBinding(final CouponsJsdUploadActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'mTvUploadTime'", TextView.class);
    target.mTvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'mTvImgTitle'", TextView.class);
    // The image is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onBindClick'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    viewIvImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The back view is only a click source and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onBindClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsJsdUploadActivity target = this.target;
    // Once the target is cleared, further unbind calls fail instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvUploadTime = null;
    target.mTvImgTitle = null;
    target.mIvImg = null;

    // Removing these listeners stops the views from keeping the activity reachable after unbind.
    viewIvImg.setOnClickListener(null);
    viewIvImg = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
