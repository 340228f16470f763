/*
 * Pager adapter with four fixed coupon tabs: all, waiting to use, already used and expired. Tab
 * titles and fragments sit in two lists that are paired by index, and the page count comes from
 * the titles list. Both lists must therefore stay the same length and in the same order.
 */
package com.aldarel.apps.cxyh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.aldarel.apps.cxyh.core.fragment.pager.discountcouponpager.DisCountCouPonAreadlyPassTimePager;
import com.aldarel.apps.cxyh.core.fragment.pager.discountcouponpager.DisCountCouPonAreadlyUsePager;
import com.aldarel.apps.cxyh.core.fragment.pager.discountcouponpager.DisCountCouPonWaitForUsePager;
import com.aldarel.apps.cxyh.core.fragment.pager.discountcouponpager.DiscountCouPonAboutAllPager;

import java.util.ArrayList;
import java.util.List;

/**优惠券Adapter*/
public class DisCountCouPonAdapter extends FragmentPagerAdapter {
    public List<String> titles;
    public List<Fragment> fragments;

    public DisCountCouPonAdapter(FragmentManager fm) {
        super(fm);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Title i labels fragment i, so the order here must match the order of the fragments
        // below.
        titles.add("全部");
        titles.add("待使用");
        titles.add("已使用");
        titles.add("已过期");
        fragments.add(new DiscountCouPonAboutAllPager());
        fragments.add(new DisCountCouPonWaitForUsePager());
        fragments.add(new DisCountCouPonAreadlyUsePager());
        fragments.add(new DisCountCouPonAreadlyPassTimePager());
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment instance built in the constructor; no new fragment is created per
        // call.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
