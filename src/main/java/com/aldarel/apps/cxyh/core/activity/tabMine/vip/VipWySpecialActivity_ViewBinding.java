/*
 * Fills the activity's view fields from the inflated layout and routes clicks on five views to
 * onBindClick through debouncing listeners. It also resolves the four colours the activity uses
 * for tabs and backgrounds. unbind reverses this by nulling the fields and detaching the
 * listeners, and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipWySpecialActivity_ViewBinding implements Unbinder {
    public VipWySpecialActivity target;
    public View personalTabView;
    public View companyTabView;
    public View shareView;
    public View serviceView;
    public View backView;
    @UiThread
    public VipWySpecialActivity_ViewBinding(VipWySpecialActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'mIvBgTop'", ImageView.class);
        // findRequiredView throws when the id is absent from the layout. The description string
        // names the field and method in that error.
        View tv_personal_tab = Utils.findRequiredView(source, R.id.tv_personal_tab, "field 'mTvPersonalTab' and method 'onBindClick'");
        target.mTvPersonalTab = Utils.castView(tv_personal_tab, R.id.tv_personal_tab, "field 'mTvPersonalTab'", TextView.class);
        personalTabView = tv_personal_tab;
        tv_personal_tab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        View tv_company_tab = Utils.findRequiredView(source, R.id.tv_company_tab, "field 'mTvCompanyTab' and method 'onBindClick'");
        target.mTvCompanyTab = Utils.castView(tv_company_tab, R.id.tv_company_tab, "field 'mTvCompanyTab'", TextView.class);
        companyTabView = tv_company_tab;
        tv_company_tab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        View iv_share = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onBindClick'");
        target.mIvShare = Utils.castView(iv_share, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        shareView = iv_share;
        iv_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        View iv_service = Utils.findRequiredView(source, R.id.iv_service, "field 'mIvService' and method 'onBindClick'");
        target.mIvService = Utils.castView(iv_service, R.id.iv_service, "field 'mIvService'", ImageView.class);
        serviceView = iv_service;
        iv_service.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        // The indicators are kept as plain Views because only their visibility is changed.
        target.mVPersonalIndication = Utils.findRequiredView(source, R.id.v_personal_indication, "field 'mVPersonalIndication'");
        target.mVCompanyIndication = Utils.findRequiredView(source, R.id.v_company_indication, "field 'mVCompanyIndication'");
        target.mGroupTab = Utils.findRequiredViewAsType(source, R.id.group_tab, "field 'mGroupTab'", Group.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        // The back button has no field; only its listener and a reference kept for unbind are
        // stored.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onBindClick'");
        backView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });

        // Colours are resolved with the layout's context, so theme-dependent colour resources
        // follow that context's theme.
        Context context = source.getContext();
        target.mYelFec = ContextCompat.getColor(context, R.color.yel_fec755);
        target.mYelF2d = ContextCompat.getColor(context, R.color.yel_f2d9b1);
        target.mBgBlue = ContextCompat.getColor(context, R.color.bg_merchant);
        target.mBgBlack = ContextCompat.getColor(context, R.color.bg_vip_wy_company);

    }

    @Override
    @CallSuper
    public void unbind() {
        VipWySpecialActivity target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvBgTop = null;
        target.mTvPersonalTab = null;
        target.mTvCompanyTab = null;
        target.mIvShare = null;
        target.mIvService = null;
        target.mVPersonalIndication = null;
        target.mVCompanyIndication = null;
        target.mGroupTab = null;
        target.mLlContainer = null;

        // Listeners are detached through the references saved in the constructor, since the back
        // button has no field on the activity to reach it.
        personalTabView.setOnClickListener(null);
        personalTabView = null;
        companyTabView.setOnClickListener(null);
        companyTabView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        backView.setOnClickListener(null);
        backView = null;

    }
}
