/*
 * Connects AllServiceActivity to its inflated layout. The constructor looks up the title and both
 * grids by id, stores them in the activity's fields, and hooks the back area to onViewClicked.
 * unbind undoes all of this and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MyGridView;

public class AllServiceActivity_ViewBinding implements Unbinder {
  public AllServiceActivity target;

  public View viewLayoutBack;

  @UiThread
  public AllServiceActivity_ViewBinding(final AllServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.mGvHomeConvenience = Utils.findRequiredViewAsType(source, R.id.gv_home_convenience, "field 'mGvHomeConvenience'", MyGridView.class);
    target.mGvServiceConvenience = Utils.findRequiredViewAsType(source, R.id.gv_service_convenience, "field 'mGvServiceConvenience'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.layout_Back, "method 'onViewClicked'");
    viewLayoutBack = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllServiceActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mGvHomeConvenience = null;
    target.mGvServiceConvenience = null;

    // Removing the listener drops the reference that the view holds back to the activity.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
