/*
 * Fills the single mTvContentTimes field of a BuyMemberHbAdapter row when ViewHolder calls
 * ButterKnife.bind, and clears it in unbind; calling unbind a second time throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.buymember;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyMemberHbAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BuyMemberHbAdapter.ViewHolder target;

    @UiThread
    public BuyMemberHbAdapter$ViewHolder_ViewBinding(BuyMemberHbAdapter.ViewHolder target, View source) {
        this.target = target;

        // This throws when the row layout has no mTvContentTimes view or that view is not a
        // TextView.
        target.mTvContentTimes = Utils.findRequiredViewAsType(source, R.id.mTvContentTimes, "field 'mTvContentTimes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyMemberHbAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContentTimes = null;
    }
}
