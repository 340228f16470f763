/*
 * Connects a VipFeeAdapter.VipBotYILUViewHolder to the rcy_item_vip_fee_bot_yilu row: the
 * constructor looks up the date text, the mTvVipYilu text and the ll_content layout by id, and
 * unbind clears all three fields.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipFeeAdapter$VipBotYILUViewHolder_ViewBinding implements Unbinder {
  public VipFeeAdapter.VipBotYILUViewHolder target;

  @UiThread
  public VipFeeAdapter$VipBotYILUViewHolder_ViewBinding(VipFeeAdapter.VipBotYILUViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // keep all three views.
    target.mTvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'mTvVipDate'", TextView.class);
    target.mTvVipYilu = Utils.findRequiredViewAsType(source, R.id.tv_vip_yilu, "field 'mTvVipYilu'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFeeAdapter.VipBotYILUViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVipDate = null;
    target.mTvVipYilu = null;
    target.mLlContent = null;
  }
}
