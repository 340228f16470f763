/*
 * Binds CarefreeCheerActionActivity's views and click handlers by id from a given root view, and
 * releases them in unbind. The constructor assigns the view fields. The station, order and back
 * views forward clicks to onViewClicked through DebouncingOnClickListener and are kept in view1 to
 * view3 so unbind can detach their listeners. unbind clears every field it set and may run only
 * once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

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

public class CarefreeCheerActionActivity_ViewBinding implements Unbinder {
  public CarefreeCheerActionActivity target;

  public View view1;
  public View view2;
  public View view3;

  @UiThread
  public CarefreeCheerActionActivity_ViewBinding(final CarefreeCheerActionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the field
    // in the message.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_petrol_station, "field 'mTvSelPetrolStation' and method 'onViewClicked'");
    target.mTvSelPetrolStation = Utils.castView(view, R.id.tv_sel_petrol_station, "field 'mTvSelPetrolStation'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This title view is the one initEvent later sets to the current-station heading.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onViewClicked'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view3 = view;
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
    CarefreeCheerActionActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mLlContainer = null;
    target.mTvSelPetrolStation = null;
    target.mTvTitle = null;
    target.mTvOrder = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
