/*
 * Lets the user buy one of several membership products, pick a coupon and a payment channel, then
 * pay through Alipay or WeChat. The integer vipType, read from the launching Intent, decides which
 * server endpoints initEvent, loadUsableCoupons, loadPrice and submitOrder call and which texts
 * are shown; type 4 makes no price request and uses the price passed in. Control runs from
 * initEvent to loadPrice and loadUsableCoupons, then on a tap through buyCard, submitOrder and
 * startPayment to payByAlipay or payWithWeChat. It ends in showPaySuccessDialog, reached from
 * payHandler for Alipay or from an EventBus MessageEvent. The fields couponNum, couponUsable,
 * usableCouponCount and payPrice are shared state written by the network callbacks and by the
 * coupon picker's result.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.buymember;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BuyMemberBean;
import com.aldarel.apps.cxyh.bean.CouponMonthRealBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PayResult;
import com.aldarel.apps.cxyh.bean.UseAbleCouponsBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.UseCouponsActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买会员操作页面
 */
public class BuyMemberActionActivity extends BaseActivity {
    /**
     * Channel icons; selectAliPay and selectWeiXinPAY swap their two images so exactly one shows
     * the selected state.
     */
    public ImageView ivAliPay;
    public ImageView ivWeiXinPay;
    /**
     * tvDiscount and tvCanUse share one coupon row: every place in this class that changes their
     * visibility makes one VISIBLE and the other INVISIBLE.
     */
    public TextView tvDiscount;
    public TextView tvVipName;
    public TextView tvTitle;
    public TextView tvPrice;
    public TextView tvCanUse;

