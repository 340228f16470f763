/*
 * Binds BuyRepairActivity's views with Butter Knife. The constructor finds five views in the
 * source view and stores them in the activity's public fields. It then gives the back, Alipay,
 * WeChat and buy views debounced click listeners that call back, selectAliPay, selectWeiXinPAY and
 * buyCard. The clickable views are kept here so that unbind can remove their listeners. unbind may
 * run only once; it empties the activity's view fields and this object's own fields.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.buymember;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyRepairActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already released.
     */
    public BuyRepairActivity target;

    public View viewBack;
    public View viewAliPay;
    public View viewWeiXinPay;
    public View viewBuyCard;

    @UiThread
    public BuyRepairActivity_ViewBinding(final BuyRepairActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // the layout must define all five views as well as the four clickable ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tvVipName, "field 'tvVipName'", TextView.class);
        target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.ivAliPay, "field 'ivAliPay'", ImageView.class);
        target.ivWeiXinPay = Utils.findRequiredViewAsType(source, R.id.ivWeiXinPay, "field 'ivWeiXinPay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
        this.viewBack = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, in
        // addition to the activity's own click-interval check.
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
    }

    @CallSuper
    @Override
    public void unbind() {
        BuyRepairActivity target = this.target;
        // Calling unbind a second time fails here rather than later on the fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPrice = null;
        target.tvVipName = null;
        target.ivAliPay = null;
        target.ivWeiXinPay = null;

        // Detaching each listener removes the view's reference to the activity that it held
        // through the anonymous listener class.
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
