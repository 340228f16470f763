/*
 * Connects a VipEquityBotAdapter.viewHolder to the views of its row: the constructor looks up six
 * views by id and stores them in the holder's fields, and unbind sets those fields back to null.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipEquityBotAdapter$viewHolder_ViewBinding implements Unbinder {
  public VipEquityBotAdapter.viewHolder target;

  @UiThread
  public VipEquityBotAdapter$viewHolder_ViewBinding(VipEquityBotAdapter.viewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has another
    // type, so a layout change that drops or retypes one of these views fails here at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'mTvScope'", TextView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'mRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipEquityBotAdapter.viewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvScope = null;
    target.mTvIndex = null;
    target.mTvRule = null;
    target.mTvContent = null;
    target.mRlItem = null;
  }
}
