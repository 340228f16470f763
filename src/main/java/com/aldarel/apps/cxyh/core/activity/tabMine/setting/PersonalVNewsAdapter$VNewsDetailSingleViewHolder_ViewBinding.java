/*
 * Finds each view of a single-image post row by resource id and stores it in the matching public
 * field of a VNewsDetailSingleViewHolder. unbind later sets those same fields back to null. The
 * target reference is the only state: the constructor sets it and the first unbind clears it, so
 * each instance unbinds once and the holder's fields are usable only between the two calls.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalVNewsAdapter$VNewsDetailSingleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run, and that is how a repeated unbind is
   * detected.
   */
  public PersonalVNewsAdapter.VNewsDetailSingleViewHolder target;

  @UiThread
  public PersonalVNewsAdapter$VNewsDetailSingleViewHolder_ViewBinding(
      PersonalVNewsAdapter.VNewsDetailSingleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, with the quoted field in the message,
    // and the AsType form also casts to the given class. The row layout must therefore contain all
    // twelve ids with compatible widget types.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvSingle = Utils.findRequiredViewAsType(source, R.id.iv_single, "field 'mIvSingle'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The three touch areas are bound as plain View, so any widget type in the layout is accepted
    // for them.
    target.mVPraise = Utils.findRequiredView(source, R.id.view_praise, "field 'mVPraise'");
    target.mVComment = Utils.findRequiredView(source, R.id.view_comment, "field 'mVComment'");
    target.mVShare = Utils.findRequiredView(source, R.id.view_share, "field 'mVShare'");
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'mTvShareNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalVNewsAdapter.VNewsDetailSingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here makes the guard above fire on any later call.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mIvSingle = null;
    target.mTvTime = null;
    target.mVPraise = null;
    target.mVComment = null;
    target.mVShare = null;
    target.mIvPraise = null;
    target.mTvPraiseNum = null;
    target.mTvCommentNum = null;
    target.mTvShareNum = null;
  }
}
