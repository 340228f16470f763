/*
 * Binds a VipWySpecialPEquityFragment's view fields from a layout root and wires three views to
 * the fragment's onBindClick through debounced listeners. The constructor looks up each id under
 * source and assigns it straight into the fragment. unbind, allowed once, nulls those fields and
 * detaches the three listeners through references kept in this object.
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

public class VipWySpecialPEquityFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; unbind treats null as already cleared and
     * throws.
     */
    public VipWySpecialPEquityFragment target;

    /**
     * A missing or mistyped id throws IllegalStateException from the ButterKnife lookup. Any
     * fields assigned earlier in the constructor stay set, and no binding object exists to clear
     * them.
     */
    @UiThread
    public VipWySpecialPEquityFragment_ViewBinding(VipWySpecialPEquityFragment target, View source) {
        this.target = target;

        target.mIvBgCard = Utils.findRequiredViewAsType(source, R.id.iv_bg_card, "field 'mIvBgCard'", ImageView.class);
        target.mIvCarefree = Utils.findRequiredViewAsType(source, R.id.iv_carefree, "field 'mIvCarefree'", ImageView.class);
        target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
        // Here the buy view is only a field with no click listener, unlike in the P1 binding.
        target.mTvBuyVip = Utils.findRequiredViewAsType(source, R.id.tv_buy_vip, "field 'mTvBuyVip'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mIvPersonalShield = Utils.findRequiredViewAsType(source, R.id.iv_personal_shield, "field 'mIvPersonalShield'", ImageView.class);
        target.mIvPersonalPedestal = Utils.findRequiredViewAsType(source, R.id.iv_personal_pedestal, "field 'mIvPersonalPedestal'", ImageView.class);
        target.mTvCareFreeBalance = Utils.findRequiredViewAsType(source, R.id.tv_care_free_balance, "field 'mTvCareFreeBalance'", TextView.class);
        target.mTvMileageNumSurplus = Utils.findRequiredViewAsType(source, R.id.tv_mileage_num_surplus, "field 'mTvMileageNumSurplus'", TextView.class);
        target.mTvMileageNumAll = Utils.findRequiredViewAsType(source, R.id.tv_mileage_num_all, "field 'mTvMileageNumAll'", TextView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressLayout.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // The note text, its background and the support background have no fragment fields and all
        // call onBindClick. The method must therefore distinguish them by the view passed in, and
        // these fields are the only references to them.
        viewBindClick1 = Utils.findRequiredView(source, R.id.tv_indemnity_note, "method 'onBindClick'");
        viewBindClick1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewBindClick2 = Utils.findRequiredView(source, R.id.v_bg_indemnity_note, "method 'onBindClick'");
        viewBindClick2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewBindClick3 = Utils.findRequiredView(source, R.id.v_bg_vip_support, "method 'onBindClick'");
        viewBindClick3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
    }

    /**
     * Calling this twice throws. After it returns, every view field listed below is null in the
     * fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        VipWySpecialPEquityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the null check catches any repeated call.
        this.target = null;
        target.mIvBgCard = null;
        target.mIvCarefree = null;
        target.mTvSlogan = null;
        target.mTvBuyVip = null;
        target.mTvDate = null;
        target.mIvPersonalShield = null;
        target.mIvPersonalPedestal = null;
        target.mTvCareFreeBalance = null;
        target.mTvMileageNumSurplus = null;
        target.mTvMileageNumAll = null;
        target.mProgressbar = null;
        target.mLlContainer = null;
        target.mBanner = null;

        // The listeners captured the fragment itself, so they are detached explicitly. Views that
        // outlive the fragment then no longer call into it.
        viewBindClick1.setOnClickListener(null);
        viewBindClick1 = null;
        viewBindClick2.setOnClickListener(null);
        viewBindClick2 = null;
        viewBindClick3.setOnClickListener(null);
        viewBindClick3 = null;
    }

    /**
     * Held only for unbind's listener removal; null after unbind.
     */
    public View viewBindClick1;
    public View viewBindClick2;
    public View viewBindClick3;
}
