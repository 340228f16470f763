/*
 * Connects a membership purchase screen to its activity. The constructor writes text and image
 * views into the activity's fields, attaches five click handlers that each call a separate
 * no-argument method on the activity, and reads two colors into mRed and mGray. The clickable
 * views are kept here so that unbind can remove their listeners. unbind clears the view fields but
 * leaves the two color ints as they are.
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

public class BuyMemberActionActivity_ViewBinding implements Unbinder {
    public BuyMemberActionActivity target;

    public View backView;
    public View aliPayView;
    public View weiXinPayView;
    public View buyCardView;
    public View couponsView;

    @UiThread
    public BuyMemberActionActivity_ViewBinding(BuyMemberActionActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type. The two payment icons must therefore be ImageViews.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvCanUse = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
        target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_aliay, "field 'ivAliPay'", ImageView.class);
        target.ivWeiXinPay = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeiXinPay'", ImageView.class);
        // The clicked view is not passed on. Each button calls its own no-argument method, so
        // adding a button means adding a method on the activity.
        View view0 = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // The click listener sits on rl_aliay, while the icon field comes from iv_aliay, so the
        // clickable area and the icon are separate views.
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

        // Colors are read from the source view's context and stored as resolved color ints. Once
        // read, they do not depend on the views being present.
        Context context = source.getContext();
        target.mRed = ContextCompat.getColor(context, R.color.red_4);
        target.mGray = ContextCompat.getColor(context, R.color.gray_2);
    }

    @CallSuper
    @Override
    public void unbind() {
        BuyMemberActionActivity target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvDiscount = null;
        target.tvCanUse = null;
        target.tvPrice = null;
        target.tvVipName = null;
        target.ivAliPay = null;
        target.ivWeiXinPay = null;

        // Each listener captures target, so it is removed before the view reference is dropped.
        // Otherwise the view would keep the activity reachable.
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
