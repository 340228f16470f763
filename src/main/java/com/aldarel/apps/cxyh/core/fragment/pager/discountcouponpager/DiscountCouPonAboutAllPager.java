/*
 * Placeholder coupon page fragment that returns the activity_with_draw_2 layout id to
 * BaseFragment, with empty initEvent and initData hooks.
 */
package com.aldarel.apps.cxyh.core.fragment.pager.discountcouponpager;

import android.os.Bundle;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseFragment;

public class DiscountCouPonAboutAllPager extends BaseFragment {

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
