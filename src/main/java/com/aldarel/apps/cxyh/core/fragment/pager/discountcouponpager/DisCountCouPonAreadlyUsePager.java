/*
 * Placeholder coupon page fragment that only supplies its layout id to BaseFragment, with empty
 * initEvent and initData hooks.
 */
package com.aldarel.apps.cxyh.core.fragment.pager.discountcouponpager;

import android.os.Bundle;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseFragment;

public class DisCountCouPonAreadlyUsePager extends BaseFragment {
    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.pager_dis_count_cou_pon_areadly_use;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
