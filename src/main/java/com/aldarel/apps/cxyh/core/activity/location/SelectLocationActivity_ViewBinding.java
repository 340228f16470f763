/*
 * Connects SelectLocationActivity's views and click handlers to the inflated layout, and later
 * disconnects them. The constructor copies four views into the activity's fields and attaches
 * debounced click listeners to three icons, which call search, locationToCurrent and back. unbind
 * clears those fields, detaches the listeners and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.baidu.mapapi.map.MapView;

public class SelectLocationActivity_ViewBinding<T extends SelectLocationActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * cleared.
   */
  public T target;

  public View searchButton;
  public View locationButton;
  public View backButton;

  @UiThread
  public SelectLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.rvSuggestionLAddress = Utils.findRequiredViewAsType(source, R.id.rv_suggestion_address, "field 'rvSuggestionLAddress'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    searchButton = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap runs search once.
    searchButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    locationButton = Utils.findRequiredView(source, R.id.iv_location, "method 'locationToCurrent'");
    locationButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.locationToCurrent();
      }
    });
    backButton = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mapView = null;
    target.rvSuggestionLAddress = null;
    target.etSearch = null;

    // Each listener is removed before its view reference is dropped, so the view no longer refers
    // back to the activity.
    searchButton.setOnClickListener(null);
    searchButton = null;
    locationButton.setOnClickListener(null);
    locationButton = null;
    backButton.setOnClickListener(null);
    backButton = null;

    this.target = null;
  }
}