    /**
     * Holds "alipay" or "wechat". buyCard reads it to decide whether WeChat must be installed, and
     * submitOrder sends it to the server; startPayment uses the channel the server returns
     * instead.
     */
    public String payChannel = "alipay";
    public int vipType; //Vip类型 （1月卡 2月卡(新接口) 3卡斯特 4其他）
    public String serviceEquityCode;
    public String serviceEquityComboCode;
    /**
     * Selected coupon number; null or empty means no coupon. It is added to the order only when
     * non-empty.
     */
    public String couponNum;//优惠券num
    /**
     * Gates selectCouponsUse: the coupon picker opens only while this is true.
     */
    public boolean couponUsable;//是否有可用优惠券数量
    public int usableCouponCount;//可用优惠券数量
    /**
     * Read only by the type 4 branch of loadPrice, which uses it directly as the price to pay.
     */
    public double originalPrice;//原价
    /**
     * Starts at 0 and is set only by loadPrice, so buyCard refuses to submit until a non-zero
     * price has arrived.
     */
    public double payPrice;//实际支付的价格
    /**
     * Text colors for tvDiscount: mRed for an applied deduction, mGray for the "暂无可用" state.
     */
    public int mRed;
    public int mGray;
    /**
     * Blocks a second submitOrder while an order request is in flight; submitOrder sets it and
     * each order callback clears it.
     */
    public boolean paying = false;//是否正在支付中
    /**
     * Created once in initData and used by payWithWeChat to hand the payment request to WeChat.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_member_action;
    }

    /**
     * 统一处理微信支付回调问题
     */
    @Subscribe(sticky = false)
    public void wxBuySuccess(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        // Every MessageEvent posted while this activity is registered arrives here; the null check
        // keeps equals off a null type, and any type other than "PAY_SUCCESS_TYPE" is ignored.
        if (type != null) {
            if (type.equals("PAY_SUCCESS_TYPE")) {
                showPaySuccessDialog();
            }
        }
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ImmersionBarUtil.initStatusBarDarkFontAccent(this);

        // Built from the application context and reused if it already exists, so repeated initData
        // calls keep one instance.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(TTCFApplication.instance.appContext, null);
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initEvent() {
        // Each run of initEvent starts with Alipay as the chosen channel.
        payChannel = "alipay";
        Intent intent = getIntent();
        if (intent != null) {
            couponNum = intent.getStringExtra(AppConstants.memberCouponNum);
            serviceEquityCode = intent.getStringExtra(AppConstants.memberEquityCode);
            serviceEquityComboCode = intent.getStringExtra(AppConstants.memberEquityComboCode);
            // A missing extra gives 0, which takes the default texts below but matches no case in
            // loadUsableCoupons, loadPrice or submitOrder, so payPrice stays 0 and buyCard does
            // nothing.
            vipType = intent.getIntExtra(AppConstants.memberFlag, 0);
            originalPrice = intent.getDoubleExtra(AppConstants.memberPrice, 0);
            // Types 1 and 2 share texts; 4 and any other value fall into the default branch.
            switch (vipType) {
                case 1://月卡
                case 2://月卡(新接口)
                    tvTitle.setText(getResources().getString(R.string.buy_member_center));
                    tvVipName.setText("月享无忧，有效期30天");
                    break;
                case 3://卡斯特
                    tvTitle.setText(getResources().getString(R.string.buy_castro_health_card));
                    tvVipName.setText("购5次洗车获赠新年大礼包");
                    break;
                default:
                    tvTitle.setText(getResources().getString(R.string.buy_member_center));
                    tvVipName.setText("小损赔付，有效期365天");
                    break;
            }
        }
        int userCard = (Integer) SpManager.getInstance(this).get("USER_CARD", 0);
        // A coupon chosen by the caller marks coupons usable at once, so the picker can open
        // before the coupon list arrives; otherwise the price is asked for with an empty coupon
        // number.
        if (!TextUtils.isEmpty(couponNum)) {
            couponUsable = true;
            loadPrice(couponNum);
        } else {
            loadPrice("");
        }
        // The price and coupon requests run side by side and may answer in either order, which is
        // why the coupon-list callback leaves the row alone when a coupon is already selected.
        loadUsableCoupons();
    }

    /**
     * 加载可用优惠券
     */
    public final void loadUsableCoupons() {
        // retrofitLoader is created lazily here and in loadPrice; submitOrder uses it without this
        // check and relies on initEvent having run loadPrice first.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Types 1 and 2 ask the server for usable coupons; 3 and 4 fix the row to "暂无可用"; any
        // other value leaves the row untouched.
        switch (vipType) {
            case 1://月卡
                retrofitLoader.getUsableMonthCoupons(this, new RxCallBack<UseAbleCouponsBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(UseAbleCouponsBean monthCouponBean) {
                        // The response may come back after the user has left; skipping it avoids
                        // touching the views of a closing activity.
                        if (isFinishing()) return;
                        // A null response is handled like an empty list: the row shows "暂无可用" in
                        // gray and the picker is blocked.
                        if (monthCouponBean == null) {
                            couponUsable = false;
                            tvCanUse.setVisibility(View.INVISIBLE);
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText("暂无可用");
                            tvDiscount.setTextColor(mGray);
                            return;
                        }
                        // The count is kept so onActivityResult can restore the "available" hint
                        // when the user later clears the chosen coupon.
                        usableCouponCount = monthCouponBean.getUsableCoupons().size();
                        // With a coupon already chosen, loadPrice owns the row and shows the
                        // deduction. With none chosen and, say, 3 usable, the row reads
                        // "未选优惠券，3张可用".
                        if (TextUtils.isEmpty(couponNum)) {
                            if (usableCouponCount > 0) {
                                couponUsable = true;
                                tvDiscount.setVisibility(View.INVISIBLE);
                                tvCanUse.setVisibility(View.VISIBLE);
                                tvCanUse.setText(String.format("未选优惠券，%d张可用", usableCouponCount));
                            } else {
                                couponUsable = false;
                                tvCanUse.setVisibility(View.INVISIBLE);
                                tvDiscount.setVisibility(View.VISIBLE);
                                tvDiscount.setText("暂无可用");
                                tvDiscount.setTextColor(mGray);
                            }
                        }
                        // Only the type 1 endpoint checks swell coupons; a non-empty list opens a
                        // dialog that can take the user to the coupon list.
                        if (monthCouponBean.getSwellCoupons() != null && monthCouponBean.getSwellCoupons().size() > 0) {
                            showSwellCouponsDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
            case 2://月卡(新接口)
                // Same handling as type 1 against the new endpoint, except that no swell check is
                // made and the discount hint dialog opens after every non-null response.
                retrofitLoader.getUsableMonthCouponsNew(this, new RxCallBack<UseAbleCouponsBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(UseAbleCouponsBean newMonthCouponBean) {
                        if (isFinishing()) return;
                        if (newMonthCouponBean == null) {
                            couponUsable = false;
                            tvCanUse.setVisibility(View.INVISIBLE);
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText("暂无可用");
                            tvDiscount.setTextColor(mGray);
                            return;
                        }
                        usableCouponCount = newMonthCouponBean.getUsableCoupons().size();
                        if (TextUtils.isEmpty(couponNum)) {
                            if (usableCouponCount > 0) {
                                couponUsable = true;
                                tvDiscount.setVisibility(View.INVISIBLE);
                                tvCanUse.setVisibility(View.VISIBLE);
                                tvCanUse.setText(String.format("未选优惠券，%d张可用", usableCouponCount));
                            } else {
                                couponUsable = false;
                                tvCanUse.setVisibility(View.INVISIBLE);
                                tvDiscount.setVisibility(View.VISIBLE);
                                tvDiscount.setText("暂无可用");
                                tvDiscount.setTextColor(mGray);
                            }
                        }
                        showDiscountHintDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
                break;
            // Type 3 has no coupon request: the row is fixed to "暂无可用" and the discount hint
            // dialog opens at once.
            case 3:
                couponUsable = false;
                tvCanUse.setVisibility(View.INVISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText("暂无可用");
                tvDiscount.setTextColor(mGray);
                showDiscountHintDialog();
                break;
            // Type 4 also has no coupons, but shows no dialog.
            case 4:
                couponUsable = false;
                tvCanUse.setVisibility(View.INVISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText("暂无可用");
                tvDiscount.setTextColor(mGray);
                break;
        }
    }

    @SuppressLint("CheckResult")
    public final void showDiscountHintDialog() {
        // Back can cancel the dialog but a touch outside it cannot; its only button just dismisses
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Transparent_dialog);
        View dialogView = View.inflate(this, R.layout.dialog_discount_hint, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Width is set on the window after show(); with integer math a 1080 px wide screen gives
        // 1080 * 4 / 5 = 864 px, and height wraps the content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        TextView btn_hint = dialogView.findViewById(R.id.tvConfirm);
        btn_hint.setOnClickListener(v -> dialog.dismiss());
    }

    @SuppressLint("CheckResult")
    public final void showSwellCouponsDialog() {
        // Same sizing as the discount hint dialog, reusing the layout's cancel and confirm buttons
        // with new labels.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Transparent_dialog);
        View dialogView = View.inflate(this, R.layout.dialog_one_lost_card, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams;
        dialog.show();
        Window window = dialog.getWindow();
        layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        TextView tvUseless = dialogView.findViewById(R.id.tvCancel);
        TextView tvComeSwell = dialogView.findViewById(R.id.tvConfirm);
        tvComeSwell.setText("前去爆涨");
        tvUseless.setText("暂不使用");
        tvUseless.setOnClickListener(view -> dialog.dismiss());
        // Opens the coupon list and finishes this page, so Back from the coupon list does not
        // return here.
        tvComeSwell.setOnClickListener(view -> {
            startActivity(new Intent(this, MyCouponsActivity.class));
            finish();
            dialog.dismiss();
        });
    }

    @SuppressLint("CheckResult")
    public final void showPaySuccessDialog() {
        // Shown after a confirmed payment; both buttons broadcast the purchase and then close this
        // page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Transparent_dialog);
        View dialogView = View.inflate(this, R.layout.dailog_pay_success, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams;
        dialog.show();
        Window window = dialog.getWindow();
        layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        TextView desc = dialogView.findViewById(R.id.tvContent);
        TextView btnFinish = dialogView.findViewById(R.id.tvCancel);
        TextView btnContinue = dialogView.findViewById(R.id.tvConfirm);
        desc.setText("您已支付成功");
        btnContinue.setText("确定");
        btnFinish.setText("返回");
        // Types 1 and 2 post "PAY_MONTH_VIP", type 3 posts "PAY_CASTROL_VIP", and any other value,
        // including 4, posts "PAY_XS_VIP". This activity's own wxBuySuccess ignores all three
        // types.
        btnFinish.setOnClickListener(view -> {
            switch (vipType) {
                case 1://月卡
                case 2://月卡(新接口)
                    EventBus.getDefault().post(new MessageEvent("PAY_MONTH_VIP"));
                    break;
                case 3://卡斯特
                    EventBus.getDefault().post(new MessageEvent("PAY_CASTROL_VIP"));
                    break;
                default:
                    EventBus.getDefault().post(new MessageEvent("PAY_XS_VIP"));
                    break;
            }
            finish();
            dialog.dismiss();
        });
        // The confirm button does exactly what the back button does; only the label differs.
        btnContinue.setOnClickListener(view -> {
            switch (vipType) {
                case 1://月卡
                case 2://月卡(新接口)
                    EventBus.getDefault().post(new MessageEvent("PAY_MONTH_VIP"));
                    break;
                case 3://卡斯特
                    EventBus.getDefault().post(new MessageEvent("PAY_CASTROL_VIP"));
                    break;
                default:
                    EventBus.getDefault().post(new MessageEvent("PAY_XS_VIP"));
                    break;
            }
            finish();
            dialog.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current coupon and price as they are.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 201 is the request code used by selectCouponsUse.
        if (requestCode == 201) {
            if (data != null) {
                String selCouponNum = data.getStringExtra("couponNum");
                // An empty result means the user cleared the coupon. The "available" hint is shown
                // again only when the last coupon list held at least one coupon; otherwise the row
                // keeps its previous text.
                if (!TextUtils.isEmpty(selCouponNum)) {
                    couponNum = selCouponNum;
                } else {
                    couponNum = "";
                    if (usableCouponCount > 0) {
                        couponUsable = true;
                        tvDiscount.setVisibility(View.INVISIBLE);
                        tvCanUse.setVisibility(View.VISIBLE);
                        tvCanUse.setText(String.format("未选优惠券，%d张可用", usableCouponCount));
                    }
                }
                // The price is reloaded in both cases, with an empty number when no coupon is
                // selected.
                loadPrice(couponNum);
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void loadPrice(String couponNum) {
        // The parameter shadows the field couponNum; every caller passes the field, or an empty
        // string when none is chosen.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Types 1 to 3 call their own price endpoint and share the same result handling; type 4
        // computes the price locally; any other value leaves payPrice at 0.
        switch (vipType) {
            case 1://月卡
                retrofitLoader.getRealMonthPrice(BuyMemberActionActivity.this, couponNum, new RxCallBack<CouponMonthRealBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(CouponMonthRealBean couponMonthRealBean) {
                        if (isFinishing()) return;
                        if (couponMonthRealBean == null) {
                            return;
                        }
                        // A zero real price leaves payPrice and the price text unchanged, so a
                        // price shown earlier stays. Example: 19.9 becomes "19.90" through
                        // DecimalFormat before TTUtil.formatPrice is applied.
                        if (couponMonthRealBean.getRealPayPrice() != 0) {
                            payPrice = couponMonthRealBean.getRealPayPrice();
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            String pPrice = decimalFormat.format(payPrice);
                            pPrice = TTUtil.formatPrice(pPrice);
                            tvPrice.setText(pPrice);
                        }
                        // The deduction is built by string concatenation, not DecimalFormat: 5.0
                        // gives "5.0" to TTUtil.formatPrice, then a leading "-" is added. A zero
                        // deduction leaves the row as the coupon-list callback set it.
                        if (couponMonthRealBean.getCouponDeductPrice() > 0) {
                            tvCanUse.setVisibility(View.INVISIBLE);
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText(String.format("-%s", TTUtil.formatPrice("" + couponMonthRealBean.getCouponDeductPrice())));
                            tvDiscount.setTextColor(mRed);
                            Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_arrow_right);
                            // setCompoundDrawables draws with the drawable's own bounds, so they
                            // must be set to its minimum size or the arrow would not appear.
                            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                            tvDiscount.setCompoundDrawables(null, null, rightDrawable, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
            case 2://月卡(新接口)
                // Same handling as type 1 against the new month-card endpoint.
                retrofitLoader.getRealMonthPriceNew(this, couponNum, new RxCallBack<CouponMonthRealBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(CouponMonthRealBean couponMonthRealBean) {
                        if (isFinishing()) return;
                        if (couponMonthRealBean == null) {
                            return;
                        }
                        if (couponMonthRealBean.getRealPayPrice() != 0) {
                            payPrice = couponMonthRealBean.getRealPayPrice();
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            String pPrice = decimalFormat.format(payPrice);
                            pPrice = TTUtil.formatPrice(pPrice);
                            tvPrice.setText(pPrice);
                        }
                        if (couponMonthRealBean.getCouponDeductPrice() > 0) {
                            tvCanUse.setVisibility(View.INVISIBLE);
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText(String.format("-%s", TTUtil.formatPrice("" + couponMonthRealBean.getCouponDeductPrice())));
                            tvDiscount.setTextColor(mRed);
                            Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_arrow_right);
                            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                            tvDiscount.setCompoundDrawables(null, null, rightDrawable, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
            case 3://卡斯特
                // Same handling as type 1 against the type 3 endpoint.
                retrofitLoader.getRealCastrolPrice(this, couponNum, new RxCallBack<CouponMonthRealBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(CouponMonthRealBean couponMonthRealBean) {
                        if (isFinishing()) return;
                        if (couponMonthRealBean == null) {
                            return;
                        }
                        if (couponMonthRealBean.getRealPayPrice() != 0) {
                            payPrice = couponMonthRealBean.getRealPayPrice();
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            String pPrice = decimalFormat.format(payPrice);
                            pPrice = TTUtil.formatPrice(pPrice);
                            tvPrice.setText(pPrice);
                        }
                        if (couponMonthRealBean.getCouponDeductPrice() > 0) {
                            tvCanUse.setVisibility(View.INVISIBLE);
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText(String.format("-%s", TTUtil.formatPrice("" + couponMonthRealBean.getCouponDeductPrice())));
                            tvDiscount.setTextColor(mRed);
                            Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_arrow_right);
                            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                            tvDiscount.setCompoundDrawables(null, null, rightDrawable, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
            case 4://其他
                // No server call and no coupon: the price passed by the caller is paid as is, and
                // a missing extra (0) keeps buyCard from submitting.
                payPrice = originalPrice;
                DecimalFormat format = new DecimalFormat("0.00");
                String pPrice = format.format(payPrice);
                pPrice = TTUtil.formatPrice(pPrice);
                tvPrice.setText(pPrice);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so the bus no longer delivers events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    public void back() {
        // When Util.checkClickInterval returns false, the tap is ignored.
        if (!Util.checkClickInterval()) return;
        finish();
    }

    public void selectCouponsUse() {
        // While no coupon can be used the tap does nothing; the current selection goes to the
        // picker as SelCouponNum, and the result returns to onActivityResult.
        if (!couponUsable) return;
        Intent intent = new Intent(this, UseCouponsActivity.class);
        intent.putExtra("VipPay", 0);
        intent.putExtra("SelCouponNum", couponNum);
        startActivityForResult(intent, 201);
    }

    public void selectWeiXinPAY() {
        //选择支付方式
        ivAliPay.setImageResource(R.mipmap.icon_attr);
        ivWeiXinPay.setImageResource(R.mipmap.icon_attr_select);
        payChannel = "wechat";
    }

    public void selectAliPay() {
        //选择支付方式
        ivAliPay.setImageResource(R.mipmap.icon_attr_select);
        ivWeiXinPay.setImageResource(R.mipmap.icon_attr);
        payChannel = "alipay";
    }

    public void buyCard() {
        // The guards run in order: tap interval, a price above 0, then for WeChat an installed
        // app, and finally the paying flag against a second submit.
        if (!Util.checkClickInterval()) return;
        if (payPrice <= 0) return;
        if (payChannel.equals("wechat")) {
            if (TTUtil.isWeChatInstalled(this)) {
                if (!paying) {
                    submitOrder();
                }
            } else {
                ToastUtil.showToastWithDuration(BuyMemberActionActivity.this, "未安装微信应用!", ToastUtil.duration);
            }
        } else {
            if (!paying) {
                submitOrder();
            }
        }
    }

    public final void submitOrder() {
        // Set before the request starts, so taps made while it is in flight are dropped by
        // buyCard.
        paying = true;
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The price is sent as Java's double text, e.g. 19.9 becomes "19.9", not the "19.90" shown
        // on screen.
        params.put("price", "" + payPrice);
        params.put("payChannel", payChannel);
        // The key is left out entirely when no coupon is chosen.
        if (!TextUtils.isEmpty(couponNum)) {
            params.put("couponNum", couponNum);
        }
        switch (vipType) {
            case 1://月卡
                retrofitLoader.buyMemberMonth(this, params, new RxCallBack<BuyMemberBean>() {
                    @Override
                    public void onNext(BuyMemberBean buyMemberBean) {
                        // Leaving via isFinishing skips the paying reset, which no longer matters
                        // once the page closes.
                        if (isFinishing()) return;
                        // The flag is cleared before payment starts, so a later tap can submit a
                        // new order.
                        paying = false;
                        dismissLoading();
                        startPayment(buyMemberBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFinishing()) return;
                        paying = false;
                        dismissLoading();
                        // Only ApiException carries a message for the user; any other error just
                        // hides the loading state.
                        if (e instanceof ApiException) {
                            ApiException ae = (ApiException) e;
                            ToastUtil.showToastWithDuration(BuyMemberActionActivity.this, ae.getMsg(), ToastUtil.duration);
                        }

                    }
                });
                break;
            case 2://月卡(新接口)
                retrofitLoader.buyMemberMonthNew(this, params, new RxCallBack<BuyMemberBean>() {
                    @Override
                    public void onNext(BuyMemberBean buyMemberBean) {
                        if (isFinishing()) return;
                        paying = false;
                        dismissLoading();
                        startPayment(buyMemberBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFinishing()) return;
                        paying = false;
                        dismissLoading();
                        if (e instanceof ApiException) {
                            ApiException ae = (ApiException) e;
                            ToastUtil.showToastWithDuration(BuyMemberActionActivity.this, ae.getMsg(), ToastUtil.duration);
                        }

                    }
                });
                break;
            case 3://卡斯特
                retrofitLoader.buyMemberCastrol(this, params, new RxCallBack<BuyMemberBean>() {
                    @Override
                    public void onNext(BuyMemberBean buyMemberBean) {
                        if (isFinishing()) return;
                        paying = false;
                        dismissLoading();
                        startPayment(buyMemberBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFinishing()) return;
                        paying = false;
                        dismissLoading();
                        if (e instanceof ApiException) {
                            ApiException ae = (ApiException) e;
                            ToastUtil.showToastWithDuration(BuyMemberActionActivity.this, ae.getMsg(), ToastUtil.duration);
                        }

                    }
                });
                break;
            case 4://其他
                // Only type 4 sends the equity codes, which were taken from the launching Intent
                // in initEvent.
                params.put("serviceEquityCode", serviceEquityCode);
                params.put("serviceEquityComboCode", serviceEquityComboCode);
                retrofitLoader.buyMemberAction(this, params, new RxCallBack<BuyMemberBean>() {
                    @Override
                    public void onNext(BuyMemberBean literBean) {
                        if (isFinishing()) return;
                        paying = false;
                        dismissLoading();
                        startPayment(literBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFinishing()) return;
                        paying = false;
                        dismissLoading();
                        if (e instanceof ApiException) {
                            ApiException ae = (ApiException) e;
                            ToastUtil.showToastWithDuration(BuyMemberActionActivity.this, ae.getMsg(), ToastUtil.duration);
                        }
                    }
                });
                break;
        }
    }

    public final void startPayment(BuyMemberBean buyMemberBean) {
        // The channel comes from the server response, not the field of the same name. Any value
        // other than the two handled ones, or a zero payPrice, starts no payment.
        String payChannel = buyMemberBean.getPayChannel();
        if (payChannel.equals("alipay")) {
            if (payPrice != 0) {
                payByAlipay(buyMemberBean.getAlipay());
            }
        } else if (payChannel.equals("wechat")) {
            if (payPrice != 0) {
                payWithWeChat(buyMemberBean.getWechat());
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {//支付宝支付结果
                    // msg.obj is the raw result map returned by payV2 in payByAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i("TT_DEBUG", "支付成功" + resultInfo);
                        // A success status with an empty out-trade number is only logged and shows
                        // no dialog.
                        if (!TextUtils.isEmpty(payResult.getOutTradeNo())) {
                            showPaySuccessDialog();
                        }
                    } else {
                        // Any other status, including a user cancel, shows the connection time-out
                        // message.
                        Log.i("TT_DEBUG", "支付失败");
                        ToastUtil.showToastWithDuration(BuyMemberActionActivity.this, getResources().getString(R.string.conn_time_out),
                                ToastUtil.duration);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     */
    public final void payByAlipay(final String orderexList) {
        // PayTask.payV2 blocks until the Alipay flow finishes, so it runs on a new thread; true
        // asks the SDK to show its own loading UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyMemberActionActivity.this);
                Map<String, String> result = alipay.payV2(orderexList, true);
                Log.i("msp", result.toString());
                // what = 1 is the case payHandler treats as an Alipay result.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public final void payWithWeChat(String json) {
        // The server's JSON keys must match exactly, including the camel-case "prepayId" among
        // otherwise lower-case keys.
        PayReq request = new PayReq();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayId");
            request.packageValue = jsonObject.getString("package");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("sign");
            // sendReq only hands the request to WeChat; the outcome is not returned here, so the
            // success dialog can then only come from wxBuySuccess.
            wxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
