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

import com.aldarel.apps.cxyh.R;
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
        vipWyStatusActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_btn_personal, "field 'mTvBtnPersonal' and method 'onViewClicked'");
        vipWyStatusActivity.mTvBtnPersonal = Utils.castView(view2, R.id.tv_btn_personal, "field 'mTvBtnPersonal'", TextView.class);
        btnPersonalView = view2;
        // Debounced so a rapid double tap reaches onViewClicked once. All four clickable views
        // call the same onViewClicked, so the activity must branch on the clicked view's id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                vipWyStatusActivity.onViewClicked(view3);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_btn_company, "field 'mTvBtnCompany' and method 'onViewClicked'");
        vipWyStatusActivity.mTvBtnCompany = Utils.castView(view3, R.id.tv_btn_company, "field 'mTvBtnCompany'", TextView.class);
        btnCompanyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                vipWyStatusActivity.onViewClicked(view4);
            }
        });
        vipWyStatusActivity.mIvCarefree = Utils.findRequiredViewAsType(view, R.id.iv_carefree, "field 'mIvCarefree'", ImageView.class);
        vipWyStatusActivity.mGroupSel = Utils.findRequiredViewAsType(view, R.id.group_sel, "field 'mGroupSel'", Group.class);
        vipWyStatusActivity.mIvCard = Utils.findRequiredViewAsType(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
        vipWyStatusActivity.mIvNt = Utils.findRequiredViewAsType(view, R.id.iv_nt, "field 'mIvNt'", ImageView.class);
        vipWyStatusActivity.mRlNotice = Utils.findRequiredViewAsType(view, R.id.rl_notice, "field 'mRlNotice'", RelativeLayout.class);
        vipWyStatusActivity.mTvSlogan = Utils.findRequiredViewAsType(view, R.id.tv_slogan_2, "field 'mTvSlogan'", TextView.class);
        View view4 = Utils.findRequiredView(view, R.id.tv_buy_vip, "field 'mTvBuyVip' and method 'onViewClicked'");
        vipWyStatusActivity.mTvBuyVip = Utils.castView(view4, R.id.tv_buy_vip, "field 'mTvBuyVip'", TextView.class);
        btnBuyVipView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                vipWyStatusActivity.onViewClicked(view5);
            }
        });
        vipWyStatusActivity.mTvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        vipWyStatusActivity.mLlViewPager = Utils.findRequiredViewAsType(view, R.id.ll_view_pager, "field 'mLlViewPager'", LinearLayout.class);
        vipWyStatusActivity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        vipWyStatusActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        vipWyStatusActivity.mLlItem1 = Utils.findRequiredViewAsType(view, R.id.ll_item1, "field 'mLlItem1'", LinearLayout.class);
        vipWyStatusActivity.mLlItem2 = Utils.findRequiredViewAsType(view, R.id.ll_item2, "field 'mLlItem2'", LinearLayout.class);
        vipWyStatusActivity.mTvFlag1 = Utils.findRequiredViewAsType(view, R.id.tv_flag1, "field 'mTvFlag1'", TextView.class);
        vipWyStatusActivity.mTvMarquee = Utils.findRequiredViewAsType(view, R.id.tv_marquee, "field 'mTvMarquee'", MarqueeTextView.class);
        vipWyStatusActivity.mflItemBg = Utils.findRequiredViewAsType(view, R.id.mfl_item_bg, "field 'mflItemBg'", FrameLayout.class);
        vipWyStatusActivity.mLlItemBg = Utils.findRequiredViewAsType(view, R.id.ll_item_bg, "field 'mLlItemBg'", LinearLayout.class);
        vipWyStatusActivity.mLlContainer = Utils.findRequiredViewAsType(view, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        // This view is bound only for its click; no activity field refers to it, which is why
        // extraClickView holds it.
        View view5 = Utils.findRequiredView(view, R.id.iv_close_3, "method 'onViewClicked'");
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
        vipWyStatusActivity.mWhite = ContextCompat.getColor(context, R.color.white);
        vipWyStatusActivity.mBlack = ContextCompat.getColor(context, R.color.black);
        vipWyStatusActivity.mBlack1e2 = ContextCompat.getColor(context, R.color.black1e2);
        vipWyStatusActivity.mBrown = ContextCompat.getColor(context, R.color.brown);
        vipWyStatusActivity.mPurple = ContextCompat.getColor(context, R.color.purple_c48);
        vipWyStatusActivity.mBlue = ContextCompat.getColor(context, R.color.blue_4);
        vipWyStatusActivity.mYel = ContextCompat.getColor(context, R.color.yel_3);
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
