/*
 * Connects a VipFeeAdapter.VipBotViewHolder to the rcy_item_vip_fee_bot_compare row: four views
 * are looked up by id in the constructor, and unbind sets the same four fields back to null.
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

public class VipFeeAdapter$VipBotViewHolder_ViewBinding implements Unbinder {
  public VipFeeAdapter.VipBotViewHolder target;

  @UiThread
  public VipFeeAdapter$VipBotViewHolder_ViewBinding(VipFeeAdapter.VipBotViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view is not the expected class;
    // VipFeeAdapter writes the first three TextViews on every bind.
    target.mTvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'mTvVipDate'", TextView.class);
    target.mTvVipLulu = Utils.findRequiredViewAsType(source, R.id.tv_vip_lulu, "field 'mTvVipLulu'", TextView.class);
    target.mTvVipYilu = Utils.findRequiredViewAsType(source, R.id.tv_vip_yilu, "field 'mTvVipYilu'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFeeAdapter.VipBotViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVipDate = null;
    target.mTvVipLulu = null;
    target.mTvVipYilu = null;
    target.mLlContent = null;
  }
}
