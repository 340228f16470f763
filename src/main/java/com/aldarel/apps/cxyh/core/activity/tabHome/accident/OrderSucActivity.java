/*
 * Shows the order-placed screen for a service order: it reads the order id and service goods id
 * from the intent, picks which extra row and hint text to show, then loads the order details from
 * the server into the bound text views. The amount and title from that response are kept in fields
 * and passed on when the user chooses to pay. Other buttons cancel the order after confirmation,
 * open AccidentHelpActivity, or show a pay-later notice that leads to MyOrderActivity. The view
 * fields are assigned by OrderSucActivity_ViewBinding, and the back key is swallowed so the page
 * is left only through these actions.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CancelServiceOrderBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderSucBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyOrderPlaceActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.LaterPayHintDialog;
import com.aldarel.apps.cxyh.wediget.dialog.SureCancelDialog;

/**
 * 下单成功页面
 */
public class OrderSucActivity extends BaseActivity {

    /**
     * Assigned and cleared by OrderSucActivity_ViewBinding; they have package access so that class
     * can write them directly.
     */
    TextView mTvCancel;
    TextView mTvTitle;
    TextView mTvHint;
    TextView mTvType;
    TextView mTvOrderAddress;
    TextView mTvOrderTime;
    TextView mTvHintGuide;
    TextView mTvHintContent;
    TextView mTvToLoad;
    RelativeLayout mRlLoad;
    TextView mTvMoney;
    ImageView mIvLogo;
    TextView mTvOpenVipHint;
    RelativeLayout mRlOpenVip;
    FrameLayout mFlCoupon;
    TextView mTvCouponPrice;
    TextView mTvLaterPay;
    TextView mTvToPay;

