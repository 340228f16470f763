/*
 * Connects a report list row holder to its layout. The constructor looks up six views in the row
 * view by id and stores each one, cast to its expected type, in the holder's fields; unbind clears
 * them again.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.kongzue.dialog.util.view.ContentTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VNewsReportListAdapter$VNewsReportDetailViewHolder_ViewBinding implements Unbinder {
  public VNewsReportListAdapter.VNewsReportDetailViewHolder target;

  @UiThread
  public VNewsReportListAdapter$VNewsReportDetailViewHolder_ViewBinding(
      VNewsReportListAdapter.VNewsReportDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing view or a wrong type fails at bind
    // time with that field named, rather than later as a null or cast error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.createComment_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.createComment_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.createComment_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.createComment_content, "field 'mTvContent'", ContentTextView.class);
    target.mTvReportItem = Utils.findRequiredViewAsType(source, R.id.createComment_at_text, "field 'mTvReportItem'", TextView.class);
    target.mRecyclerChild = Utils.findRequiredViewAsType(source, R.id.recyclerHostReplyChild, "field 'mRecyclerChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VNewsReportListAdapter.VNewsReportDetailViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvReportItem = null;
    target.mRecyclerChild = null;
  }
}
