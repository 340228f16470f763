/*
 * Binds a coupon row holder of the usable-coupons adapter. The constructor fetches six required
 * views from source by id, casts each to its field type and writes them into target. A missing or
 * mismatched view raises an exception naming the field. unbind sets them back to null and rejects
 * a repeat call.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CouponsUseAdapter$CouponsHolder_ViewBinding<T extends CouponsUseAdapter.CouponsHolder> implements Unbinder {
    public T target;

    @UiThread
    public CouponsUseAdapter$CouponsHolder_ViewBinding(T target, View source) {
        // Kept only so unbind can reach the holder's fields.
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
        target.mLayoutTicket = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'mLayoutTicket'", LinearLayout.class);
        target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mLayoutItem'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null once unbind has run, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvPrice = null;
        target.mTvCondition = null;
        target.mLayoutTicket = null;
        target.mLayoutItem = null;

        this.target = null;
    }
}
