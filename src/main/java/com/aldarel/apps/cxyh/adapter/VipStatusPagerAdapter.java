/*
 * Serves a fixed set of fragments to a pager. Each page is identified by the string key at its
 * index in keys, with its tab label at the same index in titles and its fragment in fragments. The
 * key methods let FixedPagerAdapter match pages across data changes by key instead of by position.
 */
package com.aldarel.apps.cxyh.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.aldarel.apps.cxyh.wediget.FixedPagerAdapter;

import java.util.List;

public class VipStatusPagerAdapter extends FixedPagerAdapter<String> {

    public List<String> titles;
    public List<String> keys;
    public List<Fragment> fragments;

    public VipStatusPagerAdapter(FragmentManager fm, List<String> titles, List<String> keys, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.keys = keys;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // Page count follows keys alone, so titles and fragments need at least as many entries, or
        // getPageTitle and getItem throw.
        return keys.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public String getItemAt(int position) {
        // Positions past the end yield null instead of throwing.
        return keys.size() > position ? keys.get(position) : null;
    }

    @Override
    public int getPositionOf(@NonNull String key) {
        // Returns -1 for a key that is not in the list.
        return keys.indexOf(key);
    }

    @Override
    public boolean isSameItem(@NonNull String oldKey, @NonNull String newKey) {
        // TextUtils.equals also treats two nulls as equal.
        return TextUtils.equals(oldKey, newKey);
    }
}
