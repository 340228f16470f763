/*
 * Binds the order screen's views and click handling. The constructor assigns the radio group,
 * container, station selector and title to the activity's fields. It also routes clicks on the
 * station selector, back and tv_sel_other views into the activity's onViewClicked. unbind clears
 * the fields and removes all three click listeners.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CarefreeCheerOrderActivity_ViewBinding implements Unbinder {
  public CarefreeCheerOrderActivity target;

  /**
   * The three click-target views are kept here only so unbind can remove their listeners.
   */
  public View petrolStationView;

  public View firstClickView;

  public View secondClickView;

  @UiThread
  public CarefreeCheerOrderActivity_ViewBinding(final CarefreeCheerOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // This view is both a field and a click target. findRequiredView finds it, then castView
    // checks its type separately, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_sel_petrol_station, "field 'mTvSelPetrolStation' and method 'onViewClicked'");
    target.mTvSelPetrolStation = Utils.castView(view, R.id.tv_sel_petrol_station, "field 'mTvSelPetrolStation'", TextView.class);
    petrolStationView = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The back and tv_sel_other views have no field of their own. All three views share
    // onViewClicked, which receives the clicked view so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sel_other, "method 'onViewClicked'");
    secondClickView = view;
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
    CarefreeCheerOrderActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mLlContainer = null;
    target.mTvSelPetrolStation = null;
    target.mTvTitle = null;

    // Clearing each listener stops these views from keeping the activity reachable through the
    // anonymous listeners.
    petrolStationView.setOnClickListener(null);
    petrolStationView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
