/*
 * Wires a VipWySpecialC1Fragment to its inflated layout. The constructor finds each required child
 * of the given root view by resource id, stores it in the fragment's fields (type-checked where
 * needed), attaches debounced click listeners and resolves one color. Clicks go two ways: the buy,
 * calculate, back and pop-info views call the fragment's onClick, while the fifteen step-item
 * backgrounds across four steps call onBindClick. The binding keeps its own reference to every
 * clickable view so unbind can detach their listeners, and unbind must run once, after which the
 * fragment's view fields are null.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jpush.client.android.R;

import com.aldarel.apps.cxyh.wediget.MarqueeTextView;
import com.youth.banner.Banner;

/**
 * Holds the bound fragment plus one reference per clickable view, and implements Unbinder so the
 * owner can release all of it through one call.
 */
public class VipWySpecialC1Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its marker that the
     * bindings were already cleared.
     */
    public VipWySpecialC1Fragment target;

    /**
     * Each viewX field keeps a view whose listener the constructor set. It is separate from the
     * fragment's own field so unbind can still reach the view after it has nulled the fragment
     * side.
     */
    public View viewVBgStep1Item1;
    public View viewVBgStep1Item2;
    public View viewVBgStep1Item3;
    public View viewVBgStep1Item4;
    public View viewVBgStep2Item1;
    public View viewVBgStep2Item2;
    public View viewVBgStep2Item3;
    public View viewVBgStep3Item1;
    public View viewVBgStep3Item2;
    public View viewVBgStep3Item3;
    public View viewVBgStep3Item4;
    public View viewVBgStep3Item5;
    public View viewVBgStep4Item1;
    public View viewVBgStep4Item2;
    public View viewVBgStep4Item3;
    /**
     * viewTvBuyVip and viewTvCalculateImmediate point at the same views later stored in mTvBuyVip
     * and mTvCalculateImmediate. Keeping them here lets unbind clear the listeners without
     * depending on the fragment's fields.
     */
    public View viewTvBuyVip;
    public View viewTvCalculateImmediate;
    /**
     * The back and pop-info views are bound only for their click handler and are never stored on
     * the fragment, so these two fields are the only references unbind has to them.
     */
    public View viewBack;
    public View viewPopVipInfo;

    /**
     * Must run on the main thread because it touches views. Every lookup is required: if an id is
     * absent from source or a view has the wrong class, an IllegalStateException built from the
     * quoted description aborts construction. Fragment fields assigned before that point stay set
     * and the rest stay untouched.
     */
    @UiThread
    public VipWySpecialC1Fragment_ViewBinding(final VipWySpecialC1Fragment target, View source) {
        this.target = target;

        // Reused scratch slot for each view that needs both a fragment field and a listener.
        View view;
        // findRequiredViewAsType does the lookup and the class check in one call; the quoted text
        // only feeds the error message.
        target.mIvBgCard = Utils.findRequiredViewAsType(source, R.id.iv_bg_card, "field 'mIvBgCard'", ImageView.class);
        target.mIvCarefree = Utils.findRequiredViewAsType(source, R.id.iv_carefree, "field 'mIvCarefree'", ImageView.class);
        target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
        // The view is looked up uncast first because it also receives a listener; castView then
        // checks that it is a TextView before it goes into mTvBuyVip.
        view = Utils.findRequiredView(source, R.id.tv_buy_vip, "field 'mTvBuyVip' and method 'onClick'");
        target.mTvBuyVip = Utils.castView(view, R.id.tv_buy_vip, "field 'mTvBuyVip'", TextView.class);
        viewTvBuyVip = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on a later main-thread pass. If two taps land in the same frame, on this
        // view or any other debounced view, only the first reaches the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Four different views route to the fragment's onClick, which receives the tapped
                // view and must tell them apart itself, for example by id.
                target.onClick(v);
            }
        });
        target.mIvCompanyShield = Utils.findRequiredViewAsType(source, R.id.iv_company_shield, "field 'mIvCompanyShield'", ImageView.class);
        target.mIvCompanyPedestal = Utils.findRequiredViewAsType(source, R.id.iv_company_pedestal, "field 'mIvCompanyPedestal'", ImageView.class);
        target.mTvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'mTvMarquee'", MarqueeTextView.class);
        target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
        // Step-item backgrounds are stored as plain View with no cast, so any view class in the
        // layout is accepted for these ids.
        view = Utils.findRequiredView(source, R.id.v_bg_step1_item1, "field 'mVBgStep1Item1' and method 'onBindClick'");
        target.mVBgStep1Item1 = view;
        viewVBgStep1Item1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fifteen step-item backgrounds share onBindClick. The view argument is the
                // only thing that distinguishes step 1 item 1 from, for example, step 3 item 5.
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_step1_item2, "field 'mVBgStep1Item2' and method 'onBindClick'");
        target.mVBgStep1Item2 = view;
        viewVBgStep1Item2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_step1_item3, "field 'mVBgStep1Item3' and method 'onBindClick'");
        target.mVBgStep1Item3 = view;
        viewVBgStep1Item3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_step1_item4, "field 'mVBgStep1Item4' and method 'onBindClick'");
        target.mVBgStep1Item4 = view;
        viewVBgStep1Item4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        // The picture, hint and title views of the four step-1 items get no listener here; they
        // are only assigned to the fragment.
        target.mIvStep1Pic1 = Utils.findRequiredViewAsType(source, R.id.iv_step1_pic_1, "field 'mIvStep1Pic1'", ImageView.class);
        target.mTvStep1Hint1 = Utils.findRequiredViewAsType(source, R.id.tv_step1_hint_1, "field 'mTvStep1Hint1'", TextView.class);
        target.mTvStep1Title1 = Utils.findRequiredViewAsType(source, R.id.tv_step1_title_1, "field 'mTvStep1Title1'", TextView.class);
        target.mIvStep1Pic2 = Utils.findRequiredViewAsType(source, R.id.iv_step1_pic_2, "field 'mIvStep1Pic2'", ImageView.class);
        target.mTvStep1Hint2 = Utils.findRequiredViewAsType(source, R.id.tv_step1_hint_2, "field 'mTvStep1Hint2'", TextView.class);
        target.mTvStep1Title2 = Utils.findRequiredViewAsType(source, R.id.tv_step1_title_2, "field 'mTvStep1Title2'", TextView.class);
        target.mIvStep1Pic3 = Utils.findRequiredViewAsType(source, R.id.iv_step1_pic_3, "field 'mIvStep1Pic3'", ImageView.class);
        target.mTvStep1Hint3 = Utils.findRequiredViewAsType(source, R.id.tv_step1_hint_3, "field 'mTvStep1Hint3'", TextView.class);
        target.mTvStep1Title3 = Utils.findRequiredViewAsType(source, R.id.tv_step1_title_3, "field 'mTvStep1Title3'", TextView.class);
        target.mIvStep1Pic4 = Utils.findRequiredViewAsType(source, R.id.iv_step1_pic_4, "field 'mIvStep1Pic4'", ImageView.class);
        target.mTvStep1Hint4 = Utils.findRequiredViewAsType(source, R.id.tv_step1_hint_4, "field 'mTvStep1Hint4'", TextView.class);
        target.mTvStep1Title4 = Utils.findRequiredViewAsType(source, R.id.tv_step1_title_4, "field 'mTvStep1Title4'", TextView.class);
        // Each step's title is bound just before that step's clickable backgrounds, so a missing
        // title aborts binding before any listener for that step is attached.
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_bg_step2_item1, "field 'mVBgStep2Item1' and method 'onBindClick'");
        target.mVBgStep2Item1 = view;
        viewVBgStep2Item1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_step2_item2, "field 'mVBgStep2Item2' and method 'onBindClick'");
        target.mVBgStep2Item2 = view;
        viewVBgStep2Item2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_step2_item3, "field 'mVBgStep2Item3' and method 'onBindClick'");
        target.mVBgStep2Item3 = view;
        viewVBgStep2Item3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.mIvStep2Pic1 = Utils.findRequiredViewAsType(source, R.id.iv_step2_pic_1, "field 'mIvStep2Pic1'", ImageView.class);
        target.mTvStep2Hint1 = Utils.findRequiredViewAsType(source, R.id.tv_step2_hint_1, "field 'mTvStep2Hint1'", TextView.class);
        // Only the first step-2 item binds a description view; items 2 and 3 bind just a picture,
        // hint and title.
        target.mTvStep2Dec1 = Utils.findRequiredViewAsType(source, R.id.tv_step2_dec_1, "field 'mTvStep2Dec1'", TextView.class);
        target.mTvStep2Title1 = Utils.findRequiredViewAsType(source, R.id.tv_step2_title_1, "field 'mTvStep2Title1'", TextView.class);
        target.mIvStep2Pic2 = Utils.findRequiredViewAsType(source, R.id.iv_step2_pic_2, "field 'mIvStep2Pic2'", ImageView.class);
        target.mTvStep2Hint2 = Utils.findRequiredViewAsType(source, R.id.tv_step2_hint_2, "field 'mTvStep2Hint2'", TextView.class);
        target.mTvStep2Title2 = Utils.findRequiredViewAsType(source, R.id.tv_step2_title_2, "field 'mTvStep2Title2'", TextView.class);
        target.mIvStep2Pic3 = Utils.findRequiredViewAsType(source, R.id.iv_step2_pic_3, "field 'mIvStep2Pic3'", ImageView.class);
        target.mTvStep2Hint3 = Utils.findRequiredViewAsType(source, R.id.tv_step2_hint_3, "field 'mTvStep2Hint3'", TextView.class);
        target.mTvStep2Title3 = Utils.findRequiredViewAsType(source, R.id.tv_step2_title_3, "field 'mTvStep2Title3'", TextView.class);
        target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'mTvTitle3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_bg_step3_item1, "field 'mVBgStep3Item1' and method 'onBindClick'");
        target.mVBgStep3Item1 = view;
        viewVBgStep3Item1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_step3_item2, "field 'mVBgStep3Item2' and method 'onBindClick'");
        target.mVBgStep3Item2 = view;
        viewVBgStep3Item2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_step3_item3, "field 'mVBgStep3Item3' and method 'onBindClick'");
        target.mVBgStep3Item3 = view;
        viewVBgStep3Item3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_step3_item4, "field 'mVBgStep3Item4' and method 'onBindClick'");
        target.mVBgStep3Item4 = view;
        viewVBgStep3Item4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_step3_item5, "field 'mVBgStep3Item5' and method 'onBindClick'");
        target.mVBgStep3Item5 = view;
        viewVBgStep3Item5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        // Step 3 has five items, one more than step 1, each bound as a picture, hint and title
        // triple.
        target.mIvStep3Pic1 = Utils.findRequiredViewAsType(source, R.id.iv_step3_pic_1, "field 'mIvStep3Pic1'", ImageView.class);
        target.mTvStep3Hint1 = Utils.findRequiredViewAsType(source, R.id.tv_step3_hint_1, "field 'mTvStep3Hint1'", TextView.class);
        target.mTvStep3Title1 = Utils.findRequiredViewAsType(source, R.id.tv_step3_title_1, "field 'mTvStep3Title1'", TextView.class);
        target.mIvStep3Pic2 = Utils.findRequiredViewAsType(source, R.id.iv_step3_pic_2, "field 'mIvStep3Pic2'", ImageView.class);
        target.mTvStep3Hint2 = Utils.findRequiredViewAsType(source, R.id.tv_step3_hint_2, "field 'mTvStep3Hint2'", TextView.class);
        target.mTvStep3Title2 = Utils.findRequiredViewAsType(source, R.id.tv_step3_title_2, "field 'mTvStep3Title2'", TextView.class);
        target.mIvStep3Pic3 = Utils.findRequiredViewAsType(source, R.id.iv_step3_pic_3, "field 'mIvStep3Pic3'", ImageView.class);
        target.mTvStep3Hint3 = Utils.findRequiredViewAsType(source, R.id.tv_step3_hint_3, "field 'mTvStep3Hint3'", TextView.class);
        target.mTvStep3Title3 = Utils.findRequiredViewAsType(source, R.id.tv_step3_title_3, "field 'mTvStep3Title3'", TextView.class);
        target.mIvStep3Pic4 = Utils.findRequiredViewAsType(source, R.id.iv_step3_pic_4, "field 'mIvStep3Pic4'", ImageView.class);
        target.mTvStep3Hint4 = Utils.findRequiredViewAsType(source, R.id.tv_step3_hint_4, "field 'mTvStep3Hint4'", TextView.class);
        target.mTvStep3Title4 = Utils.findRequiredViewAsType(source, R.id.tv_step3_title_4, "field 'mTvStep3Title4'", TextView.class);
        target.mIvStep3Pic5 = Utils.findRequiredViewAsType(source, R.id.iv_step3_pic_5, "field 'mIvStep3Pic5'", ImageView.class);
        target.mTvStep3Hint5 = Utils.findRequiredViewAsType(source, R.id.tv_step3_hint_5, "field 'mTvStep3Hint5'", TextView.class);
        target.mTvStep3Title5 = Utils.findRequiredViewAsType(source, R.id.tv_step3_title_5, "field 'mTvStep3Title5'", TextView.class);
        target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'mTvTitle4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_bg_step4_item1, "field 'mVBgStep4Item1' and method 'onBindClick'");
        target.mVBgStep4Item1 = view;
        viewVBgStep4Item1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_step4_item2, "field 'mVBgStep4Item2' and method 'onBindClick'");
        target.mVBgStep4Item2 = view;
        viewVBgStep4Item2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_step4_item3, "field 'mVBgStep4Item3' and method 'onBindClick'");
        target.mVBgStep4Item3 = view;
        viewVBgStep4Item3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        // Step 4 mirrors step 2's count of three items but has no description view.
        target.mIvStep4Pic1 = Utils.findRequiredViewAsType(source, R.id.iv_step4_pic_1, "field 'mIvStep4Pic1'", ImageView.class);
        target.mTvStep4Hint1 = Utils.findRequiredViewAsType(source, R.id.tv_step4_hint_1, "field 'mTvStep4Hint1'", TextView.class);
        target.mTvStep4Title1 = Utils.findRequiredViewAsType(source, R.id.tv_step4_title_1, "field 'mTvStep4Title1'", TextView.class);
        target.mIvStep4Pic2 = Utils.findRequiredViewAsType(source, R.id.iv_step4_pic_2, "field 'mIvStep4Pic2'", ImageView.class);
        target.mTvStep4Hint2 = Utils.findRequiredViewAsType(source, R.id.tv_step4_hint_2, "field 'mTvStep4Hint2'", TextView.class);
        target.mTvStep4Title2 = Utils.findRequiredViewAsType(source, R.id.tv_step4_title_2, "field 'mTvStep4Title2'", TextView.class);
        target.mIvStep4Pic3 = Utils.findRequiredViewAsType(source, R.id.iv_step4_pic_3, "field 'mIvStep4Pic3'", ImageView.class);
        target.mTvStep4Hint3 = Utils.findRequiredViewAsType(source, R.id.tv_step4_hint_3, "field 'mTvStep4Hint3'", TextView.class);
        target.mTvStep4Title3 = Utils.findRequiredViewAsType(source, R.id.tv_step4_title_3, "field 'mTvStep4Title3'", TextView.class);
        // Like the step items, mTvCalculateImmediate receives the view uncast, yet its clicks go
        // to onClick rather than onBindClick.
        view = Utils.findRequiredView(source, R.id.tv_calculate_immediate, "field 'mTvCalculateImmediate' and method 'onClick'");
        target.mTvCalculateImmediate = view;
        viewTvCalculateImmediate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The banner is bound for display only; no listener is attached here.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // The description names only the method, so a missing iv_back fails with a message about
        // onClick rather than about a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_vip_info, "method 'onClick'");
        viewPopVipInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The color is read once from the root view's context and stored in mGray as a resolved
        // int. Nothing in this class refreshes it later, and a missing gray_3 resource makes
        // ContextCompat.getColor throw during construction.
        Context context = source.getContext();
        target.mGray = ContextCompat.getColor(context, R.color.gray_3);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWySpecialC1Fragment target = this.target;
        // A second unbind throws instead of silently passing, so callers must call it exactly once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so if a later step threw, a retry would hit the guard
        // above rather than run again.
        this.target = null;

        // Nulls every view field the constructor set on the fragment, so the fragment holds no
        // views once its layout is gone. mGray is an int and is left as is. Fragment code that
        // reads these fields after unbind gets null.
        target.mIvBgCard = null;
        target.mIvCarefree = null;
        target.mTvSlogan = null;
        target.mTvBuyVip = null;
        target.mIvCompanyShield = null;
        target.mIvCompanyPedestal = null;
        target.mTvMarquee = null;
        target.mTvTitle1 = null;
        target.mVBgStep1Item1 = null;
        target.mVBgStep1Item2 = null;
        target.mVBgStep1Item3 = null;
        target.mVBgStep1Item4 = null;
        target.mIvStep1Pic1 = null;
        target.mTvStep1Hint1 = null;
        target.mTvStep1Title1 = null;
        target.mIvStep1Pic2 = null;
        target.mTvStep1Hint2 = null;
        target.mTvStep1Title2 = null;
        target.mIvStep1Pic3 = null;
        target.mTvStep1Hint3 = null;
        target.mTvStep1Title3 = null;
        target.mIvStep1Pic4 = null;
        target.mTvStep1Hint4 = null;
        target.mTvStep1Title4 = null;
        target.mTvTitle2 = null;
        target.mVBgStep2Item1 = null;
        target.mVBgStep2Item2 = null;
        target.mVBgStep2Item3 = null;
        target.mIvStep2Pic1 = null;
        target.mTvStep2Hint1 = null;
        target.mTvStep2Dec1 = null;
        target.mTvStep2Title1 = null;
        target.mIvStep2Pic2 = null;
        target.mTvStep2Hint2 = null;
        target.mTvStep2Title2 = null;
        target.mIvStep2Pic3 = null;
        target.mTvStep2Hint3 = null;
        target.mTvStep2Title3 = null;
        target.mTvTitle3 = null;
        target.mVBgStep3Item1 = null;
        target.mVBgStep3Item2 = null;
        target.mVBgStep3Item3 = null;
        target.mVBgStep3Item4 = null;
        target.mVBgStep3Item5 = null;
        target.mIvStep3Pic1 = null;
        target.mTvStep3Hint1 = null;
        target.mTvStep3Title1 = null;
        target.mIvStep3Pic2 = null;
        target.mTvStep3Hint2 = null;
        target.mTvStep3Title2 = null;
        target.mIvStep3Pic3 = null;
        target.mTvStep3Hint3 = null;
        target.mTvStep3Title3 = null;
        target.mIvStep3Pic4 = null;
        target.mTvStep3Hint4 = null;
        target.mTvStep3Title4 = null;
        target.mIvStep3Pic5 = null;
        target.mTvStep3Hint5 = null;
        target.mTvStep3Title5 = null;
        target.mTvTitle4 = null;
        target.mVBgStep4Item1 = null;
        target.mVBgStep4Item2 = null;
        target.mVBgStep4Item3 = null;
        target.mIvStep4Pic1 = null;
        target.mTvStep4Hint1 = null;
        target.mTvStep4Title1 = null;
        target.mIvStep4Pic2 = null;
        target.mTvStep4Hint2 = null;
        target.mTvStep4Title2 = null;
        target.mIvStep4Pic3 = null;
        target.mTvStep4Hint3 = null;
        target.mTvStep4Title3 = null;
        target.mTvCalculateImmediate = null;
        target.mBanner = null;

        // Each listener is an anonymous class capturing the fragment, so removing it breaks the
        // reference from the view to the fragment. The local viewX fields are used because the
        // fragment's copies were just nulled and two of these views were never on the fragment.
        viewTvBuyVip.setOnClickListener(null);
        viewTvBuyVip = null;
        viewVBgStep1Item1.setOnClickListener(null);
        viewVBgStep1Item1 = null;
        viewVBgStep1Item2.setOnClickListener(null);
        viewVBgStep1Item2 = null;
        viewVBgStep1Item3.setOnClickListener(null);
        viewVBgStep1Item3 = null;
        viewVBgStep1Item4.setOnClickListener(null);
        viewVBgStep1Item4 = null;
        viewVBgStep2Item1.setOnClickListener(null);
        viewVBgStep2Item1 = null;
        viewVBgStep2Item2.setOnClickListener(null);
        viewVBgStep2Item2 = null;
        viewVBgStep2Item3.setOnClickListener(null);
        viewVBgStep2Item3 = null;
        viewVBgStep3Item1.setOnClickListener(null);
        viewVBgStep3Item1 = null;
        viewVBgStep3Item2.setOnClickListener(null);
        viewVBgStep3Item2 = null;
        viewVBgStep3Item3.setOnClickListener(null);
        viewVBgStep3Item3 = null;
        viewVBgStep3Item4.setOnClickListener(null);
        viewVBgStep3Item4 = null;
        viewVBgStep3Item5.setOnClickListener(null);
        viewVBgStep3Item5 = null;
        viewVBgStep4Item1.setOnClickListener(null);
        viewVBgStep4Item1 = null;
        viewVBgStep4Item2.setOnClickListener(null);
        viewVBgStep4Item2 = null;
        viewVBgStep4Item3.setOnClickListener(null);
        viewVBgStep4Item3 = null;
        viewTvCalculateImmediate.setOnClickListener(null);
        viewTvCalculateImmediate = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPopVipInfo.setOnClickListener(null);
        viewPopVipInfo = null;
    }
}
