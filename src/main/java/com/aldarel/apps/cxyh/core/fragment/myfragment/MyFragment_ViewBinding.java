/*
 * Connects a MyFragment to the views of its inflated layout. The constructor resolves each
 * required view by id in source, assigns the typed ones to the fragment's fields, and attaches
 * debounced click listeners that call fragment methods such as login, coupons, orders, coins and
 * settings. Views with listeners are also kept in this binder's own fields, which unbind uses to
 * detach the listeners and then clears together with the fragment's view fields. Construction must
 * happen on the UI thread after inflation, and unbind may be called only once per binder.
 */
package com.aldarel.apps.cxyh.core.fragment.myfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as proof that it already ran.
     */
    public MyFragment target;
    /**
     * Each of these holds a view that receives a click listener in the constructor, kept only so
     * unbind can set that listener back to null.
     */
    public View viewPortrait;
    public View viewMsgCenter;
    public View viewAddVip;
    public View viewModifyVehicle;
    public View viewNoLogin;
    public View viewClose;
    public View viewCoupons;
    public View viewOrder;
    public View viewTtCoinA;
    public View viewTtCoinB;
    public View viewWyCoin;
    public View viewClickInit;
    public View viewClickUsable;
    public View viewCertificate;
    public View viewCar;
    public View viewSettings;

    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;
        // Views that are both a fragment field and a click target are fetched as plain View first,
        // then cast for the field, so the same object can also be stored for its listener.
        View view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'mIvPortrait' and method 'infoOrLogin'");
        target.mIvPortrait = Utils.castView(view, R.id.iv_portrait, "field 'mIvPortrait'", CircleImageView.class);
        viewPortrait = view;
        // DebouncingOnClickListener ignores a click that arrives while another debounced click is
        // being handled, until a post to the main thread re-enables clicks; doClick then calls the
        // fragment method.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                // The anonymous listener captures the constructor's target parameter rather than
                // this.target, so only removing the listener in unbind stops the view from keeping
                // the fragment reachable.
                target.infoOrLogin();
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_msg_center, "field 'mIvMsgCenter' and method 'toMsgCenter'");
        target.mIvMsgCenter = Utils.castView(view, R.id.iv_msg_center, "field 'mIvMsgCenter'", ImageView.class);
        viewMsgCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.toMsgCenter();
            }
        });
        target.mIvVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'mIvVipStatus'", ImageView.class);
        target.mIvVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'mIvVipLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_vip, "field 'mTvAddVip' and method 'setTvAddVip'");
        target.mTvAddVip = Utils.castView(view, R.id.tv_add_vip, "field 'mTvAddVip'", TextView.class);
        viewAddVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.setTvAddVip();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_vehicle, "field 'mTvModifyVehicle' and method 'onView'");
        target.mTvModifyVehicle = Utils.castView(view, R.id.tv_modify_vehicle, "field 'mTvModifyVehicle'", TextView.class);
        viewModifyVehicle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onView();
            }
        });
        target.mTvBotFlagHint = Utils.findRequiredViewAsType(source, R.id.tv_bot_flag_hint, "field 'mTvBotFlagHint'", TextView.class);
        // The not-logged-in label has its own handler, clickLogin, separate from infoOrLogin on
        // the portrait, so both views can lead toward login.
        view = Utils.findRequiredView(source, R.id.tv_no_login, "field 'mTvNoLogin' and method 'clickLogin'");
        target.mTvNoLogin = Utils.castView(view, R.id.tv_no_login, "field 'mTvNoLogin'", TextView.class);
        this.viewNoLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.clickLogin();
            }
        });
        target.mTvVipHint = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint, "field 'mTvVipHint'", TextView.class);
        // mVClose is stored as a plain View with no cast, so any view type with this id satisfies
        // the binding.
        view = Utils.findRequiredView(source, R.id.view_close, "field 'mVClose' and method 'closeBot'");
        target.mVClose = view;
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.closeBot();
            }
        });
        target.mRlBotStatus = Utils.findRequiredViewAsType(source, R.id.rl_bot_status, "field 'mRlBotStatus'", RelativeLayout.class);
        target.mTvWyCoin = Utils.findRequiredViewAsType(source, R.id.tv_wy_coin, "field 'mTvWyCoin'", TextView.class);
        target.mTvTTCoin = Utils.findRequiredViewAsType(source, R.id.tv_tt_coin, "field 'mTvTTCoin'", TextView.class);
        target.mTvAddTt = Utils.findRequiredViewAsType(source, R.id.tv_add_tt, "field 'mTvAddTt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_my_coupons, "field 'mItemMyCoupons' and method 'coupons'");
        target.mItemMyCoupons = Utils.castView(view, R.id.item_my_coupons, "field 'mItemMyCoupons'", LinearLayout.class);
        viewCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.coupons();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_my_order, "field 'mItemMyOrder' and method 'myOrder'");
        target.mItemMyOrder = Utils.castView(view, R.id.item_my_order, "field 'mItemMyOrder'", LinearLayout.class);
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.myOrder();
            }
        });
        // The three mileage text views are bound separately by number; the fragment fills them,
        // and this binder only looks them up.
        target.mClMileage = Utils.findRequiredViewAsType(source, R.id.cl_mileage, "field 'mClMileage'", ConstraintLayout.class);
        target.mTvMileageNum1 = Utils.findRequiredViewAsType(source, R.id.tv_mileage_num_1, "field 'mTvMileageNum1'", TextView.class);
        target.mTvMileageNum2 = Utils.findRequiredViewAsType(source, R.id.tv_mileage_num_2, "field 'mTvMileageNum2'", TextView.class);
        target.mTvMileageNum3 = Utils.findRequiredViewAsType(source, R.id.tv_mileage_num_3, "field 'mTvMileageNum3'", TextView.class);
        // findRequiredView with no type check, as with mVClose, accepts whatever view carries this
        // id.
        target.mVAddTtStatus = Utils.findRequiredView(source, R.id.v_add_tt_status, "field 'mVAddTtStatus'");
        target.mFlOtherService = Utils.findRequiredViewAsType(source, R.id.fl_other_service, "field 'mFlOtherService'", FluidLayout.class);
        target.mFlToolsService = Utils.findRequiredViewAsType(source, R.id.fl_tools_service, "field 'mFlToolsService'", FluidLayout.class);
        // ll_my_tt_coin and item_my_tt_coin both call toTTCoin, so two different views open the
        // same action; each needs its own field here so both listeners can be cleared.
        view = Utils.findRequiredView(source, R.id.ll_my_tt_coin, "method 'toTTCoin'");
        this.viewTtCoinA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.toTTCoin();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_my_tt_coin, "method 'toTTCoin'");
        this.viewTtCoinB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.toTTCoin();
            }
        });
        // Views from here on have no fragment field; each is found only to attach its listener, so
        // this binder holds the only reference taken here.
        view = Utils.findRequiredView(source, R.id.ll_my_wy_coin, "method 'toWyCoin'");
        this.viewWyCoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.toWyCoin();
            }
        });
        // toClickInit and toClickUsable are wired to separate containers, so changing either id in
        // the layout affects only its own handler.
        view = Utils.findRequiredView(source, R.id.ll_my_click_init, "method 'toClickInit'");
        this.viewClickInit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.toClickInit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_clicks, "method 'toClickUsable'");
        this.viewClickUsable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.toClickUsable();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_my_certificate, "method 'toCertificate'");
        this.viewCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.toCertificate();
            }
        });
        // The vehicle entry calls onViewCar, while tv_modify_vehicle above calls onView; they are
        // distinct fragment methods.
        view = Utils.findRequiredView(source, R.id.item_my_car, "method 'onViewCar'");
        this.viewCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_my_setting, "method 'toSettingActivity'");
        this.viewSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.toSettingActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and checking it first makes a second unbind throw before any
        // binder field, by then null, is dereferenced.
        MyFragment myFragment = this.target;
        if (myFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every bound fragment field lets the old view tree be collected while the
        // fragment survives; any fragment code touching these fields after unbind gets null.
        myFragment.mIvPortrait = null;
        myFragment.mTvName = null;
        myFragment.mIvMsgCenter = null;
        myFragment.mIvVipStatus = null;
        myFragment.mIvVipLogo = null;
        myFragment.mTvAddVip = null;
        myFragment.mTvModifyVehicle = null;
        myFragment.mTvBotFlagHint = null;
        myFragment.mTvNoLogin = null;
        myFragment.mTvVipHint = null;
        myFragment.mVClose = null;
        myFragment.mRlBotStatus = null;
        myFragment.mTvWyCoin = null;
        myFragment.mTvTTCoin = null;
        myFragment.mTvAddTt = null;
        myFragment.mItemMyCoupons = null;
        myFragment.mItemMyOrder = null;
        myFragment.mClMileage = null;
        myFragment.mTvMileageNum1 = null;
        myFragment.mTvMileageNum2 = null;
        myFragment.mTvMileageNum3 = null;
        myFragment.mVAddTtStatus = null;
        myFragment.mFlOtherService = null;
        myFragment.mFlToolsService = null;
        // Each listener is removed before its view field is cleared; skipping a removal would let
        // that view keep the captured fragment alive.
        this.viewPortrait.setOnClickListener(null);
        this.viewPortrait = null;
        this.viewMsgCenter.setOnClickListener(null);
        this.viewMsgCenter = null;
        this.viewAddVip.setOnClickListener(null);
        this.viewAddVip = null;
        this.viewModifyVehicle.setOnClickListener(null);
        this.viewModifyVehicle = null;
        this.viewNoLogin.setOnClickListener(null);
        this.viewNoLogin = null;
        this.viewClose.setOnClickListener(null);
        this.viewClose = null;
        this.viewCoupons.setOnClickListener(null);
        this.viewCoupons = null;
        this.viewOrder.setOnClickListener(null);
        this.viewOrder = null;
        this.viewTtCoinA.setOnClickListener(null);
        this.viewTtCoinA = null;
        this.viewTtCoinB.setOnClickListener(null);
        this.viewTtCoinB = null;
        this.viewWyCoin.setOnClickListener(null);
        this.viewWyCoin = null;
        this.viewClickInit.setOnClickListener(null);
        this.viewClickInit = null;
        this.viewClickUsable.setOnClickListener(null);
        this.viewClickUsable = null;
        this.viewCertificate.setOnClickListener(null);
        this.viewCertificate = null;
        this.viewCar.setOnClickListener(null);
        this.viewCar = null;
        this.viewSettings.setOnClickListener(null);
        this.viewSettings = null;
    }
}
