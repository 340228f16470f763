/*
 * Connects ServiceOrderActivity's layout to the activity by writing twenty views into its fields
 * and wiring six clickable views to three different handlers. onViewClicked gets the extension,
 * buy-order and customer-service views, onView gets the address and time views, and onViewClick
 * gets the second step-1 container. Each listener is a DebouncingOnClickListener that forwards the
 * clicked view, so each handler can tell its views apart by id. The clickable views are kept in
 * fields only so unbind can remove their listeners; unbind clears the target first, so calling it
 * twice throws.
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

public class ServiceOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null marks that unbind already ran.
     */
    private ServiceOrderActivity target;

    /**
     * Kept only so unbind can detach their listeners; the customer-service view has no activity
     * field, so this is its only reference here.
     */
    private View viewExtension;
    private View viewAddress;
    private View viewTime;
    private View viewStep1Container2;
    private View viewBuyOrder;
    private View viewCustomerService;

    @UiThread
    public ServiceOrderActivity_ViewBinding(final ServiceOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if tv_title is missing or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_extension, "field 'tvExtension' and method 'onViewClicked'");
        target.tvExtension = Utils.castView(view, R.id.tv_extension, "field 'tvExtension'", TextView.class);
        viewExtension = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Address and time clicks go to onView, not onViewClicked, so ServiceOrderActivity must
        // have both methods.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onView'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onView'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onView(p0);
            }
        });
        target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // The RecyclerView is only assigned here; its adapter and layout manager are left to the
        // activity.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mTvStep1Title = Utils.findRequiredViewAsType(source, R.id.tv_step1_title, "field 'mTvStep1Title'", TextView.class);
        target.mTvStep1Content1 = Utils.findRequiredViewAsType(source, R.id.tv_step1_content1, "field 'mTvStep1Content1'", TextView.class);
        target.mTvStep1Hint1 = Utils.findRequiredViewAsType(source, R.id.tv_step1_hint1, "field 'mTvStep1Hint1'", TextView.class);
        // This container alone routes to onViewClick.
        view = Utils.findRequiredView(source, R.id.ll_step_1_container2, "field 'mLlStep1Container2' and method 'onViewClick'");
        target.mLlStep1Container2 = Utils.castView(view, R.id.ll_step_1_container2, "field 'mLlStep1Container2'", LinearLayout.class);
        viewStep1Container2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mLlStep2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'mLlStep2'", LinearLayout.class);
        target.mTvSelType = Utils.findRequiredViewAsType(source, R.id.tv_sel_type, "field 'mTvSelType'", TextView.class);
        target.mLlStep3 = Utils.findRequiredViewAsType(source, R.id.ll_step3, "field 'mLlStep3'", LinearLayout.class);
        target.mTvBotTitleStep2 = Utils.findRequiredViewAsType(source, R.id.tv_bot_title_step2, "field 'mTvBotTitleStep2'", TextView.class);
        target.mTvBotTitleStep3 = Utils.findRequiredViewAsType(source, R.id.tv_bot_title_step3, "field 'mTvBotTitleStep3'", TextView.class);
        target.mLlStep4 = Utils.findRequiredViewAsType(source, R.id.ll_step4, "field 'mLlStep4'", LinearLayout.class);
        target.mLlContainerStep4 = Utils.findRequiredViewAsType(source, R.id.ll_container_step4, "field 'mLlContainerStep4'", LinearLayout.class);
        // tv_buy_order shares onViewClicked with tv_extension and ll_customer_service.
        view = Utils.findRequiredView(source, R.id.tv_buy_order, "field 'mTvBuyOrder' and method 'onViewClicked'");
        target.mTvBuyOrder = Utils.castView(view, R.id.tv_buy_order, "field 'mTvBuyOrder'", TextView.class);
        viewBuyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_customer_service is bound for its click only, with no field in the activity, which is
        // why unbind clears just its listener.
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
        viewCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is set to null.
        ServiceOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears all twenty view fields so the activity no longer holds the layout after
        // unbinding.
        target.tvTitle = null;
        target.tvExtension = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvAddressTitle = null;
        target.tvTimeTitle = null;
        target.tvType = null;
        target.recycler = null;
        target.mTvStep1Title = null;
        target.mTvStep1Content1 = null;
        target.mTvStep1Hint1 = null;
        target.mLlStep1Container2 = null;
        target.mLlStep2 = null;
        target.mTvSelType = null;
        target.mLlStep3 = null;
        target.mTvBotTitleStep2 = null;
        target.mTvBotTitleStep3 = null;
        target.mLlStep4 = null;
        target.mLlContainerStep4 = null;
        target.mTvBuyOrder = null;

        // Removing each listener drops the reference from the views back to the activity.
        viewExtension.setOnClickListener(null);
        viewExtension = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewStep1Container2.setOnClickListener(null);
        viewStep1Container2 = null;
        viewBuyOrder.setOnClickListener(null);
        viewBuyOrder = null;
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
    }
}
