/*
 * Pager adapter with two fixed pages, login and register. Each page has a fragment and a title
 * held in lists that are paired by index. The page count comes from the fragments list, and the
 * title for a position is read from the titles list at the same index.
 */
package com.aldarel.apps.cxyh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.aldarel.apps.cxyh.core.fragment.pager.LoginPager;
import com.aldarel.apps.cxyh.core.fragment.pager.RegisterPager;

import java.util.ArrayList;
import java.util.List;

/**登陆注册界面Adapter*/
public class LoginOrRegisterAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public LoginOrRegisterAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(new LoginPager());
        fragments.add(new RegisterPager());
        titles.add("登录");
        titles.add("注册");

    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment created in the constructor. The null check guards a fragments list
        // that has been cleared out.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
