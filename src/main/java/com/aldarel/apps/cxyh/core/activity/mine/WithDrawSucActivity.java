/*
 * Shows a screen titled with title_withDraw_suc that offers two ways out, a confirm button and a
 * back icon, and both of them close the activity.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;

/**
 * Describe:提现成功
 */

public class WithDrawSucActivity extends BaseActivity {
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wd_suc;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * No view setup is needed beyond the title set in initData.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.title_withDraw_suc));
    }

    /**
     * Confirm closes the screen without the click-interval check that llBack applies.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Returns without finishing when Util.checkClickInterval rejects the click.
     */
    public void llBack() {
        if (!Util.checkClickInterval())
            return;
        finish();
    }
}
