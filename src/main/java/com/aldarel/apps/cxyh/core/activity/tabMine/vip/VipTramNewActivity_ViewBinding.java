/*
 * Binds the VIP screen's views: it finds the tab layout and view pager, sends the close and share
 * buttons to onBindClick through debouncing listeners, and resolves two theme colors into the
 * activity's fields. unbind nulls those fields and listeners. A second call throws, because target
 * is already cleared.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.google.android.material.tabs.TabLayout;

public class VipTramNewActivity_ViewBinding implements Unbinder {
  public VipTramNewActivity target;

  public View backView;

  public View shareView;

  @UiThread
  public VipTramNewActivity_ViewBinding(final VipTramNewActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Keeping the found view lets unbind remove its listener later; a missing id makes
    // findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.iv_close_3, "method 'onBindClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onBindClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    Context context = source.getContext();
    // The resolved colors are later used by updateTabView to style selected and unselected tabs.
    target.mGreen1fc = ContextCompat.getColor(context, R.color.green1fc);
    target.mGray666 = ContextCompat.getColor(context, R.color.gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTramNewActivity target = this.target;
    // Guards against unbinding twice: after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
