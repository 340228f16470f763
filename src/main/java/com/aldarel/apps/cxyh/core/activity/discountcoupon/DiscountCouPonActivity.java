package com.aldarel.apps.cxyh.core.activity.discountcoupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.DisCountCouPonAdapter;
import com.aldarel.apps.cxyh.core.BaseActivity;

@Deprecated
public class DiscountCouPonActivity extends BaseActivity {

    public TabLayout tabLayoutDiscountCoupon;
    public ViewPager viewPagerDiscountCoupon;
    public TextView tvTitle;

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        tabLayoutDiscountCoupon.addTab(tabLayoutDiscountCoupon.newTab());
        tabLayoutDiscountCoupon.addTab(tabLayoutDiscountCoupon.newTab());
        tabLayoutDiscountCoupon.addTab(tabLayoutDiscountCoupon.newTab());
        tabLayoutDiscountCoupon.addTab(tabLayoutDiscountCoupon.newTab());
        DisCountCouPonAdapter adapter=new DisCountCouPonAdapter(getSupportFragmentManager());
        viewPagerDiscountCoupon.setAdapter(adapter);
        tabLayoutDiscountCoupon.setupWithViewPager(viewPagerDiscountCoupon);

    }

    @Override
    public void loadData() {

    }

    public void back() { finish(); }
}
