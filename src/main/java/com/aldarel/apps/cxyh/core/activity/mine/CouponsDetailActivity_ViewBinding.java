/*
 * Wires the coupon detail screen to its layout. The constructor finds each required view by id
 * inside source and stores it in the matching field of target. It then attaches click handlers to
 * the back control and the use button. Both handlers pass the clicked view to the same
 * onViewClicked method, so the activity tells them apart by the view it receives. unbind reverses
 * all of this and may run only once per binding.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CouponsDetailActivity_ViewBinding<T extends CouponsDetailActivity> implements Unbinder {
    /**
     * Held until unbind so the binding can clear the activity's fields; null afterwards marks the
     * binding as spent.
     */
    public T target;
    /**
     * Kept so unbind can detach the click listeners.
     */
    public View firstClickView;
    public View secondClickView;

    @UiThread
    public CouponsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'mTvTitleType'", TextView.class);
        target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
        target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
        View view;
        // If no view has this id, the lookup throws, and the message names the handler method.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        firstClickView = view;
        // The debouncing listener drops a click that comes too soon after another, so a double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use, "method 'onViewClicked'");
        secondClickView = view;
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
        T target = this.target;
        // A second call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvTitleType = null;
        target.mTvCondition = null;
        target.mTvNum = null;
        target.mTvLimit = null;
        target.mTvIntro = null;
        target.mIvQr = null;

        // Removing the listeners stops the views from keeping this binding and the activity
        // reachable.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;

        this.target = null;
    }
}
