/*
 * Binds one row of the invite earnings list. The constructor finds four text views, the arrow
 * image and the row layout by id and stores them in the holder. unbind nulls them again and throws
 * if the binding was already cleared. No listeners are set here; InviteEarningsAdapter attaches
 * the row click itself on each bind.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class InviteEarningsAdapter$viewHolder_ViewBinding implements Unbinder {
    public InviteEarningsAdapter.viewHolder target;

    @UiThread
    public InviteEarningsAdapter$viewHolder_ViewBinding(InviteEarningsAdapter.viewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout has no view with this id or the view has a
        // different type.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
        target.mIvSkip = Utils.findRequiredViewAsType(source, R.id.iv_skip, "field 'mIvSkip'", ImageView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteEarningsAdapter.viewHolder target = this.target;
        // target is nulled right after this check, so only the first unbind passes it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvMoney = null;
        target.mTvDate = null;
        target.mTvRecord = null;
        target.mIvSkip = null;
        target.mLayout = null;
    }
}
