package com.aldarel.apps.cxyh.core.fragment.pager.discountcouponpager;

import android.os.Bundle;

import com.aldarel.apps.cxyh.core.BaseFragment;

public class DiscountCouPonAboutAllPager extends BaseFragment {

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return 2131427496;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
