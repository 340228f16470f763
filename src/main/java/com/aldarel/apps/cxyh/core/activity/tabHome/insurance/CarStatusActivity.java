/*
 * Shows the status screen reached after a successful inquiry. Any bound click, whether back or
 * back-home, opens MainActivity with the home-fragment login type and closes this screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.insurance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;

public class CarStatusActivity extends BaseActivity {
    public TextView mTvBackHome;
    public LinearLayout mLlBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_status;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
    }

    @Override
    public void initEvent() {

    }


    /**
     * Throttled by Util.checkClickInterval. The view is not inspected, so both bound views lead to
     * the same place, and finish then takes this screen off the back stack.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        MainActivity.startWithLoginType(this, "LOGIN_FROM_HOME_FRAGMENT");
        finish();
    }
}
