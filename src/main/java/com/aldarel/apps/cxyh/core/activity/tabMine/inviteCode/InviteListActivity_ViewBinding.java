/*
 * Binds InviteListActivity's title, list and empty-state views by id for ButterKnife, and routes
 * clicks on the back view to llBack. The back view is kept in a field so that unbind can remove
 * its listener. unbind also clears the three view fields and throws if it is called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class InviteListActivity_ViewBinding implements Unbinder {
    public InviteListActivity target;

    public View backView;

    @UiThread
    public InviteListActivity_ViewBinding(final InviteListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'mRlNoData'", RelativeLayout.class);

        // findRequiredView is enough because only a plain View is needed for the click; a missing
        // id throws with a message naming the llBack method.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'llBack'");
        backView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too closely, on top of
        // the interval check inside llBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above rather than touch
        // null fields.
        this.target = null;

        target.tvTitle = null;
        target.mRecycler = null;
        target.mRlNoData = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