    private String serviceId;
    /**
     * Defaults to 0 when the intent has no service_goods_id, which hides the load row and selects
     * the default hint.
     */
    private int serviceGoodsId;
    private SureCancelDialog sureCancelDialog;
    /**
     * Set from the loaded order; tv_to_pay does nothing while it is empty, so paying waits for
     * loadOrderSuc to succeed.
     */
    private String price;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_suc;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarAccent(this);
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            serviceId = intent.getStringExtra("SERVICE_ID");
            serviceGoodsId = intent.getIntExtra("service_goods_id", 0);
        }
        // Uses the bound views, so the binding must already have run when initEvent is called.
        // Only goods id 30 shows the row whose tv_to_load button opens AccidentHelpActivity.
        if (serviceGoodsId == 30) {
            mRlLoad.setVisibility(View.VISIBLE);
        } else {
            mRlLoad.setVisibility(View.GONE);
        }
        String openVipHint;
        // Goods ids 33 and 150 get their own open-VIP hint strings; any other id, including the
        // default 0, gets open_vip_hint.
        if (serviceGoodsId == 33) {
            openVipHint = getResources().getString(R.string.open_vip_hint_gc);
        } else if (serviceGoodsId == 150) {
            openVipHint = getResources().getString(R.string.open_vip_hint_ca);
        } else {
            openVipHint = getResources().getString(R.string.open_vip_hint);
        }
        mTvOpenVipHint.setText(openVipHint);
        // The loading indicator is dismissed in both callbacks of loadOrderSuc.
        showLoading();
        loadOrderSuc();
    }

    /**
     * Fills each text view only when its value in the response is non-empty, so the layout's
     * default text stays for missing values.
     */
    private void loadOrderSuc() {
        retrofitLoader.getServiceOrderSuc(this, serviceId, new RxCallBack<ServiceOrderSucBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(ServiceOrderSucBean successBean) {
                dismissLoading();
                if (!TextUtils.isEmpty(successBean.getContextTitle())) {
                    mTvTitle.setText(successBean.getContextTitle());
                }
                if (!TextUtils.isEmpty(successBean.getContext())) {
                    mTvHint.setText(successBean.getContext());
                }
                if (!TextUtils.isEmpty(successBean.getTitle())) {
                    mTvType.setText(successBean.getTitle());
                }
                if (!TextUtils.isEmpty(successBean.getAddress())) {
                    mTvOrderAddress.setText(successBean.getAddress());
                }
                if (!TextUtils.isEmpty(successBean.getCreateTime())) {
                    mTvOrderTime.setText(successBean.getCreateTime());
                }
                // The coupon row shows only when couponFlag is exactly 1.
                if (successBean.getCouponFlag() == 1) {
                    mFlCoupon.setVisibility(View.VISIBLE);
                } else {
                    mFlCoupon.setVisibility(View.GONE);
                }
                String couponPrice = successBean.getCouponPrice();
                price = successBean.getAmount();
                title = successBean.getTitle();
                // Amounts get a 元 suffix: amount "99" shows "99元", and couponPrice "10" shows
                // "-10元".
                if (!TextUtils.isEmpty(price)) {
                    mTvMoney.setText(String.format("%s元",price));
                }
                if (!TextUtils.isEmpty(couponPrice)) {
                    mTvCouponPrice.setText(String.format("-%s元",couponPrice));
                }
            }

            @Override
            public void onError(Throwable t) {
                dismissLoading();
            }
        });
    }

    public void onViewClicked(View view) {
        // Returns early when Util.checkClickInterval reports false, on top of the debouncing done
        // in the binding.
        if (!Util.checkClickInterval()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_cancel:
                if (sureCancelDialog == null) {
                    sureCancelDialog = new SureCancelDialog(this);
                }
                // The dialog is reused, so both listeners are set again on each show;
                // setOnClickListener replaces the earlier listener.
                sureCancelDialog.setContent("确定取消服务单么？");
                sureCancelDialog.getCancelView().setOnClickListener(v -> sureCancelDialog.dismissDialog());
                sureCancelDialog.getSureView().setOnClickListener(v -> {
                    sureCancelDialog.dismissDialog();
                    cancelOrder(serviceId);
                });
                sureCancelDialog.showDialog();
                break;
            case R.id.tv_later_pay:
                showLaterPayHint();
                break;
            case R.id.tv_to_pay:
                if (TextUtils.isEmpty(price)) {
                    return;
                }
                Intent intent1 = new Intent(this, BuyOrderPlaceActivity.class);
                intent1.putExtra("SERVICE_ID", serviceId);
                intent1.putExtra("PRICE", price);
                intent1.putExtra("TITLE", title);
                startActivity(intent1);
                break;
            case R.id.tv_to_load:
                Intent intent2 = new Intent(this, AccidentHelpActivity.class);
                intent2.putExtra("SERVICE_ID", serviceId);
                // CURRENT_TYPE true makes AccidentHelpActivity's back button only finish, which
                // returns here instead of opening MyOrderActivity.
                intent2.putExtra("CURRENT_TYPE", true);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * On success shows a toast and opens MainActivity with LOGIN_FROM_HOME_FRAGMENT; on failure
     * only hides the loading indicator.
     */
    private void cancelOrder(String serviceId) {
        showLoading();
        retrofitLoader.cancelServiceOrder(this, serviceId, new RxCallBack<CancelServiceOrderBean>() {
            @Override
            public void onNext(CancelServiceOrderBean cancelServiceOrderBean) {
                ToastUtil.showToastWithDuration(OrderSucActivity.this, getResources().getString(R.string.on_cancel_ok), ToastUtil.duration);
                dismissLoading();
                MainActivity.startWithLoginType(OrderSucActivity.this, "LOGIN_FROM_HOME_FRAGMENT");
            }

            @Override
            public void onError(Throwable t) {
                dismissLoading();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A fresh dialog is built each time; its confirm button starts MyOrderActivity, finishes this
     * screen, then dismisses the dialog, all behind the same click-interval check.
     */
    private void showLaterPayHint() {
        LaterPayHintDialog dialog = new LaterPayHintDialog(this);
        dialog.setCancelable(false);
        dialog.setTitleText("温馨提醒");
        dialog.setContentText("服务后请您在48小时内支付服务费，逾期会影响您的使用！");
        dialog.getConfirmView().setOnClickListener(v -> {
            if(!Util.checkClickInterval()) {
                return;
            }

            startActivity(new Intent(this, MyOrderActivity.class));
            finish();
            dialog.dismissDialog();
        });
        dialog.showDialog();
    }
}
