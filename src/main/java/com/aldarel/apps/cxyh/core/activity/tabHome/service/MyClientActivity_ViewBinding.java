/*
 * Connects MyClientActivity to its inflated layout. The constructor looks up the title, tab strip
 * and pager by id into the activity's fields and routes back-icon clicks to onViewClicked. unbind
 * reverses all of it. Each findRequired call throws if the id is absent or has the wrong view
 * type, so the layout must contain all four views.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.google.android.material.tabs.TabLayout;

public class MyClientActivity_ViewBinding implements Unbinder {

    public MyClientActivity target;

    public View backView;

    @UiThread
    public MyClientActivity_ViewBinding(final MyClientActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.tbClient = Utils.findRequiredViewAsType(source, R.id.tbClient, "field 'tbClient'", TabLayout.class);
        target.mVpClient = Utils.findRequiredViewAsType(source, R.id.mVpClient, "field 'mVpClient'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops extra clicks posted in the same frame, and onViewClicked
        // adds its own interval check on top of that.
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
        MyClientActivity target = this.target;
        // A second unbind fails fast because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.tbClient = null;
        target.mVpClient = null;

        // Removing the listener stops the anonymous listener, which captures the activity, from
        // keeping it reachable after unbind.
        backView.setOnClickListener(null);
        backView = null;
    }
}
