/*
 * Binds the activity's views by id from a source view and wires up their click handlers. The
 * constructor looks up the map view and four image buttons, assigns them to the target's fields,
 * and keeps each clickable view so unbind can detach its listener later. Back and recentre clicks
 * go to onViewClicked, and zoom clicks go to onViewClick, all through DebouncingOnClickListener.
 * unbind clears every field and listener and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.baidu.mapapi.map.MapView;

public class LiveTrafficActivity_ViewBinding<T extends LiveTrafficActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null value as a second call.
   */
  public T target;

  /**
   * These are held only so unbind can remove the listeners set on these views.
   */
  public View backView;
  public View positionView;
  public View addView;
  public View reduceView;

  @UiThread
  public LiveTrafficActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails, quoting the given description, when the id is not found or the view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    View view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that come too soon after the last one; for back and
    // recentre this is on top of the interval check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvPosition, "field 'mIvPosition' and method 'onViewClicked'");
    target.mIvPosition = Utils.castView(view, R.id.mIvPosition, "field 'mIvPosition'", ImageView.class);
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvAdd, "field 'mIvAdd' and method 'onViewClick'");
    target.mIvAdd = Utils.castView(view, R.id.mIvAdd, "field 'mIvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvReduce, "field 'mIvReduce' and method 'onViewClick'");
    target.mIvReduce = Utils.castView(view, R.id.mIvReduce, "field 'mIvReduce'", ImageView.class);
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mTvBack = null;
    target.mIvPosition = null;
    target.mIvAdd = null;
    target.mIvReduce = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // these handlers after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    positionView.setOnClickListener(null);
    positionView = null;
    addView.setOnClickListener(null);
    addView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;

    this.target = null;
  }
}
