/*
 * Wires the tab strip, pager and "more" link of HomeAdapter.ServiceDetailViewHolder to views in
 * the row. HomeAdapter attaches its pager adapter, tab styling and "more" click handler to these
 * fields, so they must be bound before onBindViewHolder runs for that row.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.google.android.material.tabs.TabLayout;

public class HomeAdapter$ServiceDetailViewHolder_ViewBinding implements Unbinder {
  public HomeAdapter.ServiceDetailViewHolder target;

  @UiThread
  public HomeAdapter$ServiceDetailViewHolder_ViewBinding(HomeAdapter.ServiceDetailViewHolder target,
      View source) {
    this.target = target;

    // The three lookups run in the constructor, so any missing ID aborts creation of the holder.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ServiceDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means unbind() can succeed at most once per binding.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLayoutMore = null;
  }
}
