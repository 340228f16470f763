/*
 * Binds the three text views of one benefit row into a VipTramEquityAdapter.DetailViewHolder by
 * resource id. unbind sets them back to null, and a second unbind throws because the target
 * reference is cleared first.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipTramEquityAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  public VipTramEquityAdapter.DetailViewHolder target;

  @UiThread
  public VipTramEquityAdapter$DetailViewHolder_ViewBinding(VipTramEquityAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks the id or holds a different view class. The quoted field name
    // appears in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEquityStep = Utils.findRequiredViewAsType(source, R.id.tv_equity_step, "field 'mTvEquityStep'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTramEquityAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvEquityStep = null;
    target.mTvContent = null;
  }
}
