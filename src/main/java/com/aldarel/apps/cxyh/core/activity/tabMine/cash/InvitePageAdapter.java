/*
 * Supplies a ViewPager's pages from two parallel lists. fragments gives the page at each index and
 * titles gives that page's tab label at the same index.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class InvitePageAdapter
  extends FragmentPagerAdapter
{
  public List<String> titles;
  public List<Fragment> fragments;

  public InvitePageAdapter(FragmentManager manager, List<String> titles, List<Fragment> fragments)
  {
    super(manager);
    this.titles = titles;
    this.fragments = fragments;
  }

  @Override
  public int getCount()
  {
    // A null fragment list counts as zero pages.
    int empty = 0;
    int count = empty;
    if (this.fragments != null) {
      count = this.fragments.size();
    }
    return count;
  }

  @Override
  public Fragment getItem(int position)
  {
    return this.fragments.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    // titles must have at least as many entries as fragments, or asking for a title past its end
    // throws.
    return this.titles.get(position);
  }
}
