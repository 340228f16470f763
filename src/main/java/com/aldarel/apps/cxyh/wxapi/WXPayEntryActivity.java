/*
 * Receives WeChat Pay's result and passes it on. initData creates wxApi with the app ID shared
 * from WXEntryActivity, and initEvent or onNewIntent let the SDK dispatch the reply to onResp. A
 * successful payment is broadcast over EventBus, while a cancel or a failure only shows a toast.
 * Every callback ends with finish().
 */
package com.aldarel.apps.cxyh.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay's callback. A paid order is announced as PAY_SUCCESS_TYPE to the pay screen waiting
 * for it; a cancel or a failure is only shown.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reuses WXEntryActivity's app ID, so sign-in and pay share one registration.
        wxApi = WXAPIFactory.createWXAPI(this, WXEntryActivity.WX_APP_ID, false);
    }

    @Override
    public void initEvent() {
        // False means the intent was not a WeChat callback, so the screen closes at once.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Replies of any other type are ignored here but still close the screen below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Nothing is shown here; the waiting pay screen reacts to the event.
                EventBus.getDefault().post(new MessageEvent("PAY_SUCCESS_TYPE"));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showToastWithDuration(this, getResources().getString(R.string.pay_cancel), ToastUtil.duration);
            } else {
                // Any errCode other than OK or user-cancel is shown as a failure.
                ToastUtil.showToastWithDuration(this, getResources().getString(R.string.pay_fail), ToastUtil.duration);
            }
        }
        // Closes after every reply, whether it was matched or not.
        finish();
    }
}
