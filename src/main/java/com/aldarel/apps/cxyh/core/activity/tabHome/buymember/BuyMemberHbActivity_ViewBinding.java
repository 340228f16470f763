/*
 * Connects BuyMemberHbActivity to its inflated layout. The constructor fills the activity's six
 * view fields, sends clicks on the back, buy and coupon rows to back, buyCard and
 * selectCouponsUse, and reads the red and gray colors. unbind clears the fields and listeners, and
 * it can be called only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.buymember;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Description: <支付界面><br>
 */
public class BuyMemberHbActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    private BuyMemberHbActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View backView;
    private View buyView;
    private View selectCouponsView;

    @UiThread
    public BuyMemberHbActivity_ViewBinding(final BuyMemberHbActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the layout lacks the id or the view has a different
        // type, and the quoted field name appears in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvCanUse = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        // DebouncingOnClickListener ignores clicks that come in straight after one it has just
        // passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_buy, "method 'buyCard'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyCard();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_selec_coupons, "method 'selectCouponsUse'");
        selectCouponsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCouponsUse();
            }
        });

        Context context = source.getContext();
        // Colors are resolved once here, so the activity uses fixed values for the discount
        // labels.
        target.mRed = ContextCompat.getColor(context, R.color.tt_coupons_rule);

        target.mGray = ContextCompat.getColor(context, R.color.tt_login_font_normal);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyMemberHbActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDiscount = null;
        target.tvCanUse = null;
        target.tvPrice = null;
        target.tvVipName = null;
        target.mRecycler = null;

        // Removing the listeners stops the views from keeping the activity reachable through these
        // click handlers.
        backView.setOnClickListener(null);
        backView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        selectCouponsView.setOnClickListener(null);
        selectCouponsView = null;
    }
}
