/*
 * Connects OrderSucActivity's layout to the activity: it looks up eighteen views by id and writes
 * each into the matching field. Clicks on four of them (cancel, to-load, later-pay, to-pay) go
 * through a DebouncingOnClickListener to onViewClicked, and those four views are also kept here so
 * unbind can remove their listeners. unbind nulls the target reference first, so a second call
 * throws, then clears every activity field and listener.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderSucActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a repeated call.
     */
    private OrderSucActivity target;

    /**
     * Kept only for removing click listeners in unbind.
     */
    private View viewCancel;
    private View viewLaterPay;
    private View viewToLoad;
    private View viewToPay;

    @UiThread
    public OrderSucActivity_ViewBinding(final OrderSucActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are looked up once as a plain View, then castView checks the type for
        // the field, so the same object serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType throws if the id is missing or the view has another type, so
        // layout changes fail at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'mTvOrderAddress'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        target.mTvHintGuide = Utils.findRequiredViewAsType(source, R.id.tv_hint_guide, "field 'mTvHintGuide'", TextView.class);
        target.mTvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'mTvHintContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_load, "field 'mTvToLoad' and method 'onViewClicked'");
        target.mTvToLoad = Utils.castView(view, R.id.tv_to_load, "field 'mTvToLoad'", TextView.class);
        viewToLoad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mRlLoad must be written here before OrderSucActivity.initEvent reads it to set its
        // visibility.
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvOpenVipHint = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_hint, "field 'mTvOpenVipHint'", TextView.class);
        target.mRlOpenVip = Utils.findRequiredViewAsType(source, R.id.rl_open_vip, "field 'mRlOpenVip'", RelativeLayout.class);
        target.mFlCoupon = Utils.findRequiredViewAsType(source, R.id.fl_coupon, "field 'mFlCoupon'", FrameLayout.class);
        target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_later_pay, "field 'mTvLaterPay' and method 'onViewClicked'");
        target.mTvLaterPay = Utils.castView(view, R.id.tv_later_pay, "field 'mTvLaterPay'", TextView.class);
        viewLaterPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onViewClicked'");
        target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
        viewToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        OrderSucActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.mTvCancel = null;
        target.mTvTitle = null;
        target.mTvHint = null;
        target.mTvType = null;
        target.mTvOrderAddress = null;
        target.mTvOrderTime = null;
        target.mTvHintGuide = null;
        target.mTvHintContent = null;
        target.mTvToLoad = null;
        target.mRlLoad = null;
        target.mTvMoney = null;
        target.mIvLogo = null;
        target.mTvOpenVipHint = null;
        target.mRlOpenVip = null;
        target.mFlCoupon = null;
        target.mTvCouponPrice = null;
        target.mTvLaterPay = null;
        target.mTvToPay = null;

        // Listeners are removed so the views no longer reference the activity through their
        // callbacks.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewLaterPay.setOnClickListener(null);
        viewLaterPay = null;
        viewToLoad.setOnClickListener(null);
        viewToLoad = null;
        viewToPay.setOnClickListener(null);
        viewToPay = null;
    }
}
