/*
 * Fills the view fields of a MsgVNewsAdapter.MsgDetailViewHolder from an inflated item view, and
 * later clears them. The constructor looks up each of the eleven views by id in source and stores
 * it on the target. unbind drops every one of those references and can run only once, because it
 * empties target, which it also uses as its "already cleared" marker.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgVNewsAdapter$MsgDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which is how a second unbind is detected.
   */
  public MsgVNewsAdapter.MsgDetailViewHolder target;

  @UiThread
  public MsgVNewsAdapter$MsgDetailViewHolder_ViewBinding(MsgVNewsAdapter.MsgDetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source or the view
    // has another type. mVReadStatus and mVLine are plain Views, so they need no cast.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mVReadStatus = Utils.findRequiredView(source, R.id.v_readStatus, "field 'mVReadStatus'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvVContent = Utils.findRequiredViewAsType(source, R.id.tv_v_content, "field 'mTvVContent'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'mTvReportContent'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTvUserComment = Utils.findRequiredViewAsType(source, R.id.tv_user_comment, "field 'mTvUserComment'", TextView.class);
    target.mTvReportBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_report_btn1, "field 'mTvReportBtn1'", TextView.class);
    target.mTvReportBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_report_btn2, "field 'mTvReportBtn2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgVNewsAdapter.MsgDetailViewHolder target = this.target;
    // A second call reaches this line with target already null and fails instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mVReadStatus = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvVContent = null;
    target.mIvCover = null;
    target.mTvReportContent = null;
    target.mVLine = null;
    target.mTvUserComment = null;
    target.mTvReportBtn1 = null;
    target.mTvReportBtn2 = null;
  }
}
