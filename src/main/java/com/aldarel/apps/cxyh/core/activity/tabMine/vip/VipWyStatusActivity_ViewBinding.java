/*
 * Connects VipWyStatusActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the activity's fields. It also hooks four views to the
 * activity's onViewClicked and resolves seven colors from the source view's context into int
 * fields. unbind reverses the view part: it drops the target, nulls the view fields and detaches
 * the four click listeners. The constructor needs the layout to exist already, and unbind may run
 * only once per binding, since a second call throws.
 */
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

public class VipWyStatusActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    public VipWyStatusActivity target;
    /**
     * Kept so unbind can detach its listener; the same view also goes into the activity's
     * mTvBtnPersonal field.
     */
    public View btnPersonalView;
    public View btnCompanyView;
    public View btnBuyVipView;
    /**
     * The close button has no matching field on the activity, so this reference is the only way
     * unbind can reach it.
     */
    public View extraClickView;

    /**
     * Each findRequired call fails with an exception carrying the quoted description if the id is
     * absent from source, and the cast variants also fail on a wrong view type, so a layout
     * missing any of these ids cannot be bound.
     */
    @UiThread
    public VipWyStatusActivity_ViewBinding(VipWyStatusActivity target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
        // This view serves both a field and a click handler, so it is found once, cast separately
        // and then wired.
        View view = Utils.findRequiredView(source, R.id.tv_btn_personal, "field 'mTvBtnPersonal' and method 'onViewClicked'");
        target.mTvBtnPersonal = Utils.castView(view, R.id.tv_btn_personal, "field 'mTvBtnPersonal'", TextView.class);
        btnPersonalView = view;
        // The debouncing listener drops clicks that follow too closely, so a double tap reaches
        // onViewClicked once; the handler passes the clicked view along, which lets one method
        // tell the four buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_company, "field 'mTvBtnCompany' and method 'onViewClicked'");
        target.mTvBtnCompany = Utils.castView(view, R.id.tv_btn_company, "field 'mTvBtnCompany'", TextView.class);
        btnCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvCarefree = Utils.findRequiredViewAsType(source, R.id.iv_carefree, "field 'mIvCarefree'", ImageView.class);
        target.mGroupSel = Utils.findRequiredViewAsType(source, R.id.group_sel, "field 'mGroupSel'", Group.class);
        target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
        target.mIvNt = Utils.findRequiredViewAsType(source, R.id.iv_nt, "field 'mIvNt'", ImageView.class);
        target.mRlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'mRlNotice'", RelativeLayout.class);
        target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan_2, "field 'mTvSlogan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_vip, "field 'mTvBuyVip' and method 'onViewClicked'");
        target.mTvBuyVip = Utils.castView(view, R.id.tv_buy_vip, "field 'mTvBuyVip'", TextView.class);
        btnBuyVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mLlViewPager = Utils.findRequiredViewAsType(source, R.id.ll_view_pager, "field 'mLlViewPager'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mLlItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'mLlItem1'", LinearLayout.class);
        target.mLlItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'mLlItem2'", LinearLayout.class);
        target.mTvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'mTvFlag1'", TextView.class);
        target.mTvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'mTvMarquee'", MarqueeTextView.class);
        target.mflItemBg = Utils.findRequiredViewAsType(source, R.id.mfl_item_bg, "field 'mflItemBg'", FrameLayout.class);
        target.mLlItemBg = Utils.findRequiredViewAsType(source, R.id.ll_item_bg, "field 'mLlItemBg'", LinearLayout.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close_3, "method 'onViewClicked'");
        extraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Colors are resolved once here through the view's context so the activity can use plain
        // ints; unbind leaves these ints as they are.
        Context context = source.getContext();
        target.mWhite = ContextCompat.getColor(context, R.color.white);
        target.mBlack = ContextCompat.getColor(context, R.color.black);
        target.mBlack1e2 = ContextCompat.getColor(context, R.color.black1e2);
        target.mBrown = ContextCompat.getColor(context, R.color.brown);
        target.mPurple = ContextCompat.getColor(context, R.color.purple_c48);
        target.mBlue = ContextCompat.getColor(context, R.color.blue_4);
        target.mYel = ContextCompat.getColor(context, R.color.yel_3);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and then clearing target before touching the views makes a repeated unbind hit
        // the exception instead of working on nulled fields.
        VipWyStatusActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTitle = null;
        target.mTvBtnPersonal = null;
        target.mTvBtnCompany = null;
        target.mIvCarefree = null;
        target.mGroupSel = null;
        target.mIvCard = null;
        target.mIvNt = null;
        target.mRlNotice = null;
        target.mTvSlogan = null;
        target.mTvBuyVip = null;
        target.mTvDate = null;
        target.mLlViewPager = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLlItem1 = null;
        target.mLlItem2 = null;
        target.mTvFlag1 = null;
        target.mTvMarquee = null;
        target.mflItemBg = null;
        target.mLlItemBg = null;
        target.mLlContainer = null;
        // Each listener captured the activity, so detaching them stops late clicks from reaching
        // it after unbind.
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
