/*
 * Connects CarStatusActivity's layout as a ButterKnife Unbinder. The back-home text and the back
 * row are both bound to fields and given debounced click listeners that call the same
 * onViewClicked. unbind releases them, and only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.insurance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CarStatusActivity_ViewBinding implements Unbinder {
  public CarStatusActivity target;

  /**
   * Kept separately so unbind can detach the listeners after the activity's fields are cleared.
   */
  public View tvBackHomeView;

  public View llBackView;

  /**
   * Must run on the main thread. Throws IllegalStateException if either id is missing under source
   * or its view is not of the cast type.
   */
  @UiThread
  public CarStatusActivity_ViewBinding(CarStatusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'mTvBackHome' and method 'onViewClicked'");
    target.mTvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'mTvBackHome'", TextView.class);
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws, since this.target is cleared on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackHome = null;
    target.mLlBack = null;

    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
