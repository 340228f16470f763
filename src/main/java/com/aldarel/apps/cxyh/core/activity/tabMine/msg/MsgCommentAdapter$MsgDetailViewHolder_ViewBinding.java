/*
 * Binds the row views of a MsgCommentAdapter.MsgDetailViewHolder to its fields and later releases
 * them. The constructor looks up each field's view by resource id inside the given row view.
 * unbind nulls those same fields once, after which the holder no longer refers to any row view.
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

public class MsgCommentAdapter$MsgDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public MsgCommentAdapter.MsgDetailViewHolder target;

  @UiThread
  public MsgCommentAdapter$MsgDetailViewHolder_ViewBinding(
      MsgCommentAdapter.MsgDetailViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an exception naming the quoted field when the
    // id is absent from the row layout, so each id here must exist in the inflated row.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    // Taken as plain View without a type cast; the adapter only changes the visibility of this
    // view and of mVLine.
    target.mVReadStatus = Utils.findRequiredView(source, R.id.v_read_status, "field 'mVReadStatus'");
    // The name field is read from the id tv_name_2.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'mTvName'", TextView.class);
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
    MsgCommentAdapter.MsgDetailViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above trips on any later call.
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
