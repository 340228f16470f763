/*
 * Binds the pager's recycler view and empty-state layout from the inflated view by id, and
 * releases them on unbind.
 */
package com.aldarel.apps.cxyh.core.fragment.pager.orderpager;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class WillServiceOrderPager_ViewBinding implements Unbinder {
    private WillServiceOrderPager target;

    @UiThread
    public WillServiceOrderPager_ViewBinding(WillServiceOrderPager target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view is of a different
        // type.
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", XRecyclerView.class);
        target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WillServiceOrderPager target = this.target;
        // A second unbind throws, since the first has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, rvOrder is null, which the pager's null checks use to skip late hints and
        // responses.
        target.rvOrder = null;
        target.ivNoOrder = null;
    }
}
