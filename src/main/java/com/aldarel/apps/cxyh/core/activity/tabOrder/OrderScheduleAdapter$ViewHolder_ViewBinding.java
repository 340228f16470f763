/*
 * Fills the four view fields of an OrderScheduleAdapter row holder by looking up ids in the row
 * view. OrderScheduleAdapter.ViewHolder's constructor sets this up through ButterKnife.bind.
 * findRequiredViewAsType fails when a view is missing or has another type, so the row layout must
 * contain all four. unbind sets the fields back to null.
 */
package com.aldarel.apps.cxyh.core.activity.tabOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class OrderScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OrderScheduleAdapter.ViewHolder target;

  @UiThread
  public OrderScheduleAdapter$ViewHolder_ViewBinding(OrderScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderScheduleAdapter.ViewHolder target = this.target;
    // The check rejects repeated unbinding, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mRlItem = null;
  }
}
