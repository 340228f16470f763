/*
 * Builds a coupon screen with a tab strip tied to a view pager. initData adds tabs, gives the
 * pager a DisCountCouPonAdapter backed by the support fragment manager, then links the two. Back,
 * wired up by the binding, finishes the activity.
 */
package com.aldarel.apps.cxyh.core.activity.discountcoupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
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
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Four blank tabs are added here, but setupWithViewPager afterwards rebuilds the tab list
        // from the adapter's pages, so the final tab count and titles follow the adapter.
        tabLayoutDiscountCoupon.addTab(tabLayoutDiscountCoupon.newTab());
        tabLayoutDiscountCoupon.addTab(tabLayoutDiscountCoupon.newTab());
        tabLayoutDiscountCoupon.addTab(tabLayoutDiscountCoupon.newTab());
        tabLayoutDiscountCoupon.addTab(tabLayoutDiscountCoupon.newTab());
        DisCountCouPonAdapter adapter=new DisCountCouPonAdapter(getSupportFragmentManager());
        viewPagerDiscountCoupon.setAdapter(adapter);
        tabLayoutDiscountCoupon.setupWithViewPager(viewPagerDiscountCoupon);

    }

    @Override
    public void initEvent() {

    }

    public void back() { finish(); }
}
