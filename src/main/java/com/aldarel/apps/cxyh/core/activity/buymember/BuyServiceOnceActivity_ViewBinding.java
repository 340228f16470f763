/*
 * Connects BuyServiceOnceActivity's public view fields and click methods to the inflated layout.
 * The constructor looks up each view by id, stores it on the target, and attaches click listeners
 * that call back, selectAliPay, selectWeiXinPAY and buyCard. unbind clears the fields and
 * listeners and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.buymember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class BuyServiceOnceActivity_ViewBinding<T extends BuyServiceOnceActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; null means the bindings were already released.
     */
    public T target;

    /**
     * Clickable views are kept only so that unbind can detach their listeners.
     */
    public View backView;

    public View aliPayView;

    public View weiXinPayView;

    public View buyCardView;

    @UiThread
    public BuyServiceOnceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'serviceTitle'", TextView.class);
        target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
        target.ivWeiXinPay = Utils.findRequiredViewAsType(source, R.id.iv_wei_xin_pay, "field 'ivWeiXinPay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.et_input_bank_name, "method 'back'");
        backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity's own
        // click-interval check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ali_pay, "method 'selectAliPay'");
        aliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAliPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx_pay, "method 'selectWeiXinPAY'");
        weiXinPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectWeiXinPAY();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_card, "method 'buyCard'");
        buyCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyCard();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, because the first call nulls target at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvPrice = null;
        target.serviceTitle = null;
        target.ivAliPay = null;
        target.ivWeiXinPay = null;

        // Removing each listener first means the views stop reaching the activity through the
        // anonymous listeners.
        backView.setOnClickListener(null);
        backView = null;
        aliPayView.setOnClickListener(null);
        aliPayView = null;
        weiXinPayView.setOnClickListener(null);
        weiXinPayView = null;
        buyCardView.setOnClickListener(null);
        buyCardView = null;

        this.target = null;
    }
}
