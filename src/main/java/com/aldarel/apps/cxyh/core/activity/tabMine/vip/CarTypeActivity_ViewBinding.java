/*
 * Connects CarTypeActivity to its inflated layout. The constructor fills mTvTitle, mTvSearch,
 * mRecycler and mIndexLayout from the view tree. It attaches debounced click listeners to the
 * search box, the back icon and the manual-entry view, each forwarding to onViewClicked. unbind
 * nulls the activity fields and detaches all three listeners, and it works once per binding.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.car.IndexLayout;

public class CarTypeActivity_ViewBinding implements Unbinder {
  public CarTypeActivity target;

  public View tvSearchView;

  public View ivBackView;

  public View tvVipCarOtherView;

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The search view is stored both in the activity and in tvSearchView, so unbind can remove its
    // listener after mTvSearch is nulled.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id makes its lookup fail with the quoted description, so the layout must contain
    // all six ids used here.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.indexLayout, "field 'mIndexLayout'", IndexLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The manual-entry view has no activity field and is held only here, so its listener can be
    // detached on unbind.
    view = Utils.findRequiredView(source, R.id.tv_vip_car_other, "method 'onViewClicked'");
    tvVipCarOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeActivity target = this.target;
    // Calling unbind again throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSearch = null;
    target.mRecycler = null;
    target.mIndexLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvVipCarOtherView.setOnClickListener(null);
    tvVipCarOtherView = null;
  }
}
