/*
 * Butter Knife binding for RecordSecretAct. It assigns the title TextView to the activity, keeps
 * the back view so it can route clicks to target.back(), and in unbind clears the listener, the
 * view reference and the target in that order.
 */
package com.aldarel.apps.cxyh.core.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecordSecretAct_ViewBinding<T extends RecordSecretAct> implements Unbinder {
    public T target;
    public View view;

    @UiThread
    public RecordSecretAct_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // This single lookup both gets the view and provides the click source. If the view is
        // missing, the error message will mention 'back'.
        view = Utils.findRequiredView(source, R.id.home_back_view, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check on target is what makes unbind a one-time call: the last line sets target
        // to null, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        {
            target.tvTitle = null;
            view.setOnClickListener(null);
            view = null;
        }

        this.target = null;
    }
}
