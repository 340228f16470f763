/*
 * Binds ServiceWyOrderActivity's views in the same way: the constructor finds each required view
 * in the root, assigns the activity's fields, and wires debounced clicks to onView, onViewClick
 * and onViewClicked, and unbind() undoes this once. Unlike the SOS binding, it sets no recycler,
 * step-4 or bottom-title fields, and the buy-order view gets only a click handler with no activity
 * field. Each clickable view is held in a field here so its listener can be removed later.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceWyOrderActivity_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and the first unbind(). A null value makes unbind throw.
     */
    public ServiceWyOrderActivity target;

    /**
     * Kept only for unbind(), which removes each listener and then nulls the reference.
     */
    public View viewAddress;

    public View viewTime;

    public View viewStep1Container2;

    public View viewSubmit;

    public View viewBuyOrder;

    @UiThread
    public ServiceWyOrderActivity_ViewBinding(final ServiceWyOrderActivity serviceWyOrderActivity, View view) {
        this.target = serviceWyOrderActivity;
        serviceWyOrderActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Address and time both call onView with the clicked view, which is how the handler tells
        // the two apart.
        View addressView = Utils.findRequiredView(view, R.id.tf_address, "field 'tvAddress' and method 'onView'");
        serviceWyOrderActivity.tvAddress = Utils.castView(addressView, R.id.tf_address, "field 'tvAddress'", TextView.class);
        this.viewAddress = addressView;
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceWyOrderActivity.onView(v);
            }
        });
        View timeView = Utils.findRequiredView(view, R.id.tf_get_off_time, "field 'tvTime' and method 'onView'");
        serviceWyOrderActivity.tvTime = Utils.castView(timeView, R.id.tf_get_off_time, "field 'tvTime'", TextView.class);
        this.viewTime = timeView;
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceWyOrderActivity.onView(v);
            }
        });
        serviceWyOrderActivity.tvType = Utils.findRequiredViewAsType(view, R.id.tf_type, "field 'tvType'", TextView.class);
        serviceWyOrderActivity.mTvStep1Title = Utils.findRequiredViewAsType(view, R.id.tv_step1_title, "field 'mTvStep1Title'", TextView.class);
        serviceWyOrderActivity.mTvStep1Content1 = Utils.findRequiredViewAsType(view, R.id.tv_step1_content1, "field 'mTvStep1Content1'", TextView.class);
        serviceWyOrderActivity.mTvStep1Hint1 = Utils.findRequiredViewAsType(view, R.id.tv_step1_hint1, "field 'mTvStep1Hint1'", TextView.class);
        // The step-1 container routes to onViewClick, a separate handler from onView and
        // onViewClicked.
        View container2View = Utils.findRequiredView(view, R.id.ll_step1_container2, "field 'mLlStep1Container2' and method 'onViewClick'");
        serviceWyOrderActivity.mLlStep1Container2 = Utils.castView(container2View, R.id.ll_step1_container2, "field 'mLlStep1Container2'", LinearLayout.class);
        this.viewStep1Container2 = container2View;
        container2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceWyOrderActivity.onViewClick(v);
            }
        });
        serviceWyOrderActivity.mLlStep2 = Utils.findRequiredViewAsType(view, R.id.ll_step2, "field 'mLlStep2'", LinearLayout.class);
        serviceWyOrderActivity.mLlStep3 = Utils.findRequiredViewAsType(view, R.id.ll_step3, "field 'mLlStep3'", LinearLayout.class);
        // Submit and buy order both go to onViewClicked, and neither is stored on the activity, so
        // viewSubmit and viewBuyOrder are this binding's only references to them.
        View submitView = Utils.findRequiredView(view, R.id.btn_sub, "method 'onViewClicked'");
        this.viewSubmit = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceWyOrderActivity.onViewClicked(v);
            }
        });
        View buyOrderView = Utils.findRequiredView(view, R.id.tv_buy_order, "method 'onViewClicked'");
        this.viewBuyOrder = buyOrderView;
        buyOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceWyOrderActivity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before the cleanup makes any later unbind() reach the throw.
        ServiceWyOrderActivity serviceWyOrderActivity = this.target;
        if (serviceWyOrderActivity != null) {
            this.target = null;
            serviceWyOrderActivity.tvTitle = null;
            serviceWyOrderActivity.tvAddress = null;
            serviceWyOrderActivity.tvTime = null;
            serviceWyOrderActivity.tvType = null;
            serviceWyOrderActivity.mTvStep1Title = null;
            serviceWyOrderActivity.mTvStep1Content1 = null;
            serviceWyOrderActivity.mTvStep1Hint1 = null;
            serviceWyOrderActivity.mLlStep1Container2 = null;
            serviceWyOrderActivity.mLlStep2 = null;
            serviceWyOrderActivity.mLlStep3 = null;
            // The listeners capture the activity. Detaching them stops the views from keeping it
            // reachable after unbind.
            this.viewAddress.setOnClickListener(null);
            this.viewAddress = null;
            this.viewTime.setOnClickListener(null);
            this.viewTime = null;
            this.viewStep1Container2.setOnClickListener(null);
            this.viewStep1Container2 = null;
            this.viewSubmit.setOnClickListener(null);
            this.viewSubmit = null;
            this.viewBuyOrder.setOnClickListener(null);
            this.viewBuyOrder = null;
            return;
        }
        // Thrown on a second unbind(), when target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
