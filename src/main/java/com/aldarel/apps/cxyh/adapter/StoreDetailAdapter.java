/*
 * Supplies the pages and tab titles for a fragment pager from two parallel lists, where page i is
 * fragments.get(i) and its title is titles.get(i).
 */
package com.aldarel.apps.cxyh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class StoreDetailAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;//fragment的数据源
    /**
     * tab名称集合
     */
    public List<String> titles;

    protected StoreDetailAdapter() {
        super(null);
    }

    public StoreDetailAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int parent) {
        return fragments.get(parent);
    }

    //重写这个方法，将设置每个Tab的标题
    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every page position up to getCount() - 1, since it is indexed
        // with the same positions as fragments.
        return titles.get(position);
    }
}
