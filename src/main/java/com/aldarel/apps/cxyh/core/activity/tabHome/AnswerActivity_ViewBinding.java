/*
 * Binds AnswerActivity's views by id and forwards clicks on the close button and the two side
 * buttons to onViewClicked. The constructor fails through the Utils helpers if a required view is
 * missing or has the wrong type. unbind reverses each step and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jpush.client.android.R;

import com.aldarel.apps.cxyh.wediget.flingswipe.SwipeFlingAdapterView;

public class AnswerActivity_ViewBinding implements Unbinder {
    private AnswerActivity target;

    /**
     * These references are kept so unbind can detach the click listeners after the activity's
     * fields are cleared.
     */
    private View viewIvClose;
    private View viewFlLeft;
    private View viewFlRight;

    @UiThread
    public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewIvClose = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mFrame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'mFrame'", SwipeFlingAdapterView.class);
        view = Utils.findRequiredView(source, R.id.fl_left, "field 'mFlLeft' and method 'onViewClicked'");
        target.mFlLeft = Utils.castView(view, R.id.fl_left, "field 'mFlLeft'", FrameLayout.class);
        viewFlLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_right, "field 'mFlRight' and method 'onViewClicked'");
        target.mFlRight = Utils.castView(view, R.id.fl_right, "field 'mFlRight'", FrameLayout.class);
        viewFlRight = view;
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
        AnswerActivity target = this.target;
        // Because target is nulled first, a second unbind call fails here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvTitle = null;
        target.mFrame = null;
        target.mFlLeft = null;
        target.mFlRight = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewFlLeft.setOnClickListener(null);
        viewFlLeft = null;
        viewFlRight.setOnClickListener(null);
        viewFlRight = null;
    }
}
