/*
 * Looks up AllOrderPager's rvOrder and ivNoOrder by id in the inflated view, and the lookup fails
 * if either is missing or has the wrong type. unbind releases them.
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

public class AllOrderPager_ViewBinding implements Unbinder {
    private AllOrderPager target;

    @UiThread
    public AllOrderPager_ViewBinding(AllOrderPager target, View source) {
        this.target = target;

        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", XRecyclerView.class);
        target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderPager target = this.target;
        // A second unbind throws. Otherwise both fields are set to null so the fragment stops
        // holding the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
        target.ivNoOrder = null;
    }
}
