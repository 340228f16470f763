/*
 * Shows a member upgrade page that takes price, card category id and available days from the
 * starting intent. It passes these unchanged to BuyMemberActivity when the pay amount is tapped.
 * initEvent also asks getKeFuMobile for a service phone number; tapping the phone view shows that
 * number in a CallServiceDialog once it has arrived. All three clickable views share
 * onViewClicked, which switches on the view id.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;

public class VipDeLuLuActivity extends BaseActivity {
    public TextView tvTitle;
    public TextView tvCellPhone;
    public TextView mTvPayAmount;

    /**
     * It is 0 when the memberPrice extra is absent; cardCategoryId and availableDay stay null in
     * that case and are passed on as null.
     */
    public double payAmount;
    public String cardCategoryId;
    public String availableDay;
    public CallServiceDialog serviceDialog;
    /**
     * Null until getKeFuMobile succeeds. An error leaves it unset, and phone taps are then
     * ignored.
     */
    public String servicePhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_de_lu_lu;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.member_upgrade_luLu));
    }

    @Override
    public void initEvent() {
        // Starts the phone request before the extras are read; the request does not depend on
        // them.
        loadServicePhone();
        Intent intent = getIntent();
        if (intent != null) {
            payAmount = intent.getDoubleExtra(AppConstants.memberPrice, 0);
            cardCategoryId = intent.getStringExtra(AppConstants.memberId);
            availableDay = intent.getStringExtra(AppConstants.memberDate);
        }
    }

    public final void loadServicePhone() {
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean keFuBean) {
                servicePhone = keFuBean.getTel();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void onViewClicked(View view) {
        // One click-interval check guards all three buttons, including back.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_Back:
                finish();
                break;
            case R.id.tv_cell_phone:
                // Taps before the number has arrived do nothing, so no empty dialog is shown.
                if (TextUtils.isEmpty(servicePhone)) {
                    return;
                }
                // The dialog is created on the first tap and reused; its text is set again before
                // each show.
                if (serviceDialog == null) {
                    serviceDialog = new CallServiceDialog(this);
                }
                serviceDialog.getPhoneTextView().setText(servicePhone);
                serviceDialog.show();
                break;
            case R.id.tv_pay_amount:
                Intent intent = new Intent(this, BuyMemberActivity.class);
                intent.putExtra(AppConstants.memberPrice, payAmount);
                intent.putExtra(AppConstants.memberId, cardCategoryId);
                intent.putExtra(AppConstants.memberDate, availableDay);
                startActivity(intent);
                break;
        }
    }
}
