/*
 * Shows the registration agreement screen. The base class uses getLayoutId for the layout, and
 * initData then sets a dark-font status bar and the title. Because initData writes to tvTitle,
 * RecordRegisterAct_ViewBinding must have bound that field before initData runs.
 */
package com.aldarel.apps.cxyh.core.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

public class RecordRegisterAct extends BaseActivity {

    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_register;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText("注册协议");
    }

    @Override
    public void initEvent() {

    }

    /**
     * The back view's click listener in the binding class calls this method, and it closes the
     * agreement screen.
     */
    public void back() {
        finish();
    }
}
