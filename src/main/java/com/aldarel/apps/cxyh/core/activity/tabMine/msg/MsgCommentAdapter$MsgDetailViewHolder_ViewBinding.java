package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generated binder for MsgDetailViewHolder. It assigns all eleven view fields from the row view by
 * resource ID.
 */
public class MsgCommentAdapter$MsgDetailViewHolder_ViewBinding implements Unbinder {
  public MsgCommentAdapter.MsgDetailViewHolder target;

  @UiThread
  public MsgCommentAdapter$MsgDetailViewHolder_ViewBinding(
      MsgCommentAdapter.MsgDetailViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, 2131231363, "field 'mIvAvatar'", CircleImageView.class);
    target.mVReadStatus = Utils.findRequiredView(source, 2131233231, "field 'mVReadStatus'");
    target.mTvName = Utils.findRequiredViewAsType(source, 2131232689, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, 2131232963, "field 'mTvTime'", TextView.class);
    target.mTvVContent = Utils.findRequiredViewAsType(source, 2131233022, "field 'mTvVContent'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, 2131231409, "field 'mIvCover'", ImageView.class);
    target.mTvReportContent = Utils.findRequiredViewAsType(source, 2131232789, "field 'mTvReportContent'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, 2131233186, "field 'mVLine'");
    target.mTvUserComment = Utils.findRequiredViewAsType(source, 2131233020, "field 'mTvUserComment'", TextView.class);
    target.mTvReportBtn1 = Utils.findRequiredViewAsType(source, 2131232787, "field 'mTvReportBtn1'", TextView.class);
    target.mTvReportBtn2 = Utils.findRequiredViewAsType(source, 2131232788, "field 'mTvReportBtn2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCommentAdapter.MsgDetailViewHolder target = this.target;
    // Unbinding is single-use: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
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
