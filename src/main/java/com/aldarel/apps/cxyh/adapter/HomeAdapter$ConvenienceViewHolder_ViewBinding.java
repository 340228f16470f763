/*
 * Looks up the two grid views of HomeAdapter.ConvenienceViewHolder in the row's view and stores
 * them on the holder. HomeAdapter later gives each grid its own adapter, and unbind() nulls both
 * fields and detaches the binding so it cannot run again.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MyGridView;

public class HomeAdapter$ConvenienceViewHolder_ViewBinding implements Unbinder {
  public HomeAdapter.ConvenienceViewHolder target;

  @UiThread
  public HomeAdapter$ConvenienceViewHolder_ViewBinding(HomeAdapter.ConvenienceViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the ID is absent from source, so both
    // grids must exist in the inflated layout.
    target.gridViewConvinece = Utils.findRequiredViewAsType(source, R.id.gridView_convinece, "field 'gridViewConvinece'", MyGridView.class);
    target.mMyGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'mMyGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ConvenienceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewConvinece = null;
    target.mMyGridView = null;
  }
}
