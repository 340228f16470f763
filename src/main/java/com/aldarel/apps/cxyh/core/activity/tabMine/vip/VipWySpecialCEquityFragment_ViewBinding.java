/*
 * Binds a VipWySpecialCEquityFragment to its layout. The constructor assigns thirteen required,
 * type-checked views to the fragment's fields and attaches debounced listeners to three more
 * views, all routed to onBindClick. Unlike the C1 binding, tv_buy_vip here gets no listener.
 * unbind nulls the fragment's fields, removes the three listeners through the references held in
 * this class, and throws if called twice.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jpush.client.android.R;

import com.aldarel.apps.cxyh.wediget.ProgressLayout;
import com.youth.banner.Banner;

public class VipWySpecialCEquityFragment_ViewBinding implements Unbinder {
    public VipWySpecialCEquityFragment target;

    /**
     * These three views are bound for clicks only and are never stored on the fragment, so these
     * fields are the sole handles unbind uses to detach them.
     */
    public View viewCarefreeBalance;
    public View viewVehicleDamage;
    public View viewThirdVehicleDamage;

    /**
     * Main thread only. A missing id or wrong class aborts with IllegalStateException, leaving the
     * fields assigned before the failure already set on the fragment.
     */
    @UiThread
    public VipWySpecialCEquityFragment_ViewBinding(final VipWySpecialCEquityFragment target, View source) {
        this.target = target;

        View view;
        target.mIvBgCard = Utils.findRequiredViewAsType(source, R.id.iv_bg_card, "field 'mIvBgCard'", ImageView.class);
        target.mIvCarefree = Utils.findRequiredViewAsType(source, R.id.iv_carefree, "field 'mIvCarefree'", ImageView.class);
        target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
        // Bound with no listener, so taps on this text do nothing through this binding.
        target.mTvBuyVip = Utils.findRequiredViewAsType(source, R.id.tv_buy_vip, "field 'mTvBuyVip'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mIvCompanyShield = Utils.findRequiredViewAsType(source, R.id.iv_company_shield, "field 'mIvCompanyShield'", ImageView.class);
        target.mIvCompanyPedestal = Utils.findRequiredViewAsType(source, R.id.iv_company_pedestal, "field 'mIvCompanyPedestal'", ImageView.class);
        target.mTvCareFreeBalance = Utils.findRequiredViewAsType(source, R.id.tv_carefree_balance, "field 'mTvCareFreeBalance'", TextView.class);
        target.mTvMileageNumSurplus = Utils.findRequiredViewAsType(source, R.id.tv_mileage_num_surplus, "field 'mTvMileageNumSurplus'", TextView.class);
        target.mTvMileageNumAll = Utils.findRequiredViewAsType(source, R.id.tv_mileage_num_all, "field 'mTvMileageNumAll'", TextView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.v_progressbar, "field 'mProgressbar'", ProgressLayout.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // onBindClick receives one of three views here, the balance row or either damage text, and
        // must branch on which one it got. The shared debounce flag drops a second tap landing in
        // the same frame.
        view = Utils.findRequiredView(source, R.id.ll_carefree_balance, "method 'onBindClick'");
        viewCarefreeBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_damage, "method 'onBindClick'");
        viewVehicleDamage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_third_vehicle_damage, "method 'onBindClick'");
        viewThirdVehicleDamage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWySpecialCEquityFragment target = this.target;
        // A second unbind throws, and target is cleared before any other step runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all thirteen fragment fields set in the constructor, so fragment code reading them
        // after unbind gets null.
        target.mIvBgCard = null;
        target.mIvCarefree = null;
        target.mTvSlogan = null;
        target.mTvBuyVip = null;
        target.mTvDate = null;
        target.mIvCompanyShield = null;
        target.mIvCompanyPedestal = null;
        target.mTvCareFreeBalance = null;
        target.mTvMileageNumSurplus = null;
        target.mTvMileageNumAll = null;
        target.mProgressbar = null;
        target.mLlContainer = null;
        target.mBanner = null;

        // Removing each listener drops the fragment reference captured by the anonymous class.
        viewCarefreeBalance.setOnClickListener(null);
        viewCarefreeBalance = null;
        viewVehicleDamage.setOnClickListener(null);
        viewVehicleDamage = null;
        viewThirdVehicleDamage.setOnClickListener(null);
        viewThirdVehicleDamage = null;
    }
}
