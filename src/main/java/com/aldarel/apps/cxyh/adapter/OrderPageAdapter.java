/*
 * Supplies a FragmentPagerAdapter with fragments and tab titles matched by index. Page count comes
 * from fragments alone, so a non-null titles list needs an entry for every fragment; null
 * fragments gives no pages and null titles gives empty titles.
 */
package com.aldarel.apps.cxyh.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OrderPageAdapter extends FragmentPagerAdapter {

    public List<String> titles;
    public List<Fragment> fragments;

    public OrderPageAdapter(@NonNull FragmentManager fm, List<String> titles,
                            List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles.get(position);
    }
}
