/*
 * Connects the CarSchemeLicActivity layout to that activity through ButterKnife. It stores the
 * back row, title, post button, date text, both editable fields and the identity card label on the
 * activity. Clicks from the back row, post button, date row, upload row and certificate row all go
 * to onViewClicked(View), which branches on the view id. It also resolves the black_33 color into
 * mBlack at bind time. unbind clears the activity fields and detaches the five listeners, and may
 * be called only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.insurance;

import android.content.Context;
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

public class CarSchemeLicActivity_ViewBinding implements Unbinder {
    public CarSchemeLicActivity target;

    /**
     * Clickable views kept for unbind. uptv_sel, upload_card and certificate have no field on the
     * activity, so these fields are the only references through which their listeners can be
     * removed.
     */
    public View viewLlBack;
    public View viewDatePicker;
    public View viewUploadCard;
    public View viewCertificate;
    public View viewTvPost;

    @UiThread
    public CarSchemeLicActivity_ViewBinding(final CarSchemeLicActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id throws with the quoted description, so the layout
        // must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same handler, which tells them apart with
                // view.getId().
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onViewClicked'");
        target.mTvPost = Utils.castView(view, R.id.tv_post, "field 'mTvPost'", TextView.class);
        viewTvPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'mTvSel'", TextView.class);
        target.mEtVehicleModel = Utils.findRequiredViewAsType(source, R.id.et_vehicle_model, "field 'mEtVehicleModel'", CleanableEditText.class);
        target.mEtCarName = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'mEtCarName'", CleanableEditText.class);
        target.mTvIdentityCard = Utils.findRequiredViewAsType(source, R.id.tv_identity_card, "field 'mTvIdentityCard'", TextView.class);
        // Bound for its click only; tv_sel above is the text the picker writes into, while this
        // row opens the picker.
        view = Utils.findRequiredView(source, R.id.uptv_sel, "method 'onViewClicked'");
        viewDatePicker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_card, "method 'onViewClicked'");
        viewUploadCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.certificate, "method 'onViewClicked'");
        viewCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The color is read once from the source view's context, so mBlack stays fixed for the
        // activity's life.
        Context context = source.getContext();
        target.mBlack = ContextCompat.getColor(context, R.color.black_33);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarSchemeLicActivity target = this.target;
        // A repeated unbind fails here, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvPost = null;
        target.mTvSel = null;
        target.mEtVehicleModel = null;
        target.mEtCarName = null;
        target.mTvIdentityCard = null;

        // Each listener holds the activity through target, so clearing the listeners releases it
        // from the views.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvPost.setOnClickListener(null);
        viewTvPost = null;
        viewDatePicker.setOnClickListener(null);
        viewDatePicker = null;
        viewUploadCard.setOnClickListener(null);
        viewUploadCard = null;
        viewCertificate.setOnClickListener(null);
        viewCertificate = null;
    }
}
