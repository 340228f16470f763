/*
 * Binds SomeOneHurtActivity's title view and step list into its fields. It also sends three
 * buttons to back, callTT and complete, each through a debouncing click listener. The button
 * references are kept only so that unbind can remove their listeners. unbind also clears the
 * target's fields and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

public class SomeOneHurtActivity_ViewBinding<T extends SomeOneHurtActivity> implements Unbinder {
    public T target;
    public View backView;
    public View callTTView;
    public View completeView;

    @UiThread
    public SomeOneHurtActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException with the quoted description if the id is absent
        // or the view has the wrong type. Binding therefore fails before the activity can use a
        // missing field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvStep = Utils.findRequiredViewAsType(source, R.id.rv_step, "field 'rvStep'", MaxRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_first_action, "method 'back'");
        backView = view;
        // Rapid repeat taps are ignored, so back() and the other handlers run once per burst of
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tt, "method 'callTT'");
        callTTView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callTT();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'complete'");
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.complete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = target;
        // target is nulled at the end of the first call, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        t.tvTitle = null;
        t.rvStep = null;

        backView.setOnClickListener(null);
        backView = null;
        callTTView.setOnClickListener(null);
        callTTView = null;
        completeView.setOnClickListener(null);
        completeView = null;

        target = null;
    }
}
