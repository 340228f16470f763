/*
 * ButterKnife view binding for MapSearchActivity. The constructor looks up each view by ID, stores
 * it in the activity's fields and wires it to the activity's handlers. tv_back, iv_position and
 * tv_search go to onViewClicked, the zoom buttons to onViewClick, and the search box's editor
 * action to onSearch. Click listeners are debounced. unbind clears the activity's view fields and
 * removes every listener set here; it may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public class MapSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees this and throws.
   */
  public MapSearchActivity target;

  /**
   * The listener-bearing views are kept here so unbind can detach their listeners.
   */
  public View viewTvBack;

  public View viewIvPosition;

  public View viewIvAdd;

  public View viewIvReduce;

  public View viewEtSearch;

  public View viewTvSearch;

  /**
   * Must run on the UI thread. A missing view or wrong type makes the find/cast calls throw,
   * naming the field and method in the message.
   */
  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageView.class);
    viewTvBack = view;
    // DebouncingOnClickListener drops rapid repeat taps; onViewClicked adds its own interval check
    // on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_position, "field 'mIvPosition' and method 'onViewClicked'");
    target.mIvPosition = Utils.castView(view, R.id.iv_position, "field 'mIvPosition'", ImageView.class);
    viewIvPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'mIvReduce' and method 'onViewClick'");
    target.mIvReduce = Utils.castView(view, R.id.iv_reduce, "field 'mIvReduce'", ImageView.class);
    viewIvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mRvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
    // Only the editor action is bound here; the box's own click listener is set in initEvent.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onSearch'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", CleanableEditText.class);
    viewEtSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onSearch(textView, actionId, event);
      }
    });
    // The search button has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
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
    MapSearchActivity target = this.target;
    // Fails fast on a second call instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mTvBack = null;
    target.mIvPosition = null;
    target.mIvAdd = null;
    target.mIvReduce = null;
    target.mRvRecycler = null;
    target.mEtSearch = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold the
    // activity through these callbacks.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvPosition.setOnClickListener(null);
    viewIvPosition = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvReduce.setOnClickListener(null);
    viewIvReduce = null;
    ((TextView) viewEtSearch).setOnEditorActionListener(null);
    viewEtSearch = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
