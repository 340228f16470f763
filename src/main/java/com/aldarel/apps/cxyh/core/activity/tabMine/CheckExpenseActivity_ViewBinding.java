/*
 * Binds the CheckExpenseActivity's text views, recycler lists and empty-state layout from the
 * source view, and resolves four colours into its fields. The constructor also puts a debounced
 * click listener on the tv_ex, tv_confirm and tv_click text views and on the iv_back view, and all
 * four forward to activity.onViewClicked. The views carrying listeners are kept in this binding so
 * that unbind can detach them later. unbind clears every view field it set and can run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

/**
 * Holds the target activity so unbind can null its fields; a null activity marks the binding as
 * already cleared.
 */
public class CheckExpenseActivity_ViewBinding implements Unbinder {
    public CheckExpenseActivity activity;
    /**
     * Each of these keeps a view that has a listener, so unbind can remove that listener even
     * after the activity's own fields are nulled.
     */
    public View tvExClickView;
    public View tvConfirmClickView;
    public View tvClickClickView;
    public View extraClickView;

    @UiThread
    public CheckExpenseActivity_ViewBinding(final CheckExpenseActivity activity, View source) {
        this.activity = activity;
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // This view is both a field and a click target, so it is looked up untyped once and then
        // cast, rather than being looked up twice; a missing id fails here with the given
        // description.
        View view1 = Utils.findRequiredView(source, R.id.tv_ex, "field 'tvEx' and method 'onViewClicked'");
        activity.tvEx = Utils.castView(view1, R.id.tv_ex, "field 'tvEx'", TextView.class);
        this.tvExClickView = view1;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // dispatched, so a fast double tap reaches onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        activity.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        activity.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
        activity.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        activity.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        activity.tvUpLoadFailHint = Utils.findRequiredViewAsType(source, R.id.tv_upLoad_fail_hint, "field 'tvUpLoadFailHint'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        activity.tvConfirm = Utils.castView(view2, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.tvConfirmClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.recycler_1, "field 'mRecycler1'", MaxRecyclerView.class);
        activity.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.recycler_2, "field 'mRecycler2'", MaxRecyclerView.class);
        activity.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
        activity.tvClick = Utils.castView(view3, R.id.tv_click, "field 'tvClick'", TextView.class);
        this.tvClickClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);

        // The back view has no field on the activity and is bound only for its click, so this
        // binding keeps the only reference to it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.extraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Colours are resolved once through the view's context at bind time, so the activity reads
        // plain ints and does not look them up while drawing.
        Context context = source.getContext();
        activity.mBlue = ContextCompat.getColor(context, R.color.main_blue);
        activity.mRed = ContextCompat.getColor(context, R.color.main_red);
        activity.mGreen = ContextCompat.getColor(context, R.color.main_green);
        activity.mYel = ContextCompat.getColor(context, R.color.main_yel);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local first lets the null check and the clearing use the same
        // reference; a second call finds null and throws.
        CheckExpenseActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.tvTitle = null;
            activity.tvEx = null;
            activity.tvOrderNum = null;
            activity.tvOrderName = null;
            activity.tvOrderSum = null;
            activity.tvOrderTime = null;
            activity.tvOrderStatus = null;
            activity.tvUpLoadFailHint = null;
            activity.tvConfirm = null;
            activity.mRecycler1 = null;
            activity.mRecycler2 = null;
            activity.mRlNoData = null;
            activity.tvClick = null;
            activity.tvNoData = null;
            // The anonymous listeners capture the activity, so they are removed here; otherwise
            // the views would keep the destroyed activity reachable.
            this.tvExClickView.setOnClickListener(null);
            this.tvExClickView = null;
            this.tvConfirmClickView.setOnClickListener(null);
            this.tvConfirmClickView = null;
            this.tvClickClickView.setOnClickListener(null);
            this.tvClickClickView = null;
            this.extraClickView.setOnClickListener(null);
            this.extraClickView = null;
        }
    }
}
