/*
 * Connects CertificateMyActivity to its layout. The constructor looks up each required view by id,
 * casts it and assigns it to the activity's public fields. It also attaches click listeners: the
 * back row calls onViewClicked(), the four image views call onViewClicked(View), and both modify
 * buttons and the upload button call onView(View). The views that carry listeners are also kept
 * here, so unbind can detach those listeners after clearing the activity's fields. unbind may
 * succeed only once.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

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

public class CertificateMyActivity_ViewBinding<T extends CertificateMyActivity> implements Unbinder {
    /**
     * The activity being bound. unbind nulls it, which is how a second unbind call is detected.
     */
    public T target;
    /**
     * Kept apart from the target's fields because unbind nulls those first but still needs these
     * views to remove their listeners.
     */
    public View llBackView;
    public View tvModify1View;
    public View ivDriveHView;
    public View ivDriveSView;
    public View tvModify2View;
    public View ivTravelHView;
    public View ivTravelSView;
    public View tvImgUploadView;

    /**
     * Every listed id must be present in source; the Utils lookups fail on a missing required
     * view, using the description strings in their message.
     */
    @UiThread
    public CertificateMyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler method for error reporting.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, on top of the
        // Util.checkClickInterval check inside the handlers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The back row goes to the no-argument overload, which only finishes the activity.
                target.onViewClicked();
            }
        });
        // Views without click handlers are found and cast in one call and get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_modify1, "field 'tvModify1' and method 'onView'");
        target.tvModify1 = Utils.castView(view, R.id.tv_modify1, "field 'tvModify1'", TextView.class);
        tvModify1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onView can switch on its id.
                target.onView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_drive_h, "field 'ivDriveH' and method 'onViewClicked'");
        target.ivDriveH = Utils.castView(view, R.id.iv_drive_h, "field 'ivDriveH'", ImageView.class);
        ivDriveHView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Image taps go to onViewClicked(View), which sets selectedIndex from the view id
                // before opening the picker.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_drive_s, "field 'ivDriveS' and method 'onViewClicked'");
        target.ivDriveS = Utils.castView(view, R.id.iv_drive_s, "field 'ivDriveS'", ImageView.class);
        ivDriveSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_modify2, "field 'tvModify2' and method 'onView'");
        target.tvModify2 = Utils.castView(view, R.id.tv_modify2, "field 'tvModify2'", TextView.class);
        tvModify2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_travel_h, "field 'ivTravelH' and method 'onViewClicked'");
        target.ivTravelH = Utils.castView(view, R.id.iv_travel_h, "field 'ivTravelH'", ImageView.class);
        ivTravelHView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_travel_s, "field 'ivTravelS' and method 'onViewClicked'");
        target.ivTravelS = Utils.castView(view, R.id.iv_travel_s, "field 'ivTravelS'", ImageView.class);
        ivTravelSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_img_upload, "field 'tvImgUpload' and method 'onView'");
        target.tvImgUpload = Utils.castView(view, R.id.tv_img_upload, "field 'tvImgUpload'", TextView.class);
        tvImgUploadView = view;
        // The upload button shares onView with the modify buttons; the id decides whether a submit
        // happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onView(p0);
            }
        });
        // The title bar layout and the four frame boxes are only assigned to fields.
        // showCompletedState and onView change the boxes' backgrounds.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.bgBox1 = Utils.findRequiredViewAsType(source, R.id.bg_box1, "field 'bgBox1'", FrameLayout.class);
        target.bgBox2 = Utils.findRequiredViewAsType(source, R.id.bg_box2, "field 'bgBox2'", FrameLayout.class);
        target.bgBox3 = Utils.findRequiredViewAsType(source, R.id.bg_box3, "field 'bgBox3'", FrameLayout.class);
        target.bgBox4 = Utils.findRequiredViewAsType(source, R.id.bg_box4, "field 'bgBox4'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every view field the constructor assigned, so the activity no longer references
        // these views.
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

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvModify1View.setOnClickListener(null);
        tvModify1View = null;
        ivDriveHView.setOnClickListener(null);
        ivDriveHView = null;
        ivDriveSView.setOnClickListener(null);
        ivDriveSView = null;
        tvModify2View.setOnClickListener(null);
        tvModify2View = null;
        ivTravelHView.setOnClickListener(null);
        ivTravelHView = null;
        ivTravelSView.setOnClickListener(null);
        ivTravelSView = null;
        tvImgUploadView.setOnClickListener(null);
        tvImgUploadView = null;

        // Marks the bindings as cleared for the check at the top of this method.
        this.target = null;
    }
}
