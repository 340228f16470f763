/*
 * Binds the three row views of a ConvenienceServiceAdapter.ViewHolder from an inflated item into
 * its fields and nulls them on unbind.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class ConvenienceServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ConvenienceServiceAdapter.ViewHolder target;

  @UiThread
  public ConvenienceServiceAdapter$ViewHolder_ViewBinding(ConvenienceServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups are required, so an item layout lacking any of these ids or holding the wrong view
    // class fails at bind time.
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvTitle'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenienceServiceAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigation = null;
    target.tvTitle = null;
    target.tvFlag = null;
  }
}
