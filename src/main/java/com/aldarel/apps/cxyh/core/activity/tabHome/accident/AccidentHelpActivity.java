/*
 * Shows an accident-help screen whose buttons open a call dialog for 110 or 120, fetch and show a
 * customer-service number, start the photo-evidence screen, or go back. initEvent reads SERVICE_ID
 * and CURRENT_TYPE from the launching intent, and onViewClicked (wired by
 * AccidentHelpActivity_ViewBinding) uses them later. One CallServiceDialog is created lazily and
 * shared by all three call paths; only its phone text is replaced before each show.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;

/**
 * 事故帮助界面
 */
public class AccidentHelpActivity extends BaseActivity {

    /**
     * Order id handed on to TakePhotoEvidenceActivity; stays null if the intent carried none.
     */
    private String serviceId;
    /**
     * OrderSucActivity passes true here; when false, the back button also opens MyOrderActivity
     * before finishing.
     */
    private boolean currentType;
    /**
     * Created on first use and then reused, so every call path shows the same instance.
     */
    private CallServiceDialog callServiceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_help;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if(intent!=null) {
            serviceId = intent.getStringExtra("SERVICE_ID");
            currentType = intent.getBooleanExtra("CURRENT_TYPE",false);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call_110:
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(this);
                }
                callServiceDialog.getPhoneTextView().setText("110");
                callServiceDialog.showDialog();
                break;
            case R.id.iv_call_120:
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(this);
                }
                callServiceDialog.getPhoneTextView().setText("120");
                callServiceDialog.showDialog();
                break;
            case R.id.iv_customer_service:
                callCustomerService();
                break;
            case R.id.iv_take_photo:
                Intent intent = new Intent(this, TakePhotoEvidenceActivity.class);
                intent.putExtra("SERVICE_ID", serviceId);
                startActivity(intent);
                break;
            case R.id.iv_back:
                // With CURRENT_TYPE false or absent, MyOrderActivity is started before this screen
                // finishes.
                if (!currentType) {
                    startActivity(new Intent(this, MyOrderActivity.class));
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for the service phone number and shows it in the shared dialog; an empty
     * number shows nothing, and a failed request leaves the screen unchanged.
     */
    private void callCustomerService() {
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean keFuBean) {
                String mobile = keFuBean.getTel();
                if (TextUtils.isEmpty(mobile)){
                    return;
                }
                // The dialog may not exist yet if neither emergency button was tapped first.
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(AccidentHelpActivity.this);
                }
                callServiceDialog.getPhoneTextView().setText(mobile);
                callServiceDialog.showDialog();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
