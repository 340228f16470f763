/*
 * Connects the activity's views to its fields and click handlers. The constructor looks up each
 * view in source and casts it into the matching activity field. For the four clickable views it
 * keeps a reference and attaches a DebouncingOnClickListener: back and submit call onViewClicked,
 * and the two image views call onViewClick. unbind undoes this by nulling the activity fields and
 * removing the listeners, and a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.insurance;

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

public class CarUploadCardActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private CarUploadCardActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View llBackView;

  private View ivFrontView;

  private View ivBackView;

  private View tvPostView;

  @UiThread
  public CarUploadCardActivity_ViewBinding(final CarUploadCardActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup, and the description string names the field and method that a
    // missing id would break.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title has no click handler, so no view reference is kept for it.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_identificationFront, "field 'mIvIdentificationFront' and method 'onViewClick'");
    target.mIvIdentificationFront = Utils.castView(view, R.id.iv_identificationFront, "field 'mIvIdentificationFront'", ImageView.class);
    ivFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identificationBack, "field 'mIvIdentificationBack' and method 'onViewClick'");
    target.mIvIdentificationBack = Utils.castView(view, R.id.iv_identificationBack, "field 'mIvIdentificationBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onViewClicked'");
    target.mTvPost = Utils.castView(view, R.id.tv_post, "field 'mTvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarUploadCardActivity target = this.target;
    // A repeated unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mIvIdentificationFront = null;
    target.mIvIdentificationBack = null;
    target.mTvPost = null;

    // Removing the listeners stops later taps from reaching the released activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
