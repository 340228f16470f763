/*
 * Wires InviteCashResultActivity to its layout. The constructor looks up the title, the toolbar
 * and four text views by id and stores them in the activity's fields. It also forwards clicks on
 * the back button to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and throws if called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

/**
 * 邀请金 提现 申领结果页 binding
 */

public class InviteCashResultActivity_ViewBinding implements Unbinder {
    public InviteCashResultActivity target;
    public View mBtnBack;

    @UiThread
    public InviteCashResultActivity_ViewBinding(final InviteCashResultActivity target,
                                                View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view is not of the
        // requested type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'mTvStep2'", TextView.class);
        target.mTvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'mTvStep1'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        mBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteCashResultActivity target = this.target;
        // Because target is cleared first, this check guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mToolbar = null;
        target.mTvStep2 = null;
        target.mTvStep1 = null;
        target.mTvMoney = null;
        target.mTvName = null;

        // Dropping the listener releases the anonymous class that holds the activity.
        mBtnBack.setOnClickListener(null);
        mBtnBack = null;
    }
}
