/*
 * Does the same binding for the multi-image news row held by VNewsDetailViewHolder. The
 * constructor finds each child view of the row by id and stores it in the holder, and unbind
 * clears the holder's references. The only difference from the single-image binding is that a
 * MyGridView is looked up as mGirdView in place of a single ImageView. The layout used for this
 * holder must therefore contain a view with id mGirdView of that type.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VNewsAdapter$VNewsDetailViewHolder_ViewBinding implements Unbinder {
  public VNewsAdapter.VNewsDetailViewHolder target;

  @UiThread
  public VNewsAdapter$VNewsDetailViewHolder_ViewBinding(VNewsAdapter.VNewsDetailViewHolder target,
      View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.mIvAvatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    // The cast to MyGridView is checked at bind time, so any other view type under this id makes
    // the lookup throw.
    target.mGirdView = Utils.findRequiredViewAsType(source, R.id.mGirdView, "field 'mGirdView'", MyGridView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    // These three are kept as plain View with no type check. The adapter only attaches click
    // listeners to the praise and share ones.
    target.mVPraise = Utils.findRequiredView(source, R.id.mVPraise, "field 'mVPraise'");
    target.mVComment = Utils.findRequiredView(source, R.id.mVComment, "field 'mVComment'");
    target.mVShare = Utils.findRequiredView(source, R.id.mVShare, "field 'mVShare'");
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.mIvPraise, "field 'mIvPraise'", ImageView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.mTvPraiseNum, "field 'mTvPraiseNum'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.mTvCommentNum, "field 'mTvCommentNum'", TextView.class);
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.mTvShareNum, "field 'mTvShareNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VNewsAdapter.VNewsDetailViewHolder target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mGirdView = null;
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
