/*
 * Binds an UploadIdentityCardActivity to a view hierarchy and routes its clicks. Each view that is
 * both a field and a click target is found once by id and then cast to its widget type. The back
 * and post views call onViewClicked, and both card images call onViewClick. Each click goes
 * through a debouncing listener that passes on the clicked view, so the activity can switch on its
 * id. The four clickable views are also kept in this class's fields so unbind can remove their
 * listeners.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class UploadIdentityCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as cleared.
     */
    public UploadIdentityCardActivity target;

    public View backButtonView;
    public View frontCardView;
    public View backCardView;
    public View postView;

    @UiThread
    public UploadIdentityCardActivity_ViewBinding(final UploadIdentityCardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        // castView checks that the view found for ll_back is a LinearLayout before it is stored.
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed through so that onViewClicked can tell back from post by its
                // id.
                target.onViewClicked(v);
            }
        });
        // The title field is looked up by the id tv_title_5.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_identification_front, "field 'mIvIdentificationFront' and method 'onViewClick'");
        target.mIvIdentificationFront = Utils.castView(view, R.id.iv_identification_front, "field 'mIvIdentificationFront'", ImageView.class);
        frontCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The front and back cards share one handler, which picks the slot from the view
                // id.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_identification_back, "field 'mIvIdentificationBack' and method 'onViewClick'");
        target.mIvIdentificationBack = Utils.castView(view, R.id.iv_identification_back, "field 'mIvIdentificationBack'", ImageView.class);
        backCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onViewClicked'");
        target.mTvPost = Utils.castView(view, R.id.tv_post, "field 'mTvPost'", TextView.class);
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadIdentityCardActivity target = this.target;
        // A second unbind call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared before the listeners, using the local copy of target.
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mIvIdentificationFront = null;
        target.mIvIdentificationBack = null;
        target.mTvPost = null;

        // Each stored view has its listener removed and the reference dropped, so nothing here
        // keeps the activity reachable.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        frontCardView.setOnClickListener(null);
        frontCardView = null;
        backCardView.setOnClickListener(null);
        backCardView = null;
        postView.setOnClickListener(null);
        postView = null;
    }
}
