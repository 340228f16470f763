/*
 * Binds the views of the adapter's article-style row holder to its inflated layout. The
 * constructor looks up ten views by id under the row's root and stores them in the holder's public
 * fields, and unbind sets those fields back to null. ButterKnife.bind in the holder's constructor
 * finds this class by name and runs the constructor. Every id here must therefore exist in
 * item_personal_praise with the matching widget type, or the lookup throws an exception that names
 * the field. The target reference is the only state and also marks whether bindings were already
 * cleared.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

/**
 * 热点新闻
 */
public class PersonalPraiseAdapter$HotDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null once unbind has run.
   */
  public PersonalPraiseAdapter.HotDetailViewHolder target;

  @UiThread
  public PersonalPraiseAdapter$HotDetailViewHolder_ViewBinding(
      PersonalPraiseAdapter.HotDetailViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the id is missing or has the
    // wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mIvImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'mIvImg1'", ImageView.class);
    target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'mIvImg2'", ImageView.class);
    target.mIvImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'mIvImg3'", ImageView.class);
    target.mLlImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'mLlImgs'", LinearLayout.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPraiseAdapter.HotDetailViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind call fails at the check above instead of
    // silently doing nothing.
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTime1 = null;
    target.mIvImg1 = null;
    target.mIvImg2 = null;
    target.mIvImg3 = null;
    target.mLlImgs = null;
    target.mTvTime2 = null;
    target.mIvCover = null;
    target.mRlItem = null;
  }
}
