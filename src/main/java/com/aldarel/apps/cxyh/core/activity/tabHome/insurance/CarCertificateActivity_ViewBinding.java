/*
 * Connects the views of a CarCertificateActivity layout to that activity's fields with
 * ButterKnife, and routes their clicks to the activity's handlers. The constructor finds each
 * required id in the source view, casts it to the declared widget type and stores it on the
 * target. Each clickable view is also kept in a field of this class, so unbind can detach its
 * listener later. There are three click paths: the back row calls the no-argument onViewClicked,
 * the two modify labels and the upload label call onView with the clicked view, and the four image
 * views call onViewClicked with the view. unbind may run only once, and it leaves every bound
 * field on the activity null.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.insurance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarCertificateActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that is how a second
     * unbind call is detected.
     */
    public CarCertificateActivity target;

    /**
     * Each clickable view is kept here as well as on the target, so unbind can still call
     * setOnClickListener(null) on it after the target fields have been nulled.
     */
    public View viewLlBack;
    public View viewTvModify1;
    public View viewIvDriveH;
    public View viewIvDriveS;
    public View viewTvModify2;
    public View viewIvTravelH;
    public View viewIvTravelS;
    public View viewTvImgUpload;

    @UiThread
    public CarCertificateActivity_ViewBinding(final CarCertificateActivity target, View source) {
        this.target = target;

        View view;
        // The find-then-cast pair is used where a view is both stored and clicked, so the same
        // View instance gets the listener. Views with no click handler use findRequiredViewAsType
        // instead.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        // DebouncingOnClickListener forwards to doClick and drops further clicks on any debounced
        // view until the main thread runs its posted re-enable, so a fast double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the image and modify views, the back row calls the no-argument overload
                // and passes no view.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_modify_1, "field 'tvModify1' and method 'onView'");
        target.tvModify1 = Utils.castView(view, R.id.tv_modify_1, "field 'tvModify1'", TextView.class);
        viewTvModify1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both modify labels and the upload label share onView, so that handler must tell
                // them apart by the view it receives.
                target.onView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_drive_h, "field 'ivDriveH' and method 'onViewClicked'");
        target.ivDriveH = Utils.castView(view, R.id.iv_drive_h, "field 'ivDriveH'", ImageView.class);
        viewIvDriveH = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four image views share onViewClicked(View) and are told apart only by v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_drive_s, "field 'ivDriveS' and method 'onViewClicked'");
        target.ivDriveS = Utils.castView(view, R.id.iv_drive_s, "field 'ivDriveS'", ImageView.class);
        viewIvDriveS = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_modify_2, "field 'tvModify2' and method 'onView'");
        target.tvModify2 = Utils.castView(view, R.id.tv_modify_2, "field 'tvModify2'", TextView.class);
        viewTvModify2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_travel_h, "field 'ivTravelH' and method 'onViewClicked'");
        target.ivTravelH = Utils.castView(view, R.id.iv_travel_h, "field 'ivTravelH'", ImageView.class);
        viewIvTravelH = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_travel_s, "field 'ivTravelS' and method 'onViewClicked'");
        target.ivTravelS = Utils.castView(view, R.id.iv_travel_s, "field 'ivTravelS'", ImageView.class);
        viewIvTravelS = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_img_upload, "field 'tvImgUpload' and method 'onView'");
        target.tvImgUpload = Utils.castView(view, R.id.tv_img_upload, "field 'tvImgUpload'", TextView.class);
        viewTvImgUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView(v);
            }
        });
        // The title bar and the four background boxes are bound as fields only and get no
        // listener.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.bgBox1 = Utils.findRequiredViewAsType(source, R.id.bg_box_1, "field 'bgBox1'", FrameLayout.class);
        target.bgBox2 = Utils.findRequiredViewAsType(source, R.id.bg_box_2, "field 'bgBox2'", FrameLayout.class);
        target.bgBox3 = Utils.findRequiredViewAsType(source, R.id.bg_box_3, "field 'bgBox3'", FrameLayout.class);
        target.bgBox4 = Utils.findRequiredViewAsType(source, R.id.bg_box_4, "field 'bgBox4'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local before it is nulled, so the rest of the method can clear
        // the activity's fields while this.target already marks the binding as spent.
        CarCertificateActivity target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        // Listeners are removed through the kept views, because the activity fields were nulled
        // just above. Each listener captures target, so detaching it stops the view from holding
        // the activity.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvModify1.setOnClickListener(null);
        viewTvModify1 = null;
        viewIvDriveH.setOnClickListener(null);
        viewIvDriveH = null;
        viewIvDriveS.setOnClickListener(null);
        viewIvDriveS = null;
        viewTvModify2.setOnClickListener(null);
        viewTvModify2 = null;
        viewIvTravelH.setOnClickListener(null);
        viewIvTravelH = null;
        viewIvTravelS.setOnClickListener(null);
        viewIvTravelS = null;
        viewTvImgUpload.setOnClickListener(null);
        viewTvImgUpload = null;
    }
}
