/*
 * Butterknife-style binder for `CarUploadCardActivity`: the constructor finds the title and four
 * clickable views in `source`, assigns them to the activity's fields and attaches debouncing click
 * listeners. The back button and post button route to `onViewClicked`, and the two card images
 * route to `onViewClick`. `unbind` nulls those fields, detaches every listener and may run only
 * once.
 */
package com.aldarel.apps.cxyh.core.activity.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarUploadCardActivity_ViewBinding<T extends CarUploadCardActivity> implements Unbinder {
    public T target;
    /**
     * The four clickable views are kept only so `unbind` can remove their listeners.
     */
    public View backClickView;
    public View frontImageClickView;
    public View backImageClickView;
    public View postClickView;

    @UiThread
    public CarUploadCardActivity_ViewBinding(T target, View source) {
        this.target = target;
        // `findRequiredView` throws if the id is absent from the layout; the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title has no click handler, so no reference to it is kept for `unbind`.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_identification_front, "field 'mIvIdentificationFront' and method 'onViewClick'");
        target.mIvIdentificationFront = Utils.castView(view, R.id.iv_identification_front, "field 'mIvIdentificationFront'", ImageView.class);
        frontImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_identification_back, "field 'mIvIdentificationBack' and method 'onViewClick'");
        target.mIvIdentificationBack = Utils.castView(view, R.id.iv_identification_back, "field 'mIvIdentificationBack'", ImageView.class);
        backImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onViewClicked'");
        target.mTvPost = Utils.castView(view, R.id.tv_post, "field 'mTvPost'", TextView.class);
        postClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second `unbind` call fails here because the target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mIvIdentificationFront = null;
        target.mIvIdentificationBack = null;
        target.mTvPost = null;
        // Detaching listeners stops later clicks from calling into an activity whose view fields
        // are already null.
        backClickView.setOnClickListener(null);
        backClickView = null;
        frontImageClickView.setOnClickListener(null);
        frontImageClickView = null;
        backImageClickView.setOnClickListener(null);
        backImageClickView = null;
        postClickView.setOnClickListener(null);
        postClickView = null;
        this.target = null;
    }
}
