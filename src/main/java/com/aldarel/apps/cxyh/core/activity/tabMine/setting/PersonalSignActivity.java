/*
 * Lets the user edit a personal signature. The launching intent's "signature" extra fills the edit
 * field. Tapping complete sends the field's text to the server through the retrofit loader and
 * closes the screen once a response arrives. Tapping back closes without sending. Both taps must
 * first pass a click-interval check.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

import java.util.LinkedHashMap;

/**
 * Describe : 个性签名编辑界面
 */

public class PersonalSignActivity extends BaseActivity  {

    @BindView(R.id.et_sign)
    public CleanableEditText mEtSign;
    @BindView(R.id.tv_complete)
    public TextView mTvComplete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_sign;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public void initEvent() {
        // A missing intent or an empty extra leaves the field as the layout defines it.
        Intent intent = getIntent();
        if (intent != null) {
            String signature = intent.getStringExtra("signature");
            if (!TextUtils.isEmpty(signature)) {
                mEtSign.setText(signature);
            }
        }
    }

    /**
     * 保存个性签名
     */
    public void saveSignature() {
        String signature = TTUtil.getInputText(mEtSign);
        // TextUtils.isEmpty is also true for null, so a null from getInputText is sent as ""
        // instead.
        if (TextUtils.isEmpty(signature)) {
            signature = "";
        }
        // The inherited loader field is filled on first use and reused on later saves.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("signature", signature);
        retrofitLoader.signature(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // The screen closes only on success. An error leaves it open with the typed text
                // kept.
                finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @OnClick({R.id.tv_complete, R.id.iv_back})
    public void onViewClicked(View view) {
         // Taps that come too soon after the last one are dropped, so a quick double tap does not
         // send two saves.
         if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.tv_complete:
                saveSignature();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
