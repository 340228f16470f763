/*
 * Binds BuyMemberStageActivity's view fields and click handlers to its inflated layout and undoes
 * that on unbind. The constructor looks up each view by id and assigns it to the activity's public
 * fields. It wraps the four clickable views in DebouncingOnClickListener, forwarding to back,
 * selectAliPay, selectWeiXinPAY and buyCard. unbind clears those fields and listeners, and a
 * second call throws.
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

public class BuyMemberStageActivity_ViewBinding implements Unbinder {
    /**
     * Also serves as the bound flag: unbind sets it to null, and a later unbind sees null and
     * throws.
     */
    public BuyMemberStageActivity activity;
    public View backView;
    public View aliPayView;
    public View weiXinPayView;
    public View buyCardView;

    @UiThread
    public BuyMemberStageActivity_ViewBinding(BuyMemberStageActivity target, View view) {
        this.activity = target;
        // Butter Knife's required lookup throws when the id is missing or the view is of another
        // type; the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvVipName = Utils.findRequiredViewAsType(view, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
        target.ivAliPay = Utils.findRequiredViewAsType(view, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
        target.ivWeiXinPay = Utils.findRequiredViewAsType(view, R.id.iv_wechat_pay, "field 'ivWeiXinPay'", ImageView.class);
        View view1 = Utils.findRequiredView(view, R.id.iv_back, "method 'back'");
        this.backView = view1;
        // The debouncing listener ignores a click that follows another too quickly, and the
        // activity methods add their own Util.checkClickInterval check on top.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.rl_ali_pay, "method 'selectAliPay'");
        this.aliPayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAliPay();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.rl_wechat_pay, "method 'selectWeiXinPAY'");
        this.weiXinPayView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectWeiXinPAY();
            }
        });
        // The buy button is kept in a field only so that unbind can detach its listener.
        View view4 = Utils.findRequiredView(view, R.id.tv_buy, "method 'buyCard'");
        this.buyCardView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyCard();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is read and nulled before anything else is cleared, which is what makes a
        // repeated unbind fail.
        BuyMemberStageActivity target = this.activity;
        if (target != null) {
            this.activity = null;
            target.tvTitle = null;
            target.tvPrice = null;
            target.tvVipName = null;
            target.ivAliPay = null;
            target.ivWeiXinPay = null;
            // Removing the listeners drops the anonymous classes that hold the target, so the
            // views no longer keep the activity reachable.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.aliPayView.setOnClickListener(null);
            this.aliPayView = null;
            this.weiXinPayView.setOnClickListener(null);
            this.weiXinPayView = null;
            this.buyCardView.setOnClickListener(null);
            this.buyCardView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
