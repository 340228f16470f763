/*
 * Connects CarSchemeLicActivity to its inflated layout: the constructor looks up each required
 * view, stores it in the activity's fields, sends clicks on four views to onViewClicked and
 * resolves the bg_main colour into mBlack. unbind undoes this by nulling the activity's view
 * fields and removing the click listeners, and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class CarSchemeLicActivity_ViewBinding<T extends CarSchemeLicActivity> implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; set to null afterwards to mark the bindings
     * as cleared.
     */
    protected T target;

    /**
     * The four clickable views are held so unbind can detach their listeners.
     */
    private View backView;
    private View postView;
    private View selView;
    private View certificateView;

    @UiThread
    public CarSchemeLicActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_Back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_Back, "field 'mLlBack'", LinearLayout.class);
        backView = view;
        // DebouncingOnClickListener drops rapid repeated clicks; all four views call the same
        // method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onViewClicked'");
        target.mTvPost = Utils.castView(view, R.id.tv_post, "field 'mTvPost'", TextView.class);
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'mTvSel'", TextView.class);
        target.mEtVehicleModel = Utils.findRequiredViewAsType(source, R.id.et_vehicleModel, "field 'mEtVehicleModel'", CleanableEditText.class);
        target.mEtCarName = Utils.findRequiredViewAsType(source, R.id.et_carName, "field 'mEtCarName'", CleanableEditText.class);
        target.mEtIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identityCard, "field 'mEtIdentityCard'", CleanableEditText.class);
        // The two row views get only a click listener and no activity field.
        view = Utils.findRequiredView(source, R.id.rl_sel, "method 'onViewClicked'");
        selView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_certificate, "method 'onViewClicked'");
        certificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The colour is resolved against the context's theme.
        target.mBlack = Utils.getColor(source.getContext().getResources(), source.getContext().getTheme(), R.color.bg_main);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvPost = null;
        target.mTvSel = null;
        target.mEtVehicleModel = null;
        target.mEtCarName = null;
        target.mEtIdentityCard = null;

        // Clearing the listeners stops these views from calling back into the activity after
        // unbinding.
        backView.setOnClickListener(null);
        backView = null;
        postView.setOnClickListener(null);
        postView = null;
        selView.setOnClickListener(null);
        selView = null;
        certificateView.setOnClickListener(null);
        certificateView = null;

        this.target = null;
    }

}
