/*
 * Connects a membership purchase screen to its activity, in the same way as the other purchase
 * binding but with one more text view, tvWyTopFlag. The constructor writes eight view fields into
 * the activity, attaches five click handlers that each call a separate no-argument method, and
 * sets mRed and mGray from color resources. The click views are held here so that unbind can
 * detach them. unbind clears the view fields and listeners but keeps the color values.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.buymember;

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

import com.aldarel.apps.cxyh.R;

public class BuyMemberActivity_ViewBinding implements Unbinder {
    public BuyMemberActivity target;

    public View backView;
    public View aliPayView;
    public View weiXinPayView;
    public View buyCardView;
    public View couponsView;

    @UiThread
    public BuyMemberActivity_ViewBinding(BuyMemberActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_wy_top_flag is required, so a layout without that id fails at bind time instead of
        // leaving the field null.
        target.tvWyTopFlag = Utils.findRequiredViewAsType(source, R.id.tv_wy_top_flag, "field 'tvWyTopFlag'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvCanUse = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
        // Both payment icons are looked up as ImageView. A view of any other type under these ids
        // fails the bind with an error naming the field.
        target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_aliay, "field 'ivAliPay'", ImageView.class);
        target.ivWeiXinPay = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeiXinPay'", ImageView.class);
        // Each handler ignores the clicked view and calls a method without arguments on target,
        // which captures the activity for as long as the listener stays attached.
        View view0 = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.rl_aliay, "method 'selectAliPay'");
        aliPayView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAliPay();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rl_weixin, "method 'selectWeiXinPAY'");
        weiXinPayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectWeiXinPAY();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_buy_member, "method 'buyCard'");
        buyCardView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyCard();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rl_use_coupons, "method 'selectCouponsUse'");
        couponsView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCouponsUse();
            }
        });

        // The colors come from the source view's context and are stored as plain ints, so they
        // stay usable after unbind.
        Context context = source.getContext();
        target.mRed = ContextCompat.getColor(context, R.color.red_4);
        target.mGray = ContextCompat.getColor(context, R.color.gray_2);
    }

    @CallSuper
    @Override
    public void unbind() {
        BuyMemberActivity target = this.target;
        // target becomes null after the first unbind, so any further call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // These fields are null after unbind, so code in the activity that runs later must not
        // read them without a check.
        target.tvTitle = null;
        target.tvWyTopFlag = null;
        target.tvDiscount = null;
        target.tvCanUse = null;
        target.tvPrice = null;
        target.tvVipName = null;
        target.ivAliPay = null;
        target.ivWeiXinPay = null;

        // Each listener is removed before its reference is dropped, so no view still holds a
        // listener pointing back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        aliPayView.setOnClickListener(null);
        aliPayView = null;
        weiXinPayView.setOnClickListener(null);
        weiXinPayView = null;
        buyCardView.setOnClickListener(null);
        buyCardView = null;
        couponsView.setOnClickListener(null);
        couponsView = null;
    }
}
