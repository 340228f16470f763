/*
 * Binds the views of a ServiceOrderActivity layout into the activity's fields and sends their
 * clicks back to it. unbind() later undoes this. The constructor finds each view by id in source.
 * For each clickable view, it also keeps its own reference so the listener can be removed later.
 * Clicks on the buy-order view and the three action buttons go to onViewClicked. The address and
 * time views go to onView. Each handler must therefore tell its views apart by the View it
 * receives.
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class ServiceOrderActivity_ViewBinding<T extends ServiceOrderActivity> implements Unbinder {
    public T target;
    /**
     * These six fields hold clickable views only so that unbind can detach their listeners. The
     * last three have no matching field on the target.
     */
    public View tvBuyOrderView;
    public View tvAddressView;
    public View tvTimeView;
    public View firstActionView;
    public View secondActionView;
    public View thirdActionView;

    @UiThread
    public ServiceOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is missing from source or the view has another type. A layout that loses one of these
        // ids therefore fails at bind time, not at first use.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_buy_order, "field 'tvBuyOrder' and method 'onViewClicked'");
        target.tvBuyOrder = Utils.castView(view, R.id.tv_buy_order, "field 'tvBuyOrder'", TextView.class);
        tvBuyOrderView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been handled, so a quick double tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The local view variable is reused for each clickable view. Its value is copied into a
        // dedicated field first, because only that field is still reachable in unbind.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onView'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onView'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView(v);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XRecyclerView.class);
        target.layoutYilu = Utils.findRequiredViewAsType(source, R.id.layout_yilu, "field 'layoutYilu'", LinearLayout.class);
        target.layoutLulu = Utils.findRequiredViewAsType(source, R.id.layout_lulu, "field 'layoutLulu'", LinearLayout.class);
        // These buttons are bound only for their click handler, with no target field.
        // onViewClicked can tell them from the buy-order view only by the view's id.
        view = Utils.findRequiredView(source, R.id.btn_first_action, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_execute, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reback, "method 'onViewClicked'");
        thirdActionView = view;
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
        T t = target;
        // target is set to null at the end of the first call, so a second unbind throws here
        // before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        t.tvTitle = null;
        t.tvPrice = null;
        t.tvBuyOrder = null;
        t.tvAddress = null;
        t.tvTime = null;
        t.recycler = null;
        t.layoutYilu = null;
        t.layoutLulu = null;

        // Each listener is removed before its reference is dropped. After that, the view no longer
        // holds an anonymous listener that captures the target.
        tvBuyOrderView.setOnClickListener(null);
        tvBuyOrderView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
        thirdActionView.setOnClickListener(null);
        thirdActionView = null;

        target = null;
    }
}
