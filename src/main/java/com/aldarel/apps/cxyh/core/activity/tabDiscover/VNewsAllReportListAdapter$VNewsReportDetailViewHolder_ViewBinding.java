/*
 * Looks up the avatar, name, time and content views of one comment row by resource id and stores
 * them in the holder's fields. On unbind it sets those fields back to null so the row no longer
 * holds the views.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class VNewsAllReportListAdapter$VNewsReportDetailViewHolder_ViewBinding implements Unbinder {
  public VNewsAllReportListAdapter.VNewsReportDetailViewHolder target;

  @UiThread
  public VNewsAllReportListAdapter$VNewsReportDetailViewHolder_ViewBinding(
      VNewsAllReportListAdapter.VNewsReportDetailViewHolder target, View source) {
    this.target = target;

    // If the layout lacks the id or the view has another type, this lookup throws an exception
    // naming the field, so a layout change shows up at bind time rather than as a later null.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VNewsAllReportListAdapter.VNewsReportDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
