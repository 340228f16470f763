/*
 * Looks up ServiceSosOrderActivity's views by resource id in the given root, stores them in the
 * activity's fields, and attaches debounced click listeners that forward to the activity's onView,
 * onViewClick and onViewClicked handlers. The constructor does all of the binding at once on the
 * UI thread. unbind() reverses it a single time by nulling those activity fields and removing the
 * listeners. Each clickable view is also kept in a field of this object, so its listener can be
 * detached even when the activity keeps no field for it, as with the submit button.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceSosOrderActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind(). unbind treats a null target as a second
     * call and throws.
     */
    public ServiceSosOrderActivity target;

    /**
     * The clickable views are held here only so unbind() can clear their listeners; each is set in
     * the constructor and nulled in unbind.
     */
    public View viewAddress;

    public View viewTime;

    public View viewStep1Container2;

    public View viewBuyOrder;

    public View viewSubmit;

    @UiThread
    public ServiceSosOrderActivity_ViewBinding(final ServiceSosOrderActivity serviceSosOrderActivity, View view) {
        this.target = serviceSosOrderActivity;
        serviceSosOrderActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Address and time both call onView. The handler receives the clicked view, which is what
        // lets it tell the two apart.
        View addressView = Utils.findRequiredView(view, R.id.tf_address, "field 'tvAddress' and method 'onView'");
        serviceSosOrderActivity.tvAddress = Utils.castView(addressView, R.id.tf_address, "field 'tvAddress'", TextView.class);
        this.viewAddress = addressView;
        // ButterKnife's debouncing listener ignores further clicks until a posted re-enable runs
        // on the main thread, so a quick double tap reaches onView only once.
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceSosOrderActivity.onView(v);
            }
        });
        View timeView = Utils.findRequiredView(view, R.id.tf_get_off_time, "field 'tvTime' and method 'onView'");
        serviceSosOrderActivity.tvTime = Utils.castView(timeView, R.id.tf_get_off_time, "field 'tvTime'", TextView.class);
        this.viewTime = timeView;
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceSosOrderActivity.onView(v);
            }
        });
        serviceSosOrderActivity.tvType = Utils.findRequiredViewAsType(view, R.id.tf_type, "field 'tvType'", TextView.class);
        serviceSosOrderActivity.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        serviceSosOrderActivity.mTvStep1Title = Utils.findRequiredViewAsType(view, R.id.tv_step1_title, "field 'mTvStep1Title'", TextView.class);
        serviceSosOrderActivity.mTvStep1Content1 = Utils.findRequiredViewAsType(view, R.id.tv_step1_content1, "field 'mTvStep1Content1'", TextView.class);
        serviceSosOrderActivity.mTvStep1Hint1 = Utils.findRequiredViewAsType(view, R.id.tv_step1_hint1, "field 'mTvStep1Hint1'", TextView.class);
        serviceSosOrderActivity.mTvSelType = Utils.findRequiredViewAsType(view, R.id.tv_select_order_type, "field 'mTvSelType'", TextView.class);
        // The step-1 container is a LinearLayout with its own handler, onViewClick, separate from
        // the one the address and time fields use.
        View container2View = Utils.findRequiredView(view, R.id.ll_step1_container2, "field 'mLlStep1Container2' and method 'onViewClick'");
        serviceSosOrderActivity.mLlStep1Container2 = Utils.castView(container2View, R.id.ll_step1_container2, "field 'mLlStep1Container2'", LinearLayout.class);
        this.viewStep1Container2 = container2View;
        container2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceSosOrderActivity.onViewClick(v);
            }
        });
        serviceSosOrderActivity.mLlStep2 = Utils.findRequiredViewAsType(view, R.id.ll_step2, "field 'mLlStep2'", LinearLayout.class);
        serviceSosOrderActivity.mLlStep3 = Utils.findRequiredViewAsType(view, R.id.ll_step3, "field 'mLlStep3'", LinearLayout.class);
        serviceSosOrderActivity.mTvBotTitleStep2 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_title_step2, "field 'mTvBotTitleStep2'", TextView.class);
        serviceSosOrderActivity.mTvBotTitleStep3 = Utils.findRequiredViewAsType(view, R.id.tv_bottom_title_step3, "field 'mTvBotTitleStep3'", TextView.class);
        serviceSosOrderActivity.mLlStep4 = Utils.findRequiredViewAsType(view, R.id.ll_step4, "field 'mLlStep4'", LinearLayout.class);
        serviceSosOrderActivity.mLlContainerStep4 = Utils.findRequiredViewAsType(view, R.id.ll_container_step4, "field 'mLlContainerStep4'", LinearLayout.class);
        // Buy order is stored in mTvBuyOrder and also routed to onViewClicked, the same handler as
        // the submit button, so that handler must distinguish them by the view passed in.
        View buyOrderView = Utils.findRequiredView(view, R.id.tv_buy_order, "field 'mTvBuyOrder' and method 'onViewClicked'");
        serviceSosOrderActivity.mTvBuyOrder = Utils.castView(buyOrderView, R.id.tv_buy_order, "field 'mTvBuyOrder'", TextView.class);
        this.viewBuyOrder = buyOrderView;
        buyOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceSosOrderActivity.onViewClicked(v);
            }
        });
        // The submit button is bound only for its click and the activity gets no field for it, so
        // viewSubmit is the only reference this binding keeps.
        View submitView = Utils.findRequiredView(view, R.id.btn_sub, "method 'onViewClicked'");
        this.viewSubmit = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceSosOrderActivity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and nulled before cleanup, so a second unbind() falls through to the
        // throw instead of touching fields that are already cleared.
        ServiceSosOrderActivity serviceSosOrderActivity = this.target;
        if (serviceSosOrderActivity != null) {
            this.target = null;
            serviceSosOrderActivity.tvTitle = null;
            serviceSosOrderActivity.tvAddress = null;
            serviceSosOrderActivity.tvTime = null;
            serviceSosOrderActivity.tvType = null;
            serviceSosOrderActivity.recycler = null;
            serviceSosOrderActivity.mTvStep1Title = null;
            serviceSosOrderActivity.mTvStep1Content1 = null;
            serviceSosOrderActivity.mTvStep1Hint1 = null;
            serviceSosOrderActivity.mTvSelType = null;
            serviceSosOrderActivity.mLlStep1Container2 = null;
            serviceSosOrderActivity.mLlStep2 = null;
            serviceSosOrderActivity.mLlStep3 = null;
            serviceSosOrderActivity.mTvBotTitleStep2 = null;
            serviceSosOrderActivity.mTvBotTitleStep3 = null;
            serviceSosOrderActivity.mLlStep4 = null;
            serviceSosOrderActivity.mLlContainerStep4 = null;
            serviceSosOrderActivity.mTvBuyOrder = null;
            // Each anonymous listener captures the activity. Detaching them stops a view that
            // outlives this binding from keeping the activity reachable.
            this.viewAddress.setOnClickListener(null);
            this.viewAddress = null;
            this.viewTime.setOnClickListener(null);
            this.viewTime = null;
            this.viewStep1Container2.setOnClickListener(null);
            this.viewStep1Container2 = null;
            this.viewBuyOrder.setOnClickListener(null);
            this.viewBuyOrder = null;
            this.viewSubmit.setOnClickListener(null);
            this.viewSubmit = null;
            return;
        }
        // Reached only when target is already null, which means unbind() was called again.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
