/*
 * Binds the five image buttons of AccidentHelpActivity's layout to its onViewClicked method and
 * undoes that binding in unbind. The constructor looks up each view by id in source, keeps it in a
 * field and sets a DebouncingOnClickListener, so onViewClicked must handle each of the five ids.
 * unbind clears the target first and then each listener, and a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccidentHelpActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; a null value marks the bindings as cleared.
     */
    private AccidentHelpActivity target;

    /**
     * Views kept only so unbind can remove their click listeners.
     */
    private View viewCall120;
    private View viewCall110;
    private View viewCustomerService;
    private View viewTakePhoto;
    private View viewBack;

    @UiThread
    public AccidentHelpActivity_ViewBinding(final AccidentHelpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, so a missing button fails at bind
        // time rather than on click.
        view = Utils.findRequiredView(source, R.id.iv_call_120, "method 'onViewClicked'");
        viewCall120 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding the clicked view
        // to onViewClicked, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call_110, "method 'onViewClicked'");
        viewCall110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
        viewCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_take_photo, "method 'onViewClicked'");
        viewTakePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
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
        // Guards against unbinding twice, when the view fields below would already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        viewCall120.setOnClickListener(null);
        viewCall120 = null;
        viewCall110.setOnClickListener(null);
        viewCall110 = null;
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
