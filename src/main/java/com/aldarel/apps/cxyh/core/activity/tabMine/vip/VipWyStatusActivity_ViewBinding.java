package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.wediget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the activity's views, click handlers and colors from its layout, and unbind undoes the
 * view part. The four clickable views are kept here so unbind can detach every listener, including
 * the one with no activity field.
 */
public class VipWyStatusActivity_ViewBinding implements Unbinder {
    public VipWyStatusActivity target;
    public View btnPersonalView;
    public View btnCompanyView;
    public View btnBuyVipView;
    public View extraClickView;

    @UiThread
    public VipWyStatusActivity_ViewBinding(VipWyStatusActivity vipWyStatusActivity, View view) {
        this.target = vipWyStatusActivity;
        // Each findRequired call throws with the quoted description if the id is absent or has
        // another type. A layout missing any of these views therefore fails during binding rather
        // than at first use.
        vipWyStatusActivity.mTvTitle = Utils.findRequiredViewAsType(view, 2131232973, "field 'mTvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(view, 2131232335, "field 'mTvBtnPersonal' and method 'onViewClicked'");
        vipWyStatusActivity.mTvBtnPersonal = Utils.castView(view2, 2131232335, "field 'mTvBtnPersonal'", TextView.class);
        btnPersonalView = view2;
        // Debounced so a rapid double tap reaches onViewClicked once. All four clickable views
        // call the same onViewClicked, so the activity must branch on the clicked view's id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                vipWyStatusActivity.onViewClicked(view3);
            }
        });
        View view3 = Utils.findRequiredView(view, 2131232326, "field 'mTvBtnCompany' and method 'onViewClicked'");
        vipWyStatusActivity.mTvBtnCompany = Utils.castView(view3, 2131232326, "field 'mTvBtnCompany'", TextView.class);
        btnCompanyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                vipWyStatusActivity.onViewClicked(view4);
            }
        });
        vipWyStatusActivity.mIvCarefree = Utils.findRequiredViewAsType(view, 2131231380, "field 'mIvCarefree'", ImageView.class);
        vipWyStatusActivity.mGroupSel = Utils.findRequiredViewAsType(view, 2131231256, "field 'mGroupSel'", Group.class);
        vipWyStatusActivity.mIvCard = Utils.findRequiredViewAsType(view, 2131231379, "field 'mIvCard'", ImageView.class);
        vipWyStatusActivity.mIvNt = Utils.findRequiredViewAsType(view, 2131231488, "field 'mIvNt'", ImageView.class);
        vipWyStatusActivity.mRlNotice = Utils.findRequiredViewAsType(view, 2131232024, "field 'mRlNotice'", RelativeLayout.class);
        vipWyStatusActivity.mTvSlogan = Utils.findRequiredViewAsType(view, 2131232854, "field 'mTvSlogan'", TextView.class);
        View view4 = Utils.findRequiredView(view, 2131232349, "field 'mTvBuyVip' and method 'onViewClicked'");
        vipWyStatusActivity.mTvBuyVip = Utils.castView(view4, 2131232349, "field 'mTvBuyVip'", TextView.class);
        btnBuyVipView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                vipWyStatusActivity.onViewClicked(view5);
            }
        });
        vipWyStatusActivity.mTvDate = Utils.findRequiredViewAsType(view, 2131232458, "field 'mTvDate'", TextView.class);
        vipWyStatusActivity.mLlViewPager = Utils.findRequiredViewAsType(view, 2131231799, "field 'mLlViewPager'", LinearLayout.class);
        vipWyStatusActivity.mTabLayout = Utils.findRequiredViewAsType(view, 2131232178, "field 'mTabLayout'", TabLayout.class);
        vipWyStatusActivity.mViewPager = Utils.findRequiredViewAsType(view, 2131233279, "field 'mViewPager'", ViewPager.class);
        vipWyStatusActivity.mLlItem1 = Utils.findRequiredViewAsType(view, 2131231734, "field 'mLlItem1'", LinearLayout.class);
        vipWyStatusActivity.mLlItem2 = Utils.findRequiredViewAsType(view, 2131231735, "field 'mLlItem2'", LinearLayout.class);
        vipWyStatusActivity.mTvFlag1 = Utils.findRequiredViewAsType(view, 2131232522, "field 'mTvFlag1'", TextView.class);
        vipWyStatusActivity.mTvMarquee = Utils.findRequiredViewAsType(view, 2131232656, "field 'mTvMarquee'", MarqueeTextView.class);
        vipWyStatusActivity.mflItemBg = Utils.findRequiredViewAsType(view, 2131231209, "field 'mflItemBg'", FrameLayout.class);
        vipWyStatusActivity.mLlItemBg = Utils.findRequiredViewAsType(view, 2131231736, "field 'mLlItemBg'", LinearLayout.class);
        vipWyStatusActivity.mLlContainer = Utils.findRequiredViewAsType(view, 2131231696, "field 'mLlContainer'", LinearLayout.class);
        // This view is bound only for its click; no activity field refers to it, which is why
        // extraClickView holds it.
        View view5 = Utils.findRequiredView(view, 2131231397, "method 'onViewClicked'");
        extraClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                vipWyStatusActivity.onViewClicked(view6);
            }
        });
        // Colors are resolved once from the root view's context. A later theme or configuration
        // change is not reflected in these ints.
        Context context = view.getContext();
        vipWyStatusActivity.mWhite = ContextCompat.getColor(context, 2131034761);
        vipWyStatusActivity.mBlack = ContextCompat.getColor(context, 2131034466);
        vipWyStatusActivity.mBlack1e2 = ContextCompat.getColor(context, 2131034147);
        vipWyStatusActivity.mBrown = ContextCompat.getColor(context, 2131034530);
        vipWyStatusActivity.mPurple = ContextCompat.getColor(context, 2131034640);
        vipWyStatusActivity.mBlue = ContextCompat.getColor(context, 2131034486);
        vipWyStatusActivity.mYel = ContextCompat.getColor(context, 2131034715);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of passing silently.
        VipWyStatusActivity vipWyStatusActivity = this.target;
        if (vipWyStatusActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        vipWyStatusActivity.mTvTitle = null;
        vipWyStatusActivity.mTvBtnPersonal = null;
        vipWyStatusActivity.mTvBtnCompany = null;
        vipWyStatusActivity.mIvCarefree = null;
        vipWyStatusActivity.mGroupSel = null;
        vipWyStatusActivity.mIvCard = null;
        vipWyStatusActivity.mIvNt = null;
        vipWyStatusActivity.mRlNotice = null;
        vipWyStatusActivity.mTvSlogan = null;
        vipWyStatusActivity.mTvBuyVip = null;
        vipWyStatusActivity.mTvDate = null;
        vipWyStatusActivity.mLlViewPager = null;
        vipWyStatusActivity.mTabLayout = null;
        vipWyStatusActivity.mViewPager = null;
        vipWyStatusActivity.mLlItem1 = null;
        vipWyStatusActivity.mLlItem2 = null;
        vipWyStatusActivity.mTvFlag1 = null;
        vipWyStatusActivity.mTvMarquee = null;
        vipWyStatusActivity.mflItemBg = null;
        vipWyStatusActivity.mLlItemBg = null;
        vipWyStatusActivity.mLlContainer = null;
        // Detaching the listeners drops the anonymous classes that hold the activity, so the views
        // stop referencing it. The color ints are left as they are.
        this.btnPersonalView.setOnClickListener(null);
        this.btnPersonalView = null;
        this.btnCompanyView.setOnClickListener(null);
        this.btnCompanyView = null;
        this.btnBuyVipView.setOnClickListener(null);
        this.btnBuyVipView = null;
        this.extraClickView.setOnClickListener(null);
        this.extraClickView = null;
    }
}
