/*
 * Binds the insurance scheme detail screen's views to the activity's fields and routes three
 * clickable views to its single onViewClicked handler. The constructor looks up each view in the
 * source hierarchy and fails if one is missing or of the wrong type, and unbind later undoes all
 * of it. The constructor must run before the activity touches those fields, and unbind may run
 * only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.m7.imkfsdk.R;

public class MyCarSchemeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields. It is set to null there, which is how a
     * second unbind call is detected.
     */
    public MyCarSchemeDetailActivity target;

    /**
     * Kept only so unbind can detach the listener set on each of these views.
     */
    public View backView;
    public View btnView;
    public View servicePhoneView;

    @UiThread
    public MyCarSchemeDetailActivity_ViewBinding(final MyCarSchemeDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
        target.mNdScroll = Utils.findRequiredViewAsType(source, R.id.nd_scroll, "field 'mNdScroll'", NestedScrollView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'mPdfView'", PDFView.class);
        // findRequiredView throws if the id is absent, so a layout without these ids fails here at
        // bind time rather than later on a null field.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding. All
        // three views share onViewClicked, which tells them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_call, "method 'onViewClicked'");
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_picture, "method 'onViewClicked'");
        servicePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCarSchemeDetailActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mNdScroll = null;
        target.mContainer = null;
        target.mRlRoot = null;
        target.mPdfView = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        backView.setOnClickListener(null);
        backView = null;
        btnView.setOnClickListener(null);
        btnView = null;
        servicePhoneView.setOnClickListener(null);
        servicePhoneView = null;
    }
}
