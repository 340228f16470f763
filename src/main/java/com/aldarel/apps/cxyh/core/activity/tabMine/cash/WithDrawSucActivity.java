/*
 * Confirmation screen shown after a withdrawal: it sets its title, and both the back area and the
 * confirm button close it.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;

public class WithDrawSucActivity extends BaseActivity {
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_suc;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.title_white2));
    }

    @Override
    public void initEvent() {

    }

    public void llBack() {
        // Back returns early when Util.checkClickInterval() is false, while the confirm button in
        // onViewClicked closes the screen without that check.
        if (!Util.checkClickInterval()) return;
        finish();
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }
}
