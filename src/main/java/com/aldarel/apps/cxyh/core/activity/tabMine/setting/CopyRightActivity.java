package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SystemUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class CopyRightActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.a_copyright;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.my_copyright));
        tvVersion.setText(getResources().getString(R.string.app_version_code) + SystemUtil.getVersionName(this));
    }

    /**
     * No listeners or requests are needed here, because back is handled through the click binding.
     */
    @Override
    public void initEvent() {

    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
