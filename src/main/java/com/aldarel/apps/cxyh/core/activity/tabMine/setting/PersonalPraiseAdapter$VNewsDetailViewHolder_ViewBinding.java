/*
 * Binds the views of the adapter's multi-image post holder to item_v_news, the layout that shows
 * images in a grid. The constructor looks up twelve views by id and assigns them to the holder's
 * public fields, and unbind nulls them again. ButterKnife.bind in the holder's constructor locates
 * this class by name, so every id must be present with the right type when the row is inflated.
 * The target field is the only state and acts as the already-cleared flag.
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
import com.aldarel.apps.cxyh.wediget.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 动态-多图
 */
public class PersonalPraiseAdapter$VNewsDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; null once unbind has run.
   */
  public PersonalPraiseAdapter.VNewsDetailViewHolder target;

  @UiThread
  public PersonalPraiseAdapter$VNewsDetailViewHolder_ViewBinding(
      PersonalPraiseAdapter.VNewsDetailViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The grid must be the app's MyGridView under the id gv_img, since the adapter calls its
    // column and touch-listener methods.
    target.mGirdView = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'mGirdView'", MyGridView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The three action areas are untyped View lookups, so any widget in the layout satisfies them.
    target.mVPraise = Utils.findRequiredView(source, R.id.v_praise, "field 'mVPraise'");
    target.mVComment = Utils.findRequiredView(source, R.id.v_comment, "field 'mVComment'");
    target.mVShare = Utils.findRequiredView(source, R.id.v_share, "field 'mVShare'");
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'mTvShareNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPraiseAdapter.VNewsDetailViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the fields makes a repeated unbind throw at the check above.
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
