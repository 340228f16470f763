/*
 * Connects VipLuLuActivity's views to its fields and click handlers through ButterKnife's Utils.
 * tv_btn fills mTvBtn and calls onViewClick, recycler fills the list field, iv_back also calls
 * onViewClick, and tv_intro calls onView. Each listener is a DebouncingOnClickListener, which
 * drops rapid repeat clicks before they reach the activity's own checkClickInterval guard. unbind
 * clears the fields and listeners, and a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VipLuLuActivity_ViewBinding<T extends VipLuLuActivity> implements Unbinder {
    public T target;

    /**
     * Clickable views are kept so that unbind can detach their listeners.
     */
    public View tvBtnView;
    public View ivBackView;
    public View tvIntroView;

    @UiThread
    public VipLuLuActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the message string names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'onViewClick'");
        target.mTvBtn = Utils.castView(view, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
        tvBtnView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        ivBackView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_intro, "method 'onView'");
        tvIntroView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvBtn = null;
        target.recycler = null;

        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvIntroView.setOnClickListener(null);
        tvIntroView = null;

        // Dropping the target reference also marks this binding as cleared.
        this.target = null;
    }
}
