/*
 * Provides a service screen whose one action fetches a customer-service phone number and shows it
 * in a call dialog. onViewClicked filters rapid clicks, then either starts the fetch or closes the
 * screen. callService fills the retrofitLoader field on first use from RetrofitLoader.getInstance.
 * When it receives a non-empty number, it reuses or creates a single CallServiceDialog to display
 * it. The class is marked deprecated.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;

/**
 * describe：我的服务
 */
@Deprecated
public class MyServiceActivity extends BaseActivity {
    public TextView mTvTitle;
    /**
     * Created on the first non-empty number and reused afterwards, so repeated calls update one
     * dialog's text instead of building new dialogs.
     */
    public CallServiceDialog callDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.my_service_title));
    }

    @Override
    public void initEvent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_service;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * A false checkClickInterval drops the click. Otherwise the clicked view's id picks between
     * fetching the number and closing the screen.
     */
    public void onViewClicked(View mView) {
        if (!Util.checkClickInterval()) {
            return;
        }
        int id = mView.getId();
        switch (id) {
            case R.id.tv_call_service:
                callService();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    public final void callService() {
        // On first use the loader field is null and is filled here. Later calls reuse it.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean result) {
                String tel = result.getTel();
                // TextUtils.isEmpty is true for both null and "", so in either case no dialog is
                // shown.
                if (TextUtils.isEmpty(tel)) return;
                if (callDialog == null) {
                    callDialog = new CallServiceDialog(MyServiceActivity.this);
                }
                callDialog.getPhoneTextView().setText(tel);
                callDialog.showDialog();
            }

            // On error nothing is shown and the screen stays as it was.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
