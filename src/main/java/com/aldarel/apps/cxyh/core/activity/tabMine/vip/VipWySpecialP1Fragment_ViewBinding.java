/*
 * Binds the views of a layout rooted at a given View onto the view fields of a
 * VipWySpecialP1Fragment, and routes clicks on some of those views to the fragment's onClick or
 * onBindClick. The constructor does the whole job at once: it looks up each id under the source
 * root, stores the result in the fragment, attaches debounced click listeners and resolves one
 * colour. unbind is the counterpart and may run only once. It nulls the fragment's view fields and
 * detaches every listener the constructor attached. The clickable views are also kept in this
 * object's own fields, and unbind reads them to remove those listeners.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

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
 * One instance is meant to live from the fragment's view creation until unbind. It is the only
 * holder of references needed to undo the listener wiring.
 */
public class VipWySpecialP1Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs. unbind uses a null value as its "already
     * cleared" marker.
     */
    public VipWySpecialP1Fragment target;

    /**
     * Every lookup is scoped to source, so ids must exist inside that subtree. If any lookup
     * throws, the fragment keeps the fields and listeners assigned before that point, and no
     * binding object is returned to unbind them.
     */
    @UiThread
    public VipWySpecialP1Fragment_ViewBinding(VipWySpecialP1Fragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws IllegalStateException, quoting the
        // description string, when the id is absent from source or the view is not of the
        // requested class. A layout change that drops or retypes one of these ids therefore fails
        // here at bind time rather than later with a null.
        target.mIvBgCard = Utils.findRequiredViewAsType(source, R.id.iv_bg_card, "field 'mIvBgCard'", ImageView.class);
        target.mIvCarefree = Utils.findRequiredViewAsType(source, R.id.iv_carefree, "field 'mIvCarefree'", ImageView.class);
        target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
        // Done in two steps rather than one findRequiredViewAsType call because this view is
        // needed twice. It is cast to TextView for the field, and its raw View reference is kept
        // in viewBuyVip so unbind can later remove the listener.
        viewBuyVip = Utils.findRequiredView(source, R.id.tv_buy_vip, "field 'mTvBuyVip' and method 'onClick'");
        target.mTvBuyVip = Utils.castView(viewBuyVip, R.id.tv_buy_vip, "field 'mTvBuyVip'", TextView.class);
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it on a post to the main thread. A rapid double tap, or taps on two
        // debounced views in the same frame, therefore reach the fragment only once.
        viewBuyVip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The buy button, the calculate button and the slogan card all call this same
                // onClick. The fragment has to tell them apart by the view it receives, typically
                // its id.
                target.onClick(view);
            }
        });
        target.mIvPersonalShield = Utils.findRequiredViewAsType(source, R.id.iv_personal_shield, "field 'mIvPersonalShield'", ImageView.class);
        target.mIvPersonalPedestal = Utils.findRequiredViewAsType(source, R.id.iv_personal_pedestal, "field 'mIvPersonalPedestal'", ImageView.class);
        target.mIvNt = Utils.findRequiredViewAsType(source, R.id.iv_nt, "field 'mIvNt'", ImageView.class);
        target.mTvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'mTvMarquee'", MarqueeTextView.class);
        target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
        // Step item backgrounds are stored as plain View and never cast. Fifteen such views across
        // the four steps (4, 3, 5 and 3 items) all dispatch to onBindClick, so that method must
        // branch on the clicked view.
        viewStep1Item1 = Utils.findRequiredView(source, R.id.v_bg_step_1_item_1, "field 'mVBgStep1Item1' and method 'onBindClick'");
        target.mVBgStep1Item1 = viewStep1Item1;
        // Each item gets its own listener instance, but all of them call into the same target
        // captured from the constructor parameter, not from this.target.
        viewStep1Item1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewStep1Item2 = Utils.findRequiredView(source, R.id.v_bg_step_1_item_2, "field 'mVBgStep1Item2' and method 'onBindClick'");
        target.mVBgStep1Item2 = viewStep1Item2;
        viewStep1Item2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewStep1Item3 = Utils.findRequiredView(source, R.id.v_bg_step_1_item_3, "field 'mVBgStep1Item3' and method 'onBindClick'");
        target.mVBgStep1Item3 = viewStep1Item3;
        viewStep1Item3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewStep1Item4 = Utils.findRequiredView(source, R.id.v_bg_step_1_item_4, "field 'mVBgStep1Item4' and method 'onBindClick'");
        target.mVBgStep1Item4 = viewStep1Item4;
        viewStep1Item4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        // Each step 1 item has a picture, hint and title triple, numbered to match the four step 1
        // backgrounds above. These are looked up only as fields and receive no click listener.
        target.mIvStep1Pic1 = Utils.findRequiredViewAsType(source, R.id.iv_step_1_pic_1, "field 'mIvStep1Pic1'", ImageView.class);
        target.mTvStep1Hint1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1_hint_1, "field 'mTvStep1Hint1'", TextView.class);
        target.mTvStep1Title1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1_title_1, "field 'mTvStep1Title1'", TextView.class);
        target.mIvStep1Pic2 = Utils.findRequiredViewAsType(source, R.id.iv_step_1_pic_2, "field 'mIvStep1Pic2'", ImageView.class);
        target.mTvStep1Hint2 = Utils.findRequiredViewAsType(source, R.id.tv_step_1_hint_2, "field 'mTvStep1Hint2'", TextView.class);
        target.mTvStep1Title2 = Utils.findRequiredViewAsType(source, R.id.tv_step_1_title_2, "field 'mTvStep1Title2'", TextView.class);
        target.mIvStep1Pic3 = Utils.findRequiredViewAsType(source, R.id.iv_step_1_pic_3, "field 'mIvStep1Pic3'", ImageView.class);
        target.mTvStep1Hint3 = Utils.findRequiredViewAsType(source, R.id.tv_step_1_hint_3, "field 'mTvStep1Hint3'", TextView.class);
        target.mTvStep1Title3 = Utils.findRequiredViewAsType(source, R.id.tv_step_1_title_3, "field 'mTvStep1Title3'", TextView.class);
        target.mIvStep1Pic4 = Utils.findRequiredViewAsType(source, R.id.iv_step_1_pic_4, "field 'mIvStep1Pic4'", ImageView.class);
        target.mTvStep1Hint4 = Utils.findRequiredViewAsType(source, R.id.tv_step_1_hint_4, "field 'mTvStep1Hint4'", TextView.class);
        target.mTvStep1Title4 = Utils.findRequiredViewAsType(source, R.id.tv_step_1_title_4, "field 'mTvStep1Title4'", TextView.class);
        // Step 2 follows the same pattern as step 1: a section title, then clickable item
        // backgrounds, then per-item views.
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
        viewStep2Item1 = Utils.findRequiredView(source, R.id.v_bg_step_2_item_1, "field 'mVBgStep2Item1' and method 'onBindClick'");
        target.mVBgStep2Item1 = viewStep2Item1;
        viewStep2Item1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewStep2Item2 = Utils.findRequiredView(source, R.id.v_bg_step_2_item_2, "field 'mVBgStep2Item2' and method 'onBindClick'");
        target.mVBgStep2Item2 = viewStep2Item2;
        viewStep2Item2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewStep2Item3 = Utils.findRequiredView(source, R.id.v_bg_step_2_item_3, "field 'mVBgStep2Item3' and method 'onBindClick'");
        target.mVBgStep2Item3 = viewStep2Item3;
        viewStep2Item3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        // Only the first step 2 item binds an extra description text view (mTvStep2Dec1); items 2
        // and 3 have just picture, hint and title.
        target.mIvStep2Pic1 = Utils.findRequiredViewAsType(source, R.id.iv_step_2_pic_1, "field 'mIvStep2Pic1'", ImageView.class);
        target.mTvStep2Hint1 = Utils.findRequiredViewAsType(source, R.id.tv_step_2_hint_1, "field 'mTvStep2Hint1'", TextView.class);
        target.mTvStep2Dec1 = Utils.findRequiredViewAsType(source, R.id.tv_step_2_dec_1, "field 'mTvStep2Dec1'", TextView.class);
        target.mTvStep2Title1 = Utils.findRequiredViewAsType(source, R.id.tv_step_2_title_1, "field 'mTvStep2Title1'", TextView.class);
        target.mIvStep2Pic2 = Utils.findRequiredViewAsType(source, R.id.iv_step_2_pic_2, "field 'mIvStep2Pic2'", ImageView.class);
        target.mTvStep2Hint2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2_hint_2, "field 'mTvStep2Hint2'", TextView.class);
        target.mTvStep2Title2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2_title_2, "field 'mTvStep2Title2'", TextView.class);
        target.mIvStep2Pic3 = Utils.findRequiredViewAsType(source, R.id.iv_step_2_pic_3, "field 'mIvStep2Pic3'", ImageView.class);
        target.mTvStep2Hint3 = Utils.findRequiredViewAsType(source, R.id.tv_step_2_hint_3, "field 'mTvStep2Hint3'", TextView.class);
        target.mTvStep2Title3 = Utils.findRequiredViewAsType(source, R.id.tv_step_2_title_3, "field 'mTvStep2Title3'", TextView.class);
        target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'mTvTitle3'", TextView.class);
        // Step 3 is the largest group, with five clickable backgrounds. That makes fields
        // viewStep3Item1 to viewStep3Item5 that unbind must all clear.
        viewStep3Item1 = Utils.findRequiredView(source, R.id.v_bg_step_3_item_1, "field 'mVBgStep3Item1' and method 'onBindClick'");
        target.mVBgStep3Item1 = viewStep3Item1;
        viewStep3Item1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewStep3Item2 = Utils.findRequiredView(source, R.id.v_bg_step_3_item_2, "field 'mVBgStep3Item2' and method 'onBindClick'");
        target.mVBgStep3Item2 = viewStep3Item2;
        viewStep3Item2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewStep3Item3 = Utils.findRequiredView(source, R.id.v_bg_step_3_item_3, "field 'mVBgStep3Item3' and method 'onBindClick'");
        target.mVBgStep3Item3 = viewStep3Item3;
        viewStep3Item3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewStep3Item4 = Utils.findRequiredView(source, R.id.v_bg_step_3_item_4, "field 'mVBgStep3Item4' and method 'onBindClick'");
        target.mVBgStep3Item4 = viewStep3Item4;
        viewStep3Item4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewStep3Item5 = Utils.findRequiredView(source, R.id.v_bg_step_3_item_5, "field 'mVBgStep3Item5' and method 'onBindClick'");
        target.mVBgStep3Item5 = viewStep3Item5;
        viewStep3Item5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        // Five picture/hint/title triples follow, matching the five step 3 backgrounds.
        target.mIvStep3Pic1 = Utils.findRequiredViewAsType(source, R.id.iv_step_3_pic_1, "field 'mIvStep3Pic1'", ImageView.class);
        target.mTvStep3Hint1 = Utils.findRequiredViewAsType(source, R.id.tv_step_3_hint_1, "field 'mTvStep3Hint1'", TextView.class);
        target.mTvStep3Title1 = Utils.findRequiredViewAsType(source, R.id.tv_step_3_title_1, "field 'mTvStep3Title1'", TextView.class);
        target.mIvStep3Pic2 = Utils.findRequiredViewAsType(source, R.id.iv_step_3_pic_2, "field 'mIvStep3Pic2'", ImageView.class);
        target.mTvStep3Hint2 = Utils.findRequiredViewAsType(source, R.id.tv_step_3_hint_2, "field 'mTvStep3Hint2'", TextView.class);
        target.mTvStep3Title2 = Utils.findRequiredViewAsType(source, R.id.tv_step_3_title_2, "field 'mTvStep3Title2'", TextView.class);
        target.mIvStep3Pic3 = Utils.findRequiredViewAsType(source, R.id.iv_step_3_pic_3, "field 'mIvStep3Pic3'", ImageView.class);
        target.mTvStep3Hint3 = Utils.findRequiredViewAsType(source, R.id.tv_step_3_hint_3, "field 'mTvStep3Hint3'", TextView.class);
        target.mTvStep3Title3 = Utils.findRequiredViewAsType(source, R.id.tv_step_3_title_3, "field 'mTvStep3Title3'", TextView.class);
        target.mIvStep3Pic4 = Utils.findRequiredViewAsType(source, R.id.iv_step_3_pic_4, "field 'mIvStep3Pic4'", ImageView.class);
        target.mTvStep3Hint4 = Utils.findRequiredViewAsType(source, R.id.tv_step_3_hint_4, "field 'mTvStep3Hint4'", TextView.class);
        target.mTvStep3Title4 = Utils.findRequiredViewAsType(source, R.id.tv_step_3_title_4, "field 'mTvStep3Title4'", TextView.class);
        target.mIvStep3Pic5 = Utils.findRequiredViewAsType(source, R.id.iv_step_3_pic_5, "field 'mIvStep3Pic5'", ImageView.class);
        target.mTvStep3Hint5 = Utils.findRequiredViewAsType(source, R.id.tv_step_3_hint_5, "field 'mTvStep3Hint5'", TextView.class);
        target.mTvStep3Title5 = Utils.findRequiredViewAsType(source, R.id.tv_step_3_title_5, "field 'mTvStep3Title5'", TextView.class);
        target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'mTvTitle4'", TextView.class);
        // Step 4 has three clickable backgrounds, again routed to onBindClick.
        viewStep4Item1 = Utils.findRequiredView(source, R.id.v_bg_step_4_item_1, "field 'mVBgStep4Item1' and method 'onBindClick'");
        target.mVBgStep4Item1 = viewStep4Item1;
        viewStep4Item1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewStep4Item2 = Utils.findRequiredView(source, R.id.v_bg_step_4_item_2, "field 'mVBgStep4Item2' and method 'onBindClick'");
        target.mVBgStep4Item2 = viewStep4Item2;
        viewStep4Item2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        viewStep4Item3 = Utils.findRequiredView(source, R.id.v_bg_step_4_item_3, "field 'mVBgStep4Item3' and method 'onBindClick'");
        target.mVBgStep4Item3 = viewStep4Item3;
        viewStep4Item3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        // Three picture/hint/title triples for step 4 close out the repeated step sections.
        target.mIvStep4Pic1 = Utils.findRequiredViewAsType(source, R.id.iv_step_4_pic_1, "field 'mIvStep4Pic1'", ImageView.class);
        target.mTvStep4Hint1 = Utils.findRequiredViewAsType(source, R.id.tv_step_4_hint_1, "field 'mTvStep4Hint1'", TextView.class);
        target.mTvStep4Title1 = Utils.findRequiredViewAsType(source, R.id.tv_step_4_title_1, "field 'mTvStep4Title1'", TextView.class);
        target.mIvStep4Pic2 = Utils.findRequiredViewAsType(source, R.id.iv_step_4_pic_2, "field 'mIvStep4Pic2'", ImageView.class);
        target.mTvStep4Hint2 = Utils.findRequiredViewAsType(source, R.id.tv_step_4_hint_2, "field 'mTvStep4Hint2'", TextView.class);
        target.mTvStep4Title2 = Utils.findRequiredViewAsType(source, R.id.tv_step_4_title_2, "field 'mTvStep4Title2'", TextView.class);
        target.mIvStep4Pic3 = Utils.findRequiredViewAsType(source, R.id.iv_step_4_pic_3, "field 'mIvStep4Pic3'", ImageView.class);
        target.mTvStep4Hint3 = Utils.findRequiredViewAsType(source, R.id.tv_step_4_hint_3, "field 'mTvStep4Hint3'", TextView.class);
        target.mTvStep4Title3 = Utils.findRequiredViewAsType(source, R.id.tv_step_4_title_3, "field 'mTvStep4Title3'", TextView.class);
        // Unlike mTvBuyVip, this view is assigned to the fragment without a cast. Whatever type
        // the fragment declares for mTvCalculateImmediate must accept a plain View.
        viewCalculateImmediate = Utils.findRequiredView(source, R.id.tv_calculate_immediate, "field 'mTvCalculateImmediate' and method 'onClick'");
        target.mTvCalculateImmediate = viewCalculateImmediate;
        viewCalculateImmediate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The banner is bound as a field only; any click handling for its pages is not wired here.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // card_slogan has no fragment field; viewOnClick is the only reference kept to it. Without
        // that reference unbind could not detach the listener.
        viewOnClick = Utils.findRequiredView(source, R.id.card_slogan, "method 'onClick'");
        viewOnClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Resolved once at bind time from source's context and stored as an int colour. It is not
        // reset by unbind, and it keeps its value if the fragment rebinds.
        target.mBlue = ContextCompat.getColor(source.getContext(), R.color.text_blue);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWySpecialP1Fragment target = this.target;
        // A second call, or a call after the constructor failed to set target, throws here instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call. The local
        // copy keeps the fragment reachable for the nulling below.
        this.target = null;
        // Every view field set by the constructor is nulled, including the plain View step items.
        // Fragment code running after unbind, for example a late callback, must check these for
        // null.
        target.mIvBgCard = null;
        target.mIvCarefree = null;
        target.mTvSlogan = null;
        target.mTvBuyVip = null;
        target.mIvPersonalShield = null;
        target.mIvPersonalPedestal = null;
        target.mIvNt = null;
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

        // mBanner is nulled like the others; mBlue is a primitive and is left untouched.
        target.mBanner = null;

        // Listeners are removed as well as references dropped. Each anonymous listener captured
        // the fragment directly, so nulling this.target alone would leave views that outlive the
        // fragment still able to call into it and keep it reachable.
        viewBuyVip.setOnClickListener(null);
        viewBuyVip = null;
        viewStep1Item1.setOnClickListener(null);
        viewStep1Item1 = null;
        viewStep1Item2.setOnClickListener(null);
        viewStep1Item2 = null;
        viewStep1Item3.setOnClickListener(null);
        viewStep1Item3 = null;
        viewStep1Item4.setOnClickListener(null);
        viewStep1Item4 = null;
        viewStep2Item1.setOnClickListener(null);
        viewStep2Item1 = null;
        viewStep2Item2.setOnClickListener(null);
        viewStep2Item2 = null;
        viewStep2Item3.setOnClickListener(null);
        viewStep2Item3 = null;
        viewStep3Item1.setOnClickListener(null);
        viewStep3Item1 = null;
        viewStep3Item2.setOnClickListener(null);
        viewStep3Item2 = null;
        viewStep3Item3.setOnClickListener(null);
        viewStep3Item3 = null;
        viewStep3Item4.setOnClickListener(null);
        viewStep3Item4 = null;
        viewStep3Item5.setOnClickListener(null);
        viewStep3Item5 = null;
        viewStep4Item1.setOnClickListener(null);
        viewStep4Item1 = null;
        viewStep4Item2.setOnClickListener(null);
        viewStep4Item2 = null;
        viewStep4Item3.setOnClickListener(null);
        viewStep4Item3 = null;
        viewCalculateImmediate.setOnClickListener(null);
        viewCalculateImmediate = null;
        // The slogan card is detached last. It is the one clickable view with no fragment field,
        // so this is the only place its listener is removed.
        viewOnClick.setOnClickListener(null);
        viewOnClick = null;
    }

    /**
     * These raw View references exist only so unbind can call setOnClickListener(null) on each
     * clickable view. They are null after unbind, and nothing else in this class reads them.
     */
    public View viewBuyVip;
    public View viewStep1Item1;
    public View viewStep1Item2;
    public View viewStep1Item3;
    public View viewStep1Item4;
    public View viewStep2Item1;
    public View viewStep2Item2;
    public View viewStep2Item3;
    public View viewStep3Item1;
    public View viewStep3Item2;
    public View viewStep3Item3;
    public View viewStep3Item4;
    public View viewStep3Item5;
    public View viewStep4Item1;
    public View viewStep4Item2;
    public View viewStep4Item3;
    public View viewCalculateImmediate;
    public View viewOnClick;
}
