/*
 * Binds the footer holder's single TextView from its item view and clears it again on unbind; the
 * constructor must run before unbind, and unbind can succeed only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VNewsReportChildListAdapter$VNewsChildBotViewHolder_ViewBinding implements Unbinder {
  public VNewsReportChildListAdapter.VNewsChildBotViewHolder target;

  @UiThread
  public VNewsReportChildListAdapter$VNewsChildBotViewHolder_ViewBinding(
      VNewsReportChildListAdapter.VNewsChildBotViewHolder target, View source) {
    this.target = target;

    // Finds R.id.tv_all_report inside source and casts it to TextView. If the layout lacks the
    // view, ButterKnife throws, naming the quoted field.
    target.mTvAllReport = Utils.findRequiredViewAsType(source, R.id.tv_all_report, "field 'mTvAllReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VNewsReportChildListAdapter.VNewsChildBotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllReport = null;
  }
}
