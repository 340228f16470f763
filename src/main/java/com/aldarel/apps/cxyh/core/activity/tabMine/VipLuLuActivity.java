/*
 * Shows the user's membership status and drives the purchase flow. On start it requests the user's
 * VIP info and a customer-service phone number; both arrive asynchronously in vipInfo and kefuTel,
 * which the click handlers read later. The main button goes to login, to certificate completion,
 * or to a server price check. The price check opens either a hint dialog or a buy dialog, and the
 * buy dialog leads to a call-service dialog or to BuyMemberActivity. needRefresh is set after each
 * VIP response ends, so the next onResume requests the VIP info again once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.VipStatusAdapter;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MyVipInfoBean;
import com.aldarel.apps.cxyh.bean.checkRealPriceBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginCodeActivity;
import com.aldarel.apps.cxyh.core.activity.member.RightIntroductionActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.BuyLuLuVipDialog;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.dialog.CheckHintDialog;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class VipLuLuActivity extends BaseActivity{

    /**
     * mTvBtn and recycler are assigned by VipLuLuActivity_ViewBinding, not in this class; initData
     * relies on recycler already being set when it runs.
     */
    public TextView mTvBtn;
    public RecyclerView recycler;
    public VipStatusAdapter vipStatusAdapter;
    /**
     * Customer-service number set by fetchKefuMobile; it stays null if that request fails or has
     * not returned yet.
     */
    public String kefuTel;
    /**
     * Created on the first contact tap and reused afterwards, with its phone text reset on every
     * show.
     */
    public CallServiceDialog callServiceDialog;
    /**
     * Stays false until the first VIP request succeeds or fails, so the first onResume does not
     * normally duplicate the request started in initEvent.
     */
    public boolean needRefresh = false;
    /**
     * Last successful VIP response. While it is null, tv_btn sends the user to login even if
     * IS_LOGIN is true.
     */
    public MyVipInfoBean vipInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_lulu;
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Both requests start together and neither waits for the other, so kefuTel may arrive before
     * or after vipInfo.
     */
    @Override
    public void initEvent() {
        //请求我的会员信息
        refreshVipInfo();
        fetchKefuMobile();
    }

    /**
     * Shown when the price check returns any status other than 2. Touching outside is disabled, so
     * only the confirm view closes it.
     */
    public final void showCheckHintDialog(){
        CheckHintDialog checkHintDialog = new CheckHintDialog(this);
        checkHintDialog.setCanceledOnTouchOutside(false);
        checkHintDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!Util.checkClickInterval()) return;
                checkHintDialog.dismiss();
            }
        });
        checkHintDialog.show();
    }

    /**
     * Obtains the shared RetrofitLoader lazily. Errors are ignored, which leaves kefuTel at its
     * previous value.
     */
    public final void fetchKefuMobile() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean bean) {
                kefuTel = bean.getTel();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Shows the loading overlay and dismisses it on both success and error, so the overlay never
     * outlives the request.
     */
    public final void refreshVipInfo(){
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        retrofitLoader.getMyVip(this, 2, new RxCallBack<MyVipInfoBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onNext(MyVipInfoBean bean) {
                dismissLoading();
                vipInfo = bean;
                // A vipMemberStatus of 2 hands control to MainActivity with
                // LOGIN_FROM_HOME_FRAGMENT and closes this screen.
                if(bean.getUser().getVipMemberStatus() == 2){
                    MainActivity.startWithLoginType(VipLuLuActivity.this, "LOGIN_FROM_HOME_FRAGMENT");
                    finish();
                }
                // Setting the flag here and in onError means that coming back from the
                // certificate, login or purchase screens fetches fresh VIP data.
                needRefresh = true;
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                needRefresh = true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if(needRefresh){
            //重新请求会员信息
            refreshVipInfo();
            // Cleared right after the request starts; the callback sets it again when the request
            // ends, so each resume triggers at most one request.
            needRefresh = false;
        }
    }

    /**
     * Opens RightIntroductionActivity with the group id passed as the string extra "15".
     */
    public void onView() {
        // Taps rejected by Util.checkClickInterval() are ignored, so repeated quick taps do not open
        // the screen twice.
        if(!Util.checkClickInterval()) return;
        Intent intent = new Intent(this, RightIntroductionActivity.class);
        intent.putExtra("VIP_GROUP_ID", "15");
        startActivity(intent);
    }

    /**
     * Handles both views bound to it, tv_btn and iv_back; any other id falls through and does
     * nothing.
     */
    public void onViewClick(View view) {
        if(!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn:
                // IS_LOGIN is read from SpManager with a default of false and cast to boolean.
                boolean isLogin = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
                if(isLogin && vipInfo != null){
                    // A value of 0 opens CertificateMyActivity with CompleteStatus 0. Any other
                    // value goes on to the price check.
                    if(vipInfo.getUser().getIsCertificateComplete() == 0){
                        Intent intent = new Intent(this, CertificateMyActivity.class);
                        intent.putExtra("CompleteStatus", 0);
                        startActivity(intent);
                    }else {
                        //校验价格
                        requestRealPrice("" + vipInfo.getUser().getPrice());
                    }
                }else {
                    LoginCodeActivity.start(this, "LOGIN_FROM_TO_CURRENT");
                }
                break;
        }
    }

    /**
     * The vertical LinearLayoutManager and the adapter are set once here. Nested scrolling is
     * turned off on the list.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        vipStatusAdapter = new VipStatusAdapter(this);
        recycler.setAdapter(vipStatusAdapter);
        recycler.setNestedScrollingEnabled(false);
    }

    /**
     * Sends the price as text together with type "1". Only a successful response opens a dialog;
     * errors show nothing.
     */
    public final void requestRealPrice(String price){
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        Map<String,String> map = new HashMap<>();
        map.put("price",price);
        map.put("type","1");
        retrofitLoader.checkRealPrice(this, map, new RxCallBack<checkRealPriceBean>() {
            @Override
            public void onNext(checkRealPriceBean bean) {
                // Example: a checkStatus of 2 opens the buy dialog, while 0 or 1 opens the hint
                // dialog instead.
                if(bean.getCheckStatus()!=2){
                    showCheckHintDialog();
                }else{
                    showBuyDialog(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Each call builds a new dialog whose buttons capture this bean's price and coupon data.
     */
    public final void showBuyDialog(checkRealPriceBean bean) {
        BuyLuLuVipDialog buyLuLuVipDialog = new BuyLuLuVipDialog(this);
        buyLuLuVipDialog.getContactView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!Util.checkClickInterval()) return;
                // The contact tap does nothing until fetchKefuMobile has stored a non-empty
                // number.
                if(TextUtils.isEmpty(kefuTel)) return;
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(VipLuLuActivity.this);
                }
                callServiceDialog.getPhoneTextView().setText(kefuTel);
                callServiceDialog.show();
                // The buy dialog closes only after the call-service dialog is shown.
                buyLuLuVipDialog.dismiss();
            }
        });
        buyLuLuVipDialog.getBuyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!Util.checkClickInterval()) return;
                Intent intent = new Intent(VipLuLuActivity.this, BuyMemberActivity.class);
                // The price and coupon extras come from the price-check bean, while the card id
                // and day count come from vipInfo. vipInfo was non-null when tv_btn started this
                // flow, and it is only ever reassigned from a response.
                intent.putExtra(AppConstants.memberPrice, bean.getRealPrice());
                intent.putExtra(AppConstants.memberId, vipInfo.getUser().getCardCategoryId());
                intent.putExtra(AppConstants.memberDate, vipInfo.getUser().getAvailableDay());
                intent.putExtra(AppConstants.memberFlag, bean.getCouponFlag());
                intent.putExtra(AppConstants.memberCouponPrice, bean.getCouponPrice());
                startActivity(intent);
                buyLuLuVipDialog.dismiss();
            }
        });
        buyLuLuVipDialog.show();
    }
}
