/*
 * Binds the activity's views by id, wires their clicks, and reverses both in unbind. The
 * constructor looks up each required view in source and casts it into the matching target field.
 * For the eight clickable views it also keeps the view in a private field and installs a
 * DebouncingOnClickListener that forwards to onViewClicked(), onViewClicked(View) or onView(View).
 * unbind nulls the target fields and removes the listeners, and can succeed only once per
 * instance.
 */
package com.aldarel.apps.cxyh.core.activity.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarCertificateActivity_ViewBinding<T extends CarCertificateActivity> implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as in target, so unbind can still remove their
   * listeners after the target fields have been nulled.
   */
  private View viewBack;

  private View viewModify1;

  private View viewDriveH;

  private View viewDriveS;

  private View viewModify2;

  private View viewTravelH;

  private View viewTravelS;

  private View viewImgUpload;

  @UiThread
  public CarCertificateActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the error raised when
    // the id is absent from source.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    // DebouncingOnClickListener drops repeat clicks within the same main-thread pass, on top of
    // the Util.checkClickInterval check in the handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // ll_back routes to the no-argument onViewClicked, while the four photo views below route
        // to the overload taking a View, which switches on the id.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    // Both modify links and the upload button share onView, which picks the action by view id.
    view = Utils.findRequiredView(source, R.id.tv_modify1, "field 'tvModify1' and method 'onView'");
    target.tvModify1 = Utils.castView(view, R.id.tv_modify1, "field 'tvModify1'", TextView.class);
    viewModify1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drive_h, "field 'ivDriveH' and method 'onViewClicked'");
    target.ivDriveH = Utils.castView(view, R.id.iv_drive_h, "field 'ivDriveH'", ImageView.class);
    viewDriveH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drive_s, "field 'ivDriveS' and method 'onViewClicked'");
    target.ivDriveS = Utils.castView(view, R.id.iv_drive_s, "field 'ivDriveS'", ImageView.class);
    viewDriveS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify2, "field 'tvModify2' and method 'onView'");
    target.tvModify2 = Utils.castView(view, R.id.tv_modify2, "field 'tvModify2'", TextView.class);
    viewModify2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_travel_h, "field 'ivTravelH' and method 'onViewClicked'");
    target.ivTravelH = Utils.castView(view, R.id.iv_travel_h, "field 'ivTravelH'", ImageView.class);
    viewTravelH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_travel_s, "field 'ivTravelS' and method 'onViewClicked'");
    target.ivTravelS = Utils.castView(view, R.id.iv_travel_s, "field 'ivTravelS'", ImageView.class);
    viewTravelS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_img_upload, "field 'tvImgUpload' and method 'onView'");
    target.tvImgUpload = Utils.castView(view, R.id.tv_img_upload, "field 'tvImgUpload'", TextView.class);
    viewImgUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onView(v);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.bgBox1 = Utils.findRequiredViewAsType(source, R.id.bgBox_1, "field 'bgBox1'", FrameLayout.class);
    target.bgBox2 = Utils.findRequiredViewAsType(source, R.id.bgBox_2, "field 'bgBox2'", FrameLayout.class);
    target.bgBox3 = Utils.findRequiredViewAsType(source, R.id.bgBox_3, "field 'bgBox3'", FrameLayout.class);
    target.bgBox4 = Utils.findRequiredViewAsType(source, R.id.bgBox_4, "field 'bgBox4'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvModify1 = null;
    target.ivDriveH = null;
    target.ivDriveS = null;
    target.tvTitle2 = null;
    target.tvModify2 = null;
    target.ivTravelH = null;
    target.ivTravelS = null;
    target.tvImgUpload = null;
    target.layoutTitle = null;
    target.bgBox1 = null;
    target.bgBox2 = null;
    target.bgBox3 = null;
    target.bgBox4 = null;

    // Removing the listeners stops the released views from calling back into the activity after
    // unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewModify1.setOnClickListener(null);
    viewModify1 = null;
    viewDriveH.setOnClickListener(null);
    viewDriveH = null;
    viewDriveS.setOnClickListener(null);
    viewDriveS = null;
    viewModify2.setOnClickListener(null);
    viewModify2 = null;
    viewTravelH.setOnClickListener(null);
    viewTravelH = null;
    viewTravelS.setOnClickListener(null);
    viewTravelS = null;
    viewImgUpload.setOnClickListener(null);
    viewImgUpload = null;
  }
}
