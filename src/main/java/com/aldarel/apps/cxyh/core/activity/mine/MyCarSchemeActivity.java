/*
 * Shows a screen with only a title and a back button. The overrides supply the layout and fill in
 * the title in initData, and initEvent does nothing here.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;

public class MyCarSchemeActivity extends BaseActivity {

    public TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_car_scheme;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(2131624237));
    }

    @Override
    public void initEvent() {

    }

    /**
     * Clicks refused by Util.checkClickInterval are dropped; any accepted click finishes the
     * activity, whatever view sent it.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }
}
