/*
 * Connects SelectLocationActivity's views and click handlers to its layout in ButterKnife style.
 * The constructor finds each required view, stores it in the activity's fields, and attaches
 * debounced listeners to the search, current-location and back buttons. unbind reverses this by
 * clearing the fields and listeners; it may be called only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.location;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m7.imkfsdk.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  public SelectLocationActivity target;

  public View searchView;

  public View locationView;

  public View backView;

  @UiThread
  public SelectLocationActivity_ViewBinding(
      final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails at bind time if the id is missing or has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.rvSuggestionLAddress = Utils.findRequiredViewAsType(source, R.id.rv_suggestion_l_address, "field 'rvSuggestionLAddress'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The three click views are kept here so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_search_location, "method 'search'");
    searchView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_to_current, "method 'locationToCurrent'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.locationToCurrent();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mapView = null;
    target.rvSuggestionLAddress = null;
    target.etSearch = null;

    // Removing the listeners drops their references to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
