/*
 * Wires the Butter Knife bindings for BuyOrderPlaceActivity. The constructor looks up six views by
 * id in the source view and stores them in the activity's fields. It then attaches debounced click
 * listeners that forward the back, payment-choice and buy taps to the activity's methods, and
 * reads two colours into mRed and mGray. The four clickable views are kept in this object's own
 * fields so that unbind can detach their listeners later. unbind may run only once; it clears the
 * activity's view fields and listeners and leaves this binding without a target.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.buymember;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyOrderPlaceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already
     * released.
     */
    public BuyOrderPlaceActivity target;

    /**
     * These views hold the click listeners and are kept only so unbind can remove them, since the
     * activity has no fields for them.
     */
    public View viewBack;
    public View viewAliPay;
    public View viewWeiXinPay;
    public View viewBuyCard;

    @UiThread
    public BuyOrderPlaceActivity_ViewBinding(final BuyOrderPlaceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so the layout must contain all six views as well as the four
        // clickable ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.serviceTitle, "field 'serviceTitle'", TextView.class);
        target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.ivAliPay, "field 'ivAliPay'", ImageView.class);
        target.ivWeiXinPay = Utils.findRequiredViewAsType(source, R.id.ivWeiXinPay, "field 'ivWeiXinPay'", ImageView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
        this.viewBack = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a fast double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAliPay, "method 'selectAliPay'");
        this.viewAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectAliPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWeiXinPay, "method 'selectWeiXinPAY'");
        this.viewWeiXinPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectWeiXinPAY();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBuyCard, "method 'buyCard'");
        this.viewBuyCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buyCard();
            }
        });

        // Both colours are resolved once, through the source view's context at bind time, and stay
        // fixed in the activity's fields afterwards.
        Context context = source.getContext();
        target.mRed = ContextCompat.getColor(context, R.color.colorPrimary);
        target.mGray = ContextCompat.getColor(context, R.color.buy_pay_text_color);
    }

    @CallSuper
    @Override
    public void unbind() {
        BuyOrderPlaceActivity target = this.target;
        // A second unbind call throws here instead of failing later on the fields already set to
        // null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPrice = null;
        target.serviceTitle = null;
        target.ivAliPay = null;
        target.ivWeiXinPay = null;
        target.tvDiscount = null;

        // Removing each listener drops the view's reference to the activity, which it held through
        // the anonymous listener class.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewAliPay.setOnClickListener(null);
        this.viewAliPay = null;
        this.viewWeiXinPay.setOnClickListener(null);
        this.viewWeiXinPay = null;
        this.viewBuyCard.setOnClickListener(null);
        this.viewBuyCard = null;
    }
}
