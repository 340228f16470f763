/*
 * Screen where the user types a car brand and model that is not in the picker list. Confirming
 * reads the input through TTUtil and shows a toast, staying open, if it is empty. Otherwise it
 * closes CarTypeActivity through AppManager, posts the text on EventBus as a MessageEvent with
 * code 9995, and finishes. CarOtherActivity_ViewBinding fills mEtCarType and mTvConfirm and routes
 * both confirm and back clicks to onViewClicked.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 其他车型
 */
public class CarOtherActivity extends BaseActivity {


    public CleanableEditText mEtCarType;
    public TextView mTvConfirm;

    @Override
    public void initEvent() {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_other;
    }

    /**
     * The entered text leaves this screen only through the posted event, since no activity result
     * is set. CarTypeActivity is finished first, then the event is posted, then this screen
     * closes.
     */
    public final void submit(){
        String trim = TTUtil.getInputText(mEtCarType);
        if(TextUtils.isEmpty(trim)){
            ToastUtil.showToastWithDuration(this,"请填写您的品牌车型",ToastUtil.duration);
            return;
        }
        AppManager.getInstance().finishActivity(CarTypeActivity.class);
        EventBus.getDefault().post(new MessageEvent(trim,9995));
        finish();
    }

    /**
     * Clicks that Util.checkClickInterval rejects are dropped before the id switch runs.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }
}
