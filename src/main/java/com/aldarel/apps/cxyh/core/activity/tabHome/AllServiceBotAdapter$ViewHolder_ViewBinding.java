/*
 * Fills an AllServiceBotAdapter.ViewHolder with the icon, title and flag views of one grid cell,
 * and clears them again in unbind.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class AllServiceBotAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AllServiceBotAdapter.ViewHolder target;

  @UiThread
  public AllServiceBotAdapter$ViewHolder_ViewBinding(AllServiceBotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the cell layout lacks the id or holds a different view type there.
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllServiceBotAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigation = null;
    target.tvTitle = null;
    target.tvFlag = null;
  }
}
