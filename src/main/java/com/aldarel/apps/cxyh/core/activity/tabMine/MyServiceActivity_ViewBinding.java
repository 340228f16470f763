/*
 * Connects MyServiceActivity to its layout. The constructor finds the title text view and three
 * buttons in the source view and stores the title in the activity. Clicks on the back,
 * invite-details and withdraw-details buttons go to the activity's single onViewClicked, which
 * tells them apart by view id. The button views are kept in fields so that unbind can detach their
 * listeners later.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyServiceActivity_ViewBinding implements Unbinder {
    public MyServiceActivity target;
    public View backView;
    public View inviteDetailsView;
    public View withdrawDetailsView;

    @UiThread
    public MyServiceActivity_ViewBinding(MyServiceActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive in immediate succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite_details, "method 'onViewClicked'");
        inviteDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_withdraw_details, "method 'onViewClicked'");
        withdrawDetailsView = view;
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
        MyServiceActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views already
        // released. After this call the activity's title field is null and none of the three
        // buttons calls back into it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
        inviteDetailsView.setOnClickListener(null);
        inviteDetailsView = null;
        withdrawDetailsView.setOnClickListener(null);
        withdrawDetailsView = null;
    }
}
